/*
 * Shows a mixed list of sticker, coupon and news items in one RecyclerView, each kind with its own
 * layout. getItemViewType turns each item's type string into an enum ordinal. onCreateViewHolder
 * inflates the matching binding for that ordinal, and onBindViewHolder casts the holder back by
 * the same ordinal before binding the item. Only coupon rows receive the click listener.
 * setStickers refills the list object handed to the constructor in place and redraws every row.
 */
package com.dalrevik.activities.sticker.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.activities.sticker.model.StickerModel;
import com.dalrevik.databinding.ItemStickerBinding;
import com.dalrevik.databinding.ItemStickerCouponBinding;
import com.dalrevik.databinding.ItemStickerStickerBinding;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterSticker extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Callbacks fire only from coupon rows, and only while the coupon is available; tapping the
     * row and tapping its buy button report separately.
     */
    public interface OnStickerClickListener {
        void onCouponClicked(StickerModel sticker);

        void onBuyCouponClicked(StickerModel sticker);
    }


    /**
     * The ordinals of these constants are the int view types that RecyclerView stores, so
     * getItemViewType and onCreateViewHolder must both compare against ordinal().
     */
    private enum StickerType {
        STICKER,
        COUPON,
        NEWS,
    }

    private List<StickerModel> stickers;
    private OnStickerClickListener listener;

    public AdapterSticker(List<StickerModel> stickers, OnStickerClickListener listener) {
        this.stickers = stickers;
        this.listener = listener;
    }

    /**
     * Mutates the list passed to the constructor rather than replacing the field, so that list
     * must support clear and addAll; notifyDataSetChanged then rebinds all rows.
     */
    public void setStickers(List<StickerModel> stickers) {
        this.stickers.clear();
        this.stickers.addAll(stickers);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any view type other than STICKER or COUPON, which in practice is NEWS, falls through to
        // the item_sticker layout.
        if (viewType == StickerType.STICKER.ordinal()) {
            ItemStickerStickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_sticker_sticker, parent, false);
            return new ViewHolderSticker(binding);
        }

        if (viewType == StickerType.COUPON.ordinal()) {
            ItemStickerCouponBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_sticker_coupon, parent, false);
            return new ViewHolderCoupon(binding);
        }

        ItemStickerBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_sticker, parent, false);
        return new ViewHolderNews(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerModel item = stickers.get(position);
        int viewType = holder.getItemViewType();

        // A holder keeps the view type it was created with, so each cast matches the class that
        // onCreateViewHolder built for that type.
        if (viewType == StickerType.STICKER.ordinal()) {
            ((ViewHolderSticker) holder).bind(item);
        } else if (viewType == StickerType.COUPON.ordinal()) {
            ((ViewHolderCoupon) holder).bind(item, listener);
        } else {
            ((ViewHolderNews) holder).bind(item);
        }
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A switch on a String throws NullPointerException when getType returns null, and an
        // unrecognised type such as "banner" skips every case and is drawn as a sticker.
        String type = stickers.get(position).getType();

        switch (type) {
            case "sticker":
                return StickerType.STICKER.ordinal();
            case "coupon":
                return StickerType.COUPON.ordinal();
            case "news":
                return StickerType.NEWS.ordinal();
        }

        return StickerType.STICKER.ordinal();
    }

    static class ViewHolderSticker extends RecyclerView.ViewHolder {
        private final ItemStickerStickerBinding binding;

        ViewHolderSticker(ItemStickerStickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(StickerModel sticker) {
            binding.setItem(sticker);


            // With preview text, any pending Picasso load for this recycled view is cancelled and
            // the image is cleared, so an icon from a previous item cannot appear.
            // Color.parseColor takes values like "#FF0000" and throws IllegalArgumentException on
            // unparseable input.
            if (!sticker.getPreviewText().isEmpty()) {
                Picasso.get().cancelRequest(binding.imagePreview);
                binding.imagePreview.setImageDrawable(null);
                binding.textPreview.setTextColor(Color.parseColor(sticker.getPreviewTextColor()));
            } else {
                Picasso.get()
                        .load(sticker.getPreviewIconUrl())
                        .into(binding.imagePreview);
            }

            // Disabling single-line mode lets the title and description wrap instead of being cut
            // to one line.
            binding.textTitle.setSingleLine(false);
            binding.textDescription.setSingleLine(false);
        }
    }

    static class ViewHolderCoupon extends RecyclerView.ViewHolder {
        private final ItemStickerCouponBinding binding;

        ViewHolderCoupon(ItemStickerCouponBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(StickerModel sticker, OnStickerClickListener listener) {
            binding.setItem(sticker);

            // Unavailable coupons are drawn at 20% opacity, and their click handlers are
            // cleared.
            if (!sticker.isAvailable())
                binding.getRoot().setAlpha(0.2f);
            else
                binding.getRoot().setAlpha(1f);

            // Listeners are set or cleared on every bind because holders are reused between
            // available and unavailable coupons. Without clearing, a greyed row would still fire
            // the previous coupon's callbacks, and each lambda captures the sticker of this bind.
            if (sticker.isAvailable()) {
                binding.getRoot().setOnClickListener(v -> listener.onCouponClicked(sticker));
                binding.buttonBuy.setOnClickListener(v -> listener.onBuyCouponClicked(sticker));
            } else {
                binding.getRoot().setOnClickListener(null);
                binding.buttonBuy.setOnClickListener(null);
            }
        }
    }

    static class ViewHolderNews extends RecyclerView.ViewHolder {
        private final ItemStickerBinding binding;

        ViewHolderNews(ItemStickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(StickerModel sticker) {
            binding.setItem(sticker);


            // This mirrors the sticker row but keys on the icon URL instead: an icon hides the
            // preview text, and no icon clears the image and shows the coloured text.
            if (!sticker.getPreviewIconUrl().isEmpty()) {
                Picasso.get()
                        .load(sticker.getPreviewIconUrl())
                        .into(binding.imagePreview);

                binding.textPreview.setVisibility(View.GONE);
            } else {
                Picasso.get().cancelRequest(binding.imagePreview);
                binding.imagePreview.setImageDrawable(null);
                binding.textPreview.setVisibility(View.VISIBLE);
                binding.textPreview.setTextColor(Color.parseColor(sticker.getPreviewTextColor()));
            }

            binding.textTitle.setSingleLine(false);
            binding.textDescription.setSingleLine(false);
        }
    }
}
