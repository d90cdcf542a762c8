// Stand-in for part of the 3-D Secure SDK (no registry serves it): a challenge task: g() starts it, i()
// cancels it.
package com.solretix.util;

public interface wd_2 {
    void g();

    void i();
}
