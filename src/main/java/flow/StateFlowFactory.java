/*
 * Lets Java code create a MutableStateFlow that starts with the given value.
 */
package flow;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * MutableStateFlow(value) for Java callers.
 */
public final class StateFlowFactory {
    /**
     * Private, so the class is used only through its static method.
     */
    private StateFlowFactory() {
    }

    public static <T> MutableStateFlow<T> create(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
