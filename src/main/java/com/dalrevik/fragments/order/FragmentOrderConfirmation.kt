/*
 * Drives the order-confirmation step: it shows the start, finish and waypoint addresses from the
 * shared OrderEntity singleton, lets the rider pick a tariff, adjust a price multiplier and set
 * comment, passenger and payment, and then submits the order. Fare data comes from FareEstimate.
 * calculateFareEstimation starts a calculation, calculatedFinished builds the tariff list once,
 * and updateFareElements keeps the seek bar, the multiplier tab and each tariff's price in step.
 * The fragment and the screens it opens all read and write the same OrderEntity, which is saved
 * after most changes so that callbacks and other screens see current values. Confirming runs
 * addVisitAddress, saveOrder and checkFine in that order; createOrderRequest then applies the
 * comment rule and the payment method, and createOrderResp moves to the driver-search screen on
 * success. The back key and the toolbar both reset the order status and return to FragmentOrder.
 */
package com.dalrevik.fragments.order

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fenchtose.tooltip.Tooltip
import com.dalrevik.App
import com.dalrevik.R
import com.dalrevik.activities.ChoosePassengerActivity
import com.dalrevik.activities.CommentActivity
import com.dalrevik.activities.MainActivity
import com.dalrevik.activities.PaymentActivity
import com.dalrevik.adapters.ConfirmationWaypointsAdapter
import com.dalrevik.adapters.ItemOffsetDecoration
import com.dalrevik.adapters.OnTariffClickCallback
import com.dalrevik.adapters.TariffsAdapter
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.CitySettingsResponse
import com.dalrevik.apimodels.UserCard
import com.dalrevik.databinding.NewFragmentOrderConfirmationBinding
import com.dalrevik.flavor.Flavor
import com.dalrevik.fragments.FragmentMain
import com.dalrevik.fragments.order.adapter.CarsPagerAdapter
import com.dalrevik.fragments.order.model.OrderAddressModel
import com.dalrevik.fragments.order.model.TabItemInOrderModel
import com.dalrevik.fragments.search.SearchFragment
import com.dalrevik.managers.CarMarkerManager
import com.dalrevik.managers.GeoCityPathManager
import com.dalrevik.models.CanPayByBonusInCityResponse
import com.dalrevik.models.FareEstimate
import com.dalrevik.models.FareEstimateCallback
import com.dalrevik.models.FareEstimateListener
import com.dalrevik.models.OrderEntity
import com.dalrevik.models.OrderResponse
import com.dalrevik.models.PriceMultiplier
import com.dalrevik.models.Tariff
import com.dalrevik.utils.Constants
import com.dalrevik.utils.PreferencesManager
import com.dalrevik.utils.SystemUtils
import com.dalrevik.views.AlertDialog
import com.dalrevik.views.AlertDialogFare
import com.dalrevik.views.AlertDialogFareCourier
import com.dalrevik.views.MainViewContainer
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar

import dmax.dialog.SpotsDialog

import io.realm.Realm

import koleton.Koleton
import koleton.SkeletonLoader
import koleton.api.hideSkeleton
import koleton.skeleton.ViewSkeleton

import kotlin.math.roundToInt

/**
 * Implements the pager adapter's fare and price-info click interfaces to open the fare dialogs,
 * and FareEstimateCallback so that FareEstimate can hand the tariff list back through
 * calculatedFinished.
 */
