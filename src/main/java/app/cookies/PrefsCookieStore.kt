package app.cookies

import android.content.Context
import android.content.SharedPreferences
import app.delay.orEmpty
import com.google.gson.GsonBuilder
import com.calberel.android.framework.modernization.data.api.cookie.CookieAdapter
import cz.msebera.android.httpclient.cookie.Cookie
import java.util.TreeMap

class PrefsCookieStore(context: Context) {


    /**
     * Each cookie is one preference, keyed by its name, with the cookie value as the value.
     */
    val prefs = context.getSharedPreferences("cookies_prefs", Context.MODE_PRIVATE)


    init {
        val gson = GsonBuilder()
            .registerTypeAdapter(Cookie::class.java, CookieAdapter()) // Registering the custom adapter
            .create()
    }

    fun clearAll() {
        val editor = prefs.edit()
        editor.clear()
        // commit writes synchronously, so later reads of prefs see the cleared store.
        editor.commit()
    }
    /**
     * Removes stored cookies that share one of the tracked prefixes with the given cookie names.
     *
     * @param cookies Array of incoming cookie names
     */
    fun removeCookies(cookies: Array<String>) {
        val cookieNames2 = cookies.map { it.trim().toString() }

        // Keep the incoming names that start with one of the tracked prefixes
        val filteredNames = cookies.filter { cookieName ->
            dontRemovePrefixes.any { cookieName.trim().toString().startsWith(it) }

        }
        // Nothing is removed unless an incoming name starts with a tracked prefix. Then every
        // stored key sharing a prefix with an incoming name is dropped, e.g. incoming "nlbi_1"
        // removes stored "nlbi_2" but keeps "incap_ses_3".
        if (filteredNames.size>0){

            // Get SharedPreferences keys as strings
            val allKeys = prefs.all.keys
            val keysToRemove = mutableListOf<String>()

            for (key in allKeys) {
                for (prefix in dontRemovePrefixes) {
                    if (key.startsWith(prefix)) {
                        if(cookieNames2.isNotEmpty()) {
                            cookieNames2.forEach { cookieName ->
                                if (cookieName.startsWith(prefix)) {
                                    keysToRemove.add(key)
                                }
                            }
                        }

                    }
                }
            }
            val editor = prefs.edit()

            for (key in keysToRemove) {
                editor.remove(key.trim().toString())
            }
            editor.commit() // Commit the changes
        }

    }



    fun getCookies(): TreeMap<String, String> {
         // Skips entries that are not strings or whose value starts with their own key, e.g. key
         // "a" with value "a=1".
         var authCookies = prefs.all.filter { entry ->
         entry.value is String && !(entry.value as String).startsWith(entry.key)
        }.flatMap { listOf(it.key to it.value as String) }.toMap(HashMap<String, String>())

        var userActivityCookieMap = authCookies.filter { entry ->
            entry.key?.startsWith("WC_USERACTIVITY") == true
           }.mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }.toMap()

