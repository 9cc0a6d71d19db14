/*
 * Kotlinx serialization for xmlutil CompactFragment values, which works in two ways. Under the XML
 * format it writes and reads the fragment as markup through the underlying writer and reader.
 * Under any other format it stores a structure of two elements, a namespace list at index 0 and
 * the content string at index 1, as laid out by DescriptorBuilder. serialize and deserialize wrap
 * encode and decode between beginStructure and endStructure.
 */
package app.xml.serial;

import kotlin.collections.CollectionsKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import nl.adaptivity.xmlutil.Namespace;
import nl.adaptivity.xmlutil.XmlReader;
import nl.adaptivity.xmlutil.XmlReaderUtil;
import nl.adaptivity.xmlutil.XmlWriter;
import nl.adaptivity.xmlutil.serialization.XML;
import nl.adaptivity.xmlutil.util.CompactFragment;
import nl.adaptivity.xmlutil.util.ICompactFragment;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

public final class CompactFragmentSerializer implements KSerializer {

    public static final CompactFragmentSerializer INSTANCE = new CompactFragmentSerializer();
    /**
     * Shared with DescriptorBuilder, which takes its descriptor for element 0, so both sides agree
     * on the shape of the namespace list.
     */
    public static final KSerializer<List<Namespace>> namespacesSerializer = BuiltinSerializersKt.ListSerializer(Namespace.Companion);

    @Override
    public Object deserialize(Decoder decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");

        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        CompactFragment decode;
        // On any exception the error propagates unchanged and endStructure below is not reached.
        try {
            decode = INSTANCE.decode(beginStructure);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        beginStructure.endStructure(descriptor);
        return decode;
    }

    @Override
    public void serialize(Encoder encoder, Object object) {
        // The cast happens before the null checks, so a value that is not a CompactFragment fails
        // with ClassCastException.
        CompactFragment compactFragment = (CompactFragment) object;
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(compactFragment, "value");

        Encoder output = encoder;
        CompactFragment value = compactFragment;

        Intrinsics.checkNotNullParameter(output, "output");
        Intrinsics.checkNotNullParameter(value, "value");

        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder beginStructure = output.beginStructure(descriptor);
        try {
            INSTANCE.encode(beginStructure, INSTANCE.getDescriptor(), value);
        } catch (Throwable th) {
            try {
                throw th;
            } catch (Throwable th2) {
                throw th2;
            }
        }
        beginStructure.endStructure(descriptor);
    }

    public final void encode(CompositeEncoder encoder, SerialDescriptor serialDescriptor, ICompactFragment content) {
        CompositeEncoder output = encoder;
        SerialDescriptor descr = serialDescriptor;
        XML.XmlOutput xmlEncoder = output instanceof XML.XmlOutput ? (XML.XmlOutput) output : null;
        if (xmlEncoder != null) {
            // XML output gets the missing namespaces declared and the content written directly.
            XmlWriter writer = xmlEncoder.getTarget();
            for (Namespace namespace : content.getNamespaces()) {
                // Only URIs with no prefix bound at this point get a declaration, so namespaces
                // already in scope are not declared twice.
                if (writer.getPrefix(namespace.getNamespaceURI()) == null) {
                    writer.namespaceAttr(namespace);
                }
            }
            content.serialize(writer);
        } else {
            // Copies the namespaces into a List for the element-0 ListSerializer; for example, a
            // fragment with one namespace and content "<a/>" is written as a one-item list and the
            // string "<a/>".
            List<Namespace> elementData = CollectionsKt.toList(content.getNamespaces());
            output.encodeSerializableElement(descr, 0, namespacesSerializer, elementData);
            output.encodeStringElement(descr, 1, content.getContentString());
        }
    }

    public final CompactFragment decode(CompositeDecoder compositeDecoder) {
        CompactFragment fragment;
        CompositeDecoder decoder = compositeDecoder;
        XML.XmlInput xmlDecoder = decoder instanceof XML.XmlInput ? (XML.XmlInput) decoder : null;
        if (xmlDecoder != null) {
            // XML input is read as a fragment straight from the reader.
            XmlReader reader = xmlDecoder.getInput();
            // Steps the reader one event forward, then collects the markup from there into a
            // single fragment.
            reader.next();
            fragment = XmlReaderUtil.siblingsToFragment(reader);
        } else {
            // These defaults stay when an element is absent, so input carrying only the content
            // "<a/>" yields a fragment with no namespaces.
            List namespaces = new ArrayList();
            String content = "";
            int i = decoder.decodeElementIndex(getDescriptor());
            while (true) {
                // decodeElementIndex returns a negative value, such as DECODE_DONE, when no
                // elements remain, and that ends the loop; indexes other than 0 and 1 are skipped,
                // and a repeated element overwrites the earlier value.
                if (i >= 0) {
                    switch (i) {
                        case 0:
                            namespaces = (List) decoder.decodeSerializableElement(getDescriptor(), i, namespacesSerializer, null);
                            break;
                        case 1:
                            content = decoder.decodeStringElement(getDescriptor(), i);
                            break;
                    }
                    i = decoder.decodeElementIndex(getDescriptor());
                } else {
                    Intrinsics.checkNotNullParameter(namespaces, "namespaces");
                    Intrinsics.checkNotNullParameter(content, "content");
                    char[] contentChars = content.toCharArray();
                    Intrinsics.checkNotNullExpressionValue(contentChars, "(this as java.lang.String).toCharArray()");
                    fragment = new CompactFragment(namespaces, contentChars);
                    break;
                }
            }
        }
        return fragment;
    }

    /**
     * Builds a new descriptor on every call; the element order set by DescriptorBuilder fixes the
     * indexes 0 and 1 used above.
     */
    @Override
    public SerialDescriptor getDescriptor() {
        return SerialDescriptorsKt.buildClassSerialDescriptor("compactFragment", new SerialDescriptor[0], DescriptorBuilder.INSTANCE);
    }
}
