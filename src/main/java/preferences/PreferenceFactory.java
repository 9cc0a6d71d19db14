/*
 * Builds accessors for one SharedPreferences key each. Boolean ones are anonymous
 * PreferenceProperty subclasses that capture the store, the key and the default. String ones are
 * StringPreference. Nothing is cached, so each getValue reads through the store and each setValue
 * commits synchronously.
 */
package preferences;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceFactory {
    public static final PreferenceAccessor<Boolean> booleanPreference(SharedPreferences sharedPreferences, String str, boolean z) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        Intrinsics.checkNotNullParameter(str, "key");
        return new PreferenceProperty<Boolean>(sharedPreferences, str) {

            @Override
            public Object getValue() {
                return sharedPreferences.getBoolean(str, z);
            }

            @Override
            public boolean setValue(Object o) {
                Boolean bool;
                bool = (Boolean) o;
                // A null value stores the default z instead of failing. commit writes
                // synchronously, and its success flag is returned to the caller.
                boolean putBoolean = sharedPreferences.edit().putBoolean(str, bool == null ? z : bool).commit();
                return putBoolean;
            }
        };
    }

    public static PreferenceAccessor stringPreference(SharedPreferences sharedPreferences, String str, String str2, int i) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "<this>");
        // The default handed on is null, so a key that was never written reads back as null.
        return new StringPreference(sharedPreferences, str, null);
    }

    public static PreferenceAccessor booleanPreferenceOrDefault(SharedPreferences sharedPreferences, String str, boolean z, int i) {
        // Bit 2 of i forces the default to false: with i = 2 the passed z is ignored, and with i =
        // 0 z is kept.
        boolean z2 = (i & 2) != 0 ? false : z;
        return booleanPreference(sharedPreferences, str, z2);
    }


}
