/*
 * Models the outcomes a business call can report as Serializable values. Fixed outcomes are
 * singleton subclasses reached through INSTANCE. Named outcomes carry a name and are compared by
 * it, and the static constants give the common ones.
 */
package error;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class BusinessErrorType implements Serializable {
    /**
     * The marker argument is ignored; subclasses pass null to reach this empty constructor.
     */
    public BusinessErrorType(DefaultConstructorMarker coroutineUtilsKt) {
    }

    public BusinessErrorType() {
    }

    /**
     * Groups four outcomes under one supertype, so a caller can test for any of them with a single
     * instanceof.
     */
    public static abstract class OutcomeBase extends BusinessErrorType {
        public OutcomeBase(DefaultConstructorMarker coroutineUtilsKt) {
            super(null);
        }

        public static final class OutcomeSuccess extends OutcomeBase {
            /**
             * Equality is identity, so a separately constructed OutcomeSuccess does not equal
             * INSTANCE; the same holds for every singleton outcome here.
             */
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

    /**
     * A business outcome by name, as the SOAP result mapping gives it (an AuthResultCode name, or
     * one of the names below); equal when the names are.
     */
    public static final class Named extends BusinessErrorType {
        public final String name;

        public Named(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object obj) {
            // Two Named values with the same name are equal even when they are different objects,
            // so compare them with equals, not ==.
            return obj instanceof Named && ((Named) obj).name.equals(name);
        }

        @Override
        public int hashCode() {
            // Kept consistent with equals: equal names give equal hashes.
            return name.hashCode();
        }

        @Override
        public String toString() {
            // For example, Quota.LIMIT prints as "Quota.LIMIT".
            return name;
        }
    }

    /** The server accepted the call. */
    public static final BusinessErrorType NoError = new Named("NoError");
    public static final BusinessErrorType Unknown = new Named("Unknown");
    /** The reply carried no authentication result. */
    public static final BusinessErrorType NoAuthResult = new Named("NoAuthResult");
    /** What a failure carries when it has no business error. */
    public static final BusinessErrorType Default = new Named("Default");

    public static final class Quota {
        /**
         * Private constructor: Quota only holds constants.
         */
        private Quota() {
        }

        /** Backing up is not allowed over the current network. */
        public static final BusinessErrorType LIMIT = new Named("Quota.LIMIT");
    }
}
