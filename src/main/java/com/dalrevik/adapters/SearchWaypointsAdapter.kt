/*
 * Shows an editable list of waypoint addresses in a RecyclerView and keeps each row's EditText in
 * step with its Address in waypoints. Each bind detaches the row's previous TextWatcher, fills in
 * the text, then attaches a new watcher that writes typing back into the Address and forwards it
 * to the shared textWatcher. Gaining focus records the row in focusedEditText, which setItemValue
 * later uses to replace that row's Address. Losing focus is reported through
 * OnFocusChangeListenerWaypoint, and rows are added by addBlankItem and removed by their delete
 * button.
 */
package com.dalrevik.adapters

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalrevik.R
import com.dalrevik.models.Address

import java.util.ArrayList

class SearchWaypointsAdapter(val waypoints: ArrayList<Address>, val textWatcher: TextWatcher, val context: Context, val onFocusChangeListener: OnFocusChangeListenerWaypoint) :
    RecyclerView.Adapter<SearchWaypointsAdapter.WaypointsViewHolder>() {


    private val TAG = "SearchWaypointsAdapter"
    /**
     * Index of the row that last gained focus, set in the focus listener and put back to 0 by
     * removeViewAt; setItemValue writes into this slot.
     */
    var focusedEditText = 0

    class WaypointsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var addressEditText: EditText?=null
        var deleteWaypoint: ImageButton?=null
        /**
         * The watcher currently attached to addressEditText, kept so the next bind of a recycled
         * holder can detach it before reusing the EditText.
         */
        var addressWatcher: TextWatcher?=null

        init {
            addressEditText = itemView.findViewById(R.id.address_input)
            deleteWaypoint = itemView.findViewById(R.id.delete_waypoint)
        }
    }

    fun addBlankItem(address: Address) {
        waypoints.add(address)
        notifyDataSetChanged()
    }

    fun setItemValue(newAddress: Address) {
        try {
            // Replacing an equal Address is skipped, so the row is not rebound and the user's
            // cursor is left alone; an index past the end is caught below and only printed.
            if (waypoints[focusedEditText] != newAddress) {
                waypoints[focusedEditText] = newAddress
                notifyItemChanged(focusedEditText)
            }
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    fun removeViewAt(position: Int, itemView: View) {
        waypoints.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position - 1, waypoints.size)
        notifyDataSetChanged()
        itemView.visibility = View.GONE
        // Focus falls back to row 0, so a setItemValue before another row gains focus writes into
        // the first waypoint.
        focusedEditText = 0
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WaypointsViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.address_input, parent, false)

        return WaypointsViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return waypoints.size
    }

    override fun onBindViewHolder(holder: WaypointsViewHolder, position: Int) {
        // The old watcher must go before setText, or filling this row would fire the previous
        // row's watcher, overwrite that row's Address and forward the change to textWatcher.
        holder.addressWatcher?.let { holder.addressEditText!!.removeTextChangedListener(it) }
        holder.addressEditText!!.setText(waypoints[position].address)
        if (holder.addressEditText!!.text.isNotEmpty()) {
            // Puts the cursor after the last character, for example at 12 for a 12-character
            // address.
            holder.addressEditText!!.setSelection(waypoints.get(position).address.length)
        }

        // A row hidden by removeViewAt may be recycled, so it is made visible again on every bind.
        holder.itemView.visibility = View.VISIBLE

        holder.addressEditText!!.setOnFocusChangeListener { v, isFocused ->
            if (isFocused) {
                holder.addressEditText!!.background = ContextCompat.getDrawable(context.applicationContext, R.drawable.edittext_yellow_corners)
                focusedEditText = position
            } else {
                holder.addressEditText!!.background = ContextCompat.getDrawable(context.applicationContext, R.drawable.edittext_gray_corners)
                onFocusChangeListener.onFocusLost(holder.itemView)
            }
        }


        val addressWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The watcher is attached only after setText above, so it reacts to user edits and
                // not to filling the row.
                waypoints[position].address = s.toString()
                textWatcher.onTextChanged(s, start, before, count)
            }

        }
        holder.addressWatcher = addressWatcher
        holder.addressEditText!!.addTextChangedListener(addressWatcher)

        holder.deleteWaypoint!!.setOnClickListener {
            removeViewAt(position, holder.itemView)
        }
    }

    interface OnFocusChangeListenerWaypoint{
        fun onFocusLost(view: View)
    }
}
