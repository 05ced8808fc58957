/*
 * Shows the stickers of one category and acts as the view side of the contract. newInstance stores
 * the id and title as arguments. onCreateView reads them, sets the host's title and installs an
 * empty adapter whose taps go to the presenter. The presenter is created in onViewCreated and
 * starts loading at once, so categoryId must already be set by then. Its results come back as list
 * updates, dialogs, snackbars or a launch of the bought-stickers screen. onDestroy puts the host's
 * title back.
 */
package com.dalrevik.activities.sticker.sticker

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dalrevik.R
import com.dalrevik.activities.BoughtStickersActivity
import com.dalrevik.activities.sticker.Navigation
import com.dalrevik.activities.sticker.adapter.AdapterSticker
import com.dalrevik.activities.sticker.model.StickerModel
import com.dalrevik.databinding.FragmentStickersBinding
import com.dalrevik.views.AlertDialog
import com.google.android.material.snackbar.Snackbar

/**
 * Bundle keys written by newInstance and read back in onCreateView.
 */
private const val ARG_ID = "id"
private const val ARG_TITLE = "title"

class StickersFragment : Fragment(), StickersContract.View {
    private var categoryId: Int = 0
    private lateinit var navigation: Navigation
    private lateinit var binding: FragmentStickersBinding
    private lateinit var presenter: StickersContract.Presenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement Navigation; any other host makes this cast throw a
        // ClassCastException.
        navigation = context as Navigation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        arguments?.let {
            categoryId = it.getInt(ARG_ID)
            // A missing title falls back to an empty string instead of passing null to setTitle.
            navigation.setTitle(it.getString(ARG_TITLE) ?: "")
        }
        binding = FragmentStickersBinding.inflate(inflater, container, false)
        // The adapter starts with an empty list and is filled later by showStickers. The listener
        // reads presenter only when a tap arrives, not when it is created.
        binding.listStickers.adapter = AdapterSticker(ArrayList(), getOnStickerClickListener())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Constructing the presenter starts the sticker request from its init block, which calls
        // getCategoryId, so this must run after onCreateView has read the arguments.
        presenter = StickersPresenter(this)
    }

    override fun getCategoryId(): Int {
        return categoryId
    }

    override fun showStickers(stickers: List<StickerModel>) {
        // Hides the empty text in case an earlier result had shown it, then hands the list to the
        // adapter.
        binding.textEmpty.visibility = View.GONE
        (binding.listStickers.adapter as AdapterSticker).setStickers(stickers)
    }

    override fun showError(message: String) {
        if (null != binding.root) {
            Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG).show()
        }
    }

    override fun showBoughtStickers(id: Int) {
        // The id comes from the presenter and is passed on unchanged to the bought-stickers
        // screen.
        startActivity(BoughtStickersActivity.getStartIntent(activity as Context, id))
    }

    override fun showNoStickersDialog() {
        AlertDialog(activity as Activity,
                getString(R.string.alert_buy_sticker_error_title),
                getString(R.string.alert_no_certificates),
                getString(R.string.alert_ok)).show()
    }

    override fun showConfirmationDialog(sticker: StickerModel) {
        val alertDialog = AlertDialog(
                activity as Activity,
                getString(R.string.alert_yes),
                getString(R.string.alert_no),
                getString(R.string.alert_buy_sticker_title),
                getString(R.string.alert_buy_sticker_text))

        alertDialog.setAlertDialogOnClickListener(object : AlertDialog.AlertDialogOnClickListener {
            override fun onTapAddComment(commentText: String, shouldDriverCall: Boolean) {

            }

            override fun onTapOk() {
                // Only the OK tap starts the purchase; the other callbacks leave the dialog's
                // result unused.
                presenter.onBuyStickerConfirmed(sticker)
            }

            override fun onTapCancel() {

            }
        })
        alertDialog.show()
    }

    override fun showEmptyView() {
        binding.textEmpty.visibility = View.VISIBLE
    }

    private fun getOnStickerClickListener() = object : AdapterSticker.OnStickerClickListener {
        override fun onCouponClicked(item: StickerModel) {
            presenter.onStickerClicked(item)
        }

        override fun onBuyCouponClicked(item: StickerModel) {
            presenter.onBuyStickerClicked(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the categories title in place of the category title set in onCreateView.
        navigation.setTitle(getString(R.string.categories))
    }

    companion object {
        /**
         * The id becomes categoryId for the presenter's request, and the title is shown in the
         * host's title bar.
         */
        fun newInstance(id: Int, title: String): StickersFragment {
            return StickersFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ID, id)
                    putString(ARG_TITLE, title)
                }
            }
        }
    }
}
