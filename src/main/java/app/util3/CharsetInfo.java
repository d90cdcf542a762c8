package app.util3;

import java.nio.charset.Charset;

public abstract class CharsetInfo {
    /**
     * Read once when the class loads; a later change to the default charset is not reflected here.
     */
    public static final String defaultCharsetName = Charset.defaultCharset().name();
    /**
     * True only for the names Shift_JIS, SJIS, EUC-JP or EUC_JP, in any letter case.
     */
    public static final boolean isShiftJisOrEucJp = "Shift_JIS".equalsIgnoreCase(defaultCharsetName) || "SJIS".equalsIgnoreCase(defaultCharsetName)
            || "EUC-JP".equalsIgnoreCase(defaultCharsetName) || "EUC_JP".equalsIgnoreCase(defaultCharsetName);

}
