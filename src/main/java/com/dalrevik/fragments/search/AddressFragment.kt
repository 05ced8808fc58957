/*
 * Shows a list of addresses for the city taken from GeoCityPathManager, matching the current
 * address title. On view creation it builds the RecyclerView and starts a request through
 * ApiManager. That first response is appended to the same list the adapter wraps, and the adapter
 * is then notified. updateAddressTitle sends a new query, diffs the adapter's current list against
 * the result and swaps in the new data. A loading indicator is switched on and off through the
 * click listener. The listener comes either from the constructor or, failing that, from the parent
 * SearchFragment.
 */
package com.dalrevik.fragments.search

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.dalrevik.R
import com.dalrevik.adapters.AddressesAdapter
import com.dalrevik.adapters.AddressesDiffUtilsCallback
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.address.AddressItem
import com.dalrevik.apimodels.address.AddressResponse
import com.dalrevik.helpers.ScopedFragment
import com.dalrevik.managers.GeoCityPathManager

class AddressFragment : ScopedFragment {

    private val TAG = "AddressFragment"
    /**
     * Read once when the fragment is constructed, so later changes in GeoCityPathManager do not
     * reach requests made by this instance.
     */
    val cityId: Int = GeoCityPathManager.cityId
    var addressTitle = "Тверская"
    lateinit var recyclerView: RecyclerView
    /**
     * Must be set before updateAddressTitle runs, or its enableLoading call throws;
     * initAddressRecycler fills it in when the no-arg constructor was used.
     */
    lateinit var onAddressClick: AddressesAdapter.OnAddressClick
    var adapter: AddressesAdapter? = null

    constructor()

    constructor(onAddressClick: AddressesAdapter.OnAddressClick) : this() {
        this.onAddressClick = onAddressClick
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_address, container, false)
        // The root is inflated hidden, and nothing in this class makes it visible.
        view.visibility = View.GONE
        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView = view.findViewById(R.id.address_recyclerview)
        // An empty title is replaced by the default before the first request, so the query is
        // never blank.
        if (addressTitle.isNotEmpty()) {
            initAddressRecycler()
        } else {
            addressTitle = "Тверская"
            initAddressRecycler()
        }
    }

    private fun initAddressRecycler() {
        val layoutManager = WrapContentLinearLayoutManager(context)
        val mDividerItemDecoration = DividerItemDecoration(
            recyclerView.context, layoutManager.orientation
        )
        recyclerView.addItemDecoration(mDividerItemDecoration)
        recyclerView.setHasFixedSize(false)
        recyclerView.layoutManager = layoutManager
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.itemAnimator = DefaultItemAnimator()

        // The callback appends into this same instance, so the adapter sees the results without
        // being handed a new list.
        var list = ArrayList<AddressItem>()
        // исправление
        val correctedAddress = if (addressTitle.contains(","))
            addressTitle.substringBefore(",")
        else
            addressTitle

        ApiManager.getInstance().getAddress(correctedAddress,
            cityId, object : ApiCallbacks() {
                override fun address(addressResponse: AddressResponse) {
                    list.addAll(addressResponse.data)
                    // Goes through the field with a safe call, since the adapter is assigned only
                    // after the request has been sent.
                    this@AddressFragment.adapter?.notifyDataSetChanged()
                }
            })

        // Falls back to the parent's listener; the cast throws unless the parent is a
        // SearchFragment.
        if (!(::onAddressClick.isInitialized)) {
            onAddressClick = (parentFragment as SearchFragment).onAddressClick
        }
        adapter = AddressesAdapter(list, requireContext(), onAddressClick)
        recyclerView.adapter = adapter
    }

    // обновляем адреса по новому названию
    fun updateAddressTitle(newTitle: String) {
        addressTitle = newTitle
        // The loading state is cleared in both the success and the error callbacks.
        onAddressClick.enableLoading()
        ApiManager.getInstance().getAddress(addressTitle, cityId,
            object : ApiCallbacks() {
                override fun address(addressResponse: AddressResponse) {
                    synchronized(recyclerView) {
                        val adapter: AddressesAdapter =
                            recyclerView.adapter as AddressesAdapter
                        // The diff is computed from the adapter's old list before the list is
                        // replaced, so dispatched updates describe old to new.
                        val addressesDiffUtilsCallback =
                            AddressesDiffUtilsCallback(
                                adapter.addressList
                                , addressResponse.data
                            )
                        val result = DiffUtil.calculateDiff(addressesDiffUtilsCallback)
                        // The response data must be an ArrayList at runtime, or this cast throws.
                        adapter.setAddressList(addressResponse.data as ArrayList<AddressItem>
                        )
                        result.dispatchUpdatesTo(adapter)
                        adapter.notifyDataSetChanged()

                        onAddressClick.disableLoading()
                    }
                }

                // On failure the displayed list is left unchanged and only the loading state is
                // cleared.
                override fun error(t: Throwable?) {
                    Log.e(TAG, "error: ", t)
                    onAddressClick.disableLoading()
                }
            })
    }
}
