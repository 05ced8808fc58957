/*
 * Binds a transaction into the comment-only row layout and sends taps on the row's root view to
 * the caller's listener with that item. Each bind replaces the listener left from the earlier
 * item.
 */
package com.dalrevik.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrevik.databinding.TransactionCommentItemBinding
import com.dalrevik.models.Transaction

class ViewHolderOnlyComment(itemView: View, internal var binding: TransactionCommentItemBinding) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: Transaction.DataBean, listener: (Transaction.DataBean) -> Unit) = with(itemView) {
        binding.model = item
        setOnClickListener { listener(item) }
    }

    companion object {
        /**
         * Any code can read tag, but only this class can reassign it, and it starts at 1.
         */
        var tag = 1
            private set
    }

}
