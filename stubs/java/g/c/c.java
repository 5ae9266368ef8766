package g.c;

import dagger.internal.Factory;

/** Stand-in under the short name that the committed Dagger factories implement: dagger.internal.Factory. */
public interface c<T> extends Factory<T> {
}
