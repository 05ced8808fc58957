/*
 * Shows an order that is waiting for a driver inside the main screen: a bottom sheet with the
 * order's addresses, waypoints, comment, payment and progress steps, plus a route drawn on the map
 * taken from MainActivity's main fragment. onCreateView builds the binding and picks up the map.
 * onStart then reloads the order from OrderEntity.getInstance(), and configureViews wires the
 * listeners and repaints the sheet and the route. Address and comment edits open other activities;
 * their results come back through onActivityResult, which sends the changed order to the server
 * with editOrderRequest and repaints from the server's reply. Cancelling also goes through the
 * server and, on success, back() swaps this fragment for FragmentOrderConfirmation in the parent's
 * container.
 */
package com.dalrevik.fragments.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrevik.App
import com.dalrevik.R
import com.dalrevik.activities.CommentActivity
import com.dalrevik.activities.CommentsActivity
import com.dalrevik.activities.EditAddressActivity
import com.dalrevik.activities.MainActivity
import com.dalrevik.activities.OrderDetailsActivity
import com.dalrevik.adapters.ConfirmationWaypointsAdapter
import com.dalrevik.animation.MapAnimator
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.UserCard
import com.dalrevik.databinding.FragmentOrderSearchingDriverBinding
import com.dalrevik.fragments.FragmentMain
import com.dalrevik.fragments.order.model.OrderAddressModel
import com.dalrevik.fragments.search.SearchFragment
import com.dalrevik.models.OrderEntity
import com.dalrevik.models.ProfileEntity
import com.dalrevik.models.RoutesModel
import com.dalrevik.utils.PreferencesManager
import com.dalrevik.utils.SystemUtils
import com.dalrevik.views.AlertDialog
import com.dalrevik.views.MainViewContainer
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dmax.dialog.SpotsDialog
import io.realm.Realm
import java.util.ArrayList

class FragmentOrderSearchingDriver : Fragment(), IFragmentOrder {

    private val TAG = "FragmentOrderSearchingD"
    /**
     * Taken from the main fragment in onCreateView; it stays null when the host is not
     * MainActivity, and every map call here uses ?. so the sheet still works without a map.
     */
    private var googleMap: GoogleMap? = null
    /**
     * Every dialog in this list is dismissed together in onPause and by orderCloseAlert.
     */
    private var alertDialogs: ArrayList<AlertDialog> = arrayListOf()

    /**
     * drawRoute and closeOrderToChangeRequest read this field, so it must hold the current order
     * before they run; onStart, editOrderRequest and the address-details result reassign it.
     */
    var mOrderEntity: OrderEntity = OrderEntity.getInstance()

    /**
     * Request codes for activities launched through the host activity; the comment screen uses the
     * literal 3 instead, which onActivityResult handles separately.
     */
    private var REQUEST_CHANGE_ADDRESS_START = 0
    private val REQUEST_CHANGE_ADDRESS_FINISH = 1
    private val REQUEST_CODE_ADDRESS_DETAILS = 2

    companion object Factory {
        /**
         * Takes no arguments; the order comes from OrderEntity.getInstance() rather than from
         * fragment arguments.
         */
        fun newInstance() = FragmentOrderSearchingDriver()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mBinding must be set here first, since every other method reaches views only through it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_searching_driver, container, false)

        // The as? cast leaves this null when the host is another activity.
        val frMain = (activity as? MainActivity)?.fragmentMain
        googleMap = frMain?.googleMap
        configureToolbar()

