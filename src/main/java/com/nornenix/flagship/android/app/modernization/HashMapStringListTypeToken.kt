/*
 * Captures HashMap<String, ArrayList<String>> as a Gson TypeToken so the generic type survives
 * erasure.
 */
package com.nornenix.flagship.android.app.modernization

import com.google.gson.reflect.TypeToken
import java.util.ArrayList
import java.util.HashMap

class HashMapStringListTypeToken: TypeToken<HashMap<String, ArrayList<String>>>()
