package run;

import java.lang.reflect.Field;

/**
 * Material's SnackbarManager keeps its instance in a static field, which outlives a test's activity
 * under Robolectric. A snackbar left current by an earlier test makes a new one wait behind it, held
 * only weakly, so a collection in between drops it unseen: clearing the field lets each test start
 * with no snackbar, as a fresh app does.
 */
public final class FreshSnackbars {
    private FreshSnackbars() {
    }

    public static void reset() throws ReflectiveOperationException {
        Field field = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        field.setAccessible(true);
        field.set(null, null);
    }
}
