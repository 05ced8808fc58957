/*
 * Runs the sticker screen's logic. It loads the category's stickers as soon as it is constructed.
 * A tap on a sticker is checked against purchases stored in the local Realm database. Buying goes
 * through a confirmation dialog before the purchase API is called. Results and errors reach the
 * screen only through the view contract.
 */
package com.dalrevik.activities.sticker.sticker

import com.dalrevik.activities.sticker.model.StickerModel
import com.dalrevik.activities.sticker.model.StickersResponse
import com.dalrevik.api.ApiManager
import com.dalrevik.api.callback.ApiCallbacks
import com.dalrevik.apimodels.BoughtSticker

import io.realm.Realm

class StickersPresenter(private val view: StickersContract.View) : StickersContract.Presenter {
    init {
        // The load starts at construction, so the view must already know its category id.
        loadStickers(view.getCategoryId())
    }

    private fun loadStickers(id: Int) {
        ApiManager.getInstance()
                .getStickers(id, ApiManager.FunctionOnSuccess<StickersResponse> {
                    // With 0 items the empty text is shown; with 3 items the list is shown.
                    if (it.data.size < 1) {
                        view.showEmptyView()
                    } else {
                        view.showStickers(it.data)
                    }
                }, ApiManager.FunctionOnError {
            view.showError(it)
        })
    }

    override fun onStickerClicked(item: StickerModel) {
        // Finds the first stored BoughtSticker whose stickerId equals this sticker's id. use
        // closes the Realm instance afterwards, and the id is read before it closes.
        val boughtStickerId = Realm.getDefaultInstance().use { realm ->
            realm.where(BoughtSticker::class.java).equalTo("stickerId", item.id).findFirst()?.id
        }
        if (null != boughtStickerId) {
            view.showBoughtStickers(boughtStickerId)
        } else {
            view.showNoStickersDialog()
        }
    }

    override fun onBuyStickerClicked(item: StickerModel) {
        view.showConfirmationDialog(item)
    }

    override fun onBuyStickerConfirmed(item: StickerModel) {
        ApiManager.getInstance().buySticker(item.id, object : ApiCallbacks() {
            override fun onBuyStickerSuccess() {
                // On success this passes the sticker's own id, whereas onStickerClicked passes the
                // id of the stored purchase record.
                view.showBoughtStickers(item.id)
            }

            override fun onBuyStickerFailure(description: String) {
                view.showError(description)
            }
        })
    }
}
