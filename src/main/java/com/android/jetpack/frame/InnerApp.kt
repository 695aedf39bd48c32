package com.android.jetpack.frame

import android.app.Application

/**
 * The Application base of UDApp; UDApp does its own start-up in onCreate.
 */
open class InnerApp : Application()
