package com.dalrevik.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.dalrevik.R
import com.dalrevik.flavor.Flavor
import com.dalrevik.models.FareEstimate
import com.dalrevik.models.PriceMultiplier
import com.dalrevik.models.Tariff
import com.squareup.picasso.Picasso

class TariffsAdapter(
    val itemList: MutableList<Tariff>,
    val fareEstimate: FareEstimate,
    var multiplier: PriceMultiplier,
    val callback : OnTariffClickCallback
) : RecyclerView.Adapter<TariffsAdapter.TariffsViewHolder>() {

    private val TAG = "TariffsAdapter"

    var focusedItem = 0
    var clickedItem = 0
    /**
     * Whether the active background has been applied once, so that later binds of the focused card
     * do not apply it again.
     */
    var isActiveViewInitiated = false

    /**
     * The loop does not stop at a match, so with several matches the last one wins; with no match
     * both indices stay 0.
     */
    init {
        var index = 0
        for (tariff in itemList){
            if (tariff.carType == Flavor.getInstance().defaultCarType){
                focusedItem = index
                clickedItem = index
            }
            index++
        }
    }

    /**
     * Reports two x values: the card's centre and, for middle cards, that centre shifted left by
     * one card width. For example, x = 200 and width = 100 gives 250, and 150 for a middle card.
     */
    private fun onClickItem(view: View, position: Int , holder: TariffsViewHolder) {
        // Item location: take the horizontal center of the clicked item;
        // for items that are neither first nor last, shift it left by one item width.

        var itemCenterX = view.x + (view.width / 2)
        var itemCenterYWithoutLable = itemCenterX


        if (position != 0 && position != itemCount - 1) {
            itemCenterYWithoutLable = itemCenterX - (view.width)
        }


        holder.setActiveAlpha()
        // The rebind runs on a later layout pass, after focusedItem has moved to the new position
        // below, so the old card then binds as inactive; the payload only marks a partial change.
        notifyItemChanged(
            focusedItem,
            Any()
        ) // We use focusedItem to clear the last clicked item
        focusedItem = position
        // clickedItem is still the previous selection here and is updated only after the callback,
        // so the receiver sees both the old and the new position.
        callback.onTariffClicked(
            itemCenterX,
            itemCenterYWithoutLable,
            position,
            clickedItem,
            view.width,
            view.height
        )
        clickedItem = position
    }

    fun getSelectedTariff(): Tariff {
        // focusedItem must be a valid index. updateTariffs resets it to 0 when it falls outside the
        // new list, and an empty list throws here.
        return itemList[focusedItem]
    }

    fun updateTariffs(newTariffList: List<Tariff>){
        itemList.clear()
        itemList.addAll(newTariffList)
        if (focusedItem >= itemList.size) {
            focusedItem = 0
            clickedItem = 0
            // Clearing the flag lets the next bind of card 0 apply the active background again.
            // For example, focusedItem 4 with a new list of 3 becomes 0.
            isActiveViewInitiated = false
        }
        notifyDataSetChanged()
    }


    inner class TariffsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val carIcon: ImageView = itemView.findViewById(R.id.car_icon)
        val carType: TextView = itemView.findViewById(R.id.car_type)
        val price: TextView = itemView.findViewById(R.id.price)

        fun setActiveAlpha() {
            // Checking one view's alpha is enough only because both methods always change all
            // three views together.
            if (carIcon.alpha != 1F) {
                carIcon.alpha = 1F
                carType.alpha = 1F
                price.alpha = 1F
                carType.setTypeface(null , Typeface.BOLD)
                price.setTypeface(null , Typeface.BOLD)
            }
        }

        fun setInActiveAlpha() {
            if (carIcon.alpha != 0.5F) {
                carIcon.alpha = 0.5F
                carType.alpha = 0.5F
                price.alpha = 0.5F
                carType.setTypeface(null , Typeface.NORMAL)
                price.setTypeface(null , Typeface.NORMAL)
            }
        }
    }

    override fun onBindViewHolder(holder: TariffsViewHolder, position: Int) {

        if (position == focusedItem) {
            holder.setActiveAlpha()

        } else {

            holder.setInActiveAlpha()
        }

        holder.carType.text = itemList[position].name
        Picasso.get().load(itemList[position].imageUrl).into(holder.carIcon)
        val fare = fareEstimate.getFareBasedOnCarType(
            itemList[position].carType,
            multiplier.multiplier
        )
        holder.price.text = fare

        holder.itemView.setOnClickListener {
            onClickItem(it, position, holder)
        }

        // Only the first bind of the focused card gets the active background; later binds of a
        // focused card leave its background as it is, and every other card is cleared.
        if (focusedItem == position && !isActiveViewInitiated) {
            holder.itemView.background =
                ContextCompat.getDrawable(holder.itemView.context, R.drawable.active_tariff_rounded)
            isActiveViewInitiated = true
        } else if (focusedItem != position) {
            holder.itemView.background = null
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TariffsViewHolder {
        val itemView : View
        // The layout is chosen when a holder is created, so holders made while the list had fewer
        // than three items keep the car-at-right layout when they are reused.
        if (itemCount < 3){
            itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.horizontal_car_item_with_car_at_right,
                parent, false
            )
        } else {
             itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.horizontal_car_item,
                parent, false
            )
        }
        return TariffsViewHolder(
            itemView
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }
}
