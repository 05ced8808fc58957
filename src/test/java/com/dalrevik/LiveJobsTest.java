/*
 * Robolectric tests of how the app reacts to outside events: push messages, a new push token, live
 * channel updates, view links, a repeated past order and referral data. Each HTTP call the app
 * makes is seen through the okhttp3 logger, whose records collect in http so tests can assert on
 * exact request lines. push hands an intent to a freshly built FCMListener and blocks until the
 * threads it spawned finish. until polls a condition for up to 15 s, letting the main looper run
 * between polls. When a screen is open, idle does this through Host.waitFor, so screens the app
 * starts are followed too. Each test builds a new Host, attaches the log handler, and removes it
 * before closing the Host.
 */
package com.dalrevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.dalrevik.activities.MainActivity;
import com.dalrevik.activities.OrdersHistoryCheckActivity;
import com.dalrevik.activities.login.WelcomeScreenActivity;
import com.dalrevik.apimodels.OrderHistory;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.fragments.order.*;
import com.dalrevik.managers.GeoCityPathManager;
import com.dalrevik.models.*;
import com.dalrevik.services.FCMListener;
import com.google.gson.*;

import io.realm.Realm;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.*;
import java.util.logging.*;

/** Pushes, the push token, the live channel, order links and referral data. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A copy-on-write list, because the handler adds lines from the app's HTTP threads while the
     * test thread reads and streams them.
     */
    private final List<String> http = new CopyOnWriteArrayList<>();
    /**
     * Held in a field because java.util.logging keeps loggers only weakly; a collected logger
     * would lose the handler.
     */
    private final Logger okhttp = Logger.getLogger("okhttp3"); // the app logs each HTTP call it makes
    private final Handler calls = new Handler() {
        @Override public void publish(LogRecord r) { http.add(r.getMessage()); }
        @Override public void flush() { }
        @Override public void close() { }
    };
    private Host host;
    private ProfileEntity me;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Attached after the Host is built; tearDown detaches it so a later test's requests never
        // reach this list.
        okhttp.addHandler(calls);
    }

    @After
    public void tearDown() {
        okhttp.removeHandler(calls);
        host.close();
    }

    @Test
    public void pushesReportDeliveryNotifyAndSwitchTheScreen() throws Exception {
        int id = launchWithOrder();
        // Arguments pair up as extra key then value; here a notification with id 5.
        push("notificationId", "5", "category", "Info", "title", "Rides are 20% off tonight");
        // The app must report delivery of notification 5 with the language en, seen as this exact
        // logged request line.
        until(() -> http.contains("--> GET http://localhost:18080/api/notification/delivered?id=5&language=en"));
        assertEquals("Rides are 20% off tonight", notification().extras.getString(Notification.EXTRA_TEXT));

        // The order JSON that advance returns becomes the push body, so the push carries the
        // backend's own next state.
        JsonObject order = host.backend.advance(id, false);
        push("body", order.toString());
        until(() -> app.getString(R.string.notification_submitted, "Taras", "AA1234BB")
                .equals(notification().extras.getString(Notification.EXTRA_TEXT)));
        until(() -> orderScreen() instanceof FragmentRide);

        // The status travels as the ordinal of FragmentMain.OrderState, so the same order is
        // resent with DISCARD's ordinal.
        order.addProperty("status", FragmentMain.OrderState.DISCARD.ordinal());
        push("body", order.toString());
        until(() -> orderScreen() instanceof FragmentOrderConfirmation);
        assertEquals(app.getString(R.string.notification_discard), notification().extras.getString(Notification.EXTRA_TITLE));
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(app.getString(R.string.discard_trip)));
        assertEquals(FragmentMain.OrderState.DISCARD.ordinal(), OrderEntity.getInstance().getStatus());
    }

    @Test // Only the current order is updated; a courier's arrival has its own wording.
    public void pushesForOtherOrdersAreDroppedAndCourierArrivalIsWorded() throws Exception {
        // A stored order 41 waiting in SUBMITTED; a push about order 42 must neither notify nor
        // change it.
        OrderEntity stored = new OrderEntity();
        stored.setId(41);
        stored.setStatus(FragmentMain.OrderState.SUBMITTED.ordinal());
        stored.save();
        push("body", "{\"id\":42,\"status\":5}");
        assertNull(notification());
        assertEquals(FragmentMain.OrderState.SUBMITTED.ordinal(), OrderEntity.getInstance().getStatus());

        // The same status sent for a comfortCargo order must use the courier wording, and the
        // stored status must end as DRIVER_CAME's ordinal.
        push("body", "{\"id\":41,\"status\":3,\"carType\":\"comfortCargo\"}");
        assertEquals(app.getString(R.string.notification_courier_came), notification().extras.getString(Notification.EXTRA_TEXT));
        assertEquals(FragmentMain.OrderState.DRIVER_CAME.ordinal(), OrderEntity.getInstance().getStatus());
    }

    @Test
    public void aNewPushTokenIsSentOnlyWhenAProfileExists() throws Exception {
        // The service is created directly, before any profile exists, so the first token must not
        // cause an api/customer/update request.
        FCMListener service = Robolectric.buildService(FCMListener.class).create().get();
        service.onNewToken("token-1");
        idle(500);
        assertTrue(http.stream().noneMatch(line -> line.contains("api/customer/update")));

        me = host.signIn("+380501112233", "Ann");
        service.onNewToken("token-2");
        // The new token must reach both the backend profile and the profile the app keeps in
        // Realm.
        until(() -> "token-2".equals(call("api/customer/me", null).getAsJsonObject("data").get("mobileToken").getAsString()));
        until(() -> {
            try (Realm realm = Realm.getDefaultInstance()) {
                return "token-2".equals(realm.where(ProfileEntity.class).findFirst().getMobileToken());
            }
        });
    }

    @Test
    public void liveChannelChangesTheOrderAndMovesTheDriver() throws Exception {
        int id = launchWithOrder();
        // Waits until the app holds a stream on the customer's orders channel, so the backend's
        // change below is not published before anyone listens.
        until(() -> host.streams("orders_" + me.getIdentifier()) > 0);
        host.backend.advance(id, false);
        until(() -> orderScreen() instanceof FragmentRide);
        assertTrue(screen().containsAll(List.of("Taras", "Skoda Octavia", "AA1234BB")));
        // Republishes the car's position up to five times, 1.5 s apart, and stops once the marker
        // is there; the assert after the loop fails if none took effect.
        for (int i = 0; i < 5 && !Host.markerAt(main().googleMap, 50.4510, 30.5220); i++) {
            host.backend.publish("car_1", "{\"driverId\":1,\"latitude\":50.451,\"longitude\":30.522,\"bearing\":0,\"channel\":\"car_1\"}");
            idle(1500);
        }
        assertTrue(Host.markerAt(main().googleMap, 50.4510, 30.5220));
    }

    @Test
    public void aLinkOpensConfirmationAndTheOrderCarriesItsId() throws Exception {
        me = host.signIn("+380501112233", "Ann");
        host.locate(50.4501, 30.5234);
        // The link carries pickup, destination, their labels and an oid of 77 that the placed
        // order must keep.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "https://links.localhost/ride?from=50.4501,30.5234&from_str=Maidan&to=50.4412,30.489&to_str=Station&oid=77"));
        // Host.start loads the activity class by the component's name, so the link is resolved to
        // the activity the manifest's filter matches.
        link.setComponent(app.getPackageManager().resolveActivity(link, 0).activityInfo.getComponentName()); // the manifest's filter
        host.start(link);
        until(() -> orderScreen() instanceof FragmentOrderConfirmation && screen().containsAll(List.of("Maidan", "Station")));

        // Confirming places the order; the backend's active order must then hold oid 77 and the
        // link's destination.
        host.activity.findViewById(R.id.next_btn).performClick();
        until(() -> orderScreen() instanceof FragmentOrderSearchingDriver);
        JsonObject order = call("v2/order/active/customer", null).getAsJsonObject("data");
        assertEquals(77, order.get("oid").getAsInt());
        assertEquals("Station", order.get("addressFinish").getAsString());
    }

    @Test // Repeating a past order from its receipt.
    public void repeatingAPastOrderOpensConfirmationWithItsStops() throws Exception {
        Activity main = launch();
        // A past order with one stop, built as the history list would give it and passed to the
        // receipt as the order extra.
        OrderHistory past = new Gson().fromJson("{\"paymentMethod\":\"cash\",\"addressStart\":\"Maidan\",\"latitudeStart\":50.4501,\"longitudeStart\":30.5234,"
                + "\"addressFinish\":\"Station\",\"latitudeFinish\":50.4412,\"longitudeFinish\":30.489,"
                + "\"waypointsArray\":[{\"address\":\"Khreshchatyk 22\",\"latitude\":50.4475,\"longitude\":30.5222}]}", OrderHistory.class);
        host.start(new Intent(app, OrdersHistoryCheckActivity.class).putExtra("order", past));
        host.activity.findViewById(R.id.repeat_order).performClick();
        // The repeat button starts the main screen; backTo delivers that intent to the one already
        // running.
        backTo(main);
        until(() -> orderScreen() instanceof FragmentOrderConfirmation && screen().contains("Khreshchatyk 22"));
        assertTrue(screen().containsAll(List.of("Maidan", "Station")));
    }

    @Test
    public void referralDataFillsTheDestinationOnceCityAndPickupAreKnown() throws Exception {
        // The referral data arrives before sign-in, while the welcome screen shows, and must be
        // kept in the Branch preferences until it can be used.
        host.locate(50.4501, 30.5234);
        host.launch();
        until(() -> host.activity instanceof WelcomeScreenActivity);
        // What the splash passes on when a referral link opened the app.
        app.sendBroadcast(new Intent(WelcomeScreenActivity.REFERRING_PARAMS_BROADCAST_FILTER).putExtra(WelcomeScreenActivity.REFERRING_PARAMS_KEY,
                "{\"addressFinish\":\"Station\",\"latitudeFinish\":\"50.4412\",\"longitudeFinish\":\"30.489\"}"));
        idle(200);
        assertTrue(app.getSharedPreferences("Branch", 0).contains("addressFinish"));

        me = host.signIn("+380501112233", "Ann");
        Activity main = launch();
        // The stored destination is used only once the city and the pickup are known, and the
        // preference is removed when consumed.
        until(() -> !app.getSharedPreferences("Branch", 0).contains("addressFinish") && GeoCityPathManager.cityId != 0
                && ((FragmentOrder) orderScreen()).mBinding.itemAddressFrom.getModel().getTitle().length() > 0);
        main.findViewById(R.id.item_address_to).performClick();
        until(() -> main.findViewById(R.id.searchAddressFinish) != null);
        assertEquals("Station", ((EditText) main.findViewById(R.id.searchAddressFinish)).getText().toString().trim());
        assertEquals(50.4412, OrderEntity.getInstance().getLatitudeFinish(), 1e-9);
    }

    /** A signed-in customer opens the app at the city centre; returns the main screen. */
    private Activity launch() throws Exception {
        // Keeps a profile a test already signed in, so its token stays valid for call().
        if (me == null) me = host.signIn("+380501112233", "Ann");
        host.locate(50.4501, 30.5234);
        host.launch();
        until(() -> orderScreen() instanceof FragmentOrder);
        return host.activity;
    }

    /** Opens the app again on its order waiting for a driver. */
    private int launchWithOrder() throws Exception {
        me = host.signIn("+380501112233", "Ann");
        JsonObject order = call("v2/order/create", "latitudeStart=50.4501&longitudeStart=30.5234&addressStart=Maidan"
                + "&latitudeFinish=50.4412&longitudeFinish=30.489&addressFinish=Station&carType=comfort&paymentMethod=cash").getAsJsonObject("data");
        // Saved locally without notifying, so the app starts on this order as if it had been
        // placed earlier.
        new Gson().fromJson(order, OrderEntity.class).saveSilently();
        int id = order.get("id").getAsInt();
        host.locate(50.4501, 30.5234);
        host.launch();
        // Both conditions are needed: the searching screen may otherwise show before the stored
        // order is the one with this id.
        until(() -> orderScreen() instanceof FragmentOrderSearchingDriver && OrderEntity.getInstance().getId() == id);
        return id;
    }

    /** MainActivity is singleTop: a screen that starts it with CLEAR_TOP closes and hands it the intent. */
    private void backTo(Activity main) {
        // Fails unless the screen on top actually asked for the given main screen.
        Intent intent = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(main.getComponentName(), intent.getComponent());
        host.activity.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        host.activity = main;
    }

    /** The host hands a push to the app's messaging service; returns once the service's own thread is done. */
    private void push(String... data) throws Exception {
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < data.length; i += 2) intent.putExtra(data[i], data[i + 1]);
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        Robolectric.buildService(FCMListener.class, intent).create().startCommand(0, 1);
        // Only threads that are new, of plain Thread type and default-named "Thread-" are joined,
        // at most 15 s each, so the pool threads of other libraries are left alone.
        for (Thread t : Thread.getAllStackTraces().keySet()) if (!before.contains(t) && t.getClass() == Thread.class && t.getName().startsWith("Thread-")) t.join(15000);
    }

    private Notification notification() {
        return shadowOf((NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private JsonObject call(String path, String form) throws Exception {
        return Host.call(path, form, me.getSessionToken());
    }

    private void idle(long millis) throws Exception {
        for (long t = 0; t < millis; t += 50) {
            // With a screen open, waitFor also starts the screens the app launched; before any
            // launch only the main looper runs.
            if (host.activity != null) host.waitFor(50);
            else { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50); }
        }
    }

    private void until(Callable<Boolean> done) throws Exception {
        for (long t = 0; !done.call(); t += 100) {
            // The failure names the order screen shown, the state most tests wait on.
            if (t >= 15000) fail("not reached; order screen " + orderScreen());
            idle(100);
        }
    }

    private List<String> screen() {
        return Host.texts(host.activity.getWindow().getDecorView());
    }

    private FragmentMain main() {
        return host.activity instanceof MainActivity ? ((MainActivity) host.activity).fragmentMain : null;
    }

    private Fragment orderScreen() {
        FragmentMain main = main();
        // Null until the main fragment is attached, so conditions can poll it while other screens
        // are showing.
        return main == null || !main.isAdded() ? null : main.getChildFragmentManager().findFragmentById(R.id.main_contener_order);
    }
}
