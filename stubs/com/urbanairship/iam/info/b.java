/*
 * Stand-in for a button of an Airship in-app message (the Airship messaging SDK, which no registry
 * serves): what a tap on the button hands to the message's click listener.
 */
package com.urbanairship.iam.info;

public class b {
}
