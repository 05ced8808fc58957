/*
 * Lists past orders, each with its waypoints in a nested list, the driver's thumbnail, and either
 * the price and rating or a status. Binding the last row calls onLastOrderScrolled, which lets the
 * caller load more. Taps on a row or on its nested waypoint list both go to onClick. Depending on
 * isForFriend and the order's status, onClick either reopens the main screen with the order as
 * JSON or opens the order check screen.
 */
package com.dalrevik.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.activities.MainActivity;
import com.dalrevik.activities.OrdersHistoryCheckActivity;
import com.dalrevik.apimodels.OrderHistory;
import com.dalrevik.databinding.ItemOrderHistoryBinding;
import com.dalrevik.fragments.FragmentMain;
import com.dalrevik.utils.ImageUtil;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AdapterOrderHistory extends RecyclerView.Adapter<AdapterOrderHistory.ItemOrderHistoryViewHolder> {
    private List<OrderHistory> data;
    private Context context;
    /**
     * Static, so every instance shares one listener and the most recently built adapter's listener
     * wins.
     */
    private static ItemOrderViewClickListener itemListener = null;
    private OnLastOrderScrolled onLastOrderScrolled;
    /**
     * When true, tapping an order that is still in progress jumps to the main screen instead of
     * the order detail screen.
     */
    private final boolean isForFriend;

    public AdapterOrderHistory(List<OrderHistory> data, Context context, ItemOrderViewClickListener itemListener, OnLastOrderScrolled onLastOrderScrolled, boolean isForFriend) {
        this.data = data;
        this.context = context;
        AdapterOrderHistory.itemListener = itemListener;
        this.onLastOrderScrolled = onLastOrderScrolled;
        this.isForFriend = isForFriend;
    }

    public interface ItemOrderViewClickListener {
        void itemOrderViewClickListener(int position);
    }

    public interface OnLastOrderScrolled {
        void onLastOrderScrolled(int position);
    }
    
    @NonNull
    @Override
    public ItemOrderHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOrderHistoryBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_order_history, parent, false);
        return new ItemOrderHistoryViewHolder(itemBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ItemOrderHistoryViewHolder holder, int position) {
        OrderHistory item = data.get(position);
        holder.binding.setItem(item);
        holder.binding.rating.setRating(item.getRating());
        // A waypoint list gets a fresh nested adapter whose clicks route to this row's onClick.
        // Otherwise the adapter is set to null so a recycled row does not keep the previous
        // order's waypoints.
        if (data.get(position).getWaypointsArray() != null) {

            holder.binding.historyAddressRecyclerview.setAdapter(new WaypointsAdapter(data.get(position).getWaypointsArray(), v -> AdapterOrderHistory.this.onClick(position)));
            holder.binding.historyAddressRecyclerview.setLayoutManager(new LinearLayoutManager(context));
        } else {
            holder.binding.historyAddressRecyclerview.setAdapter(null);
        }
        // Successful orders show the price and rating; all others hide them and show the status
        // instead.
        if (item.isSuccess()) {
            holder.binding.orderPrice.setVisibility(View.VISIBLE);
            holder.binding.rating.setVisibility(View.VISIBLE);
            holder.binding.status.setVisibility(View.GONE);
        } else {
            holder.binding.orderPrice.setVisibility(View.GONE);
            holder.binding.rating.setVisibility(View.GONE);
            holder.binding.status.setVisibility(View.VISIBLE);
        }

        String thumbnail = ImageUtil.getImageThumbnail(item.getPhoto());
        Picasso.get()
                .load(thumbnail)
                .placeholder(R.drawable.profle_default)
                .noFade()
                .into(holder.binding.driverImage);

        // Fires whenever the last row is bound, including rebinds; with 20 orders it fires for
        // position 19 with the value 19.
        if (data.size() - 1 == position) {
            onLastOrderScrolled.onLastOrderScrolled(position);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ItemOrderHistoryViewHolder extends RecyclerView.ViewHolder {
        ItemOrderHistoryBinding binding;

        ItemOrderHistoryViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener((v -> {
                // getAdapterPosition returns NO_POSITION while the item is being removed or
                // updates are pending, and such taps are ignored.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    AdapterOrderHistory.this.onClick(adapterPosition);
                }
            }));
        }
    }

    public void onClick(int position) {
        // A friend's order whose status is not SUCCESS, DISCARD, DISCARD_BY_DRIVER or TIMEOUT is
        // treated as active. It is sent to MainActivity as JSON under FRIEND_ORDER_JSON with
        // CLEAR_TOP, and the current screen is finished. Any other case notifies itemListener
        // first and then opens OrdersHistoryCheckActivity with the order under "order". The cast
        // requires the context to be an Activity, otherwise it throws ClassCastException.
        if (isForFriend && data.get(position).getStatus() != FragmentMain.OrderState.SUCCESS.ordinal() && data.get(position).getStatus() != FragmentMain.OrderState.DISCARD.ordinal() && data.get(position).getStatus() != FragmentMain.OrderState.DISCARD_BY_DRIVER.ordinal() && data.get(position).getStatus() != FragmentMain.OrderState.TIMEOUT.ordinal()) {
            Gson gson = new Gson();
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("FRIEND_ORDER_JSON", gson.toJson(data.get(position)));
            context.startActivity(intent);
            ((Activity) context).finish();
        } else {
            itemListener.itemOrderViewClickListener(position);
            Intent intent = new Intent(context, OrdersHistoryCheckActivity.class);
            intent.putExtra("order", data.get(position));
            context.startActivity(intent);
        }
    }
}
