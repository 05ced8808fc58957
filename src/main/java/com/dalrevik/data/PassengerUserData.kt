package com.dalrevik.data

/**
 * Made anew on each start of the app (App.onCreate), so its flags last for one run.
 */
class PassengerUserData : UserData {
    override var isStartupAlertShown = false
}
