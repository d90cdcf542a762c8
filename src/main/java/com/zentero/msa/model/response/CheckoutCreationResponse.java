/*
 * Checkout creation response that adds an ndc string to the result held by Response. equals and
 * hashCode fold in the superclass values first. Two responses therefore match only when the
 * classes are exactly the same and both result and ndc match.
 */
package com.zentero.msa.model.response;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Objects;

/**
 * Represents a response of checkout creation.
 */
@Keep
public class CheckoutCreationResponse extends Response {

    @Nullable
    private String ndc;

    /**
     * Gets the ndc.
     *
     * @return the ndc.
     */
    @Nullable
    public String getNdc() {
        return ndc;
    }

    /**
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this compares exact classes, a plain Response or any other subclass is never
        // equal to this type, even with the same result.
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        CheckoutCreationResponse that = (CheckoutCreationResponse) o;
        return Objects.equals(ndc, that.ndc);
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), ndc);
    }

    /**
     * @see Object#toString()
     */
    @NonNull
    @Override
    public String toString() {
        return "CheckoutCreationResponse{" +
                "ndc='" + ndc + '\'' +
                "} " + super.toString();
    }
}
