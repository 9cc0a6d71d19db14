package app.xml.serial;

import ib.k1_2;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serializes a compact XML fragment as raw XML for XML formats, and as a namespaces list plus a
 * content string for any other format.
 */
public final class CompactFragmentSerializer implements KSerializer {

    public static final CompactFragmentSerializer INSTANCE = new CompactFragmentSerializer();
    /**
     * Shared with DescriptorBuilder, which uses its descriptor for element 0.
     */
    public static final KSerializer<List<wb.f_2>> namespacesSerializer = k1_2.b(wb.f_2.a_5);

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor descriptor = getDescriptor();
        tb.a_2 beginStructure = decoder.beginStructure(descriptor);
        bc.b_2 decode;
        try {
            decode = INSTANCE.decode(beginStructure);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        // The structure is only ended after a successful decode; an exception skips this call.
        beginStructure.c(descriptor);
        return decode;
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        bc.b_2 compactFragment = (bc.b_2) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(compactFragment, "value");

        Encoder output = encoder;
        bc.b_2 value = compactFragment;

        // Repeats the checks above on the same references, so a null encoder or value is rejected
        // either way.
        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(value, "value");

        SerialDescriptor descriptor = getDescriptor();
        tb.b_2 beginStructure = output.beginStructure(descriptor);
        try {
            INSTANCE.encode(beginStructure, INSTANCE.getDescriptor(), value);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        // As in deserialize, the structure is closed only when encoding did not throw.
        beginStructure.c(descriptor);
    }

    public final void encode(tb.b_2 encoder, SerialDescriptor serialDescriptor, bc.d_2 content) {
        tb.b_2 output = encoder;
        SerialDescriptor descr = serialDescriptor;
        yb.g_2.b_2 xmlEncoder = output instanceof yb.g_2.b_2 ? (yb.g_2.b_2) output : null;
        if (xmlEncoder != null) {
            // XML output gets the missing namespaces declared and the content written directly.
            wb.r_2 writer = xmlEncoder.m();
            for (wb.f_2 namespace : content.a()) {
                // Only namespaces without a bound prefix are declared, so ones already declared by
                // enclosing XML are not written twice.
                if (writer.getPrefix(namespace.g()) == null) {
                    writer.I(namespace);
                }
            }
            content.b(writer);
        } else {
            // Element indexes 0 and 1 must match the order of "namespaces" and "content" in
            // DescriptorBuilder.
            List<wb.f_2> elementData = qa.n_2.e0(content.a());
            output.i(descr, 0, namespacesSerializer, elementData);
            output.y(descr, 1, content.c());
        }
    }

    public final bc.b_2 decode(tb.a_2 compositeDecoder) {
        bc.b_2 fragment;
        tb.a_2 decoder = compositeDecoder;
        yb.g_2.a_2 xmlDecoder = decoder instanceof yb.g_2.a_2 ? (yb.g_2.a_2) decoder : null;
        if (xmlDecoder != null) {
            // XML input is read as a fragment straight from the reader.
            wb.o_2 reader = xmlDecoder.v();
            // Advances the reader once before reading the fragment.
            reader.next();
            fragment = k1_2.y(reader);
        } else {
            List namespaces = new ArrayList();
            // If the content element is absent, the fragment gets empty content; if namespaces are
            // absent, it gets an empty list.
            String content = "";
            int i = decoder.t(getDescriptor());
            while (true) {
                // A negative index from the decoder ends the loop; indexes other than 0 and 1 are
                // skipped without reading.
                if (i >= 0) {
                    switch (i) {
                        case 0:
                            namespaces = (List) tb.a_2.a_3.a(decoder, getDescriptor(), i, namespacesSerializer, null, 8, null);
                            break;
                        case 1:
                            content = decoder.k(getDescriptor(), i);
                            break;
                    }
                    i = decoder.t(getDescriptor());
                } else {
                    Intrinsics.checkNotNullParameter(namespaces, "namespaces");
                    Intrinsics.checkNotNullParameter(content, "content");
                    char[] contentChars = content.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(contentChars, "(this as java.lang.String).toCharArray()");
                    fragment = new bc.b_2(namespaces, contentChars);
                    break;
                }
            }
        }
        return fragment;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // Builds a new descriptor on each call; its element order comes from DescriptorBuilder.
        return sb.j_2.a("compactFragment", new SerialDescriptor[0], DescriptorBuilder.INSTANCE);
    }
}
