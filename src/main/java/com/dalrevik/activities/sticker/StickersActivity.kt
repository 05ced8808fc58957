/*
 * Shows the sticker categories under a toolbar with an up arrow. Each tap adds that category's
 * fragment over the list. A back-stack listener hides the list while any category fragment is
 * stacked and shows it again once the stack is empty. Categories load once in onCreate. Success
 * refills the adapter, and failure shows the message in a snackbar. The fragments report their
 * title through setTitle, which writes it into the layout's own title view.
 */
package com.dalrevik.activities.sticker

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalrevik.R
import com.dalrevik.activities.BaseActivity
import com.dalrevik.activities.sticker.adapter.StickerCategoryAdapter
import com.dalrevik.activities.sticker.sticker.StickersFragment
import com.dalrevik.api.ApiManager
import com.dalrevik.databinding.ActivityStickersBinding
import com.dalrevik.databinding.FragmentStickerCategoriesBinding
import com.google.android.material.snackbar.Snackbar

/**
 * The sticker shop: lists the categories and opens a category's stickers over the list.
 */
class StickersActivity : BaseActivity(), Navigation, StickerCategoryAdapter.OnCategoryClickListener {

    private lateinit var binding: ActivityStickersBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stickers)
        setSupportActionBar(binding.toolbar)
        // The toolbar's own title is hidden because setTitle writes to textTitle instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The up arrow arrives as android.R.id.home and is handled as back in
        // onOptionsItemSelected.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The category list lies under the opened category's fragment and shows only while no
        // category is open.
        val categories = FragmentStickerCategoriesBinding.inflate(layoutInflater, binding.container, true)
        val backStackListener = FragmentManager.OnBackStackChangedListener {
            categories.root.visibility = if (supportFragmentManager.backStackEntryCount == 0) View.VISIBLE else View.GONE
        }
        supportFragmentManager.addOnBackStackChangedListener(backStackListener)
        // Run once by hand so the first visibility is right. After the activity is recreated, a
        // restored back stack can already hold a category, and then the list must start hidden.
        backStackListener.onBackStackChanged()

        // Starts with its own mutable list, because setCategories clears and refills the list it
        // was given.
        val adapter = StickerCategoryAdapter(ArrayList(), this)
        categories.listCategories.layoutManager = LinearLayoutManager(this)
        categories.listCategories.adapter = adapter
        ApiManager.getInstance().getStickerCategories({ adapter.setCategories(it.data) }, {
            Snackbar.make(binding.root, it, Snackbar.LENGTH_LONG).show()
        })
    }

    override fun onCategoryClicked(id: Int, title: String) {
        // Uses add, not replace, so the list stays in place beneath the fragment. The back-stack
        // entry lets back remove the fragment, which fires the listener and shows the list again.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, StickersFragment.newInstance(id, title))
            .addToBackStack(null)
            .commit()
    }

    override fun setTitle(title: String) {
        binding.textTitle.text = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow pops an open category first. With an empty back stack it leaves the
            // screen.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
