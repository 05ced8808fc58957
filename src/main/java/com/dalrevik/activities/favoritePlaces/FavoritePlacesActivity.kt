/*
 * Shows the user's saved places in a swipeable list and lets them add, edit and remove home, work
 * and favourite entries. The model is loaded once in onCreate and handed to
 * FavoritePlacesMenuAdapter, and placeholder rows are inserted for any missing home, work or empty
 * favourite entry. A tap gets a location and opens EditAddressActivity, whose result returns
 * through onActivityResult to replace the tapped row. Swipes remove a row and offer undo. After
 * each change, fillHomeWorkFavorites restores placeholders and saveFavoriteToPreferences writes
 * the adapter's data.
 */
package com.dalrevik.activities.favoritePlaces

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.text.InputType
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.app.ActivityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalrevik.R
import com.dalrevik.activities.BaseActivity
import com.dalrevik.activities.EditAddressActivity
import com.dalrevik.adapters.FavoritePlacesMenuAdapter
import com.dalrevik.adapters.RecyclerItemTouchHelper
import com.dalrevik.databinding.ActivityFavoritePlacesBinding
import com.dalrevik.managers.GPSLocationManager
import com.dalrevik.models.FavoritePlacesModel
import com.dalrevik.utils.FavoritePlacesUtil
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.snackbar.Snackbar

/**
 * Receives swipe events from RecyclerItemTouchHelper through onSwiped, and tap events through
 * favoritePlaceOnClick.
 */