class FragmentOrderConfirmation : Fragment(), CarsPagerAdapter.OnFareClickListener, CarsPagerAdapter.OnPriceInfoClickListener,
    IFragmentOrder, FareEstimateCallback {
    companion object {

        fun newInstance(): FragmentOrderConfirmation {
            return FragmentOrderConfirmation()
        }

    }

    private var attached: Boolean = false
    /**
     * Rebuilt from the order on every bindViews. updateTariffData can run on a tariff click before
     * that has happened, so it checks isInitialized before updating the title.
     */
    lateinit var mAddressFinish: OrderAddressModel
    private lateinit var mAddressStart: OrderAddressModel
    lateinit var mBinding: NewFragmentOrderConfirmationBinding
    private var tariffsAdapter: TariffsAdapter? = null
    private var tooltipCashback: Tooltip? = null
    /**
     * Lowest multiplier the seek bar stands for: progress 0 equals this value and each progress
     * step adds 0.01. It starts at 1.0 and is replaced by the city's sliderMin when the city
     * settings arrive.
     */
    private var minProgressValue = 1.0
    private val TAG = "FragmentOrderConfirm"

    /**
     * Shared order singleton. It is reassigned from OrderEntity.getInstance() in onStart, in
     * checkStatus and on a waypoint click, so the fragment follows whatever instance the singleton
     * returns at that point.
     */
    var orderEntity = OrderEntity.getInstance()
    /**
     * Destination as it stood when this fragment was constructed. updateTariffData writes these
     * three values back when the rider leaves a tariff that carries its own finish address.
     */
    private var oldAddressFinish = orderEntity.addressFinish
    private var oldLatitudeFinish = orderEntity.latitudeFinish
    private var oldLongitudeFinish = orderEntity.longitudeFinish

    /**
     * Holds the latest fare breakdowns per car type, and every price shown or stored here is read
     * from it. A breakdown can be null before a calculation finishes, which is why both fare
     * dialogs start a recalculation instead of opening.
     */
    private var fareEstimate = FareEstimate()
    /**
     * Multiplier object shared with TariffsAdapter and the fare dialogs. isWasChangedByUser marks
     * a value the rider set on the slider; only such a value is sent to the fare calculation,
     * otherwise the estimator chooses its own.
     */
    private var multiplier = PriceMultiplier(minProgressValue)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attached = true;
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = NewFragmentOrderConfirmationBinding.inflate(inflater, container, false)
        // The multiplier panel starts visible. The multiplier tab toggles it, and
        // configureSeekbarFromApi hides it when the city hides the slider.
        mBinding.orderBottomSheet.orderMultiplier.root.visibility = View.VISIBLE
        mBinding.orderBottomSheet.fourBtnsPanel.visibility = View.GONE

        BottomSheetBehavior.from(mBinding.bottomSheetCard).state =
            BottomSheetBehavior.STATE_EXPANDED

        mBinding.nextBtn.setText(R.string.order_request)
        // configureTabs reads mBinding and starts the city-settings request that sizes the seek
        // bar, so it has to come after inflation.
        configureTabs()

        IntentFilter(TagsOrder.UPDATE_DRAG_DROP_ADDRESS)
            .addAction(TagsOrder.START_DRAG_DROP_ADDRESS)

        setListeners()

        /*detecting back press button*/
        mBinding.root.apply {
            // The root has to be focusable in touch mode and hold focus to receive key events;
            // without this the back key never reaches the listener below.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Only ACTION_DOWN of the back key is handled and consumed, so back() runs
                        // once per press; the matching ACTION_UP falls through and returns false.
                        if (event?.action == KeyEvent.ACTION_DOWN) {
                            back()
                            return true
                        }
                    }
                    return false
                }
            })
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).fragmentMain.disableStateUIChanges()

        // The order of calls matters here. Comment options are cleared and saved first, then an
        // order opened from a link places its map pins, and then tariff loading starts. bindViews
        // in onResume reads the cleared comment state afterwards.
        deleteComment()
        handleSavedOrder()
        carsAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The instance is kept across configuration changes, so fareEstimate, multiplier and
        // tariffsAdapter survive a rotation.
        retainInstance = true
        // Announces by broadcast which order fragment is now shown. Receivers get the fragment's
        // class name as a plain string extra.
        val intent = Intent(TagsOrder.TAG_ORDER_FRAGMENT_CHANGED)
        intent.putExtra(
            TagsOrder.TAG_ORDER_FRAGMENT_CHANGED_EXTRA,
            "FragmentOrderConfirmation"
        )
        context?.sendBroadcast(intent)
    }

    override fun onStart() {
        super.onStart()
        // The singleton is read again before the tabs use it, so payment, passenger and toolbar
        // show changes made on PaymentActivity or ChoosePassengerActivity while this screen was
        // stopped.
        orderEntity = OrderEntity.getInstance()
        configurePaymentMethod()
        configurePassengerTab()
        configureToolbar()
    }

    override fun onResume() {
        super.onResume()
        // bindViews runs on every resume, so the address rows, waypoints and comment tint pick up
        // edits made in SearchFragment or CommentActivity.
        bindViews()
        checkStatus()

        /*hide point marker on map*/
        val mainActivity = activity as MainActivity
        mainActivity.fragmentMain.getView()!!.findViewById<MainViewContainer>(R.id.rootView)
            .putFromPointOnMap()
        mainActivity.fragmentMain.hidePointer()
    }


    /*
    * Initializing addresses and set click listeners
    * */
    private fun bindViews() {
        // Placeholder models for an order without addresses. The block below replaces them from
        // orderEntity.
        val addressStartTitle = getString(R.string.address_from_hint)
        mAddressStart =
            OrderAddressModel("", "", addressStartTitle, R.drawable.ic_start_point)
        val addressFinishTitle = requireContext().getString(R.string.address_finish_hint)
        mAddressFinish =
            OrderAddressModel("", "", addressFinishTitle, R.drawable.ic_finish_point)

        if (orderEntity != null) {
            // A null address becomes an empty title, and the coordinates are copied straight from
            // the order.
            var addressStartTitle = orderEntity.addressStart ?: ""
            mAddressStart =
                OrderAddressModel(
                    addressStartTitle,
                    "",
                    getString(R.string.address_from_hint),
                    R.drawable.ic_start_point,
                    orderEntity.longitudeStart,
                    orderEntity.latitudeStart
                )
            val addressFinishTitle = orderEntity.addressFinish ?: ""

            mAddressFinish =
                OrderAddressModel(
                    addressFinishTitle,
                    "",
                    getString(R.string.address_in_city_hint),
                    R.drawable.ic_finish_point,
                    orderEntity.longitudeFinish,
                    orderEntity.latitudeFinish
                )

            // The waypoint list and its divider appear only when the list is non-empty. Tapping a
            // waypoint's address button reads the singleton again and recalculates the fare, which
            // also redraws the route through onRouteLoaded.
            orderEntity.waypoints?.let {
                if (it.size > 0) {
                    val waypointsAdapter = ConfirmationWaypointsAdapter(
                        it, object : ConfirmationWaypointsAdapter.AddressButtonOnClickListener {
                            override fun addressOnClickListener() {
                                orderEntity = OrderEntity.getInstance()
                                calculateFareEstimation()
                            }
                        })
                    mBinding.orderBottomSheet.waypointsRecycler.layoutManager =
                        LinearLayoutManager(requireContext())
                    mBinding.orderBottomSheet.waypointsRecycler.adapter = waypointsAdapter
                    mBinding.orderBottomSheet.view4.visibility = View.VISIBLE
                }
            }
            // Both calls run only inside this branch. updateRecallSwitcher also registers the
            // switch listener again on each resume.
            updateUiComment()
            updateRecallSwitcher()
        }


        mBinding.orderBottomSheet.itemAddressFrom.setModel(mAddressStart)
        mBinding.orderBottomSheet.itemAddressFrom.plusButton.visibility = View.INVISIBLE
        mBinding.orderBottomSheet.itemAddressTo.setModel(mAddressFinish)
        mBinding.orderBottomSheet.itemAddressTo.porchButton.visibility = View.INVISIBLE

        orderEntity.apply {
            // The add-waypoint button is offered while there are fewer than five waypoints and a
            // destination is set. Four waypoints with a finish address show it; five waypoints, a
            // blank finish or a null list hide it.
            if (waypoints != null && waypoints.size < 5) {
                if (!addressFinish.isBlank())
                mAddressFinish.showAddButton()
            }
        }
        // item_from_to_address binds no isAddable, so the flag is applied here.
        mBinding.orderBottomSheet.itemAddressTo.plusButton.visibility = if (mAddressFinish.isAddable) View.VISIBLE else View.INVISIBLE


        // Tapping the destination row or its plus button leaves this screen for SearchFragment;
        // the plus button opens the search in waypoint mode.
        mBinding.orderBottomSheet.itemAddressTo.root.setOnClickListener {
            presentSearchFragment()
        }

        mBinding.orderBottomSheet.itemAddressTo.plusButton.setOnClickListener {
            presentSearchFragment(true)
        }
    }


    /**
     * Called from each onResume, so the driver-call flag follows the switch's current state.
     */
    private fun updateRecallSwitcher() {
        // The switch is read before the listener is attached, so the flag starts from the switch's
        // present state and only later toggles go through the listener.
        orderEntity.isShouldDriverCall = mBinding.orderBottomSheet.recallSwitch.isChecked
        mBinding.orderBottomSheet.recallSwitch.setOnCheckedChangeListener { button, isChecked ->
            orderEntity.isShouldDriverCall = isChecked
        }
        orderEntity.saveSilently()
    }

    /**
     * Drops the adapter so that calculatedFinished builds a fresh tariff list. It then shows the
     * skeleton placeholder and starts a fare calculation, whose result removes the placeholder.
     */
    private fun carsAdapter() {
        tariffsAdapter = null
        setTariffsLoading(true)
        calculateFareEstimation()
    }

    private fun handleSavedOrder() {
        // An order opened from a link puts both the start and finish pins on the map and reloads
        // the tariffs. When MainActivity exposes no fragmentMain, the parent fragment is used
        // instead.
        if (orderEntity.status == FragmentMain.OrderState.FROM_LINK.ordinal) {
            val fragmentMain = if ((activity as MainActivity).fragmentMain != null)
                (activity as MainActivity).fragmentMain else parentFragment as FragmentMain
            fragmentMain.view!!.findViewById<MainViewContainer>(R.id.rootView)
                .putFromPointOnMap()
            fragmentMain.view!!.findViewById<MainViewContainer>(R.id.rootView).putToPointOnMap()
            carsAdapter()
        }
    }

    private fun updateUiComment() {
        // A non-empty comment gets the highlight tint 50 ms later, and only if a context is still
        // present then. A null or empty comment gets the neutral tint at once.
        if (orderEntity.comment != null && orderEntity.comment.length != 0) {
            mBinding.orderBottomSheet.tabItemInOrder2.icon.postDelayed({
                context?.let {
                    mBinding.orderBottomSheet.tabItemInOrder2.icon.setColorFilter(
                        ContextCompat.getColor(it, R.color.color_comment)
                    )
                }
            }, 50)
        } else {
            context?.let {
                mBinding.orderBottomSheet.tabItemInOrder2.icon.setColorFilter(
                    ContextCompat.getColor(it, R.color.monsoon)
                )
            }
        }
    }

    private fun updateUiMultiplier(multiplier: Double) {
        if (context != null) {
            // Any multiplier other than exactly 1.0 is shown with two decimals in English number
            // format, so 1.5 reads as the increase_price text followed by " - 1.50". The icon tint
            // is cleared so the drawable's own colours show.
            if (multiplier != 1.0) {
                val priceMultiplier =
                    String.format(java.util.Locale.ENGLISH, "%.2f", multiplier)
                ImageViewCompat.setImageTintList(mBinding.orderBottomSheet.tabItemInOrder1.icon, null)
                mBinding.orderBottomSheet.tabItemInOrder1.subTitle.text =
                    requireContext().getString(R.string.increase_price) + " - " + priceMultiplier
            } else {
                // At exactly 1.0 the icon is tinted neutral and the explanation text is restored.
                // Any exception here, including a missing drawable, is swallowed, so the fare text
                // below still updates.
                try {
                    context?.let {
                        val wrappedDrawable =
                            mBinding.orderBottomSheet.tabItemInOrder1.icon.drawable!!
                        DrawableCompat.setTint(
                            wrappedDrawable,
                            ContextCompat.getColor(it, R.color.monsoon)
                        )
                        mBinding.orderBottomSheet.tabItemInOrder1.subTitle.text =
                            requireContext().getString(R.string.increase_price)
                        mBinding.orderBottomSheet.orderMultiplier.textView14.text =
                            requireContext().getString(R.string.extra_price_explanation)
                    }
                } catch (e: Exception) {
                }
            }
        }

        // updateFareText runs in every case, even without a context, so the adapter's prices
        // follow the multiplier.
        updateFareText()
    }

    private fun setListeners() {

        mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(p0: SeekBar?) {}
            // Fires on every progress change, including the ones from plusMultiplier,
            // minusMultiplier and updateFareElements, because fromUser is not checked. Progress
            // maps to minProgressValue + progress / 100, so with a minimum of 1.0 a progress of 25
            // gives 1.25. While dragging, only the display is updated.
            override fun onProgressChanged(seekBar: SeekBar?, percent: Int, fromUser: Boolean) {

                val money = seekBar?.progress?.toDouble()!!  / 100
                multiplier.multiplier = minProgressValue + money
                this@FragmentOrderConfirmation.updateFareElements(multiplier.multiplier, true)
            }

            // Releasing the thumb commits the value. It is marked as the user's choice, so
            // calculateFareEstimation sends it to the estimator, and updateFareElements saves it
            // to the order.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val money = seekBar?.progress?.toDouble()!!  / 100
                multiplier.multiplier = minProgressValue + money
                multiplier.isWasChangedByUser = true
                this@FragmentOrderConfirmation.updateFareElements(multiplier.multiplier, false)
            }
        })

        // Toggles the multiplier panel. Opening it also dismisses the cashback tooltip when one
        // exists.
        mBinding.orderBottomSheet.tabItemInOrder1Container.setOnClickListener {
            if (mBinding.orderBottomSheet.orderMultiplier.root.visibility == View.VISIBLE) {
                mBinding.orderBottomSheet.orderMultiplier.root.visibility = View.GONE
            } else {
                tooltipCashback?.dismiss()
                mBinding.orderBottomSheet.orderMultiplier.root.visibility = View.VISIBLE
            }
        }


        mBinding.orderBottomSheet.tabItemInOrder2Container.setOnClickListener {
            App.instance.analytics.logEvent("comment_whilist_order")
            commentDialog()
        }

        // Additional comments and the porch number are handled by listener classes that receive
        // this fragment.
        mBinding.orderBottomSheet.commentContainer.setOnClickListener(AdditionalCommentClickListener(this))

        mBinding.orderBottomSheet.itemAddressFrom.porchButton.setOnClickListener(
            PorchNumberClickListener(
                this
            )
        )

        // Both this tab and checkPaymentContainer open PaymentActivity. configurePaymentMethod in
        // onStart shows the newly chosen method when the rider returns.
        mBinding.orderBottomSheet.tabItemInOrder3Container.setOnClickListener {
            val intent = Intent(activity, PaymentActivity::class.java)
            activity?.startActivity(intent)
        }

        mBinding.orderBottomSheet.tabItemInOrder4Container.setOnClickListener {
            choosePassenger()
        }

        mBinding.orderBottomSheet.taxiForFriend.setOnClickListener {
            choosePassenger()
        }


        mBinding.next.setOnClickListener(onNextClickListener)

        // A listener that does nothing: taps on the start-address row are consumed and the row
        // opens no search.
        mBinding.orderBottomSheet.itemAddressFrom.root.setOnClickListener(NoOpClickListener)

    }

    /**
     * The failure paths turn the confirm button back on by setting this listener again, because
     * setOnClickListener also marks the view clickable.
     */
    var onNextClickListener = View.OnClickListener {
        App.instance.analytics.logEvent("button_Confirm_order")
        val cityId = GeoCityPathManager.cityId
        // Goes ahead when the city id is unknown (null) or is any value other than 0. A city id of
        // exactly 0 shows the service-unavailable snackbar instead.
        if (cityId == null || cityId != 0) {
            // Further taps are blocked until a creation path fails and sets the listener again.
            mBinding.next.isClickable = false

            // saveOrder stores the car type, comment text and multiplier before checkFine hands
            // control to CheckFineCallback.
            addVisitAddress()
            saveOrder()
            checkFine()
        } else {
            Snackbar.make(
                mBinding.getRoot(),
                resources.getString(R.string.service_unavailable),
                Snackbar.LENGTH_LONG
            )
                .show()
        }
    }

    /**
     * A TIMEOUT status left from an earlier search is used up once: it is reset to NONE and saved
     * before the alert, so a later resume does not show the alert again.
     */
    private fun checkStatus() {
        orderEntity = OrderEntity.getInstance()
        if (orderEntity.status == FragmentMain.OrderState.TIMEOUT.ordinal) {
            orderEntity.status = FragmentMain.OrderState.NONE.ordinal
            orderEntity.save()
            notFoundAlert()
        }
    }

    private fun notFoundAlert() {
        // The dialog is built only while the fragment is added, because it reads resources.
        if (isAdded) {
            val dialog = AlertDialog(
                activity,
                resources.getString(R.string.alert_timeout_close_order_change),
                resources.getString(R.string.alert_timeout_close_order_try_again),
                resources.getString(R.string.alert_timeout_close_order_title),
                resources.getString(R.string.alert_timeout_close_order_text)
            )
            dialog.setAlertDialogOnClickListener(orderNotFoundAlert)
            dialog.show()
        }
    }

    /**
     * Cancel retries the same order through createOrderRequest. OK only clears the friends-order
     * preference and stays on this screen.
     */
    private val orderNotFoundAlert = object : AlertDialog.AlertDialogOnClickListener {
        override fun onTapOk() {
            PreferencesManager.getInstance().setFriendsOrder(false)
        }

        override fun onTapCancel() {
            createOrderRequest()
        }

        override fun onTapAddComment(commentText: String, shouldDriverCall: Boolean) {}
    }

    /**
     * Sets the status to NONE and saves on both branches, whether or not the destination changed
     * since construction, and then swaps to FragmentOrder.
     */
    private fun back() {
        App.instance.analytics.logEvent("back_FragmentOrderConfirmation")
        if (orderEntity.addressFinish == oldAddressFinish &&
            orderEntity.latitudeFinish == oldLatitudeFinish &&
            orderEntity.longitudeFinish == oldLongitudeFinish
        ) {
            orderEntity.status = FragmentMain.OrderState.NONE.ordinal
            orderEntity.save()
        } else {
            orderEntity.status = FragmentMain.OrderState.NONE.ordinal
            orderEntity.save()
        }

        // Remove and replace run in a single transaction without a back stack entry, so
        // FragmentOrder takes over the container and this fragment is gone.
        parentFragment?.childFragmentManager?.beginTransaction()
            ?.remove(this)
            ?.replace(
                R.id.main_contener_order,
                FragmentOrder.newInstance()
            )
            ?.commit()
    }


    /**
     * Tab 1 is the price multiplier and tab 2 the comment. Tabs 3 and 4 are filled in onStart from
     * the payment and passenger state.
     */
    private fun configureTabs() {
        mBinding.orderBottomSheet.tabItemInOrder1.setModel(
            TabItemInOrderModel(
                R.mipmap.ic_lightning,
                getString(R.string.increased_price),
                View.GONE
            )
        )

        // Posted so the multiplier UI is updated after the current layout pass rather than during
        // onCreateView.
        mBinding.root.post {
            updateUiMultiplier(orderEntity.priceMultiplier)
        }

        mBinding.orderBottomSheet.tabItemInOrder2.setModel(
            TabItemInOrderModel(
                R.drawable.ic_comments,
                getString(R.string.address_comment_hint),
                View.GONE
            )
        )
        configureSeekbarFromApi()
    //configure seekBar bar color
        mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar
            .progressDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.order_yellow_color_line),
                PorterDuff.Mode.MULTIPLY)


        mBinding.orderBottomSheet.orderMultiplier.plusMultiplier.setOnClickListener {
            plusMultiplier()
        }
        mBinding.orderBottomSheet.orderMultiplier.minusMultiplier.setOnClickListener {
            minusMultiplier()
        }
    }

    /**
     * Sizes the slider from the city settings in the background. max = (sliderMax - sliderMin) *
     * 100, so a minimum of 1.0 and a maximum of 2.5 give 150 steps. Progress is then set from the
     * saved multiplier, so 1.3 becomes 30. minProgressValue and a fresh PriceMultiplier are
     * installed here, and the new value reaches the multiplier object when the progress write
     * changes the slider. On error the 1.0 defaults stay.
     */
    private fun configureSeekbarFromApi() {
        ApiManager.getInstance()
            .getCitySettings(object : ApiManager.CallbackGeneric<CitySettingsResponse> {
                override fun onSuccess(result: CitySettingsResponse) {
                    minProgressValue = result.data?.sliderMin ?: 1.0
                    multiplier = PriceMultiplier(minProgressValue)
                    Log.wtf("ApiMultiplierMin", result.data?.sliderMin.toString())
                    Log.wtf("ApiMultiplierMax", result.data?.sliderMax.toString())
                    mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar.progress = (result.data?.sliderMin?.times(100))?.toInt() ?: 100
                    result.data?.let {
                        mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar.max =
                            ((it.sliderMax - it.sliderMin) * 100).toInt()
                    }
                    mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar.progress =
                        ((orderEntity.priceMultiplier - minProgressValue) * 100).toInt()
                    // An isSliderHidden of 1 hides both the slider panel and the recommended-cost
                    // label and makes the multiplier tab unclickable, which leaves the multiplier
                    // to the estimator.
                    if (result.data?.isSliderHidden == 1) {
                        mBinding.orderBottomSheet.orderMultiplier.root.visibility = View.GONE
                        mBinding.orderBottomSheet.recommendedCostTv.visibility = View.GONE
                        mBinding.orderBottomSheet.tabItemInOrder1Container.isClickable = false
                    } else {
                        mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar.visibility =
                            View.VISIBLE
                    }
                }

                override fun onError(message: String?) {}
            })
    }

    /**
     * Each button press moves the slider by one step, which is 0.01 of multiplier, and the seek
     * bar keeps progress within 0 to max. Unlike releasing the thumb, these steps neither mark the
     * value as the user's choice nor save it; they reach the display only through
     * onProgressChanged.
     */
    private fun minusMultiplier() {
        mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar.progress =
            mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar.progress - 1
    }

    private fun plusMultiplier() {
        mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar.progress =
            mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar.progress + 1
    }

    /*
    * configuring Payment method
    * */
    private fun configurePaymentMethod() {
        var methodPayment = PreferencesManager.getInstance().paymentMethod
        var payMethod = getString(R.string.confirm_payment)
        var iconPayMethod = R.drawable.ic_confirm_payment


        // The sberbank_online method is rewritten to cash, both in preferences and for this
        // display.
        if (methodPayment == "sberbank_online") {
            PreferencesManager.getInstance().paymentMethod = "cash"
            methodPayment = "cash"
        }
        // Any value other than cash or bonus is taken as a saved card id and must parse as an
        // integer. The card's type picks the Visa or Mastercard icon, and its last four digits
        // form the label. An id with no stored card keeps the cash label and icon.
        when (methodPayment) {
            "cash" -> {
                iconPayMethod = R.drawable.ic_confirm_payment
                payMethod = getString(R.string.confirm_payment)
            }
            "bonus" -> {
                iconPayMethod = R.drawable.ic_bonus
                payMethod = getString(R.string.confirm_bonus)
            }

            else -> {
                // The Realm instance is closed once the card's fields are read, so the card object
                // is not used after that.
                val realm = Realm.getDefaultInstance()
                val card: UserCard? =
                    realm.where(UserCard::class.java).equalTo("id", methodPayment!!.toInt())
                        .findFirst()
                if (card != null) {
                    iconPayMethod =
                        if (card.cardType == getString(R.string.payment_visa_key)) R.drawable.ic_payment_visa else R.drawable.ic_payment_mastercard
                    payMethod =
                        getString(R.string.payment_card) + " *" + card.lastFourNumbers
                }
                realm.close()
            }
        }

        mBinding.orderBottomSheet.tabItemInOrder3.setModel(
            TabItemInOrderModel(
                iconPayMethod,
                payMethod,
                View.GONE
            )
        )

        mBinding.orderBottomSheet.paymentMethodIcon.setImageResource(iconPayMethod)
        mBinding.orderBottomSheet.paymentMethodTv.text = payMethod

        // The stored estimate is refreshed on every onStart from the current car type's breakdown
        // and the order's multiplier.
        val breakdown =
            fareEstimate.getBreakdownBasedOnCarType(orderEntity.carType)
        orderEntity.estimatedPrice = fareEstimate.getFareNumber(
            breakdown,
            orderEntity.priceMultiplier
        ).toDouble()
        orderEntity.saveSilently()

        mBinding.orderBottomSheet.checkPaymentContainer.setOnClickListener {
            val intent = Intent(activity, PaymentActivity::class.java)
            activity?.startActivity(intent)
        }
    }

    private fun configurePassengerTab() {
        // An order for someone else shows the customer's name, and its highlight colours are
        // applied 50 ms later. An order for the rider uses the "i" string and neutral colours at
        // once.
        if (orderEntity.isForSomeoneElse) {
            mBinding.orderBottomSheet.tabItemInOrder4.setModel(
                TabItemInOrderModel(
                    R.drawable.ic_person_add,
                    orderEntity.customerName,
                    View.GONE
                )
            )
            mBinding.orderBottomSheet.tabItemInOrder4.icon.postDelayed({
                mBinding.orderBottomSheet.tabItemInOrder4.icon.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.color_comment)
                )
                mBinding.orderBottomSheet.taxiForFriendTv.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_comment
                    )
                )
                mBinding.orderBottomSheet.icTaxiForFriend.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.color_comment
                    )
                )
            }, 50)
        } else {
            mBinding.orderBottomSheet.tabItemInOrder4.setModel(
                TabItemInOrderModel(
                    R.drawable.ic_person_add,
                    getString(R.string.i),
                    View.GONE
                )
            )
            mBinding.orderBottomSheet.tabItemInOrder4.icon.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.monsoon
                )
            )
            mBinding.orderBottomSheet.taxiForFriendTv.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.black
                )
            )
            mBinding.orderBottomSheet.icTaxiForFriend.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.aluminum
                )
            )
        }
    }

    /**
     * true starts the skeleton animation over skeletonView. false hides the skeleton, removes the
     * view from the layout and brings the tariff list to the front; calculatedFinished makes that
     * call.
     */
    private fun setTariffsLoading(isLoading: Boolean) {
        if (isLoading) {
            val loadingView = mBinding.orderBottomSheet.skeletonView
            val loader: SkeletonLoader = Koleton.skeletonLoader(loadingView.context)
            loader.load(ViewSkeleton.Builder(loadingView.context).target(loadingView).build())
        } else {
            val loadingView = mBinding.orderBottomSheet.skeletonView
            loadingView.hideSkeleton()
            mBinding.orderBottomSheet.skeletonView.visibility = View.GONE
            mBinding.orderBottomSheet.tariffs.bringToFront()
        }
    }

    private fun presentSearchFragment(
        isWaypointSearch: Boolean = false
    ) {

        // Nothing happens when there is no parent fragment. Custom animations apply only to
        // operations added after setCustomAnimations, so the remove runs without animation and the
        // replace uses them. The back stack entry lets back return to this screen.
        parentFragment?.childFragmentManager?.let {
            it.beginTransaction()
                .remove(this)
                .addToBackStack(SearchFragment::class.java.simpleName)
                .setCustomAnimations(
                    R.anim.enter_to_top,
                    R.anim.exit_to_bottom,
                    R.anim.slide_out_down,
                    R.anim.slide_up_out
                )
                .replace(
                    R.id.main_contener_order,
                    SearchFragment.newInstance(isWaypointSearch)
                )
                .commit()
        }
    }

    override fun onFareClicked() {
        showDialogFare()
    }

    /*
    * Saving order settings after user has pressed "Order request"
    * */
    private fun saveOrder() {
        // Does nothing until a tariff list exists. If reading the selected tariff throws, the
        // default car type is used.
        tariffsAdapter?.let {
            try {
                //Set chosen car type
                val currentTariff =
                    it.getSelectedTariff()
                if (orderEntity != null) orderEntity.carType = currentTariff.carType
            } catch (e: Exception) {
                if (orderEntity != null) orderEntity.carType = Constants.DEFAULT_CAR_TYPE
            }
            //Set comment to order
            if (orderEntity.commentOptions.additionalComment.length > 0 && orderEntity.comment?.contains(orderEntity.commentOptions.additionalComment) != true) {
                orderEntity.comment =
                    orderEntity.comment + orderEntity.commentOptions.additionalComment + "\n"
            }
            if (orderEntity.commentOptions.porchNum.length > 0 && orderEntity.comment?.contains(getString(R.string.porch_number) + ": " + orderEntity.commentOptions.porchNum + "\n") != true) {
                orderEntity.comment =
                    orderEntity.comment + getString(R.string.porch_number) + ": " + orderEntity.commentOptions.porchNum + "\n"
            }
            if (orderEntity.isShouldDriverCall && orderEntity.comment?.contains(getString(R.string.call_me_after_arrival)) != true) {

                orderEntity.comment =
                    orderEntity.comment + getString(R.string.call_me_after_arrival)
            }

            //Set multiplier
            orderEntity?.priceMultiplier = multiplier.multiplier
            // Saved here so that the later fine check and createOrderRequest read the chosen car
            // type, comment and multiplier.
            orderEntity?.save()
        }
    }

    /**
     * Runs on each tariff click. A tariff with its own finish address replaces the order's
     * destination and marks it predefined. Picking a tariff without one afterwards restores the
     * snapshot taken at construction, but only when the destination differs from it. Both cases
     * recalculate the fare to the new point; the order is then saved and the multiplier UI
     * refreshed.
     */
    private fun updateTariffData() {
        if (tariffsAdapter == null) return
        val tariffToUpdate: Tariff?
        tariffToUpdate =  tariffsAdapter!!.getSelectedTariff()
        orderEntity?.carType = tariffToUpdate?.carType
        //Set multiplier
        orderEntity?.priceMultiplier = multiplier.multiplier
        //Update data for current tariff
        if (tariffToUpdate != null && tariffToUpdate.hasFinishAddress()) {
            orderEntity.addressFinish = tariffToUpdate.addressFinish
            orderEntity.latitudeFinish = tariffToUpdate.latitudeFinish
            orderEntity.longitudeFinish = tariffToUpdate.longitudeFinish
            orderEntity.isPredefinedAddress = true
            if (!::mAddressFinish.isInitialized) {
                mAddressFinish = OrderAddressModel(
                    "",
                    "",
                    requireContext().getString(R.string.address_finish_hint),
                    R.drawable.ic_finish_point
                )
            }
            mAddressFinish.updateTitle(tariffToUpdate.addressFinish)
            calculateFareEstimation(orderEntity.latitudeFinish, orderEntity.longitudeFinish)
        } else if (orderEntity.addressFinish != oldAddressFinish ||
            orderEntity.latitudeFinish != oldLatitudeFinish || orderEntity.longitudeFinish != oldLongitudeFinish
        ) {
            orderEntity.addressFinish = oldAddressFinish
            orderEntity.latitudeFinish = oldLatitudeFinish
            orderEntity.longitudeFinish = oldLongitudeFinish
            orderEntity.isPredefinedAddress = false
            mAddressFinish.updateTitle(oldAddressFinish)
            calculateFareEstimation(orderEntity.latitudeFinish, orderEntity.longitudeFinish)
        }
        orderEntity.save()

        updateUiMultiplier(orderEntity.priceMultiplier)
    }

    /**
     * Pushes PaymentAndCommentFragment for the given order onto the back stack, tagged with its
     * class name.
     */
    private fun presentPaymentAndCommentFragment(orderEntity: OrderEntity) {
        parentFragment?.childFragmentManager
            ?.beginTransaction()
            ?.addToBackStack(PaymentAndCommentFragment::class.java.simpleName)
            ?.replace(
                R.id.main_contener_order, PaymentAndCommentFragment.newInstance(
                    orderEntity
                ), PaymentAndCommentFragment::class.java.simpleName
            )
            ?.commit()
    }

    private fun showDetailPriceDialog() {
        // A missing car type is taken from the selected tariff first. When there is no breakdown
        // for that type, a recalculation starts instead of a dialog, and comfortCargo uses the
        // courier layout.
        if (orderEntity.carType.isNullOrEmpty()) {
            val currentTariff =
                tariffsAdapter?.getSelectedTariff()
            orderEntity?.carType = currentTariff?.carType
        }
        val breakdown = fareEstimate.getBreakdownBasedOnCarType(orderEntity.carType)
        if (breakdown != null) {
            val alertDialog: Dialog =
                if (orderEntity.carType == "comfortCargo") {
                    AlertDialogFareCourier(
                        activity,
                        fareEstimate,
                        breakdown,
                        multiplier,
                        requireContext().getString(R.string.agree),
                        null
                    )
                } else {
                    AlertDialogFare(
                        activity,
                        fareEstimate,
                        breakdown,
                        multiplier,
                        requireContext().getString(R.string.agree),
                        null
                    )
                }
            alertDialog.show()
        } else {
            calculateFareEstimation()
        }
    }

    private fun checkFine() {
        ApiManager.getInstance().checkFine(CheckFineCallback(this))
    }

    private fun addVisitAddress() {
        // A latitude of exactly 0.0 counts as unset, so the reverse address lookup runs only when
        // both the start and the finish are set.
        if (orderEntity.latitudeFinish != 0.0 && orderEntity.latitudeStart != 0.0) Flavor.getInstance()
            .getAddressByLatLon(
                orderEntity.latitudeFinish,
                orderEntity.longitudeFinish,
                AddVisitAddressCallback(this)
            )
    }

    fun createOrderRequest() {
        // Without a context, the confirm button is enabled again and nothing is sent.
        if (context == null) {
            mBinding.next.setOnClickListener(onNextClickListener)
            return
        }
        val instance = Realm.getDefaultInstance()
        val tariff = instance.where(
            Tariff::class.java
        ).equalTo("carType", orderEntity.carType)
            .equalTo("cityId", GeoCityPathManager.cityId).findFirst()
        try {
            // The elvis operator binds tighter than the comparison, so this reads (length ?: 0) <
            // 4 and (isCommentRequired ?: 0) == 1. A tariff that requires a comment, with fewer
            // than four characters written, opens CommentActivity and stops here. The finally
            // block closes Realm on every path, this return included.
            if (orderEntity?.comment?.length?:0 < 4
                && tariff?.isCommentRequired?:0 == 1) {
                commentDialog()
                mBinding.next.setOnClickListener(onNextClickListener)
                return
            }
        } catch (e: java.lang.Exception) {
        } finally {
            instance.close()
        }

        // The timestamp is in whole seconds, so 12345678 ms becomes 12345.
        orderEntity?.timestamp = System.currentTimeMillis() / 1000

        var paymentMethod = PreferencesManager.getInstance().paymentMethod

        var creditCardId = ""
        // Any method other than cash, bonus or sberbank_online is a card id. The id moves to
        // creditCardId and paymentMethod becomes the card key string.
        if (paymentMethod != "cash" && paymentMethod != "bonus" && paymentMethod != "sberbank_online") {
            creditCardId = paymentMethod
            paymentMethod = getString(R.string.payment_card_key)
        }

        orderEntity?.paymentMethod = paymentMethod
        orderEntity?.creditCardId = creditCardId

        // createOrder later overwrites this estimate with getFareNumber at the current multiplier.
        orderEntity?.estimatedPrice = fareEstimate.getEstimatedPrice(orderEntity.carType)

        // Card payments first check the card's last charge behind a spinner. The callback gets the
        // dialog so it can dismiss it, and this fragment so it can continue.
        if (creditCardId.isEmpty()) {
            createOrder()
        } else {
            val dialog = SpotsDialog(context, " ")
            dialog.show()
            ApiManager.getInstance().checkLastCharge(creditCardId.toInt(), CreateOrderRequestCallback(this, dialog))
        }
    }

    /**
     * Applies the same comment rule as createOrderRequest, but the payment method and card id are
     * left as they are and no card charge check is made.
     */
    fun createOrderForSomeoneElseRequest() {
        if (context == null) {
            mBinding.next.setOnClickListener(onNextClickListener)
            return
        }
        val instance = Realm.getDefaultInstance()
        val tariff = instance.where(
            Tariff::class.java
        ).equalTo("carType", orderEntity.carType)
            .equalTo("cityId", GeoCityPathManager.cityId).findFirst()
        try {
            if (orderEntity?.comment?.length?:0 < 4 && tariff?.isCommentRequired?:0 == 1) {
                commentDialog()
                mBinding.next.setOnClickListener(onNextClickListener)
                return
            }
        } catch (e: java.lang.Exception) {
        } finally {
            instance.close()
        }
        orderEntity?.timestamp = (System.currentTimeMillis() / 1000)
        orderEntity?.estimatedPrice = fareEstimate.getEstimatedPrice(orderEntity!!.carType)
        createOrderForSomeoneElse()
    }

    fun createOrder() {
        // estimatedPrice is the breakdown's fare at the current multiplier. For bonus payments the
        // server must allow bonus in this city and report a balance of at least that price;
        // otherwise the payment screen opens for a result and the order is not created now.
        val breakdown = fareEstimate.getBreakdownBasedOnCarType(orderEntity!!.carType)
        orderEntity?.estimatedPrice = fareEstimate.getFareNumber(breakdown, orderEntity!!.priceMultiplier).toDouble()
        if (PreferencesManager.getInstance().paymentMethod == "bonus") {
            ApiManager.getInstance()
                .canPayByBonusInCity(object : ApiManager.CallbackGeneric<CanPayByBonusInCityResponse?> {
                    override fun onSuccess(result: CanPayByBonusInCityResponse?) {
                        if (result!!.data!!.canPayByBonus!! && result.data!!.balance!! >= orderEntity.estimatedPrice) {
                            createOrderResp()
                        } else {
                            val i = Intent(activity, PaymentActivity::class.java)
                            activity?.startActivityForResult(i, 1, null)
                            orderEntity?.paymentMethod = PreferencesManager.getInstance().paymentMethod
                        }
                    }

                    // A failed bonus check switches the saved method to cash without creating the
                    // order.
                    override fun onError(message: String) {
                        PreferencesManager.getInstance().setPaymentMethod("cash")
                    }
                })
        } else {
            createOrderResp()
        }
        // Saved straight away, before the bonus check, which runs in the background, returns.
        orderEntity.saveSilently()
    }

    private fun createOrderResp() {
        val dialog = SpotsDialog(context, " ")
        dialog.show()
        // On success the order id, the WAITING_DRIVER status and the fixed-price flag are saved
        // before the switch to FragmentOrderSearchingDriver. commitAllowingStateLoss lets the
        // switch go ahead even when the response arrives after the fragment state was saved.
        ApiManager.getInstance().createOrder(
            orderEntity,
            object : ApiCallbacks() {
                override fun orderCreated(createOrderResponse: OrderResponse) {
                    dialog.dismiss()
                    Log.wtf("responce", createOrderResponse.toString())
                    if (!createOrderResponse.isError) {
                        if (orderEntity != null) {
                            orderEntity!!.id = createOrderResponse.data.id
                        }
                        if (orderEntity != null) {
                            orderEntity!!.status = FragmentMain.OrderState.WAITING_DRIVER.ordinal
                        }
                        orderEntity!!.isFixedPrice = createOrderResponse.data.isFixedPrice
                        orderEntity?.save()
                        parentFragment?.childFragmentManager?.beginTransaction()
                            ?.remove(this@FragmentOrderConfirmation)
                            ?.replace(
                                R.id.main_contener_order,
                                FragmentOrderSearchingDriver.newInstance()
                            )
                            ?.commitAllowingStateLoss()
                    } else {
                        // An error response enables the confirm button again and, while a context
                        // exists, shows the driver-not-found dialog naming the selected tariff, or
                        // an empty name when none is selected.
                        mBinding.next.setOnClickListener(onNextClickListener)
                        if (context != null) {
                            val selectedTariff = tariffsAdapter?.getSelectedTariff()
                            AlertDialog(context as Activity,
                                resources.getString(R.string.driver_not_found_title),
                                resources.getString(R.string.driver_not_found, selectedTariff?.name ?: ""),
                                resources.getString(R.string.driver_not_found_button)
                                ).apply {
                                setAlertDialogOnClickListener(object : AlertDialog.AlertDialogOnClickListener {
                                    override fun onTapOk() {
                                        dismiss()
                                    }

                                    override fun onTapCancel() {}

                                    override fun onTapAddComment(commentText: String, shouldDriverCall: Boolean) {}
                                })
                                show()
                            }
                        }
                    }
                    // Reset after either outcome.
                    SystemUtils.setPaymentMethodAsked(false)
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any returning result, whatever its code, sends the order, with the payment method chosen
        // meanwhile. This covers the payment screen opened from createOrder.
        createOrderRequest(); super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * On success this only shows a confirmation dialog. Unlike createOrderResp, it neither stores
     * the response nor leaves this screen. After the spinner is dismissed, the callback returns
     * early when no context is left.
     */
    private fun createOrderForSomeoneElse() {
        val dialog = SpotsDialog(context, " ")
        dialog.show()
        ApiManager.getInstance().createOrderForSomeoneElse(
            orderEntity,
            object : ApiCallbacks() {
                override fun orderCreated(createOrderResponse: OrderResponse) {
                    dialog.dismiss()
                    if (context == null) return
                    if (!createOrderResponse.isError) {
                        // This local dialog shadows the spinner, so dismiss in onTapOk closes the
                        // alert.
                        val dialog = AlertDialog(
                            context as Activity, getString(R.string.driver_not_found_title),
                            getString(R.string.alert_order_created),
                            getString(R.string.alert_ok)
                        )
                        dialog.setAlertDialogOnClickListener(object :
                            AlertDialog.AlertDialogOnClickListener {
                            override fun onTapOk() {
                                dialog.dismiss()
                            }

                            override fun onTapCancel() {}

                            override fun onTapAddComment(commentText: String, shouldDriverCall: Boolean) {}
                        })
                        dialog.show()
                    } else {
                        mBinding.next.setOnClickListener(onNextClickListener)
                        val selectedTariff = tariffsAdapter?.getSelectedTariff()
                        AlertDialog(context as Activity,
                            resources.getString(R.string.driver_not_found_title),
                            resources.getString(R.string.driver_not_found, selectedTariff?.name ?: ""),
                            resources.getString(R.string.driver_not_found_button)
                        ).show()
                    }
                }
            }
        )
    }

    /**
     * Installs the listener and then calculates to the order's own finish point. onCalculated
     * stores the estimator's multiplier through updateFareElements, onRouteLoaded draws the route
     * on FragmentMain when the activity is a MainActivity, and errors are ignored.
     */
    private fun calculateFareEstimation() {
        fareEstimate.setFareEstimateListener(object : FareEstimateListener {
            override fun onCalculated(fare: SpannableString, multiplier: Double) {
                updateFareElements(multiplier, false)
            }

            override fun onError() {

            }

            override fun onRouteLoaded(route: MutableList<String>?) {
                val mainActivity = activity as? MainActivity
                if (mainActivity?.fragmentMain != null) {
                    mainActivity.fragmentMain.drawRoute(
                        orderEntity.addressStartCoordinates,
                        route
                    )
                }
            }
        })
        calculateFareEstimation(orderEntity.latitudeFinish, orderEntity.longitudeFinish)
    }

    /**
     * Reuses the listener already set on fareEstimate. The multiplier is passed only after the
     * rider released the slider, otherwise null is sent. Tariffs come back to calculatedFinished
     * through this.
     */
    private fun calculateFareEstimation(
        latitudeFinish: Double,
        longitudeFinish: Double
    ) {
        fareEstimate.calculateWithCallback(
            orderEntity.carType,
            orderEntity.addressStartCoordinates,
            LatLng(latitudeFinish, longitudeFinish),
            orderEntity.waypointsLatLng,
            orderEntity.lowPriceMarkerId,
            if (multiplier.isWasChangedByUser) multiplier.multiplier else null,
            this
        )
    }

    /*
    Update all elements that used multiplier info.
     */
    private fun updateFareElements(multiplier: Double, multiplierIsChanging: Boolean) {
        // With multiplierIsChanging false the value is committed: it is saved to the order, the
        // slider moves to the rounded (value - min) * 100, so 1.347 with a minimum of 1.0 gives
        // 35, and the shared multiplier is updated. A value above the minimum that the rider did
        // not set marks isIncreasedCoeff.
        if (!multiplierIsChanging) {
            orderEntity.priceMultiplier = multiplier
            orderEntity.save()
            mBinding.orderBottomSheet.orderMultiplier.multiplierSeekBar.setProgress(((multiplier - minProgressValue) * 100).roundToInt())
            this.multiplier.multiplier = multiplier
            if (!this.multiplier.isWasChangedByUser && multiplier > minProgressValue) this.multiplier.isIncreasedCoeff = true
        }

        updateUiMultiplier(multiplier)
        updateFareText()
    }

    /*
    Update selected fare textfield to use selected multiplier.
     */
    private fun updateFareText() {
        // Set again because configureSeekbarFromApi may have replaced the PriceMultiplier object
        // that the adapter was built with. The non-null payload asks each item for a partial
        // rebind instead of a full one.
        tariffsAdapter?.multiplier = multiplier
        // needed to update prices in cars
        tariffsAdapter?.let {
            val itemCount: Int = it.itemList.size
            for (i in 0 until itemCount) {
                it.notifyItemChanged(i, Any())
            }
        }

        // The estimate is updated in memory only; this method does not save the order.
        val breakdown = fareEstimate.getBreakdownBasedOnCarType(orderEntity.carType)
        orderEntity.estimatedPrice = fareEstimate.getFareNumber(breakdown, orderEntity.priceMultiplier).toDouble()
    }

    private fun showDialogFare() {
        // Makes the same dialog choice as showDetailPriceDialog with an OK label, but it does not
        // fill in a missing car type first.
        val breakdown = fareEstimate.getBreakdownBasedOnCarType(orderEntity.carType)
        if (breakdown != null) {
            val alertDialog = if (orderEntity.carType.equals("comfortCargo")) {
                AlertDialogFareCourier(
                    activity, fareEstimate, breakdown, multiplier,
                    getString(R.string.alert_ok), null
                )
            } else {
                AlertDialogFare(
                    activity, fareEstimate, breakdown, multiplier,
                    getString(R.string.alert_ok), null
                )
            }
            alertDialog.show()
        } else {
            calculateFareEstimation()
        }
    }


    private fun choosePassenger() {
        // Opened as a separate activity; configurePassengerTab in onStart shows the result when
        // the rider returns.
        val intent = Intent(activity, ChoosePassengerActivity::class.java)
        activity?.startActivity(intent)
    }

    override fun onPriceInfoClicked() {
        showDetailPriceDialog()
    }

    private fun deleteComment() {
        // Clears every comment option and the driver-call flag and saves, so each new view starts
        // without a comment.
        orderEntity.commentOptions.porchNum = ""
        orderEntity.commentOptions.isAirConditioner = false
        orderEntity.isShouldDriverCall = false
        orderEntity.commentOptions.isWithPet = false
        orderEntity.commentOptions.isEnglishDriver = false
        orderEntity.commentOptions.additionalComment = ""
        orderEntity.comment = ""
        orderEntity.save()
    }

    /**
     * Configures the toolbar for the confirmation screen
     */
    private fun configureToolbar() {
        val activity = activity as? MainActivity
        // The toolbar's navigation button is set up only when the activity is a MainActivity, and
        // it then acts like the hardware back key.
        activity?.orderActiveConfirmation()

        if (activity != null) {
            val toolbar = activity.toolbar
            toolbar?.setNavigationOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    back()
                }
            })
        }
    }

    private fun commentDialog() {
        // The comment screen is given the order itself. Its changes show after return, through
        // bindViews.
        startActivity(CommentActivity.getIntent(requireActivity(), orderEntity))
    }

    override fun calculatedFinished(tariffList: List<Tariff>) {
        // The adapter is built only while tariffsAdapter is null. A later calculation with an
        // adapter in place only hides the skeleton, and prices are refreshed through
        // updateFareText.
        if (tariffsAdapter == null) {
            tariffsAdapter = TariffsAdapter(
                tariffList as MutableList<Tariff>,
                fareEstimate,
                multiplier,
                object : OnTariffClickCallback() {
                    override fun onTariffClicked(
                        xPositionForActiveView: Float,
                        xPositionForScrollView: Float,
                        focusedItem: Int,
                        clickedItem: Int,
                        widthOfClickedItem: Int,
                        heightOfClickedItem: Int
                    ) {
                        // Order matters here: updateTariffData stores the new car type before the
                        // highlight moves and before the car markers read the selection.
                        updateTariffData()

                        val focusedLayout =
                            mBinding.orderBottomSheet.activeTariffParent.findViewWithTag<FrameLayout>(
                                ACTIVE_TARIFF_TAG
                            )

                        Log.d(TAG, "widthOfClickedItem: $widthOfClickedItem")
                        // The highlight frame is created on the first click and reused afterwards,
                        // found by ACTIVE_TARIFF_TAG. It is moved so that its center sits on the
                        // item: a center at 300 px and a width of 120 give translationX 240.
                        if (focusedLayout == null) {
                            createFrameLayout(
                                widthOfClickedItem,
                                tariffList.size,
                                heightOfClickedItem
                            ).let {
                                it.animate()
                                    .translationX(xPositionForActiveView - (widthOfClickedItem / 2))
                            }
                        } else {
                            focusedLayout.layoutParams = RelativeLayout.LayoutParams(
                                widthOfClickedItem,
                                heightOfClickedItem
                            )
                            focusedLayout.animate()
                                .translationX(xPositionForActiveView - (widthOfClickedItem / 2))
                        }
                        // Scrolls the clicked item into view with the same center-minus-half-width
                        // offset.
                        mBinding.orderBottomSheet.tariffsScrollView.smoothScrollTo(
                            (xPositionForScrollView - (widthOfClickedItem / 2)).toInt(),
                            0
                        )

                        // A second tap on the tariff that already has focus opens its price
                        // breakdown.
                        if (clickedItem == focusedItem) {
                            showDetailPriceDialog()
                        }

                        // Map car markers switch to the selected car type only while a context
                        // exists.
                        if (context != null) {
                            CarMarkerManager.getInstance()
                                .setSelectedType(
                                    tariffsAdapter!!.getSelectedTariff().carType
                                )
                            CarMarkerManager.getInstance().updateCarIcons()
                        }
                    }
                })
            mBinding.orderBottomSheet.tariffs.isNestedScrollingEnabled = false
            val spanCount = tariffList.size
            // Fewer than four tariffs use a grid with one column per tariff, sized to the width of
            // the address row, so three tariffs give three equal columns. Four or more tariffs
            // scroll horizontally.
            if (spanCount < 4) {
                mBinding.orderBottomSheet.tariffs.layoutManager =
                    GridLayoutManager(mBinding.orderBottomSheet.tariffs.context, spanCount)
                val width: Int = mBinding.orderBottomSheet.itemAddressFrom.root.getWidth()
                mBinding.orderBottomSheet.tariffsScrollView.layoutParams.width = width
                mBinding.orderBottomSheet.tariffs.layoutParams.width = width
            } else {
                mBinding.orderBottomSheet.tariffs.layoutManager =
                    LinearLayoutManager(mBinding.orderBottomSheet.tariffs.context, RecyclerView.HORIZONTAL, false)
            }
            mBinding.orderBottomSheet.tariffs.invalidateItemDecorations()
            mBinding.orderBottomSheet.tariffs.addItemDecoration(
                ItemOffsetDecoration(
                    mBinding.orderBottomSheet.tariffs.context,
                    R.dimen.dp_5
                )
            )
            mBinding.orderBottomSheet.tariffs.adapter = tariffsAdapter
            // Keeps up to 30 off-screen item views ready for reuse.
            mBinding.orderBottomSheet.tariffs.setItemViewCacheSize(30)
        }
        setTariffsLoading(false)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        var animation = super.onCreateAnimation(transit, enter, nextAnim)
        // Loads nextAnim when the superclass provides no animation. While it runs, the view draws
        // on a hardware layer, which is switched off when the animation ends.
        if (animation == null && nextAnim != 0) {
            animation = AnimationUtils.loadAnimation(activity, nextAnim)
        }
        if (animation != null) {
            view!!.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view!!.setLayerType(View.LAYER_TYPE_NONE, null)
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
        }
        return animation
    }

    private fun createFrameLayout(
        someWidth: Int,
        itemCount: Int, height:
        Int = SystemUtils.dpToPx(80).toInt()
    ): FrameLayout {
        // Height defaults to 80 dp. The frame is added to activeTariffParent, and the tariff list
        // is then brought to the front so the highlight draws underneath the items.
        val someLayout = FrameLayout(mBinding.orderBottomSheet.tariffsScrollView.context)
        someLayout.layoutParams = FrameLayout.LayoutParams(someWidth, height)
        someLayout.tag = ACTIVE_TARIFF_TAG
        someLayout.background = ContextCompat.getDrawable(
            mBinding.orderBottomSheet.tariffsScrollView.context,
            R.drawable.active_tariff_rounded
        )

        mBinding.orderBottomSheet.activeTariffParent.addView(someLayout)
        mBinding.orderBottomSheet.tariffs.bringToFront()
        return someLayout;
    }

    /**
     * Tag used to find the single highlight frame inside activeTariffParent.
     */
    private val ACTIVE_TARIFF_TAG: String = "active_tariff"

    /**
     * Tells IFragmentOrder callers that car markers should not be loaded while this screen is
     * shown.
     */
    override fun shouldLoadCarMarkers(): Boolean {
        return false
    }

}
