/*
 * Supplies Gson with the runtime generic type List of nullable SerializableCookie.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home

import com.google.gson.reflect.TypeToken

class SerializableCookieListTypeToken : TypeToken<List<SerializableCookie?>?>()
