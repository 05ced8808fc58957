/*
 * Shows the current order on a Google map: start, intermediate and finish markers, a decoded route
 * line drawn by MapAnimator, and an on-screen pin overlay reached through the enclosing data
 * binding. Order data is read from the OrderEntity singleton each time. setGoogleMap must be
 * called, and the view attached, before the map and overlay methods run. The two update methods
 * fetch routes through ApiManager, cache the result, and redraw it on later car positions. They
 * share one in-flight flag, so only one of them has a route request pending at a time.
 */
package com.dalrevik.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalrevik.R;
import com.dalrevik.animation.MapAnimator;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.CarPosition;
import com.dalrevik.databinding.FragmentMainBinding;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.RoutesModel;
import com.dalrevik.utils.RouteUpdateManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.PolyUtil;

import java.util.ArrayList;
import java.util.List;

public class MainViewContainer extends LinearLayout {
    private static final String TAG = "MainViewContainer";

    private GoogleMap googleMap;
    /**
     * Found from the enclosing data binding when the view is attached, so it is null before
     * onAttachedToWindow; only setToMarkerOnMap checks for that.
     */
    private FragmentMainBinding mBinding;
    private Marker addressStartMarker;
    private Marker addressFinishMarker;
    private List<Marker> addressInterMarkers;
    private Context context;
    /**
     * Cached point lists for the route to the pickup and the route to the finish. Null means the
     * next update call should request a fresh route.
     */
    private List<LatLng> mRouteToDriverPoints;
    private List<LatLng> mRouteToFinishPoints;
    private CountDownTimer countDownTimer;
    /**
     * Receives the first route of each successful driver-route response. postValue hands the value
     * to observers on the main thread, whatever thread the API callback runs on.
     */
    private MutableLiveData<RoutesModel.RoutesBean> routesModelMutableLiveData = new MutableLiveData<>();
    /**
     * Set when either update method starts a request and cleared in both callbacks. While it is
     * set, neither method starts another request.
     */
    private boolean routeBeingUpdated;

