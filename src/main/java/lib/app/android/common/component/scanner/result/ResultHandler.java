package lib.app.android.common.component.scanner.result;

import android.app.Activity;

import com.google.zxing.client.result.ParsedResult;

/**
 * What the scanner screen shows and does for one decoded code: the code as ZXing parsed it, for
 * the screen that scanned it.
 */
public final class ResultHandler {
    public final Activity activity;
    public final ParsedResult parsedResult;

    public ResultHandler(Activity activity, ParsedResult parsedResult) {
        this.activity = activity;
        this.parsedResult = parsedResult;
    }

    /** The parsed contents as one text, with carriage returns taken out. */
    public CharSequence getDisplayContents() {
        return parsedResult.getDisplayResult().replace("\r", "");
    }
}
