package com.dorviria.bestwin.suview.sdac.acotherac

import com.dorviria.bestwin.suview.sdac.shome.MSGHomeAc
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.AppTest

class SplashTest : AppTest() {
    @Test
    fun splashOpensHomeWithTheServersSetup() {
        boot()
        assertEquals(listOf(MStartAC::class.java, MSGHomeAc::class.java), host.started.map { it.get().javaClass })
        assertTrue(host.started[0].get().isFinishing)
        assertTrue(host.top.intent.getBooleanExtra("first", false))
    }
}
