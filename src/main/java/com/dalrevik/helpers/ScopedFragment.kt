/*
 * Fragment that is also a CoroutineScope on the main dispatcher, under a Job created in onCreate
 * and cancelled in onDestroy, so launched coroutines end with the fragment.
 */
package com.dalrevik.helpers

import android.os.Bundle

import androidx.fragment.app.Fragment

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

abstract class ScopedFragment : Fragment(), CoroutineScope {
    private lateinit var job: Job
    /**
     * Reading this before onCreate throws, because job is lateinit.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }
}
