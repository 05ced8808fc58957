/*
 * Shows an order once a driver is on it: a header with the driver and car, a bottom sheet with
 * addresses, payment, status steps and driver actions, and map zooming driven by live car
 * positions. The order comes from the OrderEntity singleton. onCreateView fills the header and
 * subscribes to the centrifuge channel, and onResume reloads the order, reacts to its status in
 * readState and redraws the sheet in setViewInfo. Address and comment edits open other activities,
 * return through onActivityResult and are sent by editOrderRequest, whose server result replaces
 * mOrderEntity and redraws the sheet. A confirmed cancel request saves status 0 and swaps this
 * fragment for FragmentOrderConfirmation in the parent's container.
 */
package com.dalrevik.fragments.order

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.dalrevik.App
import com.dalrevik.R
import com.dalrevik.activities.CommentActivity
import com.dalrevik.activities.CommentsActivity
import com.dalrevik.activities.EditAddressActivity
import com.dalrevik.activities.MainActivity
import com.dalrevik.activities.OrderDetailsActivity
import com.dalrevik.adapters.AdapterRoutePoints
import com.dalrevik.adapters.ConfirmationWaypointsAdapter
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.CarPosition
import com.dalrevik.apimodels.UserCard
import com.dalrevik.databinding.OrderDriveLastFragmentBinding
import com.dalrevik.fragments.FragmentMain.OrderState
import com.dalrevik.fragments.order.model.OrderAddressModel
import com.dalrevik.fragments.order.model.OrderLastHeaderModel
import com.dalrevik.managers.CarMarkerManager
import com.dalrevik.managers.CentrifugeManager
import com.dalrevik.managers.CentrifugeManagerListener
import com.dalrevik.models.Address
import com.dalrevik.models.OrderEntity
import com.dalrevik.models.ProfileEntity
import com.dalrevik.models.RoutesModel
import com.dalrevik.models.SettingsCentrifuge
import com.dalrevik.utils.ImageUtil
import com.dalrevik.utils.PreferencesManager
import com.dalrevik.utils.StringFormatter
import com.dalrevik.utils.SystemUtils
import com.dalrevik.views.AlertDialog
import com.dalrevik.views.MainViewContainer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso

import dmax.dialog.SpotsDialog

import io.realm.Realm

class FragmentRide : Fragment(), CentrifugeManagerListener, IFragmentOrder {

    /**
     * Tag for the Log.d calls in onCreateView and onAttach.
     */
    val TAG: String = "FragmentRide"

