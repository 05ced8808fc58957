/*
 * Lets the user confirm one address of the shared order as its start, its finish or a new
 * waypoint, chosen by the PICKER_ADDRESS_TYPE argument. On creation it announces itself by
 * broadcast and resets the host map. It then binds an OrderAddressModel for the chosen mode and
 * registers FragmentOrder2Model to receive drag-and-drop address broadcasts until the view is
 * destroyed. Pressing next logs analytics, writes the address into the OrderEntity singleton,
 * saves it and stores a visit history entry. It then goes back to search for a start address, or
 * on to confirmation otherwise.
 */
package com.dalrevik.fragments.order

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.dalrevik.App
import com.dalrevik.R
import com.dalrevik.activities.MainActivity
import com.dalrevik.databinding.OrderFragment2Binding
import com.dalrevik.flavor.Flavor
import com.dalrevik.fragments.FragmentMain
import com.dalrevik.fragments.order.model.OrderAddressModel
import com.dalrevik.fragments.order.utils.FragmentOrder2Model
import com.dalrevik.fragments.search.SearchFragment
import com.dalrevik.managers.OrderManager
import com.dalrevik.models.Address
import com.dalrevik.models.OrderEntity
import com.dalrevik.models.PlaceEntity
import com.dalrevik.models.PlaceEntityHistory
import io.realm.Realm

/**
 * Order step for choosing a start, finish or waypoint address.
 */

class FragmentOrder2 : Fragment(), IFragmentOrder {
    /**
     * Class simple name, sent as the extra of the fragment-changed broadcast in onCreate.
     */
    private val TAG = FragmentOrder2::class.java.simpleName
    private var city: String? = null
    lateinit var mBinding: OrderFragment2Binding
    private lateinit var mainActivity: MainActivity
    private lateinit var mFragmentOrder2Model: FragmentOrder2Model
    /**
     * Shared order singleton that every step writes to; it is fetched again in onCreate.
     */
    var orderEntity = OrderEntity.getInstance()
    /**
     * Ordinal of SearchFragment.ChooseOnMapType; -1 (no argument) and any value other than START
     * or FINISH select waypoint mode in bindViews, saveOrder and updateBtnText.
     */
    private var isShowOnMap: Int = -1



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainActivity = activity as MainActivity

