package g.c;

import dagger.internal.Factory;

/**
 * Stand-in under the short name that the committed Dagger factories implement:
 * dagger.internal.Factory, which is also the component's short Provider type.
 */
public interface c<T> extends Factory<T>, j.a.a<T> {
}
