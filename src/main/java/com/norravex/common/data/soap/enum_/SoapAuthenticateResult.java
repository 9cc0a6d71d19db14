/*
 * Maps each authentication outcome received over SOAP to the matching AuthResultCode. The enum is
 * encoded with SoapAuthenticateResultSerializer, and the Companion hands back that same
 * serializer.
 */
package com.norravex.common.data.soap.enum_;

import auth.AuthResultCode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.NoWhenBranchMatchedException;

import soapserializers.SoapAuthenticateResultSerializer;

import markers.ConstructorMarker;

@Serializable(with = SoapAuthenticateResultSerializer.class)
public enum SoapAuthenticateResult {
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

    /**
     * Each constant maps to the AuthResultCode of the same name, one to one. Adding a constant
     * here needs a new case and a matching AuthResultCode constant.
     */
    public final AuthResultCode toAuthResultCode() {
        switch(this) {
            case Success: return AuthResultCode.Success;
            case UserNotFound: return AuthResultCode.UserNotFound;
            case InvalidUserPassword: return AuthResultCode.InvalidUserPassword;
            case InvalidUserNameOrPassword: return AuthResultCode.InvalidUserNameOrPassword;
            case InvalidParameterUserName: return AuthResultCode.InvalidParameterUserName;
            case InvalidParameterUserPassword: return AuthResultCode.InvalidParameterUserPassword;
            case InvalidInputParameters: return AuthResultCode.InvalidInputParameters;
            case AccountIsSuspended: return AuthResultCode.AccountIsSuspended;
            case AccountIsNotActive: return AuthResultCode.AccountIsNotActive;
            case AccountIsLockedBySecurityReason: return AuthResultCode.AccountIsLockedBySecurityReason;
            case Unknown: return AuthResultCode.Unknown;
        }
        // Reached only if a constant has no case above. Every current constant returns before this
        // line.
        throw new NoWhenBranchMatchedException();
    }

    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion(ConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<SoapAuthenticateResult> serializer() {
            return SoapAuthenticateResultSerializer.INSTANCE;
        }
    }
}
