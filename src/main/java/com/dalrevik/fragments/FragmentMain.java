/*
 * Runs the ride-ordering map screen. It shows a map with a centre pointer, turns camera stops into
 * reverse-geocoded pickup addresses, and drives the map, the pulse overlay and the child order
 * fragments from the status stored in the OrderEntity singleton. Status changes come in as order
 * broadcasts and as socket messages that update and save that singleton;
 * updateUIDependsFromOrderStatus maps the status ordinal to an OrderState and redraws markers and
 * routes, locks or unlocks gestures, and reopens the child fragment through
 * OrderStateStartFragment. Location fixes from GPSLocationManager arrive in onLocationChanged,
 * which records them, passes them to GeoCityPathManager to resolve the city, and recentres the
 * camera once per resume. The static CurrentOrderState is shared state that gates pointer
 * geocoding, gesture locks and how driver positions are handled, and most map work checks
 * googleMap and mBinding for null because the map arrives later, in onMapReady.
 */
package com.dalrevik.fragments;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.fenchtose.tooltip.Tooltip;
import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.activities.InvoiceActivity;
import com.dalrevik.activities.MainActivity;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.CarPosition;
import com.dalrevik.apimodels.LowPriceMarkers;
import com.dalrevik.databinding.FragmentMainBinding;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.fragments.order.FragmentOrder;
import com.dalrevik.fragments.order.FragmentOrderConfirmation;
import com.dalrevik.fragments.order.IFragmentOrder;
import com.dalrevik.fragments.order.TagsOrder;
import com.dalrevik.fragments.order.TagsOrderJ;
import com.dalrevik.fragments.order.utils.OrderStateStartFragment;
import com.dalrevik.helpers.AddressResultReceiver;
import com.dalrevik.helpers.MyLocationCallback;
import com.dalrevik.managers.CarMarkerManager;
import com.dalrevik.managers.CentrifugeConnectionListener;
import com.dalrevik.managers.CentrifugeManager;
import com.dalrevik.managers.CentrifugeManagerListener;
import com.dalrevik.managers.GPSLocationManager;
import com.dalrevik.managers.GeoCityPathManager;
import com.dalrevik.managers.LowPriceMarkerManager;
import com.dalrevik.models.Address;
import com.dalrevik.models.CarPositions;
import com.dalrevik.models.GeoCodeEntity;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.OrderResponse;
import com.dalrevik.models.RoutesModel;
import com.dalrevik.models.SettingsCentrifuge;
import com.dalrevik.models.Tariffs;
import com.dalrevik.utils.Constants;
import com.dalrevik.utils.MapUtil;
import com.dalrevik.utils.NetworkUtil;
import com.dalrevik.utils.Permissions;
import com.dalrevik.utils.PreferencesManager;
import com.dalrevik.utils.SystemUtils;
import com.dalrevik.utils.TooltipUtil;
import com.dalrevik.views.AlertDialog;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FragmentMain extends Fragment
        implements AddressResultReceiver.Receiver,
        OnMapReadyCallback,
        GeoCityPathManager.Listener,
        CentrifugeManagerListener, MyLocationCallback {

    private static final String TAG = "FragmentMain";

    /**
     * fetchInitialAddress waits this many milliseconds (1000) before calling onCameraMoved, so the
     * first pointer geocode runs after onMapReady has already issued its first camera move.
     */
    private static final int INITIAL_ADDRESS_FETCH_DELAY = 1000;

    /**
     * ZOOM is street level and is also set as the map's maximum zoom in onMapReady, so no camera
     * move here can go past it; CITY_ZOOM is used in onResume when only the stored fallback
     * location is known.
     */
    private static final float ZOOM = 17f;
    private static final float CITY_ZOOM = 10f;

    public static final int REQUEST_CHECK_SETTINGS = 88;

    /**
     * Static, so it outlives this fragment instance and other classes can read it. It is the
     * UI-level state and can differ from the stored status ordinal in OrderEntity, which
     * orderStatus tracks separately.
     */
    public static OrderState CurrentOrderState = OrderState.NONE;

    /**
     * addressText holds the street from the last reverse geocode and stays null until the first
     * result, which keeps checkForBranchData from building an order too early; onReceiveResult
     * always sets it to at least an empty string.
     */
    public Address addressStart;
    private String addressText;
    /**
     * When false, the next user camera move skips showing the find-me button once and sets this
     * back to true.
     */
    private boolean showFindMeBtn = true;

    public GoogleMap googleMap;
    /**
     * The last point the fragment centred on or received. GPS fixes, chosen addresses and order
     * pickup points all overwrite it, so it is not always the device position.
     */
    public Location location;

    private FragmentMainBinding mBinding;
    private Realm realm;
    private Tooltip mTooltip;
    private CarMarkerManager carMarkerManager;

    /**
     * True means the next GPS fix in onLocationChanged should recentre the camera; onResume sets
     * it and the first use clears it.
     */
    private boolean initMyLocation = true;
    /**
     * Keeps the order, connectivity and link receivers from being registered twice when the
     * fragment resumes more than once.
     */
    private boolean receiversRegistered = false;

    /**
     * In the shown code only ADDRESS and MANUALLY affect behaviour: ADDRESS makes the next
     * camera-idle event skip geocoding, and onCameraMoved then sets MANUALLY again.
     */
    public enum MapMovedState {
        INITIAL,    // map is initializing after start
        MANUALLY,   // map was moved manually (see onCameraMoved())
        AUTOMATIC,  // map was moved automatically
        ADDRESS,    // map was moved to a given address
    }

    /**
     * Starts as INITIAL and becomes AUTOMATIC in onViewCreated once the map is requested.
     */
    private MapMovedState mapMovedState = MapMovedState.INITIAL;

    /**
     * Shows the child order fragment that matches the stored order status. It is created in
     * onViewCreated, so receivers that use it need the view to exist first.
     */
    private OrderStateStartFragment mOrderStateStartFragment;

    /**
     * Sent by foundedGeocode only while no order is active. The extras say whether the city
     * changed, whether the spot is served (city id not zero), the point itself and the city id.
     */
    public static final String ACTION_MAP_MOVED = "onMapMoved";

    public static final String EXTRA_SHOULD_REFRESH = "shouldRefresh";
    public static final String EXTRA_IS_AVAILABLE = "isAvailable";
    public static final String EXTRA_LOCATION = "location";
    public static final String EXTRA_CITY_ID = "city_id";
    /**
     * False makes exactly one camera-idle event skip geocoding; onCameraMoved sets it back to true
     * on that skipped event.
     */
    private boolean pointerEnabled = true;

    /**
     * The status ordinal that updateUIDependsFromOrderStatus last applied; it is compared with the
     * stored status to skip repeated work for an unchanged status.
     */
    private int orderStatus = 0;

    /**
     * Receives the non-null route results forwarded from the root view's LiveData in onViewCreated
     * and is exposed read-only through getRoutesBeanLiveData.
     */
    private MutableLiveData<RoutesModel.RoutesBean> routesBeanMutableLiveData = new MutableLiveData<>();

    /**
     * Handles the order broadcasts registered in addBroadcastListeners. MOVE_TO_USER_POSITION is
     * in that filter but has no case in the switch, so it passes through without effect.
     */
    private BroadcastReceiver mListenerOrderFragmentUpdate = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Read once per broadcast; the discard dialog's cancel callback later writes to this
            // same instance.
            final OrderEntity orderEntity = OrderEntity.getInstance();

            switch (intent.getAction()) {
                case TagsOrderJ.TAG_ORDER_REMOVED:
                    // startFragmentByOrderState works on this fragment, so a removal that arrives
                    // while the fragment is detached is ignored.
                    if (!isAdded()) return;
                    mOrderStateStartFragment.startFragmentByOrderState();
                    updateUIDependsFromOrderStatus();
                    break;
                case TagsOrderJ.TAG_ORDER_DISCARD:
                    if (!isAdded()) return;
                    // On discard a dialog is shown, and the map is reset and the pointer hidden
                    // straight away, whichever button is tapped. Only cancel resets the stored
                    // status to NONE, saves it silently and reloads nearby cars around the last
                    // location.
                    AlertDialog alertDialog = new AlertDialog(getActivity(), getString(R.string.canceled).toUpperCase(), getString(R.string.discard_trip));
                    alertDialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
                        @Override
                        public void onTapCancel() {
                            orderEntity.setStatus(OrderState.NONE.ordinal());
                            orderEntity.saveSilently();
                            getNearestCars(location);
                        }

                        @Override
                        public void onTapOk() {
                        }

                        @Override
                        public void onTapAddComment(String comment, boolean isOn) {
                        }
                    });
                    alertDialog.show();
                    refreshMap();
                    mBinding.markerPoint.setVisibility(View.GONE);
                    CurrentOrderState = OrderState.NONE;
                    break;
                case TagsOrderJ.TAG_ORDER_CHANGED:

                    // The driver's car marker is removed only for a live status with a known
                    // driver once the marker manager exists, that is after onMapReady; for
                    // discarded or link-started orders, or without driver info, the empty branch
                    // leaves markers as they are.
                    if ((orderEntity.getStatus() == OrderState.DISCARD.ordinal() ||
                            orderEntity.getStatus() == OrderState.DISCARD_BY_DRIVER.ordinal() ||
                            orderEntity.getStatus() == OrderState.FROM_LINK.ordinal()) ||
                            orderEntity.getDriverInfo() == null || carMarkerManager == null) {
                    } else {
                        carMarkerManager.removeMarkers(orderEntity.getDriverInfo().getId());
                    }

                    // Any status other than NONE reopens the child fragment and redraws the map
                    // UI. The route is cleared only when the UI was already in an order state and
                    // the stored status is arrived, riding, finished, discarded or link-started.
                    if (orderEntity.getStatus() != OrderState.NONE.ordinal()) {

                        if (isAdded())
                            mOrderStateStartFragment.startFragmentByOrderState();

                        updateUIDependsFromOrderStatus();

                        if (CurrentOrderState != OrderState.NONE) {
                            if (orderEntity.getStatus() == OrderState.DRIVER_CAME.ordinal() ||
                                    orderEntity.getStatus() == OrderState.IN_PROCESS.ordinal() ||
                                    orderEntity.getStatus() == OrderState.DISCARD.ordinal() || orderEntity.getStatus() == OrderState.FROM_LINK.ordinal() ||
                                    orderEntity.getStatus() == OrderState.SUCCESS.ordinal() || orderEntity.getStatus() == OrderState.DISCARD_BY_DRIVER.ordinal()) {
                                mBinding.rootView.clearRoute();
                            }
                        }

                    } else {
                        // Back to NONE: gestures are unlocked, and on the app's first launch the
                        // camera zooms to 17 once and the flag is cleared, so later resets keep
                        // the user's zoom.
                        if (googleMap != null) {
                            googleMap.getUiSettings().setScrollGesturesEnabled(true);
                            googleMap.getUiSettings().setZoomGesturesEnabled(true);
                            if (App.getInstance().getFirstLaunch()) {
                                googleMap.animateCamera(CameraUpdateFactory.zoomTo(17));
                                App.getInstance().setFirstLaunch(false);
                            }
                        }
                        if (mBinding != null)
                            mBinding.pulseViewLayout.setVisibility(View.GONE);

                        // Setting orderStatus to 0, the NONE ordinal, keeps it matching the stored
                        // status, so the check in updateUIDependsFromOrderStatus compares against
                        // NONE.
                        CurrentOrderState = OrderState.NONE;
                        orderStatus = 0;
                    }
                    break;
                case TagsOrderJ.TAG_ORDER_FRAGMENT_CHANGED:
                    // When the child container reports FragmentOrder, the pointer is geocoded
                    // again and all route points, markers and map padding are cleared. A missing
                    // extra leaves name null, and the resulting exception is only logged by the
                    // catch.
                    String name = intent.getStringExtra(TagsOrderJ.TAG_ORDER_FRAGMENT_CHANGED_EXTRA);
                    try {
                        if (name.equals("FragmentOrder")) {
                            if (mBinding != null) {
                                onCameraMoved();
                                mBinding.rootView.removePointsFromMap();
                                mBinding.rootView.resetMarkers();
                                googleMap.setPadding(0, 0, 0, 0);
                            }
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "onReceive: ", e);
                    }
                    break;
            }
        }
    };

    /**
     * Registered on the application object between onStart and onStop. A broadcast saying location
     * is available re-requests updates and recentres through enableLocation; one saying it is
     * unavailable does nothing.
     */
    private BroadcastReceiver locationUsabilityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra(GPSLocationManager.IS_LOCATION_AVAILABLE_KEY, false)) {
                Log.d(TAG, "onReceive: ");
                enableLocation();
            }
        }
    };

    private BroadcastReceiver mInternetReconect = new BroadcastReceiver()  {
        @Override
        public void onReceive ( final Context context, final Intent intent )
        {
            // The sticky broadcast delivered at registration is skipped, so only real network
            // changes get through. On Wi-Fi or mobile data with a known driver, socket settings
            // are reloaded and the driver's location channel is subscribed again in the callback.
            if (isInitialStickyBroadcast()) return;
            final OrderEntity orderEntity = OrderEntity.getInstance();
            int status = NetworkUtil.getConnectivityStatus(context);
            if (status == NetworkUtil.TYPE_WIFI || status == NetworkUtil.TYPE_MOBILE) {
                if (orderEntity != null && orderEntity.getDriverInfo() != null)
                    loadSettingsCF(manager -> {
                        manager.subscribe(orderEntity.getDriverInfo().getLocationsChannel());
                    });
            }
        }
    };

    /**
     * Every broadcast matching the filter set up in onResume checks again for pending link
     * destination data.
     */
    private BroadcastReceiver mBranchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            checkForBranchData();
        }
    };

    /**
     * Sets the static UI state first and then applies its view effects; with no binding only the
     * static field changes. The final block locks scrolling and zoom only while waiting for a
     * driver and unlocks them for every other state, and before onMapReady the null map is
     * swallowed by the empty catch.
     */
    private void setCurrentOrderState(OrderState orderState, OrderEntity entity) {
        CurrentOrderState = orderState;

        if (mBinding == null) return;

        if (orderState == OrderState.NONE) {
            mBinding.pulseViewLayout.setVisibility(View.GONE);
        } else if (orderState == OrderState.WAITING_DRIVER) {
            mBinding.pulseViewLayout.setVisibility(View.VISIBLE);
        } else if (orderState == OrderState.SUBMITTED) {
            // SUBMITTED: resubscribes to the driver's location channel, sets the host title with
            // courier wording for the "comfortCargo" car type, draws the route from driver to
            // pickup, cancels the countdown, hides the pulse and selects the driver's car type for
            // markers.
            CentrifugeManager centrifugeManager = App.getCentrifugeManager();

            if (entity != null && entity.getDriverInfo() != null) {
                reSubscribeOnDriverInfo(centrifugeManager, entity);
                entity.getDriverInfo().getCarPosition().getLatLng();
            }

            if (entity != null && entity.getStatus() == OrderState.SUBMITTED.ordinal()) {
                MainActivity activity = (MainActivity) getActivity();

                if (activity != null)
                    activity.orderSubmitted(
                            entity.getCarType().equals("comfortCargo") ?
                            getResources().getString(R.string.submitted_courier) :
                                    getResources().getString(R.string.submitted)
                    );

                if (entity.getDriverInfo() != null) {
                    mBinding.rootView.updateRouteToDriver(entity.getDriverInfo().getCarPosition(), entity);
                    reSubscribeOnDriverInfo(centrifugeManager, entity);
                }
            }

            mBinding.rootView.cancelCountDownTimer();
            mBinding.pulseViewLayout.setVisibility(View.GONE);

            if (entity != null && entity.getDriverInfo() != null)
            CarMarkerManager.getInstance()
                    .setSelectedType(entity.getDriverInfo().getCarType());
        } else if (orderState == OrderState.DRIVER_CAME) {
            mBinding.pulseViewLayout.setVisibility(View.GONE);

            // DRIVER_CAME shows an alert, again with courier wording for "comfortCargo" orders;
            // entity must be non-null here because its car type is read directly.
            FragmentActivity activity = getActivity();

            String driverCameText = entity.getCarType().equals("comfortCargo") ? getResources().getString(R.string.alert_courier_came) : getResources().getString(R.string.alert_came);
            String driverCameDesc = getResources().getString(R.string.alert_came_desc);

            new AlertDialog(activity, driverCameText, driverCameDesc).show();
        }

        try{
            if (CurrentOrderState == OrderState.WAITING_DRIVER) {
                googleMap.getUiSettings().setScrollGesturesEnabled(false);
                googleMap.getUiSettings().setZoomGesturesEnabled(false);
            } else {
                Log.d(TAG, "setCurrentOrderState: WAITING DRIVER");
                googleMap.getUiSettings().setScrollGesturesEnabled(true);
                googleMap.getUiSettings().setZoomGesturesEnabled(true);
            }
        } catch (Exception e) {
        }
    }

    // -- Initialization ------------------------------------------------------

    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates through data binding; everything else is wired in onViewCreated, so
        // mBinding exists before any view work.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_main, container, false);
        rootView = mBinding.getRoot();
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The Realm instance opened here is closed in onDestroy, and the two must stay paired.
        realm = Realm.getDefaultInstance();
        mOrderStateStartFragment = new OrderStateStartFragment(this);
        final OrderEntity orderEntity = OrderEntity.getInstance();
        // A Handler created here uses the current thread's looper, so geocoding results are
        // delivered to onReceiveResult on that thread.
        AddressResultReceiver mResultReceiver = new AddressResultReceiver(new Handler());
        mResultReceiver.setReceiver(this);

        // Must exist before location updates start, because onLocationChanged passes every fix to
        // it.
        geocodeManager = new GeoCityPathManager(this);

        // Updates start only when both fine and coarse permission are granted; otherwise the
        // permission request is shown instead.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            GPSLocationManager.getInstance().requestLocationUpdates(requireActivity(), this);
        } else
            Permissions.requestLocationPermissions(requireActivity());

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // getMapAsync calls onMapReady later, and googleMap stays null until then.
        mapFragment.getMapAsync(this);
        mapMovedState = MapMovedState.AUTOMATIC;

        // A stored order that is empty or discarded is removed silently, so the screen starts from
        // the empty-map state.
        if (orderEntity.getStatus() == OrderState.NONE.ordinal() || orderEntity.getStatus() == OrderState.DISCARD.ordinal() || orderEntity.getStatus() == OrderState.DISCARD_BY_DRIVER.ordinal()) {
            orderEntity.removeSilently();
            noneStateUIChanges();
        }

        String locationPermission = android.Manifest.permission.ACCESS_FINE_LOCATION;

        // shouldShowRequestPermissionRationale is false both before the first request and after a
        // permanent denial, so this event is logged in both cases.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), locationPermission)) {
            App.getInstance().getAnalytics().logEvent("Geolocatin_not_activated");
        }

        ApiManager.getInstance().sendNotifyOpenApp(getActivity());

        // The server is asked for an active order only when there is no usable local one;
        // checkForActiveOrder copies the reply into the singleton and saves it.
        if (orderEntity.getStatus() == OrderState.NONE.ordinal() || orderEntity.getId() == 0)
            checkForActiveOrder();

        // Observed with the view lifecycle owner so the observer goes away with the view; null
        // routes are dropped before posting.
        mBinding.rootView.getRoutesModelMutableLiveData().observe(getViewLifecycleOwner(), routesBean -> {
            if(routesBean != null) {
                routesBeanMutableLiveData.postValue(routesBean);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Location availability is watched only while the fragment is started and stops again in
        // onStop.
        startListeningLocationUsability();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopListeningLocationUsability();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-arms the one-time camera centring for the next GPS fix after every resume.
        initMyLocation = true;

        // Location is re-enabled only when GPSLocationManager reports that updates are not already
        // being requested.
        if (!GPSLocationManager.requestingLocationUpdates) {
            enableLocation();
        }

        if (getActivity() != null) {
            // Either permission is enough to go on. When neither is held the method returns here,
            // so the receiver registration, socket settings and order refresh below are all
            // skipped for this resume.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            } else {
                // Above API 17 the last fused location centres the map: at street zoom when it is
                // known, and it is also stored as the fallback, or at city zoom on the stored
                // fallback otherwise. Both paths clear the one-time centring flag so the next GPS
                // fix does not move the camera again.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    LocationServices.getFusedLocationProviderClient(getActivity()).getLastLocation().addOnCompleteListener(new OnCompleteListener<Location>() {
                        @Override
                        public void onComplete(@NonNull Task<Location> task) {
                            Location loc = task.getResult();
                            if (loc == null) {
                                Log.d(TAG, "Location == null");
                                showMyLocationWithCallback(SystemUtils.getLastKnownLocation(), false, new GoogleMap.CancelableCallback() {
                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }, CITY_ZOOM);
                            } else {
                                showMyLocationWithCallback(loc, false, new GoogleMap.CancelableCallback() {
                                    @Override
                                    public void onFinish() {

                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }, ZOOM);
                                SystemUtils.updateLastKnownLocation(loc);
                            }
                            initMyLocation = false;
                        }
                    });
                }
            }
        }

        // The order, connectivity and link receivers are registered on the first resume that gets
        // this far and unregistered only in onDestroy().
        if (!receiversRegistered) {
            receiversRegistered = true;
            addBroadcastListeners();

            // Both actions go to the same receiver, so a single network change can trigger more
            // than one settings reload.
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);

            // Registered on the activity and unregistered in onDestroy; the order receiver is
            // registered just above by addBroadcastListeners.
            getActivity().registerReceiver(mInternetReconect, filter);

            IntentFilter branchfilter = new IntentFilter("Branch");
            getActivity().registerReceiver(mBranchReceiver, branchfilter);
        }

        // Connects the socket on every resume without a follow-up action, which registers this
        // fragment for car and order messages.
        loadSettingsCF(null);

        // Refreshes the stored order from the server when a local order id exists.
        updateOrder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removing the callback stops socket messages from reaching this destroyed fragment.
        CentrifugeManager centrifugeManager = App.getCentrifugeManager();

        if (centrifugeManager != null)
            centrifugeManager.removeCallback(this);

        // If onResume never got as far as registration, unregistering throws
        // IllegalArgumentException, which is caught here and printed.
        try {
            requireContext().unregisterReceiver(mListenerOrderFragmentUpdate);
            requireContext().unregisterReceiver(mBranchReceiver);
            requireContext().unregisterReceiver(mInternetReconect);
        } catch (IllegalArgumentException iae) {
            iae.printStackTrace();
        }

        realm.close();
    }

    private boolean isGPSEnabled() {
        // Only the GPS provider is checked, so with only network location on this returns false
        // and showMyLocation does nothing.
        LocationManager locationManager = (LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void enableLocation() {
        // Needs at least one location permission. It starts updates and, once the fused client
        // exists, uses its last location to centre without animation, check link destination data
        // and low-price markers, and then asks showMyLocation for the same lookup again.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        GPSLocationManager.getInstance().requestLocationUpdates(requireActivity(), this);

        if (GPSLocationManager.getInstance().getmFusedLocationClient() != null) {
            Log.d(TAG, "enableLocation: ");

            GPSLocationManager.getInstance().getmFusedLocationClient().getLastLocation().addOnSuccessListener(location -> {

                if (location != null) {
                    Log.d(TAG, "onSuccess: ");

                    initMyLocation(location, false);

                    checkForBranchData();

                    checkLowPriceMarkers(location);

                    showMyLocation(false);
                }
            });
        }
    }

    private void startListeningLocationUsability() {
        // Registered on the application object, not the activity, so it must be unregistered there
        // too; the catch in stopListeningLocationUsability ignores an unregister without a
        // matching register.
        App.getInstance().registerReceiver(locationUsabilityReceiver, new IntentFilter(GPSLocationManager.IS_LOCATION_AVAILABLE_ACTION));
    }

    private void stopListeningLocationUsability() {
        try {
            App.getInstance().unregisterReceiver(locationUsabilityReceiver);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Runs only when data is non-null. An OK result for the location settings request centres
        // on the last location the same way enableLocation does, and every such result is then
        // passed on to the current child order fragment.
        if (data != null) {
            if (requestCode == GPSLocationManager.LOCATION_REQUEST_CODE) {
                if (resultCode == Activity.RESULT_OK) {

                    FusedLocationProviderClient mFusedLocationClient = LocationServices.getFusedLocationProviderClient(requireActivity());

                    if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                        return;

                    mFusedLocationClient.getLastLocation()
                            .addOnCompleteListener(new OnCompleteListener<Location>() {
                                @Override
                                public void onComplete(@NonNull Task<Location> task) {
                                    Location location = task.getResult();

                                    if (location != null) {

                                        initMyLocation(location, false);

                                        checkForBranchData();

                                        checkLowPriceMarkers(location);

                                        showMyLocation(false);
                                    }
                                }
                            });
                }
                else {
                    Toast.makeText(requireContext(), "Please allow using location tracking", Toast.LENGTH_SHORT).show();
                }
            }

            Fragment f = getChildFragmentManager().findFragmentById(R.id.main_contener_order);
            if (f != null)
                f.onActivityResult(requestCode, resultCode, data);
        }
    }

    void displayFragment(Fragment fragment, String tag) {
        // Each call replaces the child order container and pushes a back-stack entry under tag;
        // commitAllowingStateLoss lets the commit run even after onSaveInstanceState, where commit
        // would throw.
        getChildFragmentManager()
                .beginTransaction()
                .addToBackStack(tag)
                .replace(R.id.main_contener_order, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

            //noinspection SimplifiableIfStatement
            if (id == android.R.id.home) {
                return true;
            }

        return super.onOptionsItemSelected(item);
    }

    private void loadSettingsCF(CentrifugeConnectionListener listener) {
        // Fetches socket settings from the API, gets the CentrifugeManager for them through its
        // companion, stores it on App, starts listening and connecting, and registers this
        // fragment for messages. listener, when given, runs right after connect is called.
        ApiManager apiManager = ApiManager.getInstance();

        apiManager.settingsCentrifuge(new ApiCallbacks() {
            @Override
            public void settingsCentrifuge(SettingsCentrifuge settings) {
                CentrifugeManager centrifugeManager = CentrifugeManager.Companion.getInstance(settings);

                App.setCentrifugeManager(centrifugeManager);

                centrifugeManager.listener();
                centrifugeManager.connect();
                centrifugeManager.addCallback(FragmentMain.this);

                if (listener != null)
                    listener.onConnected(centrifugeManager);
            }
        });
    }

    private void reSubscribeOnDriverInfo(CentrifugeManager centrifugeManager, OrderEntity entity) {
        // Unsubscribing first replaces any existing subscription on the same channel. Without a
        // manager, settings are loaded first and the same pair runs in the callback; entity must
        // have driver info in both cases.
        if (centrifugeManager != null) {
            centrifugeManager.unsubscribe(entity.getDriverInfo().getLocationsChannel());
            centrifugeManager.subscribe(entity.getDriverInfo().getLocationsChannel());
        }
        else
            loadSettingsCF(manager -> {
                manager.unsubscribe(entity.getDriverInfo().getLocationsChannel());
                manager.subscribe(entity.getDriverInfo().getLocationsChannel());
            });
    }

    private void addBroadcastListeners() {
        // Registered on the host context and paired with the unregister in onDestroy; its actions
        // are the cases handled by mListenerOrderFragmentUpdate.
        IntentFilter filter = new IntentFilter();
        filter.addAction(TagsOrderJ.MOVE_TO_USER_POSITION);
        filter.addAction(TagsOrderJ.TAG_ORDER_FRAGMENT_CHANGED);
        filter.addAction(TagsOrderJ.TAG_ORDER_CHANGED);
        filter.addAction(TagsOrderJ.TAG_ORDER_REMOVED);
        filter.addAction(TagsOrderJ.TAG_ORDER_DISCARD);
        requireContext().registerReceiver(mListenerOrderFragmentUpdate, filter);
    }

    // -- Map handling --------------------------------------------------------

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is capped at street zoom and handed to the root view and the marker managers
        // before any camera work, so later marker and route calls have a map to draw on.
        googleMap.setMaxZoomPreference(ZOOM);

        if (mBinding != null)
            mBinding.rootView.setGoogleMap(googleMap);

        this.googleMap = googleMap;
        carMarkerManager = CarMarkerManager.getInstance(googleMap, requireActivity().getLayoutInflater());
        carMarkerManager.resetGoogleMap(googleMap);
        LowPriceMarkerManager.getInstance(googleMap);

        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setCompassEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setTiltGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        // Every camera stop, whether by the user or by code, goes to onCameraMoved, which decides
        // whether to geocode the pointer.
        this.googleMap.setOnCameraIdleListener(onCameraIdleListener);

        // A fix that arrived before the map is used first; otherwise an active ride centres on the
        // order's pickup through setMapLocationFromAddress, which marks the move ADDRESS so the
        // next camera stop is not geocoded.
        if (location != null) {
            initMyLocation(location, false);
        } else {
            OrderEntity orderEntity = OrderEntity.getInstance();
            if (orderEntity.getStatus() == OrderState.SUBMITTED.ordinal() || orderEntity.getStatus() == OrderState.DRIVER_CAME.ordinal() || orderEntity.getStatus() == OrderState.IN_PROCESS.ordinal()) {
                setMapLocationFromAddress(orderEntity.getLatitudeStart(), orderEntity.getLongitudeStart());
            }
        }

        // Gestures stay locked only while waiting for a driver, matching setCurrentOrderState.
        if (CurrentOrderState != OrderState.WAITING_DRIVER) {
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            mBinding.pulseViewLayout.setVisibility(View.GONE);
        }

        enableMyMapLocation();

        // The child fragment for the current status is opened only now that the map exists,
        // followed by the delayed first geocode.
        mOrderStateStartFragment.startFragmentByOrderState();

        fetchInitialAddress();
    }

    private void enableMyMapLocation() {
        // Turns on the map's own location layer when the map and activity exist and at least one
        // location permission is held.
        if (googleMap != null && getActivity() != null) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Created in onViewCreated and used by onLocationChanged, onCameraMoved and foundedGeocode.
     */
    private GeoCityPathManager geocodeManager;

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        // Also called directly by loadAddressByLatLon with result code 0. The address and the
        // point come from fixed bundle keys, and the point is copied into the address so the
        // broadcast carries coordinates too.
        android.location.Address addressData = resultData.getParcelable("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY");

        try {
            LatLng latLng = resultData.getParcelable("com.google.android.gms.location.sample.locationaddress.RESULT_LOCATION_DATA_KEY");
            addressData.setLongitude(latLng.longitude);
            addressData.setLatitude(latLng.latitude);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Street and city default to empty strings, and each read has its own try, so a missing
        // address still produces a broadcast for the order fragments.
        addressText = "";
        String cityName = "";

        try {
            addressText = addressData.getThoroughfare() == null ? "" : addressData.getThoroughfare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            cityName = addressData.getLocality() == null ? "" : addressData.getLocality();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Intent intent = new Intent(TagsOrder.INSTANCE.getUPDATE_DRAG_DROP_ADDRESS());
        try {
            intent.putExtra(TagsOrder.INSTANCE.getUPDATE_DRAG_DROP_ADDRESS_INTENT(), addressText);
            intent.putExtra(TagsOrder.INSTANCE.getUPDATE_DRAG_DROP_ADDRESS_CITY_INTENT(), cityName);
            intent.putExtra("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY", addressData);
            getContext().sendBroadcast(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // addressText may now be set, so pending link destination data is checked again.
        checkForBranchData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Check if the only required permission has been granted
        if (requestCode == Permissions.REQUEST_CODE_ASK_PERMISSIONS_LOCATION) {
            // Location permission has been granted
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // A grant restarts updates and recentres through enableLocation.
                enableLocation();
            } else {
                // Show that the permission has been denied
                if (mBinding != null) {
                    // The indefinite snackbar's action opens app settings on API 23+ when no
                    // rationale is due, which covers a permanent denial, and requests the
                    // permission again otherwise.
                    Snackbar snackbar = Snackbar.make(mBinding.getRoot(), getResources().getString(R.string.permission_location_error), Snackbar.LENGTH_INDEFINITE);

                    snackbar.setAction(R.string.setting_location, view -> {
                        if (android.os.Build.VERSION.SDK_INT >= 23) {
                            if (!requireActivity().shouldShowRequestPermissionRationale(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                                // user denied flagging NEVER ASK AGAIN, open the app settings
                                Permissions.openAppSettings(requireActivity());
                            } else {
                                Permissions.requestLocationPermissions(getActivity());
                            }
                        } else {
                            Permissions.requestLocationPermissions(getActivity());
                        }
                    });

                    snackbar.show();
                }
            }
        }
    }

    private void openSummary() {
        // Hides the pulse, starts InvoiceActivity and finishes the host activity, so this screen
        // is gone after a completed ride.
        mBinding.pulseViewLayout.setVisibility(View.GONE);

        Intent i = new Intent(requireContext(), InvoiceActivity.class);
        requireContext().startActivity(i);

        if (getActivity() != null)
            getActivity().finish();
    }

    public void updateRouteFromDriverToFinish(CarPosition carPosition, OrderEntity entity) {
        // Used for riding-status updates; mBinding must not be null here.
        mBinding.rootView.updateRouteToFinish(carPosition, entity);
    }

    private void updateUIDependsFromOrderStatus() {
        final OrderEntity entity = OrderEntity.getInstance();
        // Returns when the binding is gone, or when the stored status equals the last applied one
        // unless that status is waiting or submitted, which are always applied again. Example:
        // orderStatus 6 (SUCCESS) and stored 6 returns, so openSummary runs once; orderStatus 2
        // and stored 2 runs again.
        if (orderStatus == entity.getStatus() && (orderStatus != OrderState.WAITING_DRIVER.ordinal()) && (orderStatus != OrderState.SUBMITTED.ordinal()) || mBinding == null)
            return;

        orderStatus = entity.getStatus();
        // Waiting: the camera jumps to the pickup, all route points are drawn and the centre
        // pointer is hidden, so camera stops no longer geocode.
        if (orderStatus == OrderState.WAITING_DRIVER.ordinal()) {
            Location location = new Location("Order");
            location.setLatitude(entity.getLatitudeStart());
            location.setLongitude(entity.getLongitudeStart());
            initMyLocation(location, false);

            mBinding.rootView.putFromPointOnMap();
            mBinding.rootView.putInterPointsOnMap();
            mBinding.rootView.putToPointOnMap();

            hidePointer();
        } else if (orderStatus == OrderState.SUBMITTED.ordinal() || orderStatus == OrderState.DRIVER_CAME.ordinal() || orderStatus == OrderState.IN_PROCESS.ordinal()) {
            // Submitted, arrived and riding statuses all first set the UI state to SUBMITTED, jump
            // to the pickup, draw the route points, place the driver's car and subscribe to its
            // channel, loading settings first when no manager exists; arrived then also shows the
            // arrival alert.
            setCurrentOrderState(OrderState.SUBMITTED, entity);
            Location location = new Location("Order");
            location.setLatitude(entity.getLatitudeStart());
            location.setLongitude(entity.getLongitudeStart());

            initMyLocation(location, false);
            enableMyMapLocation();

            mBinding.rootView.putFromPointOnMap();
            mBinding.rootView.putInterPointsOnMap();
            mBinding.rootView.putToPointOnMap();

            hidePointer();

            if (entity.getDriverInfo() != null) {
                if (carMarkerManager != null)
                    carMarkerManager.addCarPosition(entity.getDriverInfo().getCarPosition(), true);

                CentrifugeManager centrifugeManager = App.getCentrifugeManager();

                if (centrifugeManager != null)
                    centrifugeManager.subscribe(entity.getDriverInfo().getLocationsChannel());
                else
                    loadSettingsCF(manager -> manager.subscribe(entity.getDriverInfo().getLocationsChannel()));
            }

            if (orderStatus == OrderState.DRIVER_CAME.ordinal())
                setCurrentOrderState(OrderState.DRIVER_CAME, entity);
        } else if (orderStatus == OrderState.DRIVER_CAME.ordinal()) {
            setCurrentOrderState(OrderState.NONE, entity);
            setCurrentOrderState(OrderState.WAITING_DRIVER, entity);
            setCurrentOrderState(OrderState.SUBMITTED, entity);
            setCurrentOrderState(OrderState.DRIVER_CAME, entity);
        } else if (orderStatus == OrderState.SUCCESS.ordinal()) {
            // A finished ride leaves for the invoice screen.
            openSummary();
        } else if (orderStatus == OrderState.TIMEOUT.ordinal()) {
            mBinding.pulseViewLayout.setVisibility(View.GONE);
        } else if (orderStatus == OrderState.DISCARD.ordinal() || orderStatus == OrderState.DISCARD_BY_DRIVER.ordinal()) {
            mBinding.pulseViewLayout.setVisibility(View.GONE);
            // Discard resets the static UI state here, while the stored status is handled by the
            // discard dialog.
            CurrentOrderState = OrderState.NONE;
        } else {
            // Every other status, including NONE and FROM_LINK, resets to the empty-map state.
            noneStateUIChanges();
        }
    }
    // UI state changes
    private void noneStateUIChanges() {
        // googleMap.clear() removes everything drawn on the map, car markers included. The order
        // is closed on the root view, gestures are unlocked and a recentre on the last location
        // starts.
        if (mBinding == null) return;
        mBinding.pulseViewLayout.setVisibility(View.GONE);
        showMyLocation(false);
        mBinding.rootView.closeOrder();
        CurrentOrderState = OrderState.NONE;
        if (googleMap != null) {
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
            googleMap.clear();
        }
    }

    public void enableStateUIChanges() {
        // Shows the pulse overlay and locks scrolling and zoom; disableStateUIChanges on its own
        // only locks them.
        if (mBinding == null) return;

        mBinding.pulseViewLayout.setVisibility(View.VISIBLE);
        disableStateUIChanges();
    }

    public void disableStateUIChanges() {
        if (mBinding == null) return;

        if (googleMap != null) {
            googleMap.getUiSettings().setScrollGesturesEnabled(false);
            googleMap.getUiSettings().setZoomGesturesEnabled(false);
        }
    }

    // Enable map gestures
    public void enableMapGestures() {
        if (googleMap != null) {
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
        }
    }

    private void fetchInitialAddress() {
        // Runs onCameraMoved once after INITIAL_ADDRESS_FETCH_DELAY milliseconds.
        new Handler().postDelayed(this::onCameraMoved, INITIAL_ADDRESS_FETCH_DELAY);
    }

    private void updateOrder() {
        try {
            final OrderEntity order = OrderEntity.getInstance();
            // With no local order (id 0) there is nothing to refresh.
            if (order.getId() == 0) return;

            ApiManager.getInstance().getOrder(order.getId(), new ApiCallbacks() {
                @Override
                public void orderLoaded(OrderEntity data) {
                    // check result
                    try {
                        // A reply for another id is ignored. A discarded reply keeps the local
                        // comment, the predefined-address flag is carried over from the local
                        // copy, and the reply is saved; updateUIDependsFromOrderStatus is called
                        // here only from the catch, after a failed load or save.
                        if (order.getId() != data.getId()) return;

                        if (data.getStatus() == OrderState.DISCARD.ordinal()) {
                            data.setComment(order.getComment());
                        }

                        enableMyMapLocation();

                        data.setPredefinedAddress(order.isPredefinedAddress());

                        data.save();

                    } catch (Exception e1) {
                        e1.printStackTrace();
                        updateUIDependsFromOrderStatus();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkForActiveOrder() {
        // The server's active order is copied into the local singleton and saved. The UI refresh
        // runs only from the catch, for example when the reply holds no data.
        final OrderEntity order = OrderEntity.getInstance();
        ApiManager apiManager = ApiManager.getInstance();

        apiManager.getActiveOrder(new ApiCallbacks() {
            @Override
            public void activeOrder(OrderResponse orderResponse) {
                try {
                    enableMyMapLocation();
                    order.copy(orderResponse.getData());
                    order.save();
                } catch (Exception e) {
                    e.printStackTrace();
                    updateUIDependsFromOrderStatus();
                }
            }
        });
    }

    public void setMapLocationFromAddress(double lat, double lon) {
        // Marks the move ADDRESS so the following camera stop does not replace the chosen address
        // with a geocode of the pointer, then animates to the point.
        Location newLocation = new Location("address");
        newLocation.setLatitude(lat);
        newLocation.setLongitude(lon);
        mapMovedState = MapMovedState.ADDRESS;
        initMyLocation(newLocation, true);
    }

    public void showMyLocation(boolean animated) {
        // Needs the fragment attached, the GPS provider on and both permissions. If the fused
        // client is not created yet it retries once after 3 seconds, creating the client from the
        // activity if it is still missing; otherwise it reads the last location at once.
        if (!isAdded()) return;

        if (isGPSEnabled()) {

            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                return;
            }

            if (GPSLocationManager.getInstance().getmFusedLocationClient() == null) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (GPSLocationManager.getInstance().getmFusedLocationClient() == null) {

                            if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }

                            GPSLocationManager.getInstance().getmFusedLocationClient(requireActivity()).getLastLocation()
                                    .addOnSuccessListener(location -> {
                                        // A non-null fix recentres when the map exists and checks
                                        // low-price markers; link data is checked even when there
                                        // is no fix.
                                        if (location != null) {

                                            if (googleMap != null)
                                                initMyLocation(location, animated);

                                            checkLowPriceMarkers(location);
                                        }

                                        checkForBranchData();
                                    });

                        } else {

                            GPSLocationManager.getInstance().getmFusedLocationClient().getLastLocation()
                                    .addOnSuccessListener(location -> {
                                        if (location != null) {

                                            if (googleMap != null)
                                                initMyLocation(location, animated);

                                            checkLowPriceMarkers(location);
                                        }

                                        checkForBranchData();
                                    });

                        }
                    }
                }, 3 * 1000);
            } else {
                GPSLocationManager.getInstance().getmFusedLocationClient().getLastLocation()
                        .addOnSuccessListener(location -> {
                            if (location != null) {

                                if (googleMap != null)
                                    initMyLocation(location, animated);

                                checkLowPriceMarkers(location);
                            }

                            checkForBranchData();
                        });
            }
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix is stored, sent to the city lookup and reported to the server.
        this.location = location;

        geocodeManager.setLocation(location, null, false);

        ApiManager.getInstance().updatePosition(location);

        // Only the first fix after a resume recentres, both directly and through showMyLocation,
        // and checks low-price markers.
        if (initMyLocation) {

            if (googleMap != null)
                initMyLocation(location, false);

            showMyLocation(false);

            checkLowPriceMarkers(location);

            initMyLocation = false;
        }
    }

    public void findMe(boolean animated, @Nullable GoogleMap.CancelableCallback animationCallback) {
        // Needs both permissions, otherwise it asks for them. Updates restart when location is
        // marked unusable or GPS is off, then the camera goes to the last location at street zoom
        // with the caller's callback. A null fix does nothing, and the callback is never called in
        // that case.
        if (ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

            if (!GPSLocationManager.isLocationUsable || !isGPSEnabled())
                GPSLocationManager.getInstance().requestLocationUpdates(requireActivity(), FragmentMain.this);

            GPSLocationManager.getInstance().getmFusedLocationClient(requireActivity()).getLastLocation()
                    .addOnSuccessListener(location -> {
                        if (location != null) {

                            if (googleMap != null)
                                showMyLocationWithCallback(location, animated, animationCallback, ZOOM);

                            checkForBranchData();

                            checkLowPriceMarkers(location);
                        }
                    });

        } else
            Permissions.requestLocationPermissions(requireActivity());
    }

    public void initMyLocation(Location location, boolean animated) {
        // Stores the point and, once the map is ready, moves the camera there at ZOOM on the UI
        // thread, animated only when asked. It is used for device fixes and for order or address
        // points alike.
        this.location = location;

        if (googleMap != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(ZOOM)
                    .build();

            enableMyMapLocation();

            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (animated) {
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), new GoogleMap.CancelableCallback() {
                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                });
        }
    }

    public void showMyLocationWithCallback(Location location, boolean animated, @Nullable GoogleMap.CancelableCallback animationCallback, float zoom) {
        // Like initMyLocation but with the caller's zoom and callback and without turning on the
        // location layer; when not animated the move is immediate and the callback is never
        // called.
        this.location = location;

        if (googleMap != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)
                    .zoom(zoom)
                    .build();

            if (getActivity() != null)
                getActivity().runOnUiThread(() -> {
                    if (animated) {
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), animationCallback);
                    } else googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                });
        }
    }

    private void checkForBranchData() {

        // Turns a pending link destination kept in the shared preferences file into a new order.
        // It needs a stored finish address, a resolved city id, a known location and a geocoded
        // start address.
        if (getActivity() == null) return;

        SharedPreferences prefs = getActivity().getSharedPreferences("Branch", Context.MODE_PRIVATE);
        if (prefs.contains("addressFinish") && GeoCityPathManager.cityId != 0 && location != null && addressText != null) {
            Log.d(TAG, "checkForBranchData: IN IF");
            // Unless the confirmation screen is already open, the singleton gets the current point
            // as start and the stored finish, the default car type and status NONE, is saved, and
            // the matching child fragment is opened; the start marker is drawn a second later.
            if (!(getChildFragmentManager().findFragmentById(R.id.main_contener_order) instanceof FragmentOrderConfirmation)) {
                String addressFinish = prefs.getString("addressFinish", "");
                String latitudeFinish = prefs.getString("latitudeFinish", "");
                String longitudeFinish = prefs.getString("longitudeFinish", "");

                OrderEntity orderEntity = OrderEntity.getInstance();
                orderEntity.setAddressStart(addressText);
                orderEntity.setLatitudeStart(location.getLatitude());
                orderEntity.setLongitudeStart(location.getLongitude());
                orderEntity.setAddressFinish(addressFinish);
                orderEntity.setLatitudeFinish(Double.parseDouble(latitudeFinish));
                orderEntity.setLongitudeFinish(Double.parseDouble(longitudeFinish));
                orderEntity.setCityId(GeoCityPathManager.cityId);
                orderEntity.setCarType(Constants.DEFAULT_CAR_TYPE);
                orderEntity.setStatus(OrderState.NONE.ordinal());
                orderEntity.save();

                mOrderStateStartFragment.startFragmentByOrderState();

                rootView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.rootView.putFromPointOnMap();
                    }
                }, 1000);
            }
            // Cleared whether or not an order was built, so the stored destination is used at most
            // once.
            prefs.edit().clear().apply();
        }
    }

    private void onCameraMoved() {
        if (getContext() == null) return;
        // The pointer is geocoded only when no order is active, the last move was not to a chosen
        // address, and the pointer is visible and enabled.
        boolean userMovedMap = CurrentOrderState == OrderState.NONE && !(mapMovedState == MapMovedState.ADDRESS) &&
                (mBinding.markerPoint.getVisibility() == View.VISIBLE) && pointerEnabled;

        if (userMovedMap) {
            if (mBinding == null) return;

            // The pointer's screen position is projected to map coordinates and saved as the last
            // marker position.
            LatLng latLngLoc = googleMap.getProjection().fromScreenLocation(MapUtil.getMarkerPoint(mBinding.markerPoint, mBinding.contentView));
            final Location location = new Location("GPS");
            location.setLatitude(latLngLoc.latitude);
            location.setLongitude(latLngLoc.longitude);
            PreferencesManager.getInstance().setLastMarkerPosition(new LatLng(latLngLoc.latitude, latLngLoc.longitude));
            // The city lookup runs on a new thread and only while the stored order is empty,
            // discarded or started from a link.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    OrderEntity orderEntity = OrderEntity.getInstance();
                    if (orderEntity.getStatus() == OrderState.NONE.ordinal() || orderEntity.getStatus() == OrderState.DISCARD.ordinal() || orderEntity.getStatus() == OrderState.DISCARD_BY_DRIVER.ordinal() || orderEntity.getStatus() == OrderState.FROM_LINK.ordinal())
                        geocodeManager.setLocation(location, null, false);
                }
            }).start();

            // Order fragments are told a drag started before the street lookup result comes back
            // through onReceiveResult.
            Intent intent = new Intent(TagsOrder.INSTANCE.getSTART_DRAG_DROP_ADDRESS());
            getContext().sendBroadcast(intent);
            loadAddressByLatLon(location);

            if (showFindMeBtn) showFindMeBtn();
            else showFindMeBtn = true;
        } else {
            // A skipped stop re-arms both flags, so a skip caused by ADDRESS or disablePointer
            // lasts exactly one camera stop.
            pointerEnabled = true;
            mapMovedState = MapMovedState.MANUALLY;
        }
    }

    private void loadAddressByLatLon(Location location) {
        // Builds an address whose street is the lookup's primary text and passes it through
        // onReceiveResult, so this path and the geocoding receiver send the same broadcast.
        Flavor.getInstance().getAddressByLatLon(location.getLatitude(), location.getLongitude(), autocompletePrediction -> {
            android.location.Address address = new android.location.Address(Locale.getDefault());
            address.setThoroughfare(autocompletePrediction.getPrimaryText());

            Bundle bundle = new Bundle();
            bundle.putParcelable("com.google.android.gms.location.sample.locationaddress.RESULT_DATA_KEY", address);
            bundle.putParcelable("com.google.android.gms.location.sample.locationaddress.RESULT_LOCATION_DATA_KEY", new LatLng(location.getLatitude(), location.getLongitude()));
            onReceiveResult(0, bundle);
        });
    }

    @Override
    public void foundedGeocode(final int cityId, final Location location, final boolean searchedFromCity) {
        // While no order is active, map moves are broadcast. The refresh extra is true when the
        // found city differs from the manager's current one or is 0: current 5 and found 5 gives
        // false, while found 0 gives true and marks the spot unavailable.
        if (CurrentOrderState == OrderState.NONE) {
            Intent intent = new Intent(ACTION_MAP_MOVED);
            intent.putExtra(EXTRA_SHOULD_REFRESH, geocodeManager.getCityId() != cityId || cityId == 0);
            intent.putExtra(EXTRA_IS_AVAILABLE, cityId != 0);
            intent.putExtra(EXTRA_LOCATION, new LatLng(location.getLatitude(), location.getLongitude()));
            intent.putExtra(EXTRA_CITY_ID, cityId);

            App.getInstance().sendBroadcast(intent);

            // For an unserved spot not already found by city search, the nearest city is fetched,
            // all stored Tariffs are deleted, and the lookup runs again with searchedFromCity
            // true, which stops this request from repeating.
            if (cityId == 0 && !searchedFromCity) {
                ApiManager.getInstance().getNearestCity(location, new ApiCallbacks() {
                    @Override
                    public void geocodesLoaded(GeoCodeEntity geoCodeEntity) {
                        try (Realm realm = Realm.getDefaultInstance()) {
                            realm.executeTransaction(r -> r.delete(Tariffs.class));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        geocodeManager.setLocation(location, geoCodeEntity, true);

                        if (!App.getUserData().isStartupAlertShown()) {
                            App.getUserData().setStartupAlertShown(true);
                        }
                    }
                });
            }
        }
        // Nearby cars are loaded after every city result, whatever the order state.
        getNearestCars(location);
    }

    public void getNearestCars(Location location) {

        // With no location the camera is recentred instead. During an active ride, judged by
        // orderStatus, no cars load, and the current child fragment can also veto the load.
        if (location == null) {
            showMyLocation(true);
        } else if (!(orderStatus == OrderState.SUBMITTED.ordinal() || orderStatus == OrderState.DRIVER_CAME.ordinal() || orderStatus == OrderState.IN_PROCESS.ordinal())) {
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof IFragmentOrder && !((IFragmentOrder) fragment).shouldLoadCarMarkers())
                return;

            ApiManager.getInstance().getNearestCars(location, new ApiCallbacks() {
                @Override
                public void carsLoaded(CarPositions carsEntity) {
                    try {
                        // The whole car list is passed to removeMarkers before each car is added
                        // without the follow flag; all channels are then subscribed in one call
                        // when a manager exists, and errors are only printed.
                        carMarkerManager.removeMarkers(carsEntity.getData());
                        ArrayList<String> subscribtionChannels = new ArrayList<>();

                        for (CarPosition data : carsEntity.getData()) {
                            carMarkerManager.addCarPosition(data, false);
                            subscribtionChannels.add(data.getChannel());
                        }

                        CentrifugeManager centrifugeManager = App.getCentrifugeManager();

                        if (centrifugeManager != null) {

                            centrifugeManager.subscribe(subscribtionChannels);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    private Fragment getCurrentFragment() {
        // Returns null when the fragment is detached.
        if (isAdded()) {
            return getChildFragmentManager().findFragmentById(R.id.main_contener_order);
        }
        return null;
    }

    @Override
    public void messageReceived(String message) {
        // Socket car positions are handled on the UI thread and need the map.
        Activity activity = getActivity();

        if (activity == null) return;

        activity.runOnUiThread(() -> {
            Gson gson = new Gson();

            CarPosition carPosition = gson.fromJson(message, CarPosition.class);

            if (carPosition != null && googleMap != null) {
                // During an active ride, a position from the assigned driver moves that driver's
                // marker and updates the route to the pickup or, while riding, to the finish. Any
                // other car's message clears the driver's markers (or all markers when there is no
                // driver) and unsubscribes that car's channel.
                if (CurrentOrderState == OrderState.SUBMITTED ||
                        CurrentOrderState == OrderState.DRIVER_CAME ||
                        CurrentOrderState == OrderState.IN_PROCESS) {
                    OrderEntity entity = OrderEntity.getInstance();
                    if (entity.getDriverInfo() != null && carPosition.getDriverId() == entity.getDriverInfo().getId()) {
                        carMarkerManager.addCarPosition(carPosition, true);
                        if (entity.getStatus() == OrderState.IN_PROCESS.ordinal()) {
                            mBinding.rootView.updateRouteToFinish(carPosition, entity);
                        } else if (entity.getStatus() == OrderState.SUBMITTED.ordinal() || entity.getStatus() == OrderState.DRIVER_CAME.ordinal()) {
                            mBinding.rootView.updateRouteToDriver(carPosition, entity);
                        }
                    } else {
                        if (entity.getDriverInfo() != null) carMarkerManager.removeMarkers(entity.getDriverInfo().getId());
                        else carMarkerManager.removeMarkers();
                        App.getCentrifugeManager().unsubscribe(carPosition.getChannel());
                    }
                } else {
                    // With no active ride every car position is simply placed on the map.
                    carMarkerManager.addCarPosition(carPosition, false);
                }
            }
        });
    }

    @Override
    public void messageReceivedOrderSystem(String message) {
        Activity activity = getActivity();

        if (activity == null) return;

        activity.runOnUiThread(() -> {
            final OrderEntity entity = OrderEntity.getInstance();
            Gson gson = new Gson();
            OrderEntity newEntity = gson.fromJson(message, OrderEntity.class);

            // A socket order update is applied only to the same nonzero local id: currency,
            // status, driver and order info are copied and the singleton is saved.
            if (entity.getId() != 0 && entity.getId() == newEntity.getId()) {
                entity.setCurrencySymbol(newEntity.getCurrencySymbol());
                entity.setStatus(newEntity.getStatus());
                entity.setDriverInfo(newEntity.getDriverInfo());
                entity.setOrderInfo(newEntity.getOrderInfo());
                entity.save();
            }
        });
    }

    public void drawRoute(LatLng to, List<String> points) {
        // Marks ADDRESS so the camera stop that follows the route drawing does not geocode the
        // pointer.
        mapMovedState = MapMovedState.ADDRESS;
        if (mBinding != null) mBinding.rootView.drawRoute(to, points);
    }

    public void clearRoute() {
        if (mBinding != null) mBinding.rootView.clearRoute();
    }

    public void removeFromPointFromMap() {
        if (mBinding != null)
            mBinding.rootView.removeFromPointOnMap();
    }

    public void removeToPointFromMap() {
        if (mBinding != null)
            mBinding.rootView.removeToPointFromMap();
    }

    public void hidePointer() {
        // Hiding the pointer also stops onCameraMoved from geocoding, since it checks that the
        // pointer is visible.
        if (mBinding != null) {
            if (mBinding.markerPointEstimateText != null)
                mBinding.markerPointEstimateText.setVisibility(View.GONE);
            mBinding.markerPoint.setVisibility(View.GONE);
        }
    }

    public void showPointer() {
        if (mBinding != null) {
            // Makes the pointer visible again, which lets camera stops geocode, while the estimate
            // text stays hidden.
            mBinding.markerPointEstimateText.setVisibility(View.GONE);
            mBinding.markerPoint.setVisibility(View.VISIBLE);
        }
    }

    public void setFromMarker() {
        // Swaps only the pointer icon; pointer visibility and geocoding stay as they were.
        if (mBinding != null)
            mBinding.markerPoint.setImageResource(R.drawable.ic_from_marker);
    }

    public void setToMarker() {
        if (mBinding != null)
            mBinding.markerPoint.setImageResource(R.drawable.ic_to_marker);
    }

    public void disablePointer() {
        // The next camera stop skips geocoding, after which onCameraMoved enables the pointer
        // again.
        pointerEnabled = false;
    }

    public void putToPointOnScreen() {
        // Moves the destination from its map marker to the screen pointer and unlocks gestures;
        // googleMap must already be ready.
        if (mBinding != null) {
            mBinding.rootView.removeToPointFromMap();
            mBinding.rootView.putToPointOnScreen();
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
        }
    }

    public void putFromPointOnScreen() {
        // Marks the destination on the map, draws the start point and unlocks gestures; googleMap
        // must already be ready.
        if (mBinding != null) {
            mBinding.rootView.setToMarkerOnMap();
            mBinding.rootView.putFromPointOnMap();
            googleMap.getUiSettings().setScrollGesturesEnabled(true);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);
        }
    }

    public void refreshMap() {
        // Removes all points, markers and the route, redraws the intermediate and destination
        // points but not the start, and reopens the child fragment for the current status.
        if (mBinding != null) {
            mBinding.rootView.removePointsFromMap();
            mBinding.rootView.resetMarkers();
            mBinding.rootView.clearRoute();
            mBinding.rootView.putInterPointsOnMap();
            mBinding.rootView.putToPointOnMap();
            mOrderStateStartFragment.startFragmentByOrderState();
        }
    }

    public void moveToLowPriceMarker(LowPriceMarkers.LowPriceMarker marker) {
        // Shows the marker's description above the pointer, marks the move ADDRESS and animates
        // there, then asks for the street directly because the following camera stop will not be
        // geocoded.
        if (mTooltip != null) mTooltip.dismiss();
        mTooltip = TooltipUtil.showTooltipAbove(getContext(), (ViewGroup) mBinding.getRoot(), mBinding.markerPoint, marker.getDescription(), null);
        Location newLocation = new Location("address");
        newLocation.setLatitude(marker.getLatitude());
        newLocation.setLongitude(marker.getLongitude());
        mapMovedState = MapMovedState.ADDRESS;
        initMyLocation(newLocation, true);
        loadAddressByLatLon(newLocation);
    }

    private void showTooltipAboveMarker(String tooltip) {
        // Only one tooltip is shown at a time; a new one dismisses the old.
        if (mTooltip != null) mTooltip.dismiss();
        mTooltip = TooltipUtil.showTooltipAbove(requireContext(), (ViewGroup) mBinding.getRoot(), mBinding.markerPoint, tooltip, null);
    }

    public void hideMarkerTooltip() {
        // The tooltip reference is kept after dismissal and is dismissed again before the next one
        // is shown.
        if (mTooltip != null) {
            mTooltip.dismiss(true);
        }
    }

    private void checkLowPriceMarkers(Location location) {
        // Three seconds later, if the fragment is still attached, the nearest low-price marker's
        // distance is read. At 300 or less a tooltip appears, with the distance also choosing the
        // plural form: 120 gives the text for 120.
        if (googleMap == null) return;

        final LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        mBinding.getRoot().postDelayed(() -> {
            if (!isAdded()) return;

            final int distance = LowPriceMarkerManager.getInstance().getNearestMarkerDistance(latLng);

            if (distance <= 300) {
                showTooltipAboveMarker(getString(R.string.low_price_marker_text, getResources().getQuantityString(R.plurals.low_price_marker_distance, distance, distance)));
            }
        }, 3000);
    }

    /**
     * Called when the camera settles after any move, by the user or by code.
     */
    private final GoogleMap.OnCameraIdleListener onCameraIdleListener = new GoogleMap.OnCameraIdleListener() {
        @Override
        public void onCameraIdle() {
            onCameraMoved();
        }
    };

    public void showFindMeBtn() {
        // Makes the find-me button visible in every visible FragmentOrder child; nothing here
        // hides it.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment.isVisible() && fragment instanceof FragmentOrder) {
                FragmentOrder fragmentOrder = ((FragmentOrder) fragment);
                if (fragmentOrder.mBinding != null) {
                    fragmentOrder.mBinding.findMe.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public void setShowFindMeBtn(boolean showFindMeBtn) {
        this.showFindMeBtn = showFindMeBtn;
    }

    public LiveData<RoutesModel.RoutesBean> getRoutesBeanLiveData() {
        // Read-only view of the forwarded route results.
        return routesBeanMutableLiveData;
    }

    /**
     * OrderEntity keeps statuses as these ordinals, from NONE as 0 to FROM_LINK as 9, and socket
     * and server statuses are compared with them, so inserting or reordering constants changes
     * what every stored status means here.
     */
    public enum OrderState {
        NONE,
        WAITING_DRIVER,
        SUBMITTED,
        DRIVER_CAME,
        IN_PROCESS,
        DISCARD,
        SUCCESS,
        TIMEOUT,
        DISCARD_BY_DRIVER,
        FROM_LINK
    }
}
