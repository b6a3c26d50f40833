// Stand-in for AndroidAutoSize (me.jessyan.autosize), which is not served here: the marker an
// activity implements to opt out of screen-size adaptation (no adaptation runs here at all).
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
