/*
 * Shows and edits the user's profile: first and last name, phone number and avatar. Names and a
 * photo can also be pulled from a Facebook or Google sign-in. On create, the first stored
 * ProfileEntity in Realm pre-fills the fields. Avatar pictures come from the camera or gallery
 * through EasyImage and are cropped with UCrop, or are downloaded; each lands in the shared
 * Picasso target, which stores the bitmap in imageBitmap for upload. Submit validates the form and
 * builds multipart parts on a worker thread, then calls ApiManager.updateProfile on the UI thread,
 * saves the returned profile into Realm and navigates according to the two launch flags.
 */
package com.dalrevik.activities;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.activities.login.WelcomeScreenActivity;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.Discount;
import com.dalrevik.apimodels.UserCard;
import com.dalrevik.databinding.ProfileActivityBinding;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.utils.CameraUtil;
import com.dalrevik.utils.FileUtil;
import com.dalrevik.utils.ImageUtil;
import com.dalrevik.utils.Permissions;
import com.dalrevik.utils.PreferencesManager;
import com.dalrevik.utils.SystemUtils;
import com.dalrevik.views.AlertDialog;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;
import com.yalantis.ucrop.UCrop;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import pl.aprilapps.easyphotopicker.DefaultCallback;
import pl.aprilapps.easyphotopicker.EasyImage;

import pub.devrel.easypermissions.AfterPermissionGranted;

/**
 * The two launch flags select between the first-run fill-in mode (skip button, no logout) and
 * editing from inside the app.
 */
public class ProfileActivity extends BaseActivity {

    private static final String TAG = "ProfileActivity";
    private final static int SELECT_PHOTO = 90;
    private static final int REQUEST_IMAGE_CAPTURE = 91;
    private static final String EXTRA_IS_LOGIN = "isLogin";
    private static final String EXTRA_CLOSE_AFTER_UPDATE = "close";
    /**
     * onActivityResult checks this code first, so it must stay distinct from UCrop.REQUEST_CROP
     * and from the codes EasyImage uses.
     */
    private static final int GOOGLE_SIGN_IN = 92;
    /**
     * When true, the logout button and the up arrow are hidden and the skip button is shown. After
     * a successful update, the activity finishes and MainActivity is opened with CLEAR_TOP.
     */
    private boolean isLogin;
    /**
     * Checked before every other navigation branch after an update, so when set the screen just
     * closes.
     */
    private boolean mCloseAfterUpdate;
    private CallbackManager callbackManager;
    private GoogleSignInClient googleSignInClient;
    private ProfileActivityBinding mBinding;
    /**
     * Bitmap sent as the "photo" part on submit; null means no photo part is added. It is written
     * by the Picasso target and by the ImageUtil download callbacks.
     */
    private Bitmap imageBitmap = null;
    private boolean isLibrary = false;

    private Realm realm;

    private ProfileEntity profileEntity;

    /**
     * Sent as text parts on every submit. They start empty so a profile with no stored entity
     * still sends both fields.
     */
    private String vkId = "", facebookId = "";
    private CameraUtil cameraUtil;
    /**
     * Thumbnail URL loaded by initData; submit invalidates it in Picasso's cache when a new photo
     * is uploaded.
     */
    private String imageURL = null;
    /**
     * Rebuilt by isValidData from both name fields joined by one space, e.g. "Ann" and "" gives
     * "Ann ".
     */
    private String fullName = "";
    private String mGender = "";
    private String mBirthday = "";

    /**
     * JPEG quality handed to FileUtil.saveBitmap when the avatar is written out for upload.
     */
    private int IMAGE_QUALITY = 90;
    /**
     * Bound for Picasso's resize with centerInside, which keeps the aspect ratio, e.g. a 4000x3000
     * photo loads as 1920x1440.
     */
    private int MAX_SIZE = 1920;

