/*
 * Declares a final class that defines no fields or methods.
 */
package com.urbanairship.audience;

public final class AudienceUtils {
}
