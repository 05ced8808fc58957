package com.dalrevik.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrevik.R;
import com.dalrevik.adapters.AdapterBoughtSticker;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.BoughtSticker;
import com.dalrevik.apimodels.BoughtStickers;
import com.dalrevik.databinding.ActivityBoughtStickersBinding;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's bought coupons for one id. The Realm cache shows first, then the server's list
 * replaces it.
 */
public class BoughtStickersActivity extends BaseActivity {

    private static final String EXTRA_ID = "id";

    private ActivityBoughtStickersBinding mBinding;
    private final List<BoughtSticker> mData = new ArrayList<>();
    private AdapterBoughtSticker mAdapter;

    public static Intent getStartIntent(Context context, int id) {
        Intent intent = new Intent(context, BoughtStickersActivity.class);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_bought_stickers);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mAdapter = new AdapterBoughtSticker(this, mData);
        mBinding.listStickers.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listStickers.setAdapter(mAdapter);

        int id = getIntent().getIntExtra(EXTRA_ID, 0);
        Realm realm = Realm.getDefaultInstance();
        populateList(realm.copyFromRealm(realm.where(BoughtSticker.class).equalTo("stickerId", id).findAll()));
        realm.close();
        loadStickers(id);
    }

    private void loadStickers(int id) {
        mBinding.progress.setVisibility(View.VISIBLE);
        ApiManager.getInstance().getBoughtStickers(id, new ApiCallbacks() {
            @Override
            public void onBoughtStickersSuccess(BoughtStickers boughtStickers) {
                mBinding.progress.setVisibility(View.GONE);
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(r -> r.copyToRealmOrUpdate(boughtStickers.getData()));
                realm.close();
                populateList(boughtStickers.getData());
            }

            @Override
            public void onBoughtStickerFailure() {
                mBinding.progress.setVisibility(View.GONE);
            }
        });
    }

    private void populateList(List<BoughtSticker> stickers) {
        mData.clear();
        mData.addAll(stickers);
        mAdapter.notifyDataSetChanged();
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
