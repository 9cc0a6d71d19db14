/*
 * Declares the app's stored settings: account identity and credentials, auth token, backup server
 * and backup id, size and used-space figures, the mobile-data and image choices, and terms and
 * privacy acceptance. Acceptance is written only through acceptTerms and acceptPp and read through
 * isTosAccepted and isPpAccepted. Every other value has a getter and a setter. isLoggedIn,
 * hasValidBackupUuid and isMobileDataAllowed are derived answers. clear drops stored values.
 */
package preferences;

public interface AppPreferences {
    void acceptPp();

    void acceptTerms();

    void clear();

    String getAuthToken();

    String getBackupServerUrl();

    String getBackupUuid();

    String getEmail();

    String getFirstName();

    String getInstallationId();

    String getSizeMb();

    String getSizeText();

    String getUserName();

    String getUserPassword();

    Long getUsedSpace();

    boolean hasValidBackupUuid();

    boolean isCellNetwork();

    boolean isImagesUserChose();

    boolean isLoggedIn();

    boolean isPpAccepted();

    boolean isTosAccepted();

    void setAuthToken(String str);

    void setBackupServerUrl(String str);

    void setBackupUuid(String str);

    void setCellNetwork(boolean z);

    void setEmail(String str);

    void setFirstName(String str);

    void setImagesUserChose(boolean z);

    void setInstallationId(String str);

    void setSizeMb(String s);

    void setSizeText(String str);

    void setUsedSpace(Long usedSpace);

    void setUserName(String userName);

    void setUserPassword(String userPassword);

    /** Whether backups and rescans may run on mobile data: the CELL_NETWORK setting. */
    boolean isMobileDataAllowed();
}
