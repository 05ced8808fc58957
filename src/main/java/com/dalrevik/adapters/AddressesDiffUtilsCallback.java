/*
 * Tells DiffUtil how two address lists differ: items match by id, and matching items count as
 * unchanged when name and description are both equal.
 */
package com.dalrevik.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.dalrevik.apimodels.address.AddressItem;

import java.util.List;

public class AddressesDiffUtilsCallback extends DiffUtil.Callback{

    private final List<AddressItem> oldList;
    private final List<AddressItem> newList;

    public AddressesDiffUtilsCallback(List<AddressItem> oldList, List<AddressItem> newList){
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        AddressItem oldAddress = oldList.get(oldItemPosition);
        AddressItem newAddress = newList.get(newItemPosition);
        // A NullPointerException, from a null item or a null id on the old side, makes the pair
        // count as the same item; example: old id null and new id present gives true.
        try {
            return oldAddress.getId().equals(newAddress.getId());
        } catch (NullPointerException e){
            return true;
        }
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        AddressItem oldAddress = oldList.get(oldItemPosition);
        AddressItem newAddress = newList.get(newItemPosition);
        // A null item, a null old name, or a null old description when the names match is likewise
        // caught and treated as unchanged.
        try {
            return oldAddress.getName().equals(newAddress.getName()) && oldAddress.getDescription().equals(newAddress.getDescription());
        } catch (NullPointerException e){
            return true;
        }
    }
}
