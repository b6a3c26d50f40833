// Stand-in for the AMap 3D map SDK (com.amap.api.maps), which can't be had here.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The map of a {@link MapView}: keeps the camera position, markers and polylines (markers may be
 * added from any thread). A marker tap is {@link #performMarkerClick(Marker)}.
 */
public class AMap {

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        /** status 1: the map was fully drawn. */
        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new CopyOnWriteArrayList<>();
    private final List<Polyline> polylines = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 10f);
    private volatile InfoWindowAdapter infoWindowAdapter;
    private volatile OnMarkerClickListener markerClickListener;
    private volatile MyLocationStyle myLocationStyle;
    private volatile boolean myLocationEnabled;

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.applyTo(cameraPosition);
    }

    public void animateCamera(CameraUpdate update) {
        // Moves the camera at once, the same as moveCamera; in the SDK, animateCamera moves the
        // camera gradually over time.
        moveCamera(update);
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    /** The markers on the map (a copy). */
    public List<Marker> getMapScreenMarkers() {
        // Gives every marker that was added and not removed, whatever the camera shows; in the SDK
        // this lists only the markers inside the visible screen area.
        return new ArrayList<>(markers);
    }

    /** The polylines on the map (a copy). */
    public List<Polyline> getPolylines() {
        return new ArrayList<>(polylines);
    }

    /** Removes every marker, line and the info window. */
    public void clear() {
        markers.clear();
        polylines.clear();
        onMain(new Runnable() {
            @Override
            public void run() {
                mapView.showInfoWindow(null);
            }
        });
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    /** Draws the map view into a bitmap and hands it over on the main thread. */
    public void getMapScreenShot(final OnMapScreenShotListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The bitmap holds only this plain view drawn as it is, with no map tiles, and
                // status 1 is always passed, whereas the SDK renders the map itself into the shot.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(1, mapView.getWidth()), Math.max(1, mapView.getHeight()),
                        Bitmap.Config.ARGB_8888);
                mapView.draw(new Canvas(bitmap));
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }

    /**
     * A tap on marker: the click listener first; unless it returns true, the marker's info window
     * is shown. Returns false for a marker that isn't clickable or not on the map.
     */
    public boolean performMarkerClick(Marker marker) {
        // Taps reach markers only through this call, since this view does no touch handling of its
        // own, unlike the SDK's map, which detects marker taps itself.
        if (!marker.isClickable() || !markers.contains(marker)) {
            return false;
        }
        OnMarkerClickListener listener = markerClickListener;
        if (listener == null || !listener.onMarkerClick(marker)) {
            marker.showInfoWindow();
        }
        return true;
    }

    /** Shows marker's info window: the adapter's view, else a text of its title and snippet. */
    public void showInfoWindow(final Marker marker) {
        onMain(new Runnable() {
            @Override
            public void run() {
                View view = null;
                InfoWindowAdapter adapter = infoWindowAdapter;
                if (adapter != null) {
                    view = adapter.getInfoWindow(marker);
                    if (view == null) {
                        view = adapter.getInfoContents(marker);
                    }
                }
                if (view == null) {
                    TextView text = new TextView(mapView.getContext());
                    String title = marker.getTitle() == null ? "" : marker.getTitle();
                    String snippet = marker.getSnippet() == null ? "" : marker.getSnippet();
                    text.setText(snippet.isEmpty() ? title : title + "\n" + snippet);
                    view = text;
                }
                mapView.showInfoWindow(view);
            }
        });
    }

    public void removeMarker(Marker marker) {
        markers.remove(marker);
    }

    public void removePolyline(Polyline polyline) {
        polylines.remove(polyline);
    }

    private void onMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
