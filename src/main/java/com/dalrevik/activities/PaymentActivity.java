package com.dalrevik.activities;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.adapters.AdapterCards;
import com.dalrevik.adapters.AdapterDiscounts;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.ApiError;
import com.dalrevik.apimodels.Discount;
import com.dalrevik.apimodels.UserCard;
import com.dalrevik.databinding.ActivityAddCardBinding;
import com.dalrevik.databinding.ActivityPaymentNewBinding;
import com.dalrevik.flavor.Flavor;
import com.dalrevik.utils.PreferencesManager;
import com.dalrevik.views.AlertDialog;
import com.dalrevik.views.AlertDialogDiscount;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Chooses how rides are paid: cash, bonus or a saved card, kept in PreferencesManager as "cash",
 * "bonus" or the card's id. Cards can be added (the flavour's web form) and swiped away, and a
 * discount code can be added. Opened from the unpaid-ride alert ("unpaid_rides_activity") it pays
 * the debt with the chosen card instead.
 */
public class PaymentActivity extends BaseActivity
        implements AdapterCards.OnCardClickListener, AdapterDiscounts.OnDiscountClickListener {

    private ActivityPaymentNewBinding mBinding;
    private final List<UserCard> mCards = new ArrayList<>();
    private final List<Discount> mDiscounts = new ArrayList<>();
    private AdapterCards mCardsAdapter;
    private AdapterDiscounts mDiscountsAdapter;
    private boolean mUnpaidRide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_payment_new);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mUnpaidRide = getIntent().getBooleanExtra("unpaid_rides_activity", false);
        mBinding.setUnpaidRide(mUnpaidRide);

        mCardsAdapter = new AdapterCards(this, mCards, this);
        mBinding.listCards.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listCards.setAdapter(mCardsAdapter);
        new ItemTouchHelper(new CardSwipeCallback()).attachToRecyclerView(mBinding.listCards);
        mDiscountsAdapter = new AdapterDiscounts(mDiscounts, this);
        mBinding.listDiscounts.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listDiscounts.setAdapter(mDiscountsAdapter);

        mBinding.paymentCash.setOnClickListener(v -> selectMethod("cash"));
        mBinding.cashCheckbox.setOnClickListener(v -> selectMethod("cash"));
        mBinding.paymentBonus.setOnClickListener(v -> selectMethod("bonus"));
        mBinding.checkbox.setOnClickListener(v -> selectMethod("bonus"));
        mBinding.termsAndCond.setOnClickListener(v -> {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra(WebActivity.URL_MESSAGE, getString(R.string.privacy_policy_url));
            startActivity(intent);
        });
        mBinding.buttonSubmit.setOnClickListener(v -> {
            if (mUnpaidRide) {
                payFine();
            } else {
                finishWithResult();
            }
        });

        // The cached cards and discount show until the server answers.
        Realm realm = Realm.getDefaultInstance();
        showCards(realm.copyFromRealm(realm.where(UserCard.class).findAll()));
        Discount discount = realm.where(Discount.class).findFirst();
        showDiscount(discount != null ? realm.copyFromRealm(discount) : null);
        realm.close();
        showSelectedMethod();
        loadCards();
        ApiManager.getInstance().getDiscount(new ApiCallbacks() {
            @Override
            public void discount(Discount discount) {
                saveDiscount(discount);
            }
        });
    }

    private void selectMethod(String method) {
        PreferencesManager.getInstance().setPaymentMethod(method);
        showSelectedMethod();
    }

    private void showSelectedMethod() {
        String method = PreferencesManager.getInstance().getPaymentMethod();
        mBinding.cashCheckbox.setChecked(method.equals("cash"));
        mBinding.checkbox.setChecked(method.equals("bonus"));
    }

    /**
     * The order confirmation resumes a waiting order only on a result that carries an Intent.
     */
    private void finishWithResult() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void loadCards() {
        mBinding.progressLoading.setVisibility(View.VISIBLE);
        ApiManager.getInstance().getUserCards(new ApiCallbacks() {
            @Override
            public void getUserCardsSuccess(List<UserCard> userCards) {
                mBinding.progressLoading.setVisibility(View.GONE);
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(r -> {
                    r.delete(UserCard.class);
                    r.copyToRealmOrUpdate(userCards);
                });
                // A chosen card that is gone falls back to cash.
                String method = PreferencesManager.getInstance().getPaymentMethod();
                if (isCard(method) && realm.where(UserCard.class).equalTo("id", Integer.parseInt(method)).findFirst() == null) {
                    selectMethod("cash");
                }
                realm.close();
                showCards(userCards);
            }

            @Override
            public void getUserCardsFailure() {
                mBinding.progressLoading.setVisibility(View.GONE);
            }
        });
    }

    private static boolean isCard(String method) {
        return !method.equals("cash") && !method.equals("bonus") && !method.equals("sberbank_online");
    }

    /**
     * The list ends with a card without numbers, which the adapter draws as "add a card".
     */
    private void showCards(List<UserCard> cards) {
        mCards.clear();
        mCards.addAll(cards);
        mCards.add(new UserCard());
        mCardsAdapter.notifyDataSetChanged();
    }

    /**
     * The list ends with a discount without a title, which the adapter draws as "add a discount".
     */
    private void showDiscount(Discount discount) {
        mDiscounts.clear();
        if (discount != null) {
            mDiscounts.add(discount);
        }
        mDiscounts.add(new Discount());
        mDiscountsAdapter.notifyDataSetChanged();
    }

    private void saveDiscount(Discount discount) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            r.delete(Discount.class);
            r.copyToRealmOrUpdate(discount);
        });
        realm.close();
        showDiscount(discount);
    }

    @Override
    public void onCardClicked(UserCard card) {
        selectMethod(String.valueOf(card.getId()));
        if (mUnpaidRide) {
            payFine();
        } else {
            finishWithResult();
        }
    }

    /**
     * Opens the flavour's add-card web form over this screen; the cards are reloaded when it
     * closes.
     */
    @Override
    public void onEmptyCardClicked() {
        Flavor.getInstance().loadAddCardConfiguration((url, postData, payType) -> {
            ActivityAddCardBinding addCard = ActivityAddCardBinding.inflate(getLayoutInflater());
            Dialog dialog = new Dialog(this, R.style.AppTheme);
            dialog.setContentView(addCard.getRoot());
            addCard.toolbar.setNavigationIcon(R.drawable.abc_back_material);
            addCard.toolbar.setNavigationOnClickListener(v -> dialog.dismiss());
            dialog.setOnDismissListener(d -> loadCards());
            // The form's answer stays in the web view.
            addCard.webView.setWebViewClient(new WebViewClient());
            Uri.Builder form = new Uri.Builder();
            for (Map.Entry<String, String> field : postData.entrySet()) {
                form.appendQueryParameter(field.getKey(), field.getValue());
            }
            addCard.webView.postUrl(url, form.build().getEncodedQuery().getBytes());
            dialog.show();
        });
    }

    private void confirmDeleteCard(UserCard card) {
        AlertDialog dialog = new AlertDialog(this, getString(R.string.alert_yes), getString(R.string.alert_no),
                getString(R.string.payment_card) + " *" + card.getLastFourNumbers(), null);
        dialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
            @Override
            public void onTapOk() {
                ApiManager.getInstance().deleteCard(card.getId());
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(r -> r.where(UserCard.class).equalTo("id", card.getId()).findAll().deleteAllFromRealm());
                realm.close();
                if (PreferencesManager.getInstance().getPaymentMethod().equals(String.valueOf(card.getId()))) {
                    selectMethod("cash");
                }
                mCards.remove(card);
                mCardsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTapAddComment(String comment, boolean shouldDriverCall) {
            }

            @Override
            public void onTapCancel() {
                // Puts the swiped row back.
                mCardsAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();
    }

    /**
     * Pays the unpaid rides with the chosen card; the card processor's answer is shown as is.
     */
    private void payFine() {
        String method = PreferencesManager.getInstance().getPaymentMethod();
        if (!isCard(method)) {
            showAlert(getString(R.string.debt_alert_title), getString(R.string.you_have_unpaid_rides));
            return;
        }
        mBinding.progressLoading.setVisibility(View.VISIBLE);
        ApiManager.getInstance().payFine(method, new ApiManager.CallbackGeneric<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                mBinding.progressLoading.setVisibility(View.GONE);
                finishWithResult();
            }

            @Override
            public void onError(String error) {
                mBinding.progressLoading.setVisibility(View.GONE);
                showAlert(getString(R.string.alert_payment_failure_title), error);
            }
        });
    }

    @Override
    public void onDiscountClicked(Discount discount) {
        new AlertDialogDiscount(this, discount).show();
    }

    @Override
    public void onEmptyDiscountClicked() {
        EditText code = new EditText(this);
        code.setHint(R.string.promo_hint);
        new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(R.string.add_discount)
                .setView(code)
                .setPositiveButton(R.string.alert_ok, (d, which) -> addDiscount(code.getText().toString().trim()))
                .setNegativeButton(R.string.cancel_bt, null)
                .show();
    }

    private void addDiscount(String code) {
        ApiManager.getInstance().addDiscount(code, new ApiCallbacks() {
            @Override
            public void discount(Discount discount) {
                saveDiscount(discount);
                new AlertDialogDiscount(PaymentActivity.this, discount).show();
            }

            @Override
            public void error(Throwable throwable) {
                showAlert(getString(R.string.promo_not_valid), throwable.getMessage());
            }
        });
    }

    /**
     * A one-button notice; views.AlertDialog reports its button as cancel.
     */
    private void showAlert(String title, String text) {
        AlertDialog dialog = new AlertDialog(this, title, text, getString(R.string.alert_ok));
        dialog.setAlertDialogOnClickListener(new AlertDialog.AlertDialogOnClickListener() {
            @Override
            public void onTapOk() {
            }

            @Override
            public void onTapAddComment(String comment, boolean shouldDriverCall) {
            }

            @Override
            public void onTapCancel() {
                dialog.dismiss();
            }
        });
        dialog.show();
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
     * Swiping a saved card asks whether to delete it; the "add a card" row does not swipe.
     */
    private class CardSwipeCallback extends ItemTouchHelper.SimpleCallback {
        CardSwipeCallback() {
            super(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        }

        @Override
        public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            return mCards.get(viewHolder.getAdapterPosition()).getLastNumbers() == null ? 0 : super.getSwipeDirs(recyclerView, viewHolder);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            return false;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            confirmDeleteCard(mCards.get(viewHolder.getAdapterPosition()));
        }
    }
}
