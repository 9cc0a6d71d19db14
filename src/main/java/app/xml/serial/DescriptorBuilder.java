package app.xml.serial;

import ab.j_2;

import ib.k1_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Declares the two descriptor elements of the compact fragment: "namespaces" at index 0 and
 * "content" at index 1, an order the serializer's index switch relies on.
 */
public final class DescriptorBuilder extends j_2 implements za.l_2 {
    public static final DescriptorBuilder INSTANCE = new DescriptorBuilder();

    public DescriptorBuilder() {
        super(1);
    }

    @Override
    public Object o(Object obj) {
        sb.a_2 classSerialDescriptor = (sb.a_2) obj;
        Intrinsics.checkNotNullParameter(classSerialDescriptor, "$this$buildClassSerialDescriptor");
        sb.a_2.a(classSerialDescriptor, "namespaces", ((ub.e_2) CompactFragmentSerializer.namespacesSerializer).getDescriptor(), null, false, 12);
        sb.a_2.a(classSerialDescriptor, "content", k1_2.t(ab.u_2.b(String.class)).getDescriptor(), null, false, 12);
        return pa.s_2.a;
    }
}
