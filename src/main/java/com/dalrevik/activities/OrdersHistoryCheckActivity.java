package com.dalrevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrevik.R;
import com.dalrevik.adapters.ConfirmationWaypointsAdapter;
import com.dalrevik.apimodels.OrderHistory;
import com.dalrevik.databinding.OrdersHistoryCheckBinding;
import com.dalrevik.utils.StringFormatter;
import com.google.gson.Gson;

/**
 * The receipt of a past order from the "order" extra. Repeating it hands the order to the main
 * screen as JSON under "repeat_order".
 */
public class OrdersHistoryCheckActivity extends BaseActivity {

    private OrdersHistoryCheckBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.orders_history_check);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        OrderHistory order = (OrderHistory) getIntent().getSerializableExtra("order");
        mBinding.setOrder(order);
        mBinding.textFare.setText(StringFormatter.priceFormat(order.getCost(), order));

        if (order.getWaypointsArray() != null) {
            mBinding.waypointsRv.setLayoutManager(new LinearLayoutManager(this));
            mBinding.waypointsRv.setAdapter(new ConfirmationWaypointsAdapter(order.getWaypointsArray(), null));
        }

        mBinding.repeatOrder.setOnClickListener(v -> {
            // MainActivity is singleTop: CLEAR_TOP brings it back and hands it the intent in
            // onNewIntent.
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("repeat_order", new Gson().toJson(order));
            startActivity(intent);
            finish();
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
}
