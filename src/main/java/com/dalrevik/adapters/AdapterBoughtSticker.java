/*
 * Lists purchased stickers in a single layout, loading each row's preview image with Picasso. The
 * constructor's context is used only to get the inflater, and the list is read directly for size
 * and items.
 */
package com.dalrevik.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.apimodels.BoughtSticker;
import com.dalrevik.databinding.ItemBoughtStickerBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterBoughtSticker extends RecyclerView.Adapter<AdapterBoughtSticker.BoughtStickerViewHolder> {

    private Context mContext;
    private List<BoughtSticker> mData;

    public AdapterBoughtSticker(Context context, List<BoughtSticker> data) {
        mContext = context;
        mData = data;
    }

    @NonNull
    @Override
    public BoughtStickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBoughtStickerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.item_bought_sticker, parent, false);
        return new BoughtStickerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BoughtStickerViewHolder holder, int position) {
        BoughtSticker sticker = mData.get(position);
        holder.bind(sticker);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class BoughtStickerViewHolder extends RecyclerView.ViewHolder {
        private final ItemBoughtStickerBinding binding;

        BoughtStickerViewHolder(ItemBoughtStickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Binding only loads the preview image and sets no data-binding variable. Picasso replaces
         * any earlier request aimed at the same ImageView, so a recycled row ends up with this
         * sticker's image.
         */
        public void bind(BoughtSticker sticker) {
            Picasso
                    .get()
                    .load(sticker.getPreviewImageUrl())
                    .into(binding.imagePreview);
        }
    }
}
