// Stand-in for the feedback SDK (com.lorrovia.sdk.ubform, not served by any registry under this name): the command a
// drawing plugin of its screenshot annotation screen hands back to the annotation view after a step. The SDK's
// annotation screen is not rebuilt.
package com.lorrovia.sdk.ubform.screenshot.annotation;

/** What the annotation view does after a plugin step: nothing, finish, or finish and offer undo. */
public enum UbAnnotationFlowCommand {
    NOTHING,
    DONE,
    DONE_AND_UNDO
}