    /**
     * Both flags default to false in onCreate when the extras are absent.
     */
    public static Intent getStartIntent(Context context, boolean isLogin, boolean closeAfterUpdate) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra(EXTRA_IS_LOGIN, isLogin);
        intent.putExtra(EXTRA_CLOSE_AFTER_UPDATE, closeAfterUpdate);
        return intent;
    }

    /**
     * The view is registered only around openContextMenu, so a plain tap opens the photo menu and
     * the view keeps no long-press menu afterwards.
     */
    private View.OnClickListener onTapAvatarImage = v -> {
        App.getInstance().getAnalytics().logEvent("Photo_updated_manaul");
        registerForContextMenu(mBinding.avatarImageRipple);
        openContextMenu(mBinding.avatarImageRipple);
        unregisterForContextMenu(mBinding.avatarImageRipple);
    };

    /**
     * When validation fails, inValidProfileData shows a toast for the first empty field.
     */
    private View.OnClickListener onTapSubmit = v -> {
        if (isValidData()) {
            submitData();
        } else {
            inValidProfileData();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isLogin = getIntent().getBooleanExtra(EXTRA_IS_LOGIN, false);
        mCloseAfterUpdate = getIntent().getBooleanExtra(EXTRA_CLOSE_AFTER_UPDATE, false);

        cameraUtil = new CameraUtil(this);
        // Realm instance for this activity, used on the UI thread to read the stored profile.
        realm = Realm.getDefaultInstance();
        // Email and profile scopes give the returned account a given name, family name and photo
        // URL for setGoogleData.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestProfile().build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        mBinding = DataBindingUtil.setContentView(this, R.layout.profile_activity);
        setSupportActionBar(mBinding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (!isLogin) {
            mBinding.skip.setVisibility(View.GONE);
        } else {
            mBinding.logout.setVisibility(View.GONE);
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
            // Skip runs the same validation and submit as the submit button, but on failure shows
            // one generic fill-in message instead of per-field toasts.
            mBinding.skip.setOnClickListener(v -> {
                App.getInstance().getAnalytics().logEvent("Profile_fillup_skip");
                if(isValidData()){
                    submitData();
                } else {
                    Toast.makeText(this, getString(R.string.profile_error_fill), Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Only the first ProfileEntity row is used. On a first run it is null and the fields stay
        // empty.
        profileEntity = realm.where(ProfileEntity.class).findFirst();
        if (profileEntity != null) {
            initData();
        }

        // Sign-out runs only from the dialog's OK button; cancel and the comment callback do
        // nothing.
        mBinding.logout.setOnClickListener(v -> {
            final AlertDialog alertDialog = new AlertDialog(ProfileActivity.this,
                    getResources().getString(R.string.alert_yes),
                    getResources().getString(R.string.alert_no),
                    getResources().getString(R.string.alert_sign_out_title),
                    getResources().getString(R.string.alert_sign_out));

            alertDialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
                @Override
                public void onTapOk() {
                    signOut();
                }


                @Override
                public void onTapCancel() {

                }

                @Override
                public void onTapAddComment(String comment, boolean isChecked) {

                }
            });
            alertDialog.show();
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Listeners are set again on every resume; each call replaces the previous listener.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mBinding.facebook.setOnClickListener(v -> loginFacebook());
        mBinding.googlePlus.setOnClickListener(v -> loginGoogle());
        mBinding.avatarImageRipple.setOnClickListener(onTapAvatarImage);
        mBinding.avatarImage.setOnClickListener(onTapAvatarImage);
        mBinding.submit.setOnClickListener(onTapSubmit);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result goes to the Facebook CallbackManager first, but only once loginFacebook has
        // created one; it acts only on its own request codes.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        // Dispatch order: Google sign-in, then a successful crop, then everything else goes to
        // EasyImage for camera and gallery results.
        if (requestCode == GOOGLE_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            SystemUtils.Log("GoogleSignInResult:" + result.isSuccess());
            SystemUtils.Log("GoogleSignInResult: " + result.getStatus().getStatusMessage());
            setGoogleData(result);
        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == Activity.RESULT_OK) {
            // UCrop.getOutput gives the cropped file's URI, which is decoded through cameraUtil
            // and shown in place of the placeholder.
            cameraUtil.setImageUri(UCrop.getOutput(data));
            Bitmap bitmap = cameraUtil.setImageFromPath();
            mBinding.avatarImageRipple.setVisibility(View.GONE);
            mBinding.avatarImage.setVisibility(View.VISIBLE);
            mBinding.avatarImage.setImageBitmap(bitmap);
        } else {

            EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

                @Override
                public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
                    e.printStackTrace();
                }

                @Override
                public void onImagesPicked(List<File> imagesFiles, EasyImage.ImageSource source, int type) {
                    // Only the first picked file is used. Loading it into target stores a resized
                    // copy in imageBitmap and shows it, while UCrop opens on the same file.
                    File file = imagesFiles.get(0);
                    Picasso.get().load(Uri.fromFile(imagesFiles.get(0))).resize(MAX_SIZE, MAX_SIZE).centerInside().into(target);
                    // The crop is always written to the same cache file, "cropped", replacing the
                    // previous crop; output is square and at most 1500x1500.
                    Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped"));
                    UCrop.of(Uri.fromFile(file), destinationUri).withAspectRatio(1, 1).withMaxResultSize(1500, 1500).start(ProfileActivity.this);
                }
            });
        }
        // super is called after this class's own dispatch, for every request code.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(getResources().getString(R.string.select_photo_title));
        menu.add(0, 0, 0, getResources().getString(R.string.select_photo_camera));
        menu.add(0, 1, 0, getResources().getString(R.string.select_photo_library));
        menu.add(0, 2, 0, getResources().getString(R.string.select_photo_cancel));
    }

    /**
     * Every item, including cancel (id 2) and unknown ids, is reported as handled.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        super.onContextItemSelected(item);

        switch (item.getItemId()) {
            case 0:
                launchCamera();
                return true;
            case 1:
                loadImageFromGallery();
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }

    /**
     * Checks first name, last name and phone in that order and toasts only the first empty one;
     * when none is empty, nothing is shown.
     */
    private void inValidProfileData() {
        String firstName = mBinding.firstName.getText().toString();
        String lastName = mBinding.lastName.getText().toString();
        String phoneNumber = mBinding.phoneNumber.getText().toString();

        if(firstName.isEmpty()){
            Toast.makeText(this, getString(R.string.profile_empty_name), Toast.LENGTH_SHORT).show();
        } else if (lastName.isEmpty()){
            Toast.makeText(this, getString(R.string.profile_empty_second_name), Toast.LENGTH_SHORT).show();
        } else if(phoneNumber.isEmpty()){
            Toast.makeText(this, getString(R.string.profile_empty_phone_number), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Needs external storage permission; otherwise it asks with code 125, the same value as the
     * annotation. A new CallbackManager is created on each tap and registered with the
     * LoginManager singleton; onActivityResult forwards results to it.
     */
    @AfterPermissionGranted(125)
    private void loginFacebook() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Permissions.hasPermissions(this, perms)) {
            App.getInstance().getAnalytics().logEvent("Profile_filled_FB");
            callbackManager = CallbackManager.Factory.create();
            // Read permissions asked for; email and the public profile feed the Graph request in
            // getFacebookData.
            List<String> permissionNeeds = Arrays.asList("public_profile", "email");
            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    getFacebookData(loginResult);
                }

                @Override
                public void onCancel() {
                    Toast.makeText(ProfileActivity.this, getString(R.string.canceled).toUpperCase(), Toast.LENGTH_LONG).show();

                }

                @Override
                public void onError(FacebookException exception) {
                    Toast.makeText(ProfileActivity.this, exception.getMessage(), Toast.LENGTH_LONG).show();
                }
            });
            LoginManager.getInstance().logInWithReadPermissions(this, permissionNeeds);
        } else {
            Permissions.requestPermissions(this, 125, perms);
        }
    }

    /**
     * Opens its own Realm instance for the delete transaction and closes it in finally, even if
     * the transaction throws. It then clears the token and preferences and opens the welcome
     * screen. NEW_TASK with CLEAR_TASK empties the back stack, so back cannot return to this
     * screen. Any exception in the outer block is swallowed.
     */
    final void signOut() {
        try {
            Realm realm = null;
            try {
                realm = Realm.getDefaultInstance();
                realm.executeTransaction(realm1 -> {
                    // isValid guards against an entity that was already deleted. Every Discount
                    // and UserCard row is removed in the same transaction.
                    if (profileEntity != null && profileEntity.isValid()) {
                        profileEntity.deleteFromRealm();
                    }
                    realm1.where(Discount.class).findAll().deleteAllFromRealm();
                    realm1.where(UserCard.class).findAll().deleteAllFromRealm();
                });
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (realm != null) {
                    realm.close();
                }
            }

            SystemUtils.setToken(null);
            PreferencesManager.getInstance().clear();
            Intent intent = new Intent(this, WelcomeScreenActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();

        } catch (Exception ignored) {

        }
    }

    /**
     * Uses the same storage check, with code 126. The sign-in result comes back in
     * onActivityResult under GOOGLE_SIGN_IN and goes to setGoogleData.
     */
    @AfterPermissionGranted(126)
    private void loginGoogle() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Permissions.hasPermissions(this, perms)) {
            App.getInstance().getAnalytics().logEvent("Profile_filled_G+");
            Intent signInIntent = googleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, GOOGLE_SIGN_IN);
        } else {
            Permissions.requestPermissions(this, 126, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The activity passes itself so the Permissions helper can route the outcome for codes 123
        // to 126.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Splits the stored name on single spaces: the first token goes to the first name, the second
     * to the last name, and the rest is dropped. For example "Anna Maria Lee" fills "Anna" and
     * "Maria". Any exception, such as a null name, is logged, and the later fields stay unfilled.
     */
    private void initData() {
        try {
            String[] names = profileEntity.getName().split(" ");
            if (names.length > 0) {
                mBinding.firstName.setText(names[0]);
            }
            if (names.length > 1) {
                mBinding.lastName.setText(names[1]);
            }

            mBinding.phoneNumber.setText(profileEntity.getPhoneNumber());

            vkId = profileEntity.getVkId();
            facebookId = profileEntity.getFacebookId();
            // A photo is loaded only when the stored thumbnail is non-empty. The placeholder
            // ripple is hidden only after Picasso succeeds, so a failed load leaves it showing.
            if (!profileEntity.getPhotoThumb().equals("")) {
                imageURL = ImageUtil.getImageThumbnail(profileEntity.getPhotoThumb());
                Picasso.get().load(imageURL).into(mBinding.avatarImage, new Callback() {
                    @Override
                    public void onSuccess() {
                        mBinding.avatarImageRipple.setVisibility(View.GONE);
                        mBinding.avatarImage.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for camera and storage permissions with code 123. A missing camera app is reported with
     * a toast instead of crashing.
     */
    @AfterPermissionGranted(123)
    private void launchCamera() {
        isLibrary = false;
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Permissions.hasPermissions(this, perms)) {
            try {
                EasyImage.openCameraForImage(this, 0);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.error_camera_not_installed, Toast.LENGTH_LONG).show();
            }
        } else {
            Permissions.requestPermissions(this, 123, perms);
        }
    }

    /**
     * Asks for storage permission only, with code 124. The result arrives through EasyImage in
     * onActivityResult.
     */
    @AfterPermissionGranted(124)
    private void loadImageFromGallery() {
        isLibrary = true;
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (Permissions.hasPermissions(this, perms)) {
            try {
                EasyImage.openGallery(this, 0);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(this, R.string.error_camera_not_installed, Toast.LENGTH_LONG).show();
            }
        } else {
            Permissions.requestPermissions(this, 124, perms);
        }
    }

    /**
     * Shows a progress dialog, then writes the avatar file and builds the request parts on a new
     * thread, keeping disk work off the main thread. The API call is posted back to the UI thread.
     * The map holds only name, facebookId, vkId and, when available, photo.
     */
    private void submitData() {

        SpotsDialog dialog = new SpotsDialog(this, " ");
        dialog.show();


        new Thread(new Runnable() {
            @Override
            public void run() {
                RequestBody imageRequest = null;
                if (imageBitmap != null) {
                    // If saving the bitmap or building its body throws, the error is logged and
                    // the request goes out without a photo part.
                    String path = FileUtil.saveBitmap(imageBitmap, IMAGE_QUALITY, ProfileActivity.this);
                    try {
                        File file = new File(path);
                        imageRequest = RequestBody.create(MediaType.parse("image/*"), file);
                    } catch (Exception e) {
                        Log.e(TAG, "run: ", e);
                    }
                }

                RequestBody fullNameRequest = RequestBody.create(MediaType.parse("text/plain"), fullName);
                RequestBody faceBookRequest = RequestBody.create(MediaType.parse("text/plain"), facebookId);
                RequestBody vkRequest = RequestBody.create(MediaType.parse("text/plain"), vkId);

                HashMap<String, RequestBody> params = new HashMap<>();
                params.put("name", fullNameRequest);
                params.put("facebookId", faceBookRequest);
                params.put("vkId", vkRequest);
                if(imageRequest != null) {
                    params.put("photo", imageRequest);
                    // The cache entry for the old thumbnail URL is invalidated only when a new
                    // photo is sent, so the next load of that URL fetches it again.
                    if(imageURL != null){
                        Picasso.get().invalidate(imageURL);
                    }
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        ApiManager.getInstance().updateProfile(params, new ApiCallbacks() {
                            @Override
                            public void profileUpdated(ProfileEntity profile) {

                                // The dismiss is posted and skipped once the activity is
                                // finishing.
                                runOnUiThread(() -> {
                                    if (!isFinishing()){
                                        dialog.dismiss();
                                    }
                                });

                                if(profile != null){
                                    Realm realm = null;

                                    try {
                                        realm = Realm.getDefaultInstance();
                                        // With no stored profile, the returned one is copied in
                                        // and becomes profileEntity; its fields are then copied
                                        // onto the managed entity and upserted. The field-by-field
                                        // copy also refreshes an existing row.
                                        realm.executeTransaction(realm1 -> {
                                            if (profileEntity == null) {
                                                profileEntity = realm1.copyToRealmOrUpdate(profile);
                                            }
                                            profileEntity.setName(profile.getName());
                                            profileEntity.setPhoto(profile.getPhoto());
                                            profileEntity.setPhotoThumb(profile.getPhotoThumb());
                                            profileEntity.setEmail(profile.getEmail());
                                            profileEntity.setVkId(profile.getVkId());
                                            profileEntity.setFacebookId(profile.getFacebookId());
                                            profileEntity.setCurrencySymbol(profile.getCurrencySymbol());
                                            profileEntity.setGender(profile.getGender());
                                            profileEntity.setBirthday(profile.getBirthday());
                                            realm1.copyToRealmOrUpdate(profileEntity);
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    } finally {
                                        if (realm != null) {
                                            realm.close();
                                        }
                                    }
                                }

                                // Navigation priority: the close flag finishes the screen.
                                // Otherwise a profile lacking gender or birthday opens
                                // MainActivity without finishing. Otherwise login mode finishes
                                // and reopens MainActivity with CLEAR_TOP. Otherwise a toast
                                // confirms the update, which also covers a null profile outside
                                // login mode.
                                if(mCloseAfterUpdate){
                                    finish();
                                }
                                else if (profile != null && !profile.genderAndBirthdayFilled()) {
                                    startMainActivity();
                                } else if(isLogin) {
                                    finish();
                                    Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else {
                                    Toast.makeText(ProfileActivity.this, R.string.profile_updated, Toast.LENGTH_LONG).show();
                                }
                            }

                            // On failure the dialog is dismissed and the user stays on the form
                            // with the entered data.
                            @Override
                            public void fail() {
                                super.fail();
                                dialog.dismiss();
                            }
                        });
                    }
                });
            }
        }).start();
    }

    /**
     * No intent flags are set, so this activity stays on the back stack under MainActivity.
     */
    private void startMainActivity() {
        Intent intent = new Intent(ProfileActivity.this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Only the first name is required: it gets an error on the field when empty, and the error is
     * cleared otherwise. As a side effect it rebuilds fullName, so it must run before submitData,
     * as both submit paths do.
     */
    private boolean isValidData() {
        boolean isEmailValid = true;
        fullName = mBinding.firstName.getText().toString() + " "
                + mBinding.lastName.getText().toString();
        if (mBinding.firstName.getText().toString().isEmpty()) {
            mBinding.firstName.setError(getResources().getString(R.string.errorEmptyField));
            isEmailValid = false;
        } else {
            mBinding.firstName.setError(null);
        }
        return isEmailValid;
    }

    /**
     * Fills the first name and, unless it is null or the literal text "null", the last name. The
     * photo is fetched twice, by ImageUtil.imageDownload and by Picasso into target, and both
     * write imageBitmap, so whichever finishes last is uploaded. Any exception, such as a null
     * account after a failed sign-in, is caught and logged, leaving the form unchanged.
     */
    private void setGoogleData(GoogleSignInResult result) {
        try {
            GoogleSignInAccount item = result.getSignInAccount();
            mBinding.firstName.setText(item.getGivenName());
            String lastName = result.getSignInAccount().getFamilyName();
            if (lastName != null && !lastName.equals("null")) {
                mBinding.lastName.setText(result.getSignInAccount().getFamilyName());
            }
            Uri image = result.getSignInAccount().getPhotoUrl();
            if (image != null) {
                ImageUtil.imageDownload(this, image.getPath(), bitmap -> {
                    imageBitmap = bitmap;
                });
            }

            Picasso.get().load(image).into(target);
        } catch (Exception e) {
            Log.d("setGoogleData", "setGoogleData");
        }
    }

    private RequestBody saveBitmapToTempFile(Bitmap bitmap) throws IOException {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath();
        File myDir = new File(root + "/PhysicsSketchpad");

        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        String fname = "temp.jpg";
        File file = new File(myDir, fname);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        return RequestBody.create(MediaType.parse("image/*"), file);
    }

    private Bitmap getBitmapFromUri(Uri uri) throws IOException {
        if (uri == null) {
            throw new AssertionError();
        }
        ParcelFileDescriptor parcelFileDescriptor =
                getContentResolver().openFileDescriptor(uri, "r");
        if (parcelFileDescriptor == null) {
            throw new AssertionError();
        }
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        Bitmap image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
        parcelFileDescriptor.close();
        return image;
    }

    /**
     * Sends a Graph "me" request for the listed fields and fills the form in its callback.
     * getString throws JSONException for a missing key; for example, an account without an email
     * ends the callback before the name or photo are used, though facebookId is set only after
     * email and name are read. Names need at least two space-separated tokens; a one-word name
     * leaves both fields unchanged.
     */
    private void getFacebookData(LoginResult loginResult) {

        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
            try {

                if (object == null) {
                    return;
                }
                String email = object.getString("email");
                String name = object.getString("name");
                facebookId = object.getString("id");
                String photo = null;
                JSONObject picture = object.getJSONObject("picture");
                if (picture != null) {
                    JSONObject imageObj = picture.getJSONObject("data");

                    if (imageObj != null) {
                        photo = imageObj.getString("url");
                    }
                }

                if (name != null) {
                    String[] strings = name.split(" ");
                    if (strings.length >= 2) {
                        mBinding.firstName.setText(strings[0]);
                        mBinding.lastName.setText(strings[1]);
                    }
                }
                if (photo != null) {
                    // As with Google, the photo is both downloaded into imageBitmap and loaded
                    // into target, which also sets imageBitmap and shows the preview.
                    ImageUtil.imageDownload(this, photo, bitmap -> {
                        imageBitmap = bitmap;
                    });
                    Picasso.get().load(photo).into(target);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        Bundle parameters = new Bundle();
        // picture.type(large) asks for the large picture whose "data.url" is read above.
        parameters.putString("fields", "id,name,email,cover,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Shared by the gallery, camera, Google and Facebook paths. Holding it in a field keeps it
     * reachable while a load is pending, since Picasso keeps only a weak reference to a Target.
     * Failed loads are ignored, leaving the current preview.
     */
    private Target target = new Target() {
        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            imageBitmap = bitmap;
            Log.d(TAG, "onBitmapLoaded: ");
            // Clears the URI that cameraUtil holds from the crop path, so the stored bitmap now
            // comes from this load.
            cameraUtil.setImageUri(null);
            mBinding.avatarImage.setImageBitmap(bitmap);
            mBinding.avatarImageRipple.setVisibility(View.GONE);
            mBinding.avatarImage.setVisibility(View.VISIBLE);
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {

        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    };
}
