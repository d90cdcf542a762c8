/*
 * Empty CreationExtras key type whose instances are told apart by identity alone.
 */
package viewmodel;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class ViewModelKey implements CreationExtras.Key {
}
