/*
 * Tests the main map screen after sign-in: the session check, the location permission, the pickup
 * address under the pin, snapping to cheaper points, the drawer and version checks. setUp signs a
 * customer in through Host and keeps its ProfileEntity in me. start sets the device position,
 * launches the app and waits until the order card shows a pickup title. Tests then act on views,
 * on the GoogleMap and on the FragmentOrder reached through MainActivity.fragmentMain. They check
 * the results in Realm and in the test backend's per-customer records, which customer reads by
 * reflection. Every wait goes through until, which polls a condition with a time limit.
 */
package com.dalrevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalrevik.activities.*;
import com.dalrevik.activities.favoritePlaces.FavoritePlacesActivity;
import com.dalrevik.activities.login.WelcomeScreenActivity;
import com.dalrevik.apimodels.PromoCodeData;
import com.dalrevik.fragments.order.FragmentOrder;
import com.dalrevik.managers.*;
import com.dalrevik.models.*;
import com.dalrevik.utils.Permissions;
import com.dalrevik.utils.SystemUtils;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import io.realm.Realm;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class MainScreenJobsTest {
    // Sofiivska Sq: no low-price point within 300 m.
    private static final double LAT = 50.453, LON = 30.5143;
    /**
     * Created for each test and closed after it; its backend field holds the server state the
     * tests inspect.
     */
    private Host host;
    /**
     * The profile from signIn; customer uses its identifier to find this customer's records on the
     * backend.
     */
    private ProfileEntity me;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        me = host.signIn("+380501112233", "Ann");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private MainActivity start(double lat, double lon) throws Exception {
        // The position is set before launch so the first fix the app gets is already this point.
        host.locate(lat, lon);
        host.launch();
        // Until the order card shows the pickup under the pin.
        until(() -> host.activity instanceof MainActivity && order() != null && order().mBinding.itemAddressFrom.placeTitle.length() > 0);
        // Returns the activity in front once the pickup title is filled in.
        return (MainActivity) host.activity;
    }

    /** Waits as a user would, until the screen shows what is expected (at most 15 s). */
    private void until(BooleanSupplier shown) throws Exception {
        // Hands the condition to Host's own polling, with 15000 ms as the upper bound.
        host.until(shown::getAsBoolean, 15000);
    }

    private GoogleMap map() {
        // The map of the main fragment; it is null until the map is ready, so callers that run
        // early check it for null.
        return ((MainActivity) host.activity).fragmentMain.googleMap;
    }

    private List<Marker> markers() {
        // Reads a field named "markers" from the map object by reflection, so it depends on the
        // map object in use keeping such a list.
        return ReflectionHelpers.getField(map(), "markers");
    }

    private FragmentOrder order() {
        // The order card is a child fragment of fragmentMain, held in the main_contener_order
        // container.
        return (FragmentOrder) ((MainActivity) host.activity).fragmentMain.getChildFragmentManager().findFragmentById(R.id.main_contener_order);
    }

    private static boolean near(LatLng a, double lat, double lon, double tolerance) {
        // Compares each axis separately, in degrees; a tolerance of 1e-5 is about a metre of
        // latitude.
        return Math.abs(a.latitude - lat) < tolerance && Math.abs(a.longitude - lon) < tolerance;
    }

    /** A finger drag on the map view that brings the given point under the map's centre. */
    private void drag(double lat, double lon) throws Exception {
        View view = ((MainActivity) host.activity).fragmentMain.getChildFragmentManager().findFragmentById(R.id.map).getView();
        // The target point's current position on screen, in pixels.
        Point to = map().getProjection().toScreenLocation(new LatLng(lat, lon));
        // The finger starts at the view's centre and moves by (centre minus target), which carries
        // the target to the centre. For example, with the centre at (540, 960) and the target at
        // (300, 200), dx = 240 and dy = 760, so the finger ends at (780, 1720).
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f, dx = x - to.x, dy = y - to.y;
        // Every event of one gesture shares the same down time t.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 20 ms apart, each covering another tenth of the way, so the map sees a drag
        // rather than a jump.
        for (int i = 1; i <= 10; i++)
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x + dx * i / 10, y + dy * i / 10, 0));
        // The finger lifts at the end point 220 ms after the down event.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x + dx, y + dy, 0));
        // Leaves time for the camera to settle and for the new address lookup.
        host.waitFor(1500);
    }

    @Test
    public void sessionCheckSendsPushTokenPromoAndDeviceInfo() throws Exception {
        start(LAT, LON);
        JsonObject profile = customer("profile");
        // The token the app sends is whatever FirebaseInstanceId returns in this environment.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, profile.get("mobileToken").getAsString());
        assertEquals("android", customer("device").get("platform").getAsString());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(token, realm.where(ProfileEntity.class).findFirst().getMobileToken());
            // The promo code in the server's profile must also be the one stored in Realm.
            assertEquals(profile.get("promoCode").getAsString(), realm.where(PromoCodeData.class).findFirst().getCode());
        }
        // The drawer header shows the name given to signIn.
        assertTrue(drawer().contains("Ann"));
    }

    @Test
    public void anExpiredSessionGoesBackToTheWelcomeScreen() throws Exception {
        // Replaces the token before launch; the test expects the session check to reject it, clear
        // the token and the Realm profile, and show the welcome screen.
        SystemUtils.setToken("expired");
        host.launch();
        until(() -> host.activity instanceof WelcomeScreenActivity);
        assertNull(SystemUtils.getToken());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, realm.where(ProfileEntity.class).findAll().size());
        }
    }

    @Test
    public void permissionPositionCityCarsAndFindMe() throws Exception {
        host.launch();
        // Waits for the permission request, which the main activity makes only after it starts.
        until(() -> host.activity instanceof MainActivity && shadowOf(host.activity).getLastRequestedPermission() != null);
        MainActivity main = (MainActivity) host.activity;
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Permissions.REQUEST_CODE_ASK_PERMISSIONS_LOCATION, asked.requestCode);
        // Sets the position before granting, so the first fix after the grant is LAT/LON.
        host.locate(LAT, LON);
        // Calls the result callback directly, as the system would after the permission dialog.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        until(() -> near(map().getCameraPosition().target, LAT, LON, 1e-5));
        // Moves about 111 m north; the app must then report the new latitude to the server.
        host.locate(LAT + 0.001, LON);
        host.waitFor(1000);
        assertEquals(LAT + 0.001, customer("device").get("latitude").getAsDouble(), 1e-9);
        try (Realm realm = Realm.getDefaultInstance()) {
            // For this point, both the geocode result and the support entry stored in Realm belong
            // to city 1.
            assertEquals(1, realm.where(GeoCodeEntity.class).findFirst().getCityId().intValue());
            assertEquals(1, realm.where(SupportEntity.class).findFirst().getCityId());
        }
        // Every driver in the backend's list must have a map marker at exactly its position.
        for (Object driver : ReflectionHelpers.<List<Object>>getField(host.backend, "drivers")) {
            double lat = ReflectionHelpers.getField(driver, "lat"), lon = ReflectionHelpers.getField(driver, "lon");
            assertTrue(markers().stream().anyMatch(m -> near(m.getPosition(), lat, lon, 1e-9)));
        }
        // Dragging away from the device position is what makes the find-me button appear.
        drag(50.4652, 30.5155);
        View findMe = order().mBinding.findMe;
        assertEquals(View.VISIBLE, findMe.getVisibility());
        findMe.performClick();
        host.waitFor(1000);
        // Find-me returns the camera to the latest fix, not to the first one.
        assertTrue(near(map().getCameraPosition().target, LAT + 0.001, LON, 1e-5));
        // The button is hidden again, as INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, findMe.getVisibility());
    }

    @Test
    public void deniedLocationOffersTheSettings() throws Exception {
        host.launch();
        until(() -> host.activity instanceof MainActivity && shadowOf(host.activity).getLastRequestedPermission() != null);
        MainActivity main = (MainActivity) host.activity;
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        host.waitFor(500);
        // A denied request shows a snackbar with the location error text.
        assertTrue(Host.texts(main.getWindow().getDecorView()).contains(main.getString(R.string.permission_location_error)));
        // The snackbar's action opens this app's details page in the system settings.
        main.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void draggingTheMapSetsThePickupAndReloadsTariffs() throws Exception {
        start(LAT, LON);
        assertEquals("Sofiivska Sq, 1", order().mBinding.itemAddressFrom.placeTitle.getText().toString());
        // Latest creation time among the stored tariffs before the drag.
        long loaded = tariffsLoadedAt();
        drag(50.4652, 30.5155);
        assertEquals("Kontraktova Sq, 4", order().mBinding.itemAddressFrom.placeTitle.getText().toString());
        // A newer creation time shows the tariffs were fetched again for the new pickup.
        assertTrue(tariffsLoadedAt() > loaded);
    }

    @Test
    public void thePinSnapsToACheaperPointAndItsIdGoesWithTheOrder() throws Exception {
        // A device position close to a low-price point.
        host.locate(50.4501, 30.5234);
        host.launch();
        // The camera must settle on 50.4497, 30.525, not on the device position, which is the snap
        // to the cheaper point.
        until(() -> host.activity instanceof MainActivity && map() != null && near(map().getCameraPosition().target, 50.4497, 30.525, 1e-6));
        // Another low-price point is drawn as a marker as well.
        assertTrue(markers().stream().anyMatch(m -> near(m.getPosition(), 50.4412, 30.489, 1e-9)));
        assertTrue(Host.texts(host.activity.getWindow().getDecorView()).contains("Maidan pick-up point: 10% cheaper"));
        // Before going on, waits until the city is known and the pickup address is set at the
        // snapped point.
        until(() -> GeoCityPathManager.cityId != 0 && !order().mAddressStart.getTitle().isEmpty()
                && Math.abs(order().mAddressStart.getLatitude() - 50.4497) < 1e-6);
        // Tapping the destination field records the snapped point's id in the shared OrderEntity.
        order().mBinding.itemAddressTo.performClick();
        assertEquals(Integer.valueOf(2), OrderEntity.getInstance().getLowPriceMarkerId());
    }

    @Test
    public void drawerOpensItsScreensShowsVersionAndDriverApp() throws Exception {
        MainActivity main = start(LAT, LON);
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // These three items are hidden for this customer; the coupons item appears only after a
        // purchase, as the coupon test in the money tests shows.
        assertFalse(menu.findItem(R.id.nav_investor).isVisible());
        assertFalse(menu.findItem(R.id.nav_share_coins).isVisible());
        assertFalse(menu.findItem(R.id.nav_coupons).isVisible());
        // Pairs of menu item id and the activity that item must start.
        Object[][] screens = {{R.id.nav_profile, ProfileActivity.class}, {R.id.nav_payment, PaymentActivity.class},
                {R.id.nav_balance, BalanceActivity.class}, {R.id.nav_favorites, FavoritePlacesActivity.class},
                {R.id.nav_history, OrdersHistoryActivity.class}, {R.id.promo, PromoCodesActivity.class},
                {R.id.nav_support, SupportServiceActivity.class}};
        for (Object[] screen : screens) {
            // Runs the item's action as a tap would; getNextStartedActivity then takes that
            // intent, so each pass sees only its own.
            menu.performIdentifierAction((Integer) screen[0], 0);
            assertEquals(((Class<?>) screen[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        assertTrue(drawer().contains("Version 1"));
        main.findViewById(R.id.footerView).performClick();
        // The footer opens the driver app's store link given by the driver_app_market string.
        assertEquals(main.getString(R.string.driver_app_market), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void versionCheckAndUpdateBanner() throws Exception {
        start(LAT, LON);
        // The first start, at the current version, shows no dialog and no update banner.
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, order().mBinding.updateApp.getVisibility());
        // Makes the backend report a forced update, which a new start of the main screen then
        // checks.
        host.backend.setForcedUpdate(true);
        host.start(new Intent(host.activity, MainActivity.class));
        host.waitFor(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains(host.activity.getString(R.string.alert_must_update)));
        // A forced-update dialog cannot be cancelled, and Close leaves it open.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.close).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.ok).performClick();
        // OK opens the store page of this package.
        assertEquals("market://details?id=com.dalrevik", shadowOf(host.activity).getNextStartedActivity().getDataString());

        // A newer version that is not forced is offered once; after Cancel, coming back offers nothing.
        host.backend.setForcedUpdate(false);
        // Host.page calls the latest-version page with code 2 directly, before the screen resumes
        // and checks again.
        Host.page("control/latest-version?code=2", null, null);
        // Pausing and resuming triggers the version check again.
        host.controller(host.activity).pause().resume();
        host.waitFor(1000);
        Dialog optional = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(optional.getWindow().getDecorView()).contains(host.activity.getString(R.string.alert_newer_version)));
        optional.findViewById(R.id.close).performClick();
        // For an optional update, Close dismisses the dialog.
        assertFalse(optional.isShowing());
        host.controller(host.activity).pause().resume();
        host.waitFor(1000);
        // The same dialog instance after a second resume means no new dialog was shown.
        assertSame(optional, ShadowDialog.getLatestDialog());
    }

    @Test
    public void customerStatisticsAreSent() throws Exception {
        start(LAT, LON);
        JsonObject stat = customer("device");
        // The device statistics record the state as active and hold the device's position.
        assertEquals("active", stat.get("state").getAsString());
        assertEquals(LAT, stat.get("locationLatitude").getAsDouble(), 1e-9);
    }

    @Test
    public void locationTurnedOnLaterFindsMe() throws Exception {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // With both providers off, the app has no fix at the start.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        MainActivity main = start(LAT, LON);
        // The camera is not within about 100 m of the device, so the map did not find it.
        assertFalse(near(map().getCameraPosition().target, LAT, LON, 1e-3));
        // The app asks for location to be turned on through a resolution request with its own
        // request code.
        ShadowActivity.IntentSenderRequest settings = shadowOf(main).getLastIntentSenderRequest();
        assertEquals(GPSLocationManager.LOCATION_REQUEST_CODE, settings.requestCode);
        // Once GPS is on again, the map must move to the device without any user action.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        host.waitFor(1000);
        assertTrue(near(map().getCameraPosition().target, LAT, LON, 1e-5));
    }

    /** The user opens the drawer and reads it. */
    private List<String> drawer() throws Exception {
        ((DrawerLayout) host.activity.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Short wait for the drawer's content to settle before its texts are read.
        host.waitFor(100);
        return Host.texts(host.activity.findViewById(R.id.drawer_layout));
    }

    private long tariffsLoadedAt() {
        try (Realm realm = Realm.getDefaultInstance()) {
            // Latest creation time among the stored Tariffs rows, or 0 when there are none.
            return realm.where(Tariffs.class).findAll().stream().mapToLong(Tariffs::getCreated).max().orElse(0);
        }
    }

    /** What the server keeps of the customer: the profile and the device (info, statistics, position). */
    private JsonObject customer(String part) {
        // The backend's customers map is keyed by customer identifier; part names a field of the
        // record, such as "profile" or "device".
        Map<Integer, Object> customers = ReflectionHelpers.getField(host.backend, "customers");
        return ReflectionHelpers.getField(customers.get(me.getIdentifier()), part);
    }
}
