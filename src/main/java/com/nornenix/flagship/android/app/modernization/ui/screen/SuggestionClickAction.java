/*
 * Binds a selection callback to one suggestion so that a click can fire it with no arguments. The
 * kind decides whether the callback receives the whole suggestion or only its id.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import com.nornenix.flagship.android.app.modernization.data.model.ShopSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Suggestion click action.
 * Kind 1: passes the suggestion's id to the callback.
 * Other kinds: pass the suggestion itself to the callback.
 */
public final class SuggestionClickAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final ShopSuggestion suggestion;

    /**
     * Arguments come in the order callback, suggestion, kind. Kind 0 and every value other than 1
     * behave the same.
     */
    public SuggestionClickAction(Function1 function1, ShopSuggestion shopSuggestion, int i) {
        this.kind = i;
        this.onSelect = function1;
        this.suggestion = shopSuggestion;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                Function1 onSelect = this.onSelect;
                ShopSuggestion shopSuggestion = suggestion;
                onSelect.invoke(shopSuggestion);
                return Unit.INSTANCE;
            }
            case 1: {
                Function1 onSelect = this.onSelect;
                // The boxed id from getId is passed as it is, so for kind 1 the callback must
                // accept an Integer rather than a ShopSuggestion.
                Integer num = suggestion.getId();
                onSelect.invoke(num);
                return Unit.INSTANCE;
            }
            default: {
                Function1 onSelect = this.onSelect;
                ShopSuggestion shopSuggestion = suggestion;
                onSelect.invoke(shopSuggestion);
                return Unit.INSTANCE;
            }
        }
    }
}
