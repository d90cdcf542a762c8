/*
 * Empty abstract subtype of HelperBase that adds no fields or methods.
 */
package app.helpers;

public abstract class AbstractAttachment extends HelperBase {
}
