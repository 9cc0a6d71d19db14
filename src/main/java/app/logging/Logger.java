/*
 * Gives a handle bound to one tag, whose methods forward to android.util.Log under that tag.
 */
package app.logging;

import android.util.Log;

/** Tagged logging to logcat: Logger.tag("TAG").e(throwable, message). */
public final class Logger {
    private Logger() {
    }

    /**
     * Builds a new Tree on each call; nothing is cached per tag.
     */
    public static Tree tag(String tag) {
        return new Tree(tag);
    }

    public static final class Tree {
        private final String tag;

        private Tree(String tag) {
            this.tag = tag;
        }

        public void e(Throwable throwable, String message) {
            // Log.e takes the throwable last, so the order of the arguments is swapped here.
            Log.e(tag, message, throwable);
        }

        public void d(String message) {
            Log.d(tag, message);
        }
    }
}
