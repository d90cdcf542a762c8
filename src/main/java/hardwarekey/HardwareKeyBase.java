/*
 * Empty abstract class with no fields or methods, for subclasses to extend.
 */
package hardwarekey;

public abstract class HardwareKeyBase {

}
