package app.text2;

import androidx.core.util.Pair;

import java.util.Objects;

/**
 * A tuple holding two strings.
 */
public final class StringPair {

    /**
     * The first string value.
     */
    public String first;

    /**
     * The second string value.
     */
    public String second;

    /**
     * {@inheritDoc}
     * <p> Equal to a {@link StringPair} whose first and second values
     * are equal to these (or both null). </p>
     */
    @Override
    public final boolean equals(final Object obj) {
        // Equality holds only against a StringPair; any other type, null included, gives
        // false.
        if (!(obj instanceof StringPair)) {
            return false;
        }
        final StringPair pair = (StringPair) obj;
        // Objects.equals counts two nulls as equal.
        final boolean firstEqual = Objects.equals(pair.first, this.first);
        final boolean secondEqual = Objects.equals(pair.second, this.second);
        return firstEqual && secondEqual;
    }

    /**
     * {@inheritDoc}
     * <p> The hash code is computed by XOR-ing the hash codes of the two fields,
     * with null fields treated as 0. </p>
     */
    @Override
    public final int hashCode() {
        final Object f = this.first;
        final int firstHash = (f == null) ? 0 : f.hashCode();
        final Object s = this.second;
        final int secondHash = (s == null) ? 0 : s.hashCode();
        // Null fields count as 0. Equal first and second values cancel to 0, e.g. ("a", "a").
        return firstHash ^ secondHash;
    }

    /**
     * {@inheritDoc}
     * <p> Produces a string in the form {@code "Pair{first second}"}. </p>
     */
    @Override
    public final String toString() {
        // Fields are separated by one space; a null field prints as "null".
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
