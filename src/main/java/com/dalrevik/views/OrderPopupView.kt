/*
 * A popup that inflates its own layout into itself and starts hidden. setData shows it, fills the
 * title, first subtitle line, remaining lines and car models, then places the triangle under the
 * tapped view and aligns the text box by tab index. Taps on the text box cycle through extra
 * detail, and taps on the outer layout hide it. The other methods toggle the service-unavailable
 * and progress views, and isShow reads the same outer layout.
 */
package com.dalrevik.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.dalrevik.R

class OrderPopupView : LinearLayout {
    private val TAG = "ORDER_POPUP_VIEW"
    private var mTitleTv: TextView? = null
    private var mSubTitleTv: TextView? = null
    private var mTariffDescriptionTv: TextView? = null
    private var mTitle = ""
    private var mSubTitle = ""
    private var mTriangle: View? = null
    lateinit var mCarMarksTv: TextView
    lateinit var mTariffDescriptionContainerLl: LinearLayout

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    /**
     * Inflating with this as root attaches the layout's children here, so every findViewById below
     * depends on this call coming first.
     */
    private fun initView() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(
            R.layout.order_popap_view,
            this
        )
        mTitleTv = findViewById(R.id.title_popap)
        mSubTitleTv = findViewById(R.id.sub_title_popap)
        mTriangle = findViewById(R.id.triangle)
        mTariffDescriptionContainerLl = findViewById(R.id.tariff_description_container_popap)
        mTariffDescriptionTv = findViewById(R.id.tariff_description_popap)

        mCarMarksTv = findViewById(R.id.car_marks_popap)

        // Taps cycle through: show tariff description, show car marks, collapse both
        var popupClickTimes = 0
        // The counter is captured by this listener only, and setData and hide leave it as it is,
        // so the next tap resumes the cycle where it stopped.
        findViewById<View>(R.id.rootPopupText).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                when (++popupClickTimes) {
                    1 -> mTariffDescriptionContainerLl.visibility = View.VISIBLE
                    2 -> mCarMarksTv.visibility = View.VISIBLE
                    3 -> {
                        mTariffDescriptionContainerLl.visibility = View.GONE
                        mCarMarksTv.visibility = View.GONE
                        popupClickTimes = 0
                    }

                }
            }
        })
        findViewById<View>(R.id.popup_view_layout).setOnClickListener(object : OnClickListener {
            override fun onClick(view: View) {
                hide()
            }
        })
        hide()
    }

    /**
     * INVISIBLE counts as not shown, matching what hide sets.
     */
    val isShow
        get() = findViewById<LinearLayout>(R.id.popup_view_layout).visibility == View.VISIBLE
    /**
     * For subTitle "12:30\nEconomy\nAC" the subtitle is "12:30" and the description is
     * "Economy\nAC". Car models "Kia,Lada" become "Kia\nLada". An empty subTitle still yields one
     * empty line, so items[0] exists and the subtitle view is hidden.
     */
    fun setData(
        title: String,
        subTitle: String,
        carModelsSubTitle: String,
        view: View,
        intdexTab: Int
    ) {
        show()
        val items = subTitle.lines().toMutableList()
        val carModelsFormated = carModelsSubTitle.replace(",", "\n")
        mSubTitle = items[0]
        mTitle = title
        mTitleTv?.text = title
        mSubTitleTv?.text = mSubTitle

        // The first line is removed so that it does not also show up in the tariff
        // description.
        items.removeAt(0)

        val subtitleWithoutDateTime = items.joinToString(
            separator = "\n"
        )
        mCarMarksTv.text = carModelsFormated
        mTariffDescriptionTv?.text = subtitleWithoutDateTime

        if (mSubTitle.isEmpty()) {
            mSubTitleTv?.visibility = View.GONE
        } else {
            mSubTitleTv?.visibility = View.VISIBLE
        }
        val viewPos = IntArray(2)
        view.getLocationOnScreen(viewPos)
        // Half the triangle width centres its tip on the anchor. With the view at x=100, width 80
        // and triangle width 20, x = 100 + 40 - 10 = 130.
        val offset = mTriangle?.width?.div(2) as Int
        mTriangle?.x = (viewPos[0] + view.width / 2 - offset).toFloat()
        val popupContainer = findViewById<View>(R.id.rootPopupText)
        val params = popupContainer.layoutParams as FrameLayout.LayoutParams
        // Tab 0 aligns left, tab 1 centres, and tab 2 or any other value aligns right.
        when (intdexTab) {
            0 -> params.gravity = Gravity.LEFT
            1 -> params.gravity = Gravity.CENTER_HORIZONTAL
            2 -> params.gravity = Gravity.RIGHT
            else -> params.gravity = Gravity.RIGHT
        }
        // The gravity change takes effect once the params are set back on the view.
        popupContainer.layoutParams = params
    }


    /**
     * Showing the popup also clears any service-unavailable message and hides progress, though the
     * progress view keeps its space.
     */
    fun show() {
        findViewById<TextView>(R.id.service_unavailable).visibility = View.GONE
        findViewById<LinearLayout>(R.id.popup_view_layout).visibility = android.view.View.VISIBLE
        findViewById<View>(R.id.progress).visibility = android.view.View.INVISIBLE
    }

    fun hide() {
        findViewById<LinearLayout>(R.id.popup_view_layout).visibility = android.view.View.INVISIBLE
    }

    /**
     * Neither this nor showProgress changes the popup layout's own visibility.
     */
    fun showServiceUnavailable() {
        findViewById<TextView>(R.id.service_unavailable).visibility = android.view.View.VISIBLE
    }

    fun showProgress() {
        findViewById<View>(R.id.progress).visibility = android.view.View.VISIBLE
    }

    fun hideServiceUnavailable() {
        findViewById<TextView>(R.id.service_unavailable).visibility = android.view.View.INVISIBLE
    }


}
