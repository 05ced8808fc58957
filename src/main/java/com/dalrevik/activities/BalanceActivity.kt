/*
 * Shows the user's balance and transaction history. onCreate binds the first cached ProfileEntity
 * from Realm to the layout and toolbar title, wires pull-to-refresh and the promo link, then calls
 * update. update requests the profile and the transactions from ApiManager separately; a profile
 * replaces the bound model and title, transactions rebuild the list and header text. The Realm
 * opened in onCreate is closed in onDestroy.
 */
package com.dalrevik.activities

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrevik.App
import com.dalrevik.R
import com.dalrevik.adapters.TransactionAdapter
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.databinding.BalanceActivityBinding
import com.dalrevik.models.ProfileEntity
import com.dalrevik.models.Transaction
import com.dalrevik.utils.StringFormatter
import io.realm.Realm

class BalanceActivity : BaseActivity() {

    /**
     * Opened in onCreate and closed and cleared in onDestroy; the cached profileEntity is read
     * through it.
     */
    private var realm: Realm? = null

    private lateinit var mBinding: BalanceActivityBinding

    private var profileEntity: ProfileEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.balance_activity)

        App.instance.analytics.logEvent("check_balance")

        mBinding = DataBindingUtil.setContentView(this, R.layout.balance_activity)

        realm = Realm.getDefaultInstance()

        // findFirst gives null when no profile is stored, and the title then stays unset until the
        // network profile arrives.
        profileEntity = realm?.where(ProfileEntity::class.java)?.findFirst()

        mBinding.model = profileEntity

        setSupportActionBar(mBinding.toolbar)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        if (profileEntity != null) {
            // The title is the formatted balance followed directly by the currency symbol, with no
            // space between them.
            mBinding.toolbarLayout.title = StringFormatter.priceFormat(profileEntity?.currentBalance) + profileEntity?.currencySymbol
        }

        val lm = LinearLayoutManager(this)
        mBinding.listView.layoutManager = lm
        mBinding.listView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))

        mBinding.balanceSwipeRefresh.setOnRefreshListener {
            update()
        }

        mBinding.subTitle.setOnClickListener {
            App.instance.analytics.logEvent("Promo_screen_open_inapp")
            val intent = Intent(this, GiftActivity::class.java)
            startActivity(intent)
        }

        update()
    }

    fun update() {
        // Only the transactions callbacks turn the spinner off, so a profile response alone leaves
        // it spinning.
        mBinding.balanceSwipeRefresh.isRefreshing = true

        ApiManager.getInstance().getProfile(object : ApiCallbacks() {
            override fun getProfile(loggedIn: Boolean, needUpdateMobileToken: Boolean, profileEntity: ProfileEntity?) {
                // A null profile from the server keeps the previous model and title.
                if (profileEntity != null) {
                    this@BalanceActivity.profileEntity = profileEntity
                    mBinding.model = profileEntity
                    mBinding.toolbarLayout.title = StringFormatter.priceFormat(profileEntity.currentBalance) + profileEntity.currencySymbol
                }
            }
        })

        ApiManager.getInstance().getTransactions(object : ApiCallbacks() {
            override fun transaction(transaction: Transaction) {

                // Null data clears the adapter, leaving the list empty.
                mBinding.listView.adapter = if (transaction.data != null)
                    // Sorting ascending by timestamp and then reversing puts the newest first:
                    // timestamps 10, 30, 20 are shown as 30, 20, 10.
                    TransactionAdapter(transaction.data!!.sortedWith(compareBy { it.timestamp }).reversed())
                else
                    null

                mBinding.subTitle.text = transaction.headerText

                mBinding.balanceSwipeRefresh.isRefreshing = false
            }

            // On failure the list and header keep their previous contents.
            override fun error(t: Throwable?) {
                mBinding.balanceSwipeRefresh.isRefreshing = false
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        realm?.close()
        realm = null
    }
}
