/*
 * Lists an order's waypoints by address text. The delete button shows only when a listener was
 * given. A delete removes the row from this list and the same index from the stored order's
 * waypoints. It then saves the order and only after that calls the listener.
 */
package com.dalrevik.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.databinding.WaypointAddressItemBinding;
import com.dalrevik.models.Address;
import com.dalrevik.models.OrderEntity;

import java.util.List;

/**
 * Waypoints of an order. Without a listener the list is read-only; with one, each row can be
 * deleted, which also removes it from the stored order before the listener runs.
 */
public class ConfirmationWaypointsAdapter extends RecyclerView.Adapter<ConfirmationWaypointsAdapter.WaypointViewHolder> {

    private List<Address> waypoints;
    /**
     * May be null. The delete button is then hidden, so its click handler never reaches this
     * field.
     */
    private AddressButtonOnClickListener listener;

    public ConfirmationWaypointsAdapter(List<Address> waypoints, AddressButtonOnClickListener listener) {
        this.waypoints = waypoints;
        this.listener = listener;
    }

    @Override
    public WaypointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WaypointViewHolder(WaypointAddressItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(WaypointViewHolder holder, int position) {
        holder.binding.placeTitle.setText(waypoints.get(position).getAddress());
        holder.binding.buttonDeleteWaypoint.setVisibility(listener == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return waypoints.size();
    }

    public interface AddressButtonOnClickListener {
        void addressOnClickListener();
    }

    public class WaypointViewHolder extends RecyclerView.ViewHolder {

        WaypointAddressItemBinding binding;

        WaypointViewHolder(WaypointAddressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.buttonDeleteWaypoint.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION comes while the row is leaving the adapter, for example on a second
                // quick tap during the removal animation. Removing again would hit the wrong
                // index.
                if (position == RecyclerView.NO_POSITION) return;
                waypoints.remove(position);
                notifyItemRemoved(position);
                OrderEntity order = OrderEntity.getInstance();
                // Removes the same index from the stored order. That list must therefore hold the
                // waypoints in the same order as this adapter's.
                order.getWaypoints().remove(position);
                order.save();
                // Runs after the order is saved, so the listener already sees the shortened,
                // persisted waypoints.
                listener.addressOnClickListener();
            });
        }
    }
}
