package modules;

/** The files screen's name for the main dispatcher provider. */
public final class SharedDependencyFactory extends RepositoryModuleFactory {
    /**
     * get is inherited from RepositoryModuleFactory, so this also returns Dispatchers.Main.
     */
    public static final class InstanceHolder {
        public static final SharedDependencyFactory INSTANCE = new SharedDependencyFactory();
    }
}
