/*
 * Shows the sticker categories the user has bought. On create it fills the list from categories
 * cached in Realm, then asks the API for the bought categories, replaces the whole cache with the
 * response and shows the list again. The adapter holds the same list object as mData, so every
 * refresh goes through populateList, which changes that list in place and notifies the adapter.
 * The buy button opens the sticker store with a scene transition, and tapping a category opens its
 * bought stickers by category id.
 */
package com.dalrevik.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalrevik.R;
import com.dalrevik.activities.sticker.StickersActivity;
import com.dalrevik.adapters.AdapterStickerCategories;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.apimodels.BoughtStickerCategories;
import com.dalrevik.apimodels.StickerCategory;
import com.dalrevik.databinding.ActivityCouponCategoryBinding;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class CouponCategoryActivity extends BaseActivity
        implements AdapterStickerCategories.OnStickerCategoryClickListener {
    private ActivityCouponCategoryBinding mBinding;
    private List<StickerCategory> mData;
    private AdapterStickerCategories mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_coupon_category);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mData = new ArrayList<>();
        // The cast holds because mData is created as an ArrayList just above. mData must never be
        // reassigned afterwards, or the adapter would keep showing the old list.
        mAdapter = new AdapterStickerCategories(this, (ArrayList<StickerCategory>) mData, this);
        mBinding.listCategories.setAdapter(mAdapter);
        mBinding.listCategories.setLayoutManager(new LinearLayoutManager(this));
        mBinding.buttonBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CouponCategoryActivity.this, StickersActivity.class);
                ActivityOptionsCompat options = ActivityOptionsCompat.
                        makeSceneTransitionAnimation(CouponCategoryActivity.this);
                startActivity(intent, options.toBundle());
            }
        });
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm gives detached copies, so the list stays usable after the Realm is closed
        // on the next line.
        populateList(realm.copyFromRealm(realm.where(StickerCategory.class).findAll()));
        realm.close();
        // The cached list is on screen at once, and the network result replaces it when it
        // arrives.
        loadCategories();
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

    private void loadCategories() {
        mBinding.progress.setVisibility(View.VISIBLE);
        ApiManager.getInstance().getBoughtStickerCategories(new ApiCallbacks() {
            @Override
            public void onBoughtStickerCategoriesSuccess(final BoughtStickerCategories categories) {
                mBinding.progress.setVisibility(View.GONE);
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Everything cached is deleted before the response is written, so a
                        // category missing from the response does not stay in the cache. The
                        // delete and the inserts run in one transaction.
                        realm.where(StickerCategory.class)
                                .findAll()
                                .deleteAllFromRealm();
                        for (StickerCategory category : categories.getData()) {
                            realm.copyToRealmOrUpdate(category);
                        }
                    }
                });
                realm.close();
                // The response objects are shown directly; they are not the managed copies written
                // above.
                populateList(categories.getData());
            }

            @Override
            public void onBoughtStickerCategoriesFailure() {
                // On failure only the spinner is hidden, and whatever was loaded from the cache
                // stays on screen.
                mBinding.progress.setVisibility(View.GONE);
            }
        });
    }

    private void populateList(List<StickerCategory> categories) {
        mData.clear();
        mData.addAll(categories);
        mAdapter.notifyDataSetChanged();
        // The empty state is decided after every refresh, so an empty cache shows it until a
        // non-empty response arrives.
        if (mData.isEmpty()) {
            mBinding.groupEmpty.setVisibility(View.VISIBLE);
        } else {
            mBinding.groupEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStickerCategoryClicked(StickerCategory category) {
        startActivity(BoughtStickersActivity.getStartIntent(this, category.getId()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
