/*
 * Another empty final class that holds no state and defines no behaviour.
 */
package com.urbanairship.audience;

public final class AudienceMarkerB {
}
