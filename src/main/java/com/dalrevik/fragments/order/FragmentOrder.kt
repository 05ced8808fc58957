/*
 * Runs the screen where a ride order starts: it shows the pickup address, enables or greys out the
 * address controls depending on whether a city is known, and moves on to search or confirmation
 * fragments inside the parent's child fragment manager. Map movement arrives as an "onMapMoved"
 * broadcast, which refreshes tariffs, toggles the phone button and fetches low-price markers; that
 * receiver is registered in onStart and removed in onStop. City state is shared through the static
 * GeoCityPathManager.cityId, where 0 means no city, and order data goes into the OrderEntity
 * singleton, with tariffs, stickers and address history cached in Realm. bindViews must run before
 * setupListeners, because the listeners read mAddressStart and mFragmentOrderModel.
 */
package com.dalrevik.fragments.order

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.fenchtose.tooltip.Tooltip
import com.dalrevik.App
import com.dalrevik.R
import com.dalrevik.activities.MainActivity
import com.dalrevik.activities.SupportServiceActivity
import com.dalrevik.activities.sticker.StickersActivity
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.LowPriceMarkers
import com.dalrevik.databinding.OrderFragmentBinding
import com.dalrevik.flavor.Flavor
import com.dalrevik.flavor.FlavorConfiguration
import com.dalrevik.fragments.order.model.OrderAddressModel
import com.dalrevik.fragments.order.utils.FragmentOrderModel
import com.dalrevik.fragments.order.utils.FragmentOrderModelListener
import com.dalrevik.fragments.search.SearchFragment
import com.dalrevik.managers.CarMarkerManager
import com.dalrevik.managers.GeoCityPathManager
import com.dalrevik.managers.LowPriceMarkerManager
import com.dalrevik.managers.OrderManager
import com.dalrevik.models.OrderEntity
import com.dalrevik.models.PlaceEntity
import com.dalrevik.models.PlaceEntityHistory
import com.dalrevik.models.StickerItem
import com.dalrevik.models.StickerModel
import com.dalrevik.models.Support
import com.dalrevik.models.SupportEntity
import com.dalrevik.models.Tariff
import com.dalrevik.models.Tariffs
import com.dalrevik.utils.Constants
import com.dalrevik.utils.PreferencesManager
import com.dalrevik.utils.SystemUtils
import com.dalrevik.utils.TooltipUtil
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import io.realm.Realm
import io.realm.RealmList
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Implements GeoCityPathManager.Listener only to copy the geocoded city id into the shared static
 * field in foundedGeocode.
 */
class FragmentOrder: Fragment(), IFragmentOrder, GeoCityPathManager.Listener {

    // ===========================================================
    // FIELDS
    // ===========================================================

    lateinit var mBinding: OrderFragmentBinding
    /**
     * Keeps at most one getTariffs request in flight: refreshTariffs sets it before the request,
     * and the callback clears it first thing.
     */
    internal var mRefreshingTariffs = false
    /**
     * Pickup address model, built in bindViews from OrderEntity. An empty title means no pickup is
     * chosen yet, which blocks both the next step and the sticker drag.
     */
    internal lateinit var mAddressStart: OrderAddressModel
    /**
     * Receives the drag-drop address broadcasts registered in bindViews and gets non-null activity
     * results forwarded to it.
     */
    internal lateinit var mFragmentOrderModel: FragmentOrderModel
    private var geocodeManager: GeoCityPathManager? = null
    private lateinit var appUpdateManager: AppUpdateManager
    private val TAG = "FragmentOrder"

    /**
     * Holds the singleton taken at construction; the methods below call OrderEntity.getInstance()
     * again rather than reading this field.
     */
    var orderEntity = OrderEntity.getInstance()

    var mTooltip: Tooltip? = null

    private var onMapMoved = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            val isAvailable = intent.getBooleanExtra("isAvailable", false)
            val shouldRefresh = intent.getBooleanExtra("shouldRefresh", false)
            // The "location" extra must be present, since the non-null assertion throws for a
            // broadcast without it.
            val latlng = intent.getParcelableExtra<LatLng>("location")!!
            val cityId = intent.getIntExtra("city_id", 0)

            // refreshTariffs already greys out the places when the city is 0. The check below
            // repeats that on the static cityId, while the broadcast's own city_id (default 0)
            // feeds only the marker request.
            refreshTariffs()

