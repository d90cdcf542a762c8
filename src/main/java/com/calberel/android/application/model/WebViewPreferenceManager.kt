/*
 * Keeps web-view flags in one private SharedPreferences file, and turns Serializable objects into
 * letter strings and back. Every read and write of that file holds the shared lock. Every write
 * uses commit. clearVerifyLogonState resets the two verify-logon keys together before
 * setVerifyLogonRequired stores its value, and isVerifyLogonRequired reports whether that value is
 * non-null. The adaptive-journey flag is a separate boolean, false until set, and this class only
 * ever stores true for it.
 */
package com.calberel.android.application.model

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.nornenix.flagship.android.app.ui.shop.activity.ShopBaseActivity
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

public class WebViewPreferenceManager {
    companion object {
        /**
         * Shared by the preference reads and writes here so that they don't interleave within the
         * process.
         */
        private val lock: Any = Any()

        @JvmStatic
        fun clearVerifyLogonState(context: Context) {
            // A null value removes the key, since SharedPreferences treats putString with null
            // like remove.
            WebViewPreferenceManager.putPreference(
                context,
                "Key.Verify.Logon.Call.Required",
                null
            )
            WebViewPreferenceManager.putPreference(
                context,
                "Key.Verify.Logon.Form.Call.NotRequired",
                null
            )
        }

        @JvmStatic
        fun deserialize(str: String?): Any? {
            // Null and empty both give null, matching serialize, which turns a null object into an
            // empty string.
            if (str == null || str.length == 0) {
                return null
            }
            // Each byte takes two letters, so this expects the even-length text that serialize
            // writes.
            val bArr = ByteArray(str.length / 2)
            var i = 0
            while (i < str.length) {
                // The first letter gives the high four bits: 'p' is 15, shifted to 240, which
                // toByte makes -16.
                bArr[i / 2] = ((str[i].code - 97) shl 4).toByte()
                val b = bArr[i / 2]
                // Adding the second letter's value finishes the byte: 'p' adds 15 to -16, giving
                // -1, so "pp" restores 0xFF.
                bArr[i / 2] = (str[i + 1].code - 97 + b).toByte()
                i += 2
            }
            return ObjectInputStream(ByteArrayInputStream(bArr)).readObject()
        }

        @JvmStatic
        fun serialize(obj: Serializable?): String {
            if (obj == null) {
                return ""
            }
            val byteArrayOutputStream = ByteArrayOutputStream()
            val objectOutputStream = ObjectOutputStream(byteArrayOutputStream)
            objectOutputStream.writeObject(obj)
            objectOutputStream.close()
            val bytes = byteArrayOutputStream.toByteArray()
            val sb = StringBuffer()
            var i = 0
            while (i < bytes.size) {
                // Each byte becomes two letters from 'a' to 'p', high four bits first, and masking
                // with 15 drops the sign extension: 0x3C gives "dm" and -1 gives "pp".
                sb.append(((bytes.get(i).toInt() shr 4 and 15) + 97).toChar())
                sb.append(((bytes.get(i).toInt() and 15) + 97).toChar())
                ++i
            }
            return sb.toString()
        }

        @JvmStatic
        fun setVerifyLogonRequired(
            context: Context,
            str: String?
        ) {
            // After the reset, only the required key holds str and the form key is gone; a null
            // str leaves both keys removed.
            clearVerifyLogonState(context)
            putPreference(context, "Key.Verify.Logon.Call.Required", str)
            putPreference(context, "Key.Verify.Logon.Form.Call.NotRequired", null)
        }

        @JvmStatic
        fun putPreference(context: Context, key: String?, value: String?) {
            synchronized(lock) {
                val edit = context.getSharedPreferences(
                    "BootsHiddenWebViewPreferenceManager",
                    Context.MODE_PRIVATE
                ).edit()
                edit.putString(key, value)
                // commit writes synchronously inside the lock, so a later read sees the new value.
                edit.commit()
            }
        }

        /**
         * Whether a page was opened from an entry that asked for the logon to be verified
         * (setVerifyLogonRequired), so the web page is loaded through a fresh JWT.
         */
        @JvmStatic
        fun isVerifyLogonRequired(context: Context): Boolean {
            synchronized(lock) {
                return context.getSharedPreferences(
                    "BootsHiddenWebViewPreferenceManager",
                    Context.MODE_PRIVATE
                ).getString("Key.Verify.Logon.Call.Required", null) != null
            }
        }

        @JvmStatic
        fun isFromAdaptiveJourney(context: FragmentActivity):Boolean {
            synchronized(lock) {
                return context.getSharedPreferences(
                    "BootsHiddenWebViewPreferenceManager",
                    Context.MODE_PRIVATE
                ).getBoolean("Key.Is.From.Adaptive.Journey", false);
            }
        }

        @JvmStatic
        fun setFromAdaptiveJourney(context: ShopBaseActivity) {
            synchronized(lock) {
                var edit = context.getSharedPreferences(
                    "BootsHiddenWebViewPreferenceManager",
                    Context.MODE_PRIVATE
                ).edit()
                edit.putBoolean("Key.Is.From.Adaptive.Journey", true);
                edit.commit()
            }
        }
    }
}
