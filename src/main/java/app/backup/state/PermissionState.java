/*
 * Models the storage permission as four subclasses; Granted and Request carry the PermissionCaller
 * that asked, while Denied and Reset are stateless singletons.
 */
package app.backup.state;

/**
 * The storage permission as the backup screen tracks it.
 */
public abstract class PermissionState {

    public static final class GrantedPermissionState extends PermissionState {
        /**
         * The shared instance has a null caller; a grant tied to a caller needs a new object, and
         * since no equals is defined, states compare by identity.
         */
        public static final GrantedPermissionState INSTANCE = new GrantedPermissionState(null);

        /** Who asked, or null when nobody had to. */
        public final PermissionCaller permissionCaller;

        public GrantedPermissionState(PermissionCaller permissionCaller) {
            this.permissionCaller = permissionCaller;
        }
    }

    public static final class DeniedPermissionState extends PermissionState {
        public static final DeniedPermissionState INSTANCE = new DeniedPermissionState();
    }

    public static final class RequestPermissionState extends PermissionState {
        public final PermissionCaller permissionCaller;

        public RequestPermissionState(PermissionCaller permissionCaller) {
            this.permissionCaller = permissionCaller;
        }
    }

    public static final class ResetPermissionState extends PermissionState {
        public static final ResetPermissionState INSTANCE = new ResetPermissionState();
    }
}
