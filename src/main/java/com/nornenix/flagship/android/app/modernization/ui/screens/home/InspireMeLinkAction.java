/*
 * No-argument callback with two variants picked by constructor. Kind 0 forwards an Inspire Me
 * item's title, link type and link, with the home view model and context, to
 * AppUtils.handleCarouselAction; any other kind returns the type constructor of a kotlin-reflect
 * type parameter descriptor. The three Object fields hold different types per variant, and invoke
 * casts them by kind.
 */
package com.nornenix.flagship.android.app.modernization.ui.screens.home;

import android.content.Context;

import app.navigation2.AppUtils;

import com.calberel.android.modernization.data.model.HomeInspireMeDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.descriptors.SupertypeLoopChecker;
import kotlin.reflect.jvm.internal.impl.descriptors.impl.AbstractTypeParameterDescriptor;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class InspireMeLinkAction implements Function0 {
    public final Object viewModel;
    public final Object context;
    public final Object model;
    public final int kind;

    public InspireMeLinkAction(HomeViewModel homeViewModel, Context context, HomeInspireMeDataModel homeInspireMeDataModel) {
        this.kind = 0;
        this.viewModel = homeViewModel;
        this.context = context;
        this.model = homeInspireMeDataModel;
    }

    /**
     * Fields are filled crosswise here: model takes the descriptor, viewModel the storage manager
     * and context the loop checker, which the default branch relies on when it casts model.
     */
    public InspireMeLinkAction(AbstractTypeParameterDescriptor abstractTypeParameterDescriptor, StorageManager storageManager, SupertypeLoopChecker.EMPTY empty) {
        this.kind = 1;
        this.model = abstractTypeParameterDescriptor;
        this.viewModel = storageManager;
        this.context = empty;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HomeViewModel homeViewModel = (HomeViewModel) this.viewModel;
                Context context = (Context) this.context;
                HomeInspireMeDataModel homeInspireMeDataModel = (HomeInspireMeDataModel) this.model;
                String title = homeInspireMeDataModel.getTitle();
                String linkType = homeInspireMeDataModel.getLinkType();
                String link = homeInspireMeDataModel.getLink();
                // The last argument is passed as null; title, link type and link come straight
                // from the model's getters.
                AppUtils.handleCarouselAction(homeViewModel, context, title, linkType, link, (String) null);
                return Unit.INSTANCE;
            default:
                // kotlin-reflect's own step (the descriptor's type constructor): its public getter
                // returns what that step computes, made once per descriptor.
                return ((AbstractTypeParameterDescriptor) this.model).getTypeConstructor();
        }
    }
}
