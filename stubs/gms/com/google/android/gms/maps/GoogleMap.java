// Stand-in for Google Maps GoogleMap: keeps the camera, overlays and listeners, draws the overlays on a plain
// view without tiles, moves the camera on drag and pinch, and reports camera moves on the main looper.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GoogleMap {
    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private static final float MIN_ZOOM = 2, MAX_ZOOM = 21;
    private static final int FRAMES = 10, FRAME_MS = 25;

    final View view;
    final int[] padding = new int[4];
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MIN_ZOOM);
    private float maxZoom = MAX_ZOOM;
    private Flight flight;
    private boolean dragging;
    private OnCameraIdleListener idleListener;
    private OnCameraMoveListener moveListener;

    GoogleMap(Context context) {
        view = new MapView(context);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, view);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options);
        polygons.add(polygon);
        view.invalidate();
        return polygon;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera.target, camera.zoom, view.getResources().getDisplayMetrics().density,
                (padding[0] + view.getWidth() - padding[2]) / 2f, (padding[1] + view.getHeight() - padding[3]) / 2f);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // The camera target stays put and is shown in the middle of the area inside the padding.
    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.invalidate();
    }

    public void setMaxZoomPreference(float maxZoom) {
        this.maxZoom = maxZoom;
        setCamera(camera);
    }

    // No location layer is drawn.
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        idleListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        moveListener = listener;
    }

    // The camera is there at once; the move and idle listeners hear of it from the main looper.
    public void moveCamera(CameraUpdate update) {
        stopFlight();
        setCamera(update.target.on(this));
        handler.post(() -> {
            moved();
            if (flight == null && !dragging) idle();
        });
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    // Flies in FRAMES steps of FRAME_MS; a later camera change or a touch cancels the flight.
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        CameraPosition to = update.target.on(this);
        stopFlight();
        flight = new Flight(camera, clamp(to), callback);
        handler.post(flight);
    }

    CameraPosition fit(LatLngBounds bounds, float width, float height) {
        LatLng center = bounds.getCenter();
        double east = bounds.northeast.longitude < bounds.southwest.longitude ? bounds.northeast.longitude + 360 : bounds.northeast.longitude;
        double pxPerDegree = Math.min(Math.max(1, width) / (east - bounds.southwest.longitude),
                Math.max(1, height) * Math.cos(Math.toRadians(center.latitude)) / (bounds.northeast.latitude - bounds.southwest.latitude));
        return CameraPosition.fromLatLngZoom(center, (float) (Math.log(pxPerDegree / Projection.pxPerDegree(0, view.getResources().getDisplayMetrics().density)) / Math.log(2)));
    }

    private CameraPosition clamp(CameraPosition position) {
        return CameraPosition.fromLatLngZoom(position.target, Math.max(MIN_ZOOM, Math.min(maxZoom, position.zoom)));
    }

    private void setCamera(CameraPosition position) {
        camera = clamp(position);
        view.invalidate();
    }

    private void stopFlight() {
        Flight stopped = flight;
        if (stopped == null) return;
        flight = null;
        handler.removeCallbacks(stopped);
        if (stopped.callback != null) stopped.callback.onCancel();
    }

    private void moved() {
        if (moveListener != null) moveListener.onCameraMove();
    }

    private void idle() {
        if (idleListener != null) idleListener.onCameraIdle();
    }

    private final class Flight implements Runnable {
        final CameraPosition from, to;
        final CancelableCallback callback;
        int frame;

        Flight(CameraPosition from, CameraPosition to, CancelableCallback callback) {
            this.from = from;
            this.to = to;
            this.callback = callback;
        }

        @Override
        public void run() {
            float f = ++frame / (float) FRAMES;
            setCamera(CameraPosition.fromLatLngZoom(new LatLng(
                    from.target.latitude + (to.target.latitude - from.target.latitude) * f,
                    from.target.longitude + (to.target.longitude - from.target.longitude) * f),
                    from.zoom + (to.zoom - from.zoom) * f));
            moved();
            if (flight != this) return;
            if (frame < FRAMES) {
                handler.postDelayed(this, FRAME_MS);
                return;
            }
            flight = null;
            if (callback != null) callback.onFinish();
            if (flight == null) idle();
        }
    }

    private final class MapView extends View {
        private final GestureDetector drag;
        private final ScaleGestureDetector pinch;

        MapView(Context context) {
            super(context);
            setBackgroundColor(0xFFEAE6DF);
            // Only drags and pinches move the camera here. In Google Maps a fling keeps the map
            // moving, a double tap zooms in and a two-finger tap zooms out; this stub does none of
            // these.
            drag = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                    Projection projection = getProjection();
                    if (uiSettings.scrollGestures)
                        gesture(projection.fromScreen(projection.centerX + dx, projection.centerY + dy), camera.zoom);
                    return true;
                }
            });
            pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    if (uiSettings.zoomGestures)
                        gesture(camera.target, camera.zoom + (float) (Math.log(detector.getScaleFactor()) / Math.log(2)));
                    return true;
                }
            });
        }

        private void gesture(LatLng target, float zoom) {
            dragging = true;
            setCamera(CameraPosition.fromLatLngZoom(target, zoom));
            moved();
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) stopFlight();
            pinch.onTouchEvent(event);
            drag.onTouchEvent(event);
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && dragging) {
                dragging = false;
                idle();
            }
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Projection projection = getProjection();
            // Polygons and then lines are drawn in the order they were added, with no z-index.
            // Google Maps orders shapes by their z-index.
            for (Polygon polygon : polygons) polygon.draw(canvas, projection);
            for (Polyline polyline : polylines) polyline.draw(canvas, projection);
            List<Marker> byZ = new ArrayList<>(markers);
            byZ.sort(Comparator.comparingDouble(Marker::getZIndex));
            for (Marker marker : byZ) marker.draw(canvas, projection);
        }
    }
}
