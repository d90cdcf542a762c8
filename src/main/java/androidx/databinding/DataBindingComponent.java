package androidx.databinding;

/**
 * The app's data binding component: the bindings take one in their constructors and hand it on
 * to ViewDataBinding. The app declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
