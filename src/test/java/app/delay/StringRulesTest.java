/*
 * Pins down three string helpers: how ensureHttps treats addresses with and without a scheme, how
 * toIntOrZero reads blank and padded text, and how stripHtmlTags removes tags and escaped
 * ampersands.
 */
package app.delay;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;

/** The text rules that the screens rest on when they read URLs and numbers from content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StringRulesTest {

    @Test
    public void addressesWithoutAProtocolGetHttps() {
        assertEquals("https://example.com/a.png", StringUtilsKtKt.ensureHttps("https://example.com/a.png"));
        assertEquals("http://example.com", StringUtilsKtKt.ensureHttps("http://example.com"));
        // Only the scheme-relative form, which starts with two slashes, gains https:. An explicit
        // http address is kept as it is.
        assertEquals("https://cdn.example.com/b.png", StringUtilsKtKt.ensureHttps("//cdn.example.com/b.png"));
    }

    @Test
    public void blankNumbersReadAsZero() {
        assertEquals(0, StringUtilsKtKt.toIntOrZero("  "));
        // Surrounding spaces are ignored, so " 12 " reads as 12.
        assertEquals(12, StringUtilsKtKt.toIntOrZero(" 12 "));
    }

    @Test(expected = NumberFormatException.class)
    public void otherTextIsNotANumber() {
        // Only blank text falls back to 0; words still throw.
        StringUtilsKtKt.toIntOrZero("twelve");
    }

    @Test
    public void htmlTagsAndEscapedAmpersandsAreStripped() {
        // The ampersand is escaped twice in the input, yet a single & is expected in the output.
        assertEquals("Tea & Coffee", StringUtilsKtKt.stripHtmlTags("<p><b>Tea</b> &amp;amp; Coffee</p>"));
    }
}
