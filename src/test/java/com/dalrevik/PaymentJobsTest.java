/*
 * Drives the payment screen through the app's own views under Robolectric, against a backend the
 * Host helper starts for each test: listing cards and discounts, adding and swiping away a card,
 * paying a debt, and settling a finished ride with bonus. Each test signs in and sets a GPS fix
 * first, then reaches the screen through the main screen's order flow or the drawer. The main
 * screen is paused and stopped while the payment screen covers it, then restarted by hand. Results
 * are checked both on screen and through the backend's JSON endpoints.
 */
package com.dalrevik;

import static com.dalrevik.MoneyJobsTest.dialogTexts;
import static com.dalrevik.MoneyJobsTest.get;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.activities.MainActivity;
import com.dalrevik.activities.PaymentActivity;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.ApiError;
import com.dalrevik.fragments.order.FragmentOrder;
import com.dalrevik.fragments.order.FragmentOrderConfirmation;
import com.dalrevik.fragments.search.SearchFragment;
import com.dalrevik.managers.GeoCityPathManager;
import com.dalrevik.utils.PreferencesManager;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The payment screen, its cards and discounts, paying a debt, paying a ride with bonus. */
@RunWith(RobolectricTestRunner.class)
public class PaymentJobsTest {
    /**
     * Shared per test; setUp creates it and tearDown closes it, so each test starts with a fresh
     * sign-in and backend.
     */
    private Host host;
    private String token;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Kept for the direct form posts and JSON reads, which act as the signed-in customer.
        token = host.signIn("+380501112233", "Anna Koval").getSessionToken();
        // The pickup is resolved from this fix, so the order flow in confirmation() needs it
        // before launch.
        host.locate(50.4501, 30.5234);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Polls until the condition holds, through the shared helper that also drives the UI tests in
     * MoneyJobsTest.
     */
    private void until(BooleanSupplier shown) throws Exception {
        MoneyJobsTest.until(host, shown);
    }

    /** No screen shows: the main looper runs on its own, as it does between screens. */
    private static void idle(BooleanSupplier done) throws Exception {
        // At most 100 rounds of 50 ms of looper time plus 50 ms of real sleep, so about five
        // seconds each way before giving up without failing. The real sleep lets work off the main
        // thread finish and post its callbacks; the caller's own assertion then fails if the
        // answer never came.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    private Fragment card() {
        // The fragment now in the main screen's order container, or null if there is none. Callers
        // test instanceof MainActivity first, because the cast throws on any other screen.
        return ((MainActivity) host.activity).fragmentMain.getChildFragmentManager().findFragmentById(R.id.main_contener_order);
    }

    /** From the start: the pickup found by GPS, a destination typed and picked, the confirmation card. */
    private FragmentOrderConfirmation confirmation() throws Exception {
        host.launch();
        // The destination field is tapped only after a city id is known and the pickup has a
        // non-empty title, so the search has a city and a start point to work from.
        until(() -> host.activity instanceof MainActivity && card() instanceof FragmentOrder && GeoCityPathManager.cityId != 0
                && ((FragmentOrder) card()).mBinding.itemAddressFrom.getModel().getTitle().length() > 0);
        host.activity.findViewById(R.id.item_address_to).performClick();
        until(() -> card() instanceof SearchFragment);
        SearchFragment search = (SearchFragment) card();
        search.mBinding.searchAddressFinish.setText("Kontraktova");
        // Results arrive later than the text change, so the wait is for a non-empty result list
        // before the first row is tapped.
        until(() -> search.addressFragment.getView() != null && list(search.addressFragment.getView(), R.id.address_recyclerview).getChildCount() > 0);
        list(search.addressFragment.getView(), R.id.address_recyclerview).getChildAt(0).performClick();
        // The card counts as ready only once a fare such as "from 55 ₴" is shown, which means the
        // price estimate has come back.
        until(() -> card() instanceof FragmentOrderConfirmation && Host.texts(card().getView()).stream().anyMatch(t -> t.matches("from \\d+ \u20b4")));
        return (FragmentOrderConfirmation) card();
    }

    private PaymentActivity payment(Runnable open) throws Exception {
        open.run();
        // At least one row is needed: even with no saved card the list shows the "Add a card" row.
        until(() -> host.activity instanceof PaymentActivity && list(host.activity, R.id.list_cards).getChildCount() > 0);
        return (PaymentActivity) host.activity;
    }

    static RecyclerView list(Object parent, int id) {
        // Takes a View or an Activity; any other object throws ClassCastException.
        return parent instanceof View ? ((View) parent).findViewById(id) : ((Activity) parent).findViewById(id);
    }

    /** Posts a form (as the customer); returns the page. */
    private String form(String path, String data) throws Exception {
        return Host.page(path, data, token);
    }

