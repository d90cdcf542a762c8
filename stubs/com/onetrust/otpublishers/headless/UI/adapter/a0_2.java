// Stand-in for the OneTrust consent SDK (no registry serves it): the adapter of a purpose's
// custom preferences. A tapped row opens the preference options (DispatchClickListener type 4)
// with what the adapter holds: the preference list (n), the item's label (l) and description (k),
// the description colour (i), the purpose's toggle state (p), the event listener (m) and the
// screen (j).
package com.onetrust.otpublishers.headless.UI.adapter;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

public class a0_2 {
    public ArrayList<Parcelable> n;
    public String l;
    public String k;
    public String i;
    public boolean p;
    public Object m;
    public Context j;
}
