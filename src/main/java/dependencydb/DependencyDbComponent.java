package dependencydb;

import android.content.Context;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The database side of the graph; it keeps the Context the database is opened with. */
public final class DependencyDbComponent {
    public final Context context;

    /**
     * The marker argument is ignored; only the Context is kept.
     */
    public DependencyDbComponent(Context context, DefaultConstructorMarker marker) {
        this.context = context;
    }
}
