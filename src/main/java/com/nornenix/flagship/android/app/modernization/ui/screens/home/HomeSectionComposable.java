/*
 * Restart callback shared by two composables, chosen by the kind set in each constructor: kind 0
 * re-runs HomeKt.profileComposable for the home profile section, and any other kind re-runs
 * BotMessage.FeedbackButtons. Both constructors fill the same Object and ViewModel fields with
 * different types, and invoke casts them back per branch, so each field's real type depends on
 * kind.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home;

import android.content.Context;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.ViewModel;

import com.nornenix.flagship.android.app.modernization.ui.sharedviewmodel.ProductActionViewModel;
import com.nornenix.flagship.android.app.productgpt.data.model.GptConversationResponseModel;
import com.nornenix.flagship.android.app.productgpt.ui.BotMessage;
import com.nornenix.flagship.android.app.productgpt.viewmodel.ProductGptViewModel;
import com.calberel.android.modernization.data.model.HomeProfileDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeSectionComposable implements Function2 {
    /**
     * Holds a HomeViewModel for kind 0 and a ColumnScopeInstance for kind 1; invoke casts it
     * according to kind.
     */
    public final Object scope;
    /**
     * Holds a HomeProfileDataModel for kind 0 and a GptConversationResponseModel for kind 1.
     */
    public final Object model;
    public final ViewModel viewModel;
    public final Context context;
    public final boolean isEnabled;
    public final int changedFlags;
    /**
     * Set only by the constructors; which constructor ran decides the branch invoke takes.
     */
    public final int kind;

    public HomeSectionComposable(HomeViewModel viewModel, HomeProfileDataModel homeProfileDataModel, ProductActionViewModel productActionViewModel, Context context, boolean isEnabled, int changedFlags) {
        this.kind = 0;
        this.scope = viewModel;
        this.model = homeProfileDataModel;
        this.viewModel = productActionViewModel;
        this.context = context;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    public HomeSectionComposable(ColumnScopeInstance columnScopeInstance, Context context, GptConversationResponseModel gptConversationResponseModel, ProductGptViewModel productGptViewModel, boolean isEnabled, int changedFlags) {
        this.kind = 1;
        this.scope = columnScopeInstance;
        this.context = context;
        this.model = gptConversationResponseModel;
        this.viewModel = productGptViewModel;
        this.isEnabled = isEnabled;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A kind other than 0 falls into default, so only 0 reaches the profile section.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is ORed into the stored flags and adjusted by updateChangedFlags before
                // being passed on; the int Compose supplies is discarded.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HomeKt.profileComposable((HomeViewModel) this.scope, (HomeProfileDataModel) this.model, (ProductActionViewModel) this.viewModel, this.context, this.isEnabled, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // These casts match what the kind 1 constructor stored; a field of another type
                // here would throw ClassCastException.
                ProductGptViewModel productGptViewModel = (ProductGptViewModel) this.viewModel;
                boolean z = this.isEnabled;
                BotMessage.FeedbackButtons((ColumnScopeInstance) this.scope, this.context, (GptConversationResponseModel) this.model, productGptViewModel, z, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
