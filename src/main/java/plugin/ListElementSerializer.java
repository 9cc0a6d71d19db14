package plugin;

import kotlinx.serialization.KSerializer;

/** The ArrayList serializer for the given element serializer; the second argument is unused. */
public final class ListElementSerializer<E> extends serializers.ListSerializer<E> {
    public ListElementSerializer(KSerializer<E> element, int unused) {
        // Both arguments go to ListSerializer unchanged; this class reads neither.
        super(element, unused);
    }
}