    /**
     * Handles a car position message from the centrifuge channel. It picks a map zoom from the
     * current order status.
     */
    override fun messageReceived(message: String) {
        // The body changes views, so it is posted to the UI thread. Any parse or view exception
        // inside is printed and the message is dropped.
        activity?.runOnUiThread {
            try {
                val gson = Gson()
                // Nothing happens when parsing gives null.
                val carPosition = gson.fromJson(message, CarPosition::class.java) ?: return@runOnUiThread
                // Positions from any driver other than the one on this order are ignored.
                if (carPosition.driverId != mOrderEntity.driverInfo.id) {
                    return@runOnUiThread
                }

                // While the ride is in progress, the header reads "ride", the popup is hidden and
                // the map zooms toward the finish point.
                if (mOrderEntity.status == OrderState.IN_PROCESS.ordinal) {

                    mBinding.headerLastOrderDriver?.timeComeToMe?.text = getString(R.string.ride)
                    hidePopup()
                    // The height is measured from the header's top edge to the bottom of the
                    // screen. For example, on a 1920 px screen with the header at y = 1200, the
                    // manager gets 720.
                    val height: Int = mMetrics.heightPixels - SystemUtils.getViewCoordinatesOnScreen(mBinding.headerLastOrderDriver.root)[1]
                    mCarMarkerManager?.zoomToFinishPoint(carPosition, mOrderEntity, height)


                } else if (mOrderEntity.status == OrderState.DRIVER_CAME.ordinal) {
                    mBinding.headerLastOrderDriver?.timeComeToMe?.text =
                            if (mOrderEntity.carType.equals("comfortCargo")) getString(R.string.courier_come_text) else getString(R.string.driver_come_text)
                    val height: Int = mMetrics.heightPixels - SystemUtils.getViewCoordinatesOnScreen(mBinding.headerLastOrderDriver.root)[1]
                    mCarMarkerManager?.zoomToRoute(carPosition, mOrderEntity, height)

                } else {
                    // Every other status zooms to the route in the same way as DRIVER_CAME,
                    // without changing the header text.
                    val height: Int = mMetrics.heightPixels - SystemUtils.getViewCoordinatesOnScreen(mBinding.headerLastOrderDriver.root)[1]
                    mCarMarkerManager?.zoomToRoute(carPosition, mOrderEntity, height)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun shouldLoadCarMarkers(): Boolean {
        return false
    }

    override fun messageReceivedOrderSystem(message: String) {}
    /**
     * Great-circle distance in kilometres between two lat/lon points, by the haversine formula.
     * The value a is sin² of half the central angle, written with cosines. For example, two points
     * one degree of latitude apart on the same meridian give a ≈ 7.615e-5, sqrt ≈ 0.0087265, and
     * 12742 × asin(...) ≈ 111.19 km.
     */
    fun distance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        val p = 0.017453292519943295 // Math.PI / 180
        val a = 0.5 - Math.cos((lat2 - lat1) * p) / 2 +
                Math.cos(lat1 * p) * Math.cos(lat2 * p) *
                (1 - Math.cos((lon2 - lon1) * p)) / 2

        return 12742 * Math.asin(Math.sqrt(a)) //2 * R; R = 6371 km
    }

    /**
     * Adapter notified by editOrderRequest when a waypoint at a given position changes.
     */
    private lateinit var addressesViewAdapter: AdapterRoutePoints
    lateinit var mBinding: OrderDriveLastFragmentBinding
    /**
     * Working copy of the current order. It starts as the singleton and is replaced in onResume,
     * after an order-details result, and with the server's answer to an edit.
     */
    private var mOrderEntity: OrderEntity = OrderEntity.getInstance()
    /**
     * Holds the last dialog shown by this fragment, so onDestroyView can dismiss it.
     */
    private var mAlertDialog: AlertDialog? = null
    private var mCarMarkerManager: CarMarkerManager? = null
    /**
     * Filled with the default display's size in onCreateView. messageReceived reads heightPixels
     * from it.
     */
    private val mMetrics: DisplayMetrics = DisplayMetrics()
    /**
     * Minutes shown in the arrival row and passed to the order details screen. Zero hides the
     * arrival row.
     */
    private var mTimeLeft: Int = 0

    /**
     * Request codes for the editing activities. onActivityResult matches on them, and the comment
     * editor reuses 3.
     */
    private var REQUEST_CHANGE_ADDRESS_START = 0
    private val REQUEST_CHANGE_ADDRESS_FINISH = 1
    private val REQUEST_CHANGE_ADDRESS_INTER_POINT = 2
    private val REQUEST_CODE_ADDRESS_DETAILS = 3

    /**
     * Builds the view, fills the header and subscribes this fragment to car position messages. It
     * also shows the one-time wait alert and reads the display size used for map zooming.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.order_drive_last_fragment, container, false)
        val bottomSheetBehavior: BottomSheetBehavior<CardView> =
                BottomSheetBehavior.from<CardView>(mBinding.bottomSheetCard)

        // The bottom sheet starts half expanded every time the view is created.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED)

        configureToolbar()
        setHeaderInfo()

        // Tells the server about order delivery for this order id on each view creation.
        ApiManager.getInstance().notificationOrderDelivered(mOrderEntity.id)

        // Both the header block and the driver photo open the driver's comments screen.
        val commentsListener = View.OnClickListener {
            App.instance.analytics.logEvent("driver_rating_comments")
            val intent = Intent(activity, CommentsActivity::class.java)
            intent.putExtra("driverId", mOrderEntity.driverInfo?.id)
            startActivity(intent)
        }

        mBinding.headerLastOrderDriver?.headerInfoContener?.setOnClickListener(commentsListener)
        mBinding.headerLastOrderDriver?.profileUserPhoto?.setOnClickListener(commentsListener)

        // Reuses the app-wide centrifuge manager when one exists. Otherwise it fetches the
        // settings, stores a new manager on App and only then registers, so no callback is added
        // before the settings arrive. onDestroy removes the callback.
        if (App.centrifugeManager != null) {
            App.centrifugeManager?.addCallback(this)
        } else {
            Log.d(TAG, "onCreateView: RUN")
            val apiManager: ApiManager = ApiManager.getInstance()
            apiManager.settingsCentrifuge(object : ApiCallbacks() {
                override fun settingsCentrifuge(settingsCentrifuge: SettingsCentrifuge) {
                    val centrifugeManager = CentrifugeManager(settingsCentrifuge)
                    App.centrifugeManager = centrifugeManager

                    CentrifugeManager.getInstance(settingsCentrifuge).addCallback(this@FragmentRide)
                }
            })
        }

        showDriverWaitAlert()

        // Shared marker manager. messageReceived uses it for every zoom.
        mCarMarkerManager = CarMarkerManager.getInstance()
        // Each step is null-checked, so mMetrics stays unfilled when there is no activity, window
        // manager or display.
        activity?.let { activity ->
            val wm = activity.windowManager
            wm?.let { wm ->
                val display = wm.defaultDisplay
                display?.let {
                    it.getMetrics(mMetrics)
                }
            }
        }

        // The banner shows only while the driver's info carries another current order.
        mBinding.driverIsFinishingCurrentOrder.visibility = if (mOrderEntity.driverInfo.currentOrder != null) View.VISIBLE else View.GONE

        return mBinding.root
    }

    /**
     * Shows the route's travel time in the header, taken from the main fragment's live route data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? MainActivity)?.let { mainActivity ->
            if (!isAdded) return
            // Observing with the view lifecycle owner stops updates once this view is destroyed.
            // The !! assumes MainActivity already has fragmentMain.
            mainActivity.fragmentMain!!.routesBeanLiveData.observe(getViewLifecycleOwner(), object : Observer<RoutesModel.RoutesBean?> {
                override fun onChanged(routesBean: RoutesModel.RoutesBean?) {
                    if (routesBean == null) {
                        return
                    }

                    // Duration is in seconds and is capped at 7 minutes before display. For
                    // example, 600 s becomes 420 s and shows 7, while 300 s shows 5 (whole
                    // minutes, truncated).
                    if ((routesBean.duration / 60) > 7) {
                        routesBean.duration = 7 * 60.0
                    }

                    val arrivalString: String = getString(R.string.driver_arrival_min, StringFormatter.getFormattedArrivalTime((routesBean.duration / 60).toInt()))
                    mBinding.headerLastOrderDriver.timeComeToMe.text = arrivalString
                }
            })
        }
    }

    /**
     * The singleton is read again so changes saved while paused, such as by ReadStateCallback or
     * an edit, appear before the sheet is redrawn and rebound.
     */
    override fun onResume() {
        super.onResume()
        mOrderEntity = OrderEntity.getInstance()
        readState()
        setViewInfo(mOrderEntity)
        mBinding.orderDetail.order = mOrderEntity
    }

    /**
     * Sets the header text from the order status and tells MainActivity about the driver's arrival
     * or the start of the ride. The casts assume the host is MainActivity.
     */
    private fun readState() {
        when (mOrderEntity.status) {
            OrderState.DRIVER_CAME.ordinal -> {
                mBinding.headerLastOrderDriver?.timeComeToMe?.text = if (mOrderEntity.carType.equals("comfortCargo"))
                    getString(R.string.courier_come_text) else getString(R.string.driver_come_text)
                (activity as MainActivity).driverCame(if (mOrderEntity.carType.equals("comfortCargo")) getString(R.string.courier_come_text) else getString(R.string.driver_come_text))
            }
            // While the ride is in progress, the order is also fetched again and saved locally
            // through ReadStateCallback.
            OrderState.IN_PROCESS.ordinal -> {
                mBinding.headerLastOrderDriver?.timeComeToMe?.text = getString(R.string.ride)
                (activity as MainActivity).ride()
                hidePopup()
                val apiManager: ApiManager = ApiManager.getInstance()
                apiManager.getOrder(mOrderEntity.id, ReadStateCallback(activity as MainActivity))
            }
            else -> {
                context?.let {
                    mBinding.headerLastOrderDriver.timeComeToMe.text = it.getString(R.string.counting)
                }
            }
        }
    }

    /**
     * Saves the order loaded from the server. The saved copy is read by the next onResume.
     */
    private class ReadStateCallback(private val activity: MainActivity) : ApiCallbacks() {
        override fun orderLoaded(order: OrderEntity) {
            order.save()
        }
    }

    private fun configureToolbar() {
        (activity as? MainActivity)?.let {
        }
    }

    /**
     * For a friend's order, the header waits for a fresh copy from the server and saves it first.
     * Otherwise it uses the local singleton at once.
     */
    private fun setHeaderInfo() {
        val orderEntity = OrderEntity.getInstance()
        val preferencesManager = PreferencesManager.getInstance()

        if (preferencesManager.isFriendsOrder) {
            val apiManager = ApiManager.getInstance()
            apiManager.getOrder(orderEntity.id, object : ApiCallbacks() {
                override fun orderLoaded(order: OrderEntity?) {
                    order?.let { order ->
                        order.save()
                        setHeaderInfo(order)
                    }
                }
            })
        } else {
            setHeaderInfo(orderEntity)
        }
    }

    /**
     * The parameter shadows the field of the same name, so every read here uses the order passed
     * in. Any exception, including a failed cast of a missing driver field, leaves the header as
     * it was.
     */
    private fun setHeaderInfo(mOrderEntity: OrderEntity) {
        try {
            // Falls back to the literal "Counting" when the fragment has no context.
            val counting = context?.getString(R.string.counting) ?: "Counting"

            val model = OrderLastHeaderModel(
                    mOrderEntity.driverInfo?.car as String, mOrderEntity.driverInfo.carColor as String, mOrderEntity.driverInfo.carColorCode,
                    mOrderEntity.driverInfo?.carNumber as String, mOrderEntity.driverInfo?.name as String, counting, mOrderEntity.driverInfo?.ratingTitle
                    ?: "")
            mBinding.headerLastOrderDriver?.setModel(model)

            val imageUrl = mOrderEntity.driverInfo?.photo
            val imageUrlSmall = ImageUtil.getImageThumbnail(imageUrl)

            // Loads a thumbnail of the driver photo at 200×200, center-cropped, with a user
            // placeholder until it arrives.
            Picasso.get().load(imageUrlSmall)
                    .placeholder(R.drawable.user)
                    .resize(200, 200)
                    .centerCrop()
                    .into(mBinding.headerLastOrderDriver?.profileUserPhoto, object : Callback {
                        override fun onSuccess() {
                            // The load may finish after the fragment is detached. resources needs
                            // an attached fragment, so it returns early.
                            if (!isAdded) return

                            // Replaces the loaded square bitmap with a circular drawable. For the
                            // 200×200 image, the corner radius is 200 / 2 = 100.
                            val imageBitmap = (mBinding.headerLastOrderDriver?.profileUserPhoto?.drawable as BitmapDrawable).bitmap
                            val imageDrawable = RoundedBitmapDrawableFactory.create(resources, imageBitmap)
                            imageDrawable.isCircular = true
                            imageDrawable.cornerRadius = Math.max(imageBitmap.width, imageBitmap.height) / 2.0f

                            mBinding.headerLastOrderDriver?.profileUserPhoto?.setImageDrawable(imageDrawable)
                        }
                        override fun onError(e: Exception) {
                            e.printStackTrace()
                        }
                    })
        } catch (e: Exception) {
        }
    }

    /**
     * Redraws the whole bottom sheet from one order: addresses, waypoints, click handlers,
     * payment, status steps, arrival and driver block. It returns early when the fragment isn't
     * added, because later steps read resources and the context.
     */
    private fun setViewInfo(orderEntity: OrderEntity) {
        if (!isAdded) return

        // The payment warning is shown only for orders without a fixed price.
        if (orderEntity.isFixedPrice) {
            mBinding.orderDetail.layoutPayment.paymentWarning.visibility = View.GONE
        } else {
            mBinding.orderDetail.layoutPayment.paymentWarning.visibility = View.VISIBLE
        }
        if (orderEntity.waypoints.isNullOrEmpty()) {
            mBinding.orderDetail.view4.visibility = View.INVISIBLE
        } else {
            mBinding.orderDetail.view4.visibility = View.VISIBLE
        }

        // These buttons are hidden on this screen whether or not the addresses can be edited.
        mBinding.orderDetail.itemAddressFrom.plusButton.visibility = View.INVISIBLE
        mBinding.orderDetail.itemAddressTo.porchButton.visibility = View.INVISIBLE

        // A missing start or finish address shows as an empty string with its hint.
        mBinding.orderDetail.itemAddressFrom.model = OrderAddressModel(
                orderEntity.addressStart ?: "",
                "",
                getString(R.string.address_from_hint),
                R.drawable.ic_start_point,
                isEditable = orderEntity.isAddressStartEditable)



        mBinding.orderDetail.itemAddressTo.model = OrderAddressModel(
                orderEntity.addressFinish ?: "",
                "",
                getString(R.string.address_in_city_hint),
                R.drawable.ic_finish_point,
                isEditable = orderEntity.isAddressFinishEditable)

        // The waypoint list and its layout manager are set only when there is at least one
        // waypoint. With none, the recycler keeps its previous adapter, if any.
        if (orderEntity.waypoints != null && orderEntity.waypoints.size > 0) {
            val list: List<Address> = orderEntity.waypoints
            val customConfirmationWaypointsAdapter = ConfirmationWaypointsAdapter(list, null)
            mBinding.orderDetail.waypointsRecycler.adapter = customConfirmationWaypointsAdapter
            mBinding.orderDetail.waypointsRecycler.layoutManager = LinearLayoutManager(requireContext())
        }

        // Tapping an address opens its editor only when the order allows editing it. Otherwise any
        // listener from an earlier redraw is cleared.
        if (orderEntity.isAddressStartEditable) {
            mBinding.orderDetail.itemAddressFrom.root.setOnClickListener { v -> changeStartAddress(orderEntity) }
            mBinding.orderDetail.itemAddressFrom.porchButton.visibility = View.INVISIBLE
        } else {
            mBinding.orderDetail.itemAddressFrom.root.setOnClickListener(null)
        }

        if (orderEntity.isAddressFinishEditable) {
            mBinding.orderDetail.itemAddressTo.root.setOnClickListener { v -> changeFinishAddress(orderEntity) }
            mBinding.orderDetail.itemAddressTo.plusButton.visibility = View.INVISIBLE
        } else {
            mBinding.orderDetail.itemAddressTo.root.setOnClickListener(null)
        }



        val time = mBinding.headerLastOrderDriver.timeComeToMe
        // The comment text and its edit icon both open the comment editor.
        mBinding.orderDetail.textComment.setOnClickListener { v -> changeComment(orderEntity) }
        mBinding.orderDetail.imageEditComment.setOnClickListener { v -> changeComment(orderEntity) }

        configurePaymentMethod(orderEntity)
        configureStepsOrder(orderEntity)

        configureArrivalTime()
        configureDriverInfo(orderEntity)
    }

    /**
     * Wires the driver block and the call and SMS buttons only when driver info exists and the
     * status is past NONE and WAITING_DRIVER. Otherwise the call and SMS buttons are hidden. The
     * cancel button is wired in every case.
     */
    private fun configureDriverInfo(orderEntity: OrderEntity) {
        mBinding.orderDetail.layoutDriver.root.visibility = View.GONE
        if (orderEntity.driverInfo != null &&
                orderEntity.status != OrderState.NONE.ordinal &&
                orderEntity.status != OrderState.WAITING_DRIVER.ordinal) {

            mBinding.orderDetail.layoutDriver.order = orderEntity
            mBinding.orderDetail.layoutDriver.root.setOnClickListener { onDriverClicked(orderEntity) }
            mBinding.orderDetail.buttonCall.setOnClickListener { callDriver(orderEntity) }
            mBinding.orderDetail.buttonSms.setOnClickListener { smsDriver(orderEntity) }
        } else {
            mBinding.orderDetail.layoutDriver.root.visibility = View.GONE
            mBinding.orderDetail.buttonCall.visibility = View.GONE
            mBinding.orderDetail.buttonSms.visibility = View.GONE
        }

        val preferencesManager = PreferencesManager.getInstance()

        // Only a friend's order shows the button back to the user's own orders.
        if (preferencesManager.isFriendsOrder) {
            mBinding.orderDetail.buttonGoBackToMyOrders.visibility = View.VISIBLE
            mBinding.orderDetail.buttonGoBackToMyOrders.setOnClickListener { goBackToMyOrders() }
        } else {
            mBinding.orderDetail.buttonGoBackToMyOrders.visibility = View.GONE
        }

        mBinding.orderDetail.buttonCancelOrder.setOnClickListener { cancelOrder(orderEntity) }
    }

    private fun changeComment(orderEntity: OrderEntity) {
        // The result arrives in onActivityResult under request code 3, which sends the edited
        // order to the server.
        startActivityForResult(CommentActivity.getIntent(requireContext(), orderEntity), 3)
    }

    /**
     * CLEAR_TOP brings an existing MainActivity to the front. The REMOVE_FRIENDS_ORDER extra is
     * read there.
     */
    private fun goBackToMyOrders() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("REMOVE_FRIENDS_ORDER", true)
        startActivity(intent)
    }

    private fun callDriver(orderEntity: OrderEntity) {
        // ACTION_DIAL opens the dialer with the number filled in, without placing the call.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + orderEntity.driverInfo.phoneNumber)
        startActivity(callIntent)
    }

    private fun smsDriver(orderEntity: OrderEntity) {
        // The smsto URI opens a messaging app addressed to the driver.
        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + orderEntity.driverInfo.phoneNumber))
        startActivity(smsIntent)
    }

