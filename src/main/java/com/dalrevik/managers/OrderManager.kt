package com.dalrevik.managers

/**
 * Where the pickup address came from, for analytics: 1 map, 2 google, 3 recent, 4 autocomplete.
 */
object OrderManager {
    var StateAdress = 0
}
