/*
 * Collects how an already-built OrderEntity will be paid, the ride comment options and an optional
 * phone number for another passenger, then sends the order and swaps itself for the driver-search
 * screen. The entity travels in the arguments from newInstance to onCreate and is then changed in
 * place by the payment mapping, the phone check and saveChanges before one of two ApiManager
 * calls. onStart redraws the payment row from PreferencesManager each time the fragment becomes
 * visible, so a choice made in PaymentActivity shows on return. The comment list adapter arrives
 * asynchronously, and saveChanges skips all comment fields until it exists.
 */
package com.dalrevik.fragments.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.telephony.PhoneNumberFormattingTextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalrevik.R
import com.dalrevik.activities.MainActivity
import com.dalrevik.activities.PaymentActivity
import com.dalrevik.adapters.CommentsAdapter
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.UserCard
import com.dalrevik.databinding.FragmentPaymentAndCommentBinding
import com.dalrevik.fragments.FragmentMain
import com.dalrevik.fragments.order.model.TabItemInOrderModel
import com.dalrevik.models.CommentResponse
import com.dalrevik.models.DataItem
import com.dalrevik.models.OrderEntity
import com.dalrevik.models.OrderResponse
import com.dalrevik.utils.PreferencesManager
import com.dalrevik.utils.SystemUtils
import com.dalrevik.utils.hideSoftKeyboard
import com.dalrevik.views.AlertDialog

import io.realm.Realm

/**
 * 1. Выбор оплата при помощи
 * 2. Комментарий к заказу
 * 3. Контакты другого человека
 * 4. Переход на фрагмент поиска водителя
 */
class PaymentAndCommentFragment : Fragment() {

    /**
     * Assigned in onCreateView; touching it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentPaymentAndCommentBinding
    /**
     * Set only in onCreate when arguments exist, so an instance not made through newInstance
     * throws on first use of the order.
     */
    private lateinit var orderEntity: OrderEntity

    companion object {

        /**
         * Request code for the contact picker started in openContacts.
         */
        private const val RESULT_CONTACT = 126

        private const val TAG = "PaymentAndCommentFragme"

        private val ORDER_ENTITY = "ORDER_ENTITY"

        @JvmStatic
        fun newInstance(orderEntity: OrderEntity): PaymentAndCommentFragment {
            val args = Bundle()
            // The order must be Serializable to fit in the arguments Bundle; onCreate reads it
            // back under the same key.
            args.putSerializable(ORDER_ENTITY, orderEntity)
            val fragment = PaymentAndCommentFragment()
            fragment.arguments = args
            return fragment
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments exist but lack the key, getSerializable gives null and the cast throws.
        arguments?.let { orderEntity = it.getSerializable(ORDER_ENTITY) as OrderEntity }
    }
    
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_and_comment, container, false)
        
        configureToolbar()
        configureBackButton(mBinding.root)

