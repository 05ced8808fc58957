/*
 * Robolectric tests that drive the profile screens of a signed-in customer, then compare what the
 * UI shows with what the backend and the local Realm store hold afterwards. setUp builds a fresh
 * Host and signs in a customer whose ProfileEntity supplies the session token that stored() uses.
 * Most tests reach the profile through openProfile, which launches the app and taps the drawer
 * item, and then act on the data-binding views. The detail-screen tests start
 * ProfileDetailsActivity by intent instead. Outcomes are read from the server via stored(), from
 * the local copy via local(), and from toasts or the current activity.
 */
package com.dalrevik;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dalrevik.activities.MainActivity;
import com.dalrevik.activities.ProfileDetailsActivity;
import com.dalrevik.activities.login.WelcomeScreenActivity;
import com.dalrevik.apimodels.Discount;
import com.dalrevik.apimodels.UserCard;
import com.dalrevik.databinding.ActivityProfileDetailsBinding;
import com.dalrevik.databinding.ProfileActivityBinding;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.utils.SystemUtils;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

import java.io.FileOutputStream;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
    /**
     * A new Host is made for each test in setUp and closed in tearDown, so no app state carries
     * over between tests.
     */
    private Host host;
    /**
     * The signed-in customer; its session token authenticates every stored() call.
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

    /** The profile as the server keeps it. */
    private JsonObject stored() throws Exception {
        // Reads the customer endpoint with this test's session token and returns its "data"
        // object, whose name, photo, gender and birthday fields the tests compare.
        return Host.call("api/customer/me", null, me.getSessionToken()).getAsJsonObject("data");
    }

    /** Logged-in launch, then the drawer's profile item. */
    private ProfileActivityBinding openProfile() throws Exception {
        host.launch();
        // host.until returns the main activity once it is current; the drawer item is then
        // triggered through the menu, as a tap on it would be.
        NavigationView nav = host.until(MainActivity.class).findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_profile, 0);
        // After the wait, host.activity is the profile screen, whose views the returned binding
        // belongs to.
        host.waitFor(200);
        // findBinding walks up from any bound view to its layout's binding, so firstName serves
        // only as a handle.
        return DataBindingUtil.findBinding(host.activity.findViewById(R.id.firstName));
    }

    private static ProfileEntity local() {
        // The Realm is closed by try-with-resources, so copyFromRealm detaches the profile to keep
        // it readable afterwards; null means no profile is stored, which the sign-out test
        // expects.
        try (Realm realm = Realm.getDefaultInstance()) {
            ProfileEntity p = realm.where(ProfileEntity.class).findFirst();
            return p == null ? null : realm.copyFromRealm(p);
        }
    }

    @Test
    public void newNameAndCameraPhotoAreSentAndKept() throws Exception {
        ProfileActivityBinding b = openProfile();
        Activity profile = host.activity;
        // The stored name "Anna Koval" is shown split into its first and last parts.
        assertEquals("Anna", b.firstName.getText().toString());
        assertEquals("Koval", b.lastName.getText().toString());
        assertEquals("+380501112233", b.phoneNumber.getText().toString());

        // Avatar tap, "camera" in the menu; the camera app writes its photo where it was asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        b.avatarImageButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Idling the main looper runs the menu click's work, so the camera intent has been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A 400 x 300 image filled with one colour, written as JPEG at quality 90, becomes the
        // photo the app has to pick up.
        Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xFF3366CC);
        // The photo is written to the file path of the Uri the app put in EXTRA_OUTPUT, as a
        // camera app would.
        try (FileOutputStream out = new FileOutputStream(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries null data, so the app has to take the photo from the file it named
        // itself.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);

        // The crop screen opens on the photo; its OK goes back to the profile.
        Activity crop = host.waitFor(300);
        assertEquals("UCropActivity", crop.getClass().getSimpleName());
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        // The crop screen's result code and intent are handed back to the profile by hand through
        // its shadow.
        shadowOf(profile).receiveResult(crop.getIntent(), shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // host.activity followed the crop screen, so it is pointed back at the profile before the
        // next waits and checks.
        host.activity = profile;
        host.waitFor(300);
        // A visible avatar image with its ripple hidden shows that the cropped photo was applied.
        assertEquals(View.VISIBLE, b.avatarImage.getVisibility());
        assertEquals(View.GONE, b.avatarImageRipple.getVisibility());

        b.lastName.setText("Petrenko");
        b.submit.performClick();
        // Gender and birthday are still unset, so the app goes on to the main screen.
        host.until(MainActivity.class);
        // The server now holds the new name and a photo path under "uploads/", and the local
        // profile mirrors both.
        JsonObject server = stored();
        assertEquals("Anna Petrenko", server.get("name").getAsString());
        assertTrue(server.get("photo").getAsString().startsWith("uploads/"));
        assertEquals("Anna Petrenko", local().getName());
        assertEquals(server.get("photo").getAsString(), local().getPhoto());
    }

    @Test
    public void emptyFirstNameIsRefused() throws Exception {
        ProfileActivityBinding b = openProfile();
        b.firstName.setText("");
        b.submit.performClick();
        host.waitFor(300);
        // The refusal is shown three ways: an error on the field, the profile_empty_name toast,
        // and an unchanged name on the server.
        assertNotNull(b.firstName.getError());
        assertEquals(host.activity.getString(R.string.profile_empty_name), ShadowToast.getTextOfLatestToast());
        assertEquals("Anna Koval", stored().get("name").getAsString());
    }

    @Test
    public void facebookAndGoogleImportsEndCancelled() throws Exception {
        ProfileActivityBinding b = openProfile();
        Activity profile = host.activity;
        // Only storage permission is granted before the Facebook import starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        b.facebook.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected toast is the "canceled" string in upper case.
        assertEquals(profile.getString(R.string.canceled).toUpperCase(), ShadowToast.getTextOfLatestToast());

        b.googlePlus.performClick();
        Intent signIn = shadowOf(profile).getNextStartedActivityForResult().intent;
        // Nobody signs in to Google here: the sign-in screen answers cancelled.
        shadowOf(profile).receiveResult(signIn, Activity.RESULT_CANCELED, null);
        host.waitFor(200);
        assertEquals("Anna", b.firstName.getText().toString());
        assertEquals("Koval", b.lastName.getText().toString());
        // The fields are unchanged, and assertSame shows the profile is still the current
        // activity.
        assertSame(profile, host.activity);
    }

    @Test
    public void signOutClearsTheCustomerAndOpensWelcome() throws Exception {
        try (Realm realm = Realm.getDefaultInstance()) {
            // One card and one discount are seeded, so the checks after sign-out can show that
            // both tables were emptied.
            realm.executeTransaction(r -> {
                r.copyToRealmOrUpdate(new Gson().fromJson("{\"id\":7,\"cardType\":\"visa\",\"lastFourNumbers\":\"4242\"}", UserCard.class));
                r.copyToRealmOrUpdate(new Gson().fromJson("{\"id\":3,\"code\":\"SPRING\",\"discount\":10}", Discount.class));
            });
        }
        openProfile().logout.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirmation text sits in the dialog's fare_description view.
        assertEquals(host.activity.getString(R.string.alert_sign_out), ((TextView) confirm.findViewById(R.id.fare_description)).getText().toString());
        confirm.findViewById(R.id.ok).performClick();
        host.until(WelcomeScreenActivity.class);
        // Sign-out leaves no token, no local profile, no cards and no discounts.
        assertNull(SystemUtils.getToken());
        assertNull(local());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(0, realm.where(UserCard.class).findAll().size());
            assertEquals(0, realm.where(Discount.class).findAll().size());
        }
    }

    @Test
    public void genderAndBirthdayAreSent() throws Exception {
        // Nothing in the app starts this screen; it is declared, so it is opened directly.
        host.start(ProfileDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), false));
        ActivityProfileDetailsBinding b = DataBindingUtil.findBinding(host.activity.findViewById(R.id.picker));
        // DatePicker months count from 0, so month 4 is May and the date is sent as "1990-05-15".
        b.picker.updateDate(1990, 4, 15);
        b.radioFemale.performClick();
        b.submit.performClick();
        host.waitFor(500);
        JsonObject server = stored();
        assertEquals("female", server.get("gender").getAsString());
        assertEquals("1990-05-15", server.get("birthday").getAsString());
        assertEquals("1990-05-15", local().getBirthday());
        assertEquals(host.activity.getString(R.string.profile_updated), ShadowToast.getTextOfLatestToast());
        // Success shows the profile_updated toast and finishes the screen.
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void birthdayWithNoGenderIsSentInLatinDigits() throws Exception {
        Locale locale = Locale.getDefault();
        // This locale asks for Arabic-Indic digits, so a date formatted with the default locale
        // would not come out as "1990-05-15".
        Locale.setDefault(Locale.forLanguageTag("ar-EG-u-nu-arab"));
        try {
            host.start(ProfileDetailsActivity.getStartIntent(RuntimeEnvironment.getApplication(), false));
            ActivityProfileDetailsBinding b = DataBindingUtil.findBinding(host.activity.findViewById(R.id.picker));
            b.picker.updateDate(1990, 4, 15);
            b.submit.performClick();
            host.waitFor(500);
        } finally {
            // The old default locale is restored even when a step fails, so later tests run under
            // it.
            Locale.setDefault(locale);
        }
        JsonObject server = stored();
        // No gender was chosen, so the server stores an empty string for it.
        assertEquals("", server.get("gender").getAsString());
        assertEquals("1990-05-15", server.get("birthday").getAsString());
        assertTrue(host.activity.isFinishing());
    }
}
