/*
 * Helpers over Result that pull out the error, the failure or the value, or report success or
 * failure, by checking which subclass the instance is. A result that is neither Data nor Failure
 * ends in NoWhenBranchMatchedException.
 */
package app.result;

import error.ErrorType;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class ResultKt {

    public static final <T extends Object> ErrorType getErrorOrNull(Result<? extends T> result) {
        Intrinsics.checkNotNullParameter(result, "<this>");

        ErrorType errorType = null;

        if (result instanceof Result.Data) {
            return errorType;
        }
        if (result instanceof Result.Failure) {
            errorType = ((Result.Failure) result).error;
            return errorType;
        }
        throw new NoWhenBranchMatchedException();
    }

    public static final <T extends Object> Result.Failure getFailureOrNull(Result<? extends T> result) {
        Intrinsics.checkNotNullParameter(result, "<this>");

        Result.Failure failure = null;
        if (result instanceof Result.Data) {
            return failure;
        }
        if (result instanceof Result.Failure) {
            failure = (Result.Failure) result;
            return failure;
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * A Data holding null also returns null, so null here does not by itself mean failure;
     * isFailure tells the two apart.
     */
    public static final <T extends Object> T getOrNull(Result<? extends T> result) {
        Intrinsics.checkNotNullParameter(result, "<this>");

        if (result instanceof Result.Data) {
            return (T) ((Result.Data) result).value;
        }

        if (result instanceof Result.Failure) {
            return null;
        }

        throw new NoWhenBranchMatchedException();
    }

    /**
     * Returns the Data value or throws the Failure's ErrorType itself, which must therefore be a
     * Throwable; unlike the other helpers, the argument is not null-checked, and a null falls
     * through to NoWhenBranchMatchedException.
     */
    public static final <T extends Object> T getOrThrow(Result<? extends T> result) {
        try {
            if (result instanceof Result.Data) {
                return (T) ((Result.Data) result).value;
            }
            if (result instanceof Result.Failure) {
                throw ((Result.Failure) result).error;
            }
            throw new NoWhenBranchMatchedException();
        } catch (Throwable throwable) {
            // The catch also receives the ErrorType thrown just above and rethrows it unchanged,
            // so checked throwables escape without a throws clause.
            throw rethrowUnchecked(throwable);
        }
    }

    public static final <T extends Object> boolean isFailure(Result<? extends T> result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        return result instanceof Result.Failure;
    }

    public static final <T extends Object> boolean isSuccess(Result<? extends T> result) {
        Intrinsics.checkNotNullParameter(result, "<this>");
        return result instanceof Result.Data;
    }

    /**
     * T is erased, so the cast is not checked at runtime and the original throwable is thrown as
     * is; the RuntimeException return type only lets callers write throw, so the compiler sees
     * that path end.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

}
