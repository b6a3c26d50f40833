// Stand-in for the AMap search SDK (com.amap.api.services), whose answers need its servers, which can't be had here.
package com.amap.api.services.geocoder;

/** The answer to an address-to-point search (this stand-in answers only point-to-address). */
public class GeocodeResult {
}
