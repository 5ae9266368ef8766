package g;

import dagger.MembersInjector;

/** Stand-in under the short name that the committed Dagger injectors implement: dagger.MembersInjector. */
public interface b<T> extends MembersInjector<T> {
}
