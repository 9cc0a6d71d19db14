package defaults;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class CoroutineDefaults {
    private CoroutineDefaults() {
    }

    /** Reports the required elements of the descriptor that the seen mask lacks. */
    public static void throwMissingFields(int seen, int goldenMask, SerialDescriptor descriptor) {
        // This call always throws. Each bit set in goldenMask but clear in seen marks a missing
        // required element.
        PluginExceptionsKt.throwMissingFieldException(seen, goldenMask, descriptor);
    }
}
