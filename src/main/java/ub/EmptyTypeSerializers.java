/*
 * Exposes the library's shared empty serializer array as one constant, the same instance that
 * EmptySerializers holds.
 */
package ub;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class EmptyTypeSerializers {
    public static final KSerializer<?>[] EMPTY_ARRAY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    private EmptyTypeSerializers() {
    }
}
