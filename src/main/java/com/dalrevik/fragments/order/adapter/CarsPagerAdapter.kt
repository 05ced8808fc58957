/*
 * Supplies a ViewPager with one inflated page per Tariff in carTypes, showing the tariff's image,
 * name and car type. The pager calls instantiateItem to add a page to the container and
 * destroyItem to remove it. isViewFromObject ties the two together because the page view itself
 * serves as the page key. Taps on the fare text and on the price-info button go to the two
 * listener interfaces, and neither callback receives a position.
 */
package com.dalrevik.fragments.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.dalrevik.R
import com.dalrevik.models.OrderEntity
import com.dalrevik.models.Tariff
import com.squareup.picasso.Picasso

class CarsPagerAdapter(val context: Context, val orderEntity: OrderEntity, val carTypes: List<Tariff>, val onFareClickListener: OnFareClickListener, val onPriceInfoClickListener: OnPriceInfoClickListener) : PagerAdapter() {

    /**
     * Returns null instead of throwing when itemIndex is at or past the end. For example, with 3
     * tariffs, index 3 gives null.
     */
    fun getSelectedTariff(itemIndex: Int): Tariff? {
        if (carTypes.size > itemIndex) {
            return carTypes[itemIndex]
        }
        return null
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = LayoutInflater.from(context)
        // Inflated with attachToRoot false so that container.addView below is the only attach,
        // because adding a view that already has a parent throws.
        val view = layoutInflater.inflate(R.layout.cartype_page, container, false) as ViewGroup

        val imgViewCar = view.findViewById<ImageView>(R.id.carImage)
        val tvCarTitle = view.findViewById<TextView>(R.id.carTitle)
        val tvFare = view.findViewById<TextView>(R.id.text_fare)
        val imBtnPriceInfo = view.findViewById<ImageButton>(R.id.price_info)

        Picasso.get().load(carTypes[position].imageUrl).into(imgViewCar)
        tvCarTitle.text = carTypes[position].name
        // Stores the tariff's car type as the fare view's tag, and onFareClicked itself carries no
        // argument.
        tvFare.tag = carTypes[position].carType

        tvFare.setOnClickListener { onFareClickListener.onFareClicked() }

        imBtnPriceInfo.setOnClickListener { onPriceInfoClickListener.onPriceInfoClicked() }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The cast holds because instantiateItem always returns the page view it added.
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun getCount(): Int {
        return carTypes.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        return carTypes[position].name
    }

    interface OnFareClickListener {
        fun onFareClicked()
    }

    interface OnPriceInfoClickListener {
        fun onPriceInfoClicked()
    }

}
