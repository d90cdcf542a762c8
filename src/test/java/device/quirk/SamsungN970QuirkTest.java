/*
 * The pattern from SamsungN970Quirk.instance, compiled case-insensitively, must match the whole
 * model string SM-N970F.
 */
package device.quirk;

import static org.junit.Assert.assertTrue;

import java.util.regex.Pattern;

import org.junit.Test;

public class SamsungN970QuirkTest {

    @Test
    public void theNote10PatternNamesTheModelWithItsRegionSuffix() {
        assertTrue(Pattern.compile(SamsungN970Quirk.instance.getPattern(), Pattern.CASE_INSENSITIVE).matcher("SM-N970F").matches());
    }
}
