package preferences;

import android.content.SharedPreferences;

import app.util2.Intrinsics;

public abstract class PreferenceProperty<T> implements PreferenceAccessor<T> {
    public PreferenceProperty(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
    }

}
