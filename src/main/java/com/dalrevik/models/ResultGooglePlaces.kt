package com.dalrevik.models

/**
 * Google geocode reply; nothing reads its content.
 */
class ResultGooglePlaces
