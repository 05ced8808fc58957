/*
 * Runs one Centrifuge real-time client built from SettingsCentrifuge. It registers message
 * handlers and keeps a cache of channel subscriptions that it changes on a small background thread
 * pool. Incoming messages go to every registered CentrifugeManagerListener. listener() must run
 * before the per-channel subscribe calls, because it creates the handler they pass to the client.
 * Subscription changes hold the manager's monitor, so they never interleave with each other.
 */
package com.dalrevik.managers

import centrifuge.Centrifuge
import centrifuge.Client
import centrifuge.ConnectHandler
import centrifuge.DisconnectHandler
import centrifuge.ErrorHandler
import centrifuge.EventHandler
import centrifuge.MessageHandler
import centrifuge.Sub
import centrifuge.SubEventHandler
import com.dalrevik.models.SettingsCentrifuge
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

private const val TAG = "CentrifugeManager"

class CentrifugeManager(
    private val settings: SettingsCentrifuge
) {

    var USER_LOCATION: String = "USER_LOCATION"
    var USER_ONLINE: String = "USER_ONLINE"

    private val TIMEOUT = 15000L

    var subEventLocationsSubscription: Sub? = null
    val channels = ArrayList<String>()
    /**
     * Cache of the Sub objects created here; entries stay after unsubscribing, so later calls can
     * resubscribe them.
     */
    private var subscriptions = ArrayList<Sub>()
    /**
     * Handler shared by all per-channel subscriptions; it stays null until listener() runs.
     */
    private var subCarsEventChannel: SubEventHandler? = null
    private var events: EventHandler? = null

    private var client: Client? = null

    init {
        // On a settings error, client and events stay null, so each later ?. call on them does
        // nothing; a missing time becomes the text "null" through Kotlin's nullable toString.
        if (!settings.error) {
            // use defaultConfig, or build config using ConfigBuilder
            val creds = Centrifuge.newCredentials(settings.data?.userName, settings.data?.time.toString(), "", settings.data?.token)
            // Create event handler.
            events = Centrifuge.newEventHandler()
            val c = Centrifuge.defaultConfig()
            c.timeoutMilliseconds = TIMEOUT
            client = Centrifuge.new_(settings.data?.url, creds, events, c)
        }
    }

    /**
     * The companion extends SingletonHolder with this class's constructor, and its fields are
     * shared by every instance.
     */
    companion object : SingletonHolder<CentrifugeManager, SettingsCentrifuge>(::CentrifugeManager) {

        var isRun = false

        internal val callbacks = ArrayList<CentrifugeManagerListener>()

        /**
         * One core thread, with up to four once the 32-slot queue fills; when four threads are
         * busy and 32 tasks wait, the oldest queued task is dropped.
         */
        private val tpool = ThreadPoolExecutor(1, 4, 60L, TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(32), ThreadPoolExecutor.DiscardOldestPolicy())

    }

    fun connect() {
        if (!isRun) {
            tpool.submit(Runnable { this?.client?.connect() })
        }
    }

    fun disconnect() {
        if (isRun) {
            tpool.submit(Runnable { this?.client?.disconnect() })
        }
    }

    fun addCallback(callback: CentrifugeManagerListener) {
        // Guarded by the list's own lock, and a listener already present is not added again.
        synchronized(callbacks) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
        }
    }

    fun removeCallback(callback: CentrifugeManagerListener) {
        synchronized(callbacks) { callbacks.remove(callback) }
    }

    fun listener() {

        // Event Handlers
        events?.onConnect(ConnectHandler { ctx, e -> })

        events?.onDisconnect(DisconnectHandler { ctx, e -> e.reconnect = true })

        events?.onError(ErrorHandler { ctx, e -> })

        /***** Подключение и подписка на канал Заказов от СРМ ******/
        val subEventHandler = Centrifuge.newSubEventHandler()
        // Order-channel messages go to each listener in a copy of the list, so listeners may add
        // or remove themselves during delivery.
        subEventHandler.onMessage(MessageHandler { ctx, e ->

            for (listener in synchronized(callbacks) { ArrayList(callbacks) }) {
                listener.messageReceivedOrderSystem(e.data)
            }

        })
        try {
            // An exception here is printed and does not stop the handler setup below.
            client?.subscribe(settings.data?.channel, subEventHandler)

        } catch (e: Exception) {
            e.printStackTrace()
        }

        /***** Подключение и подписка на каналы машин с ответом ******/
        if (subCarsEventChannel == null) {
            subCarsEventChannel = Centrifuge.newSubEventHandler()
        }

        // Messages on channels subscribed through subscribe() arrive here and go to
        // messageReceived.
        subCarsEventChannel?.onMessage(MessageHandler { ctx, e ->

            for (listener in synchronized(callbacks) { ArrayList(callbacks) }) {
                listener.messageReceived(e.data)
            }

        })

    }

    fun subscribe(channels: ArrayList<String>) {
        tpool.submit(Runnable {
            synchronized(this@CentrifugeManager) {
                // Splits the request three ways: add holds requested channels with no cached Sub,
                // contains holds cached Subs still requested, and remove holds the rest. For
                // example, cached A and B with a request for B and C give add C, contains B and
                // remove A.
                val add = ArrayList(channels)
                val contains = ArrayList<Sub>()
                for (sub in subscriptions) {
                    val index = add.indexOf(sub.channel())
                    if (index > -1) {
                        add.removeAt(index)
                    }

                    if (channels.contains(sub.channel())) {
                        contains.add(sub)
                    }
                }

                val remove = ArrayList<Sub>()
                for (sub in subscriptions) {
                    val channel = sub.channel() ?: ""
                    if (!channels.contains(channel)) {
                        remove.add(sub)
                    }
                }


                // Runs unsubscribe, then resubscribe, then new subscriptions; each step swallows
                // its own exceptions, so one failing channel does not stop the others.
                for (sub in remove) {
                    try {
                        sub.unsubscribe()
                    } catch (e: Exception) {
                    }
                }

                for (sub in contains) {
                    try {
                        sub.subscribe()
                    } catch (e: Exception) {
                    }
                }

                for (sub in add) {
                    try {
                        // New Subs use the shared handler and are cached only when the client
                        // returns one.
                        val s = client?.subscribe(sub, subCarsEventChannel)
                        if (s != null) {
                            subscriptions.add(s)
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }

    fun unsubscribe(channel: String?) {
        tpool.submit(Runnable {
            synchronized(this@CentrifugeManager) {
                // Unsubscribes each cached Sub on this channel but keeps it in the cache.
                subscriptions.forEach {
                    try {
                        if (it.channel() == channel) {
                            it.unsubscribe()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        })
    }


    fun subscribe(channel: String) {

        tpool.submit(Runnable {
            synchronized(this@CentrifugeManager) {
                // Resubscribes any cached Sub on this channel, then also asks the client for a new
                // Sub and caches that one.
                subscriptions.forEach {
                    if (it.channel() == channel) {
                        try {
                            it.subscribe()
                        } catch (e: Exception) {
                        }
                    }
                }

                try {
                    val s = client?.subscribe(channel, subCarsEventChannel)
                    if (s != null) {
                        subscriptions.add(s)
                    }
                } catch (e: Exception) {
                }


            }
        })



    }
}
