package app.backup.presentation;

import app.backup.state.BackupEvent;

/**
 * Returns the failure of a state that must be a FailedEvent, or the cast throws.
 */
public final class StateValueProvider extends ab.j_2 implements za.a_2 {
    public final BackupEvent state;

    public StateValueProvider(final BackupEvent state) {
        super(0);
        this.state = state;
    }

    @Override
    public Object b() {
        return ((BackupEvent.FailedEvent)this.state).failure;
    }
}
