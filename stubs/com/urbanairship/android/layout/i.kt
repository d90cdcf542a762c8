/*
 * Stand-in for the Airship messaging SDK (which no registry serves): the listener that a shown
 * layout reports its events to (the app's DispatchHolder kind 11 holds one and passes pager
 * events on to it).
 */
package com.urbanairship.android.layout

interface i
