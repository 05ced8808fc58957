package com.dalrevik.activities.login.fragments

/**
 * Visible only within this file, so the same name can be declared elsewhere in the package.
 */
private const val REQUEST_CODE = 8
