/*
 * Represents a search term with a rank, a match type and a hit count; two terms are compared and
 * hashed by their text alone.
 */
package search;

import java.util.Objects;

public final class SearchTerm {
    public final String term;
    public int matchType;
    public final int rank;
    public int hits;

    public SearchTerm(String term) {
        // -1 marks the match type and rank as not given; hits start at zero.
        matchType = -1;
        this.rank = -1;
        this.hits = 0;
        this.term = term;
    }

    public SearchTerm(String term, int rank) {
        matchType = -1;
        this.hits = 0;
        this.term = term;
        this.rank = rank;
    }

    public SearchTerm(String term, int matchType, int rank) {
        this.hits = 0;
        this.term = term;
        this.rank = rank;
        this.matchType = matchType;
    }

    // Terms are equal when their texts are equal
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class cls = obj.getClass();
            // For example, two "soap" terms with ranks 1 and 5 are equal and collapse into one
            // entry in a HashSet; two terms with null text are also equal.
            if (SearchTerm.class == cls) {
                SearchTerm searchTerm = (SearchTerm) obj;
                String term = this.term;
                String otherTerm = searchTerm.term;
                return Objects.equals(term, otherTerm);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Objects.hash(new Object[]{this.term});
    }
}
