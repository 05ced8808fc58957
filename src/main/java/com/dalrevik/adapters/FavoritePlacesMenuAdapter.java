/*
 * Shows favourite places by name and address from a public list shared with the caller. addItem,
 * updateItem and removeItem change that list and send the matching fine-grained notification, so
 * only the affected rows animate. Taps on a row's foregroundView report the row's current adapter
 * position.
 */
package com.dalrevik.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.databinding.FavoritePlaceItemBinding;
import com.dalrevik.models.FavoritePlacesModel;

import java.util.ArrayList;

/**
 * Home, work and favourite rows. The list is kept by reference, so the caller's model sees every
 * add, update and removal.
 */
public class FavoritePlacesMenuAdapter extends RecyclerView.Adapter<FavoritePlacesMenuAdapter.FavoritePlaceHolder> {

    /**
     * Public and shared. Changes made directly, without these methods, need the caller to notify
     * the adapter.
     */
    public ArrayList<FavoritePlacesModel.FavoritePlace> data;
    private FavoritePlaceOnClick onClick;

    public FavoritePlacesMenuAdapter(ArrayList<FavoritePlacesModel.FavoritePlace> data, FavoritePlaceOnClick onClick) {
        this.data = data;
        this.onClick = onClick;
    }

    /**
     * index may be from 0 to size. For example, with two rows, addItem(x, 1) puts x second and
     * shifts the old second row to index 2.
     */
    public void addItem(FavoritePlacesModel.FavoritePlace item, int index) {
        data.add(index, item);
        notifyItemInserted(index);
    }

    /**
     * The index must already exist, because set does not grow the list.
     */
    public void updateItem(FavoritePlacesModel.FavoritePlace item, int index) {
        data.set(index, item);
        notifyItemChanged(index);
    }

    /**
     * Calls ArrayList.remove(int), so the argument is a position and not an element.
     */
    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public FavoritePlaceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoritePlaceHolder(FavoritePlaceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(FavoritePlaceHolder holder, int position) {
        FavoritePlacesModel.FavoritePlace item = data.get(position);
        holder.mBinding.textName.setText(item.getName());
        holder.mBinding.textAddress.setText(item.getAddress());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface FavoritePlaceOnClick {
        void onClick(int position);
    }

    public class FavoritePlaceHolder extends RecyclerView.ViewHolder {

        public FavoritePlaceItemBinding mBinding;

        FavoritePlaceHolder(FavoritePlaceItemBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
            mBinding.foregroundView.setOnClickListener(v -> {
                // The adapter position matches the index in data even when a layout is still
                // pending after an insert or removal. onClick can therefore index data directly.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onClick.onClick(adapterPosition);
                }
            });
        }
    }
}
