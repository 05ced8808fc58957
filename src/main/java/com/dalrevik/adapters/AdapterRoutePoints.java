/*
 * Shows an ordered list of route points as data-bound rows and adapts each row's buttons,
 * indicator icon and separator to its place in the list. The adapter holds the caller's list and
 * changes it in place through removeViewAt, replaceViewAt and addRoutePoint. Each of those methods
 * notifies RecyclerView so the affected rows are bound again. Binding reads two mode flags:
 * onlyEdit gives every row the same edit-only look, and inCity stops the add button from showing.
 * Row and button clicks go to the caller's listeners with the position the row had when it was
 * bound.
 */
package com.dalrevik.adapters;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrevik.R;
import com.dalrevik.databinding.ItemAddressBinding;
import com.dalrevik.fragments.order.model.OrderAddressModel;

import java.util.List;

public class AdapterRoutePoints extends RecyclerView.Adapter<AdapterRoutePoints.RoutePointViewHolder> {

    /**
     * The caller's list, kept as given; the mutating methods below change this same object.
     */
    private List<OrderAddressModel> data;
    private Context context;

    private AddressButtonOnClickListener listenerEdit;
    private AddressButtonOnClickListener listenerAdd;

    private AddressButtonOnClickListener listenerOnAddressTo;
    private AddressButtonOnClickListener listenerOnAddressFrom;
    private AddressButtonOnClickListener listenerOnWaypoints;

    private boolean inCity;
    private boolean onlyEdit;

    public AdapterRoutePoints(List<OrderAddressModel> data, Context context, AddressButtonOnClickListener listenerEdit,
                              AddressButtonOnClickListener listenerAdd, AddressButtonOnClickListener listenerOnAddressTo, AddressButtonOnClickListener listenerOnAddressFrom, AddressButtonOnClickListener listenerOnWaypoints) {
        this.data = data;
        this.context = context;

        this.listenerEdit = listenerEdit;
        this.listenerAdd = listenerAdd;

        this.listenerOnAddressTo = listenerOnAddressTo;
        this.listenerOnAddressFrom = listenerOnAddressFrom;
        this.listenerOnWaypoints = listenerOnWaypoints;

        // Both modes start off; the setters at the end switch them.
        inCity = false;
        onlyEdit = false;
    }

