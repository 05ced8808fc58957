/*
 * Runs an address-search screen where the user edits a start and a finish address, then picks a
 * place from live suggestions, saved history or saved favorites. bindViews connects both text
 * fields to one shared watcher, which switches between the child AddressFragment's suggestion list
 * and the history list; focus changes tint the field containers and can geocode the first
 * suggestion into the start address. Choosing a place writes the finish coordinates into
 * OrderEntity, stores the place in the Realm history table, and swaps this fragment for the
 * confirmation screen in the parent's container. The map button opens FragmentOrder2 with a
 * ChooseOnMapType ordinal instead. The Realm instance opens in onStart and closes in onDestroy,
 * and the keyboard layout listener is added in onResume and removed in onPause, so each pair must
 * stay matched.
 */
package com.dalrevik.fragments.search

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalrevik.R
import com.dalrevik.activities.MainActivity
import com.dalrevik.adapters.AddressesAdapter
import com.dalrevik.adapters.HistoryPlacesAdapter
import com.dalrevik.adapters.RecyclerItemTouchHelper
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.FinishAddressEntity
import com.dalrevik.apimodels.geocoder.GeocoderResponse
import com.dalrevik.databinding.PlacesCompleteFragmentBinding
import com.dalrevik.flavor.Flavor
import com.dalrevik.fragments.ItemPlaceViewClickListener
import com.dalrevik.fragments.order.FragmentOrder
import com.dalrevik.fragments.order.FragmentOrder2
import com.dalrevik.fragments.order.FragmentOrderConfirmation
import com.dalrevik.helpers.OnBackPressed
import com.dalrevik.helpers.ScopedFragment
import com.dalrevik.managers.GeoCityPathManager
import com.dalrevik.models.Address
import com.dalrevik.models.FavoritePlacesModel
import com.dalrevik.models.OrderEntity
import com.dalrevik.models.PlaceEntity
import com.dalrevik.models.PlaceObject
import com.dalrevik.utils.AddressType
import com.dalrevik.utils.FavoritePlacesUtil
import com.dalrevik.utils.hideSoftKeyboard
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.snackbar.Snackbar

import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmResults

import java.util.ArrayList
import java.util.Arrays

/**
 * Serves as the row-click and favorite-toggle listener for both HistoryPlacesAdapter instances,
 * the back handler for the host, and the swipe listener for history rows, so adapter and host
 * callbacks all come back into this class.
 */
class SearchFragment : ScopedFragment(), ItemPlaceViewClickListener, OnBackPressed, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {

    private val TAG = "SearchFragment"
    lateinit var mBinding: PlacesCompleteFragmentBinding
    private lateinit var mPlacesClient: PlacesClient
    lateinit var item: PlaceObject
    private lateinit var rootView: View

    lateinit var realm: Realm
    lateinit var orderEntity: OrderEntity
    private lateinit var mAdapterFavorites: HistoryPlacesAdapter
    lateinit var mAdapterHistory: HistoryPlacesAdapter

    lateinit var addressFragment: AddressFragment
    /**
     * When true, losing focus on the start field geocodes the first suggestion in
     * addressFragment's list and overwrites the stored start address and the field text with the
     * result.
     */
    var isForceChangeAddressStart = true

    /**
     * Becomes true on any focus change of the start field, whether gained or lost.
     * finishActivityToShowOnMap reads it to decide whether the typed start text must be geocoded
     * before the map picker opens.
     */
    private var isAddressStartChanged = false
    /**
     * Index of the input treated as focused: 0 for the start field, or the last child index of
     * addressInputsContainer for the finish field (1 when the container holds two inputs).
     */
    private var focusedEditText = 0
    private var isFinishAnimationFinished = false
    private var isFinishAnimationStarted = false
    private var isFinishReverseAnimationStarted = false

    /**
     * Unmanaged copies of the history rows, kept in arrival order without duplicates. The history
     * adapter shows at most the first 50, and the rest are kept so a swipe-delete can backfill the
     * visible list.
     */
    val addressFinishList = mutableListOf<FinishAddressEntity>()

    private val deleteFinishAddress = View.OnClickListener {
        mBinding.searchAddressFinish.setText("")
    }

    val onAddressClick: AddressesAdapter.OnAddressClick = OnAddressClickListener(this)
    var isWaypointSearch = false

    companion object {
        var ADDRESS_FINISH = "ADDRESS_FINISH"
        var IS_TAXIMETER = "IS_TAXIMETER"
        var PICKER_ADDRESS_TYPE = "PICKER_ADDRESS_TYPE"
        var IS_WAYPOINT_SEARCH = "IS_WAYPOINT_SEARCH"

        /**
         * The default false gives the normal start/finish search. True hides the start field and
         * the driver button, and makes a chosen place push the current finish onto the waypoints
         * before replacing it.
         */
        fun newInstance(isWaypointSearch: Boolean = false): SearchFragment {
            val searchFragment = SearchFragment()
            searchFragment.arguments = bundleOf(IS_WAYPOINT_SEARCH to isWaypointSearch)
            return searchFragment
        }
    }

