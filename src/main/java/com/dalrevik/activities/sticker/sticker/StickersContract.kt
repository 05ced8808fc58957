/*
 * Sets the contract for the sticker list screen: the view forwards taps to the presenter, and the
 * presenter sends results back through the view's display methods and reads the category id from
 * it.
 */
package com.dalrevik.activities.sticker.sticker

import com.dalrevik.activities.sticker.model.StickerModel

class StickersContract {
    interface Presenter {
        fun onStickerClicked(item: StickerModel)
        fun onBuyStickerClicked(item: StickerModel)
        fun onBuyStickerConfirmed(item: StickerModel)
    }

    interface View {
        fun showStickers(stickers: List<StickerModel>)
        fun showError(message: String)
        fun showBoughtStickers(id: Int)
        fun showNoStickersDialog()
        fun showConfirmationDialog(sticker: StickerModel)
        fun showEmptyView()
        fun getCategoryId(): Int
    }
}
