/*
 * Handles the keyboard Next action on the finish-address field. When the address fragment's list
 * already holds results, the first one is selected at once and the action is consumed. Otherwise a
 * coroutine in the fragment's scope waits two seconds and then selects the first result, or falls
 * back to the address title if the list is still empty.
 */
package com.dalrevik.fragments.search

import android.util.Log
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import com.dalrevik.apimodels.address.AddressItem

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class EditorActionListener(private val fragment: SearchFragment) : TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
        // Any other action falls through to false, so the editor applies its default handling.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            if (fragment.mBinding!!.searchAddressFinish.hasFocus() && fragment.addressFragment != null) {
                if (fragment.addressFragment!!.adapter != null && !fragment.addressFragment!!
                        .adapter!!.addressList.isEmpty()) {
                    fragment.addressFragment!!.onAddressClick
                            .onAddressClick((fragment.addressFragment!!.adapter!!.addressList[0] as AddressItem).id)
                    Log.d("SearchFragment", "onEditorAction: ")
                    // Returning true consumes the action, so focus does not move on.
                    return true
                } else {
                    fragment.launch {
                        // Results that reach the adapter within these two seconds are still used
                        // instead of the title.
                        delay(2000)
                        if (fragment.addressFragment!!.adapter != null && !fragment.addressFragment!!.adapter!!
                                        .addressList.isEmpty()) {
                            fragment.addressFragment!!.onAddressClick.onAddressClick(
                                    (fragment.addressFragment!!.adapter!!.addressList.get(0) as AddressItem).id)
                        } else {
                            // With no results, onAddressClick receives addressTitle instead of an
                            // item id.
                            fragment.addressFragment!!.onAddressClick.onAddressClick(fragment.addressFragment!!.addressTitle)
                        }
                    }
                }
            }
        }
        // Also reached after the delayed path is scheduled, so in that case the default Next
        // handling still runs.
        return false
    }
}
