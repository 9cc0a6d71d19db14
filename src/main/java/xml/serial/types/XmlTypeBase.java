/*
 * Keeps the element name for an XML type node. The name is the normalized name of the node's own
 * type reference; when that comes back null, the name is taken from the outer reference's
 * descriptor instead. The value field starts as a shared EmptyMarker instance.
 */
package xml.serial.types;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.xml.serial.XmlContext;

public abstract class XmlTypeBase extends XmlTypeCore {

    public final String elementName;
    public Object value = EmptyMarker.INSTANCE;

    public XmlTypeBase(XmlContext context,
          XmlTypeRef outer,
          XmlTypeRef type,
          DefaultConstructorMarker marker) {
        super(context, outer, type);

        String name = XmlTypeNameUtils.normalizeName(type.name());

        if (name == null) {
            final SerialDescriptor descriptor = outer.descriptor();
            name = XmlTypeNameUtils.normalizeName(descriptor.d());
        }

        elementName = name;
    }

    public static final class EmptyMarker {
        public static final EmptyMarker INSTANCE = new EmptyMarker();
    }
}
