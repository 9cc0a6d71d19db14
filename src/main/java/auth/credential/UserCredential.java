/*
 * A value holder for a user name, password and backup server, with equality, hashing and text form
 * over all three fields.
 */
package auth.credential;


import app.util2.Preconditions;

import hashing.HashCodes;

public final class UserCredential {
    public final String userName;
    public final String password;
    public final String backupServer;

    /**
     * No null checks are done here. hashCode dereferences userName and backupServer, so those two
     * must be non-null, as LocalStorageCredentialProvider ensures.
     */
    public UserCredential(String userName, String password, String backupServer) {
        this.userName = userName;
        this.password = password;
        this.backupServer = backupServer;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UserCredential)) {
            return false;
        }
        UserCredential other = (UserCredential) o;
        // Fields are compared in the order userName, password, backupServer using
        // Preconditions.areEqual; the first mismatch returns false.
        if (!Preconditions.areEqual(userName, other.userName)) {
            return false;
        }
        if (!Preconditions.areEqual(password, other.password)) {
            return false;
        }
        if (!Preconditions.areEqual(backupServer, other.backupServer)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Multiplies the user name hash by 31, merges in the password through HashCodes.combine,
        // then adds the server hash, so the same three fields that decide equals decide the hash.
        int i = this.userName.hashCode() * 31;
        int combined = HashCodes.combine(password, i, 31);
        return backupServer.hashCode() + combined;
    }

    @Override
    public String toString() {
        String userName = this.userName;
        String password = this.password;
        String backupServer = this.backupServer;
        return new StringBuilder().append("UserCredential(userName=").append(userName).append(", password=").append(password)
                .append(", backupServer=").append(backupServer).append(")").toString();
    }

    /** The backup host, which the backup calls put into their URLs. */
    public String getSessionId() {
        return backupServer;
    }
}
