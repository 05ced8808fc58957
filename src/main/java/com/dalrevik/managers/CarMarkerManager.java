/*
 * Shows one car marker per driver on a Google map and keeps the markers in step with incoming
 * positions, the selected car type and the zoom level. A lazily created singleton holds the map,
 * the markers keyed by driver id, and a per-type icon cache filled by Picasso downloads of tariff
 * images. New positions either create a marker or animate the existing one. A marker is opaque and
 * gets its type's icon only when its car types include the selected type; otherwise its alpha is
 * 0. A camera listener hides opaque markers below zoom 9, and other methods frame the camera or
 * remove markers in bulk.
 */
package com.dalrevik.managers;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.apimodels.CarPosition;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.Tariff;
import com.dalrevik.utils.MapUtil;
import com.dalrevik.utils.SystemUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CarMarkerManager {
    public static final String TAG = "CarMarkerManager";
    /**
     * The comparison is strict, so at zoom 9.0 markers stay visible and at 8.9 they are hidden.
     */
    private static final int ZOOM_LIMIT = 9;
    /**
     * Volatile so the double-checked locking in getInstance sees a fully built instance.
     */
    private static volatile CarMarkerManager _instance = null;
    private GoogleMap googleMap;
    /**
     * Last visibility applied by the camera listener; new markers are created with this value so
     * they match the current zoom.
     */
    private boolean markersVisible = true;
    /**
     * Keyed by the driver id as a decimal string, e.g. driver 42 is stored under "42".
     */
    private HashMap<String, MarkerModel> markers = new HashMap<>();
    /**
     * Keeps each pending Picasso target reachable until its load finishes or fails; each callback
     * removes its own target.
     */
    private List<Target> mTargets = new ArrayList<>();
    private LayoutInflater layoutInflater;
    private String selectedType = "comfort";
    /**
     * Car type to downloaded icon, filled asynchronously by updateCarIcons and read whenever a
     * marker's type is applied.
     */
    private HashMap<String, BitmapDescriptor> icons = new HashMap<>();

    /**
     * With a null map, icon loading and the camera listener are both skipped; resetGoogleMap
     * attaches the listener later but does not load icons.
     */
    private CarMarkerManager(GoogleMap googleMap, LayoutInflater layoutInflater) {
        this.googleMap = googleMap;
        if (googleMap != null) {
            updateCarIcons();
            this.googleMap.setOnCameraMoveListener(onCameraMove());
        }
        this.layoutInflater = layoutInflater;
    }

    /**
     * The arguments matter only on the first call; later calls return the existing instance and
     * ignore any other map passed in.
     */
    public static CarMarkerManager getInstance(GoogleMap googleMap, LayoutInflater layoutInflater) {
        if (_instance == null) {
            synchronized (CarMarkerManager.class) {
                if (_instance == null)
                    _instance = new CarMarkerManager(googleMap, layoutInflater);
            }
        }
        return _instance;
    }

    /**
     * Returns null until the two-argument overload has created the instance.
     */
    public static synchronized CarMarkerManager getInstance() {
        return _instance;
    }

    /**
     * The marker map is replaced without calling remove on the old markers; the icon cache and
     * selected type are kept.
     */
    public void resetGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
        if (googleMap != null) this.googleMap.setOnCameraMoveListener(onCameraMove());
        markers = new HashMap<>();
    }

    /**
     * Recomputes visibility on every camera move but returns early unless it changed. Example:
     * zoom going from 10 to 8.5 flips it to false and hides markers once, and further moves below
     * 9 do nothing.
     */
    private GoogleMap.OnCameraMoveListener onCameraMove() {
        return () -> {
            boolean markersVisible = true;
            CameraPosition position = googleMap.getCameraPosition();
            if (position.zoom < ZOOM_LIMIT) markersVisible = false;
            if (markersVisible == this.markersVisible) return;
            this.markersVisible = markersVisible;
            Log.d(TAG, "onCameraMove -> markers visible: " + CarMarkerManager.this.markersVisible);
            for (Map.Entry<String, MarkerModel> entry : markers.entrySet()) {
                MarkerModel markerModel = entry.getValue();
                // Exact comparison with 1.0f matches the alpha that addCarPosition and
                // updateMarkerVisibility give opaque markers; markers at alpha 0 keep their
                // visibility flag.
                if (markerModel.marker.getAlpha() == 1.0f)
                    markerModel.marker.setVisible(this.markersVisible);
            }
        };
    }

    public void updateCarIcons() {
        final Realm realm = Realm.getDefaultInstance();
        // copyFromRealm detaches the tariffs, so they can still be read inside the async callbacks
        // after the Realm is closed.
        List<Tariff> tariffs = realm.copyFromRealm(realm.where(Tariff.class).findAll());
        realm.close();

        for (final Tariff tariff : tariffs) {
            final Target t = new Target() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                    // Caches the icon under this tariff's car type, then reapplies cached icons to
                    // every marker whose current type now has one; setIcon failures are swallowed
                    // so one bad marker does not stop the loop.
                    icons.put(tariff.getCarType(), BitmapDescriptorFactory.fromBitmap(bitmap));
                    for (MarkerModel markerModel : markers.values()) {
                        try {
                            BitmapDescriptor icon = icons.get(markerModel.currentType);
                            if (icon != null) markerModel.marker.setIcon(icon);
                        } catch (Exception ignored) {
                        }
                    }
                    mTargets.remove(this);
                }

                @Override
                public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                    mTargets.remove(this);
                }

                @Override
                public void onPrepareLoad(Drawable placeHolderDrawable) {

                }
            };

            // The target is registered before the load starts so it stays referenced for the whole
            // request.
            mTargets.add(t);
            Picasso.get().load(tariff.getMarkerImageUrl()).into(t);
        }

    }

    public String getSelectedType() {
        return selectedType;
    }

    /**
     * An empty type is ignored, while a null type throws at isEmpty. Otherwise the type is stored
     * and every marker is evaluated against it.
     */
    public void setSelectedType(String type) {
        if (type.isEmpty()) return;
        this.selectedType = type;
        MarkerModel markerModel = new MarkerModel();
        for (Map.Entry<String, MarkerModel> entry : markers.entrySet()) {
            markerModel = entry.getValue();
            updateMarkerVisibility(markerModel, type);
        }
    }

    /**
     * An existing marker is rotated and animated by MapUtil, but its car types are not refreshed.
     * If isShowAnim is true, alpha is forced to 1 afterwards, even when the type filter has just
     * set it to 0.
     */
    public void addCarPosition(CarPosition carPosition, boolean isShowAnim) {
        MarkerModel markerModel = markers.get(Integer.toString(carPosition.getDriverId()));
        if (markerModel != null) {
            Marker marker = markerModel.marker;
            MapUtil.rotateMarker(marker, carPosition.getBearing());
            MapUtil.animateMarker(googleMap, marker, carPosition.getLatLng());
            if (isShowAnim) marker.setAlpha(1);
        } else {

            // Placeholder icon; updateMarkerVisibility replaces it when the selected type matches
            // and that type's icon is cached.
            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_comfort);

            // A centred anchor makes the rotation pivot on the car's middle; the zIndex of 2 draws
            // it above default-index overlays.
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .position(carPosition.getLatLng())
                    .rotation(carPosition.getBearing())
                    .icon(icon)
                    .zIndex(2.0f)
                    .visible(markersVisible)
                    .anchor(0.5f, 0.5f));
            markerModel = new MarkerModel();
            markerModel.marker = marker;
            markerModel.types = carPosition.getCarTypes();
            markerModel.driverId = carPosition.getDriverId();
            markers.put(Integer.toString(carPosition.getDriverId()), markerModel);

            // Runs after the put, so the new marker is counted in the map before its alpha is
            // decided.
            updateMarkerVisibility(markerModel, selectedType);
            if (isShowAnim) marker.setAlpha(1);
        }
    }

    /**
     * Draws the view into a fixed 250 x 52 dp ARGB bitmap at its current bounds; anything outside
     * that area is clipped and unused space stays transparent.
     */
    public static Bitmap getBitmapFromView(View view) {
        final int width = (int) SystemUtils.dpToPx(250);
        final int height = (int) SystemUtils.dpToPx(52);
        Bitmap destinationBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(destinationBitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return destinationBitmap;
    }

    /**
     * Skips the work when the marker was already evaluated for this type. Example: with types
     * {"comfort","van"}, type "van" gives alpha 1 and the van icon if it is cached, while "lux"
     * gives alpha 0 and leaves the icon as it was.
     */
    private void updateMarkerVisibility(MarkerModel markerModel, String type) {
        if (markerModel.currentType != null && markerModel.currentType.equals(type)) return;

        markerModel.currentType = type;
        float alpha = 0;

        if (markerModel.types != null && contains(markerModel.types, type)) {
            markerModel.currentType = type;
            alpha = 1;
            BitmapDescriptor icon = icons.get(markerModel.currentType);
            if (icon != null) {
                try {
                    markerModel.marker.setIcon(icon);
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }
            }
        }
        markerModel.marker.setAlpha(alpha);
    }

    /**
     * Picks a bundled marker drawable by matching selectedType against string resources;
     * comfortKids and any unmatched type fall back to the comfort marker.
     */
    private BitmapDescriptor getIcon() {

        if (selectedType.equals(App.getInstance().getString(R.string.car_type_comfortPlus))) {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_comfort_plus);

        } else if (selectedType.equals(App.getInstance().getString(R.string.car_type_lux))) {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_lux);

        } else if (selectedType.equals(App.getInstance().getString(R.string.car_type_van))) {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_van);

        } else if (selectedType.equals(App.getInstance().getString(R.string.car_type_wagon))) {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_wagon);

        } else if (selectedType.equals(App.getInstance().getString(R.string.car_type_comfortKids))) {
            return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_comfort);
        }

        return BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_comfort);
    }

    /**
     * Frames the car and the order's start point. Padding is 32 dp on the sides, 50 dp on top and
     * bottomPadding pixels at the bottom. setPadding stays on the map after this animation.
     */
    public void zoomToRoute(CarPosition carPosition, OrderEntity order, int bottomPadding) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder()
                .include(carPosition.getLatLng())
                .include(order.getAddressStartCoordinates());

        Resources resources = App.getInstance().getResources();
        // Converts dp to pixels for the current density, e.g. 32 dp becomes 64 px at density 2.
        float right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, resources.getDisplayMetrics());
        float top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, resources.getDisplayMetrics());

        googleMap.setPadding((int) right, (int) top, (int) right, bottomPadding);

        // The bounds padding is 0 because the map padding set above already keeps the route clear
        // of the overlays.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
    }

    public void zoomToFinishPoint(CarPosition carPosition, OrderEntity order, int bottomPadding) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        builder.include(carPosition.getLatLng());
        // With an empty finish address the bounds hold only the car position.
        if (!order.getAddressFinish().equals(""))
            builder.include(order.getAddressFinishCoordinates());

        Resources resources = App.getInstance().getResources();
        float right = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32, resources.getDisplayMetrics());
        float top = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, resources.getDisplayMetrics());

        googleMap.setPadding((int) right, (int) top, (int) right, bottomPadding);

        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 0));
    }


    public void removeMarkers() {
        for (Map.Entry<String, MarkerModel> entry : markers.entrySet()) {
            entry.getValue().marker.remove();
        }
        // The old marker map is replaced only after every marker has been removed from the map.
        markers = new HashMap<>();
    }

    /**
     * Keeps only markers whose driver appears in positions. Example: markers for drivers 1, 2 and
     * 3 with positions for 2 and 3 remove only 1, and an empty list removes all of them.
     */
    public void removeMarkers(List<CarPosition> positions) {
        Iterator<Map.Entry<String, MarkerModel>> iterator = markers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, MarkerModel> entry = iterator.next();
            if (!containObject(positions, entry.getValue().driverId)) {
                entry.getValue().marker.remove();
                // Removing through the iterator avoids a ConcurrentModificationException while the
                // map is being walked.
                iterator.remove();
            }
        }
    }

    /**
     * Keeps only driverID's marker and removes every other one. Example: drivers 1, 2 and 3 with
     * driverID 2 remove 1 and 3; the entry is dropped even if remove throws.
     */
    public void removeMarkers(int driverID) {
        Iterator<Map.Entry<String, MarkerModel>> iterator = markers.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, MarkerModel> entry = iterator.next();
            if (entry.getValue().driverId != driverID) {
                Marker marker = entry.getValue().marker;

                try {
                    marker.remove();
                } catch (IllegalArgumentException exception) {
                    exception.printStackTrace();
                }

                iterator.remove();
            }
        }
    }

    private boolean containObject(List<CarPosition> positions, int driverId) {
        for (CarPosition carPosition : positions) {
            if (carPosition.getDriverId() == driverId) return true;
        }
        return false;
    }

    /**
     * A null array gives false, while a null element throws at equals.
     */
    private boolean contains(String[] a, String key) {
        if (a == null) return false;
        for (String s : a) {
            if (s.equals(key)) return true;
        }
        return false;
    }

    /**
     * Per-driver state: the car types the driver serves, the type the marker was last evaluated
     * for, the driver id and its map marker.
     */
    @SuppressWarnings("unused")
    private class MarkerModel {
        String[] types;
        /**
         * Null until the first updateMarkerVisibility call; used both for its early return and for
         * icon lookups when icons arrive.
         */
        String currentType;
        int driverId;
        Marker marker;

        public String[] getTypes() {
            return types;
        }

        public void setTypes(String[] types) {
            this.types = types;
        }

        public void setMarker(Marker marker) {
            this.marker = marker;
        }

        public Marker getMarker() {
            return marker;
        }
    }
}
