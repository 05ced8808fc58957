/*
 * Lets the user choose an address by panning a map under a marker fixed on screen. The caller
 * passes an address, coordinates, an edit type and a list position; onCreate builds the address
 * model for that type, and onMapReady frames the map around the given point. Each time the camera
 * stops, onCameraMoved turns the marker's screen point into coordinates, looks up an address for
 * them and updates the model. For START the marker may not leave a circle of sEditRadius around
 * the first center. The change button returns title, coordinates and the unchanged position as the
 * result.
 */
package com.dalrevik.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;

import com.dalrevik.R;
import com.dalrevik.databinding.ActivityEditAddressBinding;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.fragments.order.model.OrderAddressModel;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.PlaceObject;
import com.dalrevik.utils.Constants;
import com.dalrevik.utils.MapUtil;
import com.dalrevik.utils.Permissions;
import com.dalrevik.utils.SystemUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.SphericalUtil;

public class EditAddressActivity extends BaseActivity implements OnMapReadyCallback {
    public static final String EXTRA_ADDRESS = "address";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_POSITION = "position";
    private static final String EXTRA_EDIT_TYPE = "edit_type";
    /**
     * Radius in meters, as the SphericalUtil calls expect. It sets the initial map bounds, the
     * circle drawn for START, and the limit for panning.
     */
    private static final int sEditRadius = 300;
    private ActivityEditAddressBinding mBinding;
    private SupportMapFragment mMapFragment;
    private GoogleMap mGoogleMap;
    private LatLng mCenter;
    private LatLng mLastPoint;
    private OrderAddressModel mAddressModel;
    /**
     * Read from the start intent. If it is missing or null, no branch in onCreate builds
     * mAddressModel, and the later calls on the model fail.
     */
    private EditType editType;

