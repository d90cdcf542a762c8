/*
 * The "fault" block of a server reply, which a gateway sends in place of a service status; callers
 * only test whether a reply has one.
 */
package com.nornenix.flagship.android.baseservice.platform.network.response;

import java.io.Serializable;

public class Fault implements Serializable {
}
