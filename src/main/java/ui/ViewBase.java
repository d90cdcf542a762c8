/*
 * Empty abstract base class that declares no fields or methods of its own.
 */
package ui;

public abstract class ViewBase {
}
