/*
 * Shows a list of discounts in which one entry can act as an empty placeholder. getItemViewType
 * treats a discount with no title key as that placeholder and gives it a plain layout with no
 * binding. Every other discount is bound through ItemDiscountBinding. Click listeners are attached
 * in onBindViewHolder, so both row kinds call back into the same listener: one with the discount,
 * the other with no argument.
 */
package com.dalrevik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.apimodels.Discount;
import com.dalrevik.databinding.ItemDiscountBinding;

import java.util.List;

public class AdapterDiscounts extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnDiscountClickListener {
        void onDiscountClicked(Discount discount);

        void onEmptyDiscountClicked();
    }

    private enum ViewType {
        DISCOUNT,
        EMPTY,
    }

    private List<Discount> mData;
    private OnDiscountClickListener mListener;

    public AdapterDiscounts(List<Discount> data, OnDiscountClickListener listener) {
        this.mData = data;
        this.mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The placeholder layout is inflated as a plain View because it shows no data.
        if (viewType == ViewType.EMPTY.ordinal()) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discount_empty, parent, false);
            return new DiscountHolderEmpty(view);
        }

        // This uses the generated binding class's own inflate rather than DataBindingUtil; the
        // result is the same binding type.
        ItemDiscountBinding binding = ItemDiscountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new DiscountHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Discount discount = mData.get(position);

        // Listeners are set at bind time, not when the holder is created, so each discount row's
        // lambda captures the discount now being shown.
        if (holder.getItemViewType() == ViewType.EMPTY.ordinal()) {
            ((DiscountHolderEmpty) holder).itemView.setOnClickListener(v -> mListener.onEmptyDiscountClicked());
        } else {
            DiscountHolder discountHolder = (DiscountHolder) holder;
            discountHolder.mBinding.setItem(discount);
            discountHolder.mBinding.getRoot().setOnClickListener(v -> mListener.onDiscountClicked(discount));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A discount without a title key is the placeholder for the empty item
        Discount discount = mData.get(position);

        if (discount.getTitleKey() == null) {
            return ViewType.EMPTY.ordinal();
        }

        return ViewType.DISCOUNT.ordinal();
    }

    /**
     * Only wraps the binding; the adapter fills the item and the click listener through mBinding
     * itself.
     */
    public static class DiscountHolder extends RecyclerView.ViewHolder {
        private final ItemDiscountBinding mBinding;

        public DiscountHolder(ItemDiscountBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

    /**
     * Holds no binding because the placeholder row has nothing to bind.
     */
    public static class DiscountHolderEmpty extends RecyclerView.ViewHolder {

        public DiscountHolderEmpty(View itemView) {
            super(itemView);
        }
    }
}
