/*
 * Builds a static table, indexed by ModuleType ordinal, that turns ten constants into case numbers
 * 1 to 10, with APP_VERSION as 1 and SYSTEM_EVENT as 2. Any constant not listed keeps 0. If a
 * listed constant no longer exists, its catch skips it, so class initialization does not fail.
 */
package app.eventdata;

import com.lorrovia.sdk.ubform.eventengine.defaultevents.modules.common.ModuleType;

/**
 * Maps ModuleType ordinals to switch case indices.
 */
public abstract class ModuleTypeAppVersionFirstMap {
    public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$eventengine$defaultevents$modules$common$ModuleType;

    static {
        // Sized from values() so every current ordinal has a slot, and slots not assigned below
        // stay 0.
        int[] ordinals = new int[ModuleType.values().length];
        try {
            ordinals[ModuleType.APP_VERSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.SYSTEM_EVENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.CUSTOM_VARIABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.DATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.FIRST_LAUNCH.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.OCCURRENCE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.TARGETING.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.TIME.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.TIME_SPENT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ModuleType.USER_LANGUAGE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        // Published only after every slot has been tried.
        $SwitchMap$com$lorrovia$sdk$ubform$eventengine$defaultevents$modules$common$ModuleType = ordinals;
    }
}
