package auth;

import error.BusinessErrorType;

/** The server's authentication result as the app's layers see it. */
public enum AuthResultCode {
    Success,
    UserNotFound,
    InvalidUserPassword,
    InvalidUserNameOrPassword,
    InvalidParameterUserName,
    InvalidParameterUserPassword,
    InvalidInputParameters,
    AccountIsSuspended,
    AccountIsNotActive,
    AccountIsLockedBySecurityReason,
    Unknown;

    /** Success is no error; any other code is the business error of the same name. */
    public final BusinessErrorType toBusinessErrorType() {
        // Unknown also counts as an error. The error takes the constant's name, so renaming a
        // constant renames its business error.
        return this == Success ? BusinessErrorType.NoError : new BusinessErrorType.Named(name());
    }

    /** The same mapping as toBusinessErrorType. */
    public final BusinessErrorType toErrorType() {
        return toBusinessErrorType();
    }
}
