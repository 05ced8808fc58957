/*
 * Holds one transaction row. bind sets the item as the binding's model and makes a tap anywhere on
 * the row pass that same item to the caller's listener.
 */
package com.dalrevik.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalrevik.databinding.TransactionItemBinding
import com.dalrevik.models.Transaction

class ViewHolder(itemView: View, internal var binding: TransactionItemBinding) : RecyclerView.ViewHolder(itemView) {

    fun bind(item: Transaction.DataBean, listener: (Transaction.DataBean) -> Unit) = with(itemView) {
        binding.model = item
        setOnClickListener { listener(item) }
    }

    companion object {
        /**
         * tag is fixed at 0, while ViewHolderOnlyComment keeps 1.
         */
        val tag = 0
    }

}
