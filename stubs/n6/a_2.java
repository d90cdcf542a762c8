// Stand-in for part of the 3-D Secure SDK (no registry serves it): the challenge-cancel indicators that close the
// challenge screen: the cardholder cancelled (01) and the transaction timed out (04).
package n6;

public final class a_2 {
    public static final byte[] f = "01".getBytes();
    public static final byte[] g = "04".getBytes();

    private a_2() {
    }
}
