package dagger.android;

/**
 * Stand-in under the short name that the committed Dagger subcomponents extend:
 * dagger.android.AndroidInjector, with its Factory as the nested a.
 */
public interface b<T> extends AndroidInjector<T> {
  interface a<T> extends AndroidInjector.Factory<T> {
  }
}
