/*
 * A parameter description that acts as its own defined form: asDefined returns this.
 */
package parameters;

import elements.DefinedElement;

public abstract class AbstractParameterView extends AbstractParameterDescription implements ParameterView {
    @Override
    public final DefinedElement asDefined() {       return this;
    }
}
