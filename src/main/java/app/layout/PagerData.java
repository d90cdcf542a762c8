/*
 * Immutable snapshot of a pager: its identifier, current page index and page id, total page count
 * and completion flag. All five values take part in equals, hashCode and toString.
 */
package app.layout;

import app.basket.ComposeHelpers;

import java.util.Objects;

public final class PagerData {
    public final String identifier;

    public final String pageId;

    public final int count;

    public final int pageIndex;

    public final boolean completed;

    /**
     * Parameter order differs from field order: index, identifier, count, page id, completed. For
     * example, new PagerData(2, "p", 5, "id3", false) sets pageIndex 2 and count 5.
     */
    public PagerData(int pageIndex, String identifier, int count, String pageId, boolean completed) {
        this.identifier = identifier;
        this.pageIndex = pageIndex;
        this.pageId = pageId;
        this.count = count;
        this.completed = completed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o != null && PagerData.class == o.getClass()) {
            PagerData other = (PagerData)o;
            // Compares the primitive fields first, then the two strings null-safely through
            // Objects.equals.
            return this.pageIndex == other.pageIndex && this.count == other.count && this.completed == other.completed && Objects.equals(this.identifier, other.identifier) && Objects.equals(this.pageId, other.pageId);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five values that equals compares, with the ints and boolean boxed into
        // the array, so equal instances hash alike.
        return Objects.hash(new Object[]{this.identifier, this.pageIndex, this.pageId, this.count, this.completed});
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PagerData{identifier='");
        builder.append(this.identifier);
        builder.append("', pageIndex=");
        builder.append(this.pageIndex);
        builder.append(", pageId=");
        builder.append(this.pageId);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", completed=");
        return ComposeHelpers.appendBooleanChar(builder, this.completed, '}');
    }

}
