/*
 * A generated-serializer interface; Defaults.typeParameters returns what the library's default
 * implementation gives for the passed serializer.
 */
package plugin;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface PluginSerializer<T> extends GeneratedSerializer<T> {
    final class Defaults {
        private Defaults() {
        }

        public static KSerializer<?>[] typeParameters(GeneratedSerializer<?> serializer) {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(serializer);
        }
    }
}
