package c8;

import auth.AuthResultCode;

/**
 * What the Settings and Account sheets show: the account fields stored at sign-in and the result
 * of the last account check (null while only the stored values are shown).
 */
public final class AccountInfo {
    /**
     * Fixed at construction; the fields below are filled in afterwards and stay null until set.
     */
    public final AuthResultCode errorCode;
    /** The first name. */
    public String name;
    /** The user name the account signs in with. */
    public String phone;
    public String email;
    /** The plan's size text. */
    public String plan;
    public String usageSize;
    /**
     * Boxed, so null is a valid value here.
     */
    public Long usedSpace;

    public AccountInfo(AuthResultCode errorCode) {
        this.errorCode = errorCode;
    }
}
