/*
 * Forwards each report to an optional listener, with the code prefixed by a table string and a
 * fixed table string as message.
 */
package app.date;

import androidx.compose.animation.c_2;

// ReportForwarder: routes report() events to a registered ReportListener.
public class ReportForwarder extends BaseReporter {
    public ReportListener target;

    @Override
    public void report(int level, String code, String message) {
        // A single read of target means a reassignment cannot null it between the check and the
        // call.
        ReportListener l = target;
        if (l != null) {
            l.report(level,
                    c_2.v(new StringBuilder(),
                            StringTable.part("", 0, 11, 64), code),
                    StringTable.part("", 11, 8, 42));
        }
    }
}
