/*
 * Holds the display state of one address row as a serializable data-binding observable. Each
 * update or show/hide method changes a field and then calls notifyPropertyChanged. Most methods
 * pass 0, which refreshes every bound property. updateTitle signals only the title id.
 */
package com.dalrevik.fragments.order.model

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.dalrevik.App
import com.dalrevik.R
import com.dalrevik.models.Address

import java.io.Serializable

data class OrderAddressModel @JvmOverloads constructor(
        @get:Bindable var title: String = "",
        var subTitle: String,
        var hint: String,
        var resIndicator: Int,
        var longitude: Double = 0.0,
        var latitude: Double = 0.0,
        var isCancellable: Boolean = false,
        var isEditable: Boolean = false,
        var showWaypointAddress: Boolean = false,
        var isStart: Boolean = false,
        var isFinal: Boolean = false
) : BaseObservable(), Serializable {
    /**
     * These three are declared in the body, not the constructor, so the data class's equals,
     * hashCode, toString and copy ignore them.
     */
    var visibleLoader : Boolean = false
    var isAddable: Boolean = false
    var isSeparatorShown: Boolean = false

    /**
     * Clears subTitle but notifies only the title id, so bindings on subTitle are not told of that
     * change.
     */
    fun updateTitle(titleText: String) {
        title = titleText
        subTitle = ""
        // 16 is the generated binding id of title
        notifyPropertyChanged(16)
    }

    /**
     * Copies the text and coordinates from the Address. subTitle and hint keep their previous
     * values.
     */
    fun updateItem(address: Address) {
        title = address.address
        longitude = address.longitude
        latitude = address.latitude

        // 0 refreshes all bound properties
        notifyPropertyChanged(0)
    }

    fun showProgress() {
        title = ""
        // Falls back to an empty hint when the application context is null.
        hint = App.instance.applicationContext?.getString(R.string.updating_location) ?: ""
        notifyPropertyChanged(0)
    }

    fun showCloseButton() {
        isCancellable = true
        notifyPropertyChanged(0)
    }

    fun hideCloseButton() {
        isCancellable = false
        notifyPropertyChanged(0)
    }

    fun hideStartLoader() {
        visibleLoader = false
        notifyPropertyChanged(0)
    }

    fun showAddButton() {
        isAddable = true
        notifyPropertyChanged(0)
    }

    fun hideAddButton() {
        isAddable = false
        notifyPropertyChanged(0)
    }

    fun showEditButton(){
        isEditable = true
        notifyPropertyChanged( 0 )
    }

    fun hideEditButton(){
        isEditable = false
        notifyPropertyChanged( 0 )
    }

    /**
     * Unlike the other setters, this changes resIndicator without notifying, so bound views pick
     * it up only on a later notification.
     */
    fun setIndicator(id: Int){
        resIndicator = id
    }

    fun showSeparator() {
        isSeparatorShown = true
        notifyPropertyChanged( 0 )
    }

    fun hideSeparator() {
        isSeparatorShown = false
        notifyPropertyChanged( 0 )
    }
}
