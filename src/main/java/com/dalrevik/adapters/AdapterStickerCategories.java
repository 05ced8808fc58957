/*
 * Lists sticker categories as data-bound rows and reports which category the user taps.
 * onCreateViewHolder inflates item_sticker_category through data binding and hands the binding to
 * the holder. onBindViewHolder passes the category at that position to the holder's bind, which
 * sets it on the layout and attaches a click listener.
 */
package com.dalrevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.apimodels.StickerCategory;
import com.dalrevik.databinding.ItemStickerCategoryBinding;

import java.util.List;

public class AdapterStickerCategories extends RecyclerView.Adapter<AdapterStickerCategories.StickerCategoryViewHolder> {

    private Context mContext;
    private List<StickerCategory> mData;
    private OnStickerCategoryClickListener mListener;

    public AdapterStickerCategories(Context mContext, List<StickerCategory> mData, OnStickerCategoryClickListener listener) {
        this.mContext = mContext;
        this.mData = mData;
        this.mListener = listener;
    }

    @Override
    public StickerCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ItemStickerCategoryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_sticker_category, parent,false);
        return new StickerCategoryViewHolder(itemBinding);
    }

    @Override
    public void onBindViewHolder(StickerCategoryViewHolder holder, int position) {
        holder.bind(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Keeps the binding it was created with, so bind needs no lookup.
     */
    class StickerCategoryViewHolder extends RecyclerView.ViewHolder {

        private final ItemStickerCategoryBinding binding;

        public StickerCategoryViewHolder(ItemStickerCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * The click listener captures the category object rather than its position, so the
         * listener gets the item that was bound even if positions later shift; mListener is called
         * without a null check.
         */
        void bind(final StickerCategory item) {
            binding.setItem(item);
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onStickerCategoryClicked(item);
                }
            });
        }
    }

    public interface OnStickerCategoryClickListener {
        void onStickerCategoryClicked(StickerCategory item);
    }
}
