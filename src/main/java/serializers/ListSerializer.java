package serializers;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.CollectionSerializer;

/**
 * The ArrayList serializer for the given element serializer. It is a collection serializer, so a
 * list whose items come as separate elements (xmlutil's unwrapped lists) is merged item by item.
 * The second argument is unused.
 */
public class ListSerializer<E> extends CollectionSerializer<E, List<E>, ArrayList<E>> {
    private final SerialDescriptor descriptor;

    /**
     * The int argument is ignored. The descriptor comes from ArrayListSerializer, so formats see
     * the same descriptor as for a plain ArrayList.
     */
    public ListSerializer(KSerializer<E> element, int unused) {
        super(element);
        this.descriptor = new ArrayListSerializer<>(element).getDescriptor();
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    protected ArrayList<E> builder() {
        return new ArrayList<>();
    }

    @Override
    protected int builderSize(ArrayList<E> builder) {
        return builder.size();
    }

    @Override
    protected List<E> toResult(ArrayList<E> builder) {
        return builder;
    }

    @Override
    protected ArrayList<E> toBuilder(List<E> list) {
        // An ArrayList previous value is reused and filled in place, so merged items land in that
        // same list. Any other List is copied first.
        return list instanceof ArrayList ? (ArrayList<E>) list : new ArrayList<>(list);
    }

    @Override
    protected void checkCapacity(ArrayList<E> builder, int size) {
        builder.ensureCapacity(size);
    }

    @Override
    protected void insert(ArrayList<E> builder, int index, E element) {
        // This inserts at the position the decoder reports. An index past the current size makes
        // ArrayList throw.
        builder.add(index, element);
    }
}
