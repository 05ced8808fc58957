/*
 * Shows the user's referral promo code with a QR image of its share link, and lets the user copy
 * or share it. The code first comes from the stored ProfileEntity and is then refreshed from the
 * API. Each code is turned into a short link by generateCode, drawn as a QR image by
 * updateBarCode, and the code and link are written back to the profile. One Realm instance is
 * opened when the activity is built and closed in onDestroy; the callbacks open their own
 * short-lived instances for their writes.
 */
package com.dalrevik.activities;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.PromoCode;
import com.dalrevik.databinding.GiftActivityBinding;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.models.ProfileEntity;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.Branch;
import io.branch.referral.BranchError;
import io.branch.referral.util.ContentMetadata;
import io.branch.referral.util.LinkProperties;
import io.realm.Realm;

import net.glxn.qrgen.android.QRCode;

public class GiftActivity extends BaseActivity {

    private GiftActivityBinding binding;
    /**
     * Opened when the activity object is built, so it belongs to the thread that creates the
     * activity. It stays open until onDestroy, because profile objects read through it are used in
     * later callbacks.
     */
    private Realm realm = Realm.getDefaultInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.gift_activity);
        setSupportActionBar(binding.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // If no ProfileEntity is stored, findFirst returns null and the catch below ends the rest
        // of setup. The promo request and click listeners are set up before it, so they still run.
        updatePromoCode();
        setOnClickListeners();

        try {
            final ProfileEntity profileEntity = realm.where(ProfileEntity.class).findFirst();
            binding.promoCode.setText(profileEntity.getPromoCode());

            // A stored link is drawn at once, so the QR image shows before a new link is
            // generated.
            if (profileEntity.getPromoCodeURL() != null) {
                updateBarCode(profileEntity.getPromoCodeURL());
            }

            // A link is generated again even when one is stored, and it replaces the stored one
            // when it arrives.
            generateCode(profileEntity.getPromoCode(), new URLCallback() {
                @Override
                public void urlGenerated(final String url) {
                    updateBarCode(url);

                    Realm realm = null;

                    try {
                        realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                profileEntity.setPromoCodeURL(url);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (realm != null)
                            realm.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void updatePromoCode() {
        // Read before the request, so it may be null when no profile is stored. In that case the
        // write below throws inside its own try, and the code is still shown and turned into a
        // link.
        final ProfileEntity profileEntity = realm.where(ProfileEntity.class).findFirst();

        ApiManager.getInstance().getPromoCode(new ApiCallbacks() {
            @Override
            public void promoCode(final PromoCode promoCode) {
                super.promoCode(promoCode);
                try {
                    // A response with no data throws here, and the catch at the end of this
                    // callback skips the rest.
                    binding.promoCode.setText(promoCode.getData().getCode());
                    binding.textPromo.setText(promoCode.getData().getReferFriendTitle());
                    Log.wtf("ReferFriendTitle", promoCode.getData().getReferFriendTitle());
                    Realm realm = null;

                    try {
                        // Synchronously obtain a new Realm instance
                        realm = Realm.getDefaultInstance();
                        realm.executeTransaction(new Realm.Transaction() {
                            @Override
                            public void execute(Realm realm) {
                                profileEntity.setPromoCode(promoCode.getData().getCode());
                                binding.promoCode.setText(promoCode.getData().getCode());
                            }
                        });
                    } catch (Exception e) {
                        // Handle exceptions
                        e.printStackTrace();
                    } finally {
                        if (realm != null) {
                            // Ensure Realm instances are always closed
                            realm.close();
                        }
                    }

                    // The new code gets a new link, replacing whichever link onCreate may also be
                    // creating for the stored code.
                    generateCode(promoCode.getData().getCode(), new URLCallback() {
                        @Override
                        public void urlGenerated(final String url) {
                            updateBarCode(url);

                            Realm realm = null;

                            try {
                                realm = Realm.getDefaultInstance();
                                realm.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        profileEntity.setPromoCodeURL(url);
                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            } finally {
                                if (realm != null)
                                    realm.close();
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    private void createShareIntent(final String promoCode) {
        // The same text generateCode puts in the link's description is placed in front of the link
        // in the message.
        final String description = getResources().getString(R.string.share_text);

        generateCode(promoCode, new URLCallback() {
            @Override
            public void urlGenerated(String url) {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                String subjectShare = Flavor.getInstance().getInviteSubject();
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, subjectShare);
                sendIntent.putExtra(Intent.EXTRA_TEXT, description + " " + url);
                // Opens a chooser so the user can pick the app to send the text and link with.
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });
    }

    private void setOnClickListeners() {
        binding.promoCode.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever the code view shows now, which may be the stored code or the
                // refreshed one.
                ClipData clip = ClipData.newPlainText("GoGo Promo code", binding.promoCode.getText().toString());
                clipboard.setPrimaryClip(clip);

                Toast.makeText(GiftActivity.this, getString(R.string.promo_copied), Toast.LENGTH_LONG).show();
            }
        });

        binding.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getInstance().getAnalytics().logEvent("inapp_share");

                // With no code shown yet, the code is fetched first and sharing starts only after
                // it succeeds. This callback handles only success, so a failed request shares
                // nothing.
                if (binding.promoCode.getText().toString().length() == 0) {
                    ApiManager.getInstance().getPromoCode(new ApiCallbacks() {
                        @Override
                        public void promoCode(PromoCode promoCode) {
                            super.promoCode(promoCode);

                            try {
                                binding.promoCode.setText(promoCode.getData().getCode());
                                createShareIntent(binding.promoCode.getText().toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } else {
                    createShareIntent(binding.promoCode.getText().toString());
                }
            }
        });
    }

    /**
     * Called only when a link was created; when creation fails, nothing is called back.
     */
    private interface URLCallback {
        void urlGenerated(String url);
    }

    /**
     * The promo code goes into the link's custom metadata and is also appended as a query
     * parameter. Example: code ABC and short link L become "L?promoCode=ABC". Link creation is
     * asynchronous, and on error the callback is never called, so callers just do nothing.
     */
    private void generateCode(final String promoCode, final URLCallback urlCallback) {
        final String description = getResources().getString(R.string.share_text);

        BranchUniversalObject universalObject = new BranchUniversalObject()
                .setTitle(getString(R.string.app_name))
                .setContentDescription(description)
                .setContentImageUrl(getString(R.string.branch_invite_image_url))
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setContentMetadata(new ContentMetadata()
                        .addCustomMetadata("promoCode", promoCode));

        universalObject.generateShortUrl(this, new LinkProperties(), new Branch.BranchLinkCreateListener() {
            @Override
            public void onLinkCreate(String url, BranchError error) {
                if (error == null) {
                    urlCallback.urlGenerated(url + "?promoCode=" + promoCode);
                }
            }
        });
    }

    /**
     * The 1000×1000 QR image is drawn black on a transparent background on a new thread, then set
     * on the view through runOnUiThread because views may only be changed on the UI thread.
     */
    private void updateBarCode(final String url) {
        Log.d("PROOOOOOMO", url);

        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = QRCode.from(url).withSize(1000, 1000).withColor(0xFF000000, 0x00000000).bitmap();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.barCode.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