    /**
     * Focus returns to the start field after clearing so typing continues there. The shared
     * watcher sees the empty text and brings back the history list.
     */
    private val deleteStartAddress = View.OnClickListener {
        mBinding.searchAddressEt.setText("")
        mBinding.searchAddressEt.requestFocus()
    }

    /**
     * Rebuilt empty in each onStart. initFavouritePlacesRecycler fills its text and coordinates
     * from the favorite whose type is HOME.
     */
    private lateinit var homePlaceObject: PlaceObject

    /**
     * The waypoint flag is read from the arguments before any visibility is set. The driver button
     * ends up visible only for the GoGo flavor outside waypoint search.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.places_complete_fragment, container, false)

        if (Flavor.getInstance().isGoGo) {
            mBinding.showDriver.visibility = View.VISIBLE
        }
        arguments?.let {
            isWaypointSearch = it.getBoolean(IS_WAYPOINT_SEARCH, false)
        }

        mBinding.addressStartContainer.visibility = if (isWaypointSearch) View.GONE else View.VISIBLE
        if (isWaypointSearch) mBinding.showDriver.visibility = View.GONE

        // Reset for each newly inflated view so that the next onStart binds listeners and adapters
        // to this view and not to the one it replaced.
        isViewBound = false
        rootView = mBinding.root
        return rootView
    }

    override fun onStart() {
        super.onStart()
        // onStart can run several times per instance, so Realm is opened only once. onDestroy
        // closes this same instance.
        if (!this::realm.isInitialized) {
            realm = Realm.getDefaultInstance()
        }
        homePlaceObject = PlaceObject()
        orderEntity = OrderEntity.getInstance()

        // Binding runs once per created view. Toolbar and back-key setup below run on every start
        // because the activity toolbar is shared.
        if (!isViewBound) {
            bindViews()
            isViewBound = true
        }
        configureToolbar()
        configureBackButton(rootView)
    }

    override fun onResume() {
        super.onResume()
        // Registered on each resume and paired with the removal in onPause, so at most one
        // listener stays on the content view.
        setKeyBoardListener()
    }

    override fun onPause() {
        super.onPause()
        // Removes exactly the listener added in onResume, then clears the reference so a later
        // pause does not remove it twice.
        keyboardLayoutListener?.let {
            requireActivity().findViewById<View>(android.R.id.content).viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
        keyboardLayoutListener = null
    }

    private var isViewBound = false
    private var keyboardLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    /**
     * Held in a field so the asynchronous query and its change listener stay referenced for the
     * life of the fragment.
     */
    private var historyResults: RealmResults<FinishAddressEntity>? = null

    /**
     * Order matters: the finish container's screen position is captured first, and addressFragment
     * must exist before the watcher and focus listeners, which call into it, can fire.
     */
    private fun bindViews() {
        Log.d(TAG, "bindViews: ${OrderEntity.getInstance().addressFinish}")
        initScrollTouch()
        initViewsPositions()
        initAddressFragment()
        initHistoryRecycler()

        // One watcher serves both fields. The text that changed drives the suggestion query, while
        // the delete-button and driver-button state is recomputed for both fields on every
        // keystroke. For example, typing "a" into the finish field queries suggestions for "a",
        // hides history, shows the finish delete button and, for GoGo outside waypoint search,
        // hides the driver button.
        val watcher = object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                val length = charSequence.length
                // Non-empty text switches to suggestions via hideHistoryView; clearing a field
                // returns to the history list.
                if (length > 0) {
                    addressFragment.updateAddressTitle(charSequence.toString())
                    hideHistoryView()
                } else {
                    showHistoryView()
                }

                if (mBinding.searchAddressFinish.text.toString().isEmpty()) {
                    mBinding.deleteFinishAddress.visibility = View.INVISIBLE
                    if (Flavor.getInstance().isGoGo && !isWaypointSearch) {
                        if (mBinding.showDriver.visibility == View.GONE) {
                            mBinding.showDriver.visibility = View.VISIBLE
                        }
                    }
                } else {
                    mBinding.deleteFinishAddress.visibility = View.VISIBLE
                    if (Flavor.getInstance().isGoGo && !isWaypointSearch) {
                        mBinding.showDriver.visibility = View.GONE
                    }
                }
                // Visibility is only written when it changes, which avoids a needless relayout on
                // each keystroke.
                if (mBinding.searchAddressEt.text.toString().isEmpty()) {
                    if (mBinding.deleteStartAddress.visibility != View.INVISIBLE) {
                        mBinding.deleteStartAddress.visibility = View.INVISIBLE
                    }
                } else {
                    if (mBinding.deleteStartAddress.visibility != View.VISIBLE) {
                        mBinding.deleteStartAddress.visibility = View.VISIBLE
                    }
                }

            }

