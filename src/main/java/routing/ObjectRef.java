/*
 * Gson-mapped reference pairing an identifier (JSON "id") with a class name (JSON "class"), with
 * plain getters and setters.
 */
package routing;

import com.google.gson.annotations.SerializedName;

public class ObjectRef {
	/**
	 * The JSON key differs from the field name, so renaming the field keeps the mapping, but
	 * changing the annotation breaks it.
	 */
	@SerializedName("id")
	private String identifier;

	@SerializedName("class")
	private String className;

	public ObjectRef(String identifier, String className) {
		this.identifier = identifier;
		this.className = className;
	}

	public final String getIdentifier() {
		return this.identifier;
	}

	public final String getClassName() {
		return this.className;
	}

	public final void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public final void setClassName(String className) {
		this.className = className;
	}
}
