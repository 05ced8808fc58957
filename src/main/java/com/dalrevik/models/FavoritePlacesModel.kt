package com.dalrevik.models

/**
 * Home, work and other favourite places, kept as JSON by FavoritePlacesUtil.
 */
class FavoritePlacesModel {
    var favoritePlaces = ArrayList<FavoritePlace>()

    inner class FavoritePlace {
        var name: String? = null
        var address: String? = null
        var latitude = 0.0
        var longitude = 0.0
        var type: FavoriteType? = null
    }

    enum class FavoriteType { HOME, WORK, FAVORITE }
}
