package run;

import androidx.work.NetworkType;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;

/**
 * WorkManager keeps its instance in static fields, which outlive a test's application under
 * Robolectric: clearing them lets the app start WorkManager again on first use, as on a phone.
 */
public final class FreshWorkManager {
    private FreshWorkManager() {
    }

    public static void reset() throws ReflectiveOperationException {
        // Private WorkManagerImpl field names. If a WorkManager release renames them,
        // getDeclaredField throws NoSuchFieldException.
        for (String name : new String[]{"sDefaultInstance", "sDelegatedInstance"}) {
            Field field = WorkManagerImpl.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The network that the stored request of this work waits for (a database read: not on the main thread). */
    public static NetworkType requiredNetwork(android.content.Context context, String workId) {
        return WorkManagerImpl.getInstance(context).getWorkDatabase().workSpecDao()
                .getWorkSpec(workId).constraints.getRequiredNetworkType();
    }
}
