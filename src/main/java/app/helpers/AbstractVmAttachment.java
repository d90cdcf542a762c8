/*
 * Another empty abstract HelperBase subtype with no members of its own.
 */
package app.helpers;

public abstract class AbstractVmAttachment extends HelperBase {
}
