/*
 * Node base with two constructors that both ignore their inputs.
 */
package base;

public class BaseNode {
    public BaseNode() {
        super();
    }

    public BaseNode(int taf) {
        super();
    }
}
