// Stand-in for the capture SDK (served by no registry): a step of its camera source that runs once
// a result comes in; it runs the action it is made with.
package com.belritra.datacapture.core.source;

public class c_2 {
    private final Runnable action;

    public c_2(Runnable action) {
        this.action = action;
    }

    public void invoke() {
        action.run();
    }
}
