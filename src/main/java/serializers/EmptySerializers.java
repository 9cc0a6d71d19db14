/*
 * Exposes the library's shared empty serializer array under two constant names; both fields hold
 * the same array instance.
 */
package serializers;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

public final class EmptySerializers {
    public static final KSerializer<?>[] EMPTY_ARRAY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    public static final KSerializer<?>[] EMPTY_SERIALIZER_ARRAY = PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;

    /**
     * Private, so the holder is never instantiated.
     */
    private EmptySerializers() {
    }
}
