package xml.serial.types;

import java.lang.annotation.Annotation;

import javax.xml.namespace.QName;

import kotlinx.serialization.descriptors.SerialDescriptor;

import app.util2.NullChecks;

import app.xml.serial.AuthEvents;
import app.xml.serial.XmlNames;
import app.xml.serial.XmlTypeNames;

import app.functions.NoArgFunction;

import app.lambda.LambdaBase;

import app.lazy.LazyValue;
import app.lazy.LazyValues;

import app.strings.StringSearch;
import app.text.TextIndex;
import app.text.TextSlices;

/**
 * Describes one descriptor: the name taken from b() (one trailing '?' removed when i() is true),
 * an optional QName from its first AuthEvents annotation, and child entries built only on first
 * access.
 */
public final class SerialTypeInfo {

    public final SerialDescriptor descriptor;
    public final XmlTypeNames.TypeNameInfo typeInfo;
    public final LazyValue<SerialTypeInfo[]> childTypes;

    public SerialTypeInfo(SerialDescriptor serialDescriptor) {
        NullChecks.checkNotNullParameter(serialDescriptor, "serialDescriptor");

        descriptor = serialDescriptor;

        final String name;
        if (serialDescriptor.i()) {
            String base = serialDescriptor.b();
            // Nullable descriptors may carry a trailing '?' in their serial name
            if (base.length() > 0 && StringSearch.charEquals(base.charAt(TextIndex.lastIndex(base)), '?', false)) {
                base = serialDescriptor.b();
                int count = base.length() - 1;
                name = TextSlices.take(base, count >= 0 ? count : 0);
            } else {
                name = serialDescriptor.b();
            }
        } else {
            name = serialDescriptor.b();
        }

        QName qName = null;
        AuthEvents annotation = null;
        // Only the first AuthEvents annotation counts; without one, qName stays null.
        for (Annotation it : serialDescriptor.d()) {
            if (it instanceof AuthEvents) {
                annotation = (AuthEvents) it;
                break;
            }
        }
        final AuthEvents s = annotation;
        if (s != null) qName = XmlNames.toQName(s);

        typeInfo = new XmlTypeNames.TypeNameInfo(name, qName);

        // Deferred so that constructing an instance never builds child entries; they are created
        // once, on the first read of childTypes.
        childTypes = LazyValues.lazy(new ChildTypes());
    }

    private final class ChildTypes extends LambdaBase<SerialTypeInfo[]> implements NoArgFunction<SerialTypeInfo[]> {

        ChildTypes() {
            super(0);
        }

        @Override
        public SerialTypeInfo[] invoke() {
            // One entry per element of the descriptor
            final int size = descriptor.e();
            final SerialTypeInfo[] result = new SerialTypeInfo[size];

            for(int i = 0; i < size; i++) {
                result[i] = new SerialTypeInfo(descriptor);
            }

            return result;
        }
    }
}
