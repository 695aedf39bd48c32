/*
 * Exposes Android system services as nullable typed properties on Context, all resolved through
 * one reified lookup by class. Each property is an inline getter, so every read does a fresh
 * lookup instead of caching the manager, and callers must handle null when a service is not
 * available.
 */
package app.android.ext

import android.app.ActivityManager
import android.app.AlarmManager
import android.app.KeyguardManager
import android.app.NotificationManager
import android.app.SearchManager
import android.content.ClipboardManager
import android.content.Context
import android.location.LocationManager
import android.media.AudioManager
import android.media.MediaRouter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.os.Vibrator
import android.os.storage.StorageManager
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import androidx.core.content.ContextCompat

//获取android系统服务的扩展方法

// 按类型获取系统服务
inline fun <reified T : Any> Context.getSystemService(): T? = ContextCompat.getSystemService(this, T::class.java)

/**
 * The type argument picks the service by class, so adding a manager needs only a new property
 * naming its class.
 */
inline val Context.alarmManager get() = getSystemService<AlarmManager>()

inline val Context.powerManager get() = getSystemService<PowerManager>()




/**
 * telephony() returns this property unchanged, null included.
 */
inline val Context.telephonyManager get() = getSystemService<TelephonyManager>()

/**
 * isNetworkConnected treats a null connectivity manager as not connected.
 */
inline val Context.connectivityManager get() = getSystemService<ConnectivityManager>()
inline val Context.audioManager get() = getSystemService<AudioManager>()

inline val Context.wifiManager get() = getSystemService<WifiManager>()

inline val Context.activityManager get() = getSystemService<ActivityManager>()

inline val Context.vibrator get() = getSystemService<Vibrator>()

/**
 * copyToClipboard skips copying when this is null.
 */
inline val Context.clipboardManager get() = getSystemService<ClipboardManager>()

inline val Context.notificationManager get() = getSystemService<NotificationManager>()

inline val Context.layoutInflater get() = getSystemService<LayoutInflater>()

inline val Context.storageManager get() = getSystemService<StorageManager>()

inline val Context.keyguardManager get() = getSystemService<KeyguardManager>()

inline val Context.locationManager get() = getSystemService<LocationManager>()

inline val Context.mediaRouter get() = getSystemService<MediaRouter>()

inline val Context.searchManager get() = getSystemService<SearchManager>()
