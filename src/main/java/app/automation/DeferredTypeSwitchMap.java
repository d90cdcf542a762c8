/*
 * Maps each deferred automation type to a case number for switch statements: the array is indexed
 * by enum ordinal and holds 1 for IN_APP_MESSAGE, 2 for ACTIONS and 0 for any other constant, and
 * a constant missing at run time is skipped.
 */
package app.automation;

import com.urbanairship.automation.deferred.DeferredAutomationData;

/** Ordinal lookup table used by switches over the deferred automation type. */
public abstract class DeferredTypeSwitchMap {
  public static final int[] $SwitchMap$com$urbanairship$automation$deferred$DeferredAutomationData$DeferredType;

  static {
    int[] table = new int[DeferredAutomationData.DeferredType.values().length];
    try {
      table[DeferredAutomationData.DeferredType.IN_APP_MESSAGE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      table[DeferredAutomationData.DeferredType.ACTIONS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$urbanairship$automation$deferred$DeferredAutomationData$DeferredType = table;
  }
}
