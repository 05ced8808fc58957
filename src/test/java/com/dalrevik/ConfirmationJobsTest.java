/*
 * Robolectric tests of the order-confirmation step, run against a local backend through the Host
 * helper. Each test signs in, sets the device location, launches the app, saves a ride to repeat
 * into the shared OrderEntity, then drives the confirmation screen. The results are checked both
 * on screen and by reading back, with the customer token, what the server stored. Child screens go
 * through their lifecycle by hand: every opened call must be followed by closed, or main stays
 * stopped.
 */
package com.dalrevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.activities.*;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.fragments.order.*;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.Tariff;
import com.dalrevik.utils.PreferencesManager;
import com.dalrevik.utils.SystemUtils;
import com.dalrevik.views.*;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.realm.Realm;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.*;

import server.Backend;

@RunWith(RobolectricTestRunner.class)
public class ConfirmationJobsTest {
    /**
     * host launches the app, waits, talks to the backend and holds the current activity; main is
     * set in launch, which every other helper needs to have run first.
     */
    private Host host;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        host.signIn("+380501112233", "Olena");
        // The Kyiv centre, inside the served city whose id 1 the first test asserts.
        host.locate(50.4501, 30.5234);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private Fragment shown() {
        // The fragment now in the main fragment's order container; its type tells which step of
        // the order the app is on.
        return main.fragmentMain.getChildFragmentManager().findFragmentById(R.id.main_contener_order);
    }

    private RecyclerView tariffs() {
        return main.findViewById(R.id.tariffs);
    }

    private void launch() throws Exception {
        host.launch();
        host.until(() -> host.activity instanceof MainActivity, 8000);
        main = (MainActivity) host.activity;
        // The server has no active order, so the app clears the stored one; a ride is repeated after that.
        host.until(() -> Host.broadcasts().stream().anyMatch(sent -> TagsOrderJ.TAG_ORDER_REMOVED.equals(sent.getAction())), 5000);
    }

    /** A ride to repeat, saved as the deep link and the history do. */
    private static void ride(String from, double lat, double lon, String to, double lat2, double lon2) {
        // The shared instance is written, so the saved ride replaces whatever order the app held.
        OrderEntity o = OrderEntity.getInstance();
        o.setAddressStart(from);
        o.setLatitudeStart(lat);
        o.setLongitudeStart(lon);
        o.setAddressFinish(to);
        o.setLatitudeFinish(lat2);
        o.setLongitudeFinish(lon2);
        o.setWaypoints(new ArrayList<>());
        // The FROM_LINK status is what makes the app take the saved order as a ride to repeat.
        o.setStatus(FragmentMain.OrderState.FROM_LINK.ordinal());
        o.save();
    }

    /** The order card loads the city's tariffs, then a repeated ride opens the confirmation. */
    private void open() throws Exception {
        launch();
        host.until(() -> {
            // A Realm instance is opened for each check and closed by try-with-resources, so
            // polling leaves none open.
            try (Realm realm = Realm.getDefaultInstance()) {
                return shown() instanceof FragmentOrder && realm.where(Tariff.class).findAll().size() > 0;
            }
        }, 8000);
        ride("Maidan Nezalezhnosti", 50.4501, 30.5241, "Vokzalna Sq, 1", 50.4406, 30.4883);
        // The confirmation is ready once the tariff list shows its three rows: Comfort, Comfort+
        // and Courier.
        host.until(() -> tariffs() != null && tariffs().getChildCount() == 3, 5000);
    }

    private void order() throws Exception {
        main.findViewById(R.id.next_btn).performClick();
        // A fixed 1000 ms for the order request and any dialog or screen it opens.
        host.waitFor(1000);
    }

    private List<String> screen() {
        return Host.texts(host.activity.getWindow().getDecorView());
    }

    private static List<String> texts(Dialog dialog) {
        return Host.texts(dialog.getWindow().getDecorView());
    }

    /** A screen the app opened: the main screen goes to the background, as on a device. */
    private Activity opened(Class<? extends Activity> type) throws Exception {
        // Waits up to 3000 ms for an activity of that type, then stops main; closed must bring it
        // back.
        host.until(() -> type.isInstance(host.activity), 3000);
        host.controller(main).pause().stop();
        return host.activity;
    }

