/*
 * BaseNode subclass whose constructors always pass 0, ignoring the travel argument.
 */
package base;

public class DefaultNode extends BaseNode {
    public DefaultNode() {
        super(0);
    }

    public DefaultNode(int travel) {
        super(0);
    }
}
