// Stand-in for the Adobe Experience Platform Mobile SDK's rules engine (no registry serves it): an
// operand of a rule condition, with the rule source that owns it.
package rules;

public class OperandHolder {
    public final Object owner;

    public OperandHolder(Object owner) {
        this.owner = owner;
    }
}
