/*
 * Two-case result type: a Data wrapping a value, which may be null, or a Failure carrying an
 * ErrorType and a BusinessErrorType. Both cases define equals, hashCode and toString over their
 * fields, so results compare by content, and the ResultKt helpers branch on which subclass an
 * instance is.
 */
package app.result;

import error.BusinessErrorType;
import error.ErrorType;

import kotlin.jvm.internal.Intrinsics;

public abstract class Result<T> {

    public static final class Failure extends Result {
        public final ErrorType error;
        public final BusinessErrorType businessError;

        // Bit 1 of defaultsMask selects the default error, bit 2 the default business error.
        public Failure(ErrorType errorType, BusinessErrorType businessErrorType, int defaultsMask) {
            super(null);
            // Defaults are applied before the null checks below, so a null argument is accepted
            // only when its bit is set; for example, mask 2 keeps the given error but replaces
            // businessError.
            if ((defaultsMask & 1) != 0) {
                errorType = ErrorType.Default.DEFAULT;
            }
            if ((defaultsMask & 2) != 0) {
                businessErrorType = BusinessErrorType.Default;
            }
            Intrinsics.checkNotNullParameter(errorType, "error");
            Intrinsics.checkNotNullParameter(businessErrorType, "businessError");

            this.error = errorType;
            this.businessError = businessErrorType;
        }

        /**
         * Mask 3 sets both bits, so this yields a Failure of ErrorType.Default.DEFAULT and
         * BusinessErrorType.Default.
         */
        public Failure() {
            this(null, null, 3);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof Failure))
                return false;
            ErrorType errorType = error;
            Failure other = (Failure) obj;
            if (!Intrinsics.areEqual(errorType, other.error))
                return false;
            if (!Intrinsics.areEqual(businessError, other.businessError))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            // Equal to 31 * error.hashCode() + businessError.hashCode(); it uses exactly the two
            // fields that equals compares, so equal failures hash alike.
            return businessError.hashCode() + (error.hashCode() * 31);
        }

        @Override
        public String toString() {
            return new StringBuilder("Result.Failure { error=").append(error).append(", businessError=").append(businessError)
                    .append(" }").toString();
        }
    }

    public static final class Data<T> extends Result<T> {
        public final T value;

        public Data(T t) {
            super(null);
            this.value = t;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj)
                return true;
            if (!(obj instanceof Data))
                return false;
            T t = value;
            Data otherData = (Data) obj;
            if (!Intrinsics.areEqual(t, otherData.value))
                return false;

            return true;
        }

        @Override
        public int hashCode() {
            T t = value;
            // A null value hashes to 0, which matches equals, since Intrinsics.areEqual treats two
            // null values as equal.
            if (t == null) {
                return 0;
            }
            return t.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Result.Data { ").append(value).append(" }").toString();
        }
    }

    public Result(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public Result() {
    }
}
