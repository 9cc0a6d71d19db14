/*
 * Exposes kotlinx.serialization's empty serializers module as a single static constant.
 */
package serialmodules;

import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleKt;

public final class SerializersModules {
    public static final SerializersModule EMPTY = SerializersModuleKt.getEmptySerializersModule();

    /**
     * Not instantiable; only the constant is reached.
     */
    private SerializersModules() {
    }
}
