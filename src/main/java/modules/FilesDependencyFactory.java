package modules;

/** The files screen's name for the I/O dispatcher provider. */
public final class FilesDependencyFactory extends DispatchersModuleFactory {
    public static final class InstanceHolder {
        /**
         * This instance is separate from the parent's holder but yields the same dispatcher.
         */
        public static final FilesDependencyFactory INSTANCE = new FilesDependencyFactory();
    }
}
