// Stand-in for the OneTrust consent SDK (no registry serves it): the adapter of a purpose's
// topics. A tapped row opens the topic options (DispatchClickListener type 5) with what the
// adapter holds: the topic list (l), the item's label (k) and description (j), the text colour
// (h), the purpose's toggle state (p), the event listener (n) and the screen (i).
package com.onetrust.otpublishers.headless.UI.adapter;

import android.content.Context;
import android.os.Parcelable;

import java.util.ArrayList;

public class f0_2 {
    public ArrayList<Parcelable> l;
    public String k;
    public String j;
    public String h;
    public boolean p;
    public Object n;
    public Context i;
}
