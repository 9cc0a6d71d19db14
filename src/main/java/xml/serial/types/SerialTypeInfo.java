package xml.serial.types;

import java.lang.annotation.Annotation;

import javax.xml.namespace.QName;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.Intrinsics;

import nl.adaptivity.xmlutil.serialization.XmlSerialName;
import nl.adaptivity.xmlutil.serialization.XMLKt;
import nl.adaptivity.xmlutil.serialization.XmlSerializationPolicy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Describes one descriptor: its serial name (one trailing '?' removed when it is nullable),
 * an optional QName from its first XmlSerialName annotation, and child entries built only on first
 * access.
 */
public final class SerialTypeInfo {

    public final SerialDescriptor descriptor;
    public final XmlSerializationPolicy.DeclaredNameInfo typeInfo;
    public final Lazy<SerialTypeInfo[]> childTypes;

    public SerialTypeInfo(SerialDescriptor serialDescriptor) {
        Intrinsics.checkNotNullParameter(serialDescriptor, "serialDescriptor");

        descriptor = serialDescriptor;

        final String name;
        if (serialDescriptor.isNullable()) {
            String base = serialDescriptor.getSerialName();
            // Nullable descriptors may carry a trailing '?' in their serial name
            if (base.length() > 0 && CharsKt.equals(base.charAt(StringsKt.getLastIndex(base)), '?', false)) {
                base = serialDescriptor.getSerialName();
                int count = base.length() - 1;
                name = StringsKt.take(base, count >= 0 ? count : 0);
            } else {
                name = serialDescriptor.getSerialName();
            }
        } else {
            name = serialDescriptor.getSerialName();
        }

        QName qName = null;
        XmlSerialName annotation = null;
        // Only the first XmlSerialName annotation counts; without one, qName stays null.
        for (Annotation it : serialDescriptor.getAnnotations()) {
            if (it instanceof XmlSerialName) {
                annotation = (XmlSerialName) it;
                break;
            }
        }
        final XmlSerialName s = annotation;
        if (s != null) qName = XMLKt.toQName(s, name, null);

        typeInfo = new XmlSerializationPolicy.DeclaredNameInfo(name, qName, false);

        // Deferred so that constructing an instance never builds child entries; they are created
        // once, on the first read of childTypes.
        childTypes = LazyKt.lazy(new ChildTypes());
    }

    private final class ChildTypes extends Lambda<SerialTypeInfo[]> implements Function0<SerialTypeInfo[]> {

        ChildTypes() {
            super(0);
        }

        @Override
        public SerialTypeInfo[] invoke() {
            // One entry per element of the descriptor
            final int size = descriptor.getElementsCount();
            final SerialTypeInfo[] result = new SerialTypeInfo[size];

            for(int i = 0; i < size; i++) {
                result[i] = new SerialTypeInfo(descriptor.getElementDescriptor(i));
            }

            return result;
        }
    }
}