        mBinding.orderForSomeoneElse.run {
            openContactsBtn.setOnClickListener { openContacts() }
            // Prefills the country code and moves the cursor to its end so typing continues after
            // it; the watcher then formats digits as they are entered.
            someoneElsePhoneNumber.setText(requireContext().getString(R.string.default_phone_code))
            someoneElsePhoneNumber.setSelection(someoneElsePhoneNumber.text.length)
            someoneElsePhoneNumber.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        }
        return mBinding.root
    }

    /**
     * Set only once comment titles load; saveChanges checks isInitialized before reading it.
     */
    private lateinit var mCommentsAdapter: CommentsAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.submit.setOnClickListener { onSubmitClick() }

        configureCommentViews()
    }
    
    /**
     * Runs on every start, not once, so returning from PaymentActivity re-reads the stored payment
     * preference.
     */
    override fun onStart() {
        super.onStart()
        configurePaymentMethod()
    }
    
    /**
     * The preference holds "bonus", "cash", or otherwise a card id as text; any other non-numeric
     * value makes toInt throw NumberFormatException.
     */
    private fun configurePaymentMethod() {
        var icon = R.drawable.ic_payment_cash
        var name = getString(R.string.payment_cash)

        when (PreferencesManager.getInstance().paymentMethod) {
            "bonus" -> {
                icon = R.drawable.ic_gift
                name = getString(R.string.payment_bonus)
                mBinding.paymentType.model = TabItemInOrderModel(icon, name, View.GONE)
            }
            "cash" -> {
                icon = R.drawable.ic_payment_cash
                name = getString(R.string.payment_cash)
                mBinding.paymentType.model = TabItemInOrderModel(icon, name, View.GONE)
            }
            else -> {
                // In this branch the row model is not set until the server answers, so the row
                // keeps whatever it showed before.
                val cardId = PreferencesManager.getInstance().paymentMethod.toInt()
                val realm = Realm.getDefaultInstance()
                // Find card in db and check it exists in list
                val card = realm.where(UserCard::class.java)
                    .equalTo("id", cardId)
                    .findFirst()?.let { realm.copyFromRealm(it) }
                realm.close()
                // Checks the locally stored card against the server's list. Example: preference
                // "42", Realm holds card 42, server returns ids 17 and 42, so the row shows the
                // card label with its last four digits. If the server list lacks 42, the
                // preference becomes "bonus" and PaymentActivity opens. If Realm has no card 42,
                // nothing changes.
                ApiManager.getInstance().getUserCards(object : ApiCallbacks() {
                    override fun getUserCardsSuccess(cards: List<UserCard>?) {
                        super.getUserCardsSuccess(cards)
                        // The callback can arrive after the fragment is detached, when getString
                        // and the binding would fail.
                        if (!isAdded) return
                        card?.let { myCard ->
                            var valid = false
                            cards?.let { myCards ->
                                for (i: UserCard in myCards) {
                                    if (myCard.id == i.id) {
                                        valid = true
                                        break
                                    }
                                }
                            }
                            if (valid) {
                                var icon = R.drawable.ic_payment_visa
                                // Any card type other than the visa key gets the mastercard icon.
                                if (myCard.cardType != getString(R.string.payment_visa_key)) {
                                    icon = R.drawable.ic_payment_mastercard
                                }
                                val lastFour = myCard.lastFourNumbers
                                val name = "${getString(R.string.payment_card)} *$lastFour"
                                mBinding.paymentType.model = TabItemInOrderModel(icon, name, View.GONE)
                            } else {
                                PreferencesManager.getInstance().paymentMethod = "bonus"
                                startPaymentActivity()
                            }
                        }
                    }
                })
            }
        }

        // Tapping the row always opens PaymentActivity, whatever the current method.
        mBinding.paymentType.root.setOnClickListener { startPaymentActivity() }
    }

    private fun startPaymentActivity() {
        requireActivity().startActivity(Intent(requireActivity(), PaymentActivity::class.java))
    }
    
    private fun onSubmitClick() {
        // Maps the preference onto the order: cash and bonus are copied as they are, and anything
        // else is treated as a card id stored as text.
        if (PreferencesManager.getInstance().paymentMethod == "cash" || PreferencesManager.getInstance().paymentMethod == "bonus") {
            orderEntity.paymentMethod = PreferencesManager.getInstance().paymentMethod
        } else {
            orderEntity.paymentMethod = "credit_card"
            orderEntity.creditCardId = PreferencesManager.getInstance().paymentMethod
        }

        var orderForSomebody = false

        // A trimmed entry of at least 8 characters marks the order as placed for someone else; for
        // example, a 7-character entry skips this block and the order is placed for the user.
        if (mBinding.orderForSomeoneElse.someoneElsePhoneNumber.text.toString().trim().length >= 8) {
            if (!SystemUtils.isValidNumber(mBinding.orderForSomeoneElse.someoneElsePhoneNumber.text.toString())) {
                mBinding.orderForSomeoneElse.someoneElsePhoneNumber.error = getString(R.string.phone_number_error)
                // Aborts the submission before saveChanges and before any request; the payment
                // fields set above stay on the order unsaved.
                return
            } else {
                mBinding.orderForSomeoneElse.someoneElsePhoneNumber.error = null
            }
            orderEntity.run {
                phoneNumber = mBinding.orderForSomeoneElse.someoneElsePhoneNumber.text.toString().trim()
                saveSilently()
            }
            orderForSomebody = true
        }

        // Exceptions from hiding the keyboard are swallowed so the order is still sent.
        try {
            hideKeyboard(mBinding.root, requireContext())
        } catch (e: Exception) {
        }
        
        // Builds and saves the comment before the request so it is part of the sent order.
        saveChanges()
        if (orderForSomebody) {
            // Orders for another person get a fixed literal customer name.
            orderEntity.customerName = "имя"
            ApiManager.getInstance().createOrderForSomeoneElse(orderEntity, object : ApiCallbacks() {
                // On success the server id, the WAITING_DRIVER ordinal and the fixed-price flag
                // are saved locally. The parent's child manager then puts the driver-search screen
                // in R.id.main_contener_order, and nothing happens if there is no parent.
                // commitAllowingStateLoss lets the swap run even if the callback comes after state
                // was saved.
                override fun orderCreated(orderResponse: OrderResponse) {
                    Log.d(TAG, "orderCreated: ${orderResponse.isError}")
                    if (!orderResponse.isError) {
                        orderEntity.run {
                            id = orderResponse.data.id
                            status = FragmentMain.OrderState.WAITING_DRIVER.ordinal
                            isFixedPrice = orderResponse.data.isFixedPrice
                            save()
                        }

                        parentFragment?.childFragmentManager?.beginTransaction()
                                ?.remove(this@PaymentAndCommentFragment)
                                ?.replace(R.id.main_contener_order,
                                        FragmentOrderSearchingDriver.newInstance())
                                ?.commitAllowingStateLoss()
                    } else {
                        Log.d(TAG, "orderCreated: $orderResponse")

                        showErrorDialog()
                    }
                }
            })
        } else {
            // Same success and error handling as the branch above; the two must be changed
            // together.
            ApiManager.getInstance().createOrder(orderEntity,
                    object : ApiCallbacks() {

                        override fun orderCreated(orderResponse: OrderResponse) {
                            if (!orderResponse.isError) {
                                orderEntity.run {
                                    id = orderResponse.data.id
                                    status = FragmentMain.OrderState.WAITING_DRIVER.ordinal
                                    isFixedPrice = orderResponse.data.isFixedPrice
                                    save()
                                }

                                parentFragment?.childFragmentManager?.beginTransaction()
                                        ?.remove(this@PaymentAndCommentFragment)
                                        ?.replace(R.id.main_contener_order,
                                                FragmentOrderSearchingDriver.newInstance())
                                        ?.commitAllowingStateLoss()
                            } else {
                                Log.d(TAG, "orderCreated: $orderResponse")
                                showErrorDialog()
                            }
                        }

                    })
        }
    }
    
    /**
     * Hides the soft keyboard for the window that holds the given view.
     */
    fun hideKeyboard(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
    
    /**
     * A null car type becomes an empty string in the message format argument.
     */
    private fun showErrorDialog() {
        AlertDialog(requireActivity(), resources.getString(R.string.driver_not_found_title),
                        resources.getString(R.string.driver_not_found, orderEntity.carType ?: ""),
                        resources.getString(R.string.driver_not_found_button)).show()
    }
    
    private fun configureCommentViews() {
        // Loads the comment option titles. A null result or null data is sent to onError, which
        // only logs, leaving the list empty and the comment fields out of saveChanges.
        ApiManager.getInstance().getCommentTitles(object : ApiManager.CallbackGeneric<CommentResponse> {
            override fun onSuccess(result: CommentResponse?) {
                result?.data?.let {
                    initCommentsAdapter(it)
                } ?: onError("Result == null")
            }

            override fun onError(message: String?) {
                Log.d(TAG, "onError: $message")
            }

        })

        // Exposes the order to the layout's data binding.
        mBinding.orderEntity = orderEntity
        mBinding.root.setOnClickListener { hideSoftKeyboard(requireActivity()) }
    }
    
    private fun initCommentsAdapter(data: List<DataItem>) {
        mCommentsAdapter = CommentsAdapter(data)
        mBinding.commentsRecyclerview.adapter = mCommentsAdapter
        mBinding.commentsRecyclerview.setHasFixedSize(true)
        mBinding.commentsRecyclerview.layoutManager = LinearLayoutManager(requireContext())
    }
    
    /**
     * Rebuilds the comment from scratch on every call, so repeated submits do not append twice.
     * Example: porch "3", pet checked, extra text "Blue door" gives the porch label and 3, a new
     * line with the conditions label and the pet label followed by ". ", then a new line with Blue
     * door.
     */
    private fun saveChanges() {
        if (::mCommentsAdapter.isInitialized) {
            orderEntity.commentOptions.porchNum = mBinding.porchNumber.text.toString()
            // The adapter's result map is read by the keys "callback", "pet" and "english"; a
            // missing key counts as false.
            orderEntity.isShouldDriverCall = mCommentsAdapter.result["callback"] ?: false
            orderEntity.commentOptions.isWithPet = mCommentsAdapter.result["pet"] ?: false
            orderEntity.commentOptions.isEnglishDriver = mCommentsAdapter.result["english"] ?: false
            orderEntity.commentOptions.additionalComment = mBinding.additionalInfo.text.toString()
            orderEntity.comment = if (orderEntity.commentOptions.porchNum.isNullOrEmpty()) "" else "${getString(R.string.porch_number)}: ${orderEntity.commentOptions.porchNum}"
            // The air-conditioner flag is read from the order as it stands and is not taken from
            // the adapter here.
            if (orderEntity.commentOptions.isAirConditioner ||
                    orderEntity.isShouldDriverCall ||
                    orderEntity.commentOptions.isWithPet ||
                    orderEntity.commentOptions.isEnglishDriver
            ) {
                // The conditions header is added once if any flag is set, on a new line only when
                // text is already present.
                orderEntity.comment = "${orderEntity.comment}${if (orderEntity.comment.isNotEmpty()) "\n" else ""}${getString(R.string.comment_conditions)}: "
                orderEntity.comment = orderEntity.comment +
                        (if (orderEntity.commentOptions.isAirConditioner) "${getString(R.string.air_conditioning)}. " else "")
                orderEntity.comment = orderEntity.comment +
                        (if (orderEntity.isShouldDriverCall) "${getString(R.string.should_driver_call)}. " else "")
                orderEntity.comment = orderEntity.comment +
                        (if (orderEntity.commentOptions.isWithPet) "${getString(R.string.with_pet)}. " else "")
                orderEntity.comment = orderEntity.comment +
                        (if (orderEntity.commentOptions.isEnglishDriver) "${getString(R.string.english_driver)}. " else "")
            }

            // Extra free text goes on its own line after everything else.
            orderEntity.comment = orderEntity.comment + (if (orderEntity.commentOptions.additionalComment.isNullOrEmpty()) "" else "${if (orderEntity.comment.isNotEmpty()) "\n" else ""}${orderEntity.commentOptions.additionalComment}")

            // Drops trailing newlines one at a time, e.g. extra text ending in two newlines loses
            // both; the trailing ". " after conditions is kept.
            while (orderEntity.comment.isNotEmpty() && orderEntity.comment.substring(orderEntity.comment.length - 1) == "\n") {
                orderEntity.comment = orderEntity.comment.substring(0, orderEntity.comment.length - 1)
            }
            // Saved only inside this branch, so without the adapter the order is not saved here.
            orderEntity.save()
        }
    }

    /**
     * Picking with the phone content type makes the picker return a URI to one phone data row.
     */
    private fun openContacts() {
        val intent = Intent(Intent.ACTION_PICK).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        startActivityForResult(intent, RESULT_CONTACT)
    }

    /**
     * Reads only the first row's number; the display name is queried but unused. The cursor is
     * closed whether or not a row was found.
     */
    private fun handleContactResult(data: Intent) {
        val columns = arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER)

        val phones: Cursor? = data.data?.let {
            requireContext().contentResolver.query(it, columns, null, null, null)
        }


        if (phones != null && phones.moveToFirst()) {
            val number = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
            val formattedNumber = SystemUtils.formatPhoneNumber(requireContext(), number)
            // setText passes the number through the formatting watcher attached in onCreateView.
            mBinding.orderForSomeoneElse.someoneElsePhoneNumber.setText(formattedNumber)
        }

        phones?.close()
    }

    /**
     * Goes by result code alone, so any successful result with data is treated as a picked
     * contact.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                handleContactResult(data)
            }
        }
    }

    /**
     * The host must be MainActivity; any other activity makes the cast throw ClassCastException.
     */
    private fun configureToolbar() {
        (activity as MainActivity).run {
            paymentAndComment()
            toolbar.setNavigationOnClickListener { back() }
        }
    }

    /**
     * The root view takes focus so the hardware back key reaches its key listener while no child
     * view holds focus.
     */
    private fun configureBackButton(view: View) {
        if (context != null) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                    back()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    /**
     * Tells MainActivity to show the order confirmation state, hides the keyboard and pops the
     * parent's child back stack. If any step throws, the container is instead given a new
     * FragmentOrderConfirmation.
     */
    private fun back() {
        if (context != null && activity != null) {
            try {
                (requireActivity() as MainActivity).orderActiveConfirmation()
                hideSoftKeyboard(requireActivity())
                parentFragment!!.childFragmentManager.popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
                parentFragment!!.childFragmentManager.beginTransaction()
                    .detach(this)
                    .remove(this)
                    .replace(R.id.main_contener_order, FragmentOrderConfirmation.newInstance())
                    .commit()
            }
        }
    }
}
