/*
 * A marker type that adds no members of its own to FieldDescriptionSource.
 */
package parameters;

public interface ParameterView extends FieldDescriptionSource {
}
