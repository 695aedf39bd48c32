/*
 * Holds one process-wide EventLiveData of NetworkStatus, built lazily under synchronization on
 * first access to instance; the private constructor prevents any other instances.
 */
package com.android.jetpack.request.manager

import app.file.base.EventLiveData
import app.network.status.NetworkStatus
import kotlin.LazyThreadSafetyMode

class StateNetworkManager private constructor() {

    val netStatus = EventLiveData<NetworkStatus>()

    companion object {

        private val lazyInstance: Lazy<StateNetworkManager>
                = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StateNetworkManager() }

        val instance: StateNetworkManager
                by lazyInstance

    }
}
