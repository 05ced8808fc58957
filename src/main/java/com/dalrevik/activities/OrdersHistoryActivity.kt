/*
 * Sets up an order history screen in which a tab layout mirrors a view pager fed by
 * OrderHistoryPageAdapter, with a toolbar up arrow that acts as back. After that it may start the
 * Play in-app review flow. The review is requested only when SystemUtils.isShowInAppReview()
 * returns true, and the ReviewInfo that comes back is handed straight to launchReviewFlow.
 */
package com.dalrevik.activities

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.dalrevik.R
import com.dalrevik.adapters.OrderHistoryPageAdapter
import com.dalrevik.databinding.OrdersHistoryActivityBinding
import com.dalrevik.utils.SystemUtils
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task

class OrdersHistoryActivity : BaseActivity() {
    
    private lateinit var mBinding: OrdersHistoryActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.orders_history_activity)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        }
        val adapter = OrderHistoryPageAdapter(supportFragmentManager)
        mBinding.orderHistoryViewPager.adapter = adapter
        // setupWithViewPager rebuilds the tabs from the adapter, so the tab texts can only be set
        // after this call. The getTabAt(0) and getTabAt(1) calls with !! throw a
        // NullPointerException unless the adapter yields at least two pages.
        mBinding.orderHistoryTabLayout.setupWithViewPager(mBinding.orderHistoryViewPager)
        mBinding.orderHistoryTabLayout.getTabAt(0)!!.text = resources.getString(R.string.my_orders)
        mBinding.orderHistoryTabLayout.getTabAt(1)!!.text = resources.getString(R.string.friend_orders)

        showInAppReview()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate arrives as android.R.id.home and is handled as a
            // back press. Returning true marks the item as consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun showInAppReview() {
        if (SystemUtils.isShowInAppReview()) {
            val manager = ReviewManagerFactory.create(this)
            val request: Task<ReviewInfo> = manager.requestReviewFlow()
            // Only a successful request carries a ReviewInfo. If the request fails, nothing is
            // shown and the screen stays as it is.
            request.addOnCompleteListener(OnCompleteListener { request ->
                if (request.isSuccessful) {
                    val reviewInfo = request.result
                    val flow: Task<Void> = manager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener(OnCompleteListener { _ ->
                        // Nothing to do once the review flow has ended
                    })
                }
            })
        }
    }

    companion object {
        private const val TAG = "OrdersHistoryActivity"
    }
}
