/*
 * Groups two lock objects with four mutable long time fields in one shared holder.
 */
package app.exchange;

public final class TimingState {

    public final Object lockA = new Object();
    public final Object lockB = new Object();
    public long timeD;
    public long timeA;
    public long timeB;
    public long timeC;
}
