package com.dalrevik.models

/**
 * Google place text-search reply; nothing reads its content.
 */
class ResultAutocomplitePlace
