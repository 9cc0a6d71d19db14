/*
 * Builder lambda passed to buildClassSerialDescriptor for the compact fragment descriptor; it
 * declares the namespace list and the content string as its two elements.
 */
package app.xml.serial;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class DescriptorBuilder extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every descriptor build.
     */
    public static final DescriptorBuilder INSTANCE = new DescriptorBuilder();

    public DescriptorBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ClassSerialDescriptorBuilder classSerialDescriptor = (ClassSerialDescriptorBuilder) obj;
        Intrinsics.checkNotNullParameter(classSerialDescriptor, "$this$buildClassSerialDescriptor");
        // Declaration order sets the indexes, namespaces at 0 and content at 1; false marks each
        // element as not optional, and neither carries annotations.
        classSerialDescriptor.element("namespaces", CompactFragmentSerializer.namespacesSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
        classSerialDescriptor.element("content", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), CollectionsKt.emptyList(), false);
        return Unit.INSTANCE;
    }
}
