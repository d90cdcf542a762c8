/*
 * Base class for these responses, holding one nullable Result that subclasses extend with their
 * own fields.
 */
package com.zentero.msa.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * This class represents a response object that contains a result field.
 */
@Keep
public class Response {

    @Nullable
    private Result result;

    /**
     * Gets the result field value.
     *
     * @return the result object.
     */
    @Nullable
    public Result getResult() {
        return result;
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares exact classes, a subclass instance never equals a plain Response.
        // Result does not override equals, so two responses match here only when they hold the
        // same Result object or both hold null.
        if (o == null || getClass() != o.getClass()) return false;
        Response response = (Response) o;
        return Objects.equals(result, response.result);
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        return Objects.hash(result);
    }

    /**
     * @see Object#toString()
     */
    @NonNull
    @Override
    public String toString() {
        return "Response{" +
                "result=" + result +
                '}';
    }
}
