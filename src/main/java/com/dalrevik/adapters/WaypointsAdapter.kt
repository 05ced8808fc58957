/*
 * Shows waypoint addresses in a RecyclerView. onCreateViewHolder inflates one row per holder, and
 * the holder finds its title view once. onBindViewHolder then writes the address at the given
 * position into that title. The adapter reads the caller's list directly, so changes to it appear
 * only after the adapter is notified.
 */
package com.dalrevik.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalrevik.R
import com.dalrevik.models.Address
import java.util.ArrayList

class WaypointsAdapter(val wayPointsList: ArrayList<Address>, private val clickListener: View.OnClickListener?) : RecyclerView.Adapter<WaypointsAdapter.WaypointsViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaypointsViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.waypoint_list_item, parent, false)
        return WaypointsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return wayPointsList.size
    }

    override fun onBindViewHolder(holder: WaypointsViewHolder, position: Int) {
        holder.addressTitle.text = wayPointsList[position].address
        // All rows share one listener, which gets the clicked view but not its position. A null
        // listener removes the one left on a reused row.
        holder.itemView.setOnClickListener(clickListener)
    }

    class WaypointsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The view is looked up once per holder, so rebinding does not search the layout again.
         */
        val addressTitle: TextView = itemView.findViewById(R.id.waypoint_title)
    }
}