    public MainViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        addressInterMarkers = new ArrayList<>();
    }

    /**
     * Every marker, camera and route method dereferences this map, so set it before calling them.
     */
    public void setGoogleMap(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mBinding = (FragmentMainBinding) DataBindingUtil.findBinding(this);
    }


    public void closeOrder(){
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    public void cancelCountDownTimer(){
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }



    /**
     * Removes any previous start marker before adding the new one, so at most one start marker is
     * held. A missing start point or map is caught and only printed.
     */
    public void putFromPointOnMap(){

        OrderEntity orderEntity = OrderEntity.getInstance();

        if (addressStartMarker!=null) {
            addressStartMarker.remove();
            addressStartMarker = null;
        }
        try {
            LatLng latLng = orderEntity.getStartPoint();

            // All three marker kinds use zIndex 3 so they draw above the animated route line.
            addressStartMarker = googleMap.addMarker(new MarkerOptions()
                    .zIndex(3.0f)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_from_marker)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeFromPointOnMap(){
        try{
            addressStartMarker.remove();
        }catch (Exception e){
            Log.e(TAG, "removeFromPointOnMap: ", e);
        }
    }

    public void setToMarkerOnMap() {
        if (mBinding != null) {
            mBinding.markerPoint.setImageResource(R.drawable.ic_to_marker);
        }
    }

    /**
     * Centers the camera for choosing the destination, then swaps the overlay pin to the finish
     * icon and moves it according to the number of waypoints.
     */
    public void putToPointOnScreen(){

        OrderEntity orderEntity = OrderEntity.getInstance();

        try {
            LatLng latLng = orderEntity.getStartPoint();
            LatLng startPoint;
            CameraPosition cameraPosition;
            // Offset in degrees of longitude, shrinking as zoom grows. Zoom 12 or below, or above
            // 20, keeps 0.005. At zoom 15 it is 0.0015, so a start at longitude 30.0 gives a
            // camera target at 30.0015.
            double positionOffset = 0.005;
            float currentZoom = googleMap.getCameraPosition().zoom;

            if (currentZoom > 12 && currentZoom <= 14) {
                positionOffset = 0.003;
            }else if (currentZoom > 14 && currentZoom <= 16) {
                positionOffset = 0.0015;
            }else if (currentZoom > 16 && currentZoom <= 18) {
                positionOffset = 0.0003;
            }else if (currentZoom > 18 && currentZoom <= 20) {
                positionOffset = 0.00015;
            }

            // With no finish address the camera sits just east of the start point. Otherwise it
            // centers on the finish point.
            if (orderEntity.getAddressFinish() == null || orderEntity.getAddressFinish().equals("")) {
                startPoint = new LatLng(latLng.latitude, latLng.longitude + positionOffset);
            } else {
                startPoint = orderEntity.getFinishPoint();
            }



            cameraPosition =
                    new CameraPosition.Builder()
                            .target(startPoint)
                            .zoom(currentZoom)
                            .build();

            // Clears any padding left by drawRoute so the target lands in the true center of the
            // map.
            googleMap.setPadding(0, 0, 0, 0);
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            mBinding.markerPointEstimateText.setVisibility(View.GONE);
            mBinding.markerPoint.setVisibility(View.VISIBLE);
            mBinding.markerPoint.setImageResource(R.drawable.ic_to_marker);

            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mBinding.markerPointContainer.getLayoutParams();
            float size = getResources().getDimension(R.dimen.marker_on_screen_top_margin);
            int bottomMargin = Math.round(size);
            // Two waypoints give -81 dp and more than two give -141 dp. Zero or one waypoint keeps
            // the dimension resource value.
            if (orderEntity.getWaypoints().size() == 2){
                bottomMargin = dpToPix(-81);
            }
            else if (orderEntity.getWaypoints().size() > 2){
                bottomMargin = dpToPix(-141);
            }

            // The computed value is passed as the top margin. The left, right and bottom margins
            // are kept as they were.
            layoutParams.setMargins(
                    layoutParams.leftMargin,
                    bottomMargin,
                    layoutParams.rightMargin,
                    layoutParams.bottomMargin);
            mBinding.markerPointContainer.setLayoutParams(layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the overlay pin with the start icon again and removes the map markers. The removals
     * share one try, so an exception at any step skips the ones after it.
     */
    public void removePointsFromMap() {

        mBinding.markerPoint.setVisibility(View.VISIBLE);
        mBinding.markerPointEstimateText.setVisibility(View.VISIBLE);
        mBinding.markerPoint.setImageResource(R.drawable.ic_from_marker);

        try {
            addressStartMarker.remove();
            addressStartMarker = null;
            removeInterPointsFromMap();
            addressFinishMarker.remove();
            addressFinishMarker = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putToPointOnMap(){

        OrderEntity orderEntity = OrderEntity.getInstance();

        // Clears the old finish marker first so repeated calls never leave two.
        removeToPointFromMap();
        try
        {
            LatLng latLng = orderEntity.getFinishPoint();

            addressFinishMarker = googleMap.addMarker(new MarkerOptions()
                    .zIndex(3.0f)
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_to_marker)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void removeToPointFromMap(){
        try {
            addressFinishMarker.remove();
            addressFinishMarker = null;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void putInterPointsOnMap(){
        OrderEntity orderEntity = OrderEntity.getInstance();

        // Clearing first keeps repeated calls from stacking duplicate intermediate markers.
        removeInterPointsFromMap();

        try {
            for (LatLng latLng : orderEntity.getWaypointsLatLng()) {
                Log.d(TAG, "putInterPointsOnMap: ");

                // The icon is rendered again for each waypoint, one bitmap per marker.
                BitmapDescriptor iconMarker = getMarkerIconFromDrawable(ContextCompat.getDrawable(context, R.drawable.ic_middle_point));

                addressInterMarkers.add(googleMap.addMarker(new MarkerOptions()
                        .zIndex(3.0f)
                        .position(latLng)
                        .icon(iconMarker)));
            }
        } catch (Exception e) {
            Log.e(TAG, "putInterPointsOnMap: ", e);
        }
    }

    public void removeInterPointsFromMap(){
        try {
            for (Marker marker : addressInterMarkers) {
                marker.remove();
            }
            // A new empty list replaces the old one once every marker is removed from the map.
            addressInterMarkers = new ArrayList<>();
        }
        catch (Exception e){
            Log.e(TAG, "removeInterPointsFromMap: ",e );
        }
    }

    /**
     * Draws the drawable at its intrinsic width and height into an ARGB_8888 bitmap, so any
     * Drawable type can be used as a marker icon.
     */
    private BitmapDescriptor getMarkerIconFromDrawable(Drawable drawable) {
        Canvas canvas = new Canvas();
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Clears the route and the intermediate and finish markers. The start marker is left in place.
     */
    public void resetMarkers(){
        clearRoute();
        removeInterPointsFromMap();
        removeToPointFromMap();
        OrderEntity orderEntity = OrderEntity.getInstance();
        if (orderEntity.getAddressFinish() != null) {
            mBinding.markerPoint.setVisibility(View.VISIBLE);
            LatLng coordinate = orderEntity.getAddressStartCoordinates();
            // The camera moves only when both latitude and longitude are nonzero. A point on the
            // equator or the prime meridian is treated the same as an unset one.
            if (coordinate.latitude != 0 && coordinate.longitude != 0) {
                googleMap.animateCamera(CameraUpdateFactory.newLatLng(coordinate));
            }
        }
        mRouteToDriverPoints = null;
        mRouteToFinishPoints = null;
    }

    public void clearRoute(){
        MapAnimator.getInstance().removeRoute();
        mRouteToDriverPoints = null;
        mRouteToFinishPoints = null;
    }

    /**
     * With encoded polylines, decodes them, fits the camera, places all markers and animates the
     * line. With null or empty points, it only pans to the given coordinate and drops the
     * intermediate and finish markers.
     */
    public void drawRoute(LatLng coordinate, List<String>points){
       clearRoute();

        if(points != null && points.size() > 0) {

            List<LatLng> decodedPoints = new ArrayList<>();

            // Each string is decoded with the encoded polyline algorithm, and the segments are
            // joined in list order into one path.
            for (String point : points) {
                decodedPoints.addAll(PolyUtil.decode(point));
            }

            // Bounds need at least two points. With a single decoded point the camera stays put,
            // but markers and the animation still run.
            if(decodedPoints.size() > 1) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng latlng : decodedPoints) {
                    builder.include(latlng);
                }
                LatLngBounds bounds = builder.build();
                // The context must be an Activity to read the screen metrics. The cast is outside
                // any try.
                DisplayMetrics metrics = new DisplayMetrics();
                ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // The padding is 15% of the screen width, for example 162 px on a screen 1080 px
                // wide.
                int padding = (int) (metrics.widthPixels * 0.15f);

                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, metrics.widthPixels, metrics.heightPixels, padding);


                Resources resources = getResources();
                float top = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        50,
                        resources.getDisplayMetrics()
                );

                float end = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        250,
                        resources.getDisplayMetrics()
                );
                // The map padding of 50 dp at the top and 250 dp at the bottom is set before the
                // camera animates. That lets the fitted bounds avoid the overlays.
                googleMap.setPadding(0, (int) top, 0, (int) end);
                googleMap.animateCamera(cu);
            }

            mBinding.markerPoint.setVisibility(View.GONE);

            // The fixed overlay pin is hidden above, so real map markers mark the start, the
            // waypoints and the finish.
            putFromPointOnMap();
            putInterPointsOnMap();
            putToPointOnMap();

            MapAnimator.getInstance().animateRoute(googleMap, decodedPoints);
        } else {
            CameraUpdate cu = CameraUpdateFactory.newLatLng(coordinate);
            googleMap.animateCamera(cu);
            removeInterPointsFromMap();
            removeToPointFromMap();
        }
    }

    public LiveData<RoutesModel.RoutesBean> getRoutesModelMutableLiveData() {
        return routesModelMutableLiveData;
    }

    /**
     * Keeps the route from the car to the pickup point current. It fetches a route once, then on
     * each new car position either redraws the cached points or drops them so the next call
     * fetches again.
     */
    public void updateRouteToDriver(CarPosition carPosition, OrderEntity orderEntity){

        try{
            LatLng startPoint = orderEntity.getStartPoint();
            // When no route is cached but a request is already in flight, the call does nothing.
            if(mRouteToDriverPoints == null && !routeBeingUpdated){

                List<LatLng> latLngList = new ArrayList<>();
                // The waypoint order is car, then the finish of the driver's current order if
                // there is one, then the pickup. This routes a busy driver through their present
                // drop-off first.
                latLngList.add(carPosition.getLatLng());
                if (orderEntity.getDriverInfo().getCurrentOrder() != null){
                    LatLng latLng = new LatLng(orderEntity.getDriverInfo().getCurrentOrder().getLatitudeFinish(),
                            orderEntity.getDriverInfo().getCurrentOrder().getLongitudeFinish());
                    latLngList.add(latLng);
                }
                latLngList.add(new LatLng(startPoint.latitude, startPoint.longitude));

                // The flag is set before the request, so calls arriving before the callback do not
                // start a second one.
                routeBeingUpdated = true;
                ApiManager.getInstance().getRoute(latLngList, new ApiCallbacks() {
                    @Override
                    public void onRouteSuccess(RoutesModel routesModel) {
                        routeBeingUpdated = false;
                        // An empty route list clears the flag and leaves the cache null, so the
                        // next call requests again.
                        if(routesModel.getRoutes().isEmpty())
                            return;
                        RoutesModel.RoutesBean route = (RoutesModel.RoutesBean) routesModel.getRoutes().get(0);
                        Log.d(TAG, "onRouteSuccess: " + route);
                        mRouteToDriverPoints = route.getPoints();
                        routesModelMutableLiveData.postValue(route);
                        MapAnimator.getInstance().animateRoute(googleMap, mRouteToDriverPoints);
                        MapAnimator.getInstance().setRouteDuration((int)route.getDuration());
                    }

                    @Override
                    public void onRouteFailed() {
                        routeBeingUpdated = false;
                    }
                });
            } else if(mRouteToDriverPoints != null) {
                // A true result from RouteUpdateManager drops the cache, and the next call fetches
                // a new route. A false result redraws the cached points.
                if(RouteUpdateManager.update(mRouteToDriverPoints, carPosition.getLatLng())) {
                    Log.d(TAG, "updateRouteToDriver: " );

                    mRouteToDriverPoints = null;
                } else {
                    Log.d(TAG, "MainViewContainer: " + mRouteToDriverPoints.size());
                    MapAnimator.getInstance().animateRoute(googleMap, mRouteToDriverPoints);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Same flow as updateRouteToDriver, but toward the finish point. The result is not posted to
     * the LiveData, and no route duration is set.
     */
    public void updateRouteToFinish(CarPosition carPosition, OrderEntity orderEntity){

        try{
            // Orders with an empty finish address have no route to draw.
            if (orderEntity.getAddressFinish().equals("")){
                return;
            }
            if(mRouteToFinishPoints == null && !routeBeingUpdated){
                LatLng finishPoint = orderEntity.getFinishPoint();

                List<LatLng> latLngList = new ArrayList<>();
                latLngList.add(carPosition.getLatLng());
                if (orderEntity.getDriverInfo().getCurrentOrder() != null){
                    LatLng latLng = new LatLng(orderEntity.getDriverInfo().getCurrentOrder().getLatitudeFinish(),
                            orderEntity.getDriverInfo().getCurrentOrder().getLongitudeFinish());
                    latLngList.add(latLng);
                }
                latLngList.add(new LatLng(finishPoint.latitude, finishPoint.longitude));

                routeBeingUpdated = true;
                ApiManager.getInstance().getRoute(latLngList, new ApiCallbacks() {
                    @Override
                    public void onRouteSuccess(RoutesModel routesModel) {
                        routeBeingUpdated = false;
                        if(routesModel.getRoutes().isEmpty())
                            return;
                        RoutesModel.RoutesBean route = (RoutesModel.RoutesBean) routesModel.getRoutes().get(0);
                        mRouteToFinishPoints = route.getPoints();
                        MapAnimator.getInstance().animateRoute(googleMap, mRouteToFinishPoints);
                    }

                    @Override
                    public void onRouteFailed() {
                        routeBeingUpdated = false;
                    }
                });
            } else if(mRouteToFinishPoints != null) {
                if(RouteUpdateManager.update(mRouteToFinishPoints, carPosition.getLatLng())) {
                    mRouteToFinishPoints = null;
                } else {
                    MapAnimator.getInstance().animateRoute(googleMap, mRouteToFinishPoints);
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Rounds the dp value to whole pixels. For example, -81 dp at density 2.0 gives -162 px.
     */
    private int dpToPix(int dp){
        Resources r = getResources();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()));
    }

}
