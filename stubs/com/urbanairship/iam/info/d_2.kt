/*
 * Stand-in for the colour of an in-app message of the Airship messaging SDK, which no registry
 * serves: the ARGB value that the app's parser gets from Color.parseColor.
 */
package com.urbanairship.iam.info

class d_2(val a: Int)
