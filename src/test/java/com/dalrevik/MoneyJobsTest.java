/*
 * Covers the money features of a signed-in customer: balance history, the gift screen with its QR
 * code, redeeming promo codes, sending coins and buying coupons. setUp signs in one customer, me,
 * through Host. Other customers are registered straight on the server through customer. Each test
 * opens a screen, acts on it, polls with until until the expected text or view appears, and then
 * checks balances on the server through balance. The starting balance of 100 comes from the
 * registration bonus, and each test derives its expected figure from it. Several helpers are
 * static so the screens' texts and the server calls can be used without a test instance.
 */
package com.dalrevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.activities.BalanceActivity;
import com.dalrevik.activities.BoughtStickersActivity;
import com.dalrevik.activities.CouponCategoryActivity;
import com.dalrevik.activities.GiftActivity;
import com.dalrevik.activities.MainActivity;
import com.dalrevik.activities.PromoCodesActivity;
import com.dalrevik.activities.WebActivity;
import com.dalrevik.activities.shareCoins.ShareCoinsActivity;
import com.dalrevik.activities.sticker.StickersActivity;
import com.dalrevik.models.ProfileEntity;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.net.URLEncoder;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Balance, gift screen, promo codes, share coins, stickers and coupons. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {
    /**
     * Created in setUp and closed in tearDown; holds the current activity and the server access.
     */
    private Host host;
    /**
     * The signed-in customer; its promo code and session token are used across the tests.
     */
    private ProfileEntity me;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        me = host.signIn("+380501112233", "Anna Koval");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private MainActivity main() throws Exception {
        // Launches the app and waits until the main screen is in front, then allows 300 ms more
        // before returning it.
        host.launch();
        until(host, () -> host.activity instanceof MainActivity);
        return (MainActivity) host.waitFor(300);
    }

    /** Waits as a user would until the screen shows what is awaited (at most 10 s). */
    static void until(Host host, BooleanSupplier shown) throws Exception {
        // Polls through Host with 10000 ms as the upper bound.
        host.until(shown::getAsBoolean, 10000);
    }

    /** The list on the screen once it shows n rows. */
    private RecyclerView rows(int list, int n) throws Exception {
        // Waits until the view is a RecyclerView showing exactly n child rows, so a list that is
        // still loading or already longer keeps the wait going.
        until(host, () -> host.activity.findViewById(list) instanceof RecyclerView
                && ((RecyclerView) host.activity.findViewById(list)).getChildCount() == n);
        return host.activity.findViewById(list);
    }

    private Activity drawer(int item) throws Exception {
        // Opens the main screen, triggers the drawer item and waits until a different activity is
        // in front.
        MainActivity main = main();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        until(host, () -> host.activity != main);
        return host.activity;
    }

    /** Another customer, registered with the given promo code (or none); returns its profile. */
    static JsonObject customer(String phone, String promo) throws Exception {
        // Logs a new customer in on the server, adding promoCode only when promo is not null, then
        // confirms with the code from the same answer; the returned profile includes its promoCode
        // and sessionToken.
        JsonObject code = Host.post("v2/user/customer/login", "phoneNumber=" + URLEncoder.encode(phone, "UTF-8")
                + (promo == null ? "" : "&promoCode=" + promo)).getAsJsonObject("data");
        return Host.post("v2/user/customer/submit-code", "sessionId=" + code.get("sessionId").getAsString()
                + "&code=" + code.get("code").getAsInt()).getAsJsonObject("data");
    }

    static JsonObject get(String path, String token) throws Exception {
        // GET-style call with no body, authorised by the given session token.
        return Host.call(path, null, token);
    }

    static double balance(String token) throws Exception {
        // The balance as the server keeps it, not as the screen shows it.
        return get("api/customer/me", token).getAsJsonObject("data").get("currentBalance").getAsDouble();
    }

    static List<String> dialogTexts() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns the texts of the latest dialog only while it is showing, otherwise an empty
        // list, so pollers see nothing until a dialog is open.
        return d != null && d.isShowing() ? Host.texts(d.getWindow().getDecorView()) : List.of();
    }

    static List<String> texts(Activity a) {
        return Host.texts(a.getWindow().getDecorView());
    }

    private static void pull(View v) {
        // Pull-down gesture at the view's horizontal centre: the finger goes down at y = 10 and
        // moves 40 px in each of ten steps to y = 410, which starts a swipe refresh.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int i = 1; i <= 10; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, 10 + i * 40, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 410, 0));
    }

    @Test
    public void balanceShowsTransactionsAndRefreshesOnPull() throws Exception {
        BalanceActivity balance = (BalanceActivity) drawer(R.id.nav_balance);
        CollapsingToolbarLayout title = balance.findViewById(R.id.toolbar_layout);
        until(host, () -> texts(balance).contains("Registration bonus"));
        // 100.00 from the registration bonus, which is also the first history row.
        assertEquals("100.00 \u20b4", title.getTitle().toString());
        // A friend registering with me's promo code credits me with 50.
        customer("+380671110000", me.getPromoCode());
        View swipe = balance.findViewById(R.id.balance_swipe_refresh);
        pull(swipe);
        // Robolectric draws no frames: the spinner's animation ends as the device's next frame would end it.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(swipe, "mCircleView"), "onAnimationEnd");
        until(host, () -> texts(balance).contains("+50.0 \u20b4"));
        List<String> rows = texts(balance);
        // The new entry is listed above the older registration bonus.
        assertTrue(rows.indexOf("Friend joined with your code: +380671110000") < rows.indexOf("Registration bonus"));
        // The title is updated after the list, so it is awaited on its own: 100 + 50 = 150.00.
        until(host, () -> title.getTitle().toString().startsWith("150.00"));
        assertEquals("150.00 \u20b4", title.getTitle().toString());
    }

    @Test
    public void giftShowsCodeAsQrCopiesAndShares() throws Exception {
        ((ViewGroup) main().getToolbar().findViewById(R.id.giftButton)).getChildAt(0).performClick();
        until(host, () -> host.activity instanceof GiftActivity);
        GiftActivity gift = (GiftActivity) host.activity;
        ImageView barCode = gift.findViewById(R.id.barCode);
        // The QR image is filled in only after loading, so it is awaited.
        until(host, () -> barCode.getDrawable() != null);
        TextView code = gift.findViewById(R.id.promoCode);
        assertEquals(me.getPromoCode(), code.getText().toString());
        Bitmap qr = ((BitmapDrawable) barCode.getDrawable()).getBitmap();
        int w = qr.getWidth(), h = qr.getHeight();
        int[] px = new int[w * h];
        qr.getPixels(px, 0, w, 0, 0, w, h);
        // Dark modules on a transparent ground.
        for (int i = 0; i < px.length; i++) px[i] = px[i] >>> 24 > 0x80 ? 0xFF000000 : 0xFFFFFFFF;
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
        // The QR code holds a link to the local test server whose promoCode parameter is me's
        // code.
        assertTrue(link, link.matches("http://localhost:18080/link/\\w+\\?promoCode=" + me.getPromoCode()));
        // Tapping the code copies it to the clipboard and shows a toast.
        code.performClick();
        ClipboardManager clipboard = (ClipboardManager) gift.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(me.getPromoCode(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(gift.getString(R.string.promo_copied), ShadowToast.getTextOfLatestToast());
        ((ViewGroup) gift.findViewById(R.id.share)).getChildAt(0).performClick();
        // Share starts a chooser; the send intent itself is inside its EXTRA_INTENT.
        Intent send = shadowOf(gift).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the share_text string, a space, then the same link the QR code holds.
        assertEquals(gift.getString(R.string.share_text) + " " + link, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    private void answered(int text) throws Exception {
        // Waits until the latest dialog shows at least two texts; the second is the message being
        // checked.
        until(host, () -> dialogTexts().size() > 1);
        assertEquals(host.activity.getString(text), dialogTexts().get(1));
    }

    @Test
    public void typedCodeIsRedeemedOnceThenHeld() throws Exception {
        PromoCodesActivity promo = (PromoCodesActivity) drawer(R.id.promo);
        EditText code = promo.findViewById(R.id.promoCode);
        code.setText("WELCOME50");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        answered(R.string.promo_valid);
        // WELCOME50 adds 50 to the starting 100.
        assertEquals(150, balance(me.getSessionToken()), 0.001);
        ShadowDialog.getLatestDialog().dismiss();
        // A second, valid code from another customer is refused with promo_disable, the field is
        // cleared and the balance stays at 150, so only one code is redeemed per customer.
        code.setText(customer("+380671110001", null).get("promoCode").getAsString());
        promo.findViewById(R.id.button_send).performClick();
        answered(R.string.promo_disable);
        assertEquals("", code.getText().toString());
        assertEquals(150, balance(me.getSessionToken()), 0.001);
    }

    @Test
    public void scannedLinkRedeemsAFriendsCodeAndInfoOpensTheWebPage() throws Exception {
        JsonObject friend = customer("+380671110002", null);
        PromoCodesActivity promo = (PromoCodesActivity) drawer(R.id.promo);
        promo.findViewById(R.id.scanBarCode).performClick();
        // The scan is started for a result, and the scanner screen's class is checked.
        Intent scan = shadowOf(promo).getNextStartedActivityForResult().intent;
        assertEquals("com.journeyapps.barcodescanner.CaptureActivity", scan.getComponent().getClassName());
        String code = friend.get("promoCode").getAsString();
        shadowOf(promo).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", "http://localhost:18080/link/ab12?promoCode=" + code));
        answered(R.string.promo_valid);
        assertEquals(code, ((EditText) promo.findViewById(R.id.promoCode)).getText().toString());
        assertEquals(150, balance(me.getSessionToken()), 0.001);
        // Both sides gain 50: me from 100 to 150, and the friend as well.
        assertEquals(150, balance(friend.get("sessionToken").getAsString()), 0.001);
        promo.findViewById(R.id.promoInfo).performClick();
        // The info button opens the web page screen.
        assertTrue(host.waitFor(100) instanceof WebActivity);
    }

    @Test
    public void emptyCodeIsNotValidAndChangesNothing() throws Exception {
        PromoCodesActivity promo = (PromoCodesActivity) drawer(R.id.promo);
        // Sending an empty field must be answered as not valid.
        promo.findViewById(R.id.button_send).performClick();
        answered(R.string.promo_not_valid);
        assertEquals(100, balance(me.getSessionToken()), 0.001);
        // The only button reports a cancel, which closes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(promo.isFinishing());
    }

    @Test
    public void shareCoinsFindsTheRecipientAndSends() throws Exception {
        JsonObject friend = customer("+380671110003", null);
        // Started directly with the application as context, not through the drawer.
        ShareCoinsActivity share = (ShareCoinsActivity) host.start(new Intent(App.getInstance(), ShareCoinsActivity.class));
        EditText phone = share.findViewById(R.id.phoneNumber);
        phone.setText("+380671110003");
        // Enter in the phone field looks up the recipient, whose card then becomes visible.
        phone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View card = share.findViewById(R.id.user_linear_layout);
        until(host, () -> card.getVisibility() == View.VISIBLE);
        assertTrue(Host.texts(card).contains("+380671110003"));
        ((EditText) share.findViewById(R.id.coins_sum)).setText("30");
        share.findViewById(R.id.share).performClick();
        // The success animation appears once the transfer is done.
        until(host, () -> share.findViewById(R.id.lottie).getVisibility() == View.VISIBLE);
        assertEquals(70, balance(me.getSessionToken()), 0.001);
        assertEquals(130, balance(friend.get("sessionToken").getAsString()), 0.001);
    }

    @Test
    public void bannerOpensTheShopAndACouponIsBoughtWithBonus() throws Exception {
        MainActivity main = main();
        View banner = main.findViewById(R.id.sticker);
        // The coupon banner on the main screen appears after loading and shows 30.
        until(host, () -> banner.getVisibility() == View.VISIBLE);
        assertTrue(Host.texts(banner).contains("30"));
        banner.performClick();
        until(host, () -> host.activity instanceof StickersActivity);
        // Opens the first of the two categories, whose two coupons are then listed.
        rows(R.id.list_categories, 2).getChildAt(0).performClick();
        RecyclerView stickers = rows(R.id.list_stickers, 2);
        assertTrue(texts(host.activity).containsAll(List.of("Caf\u00e9s", "Dessert for bonus", "Coffee -20%")));
        // Buys the second coupon in the list; OK in the dialog confirms the purchase and leads to
        // the bought-coupons screen.
        stickers.getChildAt(1).findViewById(R.id.button_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(host, () -> host.activity instanceof BoughtStickersActivity);
        rows(R.id.list_stickers, 1);
        // The balance falls from 100 to 60 after the purchase.
        assertEquals(60, balance(me.getSessionToken()), 0.001);
    }

    @Test
    public void aCouponDearerThanTheBalanceIsRefused() throws Exception {
        get("api/sticker/buy?stickerId=102", me.getSessionToken());
        Activity shop = host.start(new Intent(App.getInstance(), StickersActivity.class));
        // The second category's only coupon costs more than the 40 left.
        rows(R.id.list_categories, 2).getChildAt(1).performClick();
        rows(R.id.list_stickers, 1).getChildAt(0).findViewById(R.id.button_buy).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(host, () -> texts(shop).contains("Not enough bonus on balance"));
        // The refusal keeps the shop in front and leaves the balance at 40.
        assertSame(shop, host.activity);
        assertEquals(40, balance(me.getSessionToken()), 0.001);
    }

    @Test
    public void couponsListBoughtCategoriesAndOpensTheCoupons() throws Exception {
        get("api/sticker/buy?stickerId=102", me.getSessionToken());
        MainActivity main = main();
        NavigationView nav = main.findViewById(R.id.nav_view);
        until(host, () -> nav.getMenu().findItem(R.id.nav_coupons).isVisible());
        nav.getMenu().performIdentifierAction(R.id.nav_coupons, 0);
        until(host, () -> host.activity instanceof CouponCategoryActivity);
        RecyclerView list = rows(R.id.list_categories, 1);
        // Only the category of the bought coupon is listed.
        assertEquals(List.of("Car care"), Host.texts(list));
        list.getChildAt(0).performClick();
        until(host, () -> host.activity instanceof BoughtStickersActivity);
        rows(R.id.list_stickers, 1);
    }
}
