/*
 * Events a permission request flow emits, each carrying a name. AllGranted is one shared instance
 * whose name is the literal "name" rather than a permission, while the other kinds are created per
 * permission and are told apart with instanceof by the event observer.
 */
package app.permissions;

import kotlin.jvm.internal.Intrinsics;

public abstract class PermissionEvent {
    public final String name;

    public PermissionEvent(String name, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.name = name;
    }

    public static final class ShowManualSettings extends PermissionEvent {
        public ShowManualSettings(String name) {
            super(name, null);
            Intrinsics.checkNotNullParameter(name, "name");

        }
    }

    public static final class ShowAppDetails extends PermissionEvent {
        public ShowAppDetails(String name) {
            super(name, null);
            Intrinsics.checkNotNullParameter(name, "name");

        }
    }

    public static final class PermanentlyDenied extends PermissionEvent {
        public PermanentlyDenied(String name) {
            super(name, null);

        }
    }

    public static final class ShowRationale extends PermissionEvent {
        public ShowRationale(String name) {
            super(name, null);

        }
    }

    public static final class AllGranted extends PermissionEvent {
        /**
         * The observer matches AllGranted with equals against this instance, which here is
         * identity, so a separately constructed AllGranted would not be recognised.
         */
        public static final AllGranted INSTANCE;

        static {
            AllGranted allGranted = new AllGranted();
            INSTANCE = allGranted;
        }

        public AllGranted() {
            super("name", null);

        }
    }

    public static final class Granted extends PermissionEvent {
        public Granted(String name) {
            super(name, null);

        }
    }

}