    private fun onDriverClicked(orderEntity: OrderEntity) {
        App.instance.analytics.logEvent("driver_rating_comments")
        val intent = Intent(requireContext(), CommentsActivity::class.java)
        intent.putExtra("driverId", orderEntity.driverInfo.id)
        startActivity(intent)
    }

    private fun cancelOrder(orderEntity: OrderEntity) {
        // Fetches the order from the server and hands the result to CancelOrderCallback together
        // with this fragment and the local order.
        ApiManager.getInstance().getOrder(orderEntity.id, CancelOrderCallback(this, orderEntity))
    }

    /**
     * Sends the cancel request for the given order, showing a spinner dialog with a blank message
     * until the server answers. On success it resets the status to 0, saves it and leaves this
     * screen through back().
     */
    internal fun closeOrderRequest(orderEntity: OrderEntity) {
        val dialog: SpotsDialog = SpotsDialog(requireContext(), " ")
        dialog.show()
        val apiManager: ApiManager = ApiManager.getInstance()
        apiManager.cancelOrder(orderEntity.id, object : ApiCallbacks() {
            override fun orderClosed() {
                // When the activity is gone or finishing, the dialog is dismissed and the order
                // state is not touched.
                dialog.dismiss()
                // The condition is true both when the activity is null and when it is finishing.
                if (activity?.isFinishing != false) return
                orderEntity.status = 0
                orderEntity.save()

                back()
            }

            override fun orderClosingFailed() {
                dialog.dismiss()
                // Failures show a short toast only while the activity is alive.
                if (activity?.isFinishing != false) return
                Toast.makeText(requireContext(), getString(R.string.alert_buy_sticker_error_title), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Replaces this fragment with the order confirmation screen in the parent's order container.
     * Exceptions from the transaction are printed.
     */
    private fun back() {
        try {
            parentFragment?.childFragmentManager?.beginTransaction()?.detach(this)?.remove(this)
                    ?.replace(R.id.main_contener_order, FragmentOrderConfirmation.newInstance())?.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Zero hides the arrival row. Any other value is written as formatted minutes and leaves the
     * row's visibility as it is.
     */
    private fun configureArrivalTime() {
        if (mTimeLeft == 0) {
            mBinding.orderDetail.layoutArrival.root.visibility = View.GONE
        } else {
            mBinding.orderDetail.layoutArrival.textArrival.text = StringFormatter.timeFormatMinutes(mTimeLeft)
        }
    }

    /**
     * The order status is used both as an index into the order_statuses array and, minus one, as
     * the last completed step among five unlabeled steps. The steps view is then drawn at 80%
     * scale on both axes.
     */
    private fun configureStepsOrder(orderEntity: OrderEntity) {
        val orderStatuses: Array<String> = resources.getStringArray(R.array.order_statuses)
        val statusText = orderStatuses[orderEntity.status]
        mBinding.orderDetail.layoutStatus.stepsView.setLabels(arrayOf("", "", "", "", ""))
                .setCompletedPosition(orderEntity.status - 1)
                .setProgressColorIndicator(ContextCompat.getColor(requireContext(), R.color.order_yellow_color_line))
                .setBarColorIndicator(ContextCompat.getColor(requireContext(), R.color.gray57))
                .apply {
                    scaleY = 0.8f
                }
                .apply {
                    scaleX = 0.8f
                }

        mBinding.orderDetail.layoutStatus.textStatus.text = statusText
    }

    /**
     * Chooses the payment icon and label from the stored payment method, then formats the price
     * with a currency symbol.
     */
    private fun configurePaymentMethod(orderEntity: OrderEntity) {

        val preferencesManager = PreferencesManager.getInstance()
        val paymentType = preferencesManager.paymentMethod

        var paymentString: String = getString(R.string.payment_cash)

        var paymentDrawable = R.drawable.ic_payment_cash

        // "bonus" and "cash" are fixed choices. Any other value is taken as a card id and parsed
        // as an integer. A card that isn't found in Realm leaves the cash defaults.
        when (paymentType) {
            "bonus" -> {
                paymentDrawable = R.drawable.ic_payment_bonus
                paymentString = getString(R.string.payment_bonus)
            }
            "cash" -> {
                paymentDrawable = R.drawable.ic_payment_cash
                paymentString = getString(R.string.payment_cash)
            }
            else -> {
                val realm: Realm = Realm.getDefaultInstance()
                val userCard: UserCard? = realm.where(UserCard::class.java).equalTo("id", Integer.parseInt(paymentType)).findFirst()
                userCard?.let { userCard ->
                    paymentDrawable = if (userCard.cardType == getString(R.string.payment_visa_key)) {
                        R.drawable.ic_payment_visa
                    } else {
                        R.drawable.ic_payment_mastercard
                    }
                    // For example, a card ending in 1234 shows the payment_card text followed by "
                    // *1234".
                    paymentString = getString(R.string.payment_card) + " *" + userCard.lastFourNumbers
                }
                realm.close()
            }
        }

        // The order's own currency symbol wins. Otherwise the first stored profile's symbol is
        // used, or "$" when no profile exists. The Realm instance is closed after reading.
        val currencySymbol: String = if (orderEntity.currencySymbol == null) {
            val realm: Realm = Realm.getDefaultInstance()
            val profileEntity: ProfileEntity? = realm.where(ProfileEntity::class.java).findFirst()
            (if (profileEntity != null) profileEntity.currencySymbol else "$").also { realm.close() }
        } else {
            orderEntity.currencySymbol
        }
        // The price is shown as exact only for a fixed price with a finish address. For example,
        // it reads "250 $" in that case and "~250 $" otherwise.
        val totalAmount = if (orderEntity.isFixedPrice && !orderEntity.addressFinish.isNullOrEmpty()) {
            orderEntity.estimatedPrice.toString() + " " + currencySymbol
        } else {
            "~${orderEntity.estimatedPrice} $currencySymbol"
        }

        mBinding.orderDetail.layoutPayment.imagePayment.setImageResource(paymentDrawable)
        mBinding.orderDetail.layoutPayment.textPayment.text = paymentString
        mBinding.orderDetail.layoutPayment.textPaymentAmount.text = totalAmount
    }

    /**
     * Returns early when the fragment isn't added, since the binding's views are hidden only while
     * attached.
     */
    private fun hidePopup() {
        if (!isAdded) return
        mBinding.orderPopupView.visibility = View.GONE
    }

    private fun showOrderDetails() {
        // The request goes through the host activity, so the result arrives at the activity's
        // onActivityResult. It reaches this fragment's handler only if the activity passes it on.
        val intent: Intent = OrderDetailsActivity.getStartIntent(activity, mTimeLeft)
        activity?.let {
            it.startActivityForResult(intent, REQUEST_CODE_ADDRESS_DETAILS)
        }
    }

    /**
     * Shows the free waiting time alert while the order is submitted. It appears only when the
     * stored count is below 1 and the order has a tariff.
     */
    private fun showDriverWaitAlert() {
        if (mOrderEntity.status == OrderState.SUBMITTED.ordinal) {
            val preferencesManager = PreferencesManager.getInstance()
            val count = preferencesManager.showDriverWaitAlert

            if (count < 1) {
                if (mOrderEntity.tariff != null) {
                    val tariff = mOrderEntity.tariff
                    // Free waiting time is in seconds and is shown in whole minutes by integer
                    // division. For example, 300 gives 5 and 90 gives 1.
                    val minutes = tariff.freeWaitingTime / 60
                    mAlertDialog = AlertDialog(context as Activity, getString(if (mOrderEntity.carType.equals("comfortCargo")) R.string.submitted_courier else R.string.submitted), resources.getString(if (mOrderEntity.carType.equals("comfortCargo")) R.string.alert_courier_wait else R.string.alert_driver_wait, minutes), resources.getString(R.string.alert_ok))
                    mAlertDialog?.setAlertDialogOnClickListener(object : AlertDialog.AlertDialogOnClickListener {
                        // OK and cancel both store count + 1, so once the count reaches 1 the
                        // alert is not shown again.
                        override fun onTapCancel() {
                            val preferencesManager = PreferencesManager.getInstance()
                            preferencesManager.showDriverWaitAlert = count + 1
                            mAlertDialog?.hide()
                        }

                        override fun onTapAddComment(commentText: String?, shouldDriverCall: Boolean) {}
                        override fun onTapOk() {
                            val preferencesManager = PreferencesManager.getInstance()
                            preferencesManager.showDriverWaitAlert = count + 1
                            mAlertDialog?.hide()
                        }
                    })
                    mAlertDialog?.show()
                }
            }
        }
    }

    /**
     * When the order has a non-zero lowPriceMarkerId, the start address is not opened for editing.
     * Instead a dialog appears whose OK calls closeOrderRequest() and cancels the whole order.
     */
    private fun changeStartAddress(orderEntity: OrderEntity) {
        if (orderEntity.lowPriceMarkerId != null && orderEntity.lowPriceMarkerId.toInt() != 0) {
            mAlertDialog = AlertDialog(activity as Activity?, getString(R.string.alert_close_order_title),
                    getString(R.string.cancel_bt),
                    getString(R.string.change_address),
                    getString(R.string.change_address_cannot))
            mAlertDialog?.setAlertDialogOnClickListener(object : AlertDialog.AlertDialogOnClickListener {
                override fun onTapCancel() {}
                override fun onTapAddComment(commentText: String, shouldDriverCall: Boolean) {}
                override fun onTapOk() {
                    orderCloseAlert.onTapOk()
                }
            })
            mAlertDialog?.show()
            return
        }
        // Position -1 marks the start address rather than a waypoint. The result comes back under
        // REQUEST_CHANGE_ADDRESS_START.
        val intent: Intent = EditAddressActivity.getStartIntent(activity, orderEntity.addressStart, orderEntity.latitudeStart, orderEntity.longitudeStart, EditAddressActivity.EditType.START, -1)
        activity?.let {
            it.startActivityForResult(intent, REQUEST_CHANGE_ADDRESS_START)
        }
    }

    /**
     * Listener whose OK cancels the current order through the no-argument closeOrderRequest.
     */
    private val orderCloseAlert: AlertDialog.AlertDialogOnClickListener = object : AlertDialog.AlertDialogOnClickListener {
        override fun onTapCancel() {}
        override fun onTapAddComment(commentText: String, shouldDriverCall: Boolean) {}
        override fun onTapOk() {
            closeOrderRequest()
        }
    }

    private fun changeFinishAddress(orderEntity: OrderEntity) {
        // Opens the finish address editor. The result comes back under
        // REQUEST_CHANGE_ADDRESS_FINISH.
        val intent: Intent = EditAddressActivity.getStartIntent(activity, orderEntity.addressFinish, orderEntity.latitudeFinish, orderEntity.longitudeFinish, EditAddressActivity.EditType.FINISH, -1)
        activity?.let {
            it.startActivityForResult(intent, REQUEST_CHANGE_ADDRESS_FINISH)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(TAG, "onCreateView: FRAGMENT ORDER DRIVE LAST CREATED")
    }

    /**
     * Applies results from the address, order details and comment screens. Any exception in here
     * is swallowed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val address: String? = data.getStringExtra("address")
                // Missing coordinates default to 0.0.
                val latitude: Double = data.getDoubleExtra("latitude", 0.0)
                val longitude: Double = data.getDoubleExtra("longitude", 0.0)
                // Edits go to the singleton before they are sent, so the local order already holds
                // the new address while the request is pending.
                val orderEntity = OrderEntity.getInstance()

                if (requestCode == REQUEST_CHANGE_ADDRESS_START) {
                    orderEntity.addressStart = address
                    orderEntity.latitudeStart = latitude
                    orderEntity.longitudeStart = longitude
                    editOrderRequest(orderEntity, -1)
                } else if (requestCode == REQUEST_CHANGE_ADDRESS_FINISH) {
                    orderEntity.addressFinish = address
                    orderEntity.latitudeFinish = latitude
                    orderEntity.longitudeFinish = longitude
                    editOrderRequest(orderEntity, -1)
                } else if (requestCode == REQUEST_CHANGE_ADDRESS_INTER_POINT) {
                    // A missing position extra defaults to 0. Only non-negative positions update a
                    // waypoint.
                    val position: Int = data.getIntExtra("position", 0)
                    if (position > -1) {
                        orderEntity.waypoints[position].address = address
                        orderEntity.waypoints[position].latitude = latitude
                        orderEntity.waypoints[position].longitude = longitude
                        editOrderRequest(orderEntity, position)
                    }
                }
            }
            // After order details, the order is reloaded and the main map re-places its points.
            // The !! assumes the main fragment has a view.
            if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADDRESS_DETAILS) {
                (activity as? MainActivity)?.let { mainActivity ->
                    if (isAdded) {
                        mOrderEntity = OrderEntity.getInstance()
                        mainActivity.fragmentMain?.let {
                            val mainViewContainer: MainViewContainer? = it.view!!.findViewById(R.id.rootView)
                            mainViewContainer?.putToPointOnMap()
                        }
                    }
                }
            }
            // Code 3 is also REQUEST_CODE_ADDRESS_DETAILS, so an OK result with 3 runs both the
            // map refresh above and this edit request.
            if (resultCode == Activity.RESULT_OK && requestCode == 3) {
                val orderEntity: OrderEntity = OrderEntity.getInstance()
                editOrderRequest(orderEntity, -1)
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Sends the edited order while a spinner dialog is shown. On success the server's order is
     * saved, becomes mOrderEntity and redraws the sheet. A position above -1 also refreshes that
     * row of the route adapter.
     */
    private fun editOrderRequest(orderEntity: OrderEntity, position: Int) {
        val dialog: SpotsDialog = SpotsDialog(activity, " ")
        dialog.show()
        val apiManager: ApiManager = ApiManager.getInstance()
        apiManager.editOrder(orderEntity, object : ApiCallbacks() {
            override fun orderLoaded(result: OrderEntity) {
                dialog.dismiss()
                result.save()
                mOrderEntity = result
                setViewInfo(mOrderEntity)
                if (position > -1) {
                    addressesViewAdapter.notifyItemChanged(position)
                }
                (activity as? MainActivity)?.let { mainActivity ->
                    if (!isAdded) return
                    // The old route is cleared and the points are placed again, so the map matches
                    // the changed addresses.
                    mainActivity.fragmentMain?.clearRoute()
                    mainActivity.fragmentMain?.let {
                        val mainViewContainer: MainViewContainer? = it.view!!.findViewById(R.id.rootView)
                        mainViewContainer?.putToPointOnMap()
                    }
                    Toast.makeText(context, R.string.order_changed, Toast.LENGTH_LONG).show()
                }
            }

            // On error the spinner is dismissed and the throwable's message is shown as a toast
            // while an activity exists.
            override fun error(t: Throwable) {
                dialog.dismiss()
                activity?.run {
                    Toast.makeText(this, t.message, Toast.LENGTH_SHORT).show()
                }
            }
        })

    }

    /**
     * Opens the address editor for one waypoint. It passes the waypoint's position, which
     * onActivityResult reads back from the "position" extra under
     * REQUEST_CHANGE_ADDRESS_INTER_POINT.
     */
    private val changeInterAddress: AdapterRoutePoints.AddressButtonOnClickListener = object : AdapterRoutePoints.AddressButtonOnClickListener {
        override fun addressOnClickListener(position: Int) {
            val intent: Intent = EditAddressActivity.getStartIntent(activity, mOrderEntity.waypoints[position].address, mOrderEntity.waypoints[position].latitude, mOrderEntity.waypoints[position].longitude, EditAddressActivity.EditType.FINISH, position)
            activity?.let {
                it.startActivityForResult(intent, REQUEST_CHANGE_ADDRESS_INTER_POINT)
            }
        }
    }

    /**
     * Cancels the current singleton order. The spinner is created only when a context exists.
     * Unlike the internal overload, success does not check the activity before saving status 0 and
     * replacing this fragment with the confirmation screen.
     */
    private fun closeOrderRequest() {
        val dialog: SpotsDialog? = context?.let {
            SpotsDialog(it, " ")
        }
        dialog?.show()
        val orderEntity: OrderEntity? = OrderEntity.getInstance()

        orderEntity?.let { orderEntity ->
            val apiManager: ApiManager = ApiManager.getInstance()
            apiManager.cancelOrder(orderEntity.id, object : ApiCallbacks() {
                override fun orderClosed() {
                    dialog?.dismiss()
                    orderEntity.status = 0
                    orderEntity.save()
                    val parentFragment: Fragment? = parentFragment
                    parentFragment?.run {
                        childFragmentManager
                                .beginTransaction()?.remove(this@FragmentRide)
                                ?.replace(R.id.main_contener_order, FragmentOrderConfirmation.newInstance())?.commit()
                    }
                }

                override fun orderClosingFailed() {
                    dialog?.dismiss()
                    // The error dialog is shown only while the fragment is added.
                    if (!isAdded) return
                    mAlertDialog = AlertDialog(activity as Activity?, getString(R.string.alert_buy_sticker_error_title))
                    mAlertDialog?.show()
                }
            })
        }
    }

    /**
     * The centrifuge callback is removed in onDestroy rather than onDestroyView. messageReceived
     * therefore still runs between the two and relies on its own exception handling.
     */
    override fun onDestroy() {
        super.onDestroy()
        App.centrifugeManager?.removeCallback(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses any open dialog before its window's view goes away.
        mAlertDialog?.dismiss()
    }
}