    /** The opened screen closed: the main screen comes back, with the result if it asked for one. */
    private void closed(boolean forResult) throws Exception {
        Activity child = host.activity;
        // Fails unless the child screen finished itself, by its submit or confirm button.
        assertTrue(child.isFinishing());
        ActivityController<?> c = host.controller(main).restart();
        // The result is handed over between restart and resume, the order Android uses for
        // onActivityResult, so main sees it before it resumes.
        if (forResult) shadowOf(main).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        c.resume();
        // Set back by hand so screen() and later opened calls look at main again.
        host.activity = main;
        host.waitFor(500);
    }

    /** The payment choice made on the payment screen opened from the confirmation. */
    private void pay(int choice) throws Exception {
        main.findViewById(R.id.check_payment_container).performClick();
        Activity payment = opened(PaymentActivity.class);
        payment.findViewById(choice).performClick();
        payment.findViewById(R.id.button_submit).performClick();
        // No result is delivered, so main must pick up the payment choice by itself on resume.
        closed(false);
    }

    private static JsonObject server(String path, String form) throws Exception {
        String body = Host.page(path, form, SystemUtils.getToken());
        // A body that isn't a JSON object gives null, so a caller that chains getAsJsonObject
        // fails right there with a NullPointerException.
        return body.startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : null;
    }

    /** The order the server stored for the one the app now follows. */
    private JsonObject sentOrder() throws Exception {
        // The driver-search screen showing means the order was created and its id stored in
        // OrderEntity.
        host.until(() -> shown() instanceof FragmentOrderSearchingDriver, 5000);
        return server("v2/order/get/" + OrderEntity.getInstance().getId(), null).getAsJsonObject("data");
    }

    private static int rides() throws Exception {
        // The number of rides in the customer's server history, used to prove whether an order was
        // created.
        return server("v2/user/customer/history", null).getAsJsonArray("data").size();
    }

    /** An earlier ride paid by a card that the card processor declined: {card id, ride id}. */
    private static String[] declinedCardRide() throws Exception {
        server("v2/payment/addcc", "customerToken=" + SystemUtils.getToken() + "&cardNumber=4111111111111111");
        // Takes the id of the first card listed, which is the card just added, as no other card
        // exists for this customer.
        String card = server("payments/getUserCards", null).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
        // A card-paid ride created directly on the server in city 1, with an estimate of 50.
        String id = server("v2/order/create", "cityId=1&latitudeStart=50.4501&longitudeStart=30.5241&carType=comfort"
                + "&paymentMethod=card&creditCardId=" + card + "&estimatedPrice=50").getAsJsonObject("data").get("id").getAsString();
        // Four advance calls on the server's control endpoint; the tests rely on this leaving one
        // ride in the history with its card charge unpaid.
        for (int i = 0; i < 4; i++) server("control/advance", "orderId=" + id);
        return new String[]{card, id};
    }

    @Test
    public void fareEstimateFillsTariffsAndSecondTapShowsBreakdown() throws Exception {
        open();
        // Prices at multiplier 1.0: 77, 113 and 164 ₴.
        assertTrue(screen().containsAll(List.of("Comfort", "from 77 ₴", "Comfort+", "from 113 ₴", "Courier", "from 164 ₴")));
        assertEquals(1, OrderEntity.getInstance().getCityId());
        // The map is fitted to the route between the two points.
        double lat = main.fragmentMain.googleMap.getCameraPosition().target.latitude;
        // The camera target's latitude must lie between the ends' latitudes, 50.4406 and 50.4501.
        assertTrue("camera at " + lat, lat > 50.4406 && lat < 50.4501);

        Dialog before = ShadowDialog.getLatestDialog();
        tariffs().getChildAt(2).performClick();
        host.waitFor(300);
        assertEquals("comfortCargo", OrderEntity.getInstance().getCarType());
        // The first tap only selects the tariff and opens no dialog, so the latest dialog is still
        // the one from before.
        assertSame(before, ShadowDialog.getLatestDialog());
        // A second tap on the tariff already selected opens the courier fare breakdown.
        tariffs().getChildAt(2).performClick();
        host.waitFor(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialogFareCourier);
    }

