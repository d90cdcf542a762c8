/*
 * Replays a text composable with one captured string when a recompose scope calls invoke with a
 * Composer and an Integer. The kind picks the composable, and the Integer is only dereferenced.
 * The saved changed mask, with its lowest bit forced on, goes through updateChangedFlags; for
 * example, 4 becomes 5.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.AddMyResultsScreenKt;
import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.UniqueIdScreenKt;
import com.nornenix.flagship.android.app.productgpt.ui.UserMessageItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry that re-invokes one of several text composables with the captured
 * string, selected by kind, forwarding the updated changed flags.
 *
 * @see ShopSearchSuggestionScreenKt#noSearchResultFound
 * @see AddMyResultsScreenKt#ErrorContainer
 * @see UniqueIdScreenKt#commonMediumTextStyle
 * @see UserMessageItemKt#UserMessageItem
 */
public final class TextComposableRenderer implements Function2 {
    public final int changed;
    public final int kind;
    public final String text;

    /**
     * Arguments come in the order text, changed mask, kind. The same string can drive any of the
     * four composables.
     */
    public TextComposableRenderer(String str, int i, int i2) {
        this.kind = i2;
        this.text = str;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer c = (Composer) obj;
        Integer i = (Integer) obj2;
        switch (kind) {
            // Kind 0 calls noSearchResultFound.
            case 0: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ShopSearchSuggestionScreenKt.noSearchResultFound(text, c, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kind 1 calls getClass on the Integer rather than intValue. Either call throws
            // NullPointerException on null, and neither value is used.
            case 1: {
                i.getClass();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AddMyResultsScreenKt.ErrorContainer(text, c, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Kind 2 calls commonMediumTextStyle.
            case 2: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UniqueIdScreenKt.commonMediumTextStyle(text, c, updateChangedFlags);
                return Unit.INSTANCE;
            }
            // Every other kind, including negative values, calls UserMessageItem.
            default: {
                i.intValue();
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                UserMessageItemKt.UserMessageItem(text, c, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
