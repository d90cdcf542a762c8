/*
 * Checks that SearchTerm equality is exact: neither a term it contains nor a term without text
 * counts as equal.
 */
package search;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

/** The home content's cache key (BootsApp.aemElementsByKey). */
public class SearchTermTest {

    @Test
    public void aTermIsNotEqualToAnotherThatItContainsNorToOneWithoutText() {
        assertFalse(new SearchTerm("inspire-me-carousel").equals(new SearchTerm("inspire")));
        assertFalse(new SearchTerm(null).equals(new SearchTerm("tab")));
    }
}
