/*
 * Composable body that draws the toolbar and starts two launched effects. It remembers a
 * back-click handler keyed on the button state, a message-loading effect keyed on the view model,
 * and a scroll effect keyed on the message state and the list state. The scroll effect relaunches
 * whenever the captured interaction count or the message list size changes.
 */
package com.nornenix.flagship.android.app.productgpt.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.nornenix.flagship.android.R;
import com.nornenix.flagship.android.app.productgpt.components.ToolbarComposeKt;
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ConversationContentLambda implements Function2 {
    public final boolean $btnState;
    public final String $heading;
    public final ProductGptViewModel $viewModel;
    /**
     * Holds a plain int captured when the lambda was built, not a live state, so a new count only
     * takes effect through a new lambda.
     */
    public final int $chatInteractionCount$delegate;
    public final LazyListState $listState;
    public final State $state$delegate;
    public final MutableState $showHeading$delegate;

    public ConversationContentLambda(String str, boolean z, ProductGptViewModel viewModel, int i, State state, LazyListState listState, MutableState mutableState) {
        this.$heading = str;
        this.$btnState = z;
        this.$viewModel = viewModel;
        this.$chatInteractionCount$delegate = i;
        this.$state$delegate = state;
        this.$listState = listState;
        this.$showHeading$delegate = mutableState;
    }

    @Override
    public Object invoke(Object composer, Object count) {
        Composer composer3 = (Composer) composer;
        int changedFlags = ((Number) count).intValue();
        // When the low two change bits equal 2 and the composer is skipping, the whole group is
        // skipped and nothing below runs.
        if ((changedFlags & 3) == 2 && composer3.getSkipping()) {
            composer3.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2001333203, changedFlags, -1, "com.nornenix.flagship.android.app.productgpt.ui.ProductGPTConversationScreen.<anonymous>.<anonymous> (ProductGptConversationScreen.kt:64)");
            }
            String headingText = StringResources_androidKt.stringResource(R.string.headingtext, composer3, 0);
            int leftIcon = R.drawable.ic_arrow_back_blue_new;
            long tintColor = ColorResources_androidKt.colorResource(R.color.primary, composer3, 0);
            composer3.startReplaceGroup(1913609862);
            boolean btnState = this.$btnState;
            boolean changed = composer3.changed(btnState);
            Object onBackClick = composer3.rememberedValue();
            // A new setter is built only when btnState differs from the last composition or
            // nothing is remembered yet. Otherwise the toolbar keeps the same click callback.
            if (changed || onBackClick == Composer.Companion.getEmpty()) {
                onBackClick = new BooleanStateSetter(this.$showHeading$delegate, btnState);
                composer3.updateRememberedValue(onBackClick);
            }
            composer3.endReplaceGroup();
            ToolbarComposeKt.ToolbarCompose(this.$heading, headingText, leftIcon, this.$btnState, tintColor, (Function1) onBackClick, composer3, 0);
            composer3.startReplaceGroup(1913616592);
            ProductGptViewModel viewModel = this.$viewModel;
            boolean changedInstance = composer3.changedInstance(viewModel);
            Object viewModelEffect = composer3.rememberedValue();
            if (changedInstance || viewModelEffect == Composer.Companion.getEmpty()) {
                viewModelEffect = ConversationEffectsKt.loadLocalMessagesEffect(viewModel);
                composer3.updateRememberedValue(viewModelEffect);
            }
            composer3.endReplaceGroup();
            // Keyed on Unit, so the loading effect starts once when this body enters the
            // composition and is not restarted by later recompositions.
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) viewModelEffect, composer3, 6);
            Integer interactionCount = this.$chatInteractionCount$delegate;
            State state = this.$state$delegate;
            // The list size is the key, not the list itself: going from 4 to 5 messages relaunches
            // the scroll effect, but replacing one message in place does not.
            Integer messageCount = ((List) state.getValue()).size();
            composer3.startReplaceGroup(1913622799);
            boolean stateChanged = composer3.changed(state);
            LazyListState listState = this.$listState;
            // The non-short-circuit | makes both changed calls run on every pass, so the
            // composer's recorded keys stay in step.
            boolean anyChanged = stateChanged | composer3.changed(listState);
            Object listEffect = composer3.rememberedValue();
            if (anyChanged || listEffect == Composer.Companion.getEmpty()) {
                listEffect = ConversationEffectsKt.scrollToLatestEffect(state, listState);
                composer3.updateRememberedValue(listEffect);
            }
            composer3.endReplaceGroup();
            // Restarts when either the interaction count or the message count changes, and cancels
            // any scroll still running.
            EffectsKt.LaunchedEffect(interactionCount, messageCount, (Function2) listEffect, composer3, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