class FavoritePlacesActivity : BaseActivity(), RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    private lateinit var binding: ActivityFavoritePlacesBinding
    private lateinit var favoritePlacesModel: FavoritePlacesModel
    private lateinit var favPlacesMenuAdapter: FavoritePlacesMenuAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite_places)

        setSupportActionBar(binding.toolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowTitleEnabled(false)
            supportActionBar.setDisplayShowHomeEnabled(true)
        }

        // If nothing is stored, the activity starts from an empty model, so fillHomeWorkFavorites
        // will add all three placeholders.
        favoritePlacesModel = FavoritePlacesUtil.getFavoritePlaces(this) ?: FavoritePlacesModel()


        val favPlacesList = favoritePlacesModel.favoritePlaces
        favPlacesMenuAdapter = FavoritePlacesMenuAdapter(favPlacesList, favoritePlaceOnClick)
        binding.favoritePlacesList.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            itemAnimator = DefaultItemAnimator()
            adapter = favPlacesMenuAdapter
        }

        // Drag flags are 0, so rows cannot be reordered, only swiped left or right; each swipe is
        // passed to onSwiped on this activity.
        val deleteFavoritePlaces: ItemTouchHelper.SimpleCallback =
            RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, this)
        ItemTouchHelper(deleteFavoritePlaces).attachToRecyclerView(binding.favoritePlacesList)

        // Runs after the adapter is attached because the placeholders are inserted through
        // favPlacesMenuAdapter.addItem.
        fillHomeWorkFavorites()

        setContentView(binding.root)
    }

    /**
     * Scans the model's list for a HOME entry, a WORK entry and a FAVORITE entry with a zero
     * coordinate, then inserts whichever is missing. Home goes in at index 0, work at index 1 and
     * the add-favourite row at the end. For example, a list holding only one saved favourite at
     * (48.1, 11.5) gets a home row at 0, a work row at 1 and an add-favourite row at
     * favoritePlacesModel.favoritePlaces.size.
     */
    private fun fillHomeWorkFavorites() {
        var hasHome = false
        var hasWork = false
        var hasFavorite = false

        for (favoritePlace in favoritePlacesModel.favoritePlaces) {

            // type is force-unwrapped, so any stored entry with a null type throws here.
            if (favoritePlace.type!!.ordinal == FavoritePlacesModel.FavoriteType.HOME.ordinal) {
                hasHome = true
            }

            if (favoritePlace.type!!.ordinal == FavoritePlacesModel.FavoriteType.WORK.ordinal) {
                hasWork = true
            }

            if (favoritePlace.type!!.ordinal == FavoritePlacesModel.FavoriteType.FAVORITE.ordinal) {
                // Only a favourite with latitude or longitude equal to 0.0 counts as the
                // add-favourite placeholder; real favourites do not set hasFavorite.
                if(favoritePlace.latitude == 0.0 || favoritePlace.longitude == 0.0)
                    hasFavorite = true
            }
        }

        if (!hasHome) {
            val favoritePlace = FavoritePlacesModel().FavoritePlace()
            favoritePlace!!.name = resources.getString(R.string.add_home)
            // Placeholders are recognised elsewhere by their 0.0 coordinates. The click handler
            // then starts from the device location, and onSwiped refuses to delete them.
            favoritePlace.address = " "
            favoritePlace.latitude = 0.0
            favoritePlace.longitude = 0.0
            favoritePlace.type = FavoritePlacesModel.FavoriteType.HOME
            favPlacesMenuAdapter.addItem(favoritePlace, 0)
        }

        if (!hasWork) {
            val favoritePlace = FavoritePlacesModel().FavoritePlace()
            favoritePlace!!.name = resources.getString(R.string.add_work)
            favoritePlace.address = " "
            favoritePlace.latitude = 0.0
            favoritePlace.longitude = 0.0
            favoritePlace.type = FavoritePlacesModel.FavoriteType.WORK
            favPlacesMenuAdapter.addItem(favoritePlace, 1)
        }

        if (!hasFavorite) {
            val favoritePlace = FavoritePlacesModel().FavoritePlace()
            favoritePlace!!.name = resources.getString(R.string.add_favorite)
            favoritePlace.address = " "
            favoritePlace.latitude = 0.0
            favoritePlace.longitude = 0.0
            favoritePlace.type = FavoritePlacesModel.FavoriteType.FAVORITE
            favPlacesMenuAdapter.addItem(favoritePlace, favoritePlacesModel.favoritePlaces.size)
        }
    }

    /**
     * Acts only on RESULT_OK with data, the REQUEST_FAVORITE_ADDRESS_CHANGE code and a position of
     * 0 or more. Missing coordinate extras default to 0.0, which would make the new row look like
     * a placeholder.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == RESULT_OK) {
            if (data != null) {
                val address: String? = data.getStringExtra("address")
                val latitude = data.getDoubleExtra("latitude", 0.0)
                val longitude = data.getDoubleExtra("longitude", 0.0)
                val position: Int = data.getIntExtra("position", -1)

                if (requestCode == REQUEST_FAVORITE_ADDRESS_CHANGE && position > -1) {
                    val favPlace = favoritePlacesModel.FavoritePlace()
                    favPlace!!.address = address
                    favPlace.longitude = longitude
                    favPlace.latitude = latitude
                    // Favourite rows ask the user for a name in a dialog before the row is
                    // replaced. Home and work rows get a fixed name and are replaced at once.
                    if (favPlacesMenuAdapter.data[position]!!.type!!.ordinal == FavoritePlacesModel.FavoriteType.FAVORITE.ordinal) {
                        val builder = AlertDialog.Builder(this)
                        builder.setTitle(resources.getString(R.string.select_name))
                        val input = EditText(this)
                        input.inputType = InputType.TYPE_CLASS_TEXT

                        builder.setView(input)
                        // The dialog is prefilled with the old name only when the row had real
                        // coordinates. Editing a saved favourite keeps its name, while filling the
                        // placeholder starts blank.
                        if (favoritePlacesModel.favoritePlaces[position].latitude != 0.0 &&
                            favoritePlacesModel.favoritePlaces[position].longitude != 0.0
                        ) {
                            input.setText(favoritePlacesModel.favoritePlaces[position].name)
                        }

                        // The row is changed only when OK is pressed; Cancel drops the new address
                        // and leaves the list and the stored data unchanged.
                        builder.setPositiveButton(
                            "OK"
                        ) { dialog, which ->
                            favPlace.name = input.text.toString()
                            favPlace.type = FavoritePlacesModel.FavoriteType.FAVORITE
                            favPlacesMenuAdapter.updateItem(favPlace, position)
                            // Once the placeholder is replaced by a favourite with coordinates, no
                            // zero-coordinate favourite remains, so this call appends a fresh
                            // add-favourite row before saving.
                            fillHomeWorkFavorites()
                            saveFavoriteToPreferences()
                            closeKeyboard(input)
                        }
                        builder.setNegativeButton(
                            resources.getString(R.string.cancel_bt)
                        ) { dialog, which ->
                            closeKeyboard(input)
                            dialog.cancel()
                        }
                        builder.show()

                        // Runs after show() so the dialog's field holds focus when the soft
                        // keyboard is forced open.
                        input.requestFocus()
                        openKeyboard()

                    } else if (favPlacesMenuAdapter.data[position]!!.type!!.ordinal == FavoritePlacesModel.FavoriteType.HOME.ordinal ||
                            favPlacesMenuAdapter.data[position]!!.type!!.ordinal == FavoritePlacesModel.FavoriteType.WORK.ordinal) {
                        // The type is copied from the row being replaced, so a home row stays HOME
                        // and a work row stays WORK.
                        if (favPlacesMenuAdapter.data[position]!!.type!!.ordinal == FavoritePlacesModel.FavoriteType.HOME.ordinal) {
                            favPlace.name = resources.getString(R.string.favorites_home)
                        }
                        if (favPlacesMenuAdapter.data[position]!!.type!!.ordinal == FavoritePlacesModel.FavoriteType.WORK.ordinal) {
                            favPlace.name = resources.getString(R.string.favorites_work)
                        }
                        favPlace.type = favPlacesMenuAdapter.data[position]!!.type
                        favPlacesMenuAdapter.updateItem(favPlace, position)
                        fillHomeWorkFavorites()
                        saveFavoriteToPreferences()
                    }
                }
            }
        }
    }


    /**
     * Uses toggleSoftInput with SHOW_FORCED so the keyboard appears even though the field sits in
     * a dialog.
     */
    private fun openKeyboard() {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    /**
     * Hides the keyboard using the dialog field's window token; it is called from both dialog
     * buttons.
     */
    private fun closeKeyboard(field: EditText) {
        val inputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(field.windowToken, 0)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Captures the name, item and index before removal so the undo action can restore them. Rows
     * with a zero coordinate are not deleted; notifyItemChanged redraws the swiped view back in
     * place. The coordinate test uses the position argument, while the other lookups use the
     * holder's adapter position.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int) {
        if (viewHolder is FavoritePlacesMenuAdapter.FavoritePlaceHolder) {
            val name = favoritePlacesModel?.favoritePlaces?.get(viewHolder.getAdapterPosition())!!.name
            val deletedItem = favoritePlacesModel?.favoritePlaces?.get(viewHolder.getAdapterPosition())
            val deletedIndex = viewHolder.getAdapterPosition()

            if(favoritePlacesModel?.favoritePlaces?.get(position)!!.latitude != 0.0 &&
                    favoritePlacesModel?.favoritePlaces?.get(position)!!.longitude != 0.0) {
                favPlacesMenuAdapter.removeItem(viewHolder.getAdapterPosition())
                // If the removed row was home or work, this inserts a new placeholder at index 0
                // or 1 before saving.
                fillHomeWorkFavorites()
                saveFavoriteToPreferences()

                val snackbar = Snackbar.make(
                        binding.rootView,
                        name.toString() + " " + resources.getString(R.string.removed_from_favorites),
                        Snackbar.LENGTH_LONG
                )
                snackbar.setAction("UNDO") {
                    // For home or work, the placeholder that fillHomeWorkFavorites just added
                    // occupies deletedIndex, so updateItem overwrites it. A favourite leaves no
                    // placeholder behind and is inserted back at its old index.
                    if(deletedItem!!.type == FavoritePlacesModel.FavoriteType.HOME ||
                            deletedItem.type == FavoritePlacesModel.FavoriteType.WORK) {
                        favPlacesMenuAdapter.updateItem(deletedItem, deletedIndex)
                        fillHomeWorkFavorites()
                        saveFavoriteToPreferences()
                    } else {
                        favPlacesMenuAdapter.addItem(deletedItem, deletedIndex)
                        fillHomeWorkFavorites()
                        saveFavoriteToPreferences()
                    }
                }
                snackbar.setActionTextColor(Color.YELLOW)
                snackbar.show()
            } else {
                favPlacesMenuAdapter.notifyItemChanged(viewHolder.getAdapterPosition())
            }
        }
    }

    /**
     * Saves a new model built from the adapter's current data, not from the favoritePlacesModel
     * field. Rows added or changed through the adapter, including placeholders, are what get
     * stored.
     */
    private fun saveFavoriteToPreferences() {
        val favoritePlacesModel = FavoritePlacesModel()
        favoritePlacesModel.favoritePlaces = favPlacesMenuAdapter.data
        FavoritePlacesUtil.saveFavouritePlaces(this, favoritePlacesModel)
    }

    /**
     * Lets getMyLocation hand its result back asynchronously to the tap handler.
     */
    interface FavPlacesLocationCallback {
        fun callback(location: Location)
    }

    /**
     * On tap, the editor is opened only after getMyLocation calls back. If no location arrives,
     * the tap does nothing.
     */
    private val favoritePlaceOnClick: FavoritePlacesMenuAdapter.FavoritePlaceOnClick = object : FavoritePlacesMenuAdapter.FavoritePlaceOnClick {
        override fun onClick(position: Int) {
            getMyLocation(object : FavPlacesLocationCallback {
                override fun callback(location: Location) {
                    var lati: Double = location.latitude
                    var longi: Double = location.longitude

                    // A row with real coordinates opens the editor at its saved spot; a
                    // placeholder opens it at the device location. Without location permission,
                    // that location is (0.0, 0.0).
                    if(favPlacesMenuAdapter.data[position]!!.latitude != 0.0 &&
                            favPlacesMenuAdapter.data[position]!!.longitude != 0.0) {
                        lati = favPlacesMenuAdapter.data[position]!!.latitude
                        longi = favPlacesMenuAdapter.data[position]!!.longitude
                    }

                    val intent = EditAddressActivity.getStartIntent(
                        this@FavoritePlacesActivity,
                        "  ", lati, longi,
                        EditAddressActivity.EditType.FAVORITE, position
                    )
                    // The tapped position travels through the intent, and onActivityResult reads
                    // it back as the "position" extra.
                    startActivityForResult(intent, REQUEST_FAVORITE_ADDRESS_CHANGE)
                }
            })
        }
    }

    /**
     * Without fine or coarse permission, it calls back at once with a (0.0, 0.0) location. If
     * GPSLocationManager has no fused client, it starts updates unless they are already running.
     * It then reads the last location only when isLocationUsable is true; otherwise the callback
     * is never called. A null last location also skips the callback.
     */
    fun getMyLocation(callbackLocation: FavPlacesLocationCallback) {
        if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
        ) {
            val locationMocked = android.location.Location("defaultProvider")
            locationMocked.latitude = 0.0
            locationMocked.longitude = 0.0

            callbackLocation.callback(locationMocked)
            return
        }
        if (GPSLocationManager.getInstance().getmFusedLocationClient() == null) {
            if (!GPSLocationManager.requestingLocationUpdates) {
                GPSLocationManager.getInstance().requestLocationUpdatesWithoutCallback(this)
            }


            if (GPSLocationManager.isLocationUsable) {
                if (ActivityCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_FINE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                                this,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // Returns without calling back; the caller is not told.
                    return
                }
                val taskCurrent = GPSLocationManager.getInstance().getmFusedLocationClient().lastLocation
                taskCurrent.addOnSuccessListener(OnSuccessListener<android.location.Location?> { location ->
                    // GPS location can be null if GPS is switched off
                    if (location != null) {
                        callbackLocation.callback(location)
                    }
                })
            }

        } else {
            val locationGet = GPSLocationManager.getInstance().getmFusedLocationClient(this).lastLocation
            locationGet
                    .addOnSuccessListener(OnSuccessListener<Location?> { location ->
                        // GPS location can be null if GPS is switched off
                        if (location != null) {
                            callbackLocation.callback(location)
                        }
                    })
        }
    }

    companion object {
        /**
         * Passed to startActivityForResult and matched in onActivityResult to recognise the
         * address editor's result.
         */
        const val REQUEST_FAVORITE_ADDRESS_CHANGE = 420
    }
}
