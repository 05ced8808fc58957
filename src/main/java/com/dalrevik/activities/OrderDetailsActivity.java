/*
 * Shows and edits the details of the current order held in the OrderEntity singleton: addresses,
 * waypoints, comment, payment and estimated price, arrival time, status progress and driver. Edits
 * open the address or comment screens with startActivityForResult. onActivityResult writes the
 * returned values into the singleton, and editOrderRequest sends it to the server, saves the
 * response and rebuilds the views through setupViews. Cancelling first re-fetches the order and
 * refuses while the trip is in process, then asks for confirmation and calls the cancel endpoint.
 * Leaving through Back or the home arrow always returns RESULT_OK.
 */
package com.dalrevik.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrevik.App;
import com.dalrevik.R;
import com.dalrevik.adapters.AdapterRoutePoints;
import com.dalrevik.adapters.ConfirmationWaypointsAdapter;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.UserCard;
import com.dalrevik.databinding.ActivityOrderDetailsBinding;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.fragments.order.model.OrderAddressModel;
import com.dalrevik.models.OrderEntity;
import com.dalrevik.models.ProfileEntity;
import com.dalrevik.utils.PreferencesManager;
import com.dalrevik.utils.StringFormatter;
import com.dalrevik.views.AlertDialog;

import dmax.dialog.SpotsDialog;

import io.realm.Realm;

@Deprecated
public class OrderDetailsActivity extends BaseActivity {

    /**
     * Request codes tell onActivityResult which edit returned. The three address codes read
     * address extras; REQUEST_EDIT_COMMENT is handled separately.
     */
    private static final int REQUEST_CHANGE_ADDRESS_START = 0;
    private static final int REQUEST_CHANGE_ADDRESS_FINISH = 1;
    private static final int REQUEST_CHANGE_ADDRESS_INTER_POINT = 2;
    /**
     * Intent extra carrying the arrival time in minutes; a missing extra reads as 0, which hides
     * the arrival section.
     */
    private static final String EXTRA_ARRIVAL_TIME = "arrival_time";
    private static final String TAG = OrderDetailsActivity.class.getSimpleName();
    private static final int REQUEST_EDIT_COMMENT = 3;
    ActivityOrderDetailsBinding mBinding;

    /**
     * Opens the address editor for the waypoint at position, using the FINISH edit type and
     * passing the index. The result's position extra then identifies which waypoint to update
     * under REQUEST_CHANGE_ADDRESS_INTER_POINT.
     */
    private AdapterRoutePoints.AddressButtonOnClickListener changeInterAddress = new AdapterRoutePoints.AddressButtonOnClickListener() {
        @Override
        public void addressOnClickListener(int position) {
            OrderEntity orderEntity = OrderEntity.getInstance();
            Intent intent = EditAddressActivity.getStartIntent(OrderDetailsActivity.this,
                    orderEntity.getWaypoints().get(position).getAddress(),
                    orderEntity.getWaypoints().get(position).getLatitude(),
                    orderEntity.getWaypoints().get(position).getLongitude(), EditAddressActivity.EditType.FINISH, position);
            startActivityForResult(intent, REQUEST_CHANGE_ADDRESS_INTER_POINT);
        }
    };

    /**
     * Kept as a field so editOrderRequest can refresh a single changed waypoint row. It stays null
     * while the order has no waypoint list.
     */
    private ConfirmationWaypointsAdapter confirmationWaypointsAdapter;

