/*
 * Abstract class that implements ConfigurableBase without adding any members.
 */
package base.impl;

public abstract class BaseImpl implements ConfigurableBase {
}
