/*
 * Shows the order_fragment2 layout through data binding, and is built by one of three factory
 * overloads that optionally put a start address or an integer picker type into its arguments
 * bundle. It holds the OrderEntity obtained from OrderEntity.getInstance(). On back press it asks
 * its parent FragmentMain to refresh its map and reports the press as handled.
 */
package com.dalrevik.fragments.order

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.dalrevik.R
import com.dalrevik.databinding.OrderFragment2Binding
import com.dalrevik.fragments.FragmentMain
import com.dalrevik.fragments.order.model.OrderAddressModel
import com.dalrevik.fragments.search.SearchFragment
import com.dalrevik.helpers.OnBackPressed
import com.dalrevik.models.OrderEntity

import java.io.Serializable

class FragmentChooseOnMap : Fragment(), OnBackPressed {

    private val TAG: String = "FragmentChooseOnMap"
    /**
     * Read when the fragment object is constructed, before any factory sets arguments.
     */
    var orderEntity: OrderEntity? = OrderEntity.getInstance()
    lateinit var mBinding: OrderFragment2Binding
    var isShowOnMap: Int? = null

    companion object {
        /**
         * Factory method to receive instance of [FragmentChooseOnMap] with a start address
         */
        fun newInstance(from: OrderAddressModel): FragmentChooseOnMap {
            val bundle = Bundle()
            val map = FragmentChooseOnMap()
            // The model is cast so it can be stored as a Serializable under
            // TagsOrder.START_ADDRESS.
            bundle.putSerializable(TagsOrder.START_ADDRESS, from as Serializable)
            map.arguments = bundle
            return map
        }

        fun newInstance(): FragmentChooseOnMap {
            // No bundle is attached, so arguments stays null.
            return FragmentChooseOnMap()
        }

        fun newInstance(isShowOnMap: Int): FragmentChooseOnMap {
            val bundle = Bundle()
            val map = FragmentChooseOnMap()
            bundle.putInt(SearchFragment.PICKER_ADDRESS_TYPE, isShowOnMap)
            map.arguments = bundle
            return map
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        mBinding =
            DataBindingUtil.inflate(inflater, R.layout.order_fragment2, container, false)
        return mBinding.root
    }

    /**
     * The fragment must be a child of FragmentMain, otherwise requireParentFragment or the cast
     * throws; returning true consumes the press.
     */
    override fun onBackPressed(): Boolean {
        (requireParentFragment() as FragmentMain).refreshMap()
        return true
    }


}