    public static Intent getStartIntent(Context context, String address,
                                        double latitude, double longitude,
                                        EditType editType, int position) {
        Intent intent = new Intent(context, EditAddressActivity.class);
        intent.putExtra(EXTRA_ADDRESS, address);
        intent.putExtra(EXTRA_LATITUDE, latitude);
        intent.putExtra(EXTRA_LONGITUDE, longitude);
        intent.putExtra(EXTRA_EDIT_TYPE, editType);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_edit_address);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mMapFragment = SupportMapFragment.class.cast(getSupportFragmentManager().findFragmentById(R.id.map));
        mMapFragment.getMapAsync(this);
        Intent intent = getIntent();
        String address = intent.getStringExtra(EXTRA_ADDRESS);
        // Missing coordinates default to 0. A point of exactly (0, 0) is taken as "no location" in
        // onMapReady.
        double latitude = intent.getDoubleExtra(EXTRA_LATITUDE, 0d);
        double longitude = intent.getDoubleExtra(EXTRA_LONGITUDE, 0d);
        editType = (EditType) intent.getSerializableExtra(EXTRA_EDIT_TYPE);
        // The position is never used here; it is only sent back in the result so the caller knows
        // which entry was edited. It is -1 if absent.
        final int position = intent.getIntExtra(EXTRA_POSITION, -1);
        if (editType == EditType.FINISH) {
            mAddressModel = new OrderAddressModel(address, getString(R.string.address_finish_subtitle),
                    getString(R.string.address_finish_hint), R.drawable.ic_to_point, longitude, latitude, true, false);
            mBinding.markerPoint.setImageResource(R.drawable.ic_to_marker);
        } else if (editType == EditType.START) {
            mAddressModel = new OrderAddressModel(address, getString(R.string.address_from_subtitle),
                    getString(R.string.address_from_hint), R.drawable.ic_from_point, longitude, latitude, false, false);
        }else if (editType == EditType.FAVORITE) {
            mAddressModel = new OrderAddressModel(address, getString(R.string.favorites),
                    getString(R.string.address_finish_hint), R.drawable.ic_favorite_places, longitude, latitude, false, false);
        }
        mBinding.itemAddress.setModel(mAddressModel);
        mBinding.buttonChange.setOnClickListener(view -> returnAddress(position));
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // My-location is turned on only when the permission helper returns true.
        if (Permissions.requestLocationPermissions(this)) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.setOnCameraIdleListener(this::onCameraMoved);
        // With no coordinates given, the map is centered on the current order's start coordinates
        // instead.
        LatLng center = mAddressModel.getLatitude() == 0d && mAddressModel.getLongitude() == 0d ?
                OrderEntity.getInstance().getAddressStartCoordinates() :
                new LatLng(mAddressModel.getLatitude(), mAddressModel.getLongitude());
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // Fits the square around the circle into the full screen size with 16 dp of padding, so
        // the whole allowed area is visible at first.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(getMapBounds(center, sEditRadius),
                width, height, (int) SystemUtils.dpToPx(16)));
        // Only START stores a center. For FINISH and FAVORITE mCenter stays null, so onCameraMoved
        // never pulls the camera back.
        if (editType == EditType.START) {
            mCenter = center;
            mLastPoint = new LatLng(center.latitude, center.longitude);
            mGoogleMap.addPolygon(MapUtil.createPolygonWithCircle(this, center, sEditRadius));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private LatLngBounds getMapBounds(LatLng center, int radius) {
        // Moving radius·√2 along the 225° and 45° diagonals puts each corner radius meters away on
        // both axes. With 300 m, each corner is about 424 m away, giving a square about 600 m wide
        // that holds the circle.
        LatLng southwest = SphericalUtil.computeOffset(center, radius * Math.sqrt(2.0), 225);
        LatLng northeast = SphericalUtil.computeOffset(center, radius * Math.sqrt(2.0), 45);
        return new LatLngBounds(southwest, northeast);
    }

    private void onCameraMoved() {
        // The marker is a view drawn over the map, so its pixel point is converted to map
        // coordinates through the map's projection.
        Point centerPoint = MapUtil.getMarkerPoint(mBinding.markerPoint, mMapFragment.getView());
        final LatLng screenLocation = mGoogleMap.getProjection().fromScreenLocation(centerPoint);
        if (mCenter != null) {
            double distance = SphericalUtil.computeDistanceBetween(mCenter, screenLocation);
            // Example: stopping 350 m from the center is past 300, so the camera animates back to
            // the last accepted point. When that animation ends the idle listener fires again, now
            // inside the circle.
            if (distance > sEditRadius) {
                mGoogleMap.animateCamera(CameraUpdateFactory.newLatLng(mLastPoint));
                return;
            }
        }
        // Progress stays on until the lookup returns. The coordinates are stored only in the
        // callback, so the model keeps its old point until then.
        mAddressModel.showProgress();
        Flavor.getInstance().getAddressByLatLon(screenLocation.latitude, screenLocation.longitude, (address) -> {
            mAddressModel.setLatitude(screenLocation.latitude);
            mAddressModel.setLongitude(screenLocation.longitude);
            mAddressModel.updateTitle(address.getPrimaryText());
            if (editType == EditType.FINISH) {
                mAddressModel.showCloseButton();
            }
        });
        // Set at once, before the address lookup finishes, so a later pull-back returns here even
        // if the lookup never answers.
        mLastPoint = screenLocation;
    }

    /**
     * Puts the model back into the empty state. The title "" and coordinates 0 are exactly what
     * returnAddress refuses for START and FAVORITE.
     */
    private void removeAddress() {
        mAddressModel.hideCloseButton();
        mAddressModel.setTitle("");
        mAddressModel.setHint(getString(R.string.address_in_city_hint));
        mAddressModel.setLatitude(0d);
        mAddressModel.setLongitude(0d);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.ADDRESS_START_RESULT_CODE && data != null) {
            PlaceObject place = (PlaceObject) data.getSerializableExtra(PlaceObject.class.getName());
            if (place != null) {
                mAddressModel.setLatitude(place.getLatitude());
                mAddressModel.setLongitude(place.getLongitude());
                mAddressModel.updateTitle(place.getPrimaryText());
                // A picked place is shown at zoom 15 rather than inside the radius bounds used on
                // start.
                CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .target(new LatLng(place.getLatitude(), place.getLongitude()))
                        .zoom(15f).build());
                if (mGoogleMap != null) {
                    mGoogleMap.animateCamera(update);
                } else {
                    // The map can still be loading after returning from another screen. This
                    // retries once after 500 ms; if the map is still not ready, the model is
                    // updated but the camera does not move.
                    mBinding.getRoot().postDelayed(() -> {
                        if (mGoogleMap != null) {
                            mGoogleMap.animateCamera(update);
                        }
                    }, 500);
                }
            }
        }
    }

    private void returnAddress(int position) {
        // START and FAVORITE need a title and coordinates that are both non-zero; a point with
        // either coordinate exactly 0 is refused too. FINISH may return an empty address.
        if ((editType == EditType.START || editType == EditType.FAVORITE) && (mAddressModel.getTitle().isEmpty()
                || mAddressModel.getLatitude() == 0d || mAddressModel.getLongitude() == 0d)) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_ADDRESS, mAddressModel.getTitle());
        intent.putExtra(EXTRA_LATITUDE, mAddressModel.getLatitude());
        intent.putExtra(EXTRA_LONGITUDE, mAddressModel.getLongitude());
        intent.putExtra(EXTRA_POSITION, position);
        setResult(RESULT_OK, intent);
        finish();
    }

    public enum EditType {
        START,
        FINISH,
        FAVORITE
    }
}
