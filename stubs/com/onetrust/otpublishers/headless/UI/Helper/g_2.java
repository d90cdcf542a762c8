// Stand-in for the consent SDK's HTML list tag handler (no registry serves the SDK): Html.fromHtml
// leaves <ul> and <li> to it, and each list item starts on a line of its own after a bullet.
package com.onetrust.otpublishers.headless.UI.Helper;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

public class g_2 implements Html.TagHandler {
    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if ("li".equalsIgnoreCase(tag)) {
            if (opening) {
                if (output.length() > 0 && output.charAt(output.length() - 1) != '\n') {
                    output.append('\n');
                }
                output.append("\u2022 ");
            }
        } else if ("ul".equalsIgnoreCase(tag) && !opening) {
            output.append('\n');
        }
    }
}
