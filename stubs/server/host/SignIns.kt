/*
 * Stands in for the sign-in services of the login screen, which can't be had here: Google's sign-in
 * activity and Facebook's login activity, which the app starts for a result (the host answers the
 * activity that started it, as the service does once the user has chosen the account), and Facebook's
 * Graph API (https://graph.<domain>/<version>/<path>: /me with the fields asked, and /{id}/picture,
 * answered in this process; other paths are unknown). The accounts are the settings file
 * stubs/server/signin.json (bestwin.signin for another); a user who backs out is cancel = true.
 */
package host

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.FacebookSdk
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import org.robolectric.Shadows.shadowOf

class SignIns {
    /** The user backs out of the service's screen. */
    var cancel = false

    /** Whether intent starts one of the services' activities. */
    fun handles(intent: Intent) = intent.component?.className in listOf(GOOGLE, FACEBOOK)

    /** Answers caller's request intent as the service's activity does. */
    fun answer(caller: Activity, intent: Intent) {
        val result = if (cancel) null else if (intent.component!!.className == GOOGLE) google() else facebook(intent)
        shadowOf(caller).receiveResult(intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, result)
    }

    /** The chosen account, read from its stored JSON form by the library itself. */
    private fun google() = Intent().putExtra("googleSignInAccount", GoogleSignInAccount.zaa(settings().getAsJsonObject("google").toString()))

    /** A token for the profile's user, answering the login request the activity was started with. */
    private fun facebook(intent: Intent): Intent {
        val request = intent.getBundleExtra("com.facebook.LoginFragment:Request")!!.getParcelable<Parcelable>("request")
        val id = settings().getAsJsonObject("facebook")["id"].asString
        val token = AccessToken("token-$id", FacebookSdk.getApplicationId(), id, listOf("public_profile", "email"),
            null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // LoginClient (package-private): the result its login activity hands back for a token.
        val result = Class.forName("com.facebook.login.LoginClient\$Result").declaredMethods.single { it.name == "createTokenResult" }
            .apply { isAccessible = true }.invoke(null, request, token)
        return Intent().putExtra("com.facebook.LoginFragment:Result", result as Parcelable)
    }

    /** Facebook's Graph API; any other https host goes to the JVM's own handler (plain). */
    private class Graph(private val plain: URL) : URLStreamHandler() {
        override fun openConnection(url: URL): URLConnection =
            if (url.host.startsWith("graph.")) Answer(url) else URL(plain, url.toExternalForm()).openConnection()
    }

    /** One Graph request answered from the profile: JSON, or a Graph error with 404. */
    private class Answer(url: URL) : HttpURLConnection(url) {
        private val path = url.path.replace(Regex("/+"), "/").replace(Regex("^/v[0-9.]+"), "")
        private val query = url.query.orEmpty().split("&").associate { it.substringBefore("=") to java.net.URLDecoder.decode(it.substringAfter("="), "UTF-8") }
        private val profile = settings().getAsJsonObject("facebook")
        private val body: JsonObject = when (path) {
            "/me" -> JsonObject().apply {
                query["fields"].orEmpty().split(",").plus("id").forEach { if (profile.has(it)) add(it, profile[it]) }
            }
            "/${profile["id"].asString}/picture" -> JsonObject().apply {
                add("data", JsonObject().apply {
                    add("url", profile["picture"])
                    addProperty("width", query["width"]?.toInt() ?: 50)
                    addProperty("height", query["height"]?.toInt() ?: 50)
                    addProperty("is_silhouette", false)
                })
            }
            else -> JsonObject().apply {
                add("error", JsonObject().apply { addProperty("message", "Unknown path $path"); addProperty("type", "GraphMethodException"); addProperty("code", 100) })
            }
        }

        init { responseCode = if (body.has("error")) HTTP_NOT_FOUND else HTTP_OK }

        override fun connect() {}
        override fun disconnect() {}
        override fun usingProxy() = false
        override fun getResponseCode() = responseCode
        override fun getContentType() = "application/json"
        override fun getOutputStream(): OutputStream = ByteArrayOutputStream()
        override fun getInputStream() = if (responseCode == HTTP_OK) body.toString().byteInputStream() else throw IOException("Graph answered $responseCode")
        override fun getErrorStream() = if (responseCode == HTTP_OK) null else body.toString().byteInputStream()
    }

    companion object {
        const val SETTINGS_PROPERTY = "bestwin.signin"
        private const val GOOGLE = "com.google.android.gms.auth.api.signin.internal.SignInHubActivity"
        private const val FACEBOOK = "com.facebook.FacebookActivity"

        private fun settings() = JsonParser.parseString(File(System.getProperty(SETTINGS_PROPERTY, "stubs/server/signin.json")).readText()).asJsonObject

        /** Routes the Graph API's host to Graph, once for the JVM (the factory can be set only once). */
        fun installGraph() {
            val plain = URL("https://localhost/")
            runCatching { URL.setURLStreamHandlerFactory { if (it == "https") Graph(plain) else null } }
        }
    }
}
