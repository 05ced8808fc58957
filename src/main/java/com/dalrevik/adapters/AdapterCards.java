/*
 * Shows the user's payment cards plus a pseudo entry that stands for an empty slot.
 * getItemViewType decides per item whether it is a real card or the empty pseudo card,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder wires the click. Real
 * cards report themselves to onCardClicked, while the pseudo card calls onEmptyCardClicked with no
 * argument. The pseudo card must be a UserCard inside the same data list.
 */
package com.dalrevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.apimodels.UserCard;
import com.dalrevik.databinding.ItemCardBinding;
import com.dalrevik.databinding.ItemCardEmptyBinding;

import java.util.List;

public class AdapterCards extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnCardClickListener {
        void onCardClicked(UserCard card);

        void onEmptyCardClicked();
    }

    private enum ViewType {
        CARD,
        EMPTY,
    }

    private Context mContext;
    private List<UserCard> mData;
    private OnCardClickListener mListener;

    public AdapterCards(Context context, List<UserCard> data, OnCardClickListener listener) {
        this.mContext = context;
        this.mData = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The empty pseudo card uses its own layout; every other view type gets item_card.
        if (viewType == ViewType.EMPTY.ordinal()) {
            ItemCardEmptyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_card_empty, parent, false);
            return new ViewHolderEmpty(binding);
        }

        ItemCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_card, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The card is read for every row, but only real card rows use it; the empty row only needs
        // the listener.
        UserCard card = mData.get(position);

        if (holder.getItemViewType() == ViewType.EMPTY.ordinal()) {
            ((ViewHolderEmpty) holder).bind(mListener);
        } else {
            ((ViewHolder) holder).bind(card, mListener);
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Pseudo card for empty cards

        UserCard card = mData.get(position);

        // A card whose last numbers are null, for example one built only as a placeholder, is
        // shown as the empty pseudo card. A card with last numbers such as "4242" is shown as a
        // normal card.
        if (card.getLastNumbers() == null) {
            return ViewType.EMPTY.ordinal();
        }

        return ViewType.CARD.ordinal();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCardBinding binding;

        public ViewHolder(ItemCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click listener is replaced on each bind and captures this item, so a recycled row
         * never reports the card it showed before.
         */
        private void bind(UserCard item, OnCardClickListener listener) {
            binding.setItem(item);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onCardClicked(item);
                }
            });
        }
    }

    static class ViewHolderEmpty extends RecyclerView.ViewHolder {
        private final ItemCardEmptyBinding binding;

        public ViewHolderEmpty(ItemCardEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(OnCardClickListener listener) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEmptyCardClicked();
                }
            });
        }
    }
}
