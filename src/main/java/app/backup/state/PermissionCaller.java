package app.backup.state;

/**
 * Who asked for the storage permission, so a grant can be answered in kind.
 */
public abstract class PermissionCaller {

    /** The photos switch. */
    public static final class ViewPermissionCaller extends PermissionCaller {
        /**
         * A shared instance; the class holds no state of its own.
         */
        public static final ViewPermissionCaller INSTANCE = new ViewPermissionCaller();
    }
}