    @Override
    public RoutePointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates item_address through data binding; the holder gets only the root view and looks
        // its binding up again.
        final ItemAddressBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_address, parent, false);
        return new RoutePointViewHolder(binding.getRoot());
    }

    /**
     * Rebinding starts one row before the removed one because that row may now be the last, which
     * needs the finish indicator, no separator and possibly the add button. Example: removing
     * position 2 from four points leaves three, and rows from 1 on are bound again with their new
     * positions.
     */
    public void removeViewAt(int position) {
        data.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position - 1, data.size());
    }

    /**
     * Only the replaced row is rebound, since the count and every other row's place stay the same.
     */
    public void replaceViewAt(int position, OrderAddressModel model) {
        data.set(position, model);
        notifyItemChanged(position);
    }

    /**
     * Rows from position 1 on are rebound so the former last row swaps its finish indicator and
     * add button for the waypoint look and shows a separator. Example: adding to two points gives
     * three, and positions 1 and 2 are bound again.
     */
    public void addRoutePoint(OrderAddressModel model) {
        data.add(model);
        notifyItemInserted(data.size() - 1);
        notifyItemRangeChanged(1, data.size());
    }

    @Override
    public void onBindViewHolder(final RoutePointViewHolder holder, final int position) {
        // The show/hide and indicator calls go to the model after it is set on the binding, so
        // each bind rewrites the row's whole state for its current position.
        holder.binding.setModel(data.get(position));

        if (!onlyEdit) {

            // Every point but the first can be closed.
            if (position != 0) {
                holder.binding.getModel().showCloseButton();
            } else {
                holder.binding.getModel().hideCloseButton();
            }

            // The add button is only offered on the last point, outside city mode and below five points
            if ((data.size() - 1) == position && !inCity && data.size() < 5) {
                holder.binding.getModel().showAddButton();
            } else {
                holder.binding.getModel().hideAddButton();
            }


            // A single point is checked after the add and close choices above, so this branch
            // overrides them and also hides edit; no indicator is set for it here.
            if (getItemCount() == 1) {
                holder.binding.getModel().hideAddButton();
                holder.binding.getModel().hideCloseButton();
                holder.binding.getModel().hideEditButton();

                int heightInPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        10, context.getResources().getDisplayMetrics());

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(heightInPixel, heightInPixel);
                int marginL = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        5, context.getResources().getDisplayMetrics());
                int marginU = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        1, context.getResources().getDisplayMetrics());
                lp.setMargins(marginL, marginU, 0, 0);

            } else if (position == 0) {
                holder.binding.getModel().setIndicator(R.drawable.ic_start_point);
            } else if (position == data.size() - 1) {
                holder.binding.getModel().setIndicator(R.drawable.ic_finish_point);
            } else {
                holder.binding.getModel().setIndicator(R.drawable.waypoint);
            }

        } else {
            // Edit-only mode ignores position for buttons and icon: every row shows just the edit
            // button with the waypoint indicator.
            holder.binding.getModel().hideCloseButton();
            holder.binding.getModel().hideAddButton();
            holder.binding.getModel().showEditButton();
            holder.binding.getModel().setIndicator(R.drawable.waypoint);
        }

        // In both modes the separator sits under every row except the last.
        if (data.size() - 1 == position) {
            holder.binding.getModel().hideSeparator();
        } else {
            holder.binding.getModel().showSeparator();
        }


        // Clicks route by position: first row to listenerOnAddressFrom, last row to
        // listenerOnAddressTo, others to listenerOnWaypoints, or to listenerOnAddressTo when no
        // waypoint listener was given. With a single point, position 0 is also the last, and the
        // first branch wins.
        if (position == 0) {
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerOnAddressFrom != null) {
                        listenerOnAddressFrom.addressOnClickListener(position);
                    }
                }
            });
        } else if (position == data.size() - 1) {
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerOnAddressTo != null) {
                        listenerOnAddressTo.addressOnClickListener(position);
                    }
                }
            });
        } else {
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listenerOnWaypoints != null) {
                        listenerOnWaypoints.addressOnClickListener(position);
                    } else
                        listenerOnAddressTo.addressOnClickListener(position);
                }
            });
        }


        // Like the row listeners, the add and edit buttons report the position captured at bind
        // time, which is why the mutating methods rebind the rows whose positions shift.
        holder.binding.btnNewPoint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerAdd != null) {
                    listenerAdd.addressOnClickListener(position);
                }
            }
        });

        holder.binding.buttonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listenerEdit != null) {
                    listenerEdit.addressOnClickListener(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Returns the adapter's own list; changing it directly sends no notification.
     */
    public List<OrderAddressModel> getData() {
        return data;
    }

    /**
     * Single callback shape shared by all five click listeners, given the row position.
     */
    public interface AddressButtonOnClickListener {
        void addressOnClickListener(int position);
    }

    public class RoutePointViewHolder extends RecyclerView.ViewHolder {

        ItemAddressBinding binding;

        public RoutePointViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public boolean isInCity() {
        return inCity;
    }

    /**
     * Takes effect on a row only when it is next bound, as no notify call is made here.
     */
    public void setInCity(boolean inCity) {
        this.inCity = inCity;
    }

    public boolean isOnlyEdit() {
        return onlyEdit;
    }

    /**
     * Like setInCity, rows already shown keep their look until they are rebound.
     */
    public void setOnlyEdit(boolean onlyEdit) {
        this.onlyEdit = onlyEdit;
    }

}
