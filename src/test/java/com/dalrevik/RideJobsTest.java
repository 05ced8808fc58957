/*
 * Robolectric tests that follow a ride order through its life on the main screen: searching, the
 * ride, arrival, the trip, the invoice, cancelling by the customer or the driver, order details,
 * and following a friend's order. Each test makes a fresh Host, signs in and places the device at
 * Kyiv's centre. order() launches the app, creates an order through ApiManager and waits for the
 * searching screen. advance() moves the order one step on the backend, then waits until
 * OrderEntity shows the expected status. screen() reads the fragment in the main fragment's order
 * container, and click, dialog and texts read and drive what is on screen. Server state is checked
 * through call and server with the stored token.
 */
package com.dalrevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.location.Location;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.activities.*;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.fragments.order.*;
import com.dalrevik.models.*;
import com.dalrevik.services.FCMListener;
import com.dalrevik.utils.SystemUtils;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RideJobsTest {
    private Host host;
    /**
     * Set lazily by screen() from host.activity, so screen() first runs while MainActivity is
     * current. Later helpers keep using this instance even after host.activity moves to another
     * screen.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn("+380501234567", "Anna");
        host.locate(50.4501, 30.5241);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void launch() throws Exception {
        host.launch();
        // Waits until MainActivity is current and its order container holds a fragment, then gives
        // startup another second.
        until(() -> host.activity instanceof MainActivity && screen() != null);
        host.waitFor(1000);
    }

    /** An order sent from the main screen as the confirmation screen sends it. */
    private int order(String carType, String stops) throws Exception {
        launch();
        // Gson parses leniently, so the unquoted keys and single quotes are accepted. carType and
        // stops are spliced in as they are, so stops must be comma-separated object literals or
        // empty.
        OrderEntity o = new Gson().fromJson("{cityId:1,carType:" + carType + ",addressStart:'Maidan Nezalezhnosti',latitudeStart:50.4501,longitudeStart:30.5241,"
                + "addressFinish:'Sofiivska Sq, 1',latitudeFinish:50.453,longitudeFinish:30.5143,waypoints:[" + stops + "],paymentMethod:cash,creditCardId:'',estimatedPrice:120}", OrderEntity.class);
        // Only orderCreated is overridden. It stores the server's id and the WAITING_DRIVER state
        // in the OrderEntity and saves it, after which the searching screen is awaited.
        ApiManager.getInstance().createOrder(o, new ApiCallbacks() {
            @Override
            public void orderCreated(OrderResponse r) {
                o.setId(r.getData().getId());
                o.setStatus(FragmentMain.OrderState.WAITING_DRIVER.ordinal());
                o.save();
            }
        });
        until(() -> screen() instanceof FragmentOrderSearchingDriver);
        host.waitFor(1000);
        // The id is read after the wait, once the callback has filled it in.
        return o.getId();
    }

    /** An order I made for a friend. */
    private static int friendOrder(String carType) throws Exception {
        // The order is created by phone for another customer (number and name in the form), and
        // its new id is taken from "data".
        return call("v2/order/createByPhone", "latitudeStart=50.4501&longitudeStart=30.5241&addressStart=Maidan Nezalezhnosti&latitudeFinish=50.453"
                + "&longitudeFinish=30.5143&addressFinish=Sofiivska Sq, 1&carType=" + carType + "&phoneNumber=380507777777&customerName=Ira")
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /** The driver moves the order on; the app hears of it on the live channel. */
    private void advance(int id, int status) throws Exception {
        // The second argument is false here; the driver-cancellation test passes true and sends
        // the returned value as a push body.
        host.backend.advance(id, false);
        // The caller passes the status the backend step leads to: an order that is searching (1)
        // goes to 2 after one step.
        until(() -> OrderEntity.getInstance().getStatus() == status);
        host.waitFor(500);
    }

    private Fragment screen() {
        if (main == null) main = (MainActivity) host.activity;
        // The active order screen is the fragment in main_contener_order, inside the main
        // fragment's child manager.
        return main.fragmentMain.getChildFragmentManager().findFragmentById(R.id.main_contener_order);
    }

    private interface Check {
        boolean ok() throws Exception;
    }

    private interface Drive {
        void on(Activity a) throws Exception;
    }

    private void until(Check done) throws Exception {
        // Every wait in this class polls through the host for up to 10 000 ms.
        host.until(done::ok, 10000);
    }

    private String texts() {
        // Gives the decor view's texts as a list string such as "[a, b]", so assertions match
        // substrings of that joined form.
        return Host.texts(host.activity.getWindow().getDecorView()).toString();
    }

    private static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null once the latest dialog has been dismissed, so callers can wait for a dialog or
        // assert that none is showing.
        return d != null && d.isShowing() ? d : null;
    }

    private static String dialogTexts() {
        return Host.texts(dialog().getWindow().getDecorView()).toString();
    }

    private static void click(Object on, int id) {
        // The root is taken from a Fragment, a Dialog, or else an Activity; any other type fails
        // the cast.
        View root = on instanceof Fragment ? ((Fragment) on).getView()
                : on instanceof Dialog ? ((Dialog) on).getWindow().getDecorView() : ((Activity) on).getWindow().getDecorView();
        root.findViewById(id).performClick();
        // Idling the main looper lets the work the click posts run before the next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the screen main started for a result, drives it, and hands its result back. */
    private void forResult(Drive drive) throws Exception {
        // The next activity main started for a result is taken from main's shadow and is consumed.
        // The call has to follow right after the click that starts that screen.
        IntentForResult r = shadowOf(main).getNextStartedActivityForResult();
        Activity a = host.start(r.intent);
        host.waitFor(500);
        // drive has to leave a result on the screen, for example by tapping its confirm button,
        // before that result is handed to main.
        drive.on(a);
        shadowOf(main).receiveResult(r.intent, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // host.activity is pointed back at main, since host.start made the started screen current.
        host.activity = main;
    }

    /** A finger put down mid-map, moved in five steps, lifted. */
    private static void drag(View v, float dx, float dy) {
        for (int i = 0; i <= 6; i++) {
            // Step 0 presses at the view's centre, steps 1 to 5 move and step 6 lifts, with 20 ms
            // between events.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 6 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // f runs 0, 0.2, ... 1 and stays at 1 for the lift: with dx = -100 the finger moves to
            // -20, -40, ... -100 and lifts at -100.
            float f = Math.min(i, 5) / 5f;
            v.dispatchTouchEvent(MotionEvent.obtain(0, i * 20, action, v.getWidth() / 2f + dx * f, v.getHeight() / 2f + dy * f, 0));
        }
    }

    /** The order as the server holds it. */
    private static JsonObject server(int id) throws Exception {
        return call("v2/order/get/" + id, null).getAsJsonObject("data");
    }

    private static JsonObject call(String path, String form) throws Exception {
        return Host.call(path, form, SystemUtils.getToken());
    }

    @Test
    public void searchingShowsTheOrderAndATimeoutOffersToTryAgain() throws Exception {
        // The friend's courier order is moved one step first, so the only courier is busy when
        // this order searches.
        host.backend.advance(friendOrder("comfortCargo"), false); // the only courier is taken
        int id = order("comfortCargo", "");
        String t = texts();
        assertTrue(t, t.contains("~120.0 ₴, Looking for a driver, Maidan Nezalezhnosti, Entrance, Sofiivska Sq, 1"));
        Object map = main.fragmentMain.googleMap;
        // The map's "polylines" list is read by reflection; exactly one line, the route, is drawn.
        assertEquals(1, ReflectionHelpers.<List<?>>getField(map, "polylines").size()); // the route
        // Moving the still-searching order on ends the search, and the confirmation screen comes
        // back with the "No driver yet" dialog.
        host.backend.advance(id, false);
        until(() -> screen() instanceof FragmentOrderConfirmation && dialog() != null);
        assertTrue(dialogTexts().contains("No driver yet"));
        // Trying again sends the order anew, which for a courier first asks for a comment.
        click(dialog(), R.id.close);
        until(() -> host.activity instanceof CommentActivity);
    }

    /** Taps an address row, drags the map of the address screen by each (dx, dy) and takes the address. */
    private void editAddress(int row, float... drags) throws Exception {
        // drags holds (dx, dy) pairs as fractions of the map's size, so its length must be even. A
        // pair of (-0.12, 0) moves the map left by 12% of its width.
        click(screen(), row);
        forResult(edit -> {
            View map = edit.findViewById(R.id.map);
            for (int i = 0; i < drags.length; i += 2) {
                drag(map, drags[i] * map.getWidth(), drags[i + 1] * map.getHeight());
                // The pause after each drag lets the address under the map centre be looked up
                // before the next drag or the confirm.
                host.waitFor(700);
            }
            click(edit, R.id.button_change);
        });
    }

    // The pickup moves 300 m at most
    @Test
    public void liveOrderAddressesAndCommentChangeThroughOrderEdit() throws Exception {
        int id = order("comfort", "{address:'Khreshchatyk St, 22',latitude:50.4474,longitude:30.5223}");
        // Two drags move the pickup left by 12% and then 80% of the map width. Per the comment
        // above, the pickup only moves up to 300 m.
        editAddress(R.id.itemAddressFrom, -0.12f, 0, -0.8f, 0);
        until(() -> "The order has been changed".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject o = server(id);
        float[] m = new float[1];
        // distanceBetween writes the distance in metres into m[0]. The check wants a move of more
        // than 30 m but under 300 m.
        Location.distanceBetween(50.4501, 30.5241, o.get("latitudeStart").getAsDouble(), o.get("longitudeStart").getAsDouble(), m);
        assertTrue("moved " + m[0], m[0] > 30 && m[0] < 300);

        // Moving the destination onto the square leaves the stop first and the new destination
        // after it, in both the shown text and the server order.
        editAddress(R.id.itemAddressTo, -0.9f, -0.4f);
        until(() -> texts().contains("Khreshchatyk St, 22, Maidan Nezalezhnosti"));
        assertEquals("Maidan Nezalezhnosti", server(id).get("addressFinish").getAsString());
        assertEquals("Khreshchatyk St, 22", server(id).getAsJsonArray("waypoints").get(0).getAsJsonObject().get("address").getAsString());

        click(screen(), R.id.image_edit_comment);
        forResult(comment -> {
            ((EditText) comment.findViewById(R.id.additional_info)).setText("Blue gate");
            click(comment, R.id.confirm_btn);
        });
        // The server comment is trimmed before it is compared with the text typed.
        until(() -> server(id).get("comment").getAsString().trim().equals("Blue gate"));
    }

    @Test
    public void cancelAsksFirstThenReturnsToConfirmation() throws Exception {
        int id = order("comfort", "");
        click(screen(), R.id.button_cancel_order);
        until(() -> dialog() != null);
        // The dialog's texts in order: title, question, then the No and Yes buttons.
        assertEquals("[Cancel the ride, Do you really want to cancel the ride?, No, Yes]", dialogTexts());
        click(dialog(), R.id.close);
        // Closing with No sends nothing, so the server still has the order at status 1.
        assertEquals(1, server(id).get("status").getAsInt());
        click(screen(), R.id.button_cancel_order);
        until(() -> dialog() != null);
        click(dialog(), R.id.ok);
        until(() -> screen() instanceof FragmentOrderConfirmation);
        // Yes cancels the order on the server (status 5) and resets the local status to 0.
        assertEquals(5, server(id).get("status").getAsInt());
        assertEquals(0, OrderEntity.getInstance().getStatus());
    }

    // A ride in process is not cancelled from the ride screen
    @Test
    public void rideScreenShowsTheDriverAndFollowsTheCar() throws Exception {
        int id = order("comfort", "");
        advance(id, 2);
        assertTrue(screen() instanceof FragmentRide);
        assertTrue(texts(), texts().contains("Arrives in 1, Taras, 5.0, Skoda Octavia, white, AA1234BB"));
        // The expected camera target is the midpoint between the car's published position and the
        // pickup point.
        LatLng midway = new LatLng((50.4601 + 50.4501) / 2, (30.5301 + 30.5241) / 2);
        // The car position is published again on every poll, until the camera centre is within
        // 1e-4 degrees, summed over both axes, of the midpoint.
        until(() -> {
            host.backend.publish("car_1", "{driverId:1,latitude:50.4601,longitude:30.5301,bearing:90,channel:car_1}");
            host.waitFor(400);
            LatLng c = main.fragmentMain.googleMap.getCameraPosition().target;
            return Math.abs(c.latitude - midway.latitude) + Math.abs(c.longitude - midway.longitude) < 1e-4;
        });
        // Another car heard during the ride loses its channel alone; the driver's car stays and keeps moving.
        until(() -> listening("car_2") && Host.markerAt(main.fragmentMain.googleMap, 50.4601, 30.5301));
        host.backend.publish("car_2", "{driverId:2,latitude:50.447,longitude:30.529,bearing:0,channel:car_2}");
        until(() -> !listening("car_2"));
        assertTrue(listening("car_1"));
        assertTrue(Host.markerAt(main.fragmentMain.googleMap, 50.4601, 30.5301));
        // The message on car_2 drops only that channel; it adds no marker and leaves the driver's
        // car subscribed.
        assertFalse(Host.markerAt(main.fragmentMain.googleMap, 50.447, 30.529));
        // A second position for the driver's car is published until its marker is drawn there,
        // which shows that car_1 still moves the car.
        until(() -> {
            host.backend.publish("car_1", "{driverId:1,latitude:50.4611,longitude:30.5311,bearing:90,channel:car_1}");
            host.waitFor(400);
            return Host.markerAt(main.fragmentMain.googleMap, 50.4611, 30.5311);
        });
        advance(id, 3);
        assertTrue(texts(), texts().contains("Driver has arrived"));
        assertTrue(dialogTexts(), dialogTexts().contains("Your driver has arrived"));
        click(dialog(), R.id.close);
        // Closing the arrival dialog leaves no dialog showing.
        assertNull(dialog());
        advance(id, 4);
        assertTrue(texts(), texts().contains("On the way"));
        click(screen(), R.id.button_cancel_order);
        until(() -> "The ride can no longer be cancelled.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(dialog());
        // Cancelling during the trip (status 4) only shows a toast, and the server keeps status 4.
        assertEquals(4, server(id).get("status").getAsInt());
    }

    @Test
    public void callTextAndReadTheDriversReviews() throws Exception {
        advance(order("comfort", ""), 2);
        click(screen(), R.id.button_call);
        Intent call = shadowOf(main).getNextStartedActivity();
        // Action and data are joined so that a single assertion checks both.
        assertEquals(Intent.ACTION_DIAL + " tel:+380501110001", call.getAction() + " " + call.getDataString());
        click(screen(), R.id.button_sms);
        Intent sms = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:+380501110001", sms.getAction() + " " + sms.getDataString());
        click(screen(), R.id.layoutDriver);
        until(() -> host.activity instanceof CommentsActivity && texts().contains("Olena") && texts().contains("Quick and polite"));
    }

    @Test
    public void orderDetailsShowsTheOrderAndItsButtonsWork() throws Exception {
        int id = order("comfort", "");
        advance(id, 2);
        // Order details are started straight from main with the value 4.
        Activity details = host.start(OrderDetailsActivity.getStartIntent(main, 4));
        assertTrue(texts(), texts().contains("Sofiivska Sq, 1, Cash, The price may change, ~120.0 ₴, 4 min, Driver on the way, Taras"));
        click(details, R.id.button_call);
        assertEquals("tel:+380501110001", shadowOf(details).getNextStartedActivity().getDataString());
        click(details, R.id.layoutDriver);
        // Tapping the driver starts an activity with the extra "driverId" set to the driver's id,
        // 1.
        assertEquals(1, shadowOf(details).getNextStartedActivity().getIntExtra("driverId", 0));
        click(details, R.id.button_cancel_order);
        until(() -> dialog() != null);
        click(dialog(), R.id.ok);
        // Confirming the cancel finishes the details screen, and the server marks the order 5.
        until(details::isFinishing);
        assertEquals(5, server(id).get("status").getAsInt());
    }

    // A rating of 4 or less needs a comment of three words
    @Test
    public void invoiceShowsTheFareAndSendsTheRating() throws Exception {
        int id = order("comfort", "");
        // Statuses 2, 3 and 4 are each awaited; the last advance has no status to wait for and
        // leads to the invoice.
        for (int s = 2; s <= 4; s++) advance(id, s);
        host.backend.advance(id, false);
        // The invoice is ready once its submit button exists; main is finishing by then.
        until(() -> host.activity instanceof InvoiceActivity && host.activity.findViewById(R.id.submit) != null);
        assertTrue(main.isFinishing());
        assertEquals("[Paid, Cash, Maidan Nezalezhnosti, Sofiivska Sq, 1, 120.0 ₴, Rate the ride, Done]", texts());
        Activity invoice = host.activity;
        ((RatingBar) invoice.findViewById(R.id.rating_bar)).setRating(3);
        ((EditText) invoice.findViewById(R.id.comment)).setText("too slow");
        click(invoice, R.id.submit);
        // A rating of 3 with a two-word comment is refused with a dialog, and nothing reaches the
        // server.
        assertEquals("[Comment required, Please tell us what went wrong., OK]", dialogTexts());
        assertFalse(server(id).has("ratingToDriver"));
        dialog().dismiss();
        ((EditText) invoice.findViewById(R.id.comment)).setText("the car was late");
        click(invoice, R.id.submit);
        // The order is cleared; the welcome screen hands over to a new main screen.
        until(() -> host.activity instanceof MainActivity && host.activity != main);
        JsonObject o = server(id);
        // Rating and comment are joined so that a single assertion checks both.
        assertEquals("3 the car was late", o.get("ratingToDriver").getAsInt() + " " + o.get("ratingCommentToDriver").getAsString());
        // The local order is cleared, so its id is back to 0.
        assertEquals(0, OrderEntity.getInstance().getId());
    }

    @Test
    public void cancelledByTheDriverShowsTheDialogAndReturnsToOrdering() throws Exception {
        int id = order("comfort", "");
        advance(id, 2);
        // main goes through pause and resume before the push arrives.
        host.controller(main).pause().resume();
        Bundle push = new Bundle();
        // advance with true cancels the order on the driver's side; what it returns is sent as the
        // push's "body".
        push.putString("body", host.backend.advance(id, true).toString());
        // The FCM service is built by Robolectric and handed the message directly.
        Robolectric.setupService(FCMListener.class).onMessageReceived(new RemoteMessage(push));
        until(() -> dialog() != null && screen() instanceof FragmentOrderConfirmation);
        assertEquals("[CANCELLED, The ride has been cancelled., OK]", dialogTexts());
        // Exactly one dialog is showing, so the cancellation is reported once.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        click(dialog(), R.id.close);
        assertNull(dialog());
        assertEquals(0, OrderEntity.getInstance().getStatus());
    }

    @Test
    public void followAFriendsOrderAndGoBackToMine() throws Exception {
        launch();
        int id = friendOrder("comfort");
        // History is started directly, as the drawer item would start it.
        Activity history = host.start(new Intent(main, OrdersHistoryActivity.class)); // from the drawer
        ((TabLayout) history.findViewById(R.id.orderHistory_tabLayout)).getTabAt(1).select();
        host.waitFor(1500);
        // The friends' tab is taken as the fragment manager's second fragment, so it depends on
        // the tabs' order.
        View friends = ((FragmentActivity) history).getSupportFragmentManager().getFragments().get(1).getView();
        ((RecyclerView) friends.findViewById(R.id.recycleview)).getChildAt(0).performClick();
        // The intent the row starts is delivered to the existing main through newIntent.
        newIntent(shadowOf(history).getNextStartedActivity());
        // The screen is ready once searching shows the friend's order id.
        until(() -> screen() instanceof FragmentOrderSearchingDriver && OrderEntity.getInstance().getId() == id);
        assertTrue(texts().contains("Sofiivska Sq, 1, Cancel, My orders"));
        advance(id, 2);
        assertTrue(texts(), screen() instanceof FragmentRide && texts().contains("Taras"));
        click(screen(), R.id.button_go_back_to_my_orders);
        newIntent(shadowOf(main).getNextStartedActivity());
        until(() -> screen() instanceof FragmentOrder);
        // Going back to my orders opens the order card with the local order cleared to id 0.
        assertEquals(0, OrderEntity.getInstance().getId());
    }

    /** Whether the app's live client listens on the channel. */
    private static boolean listening(String channel) {
        // The live client's "subscriptions" list is read by reflection; each entry's "subscribed"
        // flag comes from its shadow.
        Object live = App.getCentrifugeManager();
        // Reads hold the manager's monitor, so the list is not read while the manager is changing
        // it.
        synchronized (live) { // as the manager changes its subscriptions
            for (centrifuge.Sub s : ReflectionHelpers.<List<centrifuge.Sub>>getField(live, "subscriptions")) {
                if (channel.equals(s.channel())) return ReflectionHelpers.getField(Shadow.extract(s), "subscribed");
            }
        }
        // False when no subscription exists for the channel.
        return false;
    }

    /** MainActivity is singleTop: brought back by CLEAR_TOP, it gets the intent in onNewIntent. */
    private void newIntent(Intent intent) {
        // The intent must target MainActivity before it is handed on.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // onNewIntent is called on the existing main through the instrumentation, as a singleTop
        // launch would deliver it.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        host.activity = main;
    }
}
