package inject;

/** The javax.inject Provider that the hand-written components' providers and factories implement. */
public interface InstanceProvider<T> extends javax.inject.Provider<T> {
}
