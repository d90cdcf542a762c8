/*
 * Parses a dotted version string into major, minor and patch numbers, treating empty or absent
 * parts as zero, and compares versions by those numbers rather than by the text. Parsing failures
 * are logged and rethrown from the constructor as UbInvalidAppVersionException.
 */
package app.model

import com.lorrovia.sdk.ubform.a_2
import com.lorrovia.sdk.ubform.response.UbException

class AppVersion @Throws(UbException.UbInvalidAppVersionException::class)
constructor(val version: String) {

    val major: Int
    val minor: Int
    val patch: Int

    init {

        try {
            // "2.5" gives 2, 5, 0; "" gives one empty part and so 0.0.0; parts beyond the third
            // are ignored.
            val versionSplit = version.split(".")
            major = if (versionSplit[0].isEmpty()) 0 else Integer.parseInt(versionSplit[0]) // parseInt will fail if major version is empty
            when (versionSplit.size) {
                1 -> {
                    minor = 0
                    patch = 0
                }
                2 -> {
                    minor = if (versionSplit[1].isEmpty()) 0 else Integer.parseInt(versionSplit[1]) // parseInt will fail if minor version is empty
                    patch = 0
                }
                else -> {
                    minor = if (versionSplit[1].isEmpty()) 0 else Integer.parseInt(versionSplit[1]) // parseInt will fail if minor version is empty
                    patch = if (versionSplit[2].isEmpty()) 0 else Integer.parseInt(versionSplit[2]) // parseInt will fail if patch version is empty
                }
            }

            a_2.a.logInfo("major version is $major and minor is $minor and patch $patch")
        } catch (e: ArrayIndexOutOfBoundsException) {
            a_2.a.logError("Invalid App Version $version")
            throw UbException.UbInvalidAppVersionException(e, version)
        } catch (e: NumberFormatException) {
            // Reached for non-numeric parts such as "1.x" or " 1".
            a_2.a.logError("Invalid App Version $version")
            throw UbException.UbInvalidAppVersionException(e, version)
        } catch (e: IndexOutOfBoundsException) {
            a_2.a.logError("Invalid App Version $version")
            throw UbException.UbInvalidAppVersionException(e, version)
        }

    }

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other::class.java != this::class.java) return false
        val that = other as AppVersion
        // Only the numbers count, so "1.0" equals "1.0.0" even though their version strings
        // differ.
        return this.major == that.major && this.minor == that.minor && this.patch == that.patch
    }

    override fun hashCode(): Int {
        // Hashes only the numbers, matching equals; 1.0.0 hashes to 31 * (31 * 1 + 0) + 0 = 961.
        return 31 * (31 * major + minor) + patch
    }

    override fun toString(): String {
        return "AppVersion(version=$version)"
    }
}
