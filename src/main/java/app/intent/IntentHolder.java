/*
 * Holds one mutable static Intent that any code can read or replace.
 */
package app.intent;

import android.content.Intent;

public abstract class IntentHolder {
  public static Intent intent = new Intent();
}
