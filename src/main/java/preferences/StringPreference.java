/*
 * Accessor for one string key in SharedPreferences. It holds the store, the key and a fallback,
 * and each call reads or commits directly.
 */
package preferences;

import android.content.SharedPreferences;

public final class StringPreference extends PreferenceProperty<String> {
    public final String defaultValue;
    public final String key;
    public final SharedPreferences preferences;
    @Override
    public Object getValue() {
        String string;
        // Returns defaultValue when the key is absent. When built by PreferenceFactory, that
        // default is null.
        string = this.preferences.getString(this.key, this.defaultValue);
        return string;
    }

    public boolean setValue(Object obj) {
        boolean commit;
        // A non-String value fails the cast. Writing null removes the key, and commit's success
        // flag is returned.
        commit = this.preferences.edit().putString(this.key, (String) obj).commit();
        return commit;
    }

    public StringPreference(SharedPreferences sharedPreferences, String str, String str2) {
        super(sharedPreferences, str);
        this.preferences = sharedPreferences;
        this.key = str;
        this.defaultValue = str2;
    }

}
