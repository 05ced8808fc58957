/*
 * Redeems a promo code that is typed in and sent by button or the keyboard's Done action, or read
 * from a barcode scanned through ZXing's IntentIntegrator. All three paths end in addPromoCode,
 * which calls the promo API and shows the result in an AlertDialog whose cancel action closes the
 * activity. Scanned content is treated as a URL whose query carries promoCode; onActivityResult
 * extracts it with getQueryMap and puts it in the text field before sending it.
 */
package com.dalrevik.activities;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.ApiError;
import com.dalrevik.databinding.ActivityPromoCodesBinding;
import com.dalrevik.views.AlertDialog;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PromoCodesActivity extends BaseActivity {

    private ActivityPromoCodesBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_promo_codes);

        mBinding.promoCode.setOnEditorActionListener(promoDoneListener);
        // OR-ing keeps the view's existing paint flags and only adds underlining.
        mBinding.promoInfo.setPaintFlags(mBinding.promoInfo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        mBinding.promoInfo.setOnClickListener(v -> startActivity(new Intent(PromoCodesActivity.this, WebActivity.class)));

        mBinding.scanBarCode.setOnClickListener(v -> {
            App.getInstance().getAnalytics().logEvent("Promo_screen_open_reg");
            IntentIntegrator integrator = new IntentIntegrator(PromoCodesActivity.this);
            integrator.setOrientationLocked(true);
            integrator.setPrompt(getString(R.string.scan_promo));
            integrator.setBeepEnabled(true);
            // Only the decoded text is needed, so the scanner does not save an image of the
            // barcode.
            integrator.setBarcodeImageEnabled(false);
            integrator.initiateScan();
        });

        mBinding.buttonSend.setOnClickListener(v -> {
            try {
                // The field text is sent as typed; whether it is valid is decided only by the
                // server's reply in addPromo.
                addPromoCode(mBinding.promoCode.getText().toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });


    }

    private void addPromoCode(String promoCode) throws JSONException {
        ApiManager.getInstance().addPromo(promoCode, new ApiCallbacks() {
            @Override
            public void addPromo(ApiError apiError) {

                // The message defaults to "not valid". It is replaced by the "already used" text
                // when the server's description matches that exact phrase, ignoring case, or by
                // the "valid" text on success.
                String response = getResources().getString(R.string.promo_not_valid);

                if (apiError.isError()) {
                    // On any error the field is cleared, so a rejected code is not resent by
                    // tapping send again.
                    mBinding.promoCode.setText("");

                    if (apiError.getDescription().equalsIgnoreCase("You already have promo code")) {
                        response = getResources().getString(R.string.promo_disable);
                    }
                } else {
                    response = getResources().getString(R.string.promo_valid);
                }

                AlertDialog alertDialog = new AlertDialog(PromoCodesActivity.this, getResources().getString(R.string.promo_codes), response, getString(R.string.alert_ok));
                alertDialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
                    @Override
                    public void onTapOk() {
                    }

                    @Override
                    public void onTapAddComment(String comment, boolean shouldDriverCall) {
                    }

                    // onTapOk does nothing here, while onTapCancel finishes the activity.
                    @Override
                    public void onTapCancel() {
                        PromoCodesActivity.this.finish();
                    }
                });
                alertDialog.show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseActivityResult returns null for results that did not come from the scanner, and
        // those are passed to super below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, intent);
        if (result != null) {
            // Null contents means the scan was cancelled before a code was read.
            if (result.getContents() == null) {
                Toast.makeText(this, "Cancelled", Toast.LENGTH_LONG).show();
            } else {
                try {
                    // The scanned text is parsed as a URL and promoCode is read from its query.
                    // Any exception during parsing or the lookup is logged below, the invalid promo
                    // message is shown, and nothing is sent.
                    URL base = new URL(result.getContents());
                    String query = base.getQuery();
                    Map<String, String> parameters = getQueryMap(query);
                    // If the query has no promoCode key, promo is null and is still put in the
                    // field and sent.
                    String promo = parameters.get("promoCode");
                    mBinding.promoCode.setText(promo);
                    addPromoCode(promo);
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, getString(R.string.promo_not_valid), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    /**
     * Splits on "&", then on "=" for each pair; "a=1&promoCode=XYZ" gives {a=1, promoCode=XYZ}.
     * Values are not URL-decoded, "k=a=b" keeps only "a", and a repeated key keeps its last value.
     * A pair without "=" or a null query throws, and the catch in onActivityResult handles it.
     */
    private Map<String, String> getQueryMap(String query) {
        String[] params = query.split("&");
        Map<String, String> map = new HashMap<String, String>();
        for (String param : params) {
            String[] name = param.split("=");
            map.put(name[0], name[1]);
        }
        return map;
    }


    private final TextView.OnEditorActionListener promoDoneListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                App.getInstance().getAnalytics().logEvent("Promo_insert_manual");
                try {
                    addPromoCode(mBinding.promoCode.getText().toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Returning false does not consume the action, so the system's default Done handling
            // still runs after the code is sent.
            return false;
        }
    };
}
