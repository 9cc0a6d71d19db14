package error;

import kotlin.jvm.internal.DefaultConstructorMarker;
import app.util2.Preconditions;

/**
 * Base for error results carried as exceptions. No message or cause is passed to Exception, so
 * getMessage and getCause return this class's own fields.
 */
public abstract class ErrorType extends Exception {
    public final String message;
    public final Throwable cause;

    /**
     * Subclasses pass 3 to discard any cause and 1 to keep it.
     */
    public ErrorType(String message, Throwable cause, int mask) {
        // bit 2 of the mask drops the given cause
        if ((mask & 2) != 0) {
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

    /**
     * Stateless kinds like this one share INSTANCE but keep a public constructor. equals is not
     * overridden, so a newly built object does not equal INSTANCE.
     */
    public static final class Cancelled extends ErrorType {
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
            // Mask 1 leaves bit 2 clear, so getCause returns the wrapped throwable.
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
            // Two UnexpectedErrors are equal when their throwables compare equal through
            // Preconditions.areEqual.
            return Preconditions.areEqual(this.throwable, ((UnexpectedError) obj).throwable);
        }

        @Override
        public int hashCode() {
            // Built from the same field as equals, so equal objects hash alike.
            return this.throwable.hashCode();
        }

        @Override
        public String toString() {
            return androidx.activity.f_2.a("UnexpectedError(throwable=").append(this.throwable).append(')').toString();
        }
    }

    /**
     * Every Rejected kind passes mask 3, so none carries a cause. The constructor argument is not
     * used.
     */
    public static abstract class Rejected extends ErrorType {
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
            super(null, null, 3);
        }
    }
}
