/*
 * Lists balance transactions in a RecyclerView, using two row layouts chosen by each item's type
 * string. getItemViewType maps the order commission, receive and pay types to ViewHolder.tag and
 * the listed registration, promo, charge, penalty, cashback, bonus, sticker and share types to
 * ViewHolderOnlyComment.tag. onCreateViewHolder inflates the matching data-binding layout, and
 * onBindViewHolder passes the item to whichever holder class it received.
 */
package com.dalrevik.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.dalrevik.R
import com.dalrevik.databinding.TransactionCommentItemBinding
import com.dalrevik.databinding.TransactionItemBinding
import com.dalrevik.models.Transaction

class TransactionAdapter(_items: List<Transaction.DataBean>) :
    androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    /**
     * Set only from the constructor; nothing in this adapter replaces the list later.
     */
    private var items: List<Transaction.DataBean> = _items

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        // Both checks run and at most one matches, because a holder is one of the two classes; the
        // trailing lambdas are empty.
        if (holder is ViewHolder) holder.bind(items[position]){
        }
        if (holder is ViewHolderOnlyComment) holder.bind(items[position]){
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Any viewType that is not ViewHolder.tag falls into the else branch, so types mapped to 0
        // below get the comment-only layout unless 0 equals ViewHolder.tag.
        return when (viewType) {
            ViewHolder.tag -> {
                val binding: TransactionItemBinding =
                    DataBindingUtil.inflate(inflater, R.layout.transaction_item, parent, false)
                ViewHolder(binding.root, binding)
            }
            else -> {
                val binding: TransactionCommentItemBinding = DataBindingUtil
                    .inflate(inflater, R.layout.transaction_comment_item, parent, false)

                ViewHolderOnlyComment(binding.root, binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Types are compared by their str value, so a type string that matches none of the listed
        // TypeBalance entries gives 0.
        return when (items[position].type) {
            TypeBalance.INITIAL.str -> ViewHolderOnlyComment.tag
            TypeBalance.REGISTRATION_CUSTOMER.str -> ViewHolderOnlyComment.tag
            TypeBalance.REGISTRATION_DRIVER.str -> ViewHolderOnlyComment.tag
            TypeBalance.PROMO_CUSTOMER_REFERRED.str -> ViewHolderOnlyComment.tag
            TypeBalance.PROMO_CUSTOMER_REFERENCE.str -> ViewHolderOnlyComment.tag
            TypeBalance.PROMO_DRIVER_REFERRED.str -> ViewHolderOnlyComment.tag
            TypeBalance.PROMO_DRIVER_REFERENCE.str -> ViewHolderOnlyComment.tag
            TypeBalance.CHARGE_BY_CREDIT_CARD.str -> ViewHolderOnlyComment.tag
            TypeBalance.CHARGE_BY_ADMIN.str -> ViewHolderOnlyComment.tag
            TypeBalance.PENALTY.str -> ViewHolderOnlyComment.tag
            TypeBalance.CASHBACK.str -> ViewHolderOnlyComment.tag
            TypeBalance.ORDER_BONUS.str -> ViewHolderOnlyComment.tag
            TypeBalance.STICKER_BUY.str -> ViewHolderOnlyComment.tag
            TypeBalance.SHARE.str -> ViewHolderOnlyComment.tag
            TypeBalance.SHARE_RECEIVE.str -> ViewHolderOnlyComment.tag
            TypeBalance.ORDER_COMMISSION.str -> ViewHolder.tag
            TypeBalance.ORDER_RECEIVE.str -> ViewHolder.tag
            TypeBalance.ORDER_PAY.str -> ViewHolder.tag

            else -> 0
        }
    }
}
