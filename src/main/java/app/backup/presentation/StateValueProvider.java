/*
 * Hands out the failure carried by a backup event when invoked. The event must be a FailedEvent;
 * any other kind makes the cast in invoke throw ClassCastException.
 */
package app.backup.presentation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.backup.state.BackupEvent;

public final class StateValueProvider extends Lambda implements Function0 {
    public final BackupEvent state;

    public StateValueProvider(final BackupEvent state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object invoke() {
        return ((BackupEvent.FailedEvent)this.state).failure;
    }
}