    @Test
    public void sliderBoundsComeFromCityAndRaisePrices() throws Exception {
        open();
        SeekBar bar = main.findViewById(R.id.multiplier_seek_bar);
        // Max 100 over the range 1.0 to 2.0 makes each step 0.01.
        assertEquals(100, bar.getMax()); // 1.0 to 2.0 in the city's settings
        // x0 is the start of the track and x1 its middle, so the drag sets progress 50, which is
        // multiplier 1.5.
        float y = bar.getHeight() / 2f, x0 = bar.getPaddingLeft(), x1 = x0 + (bar.getWidth() - 2 * x0) / 2;
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x1, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y, 0));
        // Each price times 1.5, rounded: 77 gives 115.5 shown as 116, 113 gives 169.5 shown as
        // 170, and 164 gives 246.
        host.until(() -> screen().containsAll(List.of("from 116 ₴", "from 170 ₴", "from 246 ₴")), 3000);
        order();
        JsonObject sent = sentOrder();
        assertEquals(1.5, sent.get("priceMultiplier").getAsDouble(), 0.001);
        // The estimate sent is the raised Comfort price, 116, not 77.
        assertEquals(116, sent.get("estimatedPrice").getAsDouble(), 0.001);
    }

    @Test
    public void commentOptionsAndTextLandInTheOrder() throws Exception {
        open();
        tariffs().getChildAt(2).performClick();
        order();
        // The courier tariff needs a comment: the comment screen opens instead.
        Activity comments = opened(CommentActivity.class);
        RecyclerView list = comments.findViewById(R.id.comments_recyclerview);
        host.until(() -> list.getChildCount() == 3, 3000);
        assertEquals(List.of("Call me on arrival", "With a pet", "English-speaking driver"), Host.texts(list));
        // The second option, "With a pet", which also appears as options.pet.
        list.getChildAt(1).performClick();
        ((EditText) comments.findViewById(R.id.additional_info)).setText("Blue door");
        comments.findViewById(R.id.confirm_btn).performClick();
        closed(false);
        // The porch is given on the confirmation itself.
        main.findViewById(R.id.porch_button).performClick();
        ((EditText) main.findViewById(R.id.porch_number)).setText("3");
        order();
        JsonObject sent = sentOrder();
        String comment = sent.get("comment").getAsString();
        // The comment joins the chosen option, the free text and the porch as "Entrance: 3".
        assertTrue(comment, comment.contains("With a pet") && comment.contains("Blue door") && comment.contains("Entrance: 3"));
        assertFalse(comment, comment.startsWith("\n"));
        // The free text appears exactly once, so adding it twice fails the test.
        assertEquals(comment, comment.indexOf("Blue door"), comment.lastIndexOf("Blue door"));
        assertTrue(sent.getAsJsonObject("options").get("pet").getAsBoolean());
        assertEquals("3", sent.getAsJsonObject("options").get("porch").getAsString());
    }

    @Test
    public void driverCallIsKeptPastThePaymentScreen() throws Exception {
        open();
        ((com.suke.widget.SwitchButton) main.findViewById(R.id.recall_switch)).toggle();
        host.waitFor(500);
        pay(R.id.cash_checkbox);
        order();
        assertTrue(sentOrder().get("shouldDriverCall").getAsBoolean());
    }

    @Test
    public void emptyRequiredCommentStopsTheOrder() throws Exception {
        open();
        tariffs().getChildAt(2).performClick();
        order();
        // Confirms with no option chosen and no text typed.
        opened(CommentActivity.class).findViewById(R.id.confirm_btn).performClick();
        closed(false);
        order();
        // The next order tap opens the comment screen again instead of sending the order.
        opened(CommentActivity.class);
        assertTrue(shown() instanceof FragmentOrderConfirmation);
        // No order reached the server.
        assertEquals(0, rides());
    }

    @Test
    public void paymentChoiceIsShownAndKept() throws Exception {
        open();
        pay(R.id.payment_bonus);
        assertEquals("Bonuses", ((TextView) main.findViewById(R.id.payment_method_tv)).getText().toString());
        // The choice is stored in preferences as "bonus" as well as shown on screen.
        assertEquals("bonus", PreferencesManager.getInstance().getPaymentMethod());
        order();
        // The bonus balance (100) covers the estimate (77).
        assertEquals("bonus", sentOrder().get("paymentMethod").getAsString());
    }

    @Test
    public void orderForSomeoneElseGoesByPhone() throws Exception {
        open();
        ((FragmentOrderConfirmation) shown()).getMBinding().orderBottomSheet.taxiForFriend.performClick();
        Activity passenger = opened(ChoosePassengerActivity.class);
        ((EditText) passenger.findViewById(R.id.passenger_name)).setText("Taras");
        ((EditText) passenger.findViewById(R.id.passenger_phone)).setText("+380671234567");
        passenger.findViewById(R.id.submit).performClick();
        closed(false);
        order();
        // The order ends with the order-created alert and the app stays on the confirmation
        // instead of moving to driver search.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains(main.getString(R.string.alert_order_created)));
        assertTrue(shown() instanceof FragmentOrderConfirmation);
        JsonObject sent = server("v2/user/customer/caller-history", null).getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("Taras", sent.get("customerName").getAsString());
        // Every character but digits and '+' is removed, so the stored phone's formatting doesn't
        // matter.
        assertEquals("+380671234567", sent.get("phoneNumber").getAsString().replaceAll("[^+\\d]", ""));
    }

    @Test
    public void orderIsSentAndDriverSearchStarts() throws Exception {
        open();
        order();
        JsonObject sent = sentOrder();
        // The app now follows the order in the WAITING_DRIVER state.
        assertEquals(FragmentMain.OrderState.WAITING_DRIVER.ordinal(), OrderEntity.getInstance().getStatus());
        assertEquals("comfort", sent.get("carType").getAsString());
        // The defaults when nothing is changed: Comfort, cash and the 77 estimate.
        assertEquals("cash", sent.get("paymentMethod").getAsString());
        assertEquals(77, sent.get("estimatedPrice").getAsDouble(), 0.001);
    }

    @Test
    public void withoutACityTheOrderStopsWithANotice() throws Exception {
        // Lviv, where no served city exists, so open can't be used: no tariffs would load and it
        // would time out.
        host.locate(49.8397, 24.0297);
        launch();
        ride("Rynok Sq, 1", 49.8419, 24.0315, "Lviv railway station", 49.8397, 23.9944);
        // With no tariffs to wait for, the test waits only for the confirmation screen.
        host.until(() -> shown() instanceof FragmentOrderConfirmation, 5000);
        order();
        assertTrue(screen().contains("The service is not available here yet"));
        assertEquals(0, rides());
    }

    @Test
    public void unpaidRideStopsTheOrderWithTheDebtNotice() throws Exception {
        declinedCardRide();
        open();
        order();
        // The debt dialog stops the order, so the history still holds just the earlier ride.
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialogUnpaidRide);
        assertEquals(1, rides());
    }

    @Test
    public void lastCardChargeAndBonusBalanceAreCheckedBeforeSending() throws Exception {
        String[] ride = declinedCardRide();
        server("api/customer/PayByBonus", "orderId=" + ride[1]); // settled later: 50 of 100 bonuses left
        // The declined card's id becomes the chosen payment method before the app starts.
        PreferencesManager.getInstance().setPaymentMethod(ride[0]);
        open();
        order();
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(texts(warning).containsAll(List.of("Something went wrong", "The last payment by card was declined")));
        // Closing the warning leaves the app on the confirmation, where the payment can be
        // changed.
        warning.findViewById(R.id.close).performClick();

        pay(R.id.payment_bonus);
        order();
        // 50 bonuses don't cover 77: the payment screen opens for another way; meanwhile the connection drops.
        Activity payment = opened(PaymentActivity.class);
        // The backend is stopped before the new choice is submitted, so the order sent again
        // fails.
        host.backend.stop();
        payment.findViewById(R.id.cash_checkbox).performClick();
        payment.findViewById(R.id.button_submit).performClick();
        // closed(true) hands the payment screen's result to main, which sends the order again.
        closed(true);
        // Started again on its default port so that the rides() check can reach it.
        host.backend.start(Backend.DEFAULT_PORT);
        // Back on the confirmation the order was sent again, and its failure is shown.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("No driver found"));
        // Only the earlier ride exists, so the order sent again created nothing.
        assertEquals(1, rides());
    }
}
