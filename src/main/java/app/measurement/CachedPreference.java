/*
 * Caches one string preference under a fixed key: get reads the owner's store once, and set writes
 * through with apply and updates the cache at once.
 */
package app.measurement;

import android.content.SharedPreferences;

public final class CachedPreference {
    public final String key;

    public String value;
    public boolean loaded;

    public final com.google.android.gms.measurement.internal.d_2 owner;

    public CachedPreference(com.google.android.gms.measurement.internal.d_2 owner, String str) {
        this.owner = owner;
        com.google.android.gms.common.internal.d_2.e(str);
        this.key = str;
    }

    public final String get() {
        // loaded is set before reading, so a missing key caches null and is not read again.
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.owner.p().getString(this.key, null);
        }
        return this.value;
    }

    /**
     * loaded is left unchanged, so a set before any get still leads get to read the store.
     */
    public final void set(String str) {
        SharedPreferences.Editor edit = this.owner.p().edit();
        edit.putString(this.key, str);
        edit.apply();
        this.value = str;
    }
}
