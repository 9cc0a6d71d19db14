package serializers;

import java.lang.annotation.Annotation;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Descriptor builder of the hand-written serializers, with the annotation calls under their short
 * names.
 */
public class EventBus extends PluginGeneratedSerialDescriptor {
    /**
     * elementsCount must equal the number of elements added later, because the descriptor sizes
     * its element tables from it.
     */
    public EventBus(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    /** Annotates the element added last. */
    public final void addAnnotation(Annotation annotation) {
        // Call this right after adding the element it belongs to.
        pushAnnotation(annotation);
    }

    /** Annotates the class itself. */
    public final void post(Annotation annotation) {
        // This does not depend on any element, so it may come before the first element is added.
        pushClassAnnotation(annotation);
    }
}
