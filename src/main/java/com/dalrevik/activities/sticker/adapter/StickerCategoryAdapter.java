/*
 * Lists sticker categories from a list it keeps by reference. setCategories empties that list,
 * copies the new entries in and redraws every row. Each row is a data-binding layout that gets the
 * category model and the click listener, so the layout decides how a tap reaches
 * onCategoryClicked.
 */
package com.dalrevik.activities.sticker.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.activities.sticker.model.StickerCategoryModel;
import com.dalrevik.databinding.ItemCategoryBinding;

import java.util.List;

/**
 * Lists the sticker shop's categories. The row's binding reports a tap with the category's id and
 * title.
 */
public class StickerCategoryAdapter extends RecyclerView.Adapter<StickerCategoryAdapter.ViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClicked(int id, String title);
    }

    private final List<StickerCategoryModel> categories;
    private final OnCategoryClickListener listener;

    public StickerCategoryAdapter(List<StickerCategoryModel> categories, OnCategoryClickListener listener) {
        // Kept by reference and must be mutable, since setCategories calls clear and addAll on it.
        this.categories = categories;
        this.listener = listener;
    }

    /**
     * Refills the list given to the constructor and redraws every row.
     */
    public void setCategories(List<StickerCategoryModel> categories) {
        this.categories.clear();
        this.categories.addAll(categories);
        // No diff is computed, so every row is rebound after each refill.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        return new ViewHolder(ItemCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setCategory(categories.get(position));
        holder.binding.setClickListener(listener);
        // Applies the new category at once rather than on the next frame, so a recycled row never
        // briefly shows its previous category.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemCategoryBinding binding;

        ViewHolder(ItemCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