            override fun afterTextChanged(editable: Editable) {}

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {}

        }

        // Captured by the start field's focus listener: the first focus gain skips re-querying
        // suggestions, and every later gain re-queries with the text already present.
        var firstFocus = true
        mBinding.searchAddressEt.addTextChangedListener(watcher)
        mBinding.searchAddressEt.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (context != null) {
                    if (hasFocus) {
                        mBinding.searchAddressContainer.background = ContextCompat.getDrawable(context!!, R.drawable.edittext_yellow_corners)
                        mBinding.searchAddressFinishContainer.background = ContextCompat.getDrawable(context!!, R.drawable.edittext_gray_corners)

                        if (!firstFocus) {
                            val text = mBinding.searchAddressEt.text.toString()
                            if (text.isNotEmpty()) {
                                addressFragment.updateAddressTitle(text)
                            }
                        }

                        if (firstFocus) {
                            firstFocus = false
                        }
                    } else {
                        // Geocodes the first suggestion only when forcing is on and the adapter
                        // has at least one address; that address's id must be non-null.
                        if (isForceChangeAddressStart && addressFragment.adapter != null && !addressFragment.adapter!!.addressList.isEmpty()) {
                            saveAddressStart(addressFragment.adapter!!.addressList[0].id!!)
                        }
                        mBinding.searchAddressContainer.background = ContextCompat.getDrawable(context!!, R.drawable.edittext_gray_corners)
                    }
                    isAddressStartChanged = true
                    focusedEditText = 0
                }
            }
        }

        // Text already present in the field (restored view state) keeps its value with the cursor
        // moved to the end; otherwise the field is filled from the order's start address, which
        // triggers the watcher.
        val text = mBinding.searchAddressEt.text
        if (text.isNotEmpty()) {
            mBinding.searchAddressEt.setSelection(mBinding.searchAddressEt.text.length)
        } else {
            mBinding.searchAddressEt.setText(orderEntity.addressStart)
        }

        mBinding.searchAddressFinish.addTextChangedListener(watcher)
        mBinding.searchAddressFinish.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {

                if (context != null) {
                    if (hasFocus) {
                        if (context != null) {
                            mBinding.searchAddressFinishContainer.background = ContextCompat.getDrawable(context!!, R.drawable.edittext_yellow_corners)
                        }
                    } else {
                        if (context != null) {
                            mBinding.searchAddressFinishContainer.background = ContextCompat.getDrawable(context!!, R.drawable.edittext_gray_corners)
                        }
                    }
                    // With the two default inputs, childCount - 1 is 1, the finish field's index.
                    focusedEditText = mBinding.addressInputsContainer.childCount - 1
                }
            }

        }

        mBinding.searchAddressFinish.setOnEditorActionListener(EditorActionListener(this))

        /* Finish address default text */
        if (!isWaypointSearch) {
            // The appended space keeps the field non-empty even when the stored finish is empty.
            // The watcher therefore fires with text length above zero, and the delete-finish
            // button shows.
            mBinding.searchAddressFinish.setText(OrderEntity.getInstance().addressFinish + " ")
        }
        if (mBinding.searchAddressFinish.text.toString().isNotEmpty()) {
            mBinding.searchAddressFinish.setSelection(mBinding.searchAddressFinish.text.length)
        }

        mBinding.showOnMap.setOnClickListener {
            finishActivityToShowOnMap()
        }

        mBinding.showDriver.setOnClickListener {
            finishActivityForTaximeter()
        }

        mBinding.deleteFinishAddress.setOnClickListener(deleteFinishAddress)
        mBinding.deleteStartAddress.setOnClickListener(deleteStartAddress)

        initFavouritePlacesRecycler()

        // Focus is set 200 ms after binding, and setKeyboardFocus adds another 100 ms, so the
        // keyboard target is chosen about 300 ms after views are bound.
        Handler(Looper.getMainLooper()).postDelayed({
            initEditTextes()
        }, 200)
    }

    private fun initScrollTouch() {
        // Only a real change in scroll offset closes the keyboard, and only while the layout
        // listener reports it as open.
        mBinding.scrollAddresses.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (scrollX != oldScrollX || scrollY != oldScrollY) {
                if (isKeyboardOpen) {
                    hideSoftKeyboard(requireActivity())
                }
            }
        })
    }

    private fun initAddressFragment() {
        val transaction = childFragmentManager.beginTransaction()
        // The finish address seeds the child's title before commit. commit is asynchronous, so the
        // child's view can still be null, which is why showHistoryView and hideHistoryView check
        // for it.
        addressFragment = AddressFragment(InitAddressFragmentListener(this))
        addressFragment.addressTitle = orderEntity.addressFinish
        transaction.add(R.id.address_container, addressFragment)
        transaction.commit()
    }

    private fun initHistoryRecycler() {
        val layoutManager = LinearLayoutManager(requireContext())
        mBinding.recyclerViewHistory.layoutManager = layoutManager
        mBinding.recyclerViewHistory.setHasFixedSize(true)
        mBinding.recyclerViewHistory.isNestedScrollingEnabled = false
        mAdapterHistory = HistoryPlacesAdapter(requireContext(), this)
        // Drag directions are 0 and swipes are accepted both left and right; each swipe is handled
        // by onSwiped.
        val itemTouchHelperCallback = RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, this)
        val itemTouchHelper = ItemTouchHelper(itemTouchHelperCallback)
        itemTouchHelper.attachToRecyclerView(mBinding.recyclerViewHistory)
        // findAllAsync returns empty results at first. The listener fires once the query loads and
        // again on every later change to the FinishAddressEntity table.
        historyResults = realm
                .where(FinishAddressEntity::class.java)
                .findAllAsync()
        historyResults?.addChangeListener(RealmChangeListener<RealmResults<FinishAddressEntity>> { results ->
                    if (results.size != 0 && results[0]!!.address.isNotEmpty()) {
                        // copyFromRealm detaches the rows from Realm, and the contains check keeps
                        // repeated listener calls from adding the same entry twice; new rows are
                        // appended at the end.
                        for (p in realm.copyFromRealm(results)) {
                            if (!addressFinishList.contains(p)) {
                                addressFinishList.add(p)
                            }
                        }
                        // Caps the visible history at 50. For example, 73 stored rows show rows 0
                        // to 49 while all 73 stay in addressFinishList.
                        if (addressFinishList.size > 50) {

                            mAdapterHistory.setData(addressFinishList.take(50))
                        } else {
                            mAdapterHistory.setData(addressFinishList)
                        }

                        mBinding.recyclerViewHistory.adapter = mAdapterHistory
                    } else {
                        loadMyOrders()
                    }
                })

        // Attached right away, still empty, so the recycler has an adapter before the asynchronous
        // results arrive.
        mBinding.recyclerViewHistory.adapter = mAdapterHistory
    }

    private fun loadMyOrders() {
        // Reached from the history change listener whenever local history is empty or starts with
        // an address-less row.
        ApiManager.getInstance().getMyOrders(0, LoadMyOrdersCallback((this)))
    }

    private fun initFavouritePlacesRecycler() {
        val favoritePlaces: ArrayList<FavoritePlacesModel.FavoritePlace>


        // A null stored favorites object is treated as an empty list.
        if (FavoritePlacesUtil.getFavoritePlaces(requireContext()) == null) {
            favoritePlaces = ArrayList()
        } else {
            favoritePlaces = FavoritePlacesUtil.getFavoritePlaces(requireContext()).favoritePlaces
        }

        // With no favorites, the title and recycler keep their layout visibility and
        // mAdapterFavorites is never created.
        if (!favoritePlaces.isNullOrEmpty()) {
            val layoutManager = LinearLayoutManager(requireContext())
            mBinding.recyclerViewFavorites.layoutManager = layoutManager
            mBinding.recyclerViewFavorites.setHasFixedSize(true)
            mBinding.recyclerViewFavorites.isNestedScrollingEnabled = false
            mAdapterFavorites = HistoryPlacesAdapter(requireContext(), this)
            val favoritesList: ArrayList<FinishAddressEntity> = ArrayList()
            for (place in favoritePlaces) {
                // A place with latitude or longitude exactly 0.0 is left out of the list, but a
                // HOME place is still copied into homePlaceObject.
                if (place.latitude != 0.0 && place.longitude != 0.0)
                    favoritesList.add(FinishAddressEntity(place.address, place.latitude, place.longitude))
                if (place.type == FavoritePlacesModel.FavoriteType.HOME) {
                    homePlaceObject.primaryText = place.address
                    homePlaceObject.latitude = place.latitude
                    homePlaceObject.longitude = place.longitude
                }
            }
            // Title and list hide together when every favorite lacked coordinates.
            mBinding.favoritesTitle.visibility = if (favoritesList.isEmpty()) View.GONE else View.VISIBLE
            mBinding.recyclerViewFavorites.visibility = if (favoritesList.isEmpty()) View.GONE else View.VISIBLE
            mAdapterFavorites.setData(favoritesList)
            mBinding.recyclerViewFavorites.adapter = mAdapterFavorites

        }

    }

    /**
     * Filled by initViewsPositions with the finish container's on-screen x and y at bind time; the
     * y value is the translationY target of the reverse animation.
     */
    private val addressFinishStartPosition = IntArray(2)
    private fun initViewsPositions() {
        mBinding.addressEndContainer.getLocationOnScreen(addressFinishStartPosition)
    }

    /**
     * Infers the keyboard state from content-view height changes. The first layout only records
     * the height; a drop (for example 1800 to 1100) marks the keyboard open, a rise marks it
     * closed, and an equal height leaves the flag unchanged.
     */
    private fun setKeyBoardListener() {
        val contentView = requireActivity().findViewById<View>(android.R.id.content)

        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            private var mPreviousHeight: Int = 0

            override fun onGlobalLayout() {
                val newHeight = contentView.height
                if (mPreviousHeight != 0) {
                    if (mPreviousHeight > newHeight) {
                        isKeyboardOpen = true
                    } else if (mPreviousHeight < newHeight) {
                        isKeyboardOpen = false
                    }
                }
                mPreviousHeight = newHeight
            }
        }
        keyboardLayoutListener = listener
        contentView.viewTreeObserver.addOnGlobalLayoutListener(listener)
    }

    /**
     * A known start address moves the cursor to the finish field with focusedEditText ending at 1;
     * otherwise the start field is focused with index 0.
     */
    private fun initEditTextes() {

        if (orderEntity.addressStart.isNotEmpty()) {
            focusedEditText++
            setKeyboardFocus(mBinding.searchAddressFinish)
            focusedEditText = 1
        } else {
            focusedEditText = 0
            setKeyboardFocus(mBinding.searchAddressEt)
        }
    }


    /**
     * Does nothing unless the place is non-null with both coordinates non-zero. In waypoint mode
     * the old finish is pushed first, so with finish A, picking B gives waypoints [..., A] and
     * finish B. The place is then stored in history, the order saved and the confirmation screen
     * shown.
     */
    fun updatePlaceDetails(placeObject: PlaceObject?) {
        if (placeObject != null && placeObject.latitude != 0.0 && placeObject.longitude != 0.0) {

            orderEntity.cityId = GeoCityPathManager.cityId

            // A null waypoint list is replaced with an empty one so the add below and later
            // readers see a list.
            if (orderEntity.waypoints == null) {
                orderEntity.waypoints = ArrayList()

            }

            if (isWaypointSearch) {
                orderEntity.waypoints.add(Address(orderEntity.addressFinish, orderEntity.latitudeFinish, orderEntity.longitudeFinish))
            }
            orderEntity.addressFinish = placeObject.primaryText
            orderEntity.longitudeFinish = placeObject.longitude
            orderEntity.latitudeFinish = placeObject.latitude

            saveFinishAddressEntity(placeObject)
            orderEntity.save()

            presentConfirmationFragment()
        }
    }

    /**
     * Finish field focused: waypoint search opens the WAYPOINT picker, a touched start field
     * geocodes the typed start first, and otherwise the order is saved and the FINISH picker
     * opens. Finish not focused: the START picker opens if the start field has focus, otherwise
     * the WAYPOINT picker.
     */
    private fun finishActivityToShowOnMap() {

        if (mBinding.searchAddressFinish.hasFocus()) {
            if (isWaypointSearch) {
                presentPickerFragment(ChooseOnMapType.WAYPOINT.ordinal)
            } else if (isAddressStartChanged) {
                // Geocodes the typed start text for the current city;
                // FinishActivityToShowOnMapCallback continues the flow once the response arrives.
                ApiManager.getInstance().getAddress(mBinding.searchAddressEt.text.toString(), GeoCityPathManager.cityId, FinishActivityToShowOnMapCallback(this))
            } else {
                orderEntity.cityId = GeoCityPathManager.cityId
                if (orderEntity.waypoints == null) {
                    orderEntity.waypoints = ArrayList()
                }
                orderEntity.save()
                presentPickerFragment(ChooseOnMapType.FINISH.ordinal)
            }

        } else {
            if (mBinding.searchAddressEt.hasFocus()) {
                presentPickerFragment(ChooseOnMapType.START.ordinal)
            } else {
                presentPickerFragment(ChooseOnMapType.WAYPOINT.ordinal)
            }


        }
    }

    private fun finishActivityForTaximeter() {
        Intent().putExtra(IS_TAXIMETER, true)
        // Clears waypoints and the finish (empty text, 0.0 coordinates) so the confirmation screen
        // gets an order with only a start.
        orderEntity.cityId = GeoCityPathManager.cityId
        orderEntity.waypoints = ArrayList()
        orderEntity.addressFinish = ""
        orderEntity.latitudeFinish = 0.0
        orderEntity.longitudeFinish = 0.0
        orderEntity.save()
        presentConfirmationFragment()
    }

    private fun finishFragmentWithResult() {
        presentConfirmationFragment()
    }

    /**
     * Uses its own Realm instance, which use closes once the transaction returns.
     */
    private fun saveFinishAddressEntity(placeObject: PlaceObject) {
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransaction(SaveFinishAddressTransaction(realm, placeObject))
        }
    }

    /**
     * Asynchronous: the start fields, the saved order and the field text change only when the
     * geocode response arrives, and setting the text fires the shared watcher.
     */
    private fun saveAddressStart(addressId: String) {
        ApiManager.getInstance().getGeoCodeByAddressId(addressId, object : ApiCallbacks() {
            override fun geocode(geocoderResponse: GeocoderResponse) {
                orderEntity.cityId = GeoCityPathManager.cityId
                orderEntity.addressStart = geocoderResponse.geocoderItem.name
                orderEntity.latitudeStart = geocoderResponse.geocoderItem.lat
                orderEntity.longitudeStart = geocoderResponse.geocoderItem.lng
                orderEntity.save()
                mBinding.searchAddressEt.setText(geocoderResponse.geocoderItem.name)
            }
        })
    }

    private fun showHistoryView() {
        // Skipped until the child fragment has created its view.
        if (addressFragment.view != null) {
            addressFragment.view!!.visibility = View.GONE
            mBinding.recyclerViewHistory.visibility = View.VISIBLE
        }
    }

    private fun hideHistoryView() {
        if (addressFragment.view != null) {
            // Suggestions replace history only when the child's adapter holds at least one item;
            // with none, history stays visible even while text is typed. The child's recycler must
            // already have an adapter.
            if (addressFragment.recyclerView.adapter!!.itemCount > 0) {
                addressFragment.view!!.visibility = View.VISIBLE
                mBinding.recyclerViewHistory.visibility = View.GONE
            } else {
                addressFragment.view!!.visibility = View.GONE
                mBinding.recyclerViewHistory.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs on the parent fragment's child manager; with no parent fragment the safe-call chain
     * does nothing. The transaction is added to the back stack, so popping it reverses both the
     * removal and the replacement.
     */
    private fun presentConfirmationFragment() {
        activity?.let { hideSoftKeyboard(it) }
        (parentFragment)?.childFragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.enter_to_top, R.anim.exit_to_bottom)
                ?.remove(this)
                ?.addToBackStack(FragmentOrderConfirmation::class.java.simpleName)
                ?.replace(R.id.main_contener_order, FragmentOrderConfirmation.newInstance())
                ?.commit()
    }

    /**
     * addressType is a ChooseOnMapType ordinal: START 0, WAYPOINT 1, FINISH 2.
     */
    fun presentPickerFragment(addressType: Int) {
        hideSoftKeyboard(requireActivity())

        (parentFragment)?.childFragmentManager?.beginTransaction()
                ?.setCustomAnimations(R.anim.enter_to_top, R.anim.exit_to_bottom)
                ?.remove(this)
                ?.addToBackStack(FragmentOrder2::class.java.simpleName)
                ?.replace(R.id.main_contener_order, FragmentOrder2.newInstance(addressType))
                ?.commit()
    }

    /**
     * Configuring toolbar
     */
    private fun configureToolbar() {
        (activity as MainActivity).search()
        (activity as MainActivity).toolbar.setNavigationOnClickListener {
            back()
        }
    }

    /**
     *  Handle back button press
     */
    private fun configureBackButton(view: View) {
        // The root view takes focus so it can receive key events. Back is handled on ACTION_DOWN
        // only, and every other key or action returns false so it propagates.
        if (context != null) {
            view.isFocusableInTouchMode = true
            view.requestFocus()
            view.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_DOWN) {
                        Log.d(TAG, "Back: ")
                        back()
                        return@setOnKeyListener true
                    }
                }
                false
            }
        }
    }

    /**
     * Normally pops the parent's back stack. If that throws, the order container is rebuilt with a
     * new FragmentOrder after this fragment is detached and removed.
     */
    private fun back() {
        if (context != null && activity != null) {
            try {
                hideSoftKeyboard(requireActivity())
                (parentFragment)!!.childFragmentManager.popBackStack()
            } catch (e: Exception) {
                e.printStackTrace()
                (parentFragment)!!.childFragmentManager.beginTransaction()
                        .detach(this)
                        .remove(this)
                        .replace(R.id.main_contener_order, FragmentOrder.newInstance())
                        .commit()
            }

        }
    }

    /**
     * Used when the place already has coordinates, so no Places lookup is needed.
     */
    private fun addToFavorites(placeObject: PlaceObject) {
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransaction(AddToFavoritesPlaceObjectTransaction(placeObject))
        }
    }

    /**
     * Used with a place fetched from the Places API when the tapped place had no coordinates.
     */
    private fun addToFavorites(googlePlace: Place) {
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransaction(AddToFavoritesGooglePlaceTransaction(googlePlace))
        }
    }

    /**
     * Deletes every PlaceEntity row whose placeId equals that of item; onFavoriteChanged sets item
     * before calling this.
     */
    private fun removeFromFavorites() {
        Realm.getDefaultInstance().use { realm ->

            realm.executeTransaction(object : Realm.Transaction {
                override fun execute(realm: Realm) {
                    realm.where(PlaceEntity::class.java)
                            .equalTo("placeId", item.placeId)
                            .findAll().deleteAllFromRealm()
                }
            })
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Consumes the home action without acting on it; the toolbar navigation listener from
            // configureToolbar performs the back.
            android.R.id.home -> true
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * A row tap goes through updatePlaceDetails, so rows with a 0.0 coordinate are ignored there.
     */
    override fun itemOrderViewClickListenerGoogle(position: Int, address: FinishAddressEntity) {
        val placeObject = PlaceObject()
        placeObject.latitude = address.latitude
        placeObject.longitude = address.longitude
        placeObject.primaryText = address.address
        item = placeObject
        updatePlaceDetails(placeObject)
    }

    /**
     * Copies the row's address into whichever field has focus, without selecting the place, and
     * moves the cursor to the end. With neither field focused, only item changes.
     */
    override fun arrowClicked(position: Int, address: FinishAddressEntity) {

        val placeObject = PlaceObject()
        placeObject.latitude = address.latitude
        placeObject.longitude = address.longitude
        placeObject.primaryText = address.address
        item = placeObject
        if (mBinding.searchAddressEt.hasFocus()) {
            mBinding.searchAddressEt.setText(placeObject.primaryText)
            if (mBinding.searchAddressEt.text.isNotEmpty()) {
                mBinding.searchAddressEt.setSelection(placeObject.primaryText.length)
            }
        } else if (mBinding.searchAddressFinish.hasFocus()) {
            mBinding.searchAddressFinish.setText(placeObject.primaryText)
            if (mBinding.searchAddressFinish.text.isNotEmpty()) {
                mBinding.searchAddressFinish.setSelection(placeObject.primaryText.length)
            }
        }
    }

    override fun onFavoriteChanged(position: Int, favorite: Boolean, placeObject: PlaceObject) {

        item = placeObject
        if (favorite) {
            // Known coordinates save directly. Otherwise the place's id, name and coordinates are
            // fetched from the Places API, and the save happens in the success listener.
            if (placeObject.latitude != 0.0 && placeObject.longitude != 0.0) {
                addToFavorites(placeObject)
            } else {
                val fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG)
                val request = FetchPlaceRequest.builder(item.placeId, fields).build()
                mPlacesClient.fetchPlace(request)
                        .addOnSuccessListener { response ->
                            addToFavorites(response.place)
                        }.addOnFailureListener(FavoriteFailureListener)
            }
        } else {
            removeFromFavorites()
        }
    }

    /**
     * Closes the Realm opened in onStart; the isInitialized check covers a fragment destroyed
     * before onStart ran.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (this::realm.isInitialized) {
            realm.close()
        }
    }

    /**
     * The focus request runs 100 ms later on the main thread, and is skipped when the fragment is
     * detached.
     */
    private fun setKeyboardFocus(primaryTextField: EditText) {
        if (activity != null) {
            Handler(Looper.getMainLooper()).postDelayed(
                    KeyboardFocusRunnable(primaryTextField), 100
            )
        }
    }

    override fun onBackPressed(): Boolean {
        if (activity != null) {
            back()
        }
        // Always reports back as handled, even with no activity attached.
        return true
    }

    /**
     * The row and its index are captured before removal. Then the row leaves the adapter, Realm
     * and addressFinishList, and one hidden row is backfilled. Undo re-inserts the row into Realm
     * and, when the adapter is at 50, drops its last row first. For example: 50 shown, swipe index
     * 3 leaves 49, backfill gives 50, undo drops the last to 49 and reinserts at 3, giving 50.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int) {
        if (viewHolder is HistoryPlacesAdapter.ItemPlaceViewHolder) {
            val name = mAdapterHistory.data[viewHolder.adapterPosition].address

            val deletedIndex = viewHolder.adapterPosition
            val deletedItem = mAdapterHistory.data[deletedIndex]

            // remove the item from recycler view
            mAdapterHistory.removeItem(viewHolder.adapterPosition)
            //delete address from realm and list
            deleteHistoryAddressFromRealm(deletedItem)
            //add new item to adapter from list
            updateHistoryRecycler(deletedItem)

            // showing snack bar with Undo option
            val snackbar = Snackbar.make(mBinding.root, name + " " + requireContext().getString(R.string.removed_from_history), Snackbar.LENGTH_LONG)
            snackbar.setAction(requireContext().getString(R.string.undo), object : View.OnClickListener {
                override fun onClick(view: View?) {
                    addHistoryAddressToRealm(deletedItem)
                    if (mAdapterHistory.itemCount >= 50) {
                        mAdapterHistory.removeItem(mAdapterHistory.itemCount - 1)
                    }
                    //undo is selected, restore the deleted item
                    mAdapterHistory.addItem(deletedItem, deletedIndex)

                    addressFinishList.add(deletedIndex, deletedItem)
                }
            })
            snackbar.setActionTextColor(Color.YELLOW)
            snackbar.show()
        }
    }

    /**
     * Runs after the deleted row has already left addressFinishList, so a size above 50 means rows
     * exist beyond the visible ones.
     */
    private fun updateHistoryRecycler(deletedItem: FinishAddressEntity) {

        //check if realm List Size is bigger then recycler adapter list
        if (addressFinishList.size > 50) {

            //check if recycler adapter contains item
            if (mAdapterHistory.data.contains(addressFinishList[mAdapterHistory.itemCount]) && addressFinishList[mAdapterHistory.itemCount] == deletedItem) {
                //loop from end of Realm list
                for (i in mAdapterHistory.itemCount..addressFinishList.size) {

                    //check if recycler adapter contains item
                    if (!mAdapterHistory.data.contains(addressFinishList[i])) {
                        //add item to adapter
                        mAdapterHistory.addItem(addressFinishList[i], mAdapterHistory.itemCount)
                        break
                    }

                }
            } else {
                // Appends the first list row not yet shown, found at index itemCount. For example,
                // with 49 shown after a swipe, addressFinishList[49] is appended.
                mAdapterHistory.addItem(addressFinishList[mAdapterHistory.itemCount], mAdapterHistory.itemCount)
            }


        }
    }

    private fun deleteHistoryAddressFromRealm(deletedItem: FinishAddressEntity) {

        // Runs on the fragment's own Realm; the list removal then matches the entry through its
        // equals.
        realm.executeTransaction(DeleteHistoryAddressTransaction(deletedItem))
        addressFinishList.remove(deletedItem)
    }

    private fun addHistoryAddressToRealm(deletedItem: FinishAddressEntity) {

        realm.executeTransaction(AddHistoryAddressTransaction(deletedItem))
    }

    /**
     * Starts true until the layout listener sees a height change, and is read by the scroll
     * listener to decide whether to close the keyboard.
     */
    var isKeyboardOpen = true

    private fun startFinishTranslateYAnimation(): ObjectAnimator {

        val inputsLocation = IntArray(2)
        mBinding.searchAddressFinish.getLocationOnScreen(inputsLocation)
        val startX = inputsLocation[0]
        val startY = inputsLocation[1]

        val addressLocationStart = IntArray(2)
        mBinding.addressStartContainer.getLocationOnScreen(addressLocationStart)
        val xStart = addressLocationStart[0]
        val yStart = addressLocationStart[1].toFloat()

        // Mixes the start container's screen y with the finish container's top within its parent.
        // For example, y 300 and top 120 give deltaY 180 and a translationY of -180.
        val deltaY = yStart - mBinding.addressEndContainer.top
        return ObjectAnimator.ofFloat(mBinding.addressEndContainer, "translationY", -deltaY)
    }

    private fun reverseFinishTranslateYAnimation(): ObjectAnimator {

        return ObjectAnimator.ofFloat(mBinding.addressEndContainer, "translationY", addressFinishStartPosition[1].toFloat())
    }

    /**
     * Target scale for the finish container, 5% larger on both axes.
     */
    private val scaleValue = 1.05f
    private fun startFinishSizeAnimation(): ArrayList<ObjectAnimator> {
        val scaleYAnimator = ObjectAnimator.ofFloat(mBinding.addressEndContainer, "scaleY", 1.0f, scaleValue)
        val scalexAnimator = ObjectAnimator.ofFloat(mBinding.addressEndContainer, "scaleX", 1.0f, scaleValue)
        val animatorArray = ArrayList<ObjectAnimator>()
        animatorArray.add(scaleYAnimator)
        animatorArray.add(scalexAnimator)
        return animatorArray
    }

    private fun reverseFinishSizeAnimation(): ArrayList<ObjectAnimator> {
        val scaleYAnimator = ObjectAnimator.ofFloat(mBinding.addressEndContainer, "scaleY", scaleValue, 1.0f)
        val scalexAnimator = ObjectAnimator.ofFloat(mBinding.addressEndContainer, "scaleX", scaleValue, 1.0f)
        val animatorArray = ArrayList<ObjectAnimator>()
        animatorArray.add(scaleYAnimator)
        animatorArray.add(scalexAnimator)
        return animatorArray
    }

    private fun startFinishAlphaAnimation(): Animator {
        val startColor = resources.getColor(R.color.white)
        val endColor = resources.getColor(R.color.iron)
        // ArgbEvaluator interpolates each ARGB channel, so the start container's background fades
        // from white to iron over the animator's run.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), startColor, endColor)
        colorAnimation.addUpdateListener { animator -> mBinding.searchAddressContainer.setBackgroundColor(animator.animatedValue as Int) }

        return colorAnimation
    }

    private fun reverseFinishAlphaAnimation() {
        // Restores the rounded gray drawable at once instead of animating back.
        mBinding.searchAddressContainer.background = ContextCompat.getDrawable(requireContext(), R.drawable.edittext_gray_corners)
    }

    /**
     * Plays scale, slide and background color together. The flags mark the running and finished
     * states, and a new set is not started while the previous forward animation is still running.
     */
    private fun startFinishAnimation() {
        val animatorSet = AnimatorSet()

        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {
                isFinishAnimationStarted = true
            }

            override fun onAnimationEnd(animator: Animator) {
                isFinishAnimationFinished = true
                isFinishAnimationStarted = false
                activeAnimationType = AddressType.FINISH.ordinal
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })

        animatorSet.playTogether(
                startFinishSizeAnimation()[0],
                startFinishSizeAnimation()[1],
                startFinishTranslateYAnimation(),
                startFinishAlphaAnimation()
        )
        activeAnimationType = AddressType.FINISH.ordinal

        if (!isFinishAnimationStarted) {
            animatorSet.start()
        }

    }

    /**
     * 0 initially, AddressType.FINISH.ordinal once the forward finish animation is set up, and -1
     * while the reverse animation is running.
     */
    private var activeAnimationType = 0

    private fun startTransitionYAnimation() {

    }

    private fun reverseFinishAnimation() {
        val animatorSet = AnimatorSet()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

                isFinishReverseAnimationStarted = true
                activeAnimationType = -1
            }

            override fun onAnimationEnd(animator: Animator) {
                isFinishReverseAnimationStarted = false

            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })


        // Returns early only while an earlier reverse animation is still running; otherwise the
        // scale and slide are reversed and the background reset.
        if (isFinishReverseAnimationStarted && activeAnimationType == -1) {
            return
        } else {
            animatorSet.playTogether(
                    reverseFinishSizeAnimation()[0],
                    reverseFinishSizeAnimation()[1],
                    reverseFinishTranslateYAnimation()
            )
            reverseFinishAlphaAnimation()
            animatorSet.start()
        }


    }

    private class StartStartAnimationListener : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
        }

        override fun onAnimationEnd(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }

    }

    private fun startStartAnimation() {
        // Undoes the finish animation only when it was the last one applied.
        if (activeAnimationType == AddressType.FINISH.ordinal) {
            reverseFinishAnimation()
        }

        val animatorSet = AnimatorSet()
        animatorSet.addListener(StartStartAnimationListener())
        animatorSet.playTogether()
        animatorSet.start()
    }

    /**
     * Ordinals are passed to FragmentOrder2.newInstance, so reordering these constants changes
     * which picker mode opens.
     */
    enum class ChooseOnMapType {
        START, WAYPOINT, FINISH
    }
}
