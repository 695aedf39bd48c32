package com.dorviria.bestwin.net

import api.service.ApiService

/**
 * Created once on first access and shared; Retrofit needs the trailing slash.
 */
val hServ by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NTMng.INSTANCE.create(
        ApiService::class.java,
        "https://www.google.com/"
    )
}
