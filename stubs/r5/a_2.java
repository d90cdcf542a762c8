// Stand-in for part of the 3-D Secure SDK (no registry serves it): an error of a validation, by its code.
package r5;

public class a_2 {
    public final int code;

    public a_2(int code) {
        this.code = code;
    }
}
