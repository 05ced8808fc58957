/*
 * Lists driver ratings as comments, each with the driver's thumbnail, the rating bar and bound
 * item fields. Each holder listens for taps on its whole row and reports the row position to a
 * listener held in a static field.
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
import com.dalrevik.databinding.ItemCommentBinding;
import com.dalrevik.models.DriverRating;
import com.dalrevik.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterComments extends RecyclerView.Adapter<AdapterComments.ItemCommentViewHolder> {
    private List<DriverRating> data;
    private Context context = null;
    /**
     * Static, so the listener is shared by every instance; constructing another adapter replaces
     * the listener for all existing ones.
     */
    private static ItemCommentViewClickListener itemListener = null;

    public AdapterComments(List<DriverRating> data, Context context, ItemCommentViewClickListener itemListener) {
        this.data = data;
        this.context = context;
        AdapterComments.itemListener = itemListener;
    }

    public interface ItemCommentViewClickListener {
        void itemCommentViewClickListener(int position);
    }

    @NonNull
    @Override
    public ItemCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCommentBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_comment, parent, false);
        // Only the root view is passed on, and the holder re-attaches the binding from it with
        // DataBindingUtil.bind in its constructor.
        return new ItemCommentViewHolder(itemBinding.getRoot());

    }

    @Override
    public void onBindViewHolder(@NonNull ItemCommentViewHolder holder, int position) {
        DriverRating item = data.get(position);
        // ImageUtil turns the photo into a thumbnail address; the placeholder is shown until the
        // load finishes and also if it fails, and noFade skips Picasso's fade-in.
        String thumbnail = ImageUtil.getImageThumbnail(item.getPhoto());
        Picasso.get()
                .load(thumbnail)
                .placeholder(R.drawable.profle_default)
                .noFade()
                .into(holder.binding.driverImage);
        holder.binding.setItem(item);
        // The rating bar is set directly in addition to setItem.
        holder.binding.rating.setRating(item.getRating());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ItemCommentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemCommentBinding binding;

        ItemCommentViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition reports the position as currently laid out, which can differ from
            // the adapter position while updates are pending.
            itemListener.itemCommentViewClickListener(getLayoutPosition());
        }
    }
}
