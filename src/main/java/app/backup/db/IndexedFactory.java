/*
 * A Provider whose get builds a new ClientInfo on each call, and only when its id is 9; any other
 * id throws AssertionError. The ClientInfo carries the stored installation id, the stored user
 * name, the device name, the app name and the Android release.
 */
package app.backup.db;

import android.content.Context;
import android.os.Build;

import com.norravex.common.data.soap.model.request.account.ClientInfo;

import javax.inject.Provider;

import app.ext.CoroutineUtilsKt;
import app.util2.CoreUtilsKt;
import backupandroid.trustboxbackup.com.R;
import preferences.AppPreferences;

/** Builds, by index, the objects that need the Context and the preferences. */
public final class IndexedFactory implements Provider<Object> {
    public final Provider<Context> contextProvider;
    public final Provider<AppPreferences> preferencesProvider;
    public final int id;

    public IndexedFactory(Provider<Context> contextProvider, Provider<AppPreferences> preferencesProvider, int id) {
        this.contextProvider = contextProvider;
        this.preferencesProvider = preferencesProvider;
        this.id = id;
    }

    @Override
    public Object get() {
        if (id != 9) {
            throw new AssertionError(id);
        }
        Context context = contextProvider.get();
        AppPreferences preferences = preferencesProvider.get();
        // The installation id is made once, on the first request that needs it.
        if (preferences.getInstallationId() == null) {
            // Stored before the constructor call below reads getInstallationId again, so the first
            // call also gets an id.
            preferences.setInstallationId(CoreUtilsKt.newBracedUuid());
        }
        // A null user name goes into ClientInfo as an empty string.
        String userName = preferences.getUserName();
        return new ClientInfo(preferences.getInstallationId(), userName == null ? "" : userName,
                CoroutineUtilsKt.getDeviceName(context), context.getString(R.string.app_name),
                "1.0", "1.0", String.valueOf(Build.VERSION.RELEASE));
    }
}
