/*
 * Runs a challenge on an activity with a timeout and reports to a listener. It also exposes the
 * authentication request parameters and can be closed.
 */
package challenge;

import android.app.Activity;

public interface ChallengeSession {

    public void close();
    public void doChallenge(Activity currentActivity, ChallengeData challengeData, ChallengeListener challengeListener, int timeOut);

    public AuthRequestParameters getAuthenticationRequestParameters();
}
