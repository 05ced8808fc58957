/*
 * Shows a list of address history entries and forwards row and arrow taps to an
 * ItemPlaceViewClickListener together with the tapped entry. The list is public and replaced by
 * setData, while removeItem and addItem change it in place with their own notifications. Click
 * handlers are set once per holder and read the holder's current layout position when tapped, so
 * they follow the row after moves.
 */
package com.dalrevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.apimodels.FinishAddressEntity;
import com.dalrevik.databinding.AddressHistoryListItemBinding;
import com.dalrevik.fragments.ItemPlaceViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryPlacesAdapter extends RecyclerView.Adapter<HistoryPlacesAdapter.ItemPlaceViewHolder> {

    private static final int DELAY = 500;
    public List<FinishAddressEntity> data = new ArrayList<>();
    private ItemPlaceViewClickListener itemListener;

    private Context context;

    public HistoryPlacesAdapter(Context context, ItemPlaceViewClickListener itemListener) {
        this.context = context;
        this.itemListener = itemListener;
    }


    /**
     * Copies the given list but sends no notification, so the caller has to refresh the view
     * afterwards.
     */
    public void setData(List<FinishAddressEntity> dataList) {
        data = new ArrayList<>(dataList);
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The insert notice is followed by a full data-set change, which rebinds every row as well.
     */
    public void addItem(FinishAddressEntity favorite, int index) {
        data.add(index, favorite);
        notifyItemInserted(index);
        notifyDataSetChanged();
    }

    @Override
    public ItemPlaceViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final AddressHistoryListItemBinding binding = AddressHistoryListItemBinding.inflate(LayoutInflater.from(context), parent, false);

        return new ItemPlaceViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(ItemPlaceViewHolder holder, int position) {

        FinishAddressEntity model = data.get(position);
        holder.binding.setItem(model);
    }

    @Override
    public int getItemCount() {
        // The field is public and can be set to null from outside; the count is then zero.
        if (data != null) {
            return data.size();
        } else {
            return 0;
        }

    }


    public class ItemPlaceViewHolder extends RecyclerView.ViewHolder {

        public AddressHistoryListItemBinding binding;

        ItemPlaceViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // Position is read at click time, not bind time, and used to fetch the entry from
            // data.
            binding.getRoot().setOnClickListener(v -> {
                itemListener.itemOrderViewClickListenerGoogle(getLayoutPosition(), data.get(getLayoutPosition()));
            });

            binding.imageArrow.setOnClickListener(v -> {
                itemListener.arrowClicked(getLayoutPosition(), data.get(getLayoutPosition()));
            });

        }

    }
}
