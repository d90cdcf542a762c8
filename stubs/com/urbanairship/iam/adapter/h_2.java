/*
 * Stand-in for the display-arguments source of an Airship in-app message (the Airship messaging
 * SDK, which no registry serves): what an InAppDisplayArgsLoader hands the message's screen.
 */
package com.urbanairship.iam.adapter;

public interface h_2 {
}
