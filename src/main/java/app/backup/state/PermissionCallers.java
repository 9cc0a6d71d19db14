package app.backup.state;

/**
 * Permission callers other than the photos switch.
 */
public final class PermissionCallers {

    /** The backup screen, when it opens with photos chosen. */
    public static final class PermissionCaller extends app.backup.state.PermissionCaller {
        /**
         * It has the same simple name as its base class, which is therefore written fully
         * qualified.
         */
        public static final PermissionCaller INSTANCE = new PermissionCaller();
    }
}
