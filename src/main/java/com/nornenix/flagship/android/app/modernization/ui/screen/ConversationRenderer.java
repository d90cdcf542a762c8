/*
 * Replays one of three composables when a Compose recompose scope calls invoke with a Composer and
 * an Integer. The constructor captures the arguments once. On each invoke, subject and payload are
 * cast to the types the chosen composable needs. The saved changed mask has its lowest bit set and
 * passes through RecomposeScopeImplKt.updateChangedFlags. The caller's Integer is unboxed, but its
 * value is never used.
 */
package com.nornenix.flagship.android.app.modernization.ui.screen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.nornenix.flagship.android.app.prodermskinscan.ui.screen.UniqueIdScreenKt;
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel;
import com.nornenix.flagship.android.app.productgpt.ui.BotMessageKt;
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry that re-invokes a composable with the captured arguments and the
 * updated changed flags, selected by kind.
 *
 * Kind 0 — SortByKt.SortByListItem(ScreenState, boolean, Function1).
 * Kind 1 — UniqueIdScreenKt.deleteConfirmationDialog(Function0, Function0, boolean).
 * Kind 2 — BotMessageKt.BotMessageItem(ProductGptViewModel, GptConversationResponseModel, boolean).
 */
public final class ConversationRenderer implements Function2 {
    public final int changed;
    public final int kind;
    public final Object subject;
    public final Object payload;
    public final boolean flag;

    /**
     * The first int is the changed mask and the second is the kind, so swapping them selects a
     * different composable. Subject and payload must match the casts for that kind, or invoke
     * throws ClassCastException.
     */
    public ConversationRenderer(int i, int i2, Object obj, Object obj2, boolean z) {
        this.kind = i2;
        this.subject = obj;
        this.payload = obj2;
        this.flag = z;
        this.changed = i;
    }

    /**
     * Shortcut for kind 0. The ScreenState becomes the subject and the Function1 becomes the
     * payload, which are the types SortByListItem casts them to.
     */
    public ConversationRenderer(ScreenState screenState, boolean z, Function1 function1, int i) {
        kind = 0;
        subject = screenState;
        flag = z;
        payload = function1;
        changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only 0 and 1 are matched exactly. Every other value, negatives included, falls through
        // to BotMessageItem.
        switch (kind) {
            case 0: {
                int i = changed;
                // The lowest bit is forced on before the update. For example, a saved mask of 6
                // becomes 7 and then goes through updateChangedFlags.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i | 1);
                SortByKt.SortByListItem((ScreenState) subject, flag, (Function1) payload, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Both Function0 values go to the dialog in capture order: subject first, then
                // payload.
                UniqueIdScreenKt.deleteConfirmationDialog((Function0) subject, (Function0) payload, flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                BotMessageKt.BotMessageItem((ProductGptViewModel) subject, (GptConversationResponseModel) payload, flag, composer, updateChangedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
