/*
 * Feeds a pager one full-screen image per page, where each list entry is a drawable resource id.
 * Each holder is a bare ImageView built in code from the stored context, and binding sets the
 * entry at that position as its image. The list is kept as given, so changes to it reach the pager
 * only once the adapter is notified.
 */
package com.dalrevik.activities.login.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Pages of the welcome screen's pager, one full-screen image per page.
 */
public class WelcomePagerAdapter extends RecyclerView.Adapter<WelcomePagerAdapter.ImageHolder> {

    private final List<Integer> mImages;
    private final Context mContext;

    public WelcomePagerAdapter(List<Integer> images, Context context) {
        mImages = images;
        mContext = context;
    }

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(mContext);
        // ViewPager2 requires pages that fill it.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(mImages.get(position));
    }

    @Override
    public int getItemCount() {
        // The page count is the list size, so an empty list shows no pages.
        return mImages.size();
    }

    /**
     * Holds nothing beyond itemView. The cast to ImageView at bind time holds because
     * onCreateViewHolder only ever creates this holder around an ImageView.
     */
    static class ImageHolder extends RecyclerView.ViewHolder {
        ImageHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
