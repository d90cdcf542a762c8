// Stand-in for part of the 3-D Secure SDK (no registry serves it): the protocol error that ends a challenge.
package m6;

public class a_2 {
}
