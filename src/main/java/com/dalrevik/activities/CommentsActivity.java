package com.dalrevik.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.adapters.AdapterComments;
import com.dalrevik.api.ApiManager;
import com.dalrevik.api.callback.ApiCallbacks;
import com.dalrevik.databinding.CommentsActivityBinding;
import com.dalrevik.models.DriverRating;
import com.dalrevik.models.DriverRatings;
import com.dalrevik.models.OrderEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the ratings and comments passengers gave the driver in the "driverId" extra. The next page
 * is loaded when the list is scrolled to its end.
 */
public class CommentsActivity extends BaseActivity {

    private CommentsActivityBinding mBinding;
    private final List<DriverRating> mData = new ArrayList<>();
    private AdapterComments mAdapter;
    private int mDriverId;
    private int mPage = 0;
    private boolean mLoading;
    private boolean mLastPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.comments_activity);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mDriverId = getIntent().getIntExtra("driverId", 0);

        mAdapter = new AdapterComments(mData, this, position -> { });
        mBinding.listComments.setLayoutManager(new LinearLayoutManager(this));
        mBinding.listComments.setAdapter(mAdapter);
        mBinding.listComments.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (!recyclerView.canScrollVertically(1)) {
                    loadNextPage();
                }
            }
        });
        loadNextPage();
    }

    private void loadNextPage() {
        if (mLoading || mLastPage) {
            return;
        }
        mLoading = true;
        ApiManager.getInstance().getDriverRatings(mDriverId, mPage + 1, new ApiCallbacks() {
            @Override
            public void driverRatingsLoaded(DriverRatings driverRatings) {
                mLoading = false;
                // An empty or failed page ends the paging.
                if (driverRatings == null || driverRatings.isError() || driverRatings.getData() == null
                        || driverRatings.getData().isEmpty()) {
                    mLastPage = true;
                    return;
                }
                mPage++;
                mData.addAll(driverRatings.getData());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void orderLoaded(OrderEntity order) {
                // getDriverRatings reports a transport failure here; the next scroll retries.
                mLoading = false;
            }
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
