/*
 * Drives the phone login, SMS code confirmation, registration and the older one-screen login
 * through Robolectric, the way a user would, against the server that Host talks to. Each test gets
 * a new Host in setUp and closes it in tearDown. Most tests start from the welcome screen through
 * open, or through requestCode, which also submits a number. They then read the confirmation code
 * from the latest toast and type it or send it in a fake SMS. Results are checked on screen, in
 * Realm, and on the server through Host.post and serverProfile.
 */
package com.dalrevik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.dalrevik.activities.MainActivity;
import com.dalrevik.activities.ProfileActivity;
import com.dalrevik.activities.login.LoginActivity;
import com.dalrevik.activities.login.LoginSelectorActivity;
import com.dalrevik.activities.login.WelcomeScreenActivity;
import com.dalrevik.activities.login.fragments.LoginFragment;
import com.dalrevik.activities.login.fragments.PhoneConfirmationFragment;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.utils.SystemUtils;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;

import io.realm.Realm;

import java.io.FileOutputStream;
import java.net.URLEncoder;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Phone login, the SMS code, registration and the old one-screen login. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * The four single-digit boxes of the confirmation fragment in reading order; type puts digit i
     * into boxes[i], so the order must match the order of the code's digits.
     */
    private static final int[] BOXES = {R.id.text_code_1, R.id.text_code_2, R.id.text_code_3, R.id.text_code_4};
    /**
     * The same four boxes on the older LoginActivity screen, filled the same way by type.
     */
    private static final int[] OLD_BOXES = {R.id.code1, R.id.code2, R.id.code3, R.id.code4};
    /**
     * Robolectric's application, used to build intents and to send the SMS broadcast.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Recreated for each test; the tests reach the screen in front through host.activity and give
     * Host time to run work through waitFor.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void phoneNumberAsksForCodeAndOpensConfirmation() throws Exception {
        // Each test asks with its own phone number.
        LoginSelectorActivity a = requestCode("+380671112233");
        // After requestCode the latest toast text is the code the server issued; the test uses it
        // as the code to submit.
        String code = ShadowToast.getTextOfLatestToast();
        assertTrue(shown(a) instanceof PhoneConfirmationFragment);
        // The confirmation fragment carries the server session in its arguments under
        // "session_id".
        String session = shown(a).getArguments().getString("session_id");
        // The session the screen carries is the one the server made for this number and code.
        JsonObject answer = Host.post("v2/user/customer/submit-code", "sessionId=" + session + "&code=" + code);
        // The server returns the number in spaced groups, so the check compares against "+380 67
        // 111 2233" rather than the typed form.
        assertEquals("+380 67 111 2233", answer.getAsJsonObject("data").get("phoneNumber").getAsString());
    }

    @Test
    public void invalidNumberShowsFieldError() throws Exception {
        LoginSelectorActivity a = open(R.id.button_login);
        EditText phone = a.findViewById(R.id.phoneNumber);
        // Only five digits after the plus sign, which the number check must reject.
        phone.setText("+38012");
        // Submits from the keyboard's Done action, as the soft keyboard would, rather than from a
        // button.
        phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Gives the posted work time to run before the field error is read; the login fragment
        // must still be the one shown.
        host.waitFor(300);
        assertEquals(a.getString(R.string.invalid_number), phone.getError().toString());
        assertTrue(shown(a) instanceof LoginFragment);
    }

    @Test
    public void smsCodeFillsTheBoxesSignsInAndOpensMain() throws Exception {
        LoginSelectorActivity a = requestCode("+380671112234");
        String code = ShadowToast.getTextOfLatestToast();
        // Builds the broadcast the SMS Retriever API delivers for a received SMS: a SUCCESS status
        // plus a message in which the code follows other words, so the app has to pick the digits
        // out of the text.
        Intent sms = new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS, null, null))
                .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code: " + code);
        // Sent under SmsRetriever.SEND_PERMISSION, as the retriever's own broadcasts are.
        app.sendBroadcast(sms, SmsRetriever.SEND_PERMISSION);
        host.waitFor(800);
        // For a four-digit code, code.substring(3) is the last digit, so the fourth box holding it
        // shows that every box was filled from the SMS.
        assertEquals(code.substring(3), ((TextView) a.findViewById(R.id.text_code_4)).getText().toString());
        assertTrue(host.activity instanceof MainActivity);
        // The signed-in profile stored in Realm must carry the same token and identifier that
        // SystemUtils hands out.
        ProfileEntity me = Realm.getDefaultInstance().where(ProfileEntity.class).findFirst();
        assertEquals(me.getSessionToken(), SystemUtils.getToken());
        assertEquals(me.getIdentifier(), SystemUtils.INSTANCE.getId(app));
    }

    @Test
    public void wrongCodeShowsErrorThenCorrectedDigitIsConfirmed() throws Exception {
        LoginSelectorActivity a = requestCode("+380671112235");
        String code = ShadowToast.getTextOfLatestToast();
        // Types the code with its third digit changed: a '0' becomes '1', any other digit becomes
        // '0'. For example, code "4071" is typed as "4001". Filling the fourth box submits without
        // Confirm, as the error toast after the wait shows.
        type(a, BOXES, code.substring(0, 2) + (code.charAt(2) == '0' ? '1' : '0') + code.substring(3));
        host.waitFor(500);
        assertEquals(a.getString(R.string.submit_code_error), ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a) instanceof PhoneConfirmationFragment);

        // The third digit corrected (focus stays on the fourth box), then Confirm.
        ((EditText) a.findViewById(BOXES[2])).setText(code.substring(2, 3));
        // Confirm is pressed because the fourth box was not typed again, so the correction alone
        // submits nothing.
        a.findViewById(R.id.btn_submit_code).performClick();
        host.waitFor(800);
        assertTrue(host.activity instanceof MainActivity);
    }

    @Test
    public void countdownOffersResend() throws Exception {
        LoginSelectorActivity a = requestCode("+380671112236");
        // Advances the main looper's clock by 60 seconds so the countdown reaches its end without
        // real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        TextView timer = a.findViewById(R.id.text_timer);
        // When the countdown ends, the timer text becomes the resend label and a click on it acts
        // as resend.
        assertEquals(a.getString(R.string.resend_code), timer.getText().toString());
        timer.performClick();
        host.waitFor(100);
        // Resend returns to the phone-entry fragment.
        assertTrue(shown(a) instanceof LoginFragment);
    }

    @Test
    public void registrationWithBirthdayAndCameraPhoto() throws Exception {
        // Granted up front so picking a photo goes straight to the camera intent with no
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginSelectorActivity a = open(R.id.button_registration);
        ((EditText) a.findViewById(R.id.name)).setText("Mariia");
        ((EditText) a.findViewById(R.id.phone_et)).setText("+380671112240");
        ((EditText) a.findViewById(R.id.email_et)).setText("mariia@example.com");

        a.findViewById(R.id.ic_birthday).performClick();
        host.waitFor(100);
        AlertDialog date = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) date.findViewById(R.id.dialog_date_picker)).updateDate(1990, 1, 3);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.waitFor(100);
        assertTrue(((TextView) a.findViewById(R.id.birthday)).getText().toString().endsWith("03.02.1990"));

        // The photo: the context menu's camera item, the camera app, then the crop screen.
        a.findViewById(R.id.select_photo).performClick();
        host.waitFor(100);
        // Item 0 of the photo menu is the camera entry; Robolectric only records the intent it
        // starts.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent camera = shadowOf(a).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Writes a 60x40 PNG at the EXTRA_OUTPUT path, as a camera app would, so the crop step has
        // an image to load.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // RESULT_OK with empty data: the photo is read from the output file, not from the result
        // intent.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent());
        Intent crop = shadowOf(a).getNextStartedActivity();
        // Starts the recorded crop intent for real through Host, because Robolectric does not
        // start activities on its own.
        Activity cropper = host.start(crop);
        ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // Hands the cropper's result code and data back to the registration screen.
        shadowOf(a).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // host.start made the cropper current, so the registration screen is set back as the
        // activity that later waits and checks follow.
        host.activity = a;

        a.findViewById(R.id.check_i_agree).performClick();
        a.findViewById(R.id.confirm).performClick();
        host.waitFor(800);
        // After Confirm, registration moves on to code confirmation.
        assertTrue(shown(a) instanceof PhoneConfirmationFragment);
        JsonObject me = serverProfile("+380671112240");
        assertEquals("Mariia", me.get("name").getAsString());
        assertEquals("mariia@example.com", me.get("email").getAsString());
        assertEquals("03.02.1990", me.get("birthday").getAsString());
        // The server stores the uploaded photo under a path starting with "uploads/".
        assertTrue(me.get("photo").getAsString().startsWith("uploads/"));
    }

    @Test
    public void missingNameAndAgreementSendNothing() throws Exception {
        LoginSelectorActivity a = open(R.id.button_registration);
        ((EditText) a.findViewById(R.id.phone_et)).setText("+380671112241");
        // Confirm with the name empty and the agreement unchecked.
        a.findViewById(R.id.confirm).performClick();
        host.waitFor(300);
        assertNotNull(((EditText) a.findViewById(R.id.name)).getError());
        assertEquals(a.getString(R.string.reg_checkbox_unchecked), ShadowToast.getTextOfLatestToast());
        // An empty name on the server shows the form sent nothing. serverProfile reaches the
        // profile by logging in with this number.
        assertEquals("", serverProfile("+380671112241").get("name").getAsString());
    }

    @Test
    public void oldLoginWithScannedPromoCode() throws Exception {
        // The older screen is started directly, not through the welcome screen.
        LoginActivity login = (LoginActivity) host.start(new Intent(app, LoginActivity.class));
        login.findViewById(R.id.scanBarCode).performClick();
        // The scan is only recorded; receiveResult answers it with a scanned URL.
        Intent scan = shadowOf(login).getNextStartedActivity();
        shadowOf(login).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "https://dalrevik.example/invite?promoCode=WELCOME50"));
        host.waitFor(300);
        assertEquals("WELCOME50", ((EditText) login.findViewById(R.id.promoCode)).getText().toString());

        ((EditText) login.findViewById(R.id.phoneNumber)).setText("+380671112250");
        login.findViewById(R.id.submit).performClick();
        host.waitFor(1200);
        // The latest toast after submit carries the code; filling the fourth box submits it.
        type(login, OLD_BOXES, ShadowToast.getTextOfLatestToast());
        host.waitFor(800);
        assertTrue(host.activity instanceof ProfileActivity);
        // Registration bonus 100 and the promo code's 50, as the server answered the code.
        ProfileEntity me = Realm.getDefaultInstance().where(ProfileEntity.class).findFirst();
        // 100 registration bonus plus 50 from the promo code gives 150; 0.01 allows for float
        // rounding.
        assertEquals(150f, me.getCurrentBalance(), 0.01);
    }

    @Test
    public void typedInvalidPromoCodeIsCleared() throws Exception {
        LoginActivity login = (LoginActivity) host.start(new Intent(app, LoginActivity.class));
        EditText promo = login.findViewById(R.id.promoCode);
        promo.setText("NOPE");
        // Done on the promo field checks the code with the server at once.
        promo.onEditorAction(EditorInfo.IME_ACTION_DONE);
        host.waitFor(300);
        assertEquals(login.getString(R.string.promo_not_valid), ShadowToast.getTextOfLatestToast());
        // A rejected promo code is removed from the field.
        assertEquals("", promo.getText().toString());
    }

    /**
     * Starts the welcome screen, taps the given button and returns the screen in front after the
     * wait; the cast throws if it is not a LoginSelectorActivity.
     */
    private LoginSelectorActivity open(int button) throws Exception {
        host.start(new Intent(app, WelcomeScreenActivity.class)).findViewById(button).performClick();
        return (LoginSelectorActivity) host.waitFor(300);
    }

    /**
     * Ends with the code request sent and its answer handled, so callers can read the code from
     * the latest toast.
     */
    private LoginSelectorActivity requestCode(String phone) throws Exception {
        LoginSelectorActivity a = open(R.id.button_login);
        ((EditText) a.findViewById(R.id.phoneNumber)).setText(phone);
        a.findViewById(R.id.enter).performClick();
        host.waitFor(500);
        return a;
    }

    /**
     * Puts one character into each of the four boxes, in order; code must have at least four
     * characters or substring throws.
     */
    private static void type(Activity a, int[] boxes, String code) {
        for (int i = 0; i < 4; i++) ((EditText) a.findViewById(boxes[i])).setText(code.substring(i, i + 1));
    }

    private static androidx.fragment.app.Fragment shown(LoginSelectorActivity a) {
        // The fragment currently in the activity's content frame.
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /** The profile the server keeps for a phone, read as the app would after a code. */
    private static JsonObject serverProfile(String phone) throws Exception {
        // The phone number is URL-encoded because in a form body a bare '+' would be read as a
        // space. The login answer's data holds sessionId and code, which the second post submits
        // as a normal confirmation would.
        JsonObject s = Host.post("v2/user/customer/login", "phoneNumber=" + URLEncoder.encode(phone, "UTF-8")).getAsJsonObject("data");
        return Host.post("v2/user/customer/submit-code", "sessionId=" + s.get("sessionId").getAsString()
                + "&code=" + s.get("code").getAsInt()).getAsJsonObject("data");
    }
}
