/*
 * Shows the post-trip invoice and rating screen for the current order. Each resume fetches the
 * order by the id of the OrderEntity singleton, and processNewOrder saves it, inflates and binds
 * the layout and fills the waypoint list. Real-time order-system messages from the Centrifuge
 * manager are parsed from JSON and sent through the same method on the UI thread. Submitting
 * requires a comment of at least three words when the rating is 4 or lower. It then posts the
 * rating, removes the local order, resets FragmentMain's order state and returns to the welcome
 * screen.
 */
package com.dalrevik.activities;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.activities.login.WelcomeScreenActivity;
import com.dalrevik.adapters.ConfirmationWaypointsAdapter;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.databinding.InvoiceActivityBinding;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.managers.CentrifugeManager;
import com.dalrevik.managers.CentrifugeManagerListener;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.utils.PreferencesManager;
import com.dalrevik.utils.SystemUtils;
import com.dalrevik.views.AlertDialog;
import com.google.gson.Gson;

public class InvoiceActivity extends BaseActivity implements CentrifugeManagerListener {

    public static final String TAG = "InvoiceActivity";
    private InvoiceActivityBinding mBinding;

    @Override
    protected void onResume() {
        super.onResume();
        // The layout is inflated only when the fetched order arrives, so mBinding stays null until
        // the first successful load.
        ApiManager.getInstance().getOrder(OrderEntity.getInstance().getId(), new ApiCallbacks(){
            @Override
            public void orderLoaded(OrderEntity order) {
                processNewOrder(order);
            }
        });
    }

    private void processNewOrder(OrderEntity order){
        // A null order, from a failed load or a JSON "null" message, leaves the current screen as
        // it is.
        if(order != null){
            order.saveSilently();
            // The content view and binding are rebuilt on every call, so every listener and
            // binding below is attached again to the fresh views.
            mBinding = DataBindingUtil.setContentView(this, R.layout.invoice_activity);
            // Waypoints are read from the shared singleton, not from the order passed in.
            final OrderEntity orderEntity = OrderEntity.getInstance();


            // For an unpaid order, a stored "bonus" payment preference is switched to "cash".
            if (order.getIsPayed()) {
                mBinding.isPaid.getRoot().setVisibility(View.VISIBLE);
            } else if (PreferencesManager.getInstance().getPaymentMethod().equals("bonus")) {
                PreferencesManager.getInstance().setPaymentMethod("cash");
            }

            mBinding.submit.setOnClickListener(view -> submitPressed());
            mBinding.ratingBar.setOnRatingBarChangeListener(((ratingBar, v, b) -> {
                // A change below one star, such as 0.5, is pushed back to 1.
                if (v < 1f) ratingBar.setRating(1f);
            }));

            CentrifugeManager centrifugeManager = App.getCentrifugeManager();
            if (centrifugeManager != null) {
                // Registers for socket messages; onDestroy removes this registration.
                centrifugeManager.addCallback(this);
            }

            // The payment error view is hidden only when the order has no payment method.
            // Otherwise the same bonus-to-cash switch applies.
            if (order.getPaymentMethod() == null || order.getPaymentMethod().trim().isEmpty()) {
                mBinding.paymentError.setVisibility(View.GONE);
            } else {
                if (PreferencesManager.getInstance().getPaymentMethod().equals("bonus")) {
                    PreferencesManager.getInstance().setPaymentMethod("cash");
                }
            }



            mBinding.setOrder(order);
            mBinding.isPaid.setOrder(order);

            if (orderEntity.getWaypoints() != null) {

                ConfirmationWaypointsAdapter confirmationWaypointsAdapter =
                        new ConfirmationWaypointsAdapter(orderEntity.getWaypoints(), null);
                mBinding.routePointsContainer.setAdapter(confirmationWaypointsAdapter);
                mBinding.routePointsContainer.setLayoutManager(new LinearLayoutManager(InvoiceActivity.this));
            }
        }
    }


    private void hideKeyboard() {
        try {
            // When no view has focus, getCurrentFocus returns null; the resulting exception is
            // caught and printed, so nothing is hidden.
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void submitPressed() {
        hideKeyboard();

        OrderEntity orderEntity = OrderEntity.getInstance();

        // A rating of 4 with the comment "ok thanks" has 2 words and shows the dialog. A rating of
        // 4.5 submits with any comment, even an empty one.
        if (mBinding.ratingBar.getRating() <= 4F && countWords(mBinding.comment.getText().toString()) < 3) {
            showCommentRequiredDialog();
        } else {
            ApiManager.getInstance().addRating(orderEntity.getId(),
                    String.valueOf(mBinding.ratingBar.getRating()),
                    mBinding.comment.getText().toString(),
                    new ApiCallbacks() {
                        @Override
                        public void ratingAdded() {

                            // The local order is dropped and the order state reset before
                            // navigating. CLEAR_TOP removes any activities above an existing
                            // welcome screen.
                            orderEntity.remove();
                            FragmentMain.CurrentOrderState = FragmentMain.OrderState.NONE;

                            Intent intent = new Intent(InvoiceActivity.this, WelcomeScreenActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("INTENT_EXTRA_GET_CURRENT_POSITION", true);
                            InvoiceActivity.this.startActivity(intent);
                            finish();
                        }
                    });
        }
    }

    private int countWords(String comment) {
        // Trimming first matters: without it, " a".split gives ["", "a"] and counts 2. With it, "
        // a  b " becomes "a  b" and splits on whitespace runs into 2 words.
        comment = comment.trim();

        if (comment.isEmpty()) {
            return 0;
        } else {
            String[] words = comment.split("\\s+");
            return words.length;
        }
    }

    private void showCommentRequiredDialog() {
        final AlertDialog alertDialog = new AlertDialog(this,
                getString(R.string.commentRequired),
                getString(R.string.alert_comment_required),
                getString(R.string.alert_ok));

        alertDialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
            @Override
            public void onTapOk() {

            }

            @Override
            public void onTapCancel() {
                // Cancel returns focus to the comment field, opens the keyboard and hides the
                // dialog.
                mBinding.comment.requestFocus();
                SystemUtils.showKeyboard();
                alertDialog.hide();
            }

            @Override
            public void onTapAddComment(String message, boolean shouldDriverCall) {
            }
        });

        alertDialog.show();
    }


    @Override
    public void messageReceived(String text) {
        Log.d(TAG, "messageReceived: " + text);
    }

    @Override
    public void messageReceivedOrderSystem(String text) {
        Log.d(TAG, "messageReceivedOrderSystem: " + text);
      // Parsing happens on the callback's thread. Rendering moves to the UI thread because
      // processNewOrder touches views.
      OrderEntity order = new Gson().fromJson(text, OrderEntity.class);
        runOnUiThread(()-> {
            processNewOrder(order);
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (App.getCentrifugeManager() != null) {
            // Unregisters so the manager stops delivering messages to this destroyed activity.
            App.getCentrifugeManager().removeCallback(this);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back only hides the keyboard and never leaves this screen.
        hideKeyboard();
    }
}
