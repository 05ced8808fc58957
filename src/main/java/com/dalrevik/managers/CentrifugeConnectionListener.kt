/*
 * Listener contract handing over the CentrifugeManager whose connection has been established.
 */
package com.dalrevik.managers

interface CentrifugeConnectionListener {
    fun onConnected(centrifugeManager: CentrifugeManager)
}
