/*
 * Lazily builds one ApiService from the shared NetManager against the endpoints' base URL.
 */
package com.dorviria.bestwin.net

import api.service.ApiService
import app.network.endpoints.ApiEndpoints

val service by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetManager.INSTANCE.create(
        ApiService::class.java,
        ApiEndpoints.baseUrl
    )
}
