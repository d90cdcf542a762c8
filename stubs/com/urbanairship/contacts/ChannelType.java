/*
 * Stand-in for the contact channel type of the Airship messaging SDK, which no registry serves.
 */
package com.urbanairship.contacts;

public enum ChannelType {
    OPEN,
    SMS,
    EMAIL
}
