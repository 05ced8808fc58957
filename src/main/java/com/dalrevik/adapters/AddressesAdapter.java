/*
 * Shows address suggestions and reports taps to an OnAddressClick callback. Binding copies each
 * AddressItem into a new PlaceObject for the row layout. A tap on the row turns loading on and
 * sends the item's id. A tap on the arrow sends its name and id. Both handlers look the item up in
 * the current list when the tap happens, so a swapped or grown list is read at that moment.
 */
package com.dalrevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.apimodels.address.AddressItem;
import com.dalrevik.databinding.AddressListItemBinding;
import com.dalrevik.models.PlaceObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Address suggestions. The list is kept by reference, so items the caller appends later show on
 * the next layout.
 */
public class AddressesAdapter extends RecyclerView.Adapter<AddressesAdapter.AddressViewHolder> {

    private List<AddressItem> addressList;
    private Context context;
    private OnAddressClick listener;

    public AddressesAdapter(ArrayList<AddressItem> addressList, Context context, OnAddressClick listener) {
        this.addressList = addressList;
        this.context = context;
        this.listener = listener;
    }

    public List<AddressItem> getAddressList() {
        return addressList;
    }

    public void setAddressList(ArrayList<AddressItem> addressList) {
        // Replaces the reference only. The rows redraw when the caller notifies the adapter.
        this.addressList = addressList;
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddressListItemBinding binding = AddressListItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new AddressViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        AddressItem item = addressList.get(position);
        // Mapping is id to placeId, name to primaryText, and description to secondaryText, with a
        // fresh object on every bind.
        PlaceObject place = new PlaceObject();
        place.setPlaceId(item.getId());
        place.setPrimaryText(item.getName());
        place.setSecondaryText(item.getDescription());
        holder.binding.setItem(place);
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    /**
     * enableLoading is called here before onAddressClick. Turning it off is left to the
     * implementer, after the id is resolved.
     */
    public interface OnAddressClick {
        void enableLoading();

        void disableLoading();

        void onImageArrowClick(String title, String addressId);

        void onAddressClick(String id);
    }

    /**
     * An inner class, so its click handlers reach the adapter's current addressList and listener.
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {

        AddressListItemBinding binding;

        AddressViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // The row's loading indicator stays on until the geocode callback hides it.
            binding.getRoot().setOnClickListener(v -> {
                listener.enableLoading();
                listener.onAddressClick(addressList.get(getLayoutPosition()).getId());
            });

            // Unlike a row tap, the arrow does not turn loading on.
            binding.imageArrow.setOnClickListener(v -> {
                AddressItem item = addressList.get(getLayoutPosition());
                listener.onImageArrowClick(item.getName(), item.getId());
            });
        }
    }
}