        if (userActivityCookieMap.entries.size > 0) {
           // Suffix after the last '_', e.g. "123" from "WC_USERACTIVITY_123". When several such
           // cookies exist, HashMap order decides which one is first.
           var userActivityCookie = userActivityCookieMap.entries.first().key.trim().toString().split("_").last()

        var authenticationCookie = authCookies.filter { entry ->
            entry.key?.startsWith("WC_AUTHENTICATION") == true
        }.mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }.toMap()
        // With two or more authentication cookies, only names ending with that suffix stay.
        // endsWith also keeps, say, "WC_AUTHENTICATION_9123".
        if(authenticationCookie.size>1){
            authenticationCookie.forEach {
                if(!it.key.endsWith(userActivityCookie)
                ){
                        var editor = prefs.edit()
                        editor.remove(it.key.trim().toString())
                        editor.commit()
                    }

            }
        }
        }

        // Re-reads prefs so cookies removed above are left out; the TreeMap orders entries by
        // name.
        return prefs.all.filter { entry ->
            entry.value is String && !(entry.value as String).startsWith(entry.key)
           }.flatMap { listOf(it.key to it.value as String) }.toMap(TreeMap<String, String>())
    }


    /**
     * Removes a cookie from SharedPreferences by its name.
     *
     * @param cookieName The name of the cookie to be removed.
     */
    fun removeCookie(cookieName: String) {
        cookieName.orEmpty().trim().toString()

        var editor = prefs.edit()
        editor.remove(cookieName.trim().toString())
        editor.commit() // Commit the changes
    }





    /**
     * Deletes a cookie if the cookie value is "DEL".
     *
     * @param cookieName The name of the cookie.
     * @param cookieValue The value of the cookie.
     */
    fun deleteCookieIfMarked(cookieName: String, cookieValue: String) {
        // Here "DEL" matches in any case; putCookie only honours exact upper case.
        if (cookieValue.equals("DEL", ignoreCase = true)) {
            val cookieNames = prefs.all.keys
            val keysToRemove = cookieNames.filter { key ->
                key.trim().toString() == cookieName.trim().toString()
            }
            val editor = prefs.edit()
            keysToRemove.forEach { key ->
                editor.remove(key.trim().toString())
            }
            editor.commit()
        }
    }
    /**
     * Removes a cookie from SharedPreferences by its name.
     *
     * @param cookieName The name of the cookie to be removed.
     */
    fun removeCookiesNamed(cookieName: String) {
        val cookieNames = prefs.all.keys

        val keysToRemove = cookieNames.filter { key ->
            key.trim().toString() == cookieName.trim().toString()
        }

        val editor = prefs.edit()
        keysToRemove.forEach { key ->
            editor.remove(key.trim().toString())
        }
        editor.commit() // Commit the changes
    }

    /**
     * Stages changes on the caller's editor; nothing is written until the caller commits.
     */
    fun putCookie(editor: SharedPreferences.Editor, cookieName: String, cookieValue: String) {

        // a DEL value removes the cookie
        if (cookieValue == "DEL") {
            editor.remove(cookieName)
            return
        }

        // these cookies are never stored here
        if (cookieName.equals("_bdccookie_coRetURL", true) || cookieName == USER_ACTIVITY_KEY || cookieName == AUTHENTICATION_KEY
        ) {
            // The two -1002 names are matched exactly, so a name like "WC_USERACTIVITY_123" is
            // still stored.
            return
        }


        // get a cookie by name
        val myCookie: String? = prefs.getString(cookieName, null)

        if (myCookie.isNullOrEmpty()) {
            // add a new cookie
            editor.putString(cookieName, cookieValue)

        } else {
           // A value equal to the trimmed stored one writes nothing.
           if(myCookie.trim().toString() == cookieValue){

            }else{
                // edit value of existing cookie
                editor.putString(cookieName, cookieValue)

            }
        }
    }
    fun saveCookie(cookies: Cookie) {
        saveCookies(listOf<Cookie>(cookies))
    }
    fun saveCookieString( cookie: String) {

        val cookieArray = arrayOf(cookie)

        // Removal commits on its own before the new value is staged, so matching tracked cookies
        // are gone even when the string does not parse.
        removeCookies(cookieArray)
        val editor = prefs.edit()
        // Only the part before a second '=' is kept: "a=b=c" stores a as b. "a=" loses its empty
        // tail and is skipped.
        val tokens =
            cookieArray[0].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (tokens.isNotEmpty() && tokens.size >= 2) {
            putCookie(editor, tokens[0].orEmpty().trim().toString(), tokens[1].orEmpty().trim().toString())

        }
        editor.commit()
    }

    fun saveCookieHeader(cookieSting: StringBuilder) {
        // Splits on ';', e.g. "a=1; b=2" stores a=1 and b=2. Unlike saveCookies, tracked prefixes
        // are not cleared first.
        val cookieStrings = cookieSting.toString().orEmpty().split(";")
        if (cookieStrings.isNotEmpty() && cookieSting.isNotEmpty()) {
            val editor = prefs.edit()
            for (i in cookieStrings.indices) {
                val tokens =
                    cookieStrings[i].split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                if ( tokens.size >= 2) {
                    putCookie(editor, tokens[0].orEmpty().trim().toString(), tokens[1].orEmpty().trim().toString())
                }

            }
            editor.commit() // Commit the changes

        }
    }
    fun saveCookies(cookies: List<Cookie>) {
        // go ahead and delete any cookies in the incoming cookies
        val cookieNames = cookies.map { it.name }.toTypedArray()

        // Stored cookies sharing a tracked prefix go first, so the incoming ones replace them.
        removeCookies(cookieNames)
        val editor = prefs.edit()

        for (cookie in cookies) {
            putCookie(editor, cookie.name.orEmpty().trim().toString(), cookie.value.orEmpty().trim().toString())
        }

       editor.commit()
    }

    companion object {
        // Cookie name prefixes whose stored cookies are replaced by incoming ones
        val dontRemovePrefixes = listOf("incap_ses", "nlbi_", "visid_incap", "WC_USERACTIVITY")
        /**
         * putCookie refuses these exact names.
         */
        const val USER_ACTIVITY_KEY = "WC_USERACTIVITY_-1002"
        const val AUTHENTICATION_KEY = "WC_AUTHENTICATION_-1002"
    }



}