    /**
     * Pass 0 to hide the arrival time section.
     */
    public static Intent getStartIntent(Context context, int arriveTimeMinutes) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(EXTRA_ARRIVAL_TIME, arriveTimeMinutes);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_order_details);

        setSupportActionBar(mBinding.toolbar);

        // setSupportActionBar was just called, so the action bar exists. The home arrow is handled
        // in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        OrderEntity orderEntity = OrderEntity.getInstance();

        // The payment warning is shown only for orders without a fixed price. It is set only here,
        // so setupViews reruns after an edit leave it as it was.
        if(orderEntity.isFixedPrice()){
            mBinding.layoutPayment.paymentWarning.setVisibility(View.GONE);
        } else {
            mBinding.layoutPayment.paymentWarning.setVisibility(View.VISIBLE);
        }

        setupViews(orderEntity);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow goes through onBackPressed, so it also returns RESULT_OK.
            onBackPressed();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds every section from the order. It runs from onCreate and again after each successful
     * edit, replacing click listeners each time.
     */
    private void setupViews(final OrderEntity orderEntity) {
        // Order
        mBinding.layoutAddress.setOrder(orderEntity);
        mBinding.layoutAddress.itemAddressFrom.setModel(new OrderAddressModel(
                orderEntity.getAddressStart(),
                "",
                getString(R.string.address_from_hint),
                R.drawable.ic_start_point,
                0,
                0,
                false,
                orderEntity.isAddressStartEditable()));
        mBinding.layoutAddress.itemAddressTo.setModel(new OrderAddressModel(
                orderEntity.getAddressFinish(),
                "",
                getString(R.string.address_in_city_hint),
                R.drawable.ic_finish_point,
                0,
                0,
                false,
                orderEntity.isAddressFinishEditable()));



        // The start address row and its edit button open the editor only when the order allows
        // editing; the finish address below follows the same rule.
        if (orderEntity.isAddressStartEditable()) {
            mBinding.layoutAddress.itemAddressFrom.getRoot().setOnClickListener(v -> changeStartAddress(orderEntity));
            mBinding.layoutAddress.itemAddressFrom.buttonEdit.setOnClickListener(v -> changeStartAddress(orderEntity));
        }


        // The comment is always editable, from both the text and the edit icon.
        mBinding.layoutAddress.textComment.setOnClickListener(v -> changeComment(orderEntity));
        mBinding.layoutAddress.imageEditComment.setOnClickListener(v -> changeComment(orderEntity));

        if (orderEntity.isAddressFinishEditable()) {
            mBinding.layoutAddress.itemAddressTo.getRoot().setOnClickListener(v -> changeFinishAddress(orderEntity));
            mBinding.layoutAddress.itemAddressTo.buttonEdit.setOnClickListener(v -> changeFinishAddress(orderEntity));
        }

        // The adapter is replaced only when the order has a waypoint list.
        if (orderEntity.getWaypoints() != null) {
            confirmationWaypointsAdapter =
                    new ConfirmationWaypointsAdapter(orderEntity.getWaypoints(), null);
            mBinding.layoutAddress.routePointsContainer.setAdapter(confirmationWaypointsAdapter);
            mBinding.layoutAddress.routePointsContainer.setLayoutManager(new LinearLayoutManager(this));
        }

        // Payment
        String paymentMethodType = PreferencesManager.getInstance().getPaymentMethod();
        // The stored payment preference is "bonus", "cash", or otherwise a card id kept as a
        // string. Cash text and icon are the defaults when no card matches.
        String paymentMethodText = getString(R.string.payment_cash);
        @DrawableRes int paymentIcon = R.drawable.ic_payment_cash;

        if (paymentMethodType.equals("bonus")) {
            paymentIcon = R.drawable.ic_payment_bonus;
            paymentMethodText = getString(R.string.payment_bonus);
        } else if (paymentMethodType.equals("cash")) {
            paymentIcon = R.drawable.ic_payment_cash;
            paymentMethodText = getString(R.string.payment_cash);
        } else {
            // Any other preference value is parsed as a card id with Integer.parseInt, which
            // throws NumberFormatException for non-numeric text. The Realm instance is closed
            // before leaving the branch.
            Realm realm = Realm.getDefaultInstance();
            UserCard userCard = realm
                    .where(UserCard.class)
                    .equalTo("id", Integer.parseInt(paymentMethodType))
                    .findFirst();
            if (userCard != null) {
                // Only the visa key gets the Visa icon; every other card type gets the Mastercard
                // icon. The text becomes the card label plus " *" and the last four digits.
                if (userCard.getCardType().equals(getString(R.string.payment_visa_key))) {
                    paymentIcon = R.drawable.ic_payment_visa;
                } else {
                    paymentIcon = R.drawable.ic_payment_mastercard;
                }
                paymentMethodText = getString(R.string.payment_card) + " *" + userCard.getLastFourNumbers();
            }
            realm.close();
        }

        String currencySymbol = orderEntity.getCurrencySymbol();
        // When the order carries no currency symbol, the first stored ProfileEntity supplies it.
        // The symbol stays null when no profile is stored.
        if (currencySymbol == null) {
            Realm realm = Realm.getDefaultInstance();
            ProfileEntity profileEntity = realm.where(ProfileEntity.class).findFirst();
            if (profileEntity != null) {
                currencySymbol = profileEntity.getCurrencySymbol();
            }
            realm.close();
        }

        String orderPrice;

        // The "~" marks an estimate: a fixed-price order with a non-empty finish address,
        // estimated 250, shows "250 " plus the symbol; any other order shows "~250 " plus the
        // symbol.
        if(orderEntity.isFixedPrice() && orderEntity.getAddressFinish() != null && !orderEntity.getAddressFinish().isEmpty()){
            orderPrice = orderEntity.getEstimatedPrice() + " " + currencySymbol;
        } else {
            orderPrice = "~" + orderEntity.getEstimatedPrice() + " " + currencySymbol;
        }

        mBinding.layoutPayment.imagePayment.setImageResource(paymentIcon);
        mBinding.layoutPayment.textPayment.setText(paymentMethodText);
        mBinding.layoutPayment.textPaymentAmount.setText(orderPrice);

        // Arrival time
        int arriveTimeMinutes = getIntent().getIntExtra(EXTRA_ARRIVAL_TIME, 0);
        // 0 is also what a missing extra yields, so the arrival layout is hidden in that case.
        if (arriveTimeMinutes == 0) {
            mBinding.layoutArrival.getRoot().setVisibility(View.GONE);
        } else {
            mBinding.layoutArrival.textArrival.setText(StringFormatter.timeFormatMinutes(arriveTimeMinutes));
        }

        // Status
        String statusText = getResources().getStringArray(R.array.order_statuses)[orderEntity.getStatus()];
        // The status picks its label from order_statuses and sets the completed step to status
        // minus one. For example, status 3 marks step 2 of the five unlabeled steps.
        mBinding.layoutStatus.stepsView
                .setLabels(new String[]{"","","","",""})
                .setCompletedPosition(orderEntity.getStatus()-1)
                .setProgressColorIndicator(ContextCompat.getColor(this, R.color.order_yellow_color_line))
                .setBarColorIndicator(ContextCompat.getColor(this, R.color.gray57))
.setScaleY(0.8f);
  mBinding.layoutStatus.stepsView.setScaleX(0.8f);
        mBinding.layoutStatus.textStatus.setText(statusText);

        // The driver section and the call and SMS buttons appear only once driver info exists and
        // the status, compared by ordinal, is past NONE and WAITING_DRIVER. This guards the
        // getDriverInfo calls in the handlers below.
        if (orderEntity.getDriverInfo() == null
                || orderEntity.getStatus() == FragmentMain.OrderState.NONE.ordinal()
                || orderEntity.getStatus() == FragmentMain.OrderState.WAITING_DRIVER.ordinal()) {
            mBinding.layoutDriver.getRoot().setVisibility(View.GONE);
            mBinding.buttonCall.setVisibility(View.GONE);
            mBinding.buttonSms.setVisibility(View.GONE);
        } else {
            mBinding.layoutDriver.setOrder(orderEntity);
            mBinding.layoutDriver.getRoot().setOnClickListener(view -> onDriverClicked(orderEntity));
            mBinding.buttonCall.setOnClickListener(view -> callDriver(orderEntity));
            mBinding.buttonSms.setOnClickListener(view -> smsDriver(orderEntity));
        }

        // buttons
        if(PreferencesManager.getInstance().isFriendsOrder()){
            // The back-to-my-orders button appears only while the friends-order flag is set.
            mBinding.buttonGoBackToMyOrders.setVisibility(View.VISIBLE);
            mBinding.buttonGoBackToMyOrders.setOnClickListener(v-> goBackToMyOrders());
        } else {
            mBinding.buttonGoBackToMyOrders.setVisibility(View.GONE);
        }

        // Default cancel action; the flavor and status checks below may repurpose or hide the
        // button.
        mBinding.buttonCancelOrder.setOnClickListener(view -> cancelOrder(orderEntity));

        // Outside the GoGo flavor, an in-process order cannot be cancelled here. A fixed-price
        // order turns the button into an in-city switch, and any other order hides it.
        if(!Flavor.getInstance().isGoGo()){

            if (orderEntity.getStatus() == FragmentMain.OrderState.IN_PROCESS.ordinal()) {
                if (orderEntity.isFixedPrice()) {
                    mBinding.buttonCancelOrder.setTextColor(getResources().getColor(R.color.black));
                    mBinding.buttonCancelOrder.setText(getString(R.string.in_city_btn));
                    mBinding.buttonCancelOrder.setOnClickListener(view -> {
                        // The order from OrderEntity.get() is marked non-fixed and saved locally
                        // before the edit request. The button is hidden only when the server's
                        // reply is not fixed-price.
                        OrderEntity clonedLocalOrder = OrderEntity.get();
                        clonedLocalOrder.setFixedPrice(false);
                        clonedLocalOrder.saveSilently();

                        ApiManager.getInstance().editOrder(clonedLocalOrder, new ApiCallbacks() {
                            @Override
                            public void orderLoaded(OrderEntity orderEntity) {

                                if (!orderEntity.isFixedPrice()) {
                                    mBinding.buttonCancelOrder.setVisibility(View.GONE);
                                }
                            }
                        });
                    });
                } else {
                    mBinding.buttonCancelOrder.setVisibility(View.GONE);
                }
            }
        }


    }

    private void onDriverClicked(OrderEntity orderEntity) {
        // Logs an analytics event, then opens the driver's comments with the driver id as the
        // "driverId" extra.
        App.getInstance().getAnalytics().logEvent("driver_rating_comments");
        Intent intent = new Intent(this, CommentsActivity.class);
        intent.putExtra("driverId", orderEntity.getDriverInfo().getId());
        startActivity(intent);
    }

    private void cancelOrder(final OrderEntity orderEntity) {
        // The status is re-fetched rather than trusted from the local copy. A null result or
        // IN_PROCESS status shows a toast and stops before any dialog.
        ApiManager.getInstance().getOrder(orderEntity.getId(), new ApiCallbacks() {
            @Override
            public void orderLoaded(OrderEntity newOrderEntity) {
                if (newOrderEntity == null
                        || newOrderEntity.getStatus() == FragmentMain.OrderState.IN_PROCESS.ordinal()) {
                    String message = getString(R.string.cancel_trip_impossible);
                    Toast.makeText(OrderDetailsActivity.this, message, Toast.LENGTH_SHORT).show();
                    return;
                }

                final AlertDialog alertDialog;
                alertDialog = new AlertDialog(
                        OrderDetailsActivity.this,
                        getString(R.string.alert_yes),
                        getString(R.string.alert_no),
                        getString(R.string.alert_close_order_title),
                        getString(R.string.alert_close_order_text));
                alertDialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
                    @Override
                    public void onTapCancel() {
                    }

                    @Override
                    public void onTapOk() {
                        // Confirming clears the friends-order flag before sending the cancel
                        // request.
                        PreferencesManager.getInstance().setFriendsOrder(false);
                        closeOrderRequest(orderEntity);
                    }

                    @Override
                    public void onTapAddComment(String message, boolean shouldDriverCall) {

                    }
                });
                // The fetch completes asynchronously, so the dialog is shown only while the
                // activity is not finishing.
                if (!isFinishing()) {
                    alertDialog.show();
                }
            }
        });
    }

    private void goBackToMyOrders() {
        // Returns to MainActivity with CLEAR_TOP and the REMOVE_FRIENDS_ORDER extra, then finishes
        // this screen.
        Intent intent = new Intent(OrderDetailsActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("REMOVE_FRIENDS_ORDER", true);
        OrderDetailsActivity.this.startActivity(intent);
        OrderDetailsActivity.this.finish();
    }

    private void closeOrderRequest( final OrderEntity orderEntity) {
        // A progress dialog is shown during the request. Both callbacks dismiss it unless the
        // activity is already finishing.
        final SpotsDialog dialog = new SpotsDialog(this, " ");
        dialog.show();

        ApiManager.getInstance().cancelOrder(orderEntity.getId(), new ApiCallbacks() {
            @Override
            public void orderClosed() {
                if (isFinishing()) {
                    return;
                }

                dialog.dismiss();
                // On success the local status is set to 0 and saved before the screen closes.
                orderEntity.setStatus(0);
                orderEntity.save();
                finish();
            }

            @Override
            public void orderClosingFailed() {
                if (isFinishing()) {
                    return;
                }

                dialog.dismiss();
                // The failure toast uses the alert_buy_sticker_error_title string.
                Toast.makeText(OrderDetailsActivity.this, getString(R.string.alert_buy_sticker_error_title),
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void callDriver(OrderEntity orderEntity) {
        // ACTION_DIAL opens the dialer with the driver's number filled in, without placing the
        // call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + orderEntity.getDriverInfo().getPhoneNumber()));
        startActivity(callIntent);
    }

    private void smsDriver(OrderEntity orderEntity) {
        // ACTION_SENDTO with an smsto URI opens a messaging app addressed to the driver.
        Uri smsUri = Uri.parse("smsto:" + orderEntity.getDriverInfo().getPhoneNumber());
        Intent smsIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
        startActivity(smsIntent);
    }

    private void changeComment(OrderEntity orderEntity) {
        // The result returns under REQUEST_EDIT_COMMENT, where the singleton is re-sent as it is
        // and no extras are read.
        startActivityForResult(CommentActivity.Companion.getIntent(this, orderEntity), REQUEST_EDIT_COMMENT);
    }

    private void changeStartAddress(final OrderEntity orderEntity) {
        // A non-null, non-zero low-price marker id blocks changing the start address. The dialog's
        // OK offers cancellation instead, which still goes through cancelOrder's status check and
        // confirmation.
        if (orderEntity.getLowPriceMarkerId() != null && orderEntity.getLowPriceMarkerId() != 0) {
            AlertDialog dialog = new AlertDialog(this,
                    getString(R.string.alert_close_order_title),
                    getString(R.string.cancel_bt),
                    getString(R.string.change_address),
                    getString(R.string.change_address_cannot)
            );
            dialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
                @Override
                public void onTapOk() {
                    cancelOrder(orderEntity);
                }

                @Override
                public void onTapCancel() {

                }

                @Override
                public void onTapAddComment(String message, boolean shouldDriverCall) {

                }
            });
            dialog.show();
        } else {
            // Position -1 marks a start or finish edit rather than a waypoint.
            Intent intent = EditAddressActivity.getStartIntent(this,
                    orderEntity.getAddressStart(), orderEntity.getLatitudeStart(), orderEntity.getLongitudeStart(),
                    EditAddressActivity.EditType.START, -1);

            startActivityForResult(intent, REQUEST_CHANGE_ADDRESS_START);
        }

    }

    private void changeFinishAddress(OrderEntity orderEntity) {
        Intent intent = EditAddressActivity.getStartIntent(this,
                orderEntity.getAddressFinish(), orderEntity.getLatitudeFinish(), orderEntity.getLongitudeFinish(),
                EditAddressActivity.EditType.FINISH, -1);
        startActivityForResult(intent, REQUEST_CHANGE_ADDRESS_FINISH);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Missing coordinate extras default to 0.
        if (resultCode == RESULT_OK && data != null) {
            String newAddress = data.getStringExtra("address");
            double newLatitude = data.getDoubleExtra("latitude", 0);
            double newLongitude = data.getDoubleExtra("longitude", 0);
            OrderEntity orderEntity = OrderEntity.getInstance();

            if (requestCode == REQUEST_CHANGE_ADDRESS_START) {
                orderEntity.setAddressStart(newAddress);
                orderEntity.setLatitudeStart(newLatitude);
                orderEntity.setLongitudeStart(newLongitude);
                editOrderRequest(orderEntity, -1);

            } else if (requestCode == REQUEST_CHANGE_ADDRESS_FINISH) {
                orderEntity.setAddressFinish(newAddress);
                orderEntity.setLatitudeFinish(newLatitude);
                orderEntity.setLongitudeFinish(newLongitude);
                editOrderRequest(orderEntity, -1);
            } else if (requestCode == REQUEST_CHANGE_ADDRESS_INTER_POINT) {
                // A missing position defaults to 0, and -1 skips the update. For example, position
                // 2 rewrites waypoint 2 and later refreshes row 2.
                int position = data.getIntExtra("position", 0);
                if (position > -1) {
                    orderEntity.getWaypoints().get(position).setAddress(newAddress);
                    orderEntity.getWaypoints().get(position).setLatitude(newLatitude);
                    orderEntity.getWaypoints().get(position).setLongitude(newLongitude);
                    editOrderRequest(orderEntity, position);
                }
            }
        }
        // Checked apart from the address block because a comment result does not need data or any
        // extras.
        if (resultCode == RESULT_OK && requestCode == REQUEST_EDIT_COMMENT) {
            editOrderRequest(OrderEntity.getInstance(), -1);
        }
    }

    private void editOrderRequest(final OrderEntity orderEntity, final int position) {
        final SpotsDialog dialog = new SpotsDialog(this, " ");
        dialog.show();
        // On success the server's order is saved, every section is rebuilt and a toast confirms
        // the change. Only waypoint edits (position above -1) also refresh their adapter row. On
        // error the dialog closes and the exception message is shown.
        ApiManager.getInstance().editOrder(orderEntity, new ApiCallbacks() {
            @Override
            public void orderLoaded(OrderEntity orderEntity) {
                dialog.dismiss();

             // Logs the singleton's fixed-price flag, not the one in the returned order.
             Log.d(TAG, "orderLoaded: "+OrderEntity.getInstance().isFixedPrice());
                orderEntity.save();
                setupViews(orderEntity);
                Toast.makeText(OrderDetailsActivity.this, R.string.order_changed, Toast.LENGTH_LONG).show();
                if (position > -1) confirmationWaypointsAdapter.notifyItemChanged(position);
            }

            @Override
            public void error(Throwable e) {
                dialog.dismiss();
                Toast.makeText(OrderDetailsActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Always reports RESULT_OK with an empty intent, whether or not anything was edited.
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
