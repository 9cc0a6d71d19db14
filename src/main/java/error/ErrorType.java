/*
 * Models failures as Exception subclasses that can be thrown or passed around as values. Fixed
 * failures are singletons reached through INSTANCE, and the Rejected group shares a parent so that
 * one instanceof test covers it. Named failures carry a name, are compared by it, and may hold a
 * cause. The static constants and the Http, Local and Default holders give the common named
 * failures. The base constructor decides through a mask whether the passed cause is kept.
 */
package error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util2.Preconditions;

public abstract class ErrorType extends Exception {
    /**
     * These fields shadow Throwable's own message and cause; the overridden getters report these
     * fields instead.
     */
    public final String message;
    public final Throwable cause;

    public ErrorType(String message, Throwable cause, int mask) {
        // bit 2 of the mask drops the given cause
        if ((mask & 2) != 0) {
            // Worked through: mask 3 gives 3 & 2 = 2 and drops the cause, while mask 1 gives 1 & 2
            // = 0 and keeps it.
            cause = null;
        }
        this.message = null;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public static final class Cancelled extends ErrorType {
        /**
         * Equality is identity for these singletons, so a new Cancelled() does not equal INSTANCE.
         */
        public static final Cancelled INSTANCE = new Cancelled();

        public Cancelled() {
            super(null, null, 3);
        }
    }

    public static final class Unauthorized extends ErrorType {
        public static final Unauthorized INSTANCE = new Unauthorized();

        public Unauthorized() {
            super(null, null, 3);
        }
    }

    public static final class Offline extends ErrorType {
        public static final Offline INSTANCE = new Offline();

        public Offline() {
            super(null, null, 3);
        }
    }

    public static final class Timeout extends ErrorType {
        public static final Timeout INSTANCE = new Timeout();

        public Timeout() {
            super(null, null, 3);
        }
    }

    public static final class Forbidden extends ErrorType {
        public static final Forbidden INSTANCE = new Forbidden();

        public Forbidden() {
            super(null, null, 3);
        }
    }

    public static final class UnexpectedError extends ErrorType {
        public final Throwable throwable;

        public UnexpectedError(Throwable throwable) {
            // Mask 1 keeps the throwable as the cause, so getCause() returns it.
            super(null, throwable, 1);
            this.throwable = throwable;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnexpectedError)) {
                return false;
            }
            return Preconditions.areEqual(this.throwable, ((UnexpectedError) obj).throwable);
        }

        @Override
        public int hashCode() {
            // Hash of the wrapped throwable, matching equals.
            return this.throwable.hashCode();
        }

        @Override
        public String toString() {
            // For example, a wrapped IOException("x") prints as
            // "UnexpectedError(throwable=java.io.IOException: x)".
            return new StringBuilder("UnexpectedError(throwable=").append(this.throwable).append(')').toString();
        }
    }

    public static abstract class Rejected extends ErrorType {
        /**
         * Every rejection passes mask 3, so none of them keeps a cause.
         */
        public Rejected(DefaultConstructorMarker coroutineUtilsKt) {
            super(null, null, 3);
        }

        public static final class RejectedNotFound extends Rejected {
            public static final RejectedNotFound INSTANCE = new RejectedNotFound();

            public RejectedNotFound() {
                super(null);
            }
        }

        public static final class RejectedConflict extends Rejected {
            public static final RejectedConflict INSTANCE = new RejectedConflict();

            public RejectedConflict() {
                super(null);
            }
        }

        public static final class RejectedLocked extends Rejected {
            public static final RejectedLocked INSTANCE = new RejectedLocked();

            public RejectedLocked() {
                super(null);
            }
        }

        public static final class RejectedExpired extends Rejected {
            public static final RejectedExpired INSTANCE = new RejectedExpired();

            public RejectedExpired() {
                super(null);
            }
        }

        public static final class RejectedInvalid extends Rejected {
            public static final RejectedInvalid INSTANCE = new RejectedInvalid();

            public RejectedInvalid() {
                super(null);
            }
        }

        public static final class RejectedLimited extends Rejected {
            public static final RejectedLimited INSTANCE = new RejectedLimited();

            public RejectedLimited() {
                super(null);
            }
        }

        public static final class RejectedDuplicate extends Rejected {
            public static final RejectedDuplicate INSTANCE = new RejectedDuplicate();

            public RejectedDuplicate() {
                super(null);
            }
        }

        public static final class RejectedWithCause extends Rejected {
            public RejectedWithCause(Exception exception) {
                super(null);
            }
        }
    }

    public static final class Unknown extends ErrorType {
        public static final Unknown INSTANCE = new Unknown();

        public Unknown() {
            // Mask 3 leaves no cause, so INSTANCE reports getCause() as null.
            super(null, null, 3);
        }

        /** An unexpected exception, kept as the cause. */
        public Unknown(Throwable cause) {
            super(null, cause, 1);
        }
    }

    /** A failure by name, as the SOAP error mapping gives it; equal when the names are. */
    public static final class Named extends ErrorType {
        public final String name;

        public Named(String name, Throwable cause) {
            // Picks the mask from the cause: null gives 3 and non-null gives 1, so the given cause
            // is stored either way.
            super(null, cause, cause == null ? 3 : 1);
            this.name = name;
        }

        @Override
        public boolean equals(Object obj) {
            // Compares names only, so two Http.HttpError values built from different exceptions
            // are equal, and a cause never affects equality or hashing.
            return obj instanceof Named && ((Named) obj).name.equals(name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            // For example, NoConnection prints "NoConnection", while HttpError(new
            // IOException("x")) prints "Http.HttpError(java.io.IOException: x)".
            return cause == null ? name : name + "(" + cause + ")";
        }
    }

    public static final ErrorType InvalidArgument = new Named("InvalidArgument", null);
    /** The host could not be resolved. */
    public static final ErrorType NoConnection = new Named("NoConnection", null);
    /** Any other I/O failure. */
    public static final ErrorType Network = new Named("Network", null);

    /** HTTP status failures. */
    public static final class Http {
        /**
         * Private constructor: Http only holds failures.
         */
        private Http() {
        }

        public static final ErrorType BadRequest = new Named("Http.BadRequest", null);
        public static final ErrorType Unauthorized = new Named("Http.Unauthorized", null);
        public static final ErrorType Forbidden = new Named("Http.Forbidden", null);
        public static final ErrorType NotFound = new Named("Http.NotFound", null);
        public static final ErrorType Conflict = new Named("Http.Conflict", null);
        public static final ErrorType InternalServerError = new Named("Http.InternalServerError", null);
        public static final ErrorType ServiceUnavailable = new Named("Http.ServiceUnavailable", null);

        /** Any other HTTP status. */
        public static ErrorType HttpError(Exception exception) {
            // A new Named per call, holding the exception as its cause; it still equals any other
            // HttpError by name.
            return new Named("Http.HttpError", exception);
        }
    }

    public static final class Local {
        /**
         * Holder only; not instantiable.
         */
        private Local() {
        }

        /** The device cannot do what was asked (no network, say). */
        public static final ErrorType DEVICE = new Named("Local.DEVICE", null);
    }

    public static final class Default {
        private Default() {
        }

        /** What a failure carries when it has no error. */
        public static final ErrorType DEFAULT = new Named("Default", null);
    }
}
