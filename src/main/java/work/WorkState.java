package work;

/**
 * The progress of a background job, posted on the event bus when the job has run: status 0 when
 * it found what it looked for, another value otherwise.
 */
public class WorkState {
    public int status;
}
