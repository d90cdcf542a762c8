package androidx.activity;

import androidx.fragment.app.Fragment;

/**
 * Posted by a screen to put a child fragment into one of its containers once its own setup has
 * returned: run() adds content (a Fragment) to the container view containerId of host's child
 * fragment manager. kind names the job for the poster; 6 is the login sheet's captcha page, the
 * only one posted.
 */
public final class f implements Runnable {
    public final int containerId;
    public final int kind;
    public final Object host;
    public final Object content;

    public f(int containerId, int kind, Object host, Object content) {
        this.containerId = containerId;
        this.kind = kind;
        this.host = host;
        this.content = content;
    }

    @Override
    public void run() {
        Fragment owner = (Fragment) host;
        if (!owner.isAdded()) {
            return;
        }
        owner.getChildFragmentManager().beginTransaction()
                .replace(containerId, (Fragment) content)
                .commitAllowingStateLoss();
    }
}
