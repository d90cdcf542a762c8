// Stand-in for the capture SDK's views (served by no registry): a step that runs once the preview
// surface is attached; it runs the action it is made with.
package com.belritra.datacapture.core.internal.module.ui;

public class j {
    private final Runnable action;

    public j(Runnable action) {
        this.action = action;
    }

    public void invoke() {
        action.run();
    }
}
