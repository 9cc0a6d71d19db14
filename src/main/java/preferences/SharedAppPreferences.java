/*
 * Implements the app settings on one SharedPreferences instance. Each getter and setter builds a
 * fresh PreferenceFactory accessor for its key and uses it once, so writes commit synchronously
 * and nothing is cached here. Strings read null when absent, booleans fall back to per-method
 * defaults, and used space uses -1 for absent or null. Terms and privacy acceptance are stored per
 * user, under keys suffixed with the current user name.
 */
package preferences;

import static preferences.PreferenceFactory.booleanPreference;
import static preferences.PreferenceFactory.booleanPreferenceOrDefault;
import static preferences.PreferenceFactory.stringPreference;

import android.content.SharedPreferences;

import app.measurement.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class SharedAppPreferences implements AppPreferences {
    /**
     * The store every accessor is built on. It is set once in the constructor and never replaced.
     */
    public final SharedPreferences preferences;
    @Override
    public void clear() {
        // Removes 13 keys in one edit and commits synchronously. The per-user TOS_ACCEPTED and
        // PP_ACCEPTED keys are not among them, so acceptance survives clear. Afterwards
        // getUserName returns "Unknown", so the acceptance checks read the "Unknown"-suffixed keys
        // until a user name is stored again.
        preferences.edit()
                .remove(BACKUP_SERVER_URL)
                .remove(CELL_NETWORK)
                .remove(INSTALLATION_ID)
                .remove(USER_PASSWORD)
                .remove(FIRST_NAME)
                .remove(AUTH_TOKEN)
                .remove(BACKUP_UUID)
                .remove(IMAGES_USER_CHOSE)
                .remove(USED_SPACE)
                .remove(USER_NAME)
                .remove(SIZE_TEXT)
                .remove(SIZE_MB)
                .remove(EMAIL)
                .commit();
    }

    @Override
    public Long getUsedSpace() {
        SharedPreferences $receiver = this.preferences;
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        // -1 marks absent: an unset key returns -1, never null, so callers test for -1 rather than
        // for null.
        return Long.valueOf($receiver.getLong(USED_SPACE, -1L));
    }

    @Override
    public void setUsedSpace(Long usedSpace) {
        SharedPreferences $receiver = preferences;
        Intrinsics.checkNotNullParameter($receiver, "<this>");
        // null is stored as -1, the same value getUsedSpace reports for an unset key, so a written
        // null reads back as -1.
        $receiver.edit().putLong(USED_SPACE, usedSpace == null ? -1L : usedSpace.longValue()).commit();
    }

    public SharedAppPreferences(SharedPreferences preferences) {
        // Throws when the store is null, before the field is assigned.
        Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
        this.preferences = preferences;
    }

    /**
     * Key names in the store. TOS_ACCEPTED and PP_ACCEPTED are prefixes joined with the user name
     * rather than whole keys.
     */
    private static final String AUTH_TOKEN  = "AUTH_TOKEN";
    private static final String BACKUP_SERVER_URL  = "BACKUP_SERVER_URL";
    private static final String BACKUP_UUID  = "BACKUP_UUID";
    private static final String CELL_NETWORK  = "CELL_NETWORK";
    private static final String EMAIL  = "EMAIL";
    private static final String FIRST_NAME  = "FIRST_NAME";
    private static final String IMAGES_USER_CHOSE  = "IMAGES_USER_CHOSE";
    private static final String INSTALLATION_ID  = "INSTALLATION_ID";
    private static final String PP_ACCEPTED  = "PP_ACCEPTED";
    private final String SIZE_MB  = "SIZE_MB";
    private final String SIZE_TEXT  = "SIZE_TEXT";
    private static final String TOS_ACCEPTED  = "TOS_ACCEPTED";
    private static final String USED_SPACE  = "USED_SPACE";
    private static final String USER_NAME  = "USER_NAME";
    private static final String USER_PASSWORD  = "USER_PASSWORD";

    @Override
    public void setFirstName(String firstName) {
        stringPreference(this.preferences, FIRST_NAME, null, 2).setValue(firstName);
    }

    @Override
    public void setUserName(String userName) {
        stringPreference(this.preferences, USER_NAME, null, 2).setValue(userName);
    }

    @Override
    public boolean isCellNetwork() {
        // The default is true, so a store with no CELL_NETWORK entry reads as allowed. The null
        // branch repeats that default.
        Boolean bool = (Boolean) booleanPreference(this.preferences, CELL_NETWORK, true).getValue();
        return bool != null ? bool.booleanValue() : true;
    }

    @Override
    public void setCellNetwork(boolean cellNetwork) {
        // The default passed here matters only for a null write. A boolean is always passed, so
        // the stored value is exactly cellNetwork.
        PreferenceAccessor accessor = booleanPreferenceOrDefault(this.preferences, CELL_NETWORK, false, 2);
        Boolean value = Boolean.valueOf(cellNetwork);
        accessor.setValue(value);
    }

    @Override
    public String getSizeMb() {
        return (String) stringPreference(this.preferences, this.SIZE_MB, null, 2).getValue();
    }

    @Override
    public void setInstallationId(String installationId) {
        stringPreference(this.preferences, INSTALLATION_ID, null, 2).setValue(installationId);
    }

    @Override
    public String getAuthToken() {
        return (String) stringPreference(this.preferences, AUTH_TOKEN, null, 2).getValue();
    }

    @Override
    public boolean isLoggedIn() {
        getUserName();
        // The result depends only on whether both a password and a backup server URL are stored.
        return (getUserPassword() == null || getBackupServerUrl() == null) ? false : true;
    }

    @Override
    public void setEmail(String email) {
        stringPreference(this.preferences, EMAIL, null, 2).setValue(email);
    }

    @Override
    public void setUserPassword(String userPassword) {
        stringPreference(this.preferences, USER_PASSWORD, null, 2).setValue(userPassword);
    }

    @Override
    public String getEmail() {
        return (String) stringPreference(this.preferences, EMAIL, null, 2).getValue();
    }

    @Override
    public void acceptTerms() {
        // Marks terms accepted under TOS_ACCEPTED plus the current user name. For example, user
        // name "user1" writes key "TOS_ACCEPTEDuser1", and with no name stored the key is
        // "TOS_ACCEPTEDUnknown".
        PreferenceAccessor accessor = booleanPreferenceOrDefault(this.preferences, TOS_ACCEPTED + getUserName(), false, 2);
        accessor.setValue(Boolean.valueOf(true));
    }

    @Override
    public void setImagesUserChose(boolean imagesUserChose) {
        PreferenceAccessor accessor = booleanPreferenceOrDefault(this.preferences, IMAGES_USER_CHOSE, false, 2);
        Boolean value = Boolean.valueOf(imagesUserChose);
        accessor.setValue(value);
    }

    @Override
    public boolean isPpAccepted() {
        boolean accepted = false;
        // Reads the same per-user key that acceptPp writes, so a key never written yields false.
        Boolean value = (Boolean) booleanPreferenceOrDefault(this.preferences, PP_ACCEPTED + getUserName(), false, 2).getValue();
        if(value != null) {
            accepted = value;
        }
        return accepted;
    }

    @Override
    public void setBackupServerUrl(String backupServerUrl) {
        stringPreference(this.preferences, BACKUP_SERVER_URL, null, 2).setValue(backupServerUrl);
    }

    @Override
    public void setSizeText(String sizeText) {
        stringPreference(this.preferences, SIZE_TEXT, null, 2).setValue(sizeText);
    }

    @Override
    public String getSizeText() {
        return (String) stringPreference(this.preferences, this.SIZE_TEXT, null, 2).getValue();
    }

    @Override
    public void setAuthToken(String authToken) {
        stringPreference(this.preferences, AUTH_TOKEN, null, 2).setValue(authToken);
    }

    @Override
    public void setSizeMb(String sizeMb) {
        stringPreference(this.preferences, this.SIZE_MB, null, 2).setValue(sizeMb);
    }

    @Override
    public String getFirstName() {
        return (String)stringPreference(this.preferences, FIRST_NAME, null, 2).getValue();
    }

    @Override
    public String getUserName() {
        String userName = (String)stringPreference(this.preferences, USER_NAME, null, 2).getValue();
        // Never returns null: an absent name becomes "Unknown", and that string also ends up in
        // the per-user acceptance keys.
        return userName == null ? "Unknown" : userName;
    }

    @Override
    public boolean isTosAccepted() {
        boolean accepted = false;
        // Uses the same per-user key as acceptTerms. Storing a different user name switches to
        // another key, so isTosAccepted reads false until acceptTerms runs for that name.
        Boolean value = (Boolean)booleanPreferenceOrDefault(this.preferences, TOS_ACCEPTED + getUserName(), false, 2).getValue();
        if(value != null) {
            accepted = value.booleanValue();
        }
        return accepted;
    }

    @Override
    public void acceptPp() {
        // Stores true under PP_ACCEPTED plus the user name, the key isPpAccepted reads.
        PreferenceAccessor accessor = booleanPreferenceOrDefault(this.preferences, PP_ACCEPTED + getUserName(), false, 2);
        accessor.setValue(Boolean.valueOf(true));
    }

    @Override
    public void setBackupUuid(String backupUuid) {
        stringPreference(this.preferences, BACKUP_UUID, null, 2).setValue(backupUuid);
    }

    @Override
    public String getBackupServerUrl() {
        return (String)stringPreference(this.preferences, BACKUP_SERVER_URL, null, 2).getValue();
    }

    @Override
    public boolean hasValidBackupUuid() {
        // Validity is whatever AppUtils.isNotNull decides for the stored UUID. An absent key
        // reaches it as null.
        return AppUtils.isNotNull(this.getBackupUuid());
    }

    @Override
    public String getUserPassword() {
        return (String)stringPreference(this.preferences, USER_PASSWORD, null, 2).getValue();
    }

    @Override
    public String getBackupUuid() {
        return (String)stringPreference(this.preferences, BACKUP_UUID, null, 2).getValue();
    }

    @Override
    public String getInstallationId() {
        return (String)stringPreference(this.preferences, INSTALLATION_ID, null, 2).getValue();
    }

    @Override
    public boolean isImagesUserChose() {
        // Unlike the other flags read through booleanPreferenceOrDefault, this default is true, so
        // an unset IMAGES_USER_CHOSE reads as chosen.
        boolean chose = true;
        Boolean value = (Boolean)booleanPreference(this.preferences, IMAGES_USER_CHOSE, chose).getValue();
        if(value != null) {
            chose = value.booleanValue();
        }
        return chose;
    }

    @Override
    public boolean isMobileDataAllowed() {
        // Gives the same answer as isCellNetwork, so an unset key allows mobile data.
        return isCellNetwork();
    }
}
