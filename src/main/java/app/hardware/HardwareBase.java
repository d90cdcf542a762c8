/*
 * Empty abstract base type that declares no fields or methods.
 */
package app.hardware;

public abstract class HardwareBase {
}