            // check available city for checkable current item
            if (GeoCityPathManager.cityId == 0) {
                setCheckedPlaces(false)
            } else {
                setCheckedPlaces(true)
            }
            if (isAvailable) {
                mBinding.phoneButton.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the button's space, so the layout does not
                // shift as availability changes.
                mBinding.phoneButton.visibility = View.INVISIBLE
            }
            // Sends no request when the broadcast's city_id is 0.
            getLowPriceMarkers(latlng, cityId)
        }
    }



    // for checking current item by availability city
    private fun setCheckedPlaces(checkable: Boolean) {
        // With no city, clicks on both address items are disabled and their title and icons are
        // tinted aluminum; otherwise the black title, green start icon and red destination icon
        // come back.
        if (!checkable) {
            mBinding.itemAddressTo.isClickable = false
            mBinding.itemAddressFrom.getRoot().setClickable(false)
            mBinding.itemAddressFrom.placeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.aluminum))
            mBinding.addressFromIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.aluminum))
            mBinding.addressToIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.aluminum))

        } else {
            mBinding.itemAddressTo.isClickable = true
            mBinding.itemAddressFrom.getRoot().setClickable(true)
            mBinding.itemAddressFrom.placeTitle.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            mBinding.addressFromIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.greenColor))
            mBinding.addressToIcon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.red))
        }
    }
    // ===========================================================
    // CONSTRUCTORS
    // ===========================================================

    companion object {

        const val INDEX_BUTTON_INNITIAL = 0
        const val INDEX_BUTTON_PHONE = 1
        const val INDEX_BUTTON_WHATSAPP = 2
        const val INDEX_BUTTON_VIBER = 3
        const val INDEX_BUTTON_TELEGRAM = 4

        fun newInstance(): FragmentOrder {
            return FragmentOrder()
        }
    }
    /**
     * Passed to startUpdateFlowForResult; the result comes back through onActivityResult, where
     * only non-null data is forwarded to the model.
     */
    private val UPDATE_REQUEST_CODE = 1900

    // ===========================================================
    // LIFECYCLE
    // ===========================================================

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Announces that FragmentOrder is now shown. The casts below are unchecked, so the host
        // must be MainActivity or a ClassCastException follows.
        var intent = Intent(TagsOrder.TAG_ORDER_FRAGMENT_CHANGED)
        intent.putExtra(TagsOrder.TAG_ORDER_FRAGMENT_CHANGED_EXTRA, "FragmentOrder")
        context?.sendBroadcast(intent)
        (activity as MainActivity).fragmentMain?.setShowFindMeBtn(false)
        (activity as MainActivity).fragmentMain?.enableMapGestures()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // inflate layout
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.order_fragment, container, false)
        // The order_fragment layout must generate OrderFragmentBinding for this cast to succeed.
        mBinding = binding as OrderFragmentBinding

        configureToolbar()
        configureToolbarView()

        // Needs mBinding to be assigned first, and must finish before setupListeners runs in
        // onStart.
        bindViews()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Resets the payment-method-asked flag each time the view is created.
        SystemUtils.setPaymentMethodAsked(false)
    }

    /**
     * Makes updateTv start an immediate update and then reveals the banner. Any exception leaves
     * the banner as it was.
     */
    private fun showUpdateApp(appUpdateInfo: AppUpdateInfo) {
        try {
            if (mBinding != null) {
                mBinding.updateTv.setOnClickListener {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.IMMEDIATE,
                        requireActivity(),
                        UPDATE_REQUEST_CODE
                    )
                }
                mBinding.updateApp.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
    }

    override fun onStart() {
        super.onStart()
        // Hidden first; it reappears only if the async check below reports an update that allows
        // the immediate flow.
        mBinding.updateApp.visibility = View.GONE

        // Registered on every start and paired with the unregister in onStop.
        context?.registerReceiver(onMapMoved, IntentFilter().apply { addAction("onMapMoved") })

        // Every start clears the destination and waypoints while keeping the pickup, so coming
        // back to this screen drops the earlier destination.
        clearOrder()
        // Runs on every start and replaces the click listeners; the sticker layout listener is
        // added again each time and removes itself after one layout pass.
        setupListeners()

        // Created again on each start; the success listener acts only when an update is available
        // and the IMMEDIATE type is allowed.
        appUpdateManager = AppUpdateManagerFactory.create(requireContext())
        appUpdateManager.appUpdateInfo.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                if (it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    showUpdateApp(it)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Stickers are fetched again on every resume, not only once.
        loadStickers()
    }

    override fun onStop() {
        super.onStop()
        requireContext().unregisterReceiver(onMapMoved)
    }

    private fun bindViews() {

        // Passes this fragment as listener, so geocoding results land in foundedGeocode.
        geocodeManager = GeoCityPathManager(this)
        // bind model views
        var title = ""
        var subtitle = getString(R.string.address_from_subtitle)
        var hint = getString(R.string.address_from_hint)
        mAddressStart = OrderAddressModel(title, subtitle, hint, R.drawable.ic_start_point)

        // change model addresses
        var orderEntity = OrderEntity.getInstance()

        // Uses an empty title when the stored pickup is null, which keeps the user from
        // continuing. The model built above is replaced at the next assignment by one that carries
        // coordinates.
        title = if (orderEntity.addressStart != null) orderEntity.addressStart else ""
        subtitle = getString(R.string.address_from_subtitle)
        val description = getString(R.string.address_from_hint)
        val longitude = orderEntity.longitudeStart
        val latitude = orderEntity.latitudeStart
        mAddressStart = OrderAddressModel(title, subtitle, description, R.drawable.ic_start_point, longitude, latitude)
        mBinding.itemAddressFrom.model = mAddressStart

        // bind addresses to controller
        mFragmentOrderModel = FragmentOrderModel(this, mAddressStart)

        mBinding.itemAddressFrom.root.setOnClickListener {
            presentSearchFragment()
        }
        mBinding.phoneButton.setOnClickListener(phoneButtonClickListener)

        val intentFilter = IntentFilter(TagsOrder.UPDATE_DRAG_DROP_ADDRESS)
        intentFilter.addAction(TagsOrder.START_DRAG_DROP_ADDRESS)
        // Registers the model for both drag-drop actions; onDestroyView unregisters it, so this
        // follows the view lifecycle rather than start and stop.
        context?.registerReceiver(mFragmentOrderModel, intentFilter)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A taximeter flag in the result goes straight to confirmation; in either case non-null
        // data still reaches the model.
        if (data != null && data.getBooleanExtra(SearchFragment.IS_TAXIMETER, false)) {
            presentConfirmationFragment()
        }
        if (data != null) mFragmentOrderModel.onActivityResult(requestCode, resultCode, data) // delegate to model
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.unregisterReceiver(mFragmentOrderModel)
    }

    // ===========================================================
    // TOOLBAR
    // ===========================================================

    private fun configureToolbar() {
        (activity as? MainActivity)?.setCustomToolBarConfigs()
    }

    private fun configureToolbarView() {
        // Needs an attached activity whose appBarMain view contains appbar; the app bar then wraps
        // its content height.
        val appBarLayout = activity!!.findViewById<View>(R.id.appBarMain).findViewById<AppBarLayout>(R.id.appbar)
        val params = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        appBarLayout.layoutParams = params
    }

    /**
     * Looks first for a cached SupportEntity for the current city and falls back to the API. The
     * completion therefore runs either synchronously or later from the callback.
     */
    private fun getSupportPhone(completion: (String) -> Unit) {

        val localSupport = Realm.getDefaultInstance().where(SupportEntity::class.java)
                .equalTo("cityId", GeoCityPathManager.cityId)
                .findFirst()

        if (localSupport != null) {
            completion(localSupport.phoneNumber)
        } else {
            ApiManager.getInstance().getSupport(GeoCityPathManager.cityId, object : ApiCallbacks() {
                override fun support(support: Support) {
                    super.support(support)
                    completion(support.data.phoneNumber)
                }
            })
        }
    }

    // ===========================================================
    // LISTENERS
    // ===========================================================

    private val phoneButtonClickListener = View.OnClickListener {
        // Opens the support screen; it does not use getSupportPhone.
        val supportIntent = Intent(requireContext(), SupportServiceActivity::class.java)
        requireContext().startActivity(supportIntent)
    }

    private fun showUnavailableSnackBar() {
        Handler(Looper.getMainLooper()).postDelayed({
            GeoCityPathManager.cityId?.toInt()
        }, 250)
    }

    private val fragmentOrderModelListener = object : FragmentOrderModelListener {
        // Moves the map to the selected pickup coordinates.
        override fun onAddressSelected() {
            (activity as? MainActivity)?.fragmentMain?.setMapLocationFromAddress(mAddressStart.latitude, mAddressStart.longitude)
        }

        override fun onChooseOnMapClicked() {
        }

    }

    private fun setupListeners() {

        // setup click listener for the address item
        mBinding.itemAddressTo.setOnClickListener {

            // Logs the button event, then a source event for OrderManager.StateAdress values 1 to
            // 4; any other value logs nothing further.
            App.instance.analytics.logEvent("button_Im_here")

            when(OrderManager.StateAdress){
                1 -> App.instance.analytics.logEvent("address_from_map")
                2 -> App.instance.analytics.logEvent("address_from_google")
                3 -> App.instance.analytics.logEvent("address_from_recent")
                4 -> App.instance.analytics.logEvent("address_from_autocomplete")
            }

            // With no city the tap only greys things out. Otherwise a non-empty pickup title is
            // required. checkLocation runs before saveOrder, which reads getAppliedMarker, and the
            // markers are removed only after the order is saved.
            if (GeoCityPathManager.cityId == 0) {
                setCheckedPlaces(false)
            } else {
                if (mFragmentOrderModel.mAddressStart.title != "") {
                    (activity as? MainActivity)?.fragmentMain?.hideMarkerTooltip()
                    LowPriceMarkerManager.getInstance().checkLocation(LatLng(mAddressStart.latitude, mAddressStart.longitude))
                    addVisitAddress()
                    saveOrder()
                    LowPriceMarkerManager.getInstance().removeAllMarkers()
                    presentSearchFragment()
                }
            }
        }

        mBinding.findMe.setOnClickListener {
            (activity as? MainActivity)?.fragmentMain?.setShowFindMeBtn(false)
            (activity as? MainActivity)?.fragmentMain?.findMe(true, object : GoogleMap.CancelableCallback {
                override fun onFinish() {
                    // Hides the button once the camera move finishes; a cancelled move leaves it
                    // as it is.
                    mBinding.findMe.visibility = View.INVISIBLE
                }

                override fun onCancel() {

                }
            })

        }

        // setup controller listener
        mFragmentOrderModel.listener = fragmentOrderModelListener

        mBinding.sticker.root.setOnClickListener {
            (activity as? MainActivity)?.let {
                val intent = Intent(it, StickersActivity::class.java)
                val options = ActivityOptionsCompat.makeSceneTransitionAnimation(it)
                startActivity(intent, options.toBundle())
            }
        }

        // Waits for the first layout so the sticker's y is final before it is captured as the drag
        // origin, then removes itself so this runs once.
        mBinding.sticker.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                mBinding.sticker.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                mBinding.sticker.root.setOnTouchListener(object : View.OnTouchListener {
                    private var startY = mBinding.sticker.root.y
                    private var dy = 0f
                    private var disabled = false
                    // Eight dp in pixels, for example 22 px at density 2.75. It is null without an
                    // activity, and the assertion below then throws.
                    private val thresholdY = activity?.resources?.displayMetrics?.density?.times(8)

                    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                        // Ignores touches, and lets them pass, while no pickup is set.
                        if (mFragmentOrderModel.mAddressStart.title == "") return false
                        when (event?.action) {
                            MotionEvent.ACTION_DOWN -> {
                                startY = mBinding.sticker.root.y
                                // Offset between the view's top and the finger, so the view
                                // follows the finger without jumping.
                                dy = v!!.y - event.rawY
                                disabled = false
                            }
                            MotionEvent.ACTION_MOVE -> {
                                if (disabled) return false
                                val y = event.rawY + dy
                                // Only upward movement (y at or above startY) and positions below
                                // the parent's top are tracked.
                                if (y <= startY && y > 0) {
                                    // Example with startY 500 and threshold 22: y 490 moves the
                                    // view to 490. Then y 470 is 30 past startY, so the view is
                                    // clamped to 478. On the next move dragDistance is 22, which
                                    // is no longer below 22, so a click fires.
                                    val dragDistance = startY - v!!.y
                                    if (dragDistance < thresholdY!!) {
                                        v.animate()?.y(if (startY - y > thresholdY) startY - thresholdY else y)
                                                ?.setDuration(0L)?.setStartDelay(0L)?.start()
                                    } else {
                                        disabled = true
                                        v.performClick()
                                        // After the click the view returns to startY over 1 s,
                                        // after a 1 s delay.
                                        v.animate()?.y(startY)?.setDuration(1000L)?.setStartDelay(1000L)?.start()
                                    }
                                }
                            }
                            MotionEvent.ACTION_UP -> {
                                // A release before the threshold is reached also counts as a
                                // click; disabled then blocks further events until the next
                                // ACTION_DOWN.
                                if (!disabled) {
                                    disabled = true
                                    v?.performClick()
                                    v?.animate()?.y(startY)?.setDuration(1000L)?.setStartDelay(1000L)?.start()
                                }
                            }
                            else -> return false
                        }
                        // Returns true for down, move and up, so the rest of the gesture keeps
                        // arriving here.
                        return true
                    }
                })
            }
        })
    }

    // ===========================================================
    // METHODS
    // ===========================================================

    private fun clearOrder() {
        // Resets only the destination fields and waypoints, then persists them through
        // saveSilently; the pickup is left alone.
        val order = OrderEntity.getInstance()
        order.addressFinish = ""
        order.latitudeFinish = 0.0
        order.longitudeFinish = 0.0
        order.waypoints = ArrayList()
        order.saveSilently()
    }

    private fun presentConfirmationFragment() {
        // Throws if there is no parent fragment. commitAllowingStateLoss lets the commit go
        // through even after state is saved, for example when called from onActivityResult.
        parentFragment!!.childFragmentManager.beginTransaction()
                .addToBackStack("confirmation")
                .replace(R.id.main_contener_order, FragmentOrderConfirmation.newInstance())
                .commitAllowingStateLoss()
    }

    private fun presentSearchFragment() {
        Log.d(TAG, "address finish: ${OrderEntity.getInstance().addressFinish}")
        // Does nothing without a parent. commit() throws if the state has already been saved. Back
        // pops to this fragment.
        parentFragment?.childFragmentManager?.beginTransaction()?.let {
            it.setCustomAnimations(R.anim.enter_to_top, R.anim.exit_to_bottom, R.anim.slide_out_down, R.anim.slide_up_out)
                    .addToBackStack(SearchFragment::class.java.simpleName)
                    .replace(R.id.main_contener_order, SearchFragment.newInstance())
                    .commit()
        }
    }

    private fun loadStickers() {
        ApiManager.getInstance().getStickers(object : ApiCallbacks() {
            override fun onStickersSuccess(model: StickerModel) {
                val stickers = model.data as RealmList<StickerItem>
                // An empty list returns early, leaving visibility and the Realm cache unchanged.
                // Only the first item is ever displayed.
                if (stickers.size < 1) return
                mBinding.sticker?.root?.visibility = View.VISIBLE

                val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                val dateMapper : (StickerItem) -> Date = { if (it.date.isNotEmpty()) formatter.parse(it.date) else Date() }
                val sticker = stickers.first()!!
                if (sticker.type == "sticker") {
                    mBinding.sticker?.setItem(sticker)
                    // Dismisses any earlier tooltip so at most one is shown.
                    mTooltip?.dismiss()
                    val preferences = PreferencesManager.getInstance()
                    if (preferences.showGiftTooltip) {
                        mTooltip = TooltipUtil.showTooltipAbove(
                            activity, mBinding.root as ViewGroup, mBinding.sticker?.imagePreview,
                            sticker.description, 250, View.OnClickListener {
                                // Tapping the tooltip turns the preference off, so later loads
                                // show no tooltip.
                                PreferencesManager.getInstance().showGiftTooltip = false
                            })
                    }
                } else {
                    mBinding.sticker?.root?.visibility = View.GONE
                }

                var realm: Realm? = null
                try {
                    realm = Realm.getDefaultInstance()
                    realm.executeTransaction {
                        // Deletes and copies in a single transaction, so the cache holds exactly
                        // the latest list.
                        realm!!.where(StickerItem::class.java).findAll().deleteAllFromRealm()
                        realm!!.copyToRealmOrUpdate(stickers)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    realm?.close()
                }
            }

            override fun onStickersFailure() {}
        })
    }

    private fun addVisitAddress() {
        // Reverse-geocodes the pickup and stores a history entry. Coordinates come from
        // mAddressStart and text from the place; a null secondary text or place id becomes "". use
        // closes the Realm afterward.
        Flavor.getInstance().getAddressByLatLon(mAddressStart.latitude, mAddressStart.longitude, object  : FlavorConfiguration.GetAddressCallback {
            override fun addressLoaded(place: PlaceEntity) {
                Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    val historyItem = PlaceEntityHistory().apply {
                        setPrimaryText(place.primaryText)
                        setLatitude(mAddressStart.latitude)
                        setLongitude(mAddressStart.longitude)
                        setSecondaryText(place.secondaryText ?: "")
                        setTimestamp(place.timestamp)
                        setPlaceId(place.placeId ?: "")
                    }

                    // insertOrUpdate replaces any entry with the same primary key instead of
                    // adding a duplicate.
                    it.insertOrUpdate(historyItem)
                }
                }
            }
        })
    }

    private fun saveOrder() {
        // Copies the pickup, the default car type, the city and any applied low-price marker id
        // into the singleton. A failure in setCityId is caught, so the order is still saved.
        val order = OrderEntity.getInstance().apply {
            addressStart = mAddressStart.title
            latitudeStart = mAddressStart.latitude
            longitudeStart = mAddressStart.longitude
            carType = Constants.DEFAULT_CAR_TYPE
            setCity(mFragmentOrderModel.city)
            setLowPriceMarkerId(LowPriceMarkerManager.getInstance().getAppliedMarker()?.id)
            try {
                setCityId(GeoCityPathManager.cityId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        order.save()
    }

    override fun shouldLoadCarMarkers(): Boolean {
        // Always true, so car markers are requested while this screen is shown.
        return true
    }

    private fun refreshTariffs() {

        // Returns with no request if one is already running. A city of 0 greys out the places and
        // returns without setting the flag.
        if (mRefreshingTariffs) return

        val cityId = GeoCityPathManager.cityId

        if (cityId == 0) {
            setCheckedPlaces(false)
            return
        }

        mRefreshingTariffs = true

        ApiManager.getInstance().getTariffs(cityId, object : ApiCallbacks() {
            override fun tariffsLoaded(tariffs: Tariffs?) {

                mRefreshingTariffs = false

                if (tariffs == null) return

                val order = OrderEntity.getInstance()

                // Keeps the global default car type if the city offers it. Otherwise the first
                // tariff's type becomes both the order's and the global default: with default 1
                // and types [3, 5], both become 3. data must be non-empty, since first() throws on
                // an empty list.
                if (tariffs.data.find { x -> x.carType == Constants.DEFAULT_CAR_TYPE } == null) {
                    order.carType = tariffs.data.first() .carType
                    Constants.DEFAULT_CAR_TYPE = tariffs.data.first().carType
                } else {
                    order.carType = Constants.DEFAULT_CAR_TYPE
                }

                // The selected car type is shared with the car-marker manager before the order is
                // saved.
                CarMarkerManager.getInstance().selectedType = order.carType
                order.cityId = cityId
                order.save()

                try {
                    var realm: Realm? = null
                    try {
                        realm = Realm.getDefaultInstance()
                        realm?.executeTransaction {
                            // Replaces this city's cached tariffs and stamps the time they were
                            // created.
                            it.where(Tariff::class.java).equalTo("cityId", cityId).findAll().deleteAllFromRealm()
                            tariffs.created = Date().time
                            it.copyToRealmOrUpdate(tariffs)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        realm?.close()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    private fun getLowPriceMarkers(location: LatLng, cityId: Int) {
        if (cityId != 0) {
            ApiManager.getInstance().getLowPriceMarkers(cityId, location.latitude, location.longitude, object : ApiCallbacks() {
                override fun lowPriceMarkers(lowPriceMarkers: LowPriceMarkers) {
                    // Markers are added before the check, so the lookup below sees the newly
                    // loaded ones.
                    LowPriceMarkerManager.getInstance().addMarkers(lowPriceMarkers)
                    checkLowPriceMarkers(location)
                }
            })
        }
    }

    private fun checkLowPriceMarkers(location: LatLng) {
        // A matching marker moves the map to it; otherwise the marker tooltip is hidden.
        val lowPriceMarker = LowPriceMarkerManager.getInstance().checkLocation(location)
        if (lowPriceMarker != null) {
            (activity as? MainActivity)?.fragmentMain?.moveToLowPriceMarker(lowPriceMarker)
        } else {
            (activity as? MainActivity)?.fragmentMain?.hideMarkerTooltip()
        }
    }

    override fun foundedGeocode(cityId: Int, location: Location, fromAPI: Boolean) {
        // Stores the city in the static field read by refreshTariffs, getSupportPhone,
        // setupListeners and saveOrder; location and fromAPI are not used.
        GeoCityPathManager.cityId = cityId
    }
}
