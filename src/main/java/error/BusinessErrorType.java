package error;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

/**
 * Outcome markers. Being Serializable with no readResolve, a deserialized object is a new instance
 * rather than the shared INSTANCE.
 */
public abstract class BusinessErrorType implements Serializable {
    /**
     * The argument is not used; it only selects this constructor.
     */
    public BusinessErrorType(DefaultConstructorMarker coroutineUtilsKt) {
    }

    public BusinessErrorType() {
    }

    /**
     * Groups four outcomes under one base, so one instanceof check matches them all. OutcomeNone,
     * OutcomeFailed and OutcomeIgnored sit outside it.
     */
    public static abstract class OutcomeBase extends BusinessErrorType {
        public OutcomeBase(DefaultConstructorMarker coroutineUtilsKt) {
            super(null);
        }

        public static final class OutcomeSuccess extends OutcomeBase {
            public static final OutcomeSuccess INSTANCE = new OutcomeSuccess();

            public OutcomeSuccess() {
                super(null);
            }
        }

        public static final class OutcomeEmpty extends OutcomeBase {
            public static final OutcomeEmpty INSTANCE = new OutcomeEmpty();

            public OutcomeEmpty() {
                super(null);
            }
        }

        public static final class OutcomePending extends OutcomeBase {
            public static final OutcomePending INSTANCE = new OutcomePending();

            public OutcomePending() {
                super(null);
            }
        }

        public static final class OutcomeSkipped extends OutcomeBase {
            public static final OutcomeSkipped INSTANCE = new OutcomeSkipped();

            public OutcomeSkipped() {
                super(null);
            }
        }
    }

    public static final class OutcomeNone extends BusinessErrorType {
        public static final OutcomeNone INSTANCE = new OutcomeNone();

        public OutcomeNone() {
            super(null);
        }
    }

    public static final class OutcomeFailed extends BusinessErrorType {
        public static final OutcomeFailed INSTANCE = new OutcomeFailed();

        public OutcomeFailed() {
            super(null);
        }
    }

    public static final class OutcomeIgnored extends BusinessErrorType {
        public static final OutcomeIgnored INSTANCE = new OutcomeIgnored();

        public OutcomeIgnored() {
            super(null);
        }
    }
}
