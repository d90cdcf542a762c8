// Stand-in for a value of the push SDK's notification state (Airship, which no registry serves),
// under its short name: values are compared as they are.
package com.urbanairship.push;

public class p_2 {
}