    private String addCard() throws Exception {
        // Posts the processor's card form directly, as the form's web view would, and checks the
        // page reports success.
        assertTrue(form("v2/payment/addcc", "customerToken=" + token + "&cardNumber=4242+4242+4242+4242").contains("Card *4242 added"));
        // Takes the first card in the list, which is the new one only while the customer has no
        // other card.
        return get("payments/getUserCards", token).getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString();
    }

    /** A finished ride (60) paid by a card, which the processor stand-in declined: an unpaid ride. */
    private int unpaidRide() throws Exception {
        int ride = JsonParser.parseString(form("v2/order/create", "latitudeStart=50.4501&longitudeStart=30.5234&addressStart=A&addressFinish=B"
                + "&carType=comfort&estimatedPrice=60&paymentMethod=credit_card&creditCardId=" + addCard())).getAsJsonObject().getAsJsonObject("data").get("id").getAsInt();
        // Four backend steps with the flag false bring the ride to its finished, unpaid state that
        // the tests below rely on.
        for (int i = 0; i < 4; i++) host.backend.advance(ride, false);
        return ride;
    }

    private JsonObject active() throws Exception {
        return get("v2/order/active/customer", token).getAsJsonObject("data");
    }

    /** Another screen covers the main one (paused and stopped, as on a device); returns its controller. */
    private ActivityController<?> covered(MainActivity main) {
        // Pausing and stopping the main screen while the payment screen is on top lets the tests
        // later restart and resume it, so its lifecycle callbacks refresh the chosen method.
        return host.controller(main).pause().stop();
    }

    @Test
    public void cardsAndDiscountsAreListedAndTheChosenCardIsShown() throws Exception {
        addCard();
        FragmentOrderConfirmation conf = confirmation();
        MainActivity main = (MainActivity) host.activity;
        PaymentActivity pay = payment(() -> conf.mBinding.orderBottomSheet.checkPaymentContainer.performClick());
        ActivityController<?> back = covered(main);
        RecyclerView cards = list(pay, R.id.list_cards);
        // Two rows: the saved card and the trailing "Add a card" row.
        until(() -> cards.getChildCount() == 2);
        assertEquals(List.of("visa *4242", "Add a card"), Host.texts(cards));
        // No method has been chosen yet, so cash is ticked.
        assertTrue(((CheckBox) pay.findViewById(R.id.cash_checkbox)).isChecked());

        list(pay, R.id.list_discounts).getChildAt(0).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) ask.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(" card10 ");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A second row appears once the discount is accepted, and its details are shown in a
        // dialog.
        until(() -> list(pay, R.id.list_discounts).getChildCount() == 2);
        assertTrue(dialogTexts().containsAll(List.of("10% off card rides", "Uses left:3 of 3")));
        assertEquals("CARD10", get("payments/discount", token).getAsJsonObject("data").get("code").getAsString());

