/*
 * Receives the outcome of a challenge: a timeout, a cancellation, a protocol error with details, a
 * runtime error summary, or a completion result.
 */
package challenge;

import app.error.CompletionResult;
import app.error.ErrorInfoProvider;
import app.error.ErrorSummary;

public interface ChallengeListener{
    void timedout();

    void cancelled();

    void protocolError(ErrorInfoProvider errorInfoProvider);

    void runtimeError(ErrorSummary errorSummary);

    void completed(CompletionResult completionResult);
}
