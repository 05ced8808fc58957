/*
 * Bindable model of an address row with a title, a subtitle and an indicator resource id. Changing
 * the title or subtitle notifies data binding through the generated BR ids, so bound views refresh
 * at once. Changing the indicator sends no notification, so bound views show the new value only
 * after another notify or a rebind.
 */
package com.dalrevik.fragments.order.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dalrevik.BR;

/**
 * Package-private, so only classes in this model package can create it.
 */
class AddressModel extends BaseObservable {
    private String mTittle;
    private String mSubTittle;
    private Integer mResIndicator;

    public AddressModel(String tittle, String subTittle, int resIndicator) {
        this.mTittle = tittle;
        this.mSubTittle = subTittle;

        this.mResIndicator = resIndicator;
    }

    @Bindable
    public String getTittle() {
        return mTittle;
    }

    public void setTittle(String tittle) {
        this.mTittle = tittle;
        notifyPropertyChanged(BR.tittle);
    }

    @Bindable
    public String getSubTittle() {
        return mSubTittle;
    }

    public void setSubTittle(String subTittle) {
        this.mSubTittle = subTittle;
        notifyPropertyChanged(BR.subTittle);
    }

    @Bindable
    public int getResIndicator() {
        return mResIndicator;
    }

    /**
     * Sends no property change, unlike the other two setters.
     */
    public void setResIndicator(int resIndicator) {
        this.mResIndicator = resIndicator;
    }

}