        cards.getChildAt(0).performClick();
        // Tapping a card chooses it and closes the screen, with no separate submit.
        assertTrue(pay.isFinishing());
        back.restart().resume();
        // host.activity still points to the finished payment screen until it is set back here.
        host.activity = main;
        assertEquals("Card *4242", ((TextView) main.findViewById(R.id.payment_method_tv)).getText().toString());
    }

    @Test
    public void bonusShortOfTheFareAsksForAMethodAndTheOrderGoesWithIt() throws Exception {
        get("api/sticker/buy?stickerId=102", token);
        FragmentOrderConfirmation conf = confirmation();
        MainActivity main = (MainActivity) host.activity;
        PaymentActivity pay = payment(() -> conf.mBinding.orderBottomSheet.checkPaymentContainer.performClick());
        pay.findViewById(R.id.payment_bonus).performClick();
        pay.findViewById(R.id.button_submit).performClick();
        host.activity = main;
        main.findViewById(R.id.next_btn).performClick();
        // The balance (40) does not cover the fare (over 50): the payment screen opens for a result.
        pay = payment(() -> { });
        ActivityController<?> back = covered(main);
        pay.findViewById(R.id.cash_checkbox).performClick();
        pay.findViewById(R.id.button_submit).performClick();
        back.restart();
        // Robolectric does not hand the result back by itself. It is delivered between restart and
        // resume, the order a device uses, so the main screen has the chosen method before it
        // resumes.
        shadowOf(main).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        back.resume();
        host.activity = main;
        JsonObject[] sent = new JsonObject[1];
        // The order is sent in the background, so the active order is polled for up to about five
        // seconds until one exists.
        for (int i = 0; i < 100 && sent[0] == null; i++) {
            host.waitFor(50);
            sent[0] = active();
        }
        assertEquals("cash", sent[0].get("paymentMethod").getAsString());
    }

    @Test
    public void aCardIsAddedThroughTheFormAndSwipedAway() throws Exception {
        host.launch();
        until(() -> host.activity instanceof MainActivity);
        // The extra 300 ms lets the drawer be set up before its menu item is triggered.
        MainActivity main = (MainActivity) host.waitFor(300);
        PaymentActivity pay = payment(() -> ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_payment, 0));
        RecyclerView cards = list(pay, R.id.list_cards);
        // With no saved card the only row is "Add a card", which opens the processor's form in a
        // dialog.
        cards.getChildAt(0).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form.isShowing() && form.findViewById(R.id.web_view) != null);
        // The user fills in the processor's page, which the web view posts.
        String cardId = addCard();
        // Closing the form makes the screen reload its cards, which brings the list to two rows.
        form.onBackPressed();
        until(() -> cards.getChildCount() == 2);
        // Making the card the chosen method lets the test check that deleting it falls back to
        // "cash".
        PreferencesManager.getInstance().setPaymentMethod(cardId);
        swipe(cards.getChildAt(0));
        // The swipe asks for confirmation, naming the card by its last four digits.
        until(() -> dialogTexts().contains(pay.getString(R.string.payment_card) + " *4242"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> cards.getChildCount() == 1);
        // Gives the delete request time to reach the backend before the card list is read.
        host.waitFor(500);
        assertTrue(get("payments/getUserCards", token).getAsJsonArray("data").isEmpty());
        assertEquals("cash", PreferencesManager.getInstance().getPaymentMethod());
    }

    private void swipe(View row) throws Exception {
        RecyclerView list = (RecyclerView) row.getParent();
        // All events share one down time so they form a single gesture, as a real swipe would.
        long t = SystemClock.uptimeMillis();
        // getY is relative to the list, so the gesture runs through the middle of the row in the
        // list's own coordinates.
        float y = row.getY() + row.getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        // Ten moves of 30 px each, 10 ms apart, carry the touch from x 10 to x 310. They are sent
        // to the list rather than the row so the list's swipe handling sees the whole gesture.
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 10 + i * 30, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 310, y, 0));
        // Lets the swipe animation and its callback finish before the caller looks for the dialog.
        host.waitFor(500);
    }

    @Test
    public void anUnpaidRideLeadsToPayingTheDebtWhichTheProcessorDeclines() throws Exception {
        unpaidRide();
        confirmation();
        // Ordering is refused while a ride is unpaid, and the refusal dialog offers the payment
        // screen.
        host.activity.findViewById(R.id.next_btn).performClick();
        until(() -> dialogTexts().contains(host.activity.getString(R.string.you_have_unpaid_rides)));
        PaymentActivity pay = payment(() -> ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick());
        // The extra puts the screen in debt mode, which the steps below check.
        assertTrue(pay.getIntent().getBooleanExtra("unpaid_rides_activity", false));
        // Cash cannot pay a debt.
        pay.findViewById(R.id.button_submit).performClick();
        assertTrue(dialogTexts().contains(pay.getString(R.string.you_have_unpaid_rides)));
        ShadowDialog.getLatestDialog().dismiss();
        RecyclerView cards = list(pay, R.id.list_cards);
        // The card rows are loaded only after the dialog, so the wait is for both of them.
        until(() -> cards.getChildCount() == 2);
        cards.getChildAt(0).performClick();
        until(() -> dialogTexts().contains("The card payment was declined"));
        // The dialog's first text is its title, which marks a failure.
        assertEquals(pay.getString(R.string.alert_payment_failure_title), dialogTexts().get(0));
        // A declined payment leaves the screen open so another method can be tried.
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aFinishedRideIsPaidWithBonusOnce() throws Exception {
        int ride = unpaidRide();
        // Holds the Boolean from the first call and then each ApiError, so one reference serves
        // both callback types.
        AtomicReference<Object> answer = new AtomicReference<>();
        ApiManager.getInstance().canPayByBonus(ride, new ApiCallbacks() {
            @Override
            public void canPayByBonus(boolean value) {
                answer.set(value);
            }
        });
        idle(() -> answer.get() != null);
        assertEquals(true, answer.get());
        // The same payment is tried twice: first with no error description, then with the repeat
        // refused.
        for (String expected : new String[]{"", "The order is already paid"}) {
            // Cleared before each call so idle() waits for the new answer instead of returning at
            // once on the old one.
            answer.set(null);
            ApiManager.getInstance().payByBonus(ride, new ApiCallbacks() {
                @Override
                public void payByBonus(ApiError error) {
                    answer.set(error);
                }
            });
            idle(() -> answer.get() != null);
            assertEquals(expected, ((ApiError) answer.get()).getDescription());
            // The balance is the same after both attempts, so the refused second attempt charges
            // nothing.
            assertEquals(40, MoneyJobsTest.balance(token), 0.001);
        }
    }
}
