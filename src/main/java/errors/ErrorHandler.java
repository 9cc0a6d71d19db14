package errors;

import app.result.Result;

import auth.AuthResultCode;

import backupandroid.trustboxbackup.com.R;

import error.BusinessErrorType;
import error.ErrorType;

import strings.StringProvider;

/**
 * Words a failed call for the user: a refused sign-in, a missing connection, or any other failure.
 */
public final class ErrorHandler {
    public final StringProvider stringProvider;

    public ErrorHandler(StringProvider stringProvider) {
        this.stringProvider = stringProvider;
    }

    public String handle(Result.Failure failure) {
        // Connection failures are checked first, so a refusal made while offline still asks the
        // user to check the internet.
        if (failure.error.equals(ErrorType.NoConnection) || failure.error.equals(ErrorType.Network)) {
            return stringProvider.get(R.string.check_internet);
        }
        if (isRefusal(failure.businessError)) {
            return stringProvider.get(R.string.login_refused);
        }
        return stringProvider.get(R.string.error);
    }

    /** The server did not know the user name or did not accept the password. */
    private static boolean isRefusal(BusinessErrorType businessError) {
        // Exactly these three codes count as a refusal. Every other business error gets the
        // generic message.
        return businessError.equals(AuthResultCode.UserNotFound.toBusinessErrorType())
                || businessError.equals(AuthResultCode.InvalidUserPassword.toBusinessErrorType())
                || businessError.equals(AuthResultCode.InvalidUserNameOrPassword.toBusinessErrorType());
    }
}
