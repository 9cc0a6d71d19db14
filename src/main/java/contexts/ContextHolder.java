package contexts;

import android.content.Context;

/** Holds the Context of the component that built the backup screen's graph. */
public final class ContextHolder {
    /**
     * Stored as passed, and held for as long as this holder lives.
     */
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
