package androidx.compose.foundation.lazy.layout;

import com.nornenix.flagship.android.application.nativebasket.model.initialise.AvailablePaymentMethod;

import java.util.Comparator;
import java.util.Map;

import captions.cea608.CueFactory;
import search.SearchTerm;

/**
 * The app's comparators, one per kind: 4 and 5 put enabled payment methods before disabled ones
 * (SelectPaymentActivity; the sort is stable, so each group keeps its order), 21 orders caption
 * cues by position, highest first (CueFactory), and 23 orders home search entries by their key's
 * display order (ServiceCallbackImpl).
 */
public final class a_2 implements Comparator<Object> {
    public final int kind;

    public a_2(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 4:
            case 5:
                return Boolean.compare(((AvailablePaymentMethod) second).getEnabled(),
                        ((AvailablePaymentMethod) first).getEnabled());
            case 21:
                return Integer.compare(((CueFactory) second).position, ((CueFactory) first).position);
            default:
                return Integer.compare(((SearchTerm) ((Map.Entry<?, ?>) first).getKey()).matchType,
                        ((SearchTerm) ((Map.Entry<?, ?>) second).getKey()).matchType);
        }
    }
}
