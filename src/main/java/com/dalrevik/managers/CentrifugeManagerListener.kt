/*
 * Receives raw payloads: messageReceived for per-channel subscriptions and
 * messageReceivedOrderSystem for the settings channel.
 */
package com.dalrevik.managers

interface CentrifugeManagerListener {
    fun messageReceived(message: String)
    fun messageReceivedOrderSystem(message: String)
}
