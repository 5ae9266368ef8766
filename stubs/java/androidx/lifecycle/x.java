package androidx.lifecycle;

/**
 * Stand-in under the short name that the committed Dagger classes write in their view model map
 * types: androidx.lifecycle.ViewModel.
 */
public abstract class x extends ViewModel {
}
