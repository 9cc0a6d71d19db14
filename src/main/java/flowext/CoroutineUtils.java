/*
 * Static bridges from Java to two kotlinx flow operators.
 */
package flowext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * The flow operators the view models call from Java.
 */
public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    /**
     * Gives a read-only view of the same flow: holders can observe the value but can't set it.
     */
    public static <T> StateFlow<T> asStateFlow(MutableStateFlow<T> flow) {
        return FlowKt.asStateFlow(flow);
    }

    /**
     * Starts collecting in the scope and returns the Job; cancelling the Job or the scope stops
     * the collection.
     */
    public static <T> Job launchIn(Flow<? extends T> flow, CoroutineScope scope) {
        return FlowKt.launchIn(flow, scope);
    }
}
