/*
 * Base for single-key accessors. Its constructor rejects a null store or key but keeps neither, so
 * subclasses hold their own.
 */
package preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public abstract class PreferenceProperty<T> implements PreferenceAccessor<T> {
    public PreferenceProperty(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
    }

}
