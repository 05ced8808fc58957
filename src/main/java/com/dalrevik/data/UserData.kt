/*
 * Declares one read-write Boolean, isStartupAlertShown, which implementations such as
 * PassengerUserData hold.
 */
package com.dalrevik.data

interface UserData {
    var isStartupAlertShown: Boolean
}
