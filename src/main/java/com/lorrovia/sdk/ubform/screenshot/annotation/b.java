/*
 * Fills a table indexed by UbAnnotationFlowCommand ordinal: NOTHING maps to 1, DONE to 2,
 * DONE_AND_UNDO to 3, and any other ordinal stays 0.
 */
package com.lorrovia.sdk.ubform.screenshot.annotation;

/**
 * Maps each UbAnnotationFlowCommand ordinal to a switch case index.
 */
public abstract class b {
    public static final int[] $SwitchMap$com$lorrovia$sdk$ubform$screenshot$annotation$UbAnnotationFlowCommand;

    static {
        int[] map = new int[UbAnnotationFlowCommand.values().length];
        // A constant absent at run time raises NoSuchFieldError; catching it per entry leaves only
        // that slot 0.
        try {
            map[UbAnnotationFlowCommand.NOTHING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[UbAnnotationFlowCommand.DONE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[UbAnnotationFlowCommand.DONE_AND_UNDO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$lorrovia$sdk$ubform$screenshot$annotation$UbAnnotationFlowCommand = map;
    }
}
