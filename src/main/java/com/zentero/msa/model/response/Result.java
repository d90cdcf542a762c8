/*
 * A code and description pair carried as the result of a response, where either value may be null.
 * The setters return this so calls can be chained, for example new
 * Result().setCode(c).setDescription(d). The class inherits equals and hashCode from Object, so
 * Response equality compares results by identity.
 */
package com.zentero.msa.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A wrapped error object of response.
 */
@Keep
public class Result {
    @Nullable
    private String code;
    @Nullable
    private String description;

    /**
     * Gets the code from wrapped error.
     *
     * @return the code.
     */
    @Nullable
    public String getCode() {
        return code;
    }

    /**
     * Gets the description from wrapped error.
     *
     * @return description the description.
     */
    @Nullable
    public String getDescription() {
        return description;
    }

    /**
     * Sets a message description from wrapped error.
     *
     * @param description the wrapped error message description.
     * @return this result object instance.
     */
    @NonNull
    public Result setDescription(@Nullable String description) {
        // No check is made here, so passing null clears a description that was set earlier.
        this.description = description;
        return this;
    }

    /**
     * Sets a error code from wrapped error.
     *
     * @param code the wrapped error code.
     * @return this result object instance.
     */
    @NonNull
    public Result setCode(@Nullable String code) {
        this.code = code;
        return this;
    }

    /**
     * @see Object#toString()
     */
    @NonNull
    @Override
    public String toString() {
        // Both fields appear in quotes even when null, which gives code='null'.
        return "Result{" +
                "code='" + code + '\'' +
                ", description='" + description + '\'' +
                '}';
    }
}
