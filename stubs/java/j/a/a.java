package j.a;

/** Stand-in under the short name that the committed Dagger classes use: javax.inject.Provider. */
public interface a<T> extends javax.inject.Provider<T> {
}