        // Starts fully expanded, so only the grip inside the sheet is shown; the callback added in
        // onStart swaps the two grips whenever the state changes.
        val bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheetContainer)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        mBinding.bottomSheetGripOut.visibility = View.INVISIBLE

        mBinding.orderDetail.zacep.visibility = View.GONE
        (parentFragment as FragmentMain?)?.enableStateUIChanges()

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Refreshed on every start so the sheet shows the order as it is now, not as it was when
        // the fragment was created.
        mOrderEntity = OrderEntity.getInstance()
        mBinding.orderDetail.order = mOrderEntity

        // The payment warning appears only for orders without a fixed price, matching the "~"
        // prefix that configurePaymentMethod puts on the amount.
        if (mOrderEntity.isFixedPrice) {
            mBinding.orderDetail.layoutPayment.paymentWarning.visibility = View.GONE
        } else {
            mBinding.orderDetail.layoutPayment.paymentWarning.visibility = View.VISIBLE
        }

        val bottomSheetBehavior = BottomSheetBehavior.from(mBinding.bottomSheetContainer)

        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    mBinding.bottomSheetGripOut.visibility = View.INVISIBLE
                    mBinding.orderDetail.bottomSheetGrip.visibility = View.VISIBLE
                } else {
                    mBinding.orderDetail.bottomSheetGrip.visibility = View.INVISIBLE
                    mBinding.bottomSheetGripOut.visibility = View.VISIBLE
                }
            }

            // slideOffset runs from -1 (hidden) through 0 (collapsed) to 1 (expanded); only the
            // upper half is used.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                if (slideOffset >= 0) {
                    // The handle turns three times faster than the slide and stops at 180 degrees:
                    // an offset of 0.2 gives 108 degrees, and any offset from 1/3 upward gives
                    // 180.
                    mBinding.orderDetail.zacep.rotation = Math.min(slideOffset * 3 * 180, 180f)
                }
            }
        })

        configureViews(mOrderEntity)
    }

    override fun onPause() {
        super.onPause()
        // Closes tracked dialogs so they do not outlive the visible screen.
        alertDialogs.forEach { it.dismiss() }
    }

    /**
     * Reads the field as set at construction, because onCreateView runs this before onStart
     * refreshes the order; orders with car type "comfortCargo" get the courier title.
     */
    private fun configureToolbar() {
        (activity as? MainActivity)?.orderSearchingDriver(if (mOrderEntity.carType == "comfortCargo") resources.getString(R.string.searchingCourier) else resources.getString(R.string.searchingDriver))
    }

    /**
     * Rebuilds the whole sheet from the given order and runs more than once (from onStart and
     * after each edit); setOnClickListener replaces earlier click listeners rather than adding to
     * them.
     */
    private fun configureViews(mOrderEntity: OrderEntity) {
        // Ends up true only when waypoints is non-null and the order is not the fixed-price,
        // with-destination, no-stop case below; a null list leaves it false.
        var showWaypointAddress = false
        if (mOrderEntity.waypoints != null) {
            showWaypointAddress = true
            // A fixed-price order with a destination and no stops has its address rows made inert,
            // so tapping them no longer opens the address editor; every other non-null case keeps
            // them editable.
            if (mOrderEntity.waypoints.size == 0 && mOrderEntity.addressFinish.isNotEmpty() && mOrderEntity.isFixedPrice) {
                setNullAddressClickListeners()
                showWaypointAddress = false
            } else {
                setAddressClickListeners(mOrderEntity)
            }
        }

        mBinding.orderDetail.textComment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                changeComment(mOrderEntity)
            }
        })

        mBinding.orderDetail.imageEditComment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                changeComment(mOrderEntity)
            }
        })

        mBinding.orderDetail.buttonCancelOrder.setOnClickListener { cancelOrder(mOrderEntity) }

        when {
            // view4 is visible only when there is at least one waypoint; null and empty lists both
            // hide it.
            mOrderEntity.waypoints.isNullOrEmpty() -> mBinding.orderDetail.view4.visibility = View.INVISIBLE
            else -> mBinding.orderDetail.view4.visibility = View.VISIBLE
        }

        // A null waypoint list skips the branch above, so the rows still get their edit listeners
        // here.
        if (mOrderEntity.waypoints == null) {
            setAddressClickListeners(mOrderEntity)
        }
        // Null addresses become empty strings; the from row never shows a plus button and the to
        // row never shows a porch button.
        mBinding.orderDetail.itemAddressFrom.model = OrderAddressModel(
                mOrderEntity.addressStart ?: "",
                "",
                getString(R.string.address_from_hint),
                R.drawable.ic_start_point,
                showWaypointAddress = showWaypointAddress
        )
        mBinding.orderDetail.itemAddressFrom.plusButton.visibility = View.INVISIBLE
        mBinding.orderDetail.itemAddressTo.model = OrderAddressModel(
                mOrderEntity.addressFinish ?: "",
                "",
                getString(R.string.address_in_city_hint),
                R.drawable.ic_finish_point,
                showWaypointAddress = showWaypointAddress
        )
        mBinding.orderDetail.itemAddressTo.porchButton.visibility = View.INVISIBLE

        // The recycler is filled only when there are stops; otherwise it keeps whatever adapter it
        // had.
        if (mOrderEntity.waypoints != null && mOrderEntity.waypoints.size > 0) {
            val adapter = ConfirmationWaypointsAdapter(mOrderEntity.waypoints, null)
            mBinding.orderDetail.waypointsRecycler.layoutManager = LinearLayoutManager(requireContext())
            mBinding.orderDetail.waypointsRecycler.adapter = adapter
        }

        // Clears any padding on the shared map before centring on the pickup point.
        googleMap?.setPadding(0, 0, 0, 0)
        googleMap?.moveCamera(CameraUpdateFactory.newLatLng(mOrderEntity.addressStartCoordinates))

        // A finish coordinate of exactly 0.0 on either axis counts as "no destination", so only
        // the pickup is shown and any old route is cleared; drawRoute applies the same test.
        if (mOrderEntity.latitudeFinish == 0.0 || mOrderEntity.longitudeFinish == 0.0) {
            (activity as? MainActivity)?.fragmentMain?.clearRoute()
        } else {
            drawRoute()
        }

        configurePaymentMethod(mOrderEntity)
        configureStepsOrder(mOrderEntity)
        configureArrivalTime()

        configureDriverInfo(mOrderEntity)
    }

    /**
     * Driver details and the call and SMS buttons appear only when driver info exists and the
     * stored int status is neither the NONE nor the WAITING_DRIVER ordinal.
     */
    private fun configureDriverInfo(order: OrderEntity) {
        when {
            order.driverInfo != null && (order.status != FragmentMain.OrderState.NONE.ordinal && order.status != FragmentMain.OrderState.WAITING_DRIVER.ordinal) -> {
                mBinding.orderDetail.layoutDriver.order = order
                mBinding.orderDetail.layoutDriver.root.setOnClickListener { onDriverClicked(order) }
                mBinding.orderDetail.buttonCall.setOnClickListener { callDriver(order) }
                mBinding.orderDetail.buttonSms.setOnClickListener { smsDriver(order) }
            }
            else -> {
                mBinding.orderDetail.layoutDriver.root.visibility = View.GONE
                mBinding.orderDetail.buttonCall.visibility = View.GONE
                mBinding.orderDetail.buttonSms.visibility = View.GONE
            }
        }

        // Friends' orders get a button back to the user's own orders; the flag is cleared when a
        // cancel is confirmed in cancelOrder.
        if (PreferencesManager.getInstance().isFriendsOrder) {
            mBinding.orderDetail.buttonGoBackToMyOrders.visibility = View.VISIBLE
            mBinding.orderDetail.buttonGoBackToMyOrders.setOnClickListener { goBackToMyOrders() }
        } else {
            mBinding.orderDetail.buttonGoBackToMyOrders.visibility = View.GONE
        }

        mBinding.orderDetail.buttonCancelOrder.setOnClickListener { cancelOrder(order) }
    }

    /**
     * The result arrives in this fragment's onActivityResult with code 3, which resends the order
     * through editOrderRequest.
     */
    private fun changeComment(order: OrderEntity) {
        startActivityForResult(CommentActivity.getIntent(requireContext(), order), 3)
    }

    private fun goBackToMyOrders() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        // CLEAR_TOP closes the activities above an already running MainActivity in the task and
        // delivers the intent, with its boolean extra, to that instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("REMOVE_FRIENDS_ORDER", true)
        startActivity(intent)
    }

    private fun callDriver(order: OrderEntity) {
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${order.driverInfo.phoneNumber}")
        startActivity(intent)
    }

    /**
     * Opens a messaging app addressed to the driver's number through the smsto scheme.
     */
    private fun smsDriver(order: OrderEntity) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${order.driverInfo.phoneNumber}"))
        startActivity(intent)
    }

    /**
     * Logs an analytics event, then opens the comments screen keyed by the driver's id.
     */
    private fun onDriverClicked(order: OrderEntity) {
        App.instance.analytics.logEvent("driver_rating_comments")
        val comments = Intent(requireContext(), CommentsActivity::class.java)
        comments.putExtra("driverId", order.driverInfo.id)
        startActivity(comments)
    }

    /**
     * Fetches the order from the server first, so the decision uses the current status rather than
     * the local copy.
     */
    private fun cancelOrder(order: OrderEntity) {
        ApiManager.getInstance().getOrder(order.id, object : ApiCallbacks() {
            override fun orderLoaded(orderEntity: OrderEntity) {
                // An order already in progress cannot be cancelled here; the user only gets a
                // toast.
                if (orderEntity.status == FragmentMain.OrderState.IN_PROCESS.ordinal) {
                    Toast.makeText(requireContext(), getString(R.string.cancel_trip_impossible), Toast.LENGTH_SHORT).show()
                } else {
                    val alert = AlertDialog(requireActivity(), getString(R.string.alert_yes), getString(R.string.alert_no),
                            getString(R.string.alert_close_order_title), getString(R.string.alert_close_order_text))
                    alert.setAlertDialogOnClickListener(object : AlertDialog.AlertDialogOnClickListener {
                        override fun onTapOk() {
                            // Cleared before the request is sent, so the friends-order state is
                            // gone even if the cancel later fails.
                            PreferencesManager.getInstance().isFriendsOrder = false
                            closeOrderRequest(order)
                        }

                        override fun onTapCancel() {

                        }

                        override fun onTapAddComment(comment: String, needCall: Boolean) {

                        }
                    })
                    // Showing a dialog over a finishing activity fails, so it is skipped in that
                    // case.
                    if (!requireActivity().isFinishing) {
                        alert.show()
                    }
                }
            }
        })
    }

    /**
     * Cancels the order on the server behind a progress dialog; the local order changes only after
     * the server confirms.
     */
    internal fun closeOrderRequest(order: OrderEntity) {
        val progressDialog = SpotsDialog(requireContext(), " ")
        progressDialog.show()
        ApiManager.getInstance().cancelOrder(order.id, object : ApiCallbacks() {
            override fun orderClosed() {
                progressDialog.dismiss()
                // True when the activity is gone (null) or finishing, so nothing touches views or
                // fragment state after the screen has left.
                if (activity?.isFinishing != false) {
                    return
                }
                // Status 0 is saved locally before back() swaps in the confirmation screen.
                order.status = 0
                order.save()

                back()
            }

            override fun orderClosingFailed() {
                progressDialog.dismiss()
                if (activity?.isFinishing != false) {
                    return
                }
                Toast.makeText(requireContext(), getString(R.string.alert_buy_sticker_error_title), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: FragmentOrderSearchingDriverBinding

    /**
     * The arrival-time block is always hidden on this screen.
     */
    private fun configureArrivalTime() {
        mBinding.orderDetail.layoutArrival.root.visibility = View.GONE
    }

    private fun configureStepsOrder(mOrderEntity: OrderEntity) {
        // The int status indexes the string array directly, so it must lie within that array's
        // bounds.
        val status: String = resources.getStringArray(R.array.order_statuses)[mOrderEntity.status]

        // Five unlabelled steps; the completed position is status minus one, so status 3 marks
        // step index 2 and status 0 passes -1. The chain returns the view, and both axes are
        // scaled to 0.8.
        mBinding.orderDetail.layoutStatus.stepsView
                .setLabels(arrayOf("", "", "", "", ""))
                .setCompletedPosition(mOrderEntity.status - 1)
                .setProgressColorIndicator(ContextCompat.getColor(requireContext(), R.color.order_yellow_color_line))
                .setBarColorIndicator(ContextCompat.getColor(requireContext(), R.color.gray57))
                .scaleY = 0.8f
        mBinding.orderDetail.layoutStatus.stepsView.scaleX = 0.8f

        mBinding.orderDetail.layoutStatus.textStatus.text = status
    }

    /**
     * The payment method comes from stored preferences, not from the order.
     */
    private fun configurePaymentMethod(order: OrderEntity) {
        val paymentMethod = PreferencesManager.getInstance().paymentMethod
        var paymentName = getString(R.string.payment_cash)
        var paymentIcon = R.drawable.ic_payment_cash

        // "bonus" and "cash" are fixed keys; any other value is taken as a saved card id and must
        // parse as a decimal integer, or Integer.parseInt throws NumberFormatException.
        if (paymentMethod == "bonus") {
            paymentIcon = R.drawable.ic_payment_bonus
            paymentName = getString(R.string.payment_bonus)
        } else if (paymentMethod == "cash") {
            paymentName = getString(R.string.payment_cash)
        } else {
            // use closes the Realm instance when the block ends; if no card matches, the cash name
            // and icon stay.
            Realm.getDefaultInstance().use { realm ->
                val card = realm.where(UserCard::class.java)
                        .equalTo("id", Integer.parseInt(paymentMethod)).findFirst()

                if (card != null) {
                    // A card whose type equals the visa key gets the Visa icon; every other card
                    // type gets the Mastercard icon.
                    paymentIcon = if (card.cardType == getString(R.string.payment_visa_key)) R.drawable.ic_payment_visa else R.drawable.ic_payment_mastercard
                    paymentName = getString(R.string.payment_card) + " *" + card.lastFourNumbers
                }
            }
        }
        // The currency symbol comes from the order, then from the first stored profile, then "$"
        // if neither has one.
        val currencySymbol = if (order.currencySymbol == null) {
            Realm.getDefaultInstance().use { realm ->
                realm.where(ProfileEntity::class.java).findFirst()?.currencySymbol
            } ?: "$"
        } else order.currencySymbol

        // A fixed price with a destination shows an exact amount, for example "250 $"; any other
        // case adds a tilde, "~250 $", to mark an estimate.
        val paymentAmount = if (order.isFixedPrice && order.addressFinish.isNotEmpty()) "${order.estimatedPrice} $currencySymbol" else "~${order.estimatedPrice} $currencySymbol"

        mBinding.orderDetail.layoutPayment.imagePayment.setImageResource(paymentIcon)
        mBinding.orderDetail.layoutPayment.textPayment.text = paymentName
        mBinding.orderDetail.layoutPayment.textPaymentAmount.text = paymentAmount
    }

    /**
     * Replaces this fragment with a new FragmentOrderConfirmation in the parent's order container.
     */
    internal fun back() {
        try {
            // Without a parent fragment, nothing happens and this screen stays.
            if (parentFragment != null) {
                parentFragment!!.childFragmentManager
                        .beginTransaction()
                        .detach(this)
                        .remove(this)
                        .replace(R.id.main_contener_order, FragmentOrderConfirmation.newInstance())
                        .commit()
            }
        } catch (e: Exception) {
            // Any exception from the transaction, such as an IllegalStateException from committing
            // after the state was saved, is printed and dropped, which leaves this fragment in
            // place.
            e.printStackTrace()
        }

    }

    /**
     * Tapping a row edits that address, the from row's porch button starts porch entry, and the to
     * row's plus button opens the waypoint search.
     */
    private fun setAddressClickListeners(order: OrderEntity) {
        mBinding.orderDetail.itemAddressFrom.root.setOnClickListener { changeStartAddress(order) }
        mBinding.orderDetail.itemAddressTo.root.setOnClickListener {
            changeFinishAddress(order)
        }

        mBinding.orderDetail.itemAddressFrom.porchButton.setOnClickListener {
            setPorchNumber(order)
        }

        mBinding.orderDetail.itemAddressTo.plusButton.setOnClickListener {
            presentSearchFragment(isWaypointSearch = true)
        }
    }

    /**
     * Kept so that the previous watcher can be removed before a new one is added.
     */
    private var porchWatcher: TextWatcher? = null

    private fun setPorchNumber(order: OrderEntity) {
        mBinding.orderDetail.itemAddressFrom.porchNumber.visibility = View.VISIBLE
        mBinding.orderDetail.itemAddressFrom.porchNumber.requestFocus()
        SystemUtils.showKeyboard()
        mBinding.orderDetail.itemAddressFrom.porchTitle.visibility = View.GONE

        // Without this removal, each tap on the porch button would stack another watcher writing
        // into the order.
        mBinding.orderDetail.itemAddressFrom.porchNumber.removeTextChangedListener(porchWatcher)
        porchWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                SystemUtils.showKeyboard()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit is written straight into the order's comment options, and clearing the
            // field brings the porch title back.
            override fun afterTextChanged(s: Editable?) {
                SystemUtils.showKeyboard()
                order.commentOptions.porchNum = s.toString()
                if (s != null) {
                    if (s.isEmpty()) {
                        mBinding.orderDetail.itemAddressFrom.porchTitle.visibility = View.VISIBLE
                    }
                }
            }
        }
        mBinding.orderDetail.itemAddressFrom.porchNumber.addTextChangedListener(porchWatcher)
    }

    /**
     * Removes this fragment and puts a SearchFragment into the same container, recording the
     * transaction on the back stack under SearchFragment's class name so that popping it restores
     * this screen; nothing happens without a parent fragment.
     */
    private fun presentSearchFragment(isWaypointSearch: Boolean = false) {
        parentFragment?.apply {
            childFragmentManager.beginTransaction()
                    .remove(this@FragmentOrderSearchingDriver)
                    .addToBackStack(SearchFragment::class.java.simpleName)
                    .setCustomAnimations(R.anim.enter_to_top, R.anim.exit_to_bottom, R.anim.slide_out_down, R.anim.slide_up_out)
                    .replace(R.id.main_contener_order, SearchFragment.newInstance(isWaypointSearch))
                    .commit()
        }
    }

    /**
     * Only the row taps are cleared; porch and plus button listeners set by an earlier call stay
     * in place.
     */
    private fun setNullAddressClickListeners() {
        mBinding.orderDetail.itemAddressFrom.root.setOnClickListener(null)
        mBinding.orderDetail.itemAddressTo.root.setOnClickListener(null)
    }

    /**
     * Shared confirm handler reached from changeStartAddress: OK dismisses the tracked dialogs and
     * cancels the order, and cancel only dismisses them.
     */
    private val orderCloseAlert = object : AlertDialog.AlertDialogOnClickListener {
        override fun onTapOk() {
            alertDialogs.forEach { it.dismiss() }
            closeOrderToChangeRequest()
        }

        override fun onTapCancel() {
            alertDialogs.forEach { it.dismiss() }
        }

        override fun onTapAddComment(comment: String, needCall: Boolean) {

        }
    }

    /**
     * Works on the field mOrderEntity rather than a passed order; on success it resets both status
     * and id to 0, saves the order, and then calls back().
     */
    private fun closeOrderToChangeRequest() {
        val order = mOrderEntity
        App.instance.analytics.logEvent("button_cancel_order")
        val progressDialog = SpotsDialog(context, " ")
        progressDialog.show()
        ApiManager.getInstance().cancelOrder(order.id, object : ApiCallbacks() {
            override fun orderClosed() {
                progressDialog.dismiss()
                mOrderEntity.status = 0
                mOrderEntity.id = 0
                mOrderEntity.save()

                back()
            }

            override fun orderClosingFailed() {
                progressDialog.dismiss()
                // Shows the error dialog only while the fragment is attached, since getString
                // needs a context.
                if (isAdded) {
                    AlertDialog(activity, getString(R.string.alert_buy_sticker_error_title)).show()
                }
            }
        })
    }

    /**
     * The result arrives in the host activity's onActivityResult with
     * REQUEST_CODE_ADDRESS_DETAILS.
     */
    private fun showOrderDetails() {
        val intent = OrderDetailsActivity.getStartIntent(activity, 0)
        activity?.startActivityForResult(intent, REQUEST_CODE_ADDRESS_DETAILS)
    }

    private fun changeStartAddress(order: OrderEntity) {
        // A non-zero lowPriceMarkerId blocks a direct pickup change; the dialog offers to cancel
        // the order instead through orderCloseAlert.
        if (order.lowPriceMarkerId != null && order.lowPriceMarkerId != 0) {
            val alert = AlertDialog(activity, getString(R.string.alert_close_order_title),
                    getString(R.string.cancel_bt), getString(R.string.change_address), getString(R.string.change_address_cannot))
            alert.setAlertDialogOnClickListener(object : AlertDialog.AlertDialogOnClickListener {
                override fun onTapOk() {
                    orderCloseAlert.onTapOk()
                }

                override fun onTapAddComment(comment: String, needCall: Boolean) {

                }

                override fun onTapCancel() {

                }
            })
            alert.show()
        } else {
            // Opens the address editor prefilled with the current pickup address and coordinates.
            val intent = EditAddressActivity.getStartIntent(
                    activity,
                    order.addressStart,
                    order.latitudeStart,
                    order.longitudeStart,
                    EditAddressActivity.EditType.START,
                    -1
            )

            // Started on the host activity, so the result lands in that activity's
            // onActivityResult; this fragment's handler sees it only if the activity passes it on.
            activity?.startActivityForResult(intent, REQUEST_CHANGE_ADDRESS_START)
        }
    }

    /**
     * Same editor for the destination, launched the same way.
     */
    private fun changeFinishAddress(order: OrderEntity) {
        val intent = EditAddressActivity.getStartIntent(
                activity,
                order.addressFinish,
                order.latitudeFinish,
                order.longitudeFinish,
                EditAddressActivity.EditType.FINISH,
                -1
        )

        activity?.startActivityForResult(intent, REQUEST_CHANGE_ADDRESS_FINISH)
    }

    /**
     * The first block updates an address in the order and resends it; the second handles the
     * details and comment results.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            val addressData = data.getStringExtra("address")
            // Missing coordinates default to 0.0, which configureViews and drawRoute treat as no
            // destination.
            val lat = data.getDoubleExtra("latitude", 0.0)
            val lon = data.getDoubleExtra("longitude", 0.0)
            // This local variable shadows the field; the field is updated only once the server
            // replies in editOrderRequest.
            val mOrderEntity = OrderEntity.getInstance()

            if (requestCode == REQUEST_CHANGE_ADDRESS_START) {
                mOrderEntity.addressStart = addressData
                mOrderEntity.latitudeStart = lat
                mOrderEntity.longitudeStart = lon

                editOrderRequest(mOrderEntity)
            } else if (requestCode == REQUEST_CHANGE_ADDRESS_FINISH) {
                mOrderEntity.addressFinish = addressData
                mOrderEntity.latitudeFinish = lat
                mOrderEntity.longitudeFinish = lon

                editOrderRequest(mOrderEntity)
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDRESS_DETAILS) {
                val activity = activity
                if (activity is MainActivity && isAdded) {
                    // The field is refreshed before drawRoute because drawRoute reads it.
                    mOrderEntity = OrderEntity.getInstance()
                    drawRoute()
                    if (activity.fragmentMain != null) {
                        val rootView = activity.fragmentMain?.view?.findViewById<MainViewContainer>(R.id.rootView)
                        rootView?.putToPointOnMap()
                    }
                }
            } else if (requestCode == 3) {
                // Comment result (code 3 from changeComment): resends whatever
                // OrderEntity.getInstance() now holds.
                editOrderRequest(OrderEntity.getInstance())
            }
        }
    }

    /**
     * Sends the edited order; on success it saves the server's copy, makes it current and repaints
     * the sheet and route.
     */
    private fun editOrderRequest(order: OrderEntity) {
        val progressDialog = SpotsDialog(activity, " ")
        progressDialog.show()
        ApiManager.getInstance().editOrder(order, object : ApiCallbacks() {
            override fun orderLoaded(order: OrderEntity) {
                progressDialog.dismiss()
                order.save()
                // Set before the isAdded check, so the field stays current even when the views can
                // no longer be touched.
                mOrderEntity = order
                if (!isAdded) {
                    return
                }
                // Repaints from the server's copy, not from the order that was sent.
                configureViews(order)
                drawRoute()
                if (activity != null) {
                    Toast.makeText(activity as Context, R.string.order_changed, Toast.LENGTH_LONG).show()
                }
            }

            // The exception message is shown as is; nothing here reverts the changes already
            // written into the order.
            override fun error(t: Throwable) {
                progressDialog.dismiss()
                if (activity != null) {
                    Toast.makeText(activity as Context, t.message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Clears the old route first, so an order without a destination ends up with no route.
     */
    private fun drawRoute() {
        val frMain = (activity as? MainActivity)?.fragmentMain
        frMain?.clearRoute()

        if (mOrderEntity.latitudeFinish != 0.0 && mOrderEntity.longitudeFinish != 0.0) {
            // Points run from the pickup, through each waypoint in list order, to the destination:
            // two stops give four points.
            var points: List<LatLng> = arrayListOf(LatLng(mOrderEntity.latitudeStart, mOrderEntity.longitudeStart))

            if (mOrderEntity.waypoints != null && mOrderEntity.waypoints.size > 0) {
                val waypoints = mOrderEntity.waypoints
                waypoints?.forEach { point ->
                    points = points + LatLng(point.latitude, point.longitude)
                }
            }

            points = points + LatLng(mOrderEntity.latitudeFinish, mOrderEntity.longitudeFinish)

            // A failed route request leaves the map without a route after the clear above.
            ApiManager.getInstance().getRoute(points, object : ApiCallbacks() {
                override fun onRouteFailed() {

                }

                override fun onRouteSuccess(route: RoutesModel) {
                    // Only the first returned route is animated, and only when both the main
                    // fragment and the map are available.
                    if (route.routes.isEmpty()) return

                    if (frMain != null && googleMap != null) {
                        MapAnimator.getInstance().animateRoute(googleMap, route.routes[0].points)
                    }
                }
            })
        }
    }

    /**
     * This screen answers false.
     */
    override fun shouldLoadCarMarkers(): Boolean {
        return false
    }
}
