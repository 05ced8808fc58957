/*
 * Lets the user edit the comment options of an order and writes them back into that order on
 * leaving the screen. onCreate reads the OrderEntity from the intent extras, then configureViews
 * asks ApiManager for comment titles and binds the order to the layout. The comments list and its
 * adapter exist only after that request succeeds. The confirm button, the toolbar arrow and back
 * all go through onBackPressed, which runs saveChanges, returns RESULT_OK and finishes.
 */
package com.dalrevik.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrevik.R
import com.dalrevik.adapters.CommentsAdapter
import com.dalrevik.api.ApiManager
import com.dalrevik.databinding.ActivityCommentBinding
import com.dalrevik.models.CommentResponse
import com.dalrevik.models.DataItem
import com.dalrevik.models.OrderEntity
import com.dalrevik.utils.hideSoftKeyboard

class CommentActivity : BaseActivity() {

    private val TAG = "CommentActivity"

    companion object {
        const val ORDER_ENTITY = "ORDER_ENTITY"
        /**
         * Callers start this screen with this intent. The order travels as a Serializable extra
         * under ORDER_ENTITY, which onCreate reads back.
         */
        fun getIntent(context: Context, orderEntity: OrderEntity) : Intent {
            val intent = Intent(context, CommentActivity::class.java)
            intent.putExtra(ORDER_ENTITY, orderEntity)
            return intent
        }
    }

    private lateinit var mBinding : ActivityCommentBinding
    private lateinit var mCommentsAdapter: CommentsAdapter
    private lateinit var orderEntity: OrderEntity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_comment)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // orderEntity is assigned only when the intent has extras. Without them, the binding step
        // in configureViews hits an uninitialized lateinit property and throws.
        intent?.let {
            it.extras?.let {
                orderEntity = intent.extras?.getSerializable(ORDER_ENTITY) as OrderEntity
            }

        }
        configureViews()
    }

    private fun configureViews() {
        // The adapter is built only when the response carries non-null data. A null result or null
        // data goes to onError, which only logs, so the list stays empty.
        ApiManager.getInstance().getCommentTitles(object : ApiManager.CallbackGeneric<CommentResponse> {
            override fun onSuccess(result: CommentResponse?) {
                result?.data?.let {
                    initCommentsAdapter(it)
                } ?: run {
                    onError("Result == null")
                }
            }

            override fun onError(message: String?) {
                Log.d(TAG, "onError: $message")
            }
        })
        mBinding.orderEntity = orderEntity
        mBinding.confirmBtn.setOnClickListener { onConfirm() }
        // Tapping the background outside the inputs hides the soft keyboard.
        mBinding.root.setOnClickListener {
            Log.d(TAG, "configureViews: ")
            hideSoftKeyboard(this)
        }
    }

    private fun initCommentsAdapter(data: List<DataItem>) {
        Log.d(TAG, "initCommentsAdapter: "+data.size)
        mCommentsAdapter = CommentsAdapter(data)
        mBinding.commentsRecyclerview.adapter = mCommentsAdapter
        mBinding.commentsRecyclerview.setHasFixedSize(true)
        mBinding.commentsRecyclerview.layoutManager = LinearLayoutManager(this)
    }

    private fun saveChanges() {
        // If the titles never loaded, no adapter exists, so the order is left unchanged and is not
        // saved.
        if (!this::mCommentsAdapter.isInitialized)
            return
        // A key missing from the adapter's result falls back to an empty porch number or false.
        // The casts expect Boolean values under the three flag keys.
        orderEntity.commentOptions.porchNum = mCommentsAdapter.result["porch"]?.toString() ?: ""
        orderEntity.isShouldDriverCall = mCommentsAdapter.result["callback"] as Boolean? ?: false
        orderEntity.commentOptions.isWithPet = mCommentsAdapter.result["pet"] as Boolean? ?: false
        orderEntity.commentOptions.isEnglishDriver = mCommentsAdapter.result["english"] as Boolean? ?: false
        orderEntity.commentOptions.additionalComment = mBinding.additionalInfo.text.toString()
        // The comment is rebuilt from scratch each time. isAirConditioner is not read from the
        // adapter, so the order's current value is used. Example: porch "3", driver call and pet
        // set, and extra text "gate" give a porch line, then a conditions line with the call and
        // pet labels each followed by ". ", then "gate" on its own line.
        orderEntity.comment = if(!orderEntity.commentOptions.porchNum.isNullOrEmpty()) "${getString(R.string.porch_number)}: ${orderEntity.commentOptions.porchNum}" else ""
        if (orderEntity.commentOptions.isAirConditioner
                || orderEntity.isShouldDriverCall
                || orderEntity.commentOptions.isWithPet
                || orderEntity.commentOptions.isEnglishDriver) {
            orderEntity.comment += "${if (orderEntity.comment.isNotEmpty()) "\n" else ""}${getString(R.string.comment_conditions)}: "
            orderEntity.comment += "${if (orderEntity.commentOptions.isAirConditioner) "${getString(R.string.air_conditioning)}. " else ""}"
            orderEntity.comment += "${if (orderEntity.isShouldDriverCall) "${getString(R.string.should_driver_call)}. " else ""}"
            orderEntity.comment += "${if (orderEntity.commentOptions.isWithPet) "${getString(R.string.with_pet)}. " else ""}"
            orderEntity.comment += "${if (orderEntity.commentOptions.isEnglishDriver) "${getString(R.string.english_driver)}. " else ""}"
        }

        orderEntity.comment += "${if(!orderEntity.commentOptions.additionalComment.isNullOrEmpty()) "${if (orderEntity.comment.isNotEmpty()) "\n" else ""}${orderEntity.commentOptions.additionalComment}" else ""}"

        // Strip trailing line breaks
        while (orderEntity.comment.isNotEmpty()
                && orderEntity.comment.substring(orderEntity.comment.length-1) == "\n") {
            orderEntity.comment = String(orderEntity.comment.substring(0, orderEntity.comment.length - 1).toCharArray())
        }
        // This save is the only way the edits reach the caller, because the result intent carries
        // no data.
        orderEntity.save()
    }

    private fun onConfirm() {
        onBackPressed()
    }

    override fun onBackPressed() {
        saveChanges()
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar up arrow takes the same save-and-finish path as back.
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