        // Keeps this instance, and so isShowOnMap and the receiver model, across configuration
        // changes.
        retainInstance = true
        orderEntity = OrderEntity.getInstance()
        city = orderEntity.city
        configureToolbar()
        // Tells listeners that the visible order step is now this fragment, identified by TAG.
        val intent = Intent(TagsOrder.TAG_ORDER_FRAGMENT_CHANGED)
        intent.putExtra(TagsOrder.TAG_ORDER_FRAGMENT_CHANGED_EXTRA, TAG)
        context?.sendBroadcast(intent)
    }
    /**
     * Customization of action bar buttons
     */
    private fun configureToolbar() {
        val mainActivity = activity as? MainActivity
        mainActivity?.orderActive()
        // Routes the toolbar's navigation arrow through the same back() as the hardware back key.
        mainActivity?.toolbar?.setNavigationOnClickListener { back() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.order_fragment2, container, false)

        // Read before bindViews, because the model and button text both branch on isShowOnMap.
        if (arguments != null){
            isShowOnMap = arguments!!.getInt(SearchFragment.PICKER_ADDRESS_TYPE, -1)
        }

        bindViews()
        mFragmentOrder2Model = FragmentOrder2Model(this)
        // A null order city becomes an empty string for the model.
        mFragmentOrder2Model.city = if (city != null) city!! else ""
        val filter = IntentFilter(TagsOrder.UPDATE_DRAG_DROP_ADDRESS)
        filter.addAction(TagsOrder.START_DRAG_DROP_ADDRESS)
        // Registered here and unregistered in onDestroyView, so drag-and-drop updates reach the
        // model only while the view exists.
        context?.registerReceiver(mFragmentOrder2Model, filter)
        // Clears both route endpoints and the route, leaving the center pointer so the user picks
        // the address by moving the map.
        mainActivity.fragmentMain?.removeFromPointFromMap()
        mainActivity.fragmentMain?.removeToPointFromMap()
        mainActivity.fragmentMain?.showPointer()
        mainActivity.fragmentMain?.clearRoute()
        mainActivity.fragmentMain?.setToMarker()
        setListeners()
        val view = mBinding.root
        configureBackButton(view)
        return view
    }

    private fun configureBackButton(view: View) {
        // The root view must hold focus to receive key events.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Only ACTION_DOWN is consumed, so one press triggers back() once; ACTION_UP
                // returns false.
                if (event.action == KeyEvent.ACTION_DOWN) {
                    back()
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        context?.unregisterReceiver(mFragmentOrder2Model)
    }

    private fun bindViews() {
        // FINISH starts from the stored finish address with a hint; START from the stored start
        // address; a waypoint starts blank but at the start coordinates.
        val model: OrderAddressModel = when {
            isShowOnMap == SearchFragment.ChooseOnMapType.FINISH.ordinal -> {
                OrderAddressModel(
                    orderEntity.addressFinish,
                    "",
                    getString(R.string.address_finish_hint),
                    R.drawable.ic_finish_point,
                    orderEntity.longitudeFinish,
                    orderEntity.latitudeFinish
                )
            }
            isShowOnMap == SearchFragment.ChooseOnMapType.START.ordinal -> {
                OrderAddressModel(
                    orderEntity.addressStart,
                    "",
                    "",
                    R.drawable.ic_start_point,
                    orderEntity.longitudeStart,
                    orderEntity.latitudeStart
                )
            }
            else -> {
                OrderAddressModel(
                    "",
                    "",
                    "",
                    R.drawable.waypoint,
                    orderEntity.longitudeStart,
                    orderEntity.latitudeStart
                )
            }
        }

        mBinding.itemAddress.model = model
        updateBtnText()
    }


    private fun back() {
        (requireParentFragment() as FragmentMain).refreshMap()
        try {
            parentFragment!!.childFragmentManager.popBackStack()
        } catch (e: Exception) {
            // Fallback when popping the parent's back stack throws: replaces the order container
            // with a fresh SearchFragment.
            parentFragment!!.childFragmentManager.beginTransaction().detach(this).remove(this)
                .addToBackStack("PlacesCompleteFragment")
                .replace(R.id.main_contener_order, SearchFragment()).commit()
        }
    }

    private fun setListeners() {
        mBinding.next.setOnClickListener {
            val model = mBinding.itemAddress.model
            // Ignores the tap while the title is empty and the hint shows the updating-location
            // text.
            if (model != null && !(model.title == "" && model.hint == App.instance.getString(R.string.updating_location))) {
                App.instance.analytics.logEvent("button_in_city")
                // Codes 1 to 4 each log their own address-source event; any other value logs
                // nothing extra.
                when (OrderManager.StateAdress) {
                    1 -> App.instance.analytics.logEvent("address_from_map")
                    2 -> App.instance.analytics.logEvent("address_from_google")
                    3 -> App.instance.analytics.logEvent("address_from_recent")
                    4 -> App.instance.analytics.logEvent("address_from_autocomplete")
                }
                saveOrder()
                // After a start address the flow returns to search; finish and waypoint go
                // straight to confirmation.
                if (isShowOnMap == SearchFragment.ChooseOnMapType.START.ordinal) {
                    presentSearchFragment()
                } else {
                    presentConfirmationFragment()
                }
            }
        }
    }

    private fun presentSearchFragment() {
        try {
            parentFragment!!.childFragmentManager.popBackStack()
        } catch (e: Exception) {
            parentFragment?.childFragmentManager?.beginTransaction()
                ?.remove(this)
                ?.addToBackStack("")
                ?.replace(R.id.main_contener_order, SearchFragment())
                ?.commit()
        }
    }

    private fun addVisitAddress() {
        // A latitude of 0.0 counts as unset, so history is only written once both start and finish
        // exist.
        if (orderEntity.latitudeFinish != 0.0 && orderEntity.latitudeStart != 0.0) {
            Flavor.getInstance().getAddressByLatLon(orderEntity.latitudeFinish,
                    orderEntity.longitudeFinish
                ) { address: PlaceEntity ->
                    Realm.getDefaultInstance().use { it.executeTransaction { realm: Realm ->
                        val place = PlaceEntityHistory()
                        place.primaryText = address.primaryText
                        place.latitude = orderEntity.latitudeFinish
                        place.longitude = orderEntity.longitudeFinish
                        place.secondaryText =
                            (if (address.secondaryText != null) address.secondaryText else "")
                        place.timestamp = address.timestamp
                        place.placeId = if (address.placeId != null) address.placeId else ""
                        realm.insertOrUpdate(place)
                    } }
                }
        }
    }

    private fun saveOrder() {
        val model = mBinding.itemAddress.model
        if (model != null) {
            if (isShowOnMap == SearchFragment.ChooseOnMapType.FINISH.ordinal) {
                orderEntity?.apply {
                    addressFinish = model.title
                    latitudeFinish = model.latitude
                    longitudeFinish = model.longitude
                }
            } else if (isShowOnMap == SearchFragment.ChooseOnMapType.START.ordinal) {
                orderEntity?.apply {
                    addressStart = model.title
                    latitudeStart = model.latitude
                    longitudeStart = model.longitude
                }
            } else {
                // Waypoint mode: the current finish moves into waypoints and the picked address
                // becomes the new finish. Example: finish A, user picks B gives waypoints [..., A]
                // and finish B.
                if (orderEntity.waypoints == null) {
                    orderEntity.waypoints = java.util.ArrayList()
                }
                orderEntity.waypoints.add(
                Address(
                    orderEntity.addressFinish,
                    orderEntity.latitudeFinish,
                    orderEntity.longitudeFinish
                )
                )
                orderEntity?.apply {
                    addressFinish = model.title
                    latitudeFinish = model.latitude
                    longitudeFinish = model.longitude
                }
            }
            // Persists the order before addVisitAddress reads the finish coordinates.
            orderEntity?.save()

            addVisitAddress()

        }
    }

    private fun presentConfirmationFragment() {
        // commitAllowingStateLoss lets the transaction run even after state was saved, though the
        // change may then be lost on restore.
        parentFragment!!.childFragmentManager.beginTransaction()
                .addToBackStack("confirmation")
                .replace(R.id.main_contener_order, FragmentOrderConfirmation.newInstance())
                .commitAllowingStateLoss()
    }

    /**
     * Must run after onCreateView, since the model is set in bindViews and the !! throws if it is
     * null.
     */
    fun updateAddress(address: Address) {
        updateBtnText()
        mBinding.itemAddress.model!!.updateItem(address)
    }

    /**
     * Button label follows the mode: here for FINISH, i_am_here for START, waypoint otherwise.
     */
    private fun updateBtnText() {
        if (isShowOnMap == SearchFragment.ChooseOnMapType.FINISH.ordinal) {
            (mBinding.next.findViewById<View>(R.id.nextButton) as Button).text = requireContext().getString(
                R.string.here
            )
        } else if (isShowOnMap == SearchFragment.ChooseOnMapType.START.ordinal) {
            (mBinding.next.findViewById<View>(R.id.nextButton) as Button).text = requireContext().getString(
                R.string.i_am_here
            )
        } else {
            (mBinding.next.findViewById<View>(R.id.nextButton) as Button).text = requireContext().getString(
                R.string.waypoint
            )
        }
    }

    override fun shouldLoadCarMarkers(): Boolean {
        return false
    }

    companion object {
        /**
         * Puts the model under START_ADDRESS only; without PICKER_ADDRESS_TYPE the fragment opens
         * in waypoint mode.
         */
        fun newInstance(from: OrderAddressModel): FragmentOrder2 {
            val bundle = Bundle()
            val fragmentOrder = FragmentOrder2()
            bundle.putSerializable(TagsOrder.START_ADDRESS, from)
            fragmentOrder.arguments = bundle
            return fragmentOrder
        }

        /**
         * No arguments, so isShowOnMap stays -1 and waypoint mode is used.
         */
        fun newInstance(): FragmentOrder2 {
            return FragmentOrder2()
        }

        fun newInstance(addressType: Int): FragmentOrder2 {
            return FragmentOrder2().apply {
                arguments = bundleOf(SearchFragment.PICKER_ADDRESS_TYPE to addressType)
            }
        }
    }
}
