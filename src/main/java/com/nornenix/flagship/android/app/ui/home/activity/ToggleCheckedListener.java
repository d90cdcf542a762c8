/*
 * Checked-change listener whose mode picks the action and the type the target is cast to. Mode 0
 * stores the state in a preference, and mode 1 passes it to a ChallengeNativeView alongside
 * arithmetic on the shared static counters slot and index. Mode 2, mode 3 and any other mode
 * update the first inbox message of a fragment or row holder. The no-argument constructor gives
 * mode 1 with a null target.
 */
package com.nornenix.flagship.android.app.ui.home.activity;

import android.widget.CompoundButton;

import com.solretix.shared.cs.userinterfaces.ChallengeNativeView;
import app.events2.ReminderUtils;
import app.inbox2.EventsFragment;
import app.inbox2.InboxMessageRowHolder;
import app.inbox2.InspirationFragment;
import com.calberel.android.application.model.PreferenceStore;

public final class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
  /**
   * Static, so every instance and every mode-1 toggle updates the same value.
   */
  public static int slot;
  public static int index = 1;
  public final int mode;
  public Object target;

  public ToggleCheckedListener() {
    this.mode = 1;
  }

  public ToggleCheckedListener(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
    switch (this.mode) {
      case 0:
        // Same key that CheckedChangeHandler mode 0 writes.
        PreferenceStore.putBooleanPreference((NewMoreMenuActivity) this.target, "IS_PLP_VARIANT_ONE", isChecked);
        break;
      case 1: {
        // Counter arithmetic kept as is: an even first sum divides by zero, an odd final sum throws a NullPointerException.
        int current = slot;
        // (a & 87) + (a | 87) equals a + 87, so slot 0 gives sum 87 and index 87.
        int sum = (current & 87) + (current | 87);
        index = sum % 128;
        update: {
          if (sum % 2 == 0) {
            int quotient = 86 / 0;
            if (!isChecked) {
              break update;
            }
          } else if (!isChecked) {
            break update;
          }
          ChallengeNativeView view = (ChallengeNativeView) this.target;
          // The view is both the first argument and the source of u0(view) for the second.
          ChallengeNativeView.m0(view, ChallengeNativeView.u0(view), isChecked);
          int updatedIndex = index;
          // These steps compute index + 57 through bit identities, then take % 128; index 87 gives
          // 16.
          int orValue = updatedIndex | 57;
          int doubled = orValue << 1;
          int negated = -(~(updatedIndex & 57) & orValue);
          slot = ((doubled & negated) + (negated | doubled)) % 128;
        }
        int finalIndex = index;
        // Again a sum through bit identities, index + 96 - 1: index 87 gives next 182 and slot 54,
        // replacing the value set above.
        int next = (finalIndex & 96) + (finalIndex | 96) - 1;
        slot = next % 128;
        if (next % 2 != 0) {
          throw null;
        }
        break;
      }
      case 2:
        // Cases 2, 3 and the default repeat one pattern: nothing while ignoreClicks is set, only
        // the checked flag while suppressCheckEvents is set, and otherwise event 80005 on check or
        // 80006 on uncheck before the flag is set. Only messages.get(0) is used, so the list must
        // not be empty.
        InspirationFragment fragment = (InspirationFragment) this.target;
        if (!fragment.ignoreClicks) {
          if (fragment.suppressCheckEvents) {
            fragment.messages.get(0).setChecked(isChecked);
            break;
          } else {
            if (isChecked) {
              ReminderUtils.sendEvent(80005, fragment.messages.get(0).getMessageId());
            } else {
              ReminderUtils.sendEvent(80006, fragment.messages.get(0).getMessageId());
            }
            fragment.messages.get(0).setChecked(isChecked);
            break;
          }
        } else {
          break;
        }
      case 3:
        EventsFragment fragment2 = (EventsFragment) this.target;
        if (!fragment2.ignoreClicks) {
          if (fragment2.suppressCheckEvents) {
            fragment2.messages.get(0).setChecked(isChecked);
            break;
          } else {
            if (isChecked) {
              ReminderUtils.sendEvent(80005, fragment2.messages.get(0).getMessageId());
            } else {
              ReminderUtils.sendEvent(80006, fragment2.messages.get(0).getMessageId());
            }
            fragment2.messages.get(0).setChecked(isChecked);
            break;
          }
        } else {
          break;
        }
      default:
        InboxMessageRowHolder holder = (InboxMessageRowHolder) this.target;
        if (!holder.ignoreClicks) {
          if (holder.suppressCheckEvents) {
            holder.messages.get(0).setChecked(isChecked);
            break;
          } else {
            if (isChecked) {
              ReminderUtils.sendEvent(80005, holder.messages.get(0).getMessageId());
            } else {
              ReminderUtils.sendEvent(80006, holder.messages.get(0).getMessageId());
            }
            holder.messages.get(0).setChecked(isChecked);
            break;
          }
        } else {
          break;
        }
    }
  }
}
