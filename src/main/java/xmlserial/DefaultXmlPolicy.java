package xmlserial;

import javax.xml.namespace.QName;

import kotlin.Unit;

import nl.adaptivity.xmlutil.Namespace;
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy;
import nl.adaptivity.xmlutil.serialization.FormatCache;
import nl.adaptivity.xmlutil.serialization.XmlSerializationPolicy;

/**
 * xmlutil's default policy; bit 4 of the mask leaves encodeDefault at its default, ANNOTATED.
 * Element names that carry their prefix ("tem:username", "d4p1:AccountName") are written as they
 * are; the envelope or an attribute declares the prefix. Descriptors are not cached: request and
 * response models share serial names ("Files") that xmlutil's cache would take for one type.
 */
public final class DefaultXmlPolicy extends DefaultXmlSerializationPolicy {
    public DefaultXmlPolicy(boolean pedantic, boolean autoPolymorphic, XmlSerializationPolicy.XmlEncodeDefault encodeDefault, int defaultsMask) {
        // FormatCache.Dummy keeps nothing between lookups, so every descriptor is built fresh.
        super(FormatCache.Dummy.INSTANCE, builder -> {
            builder.setPedantic(pedantic);
            builder.setAutoPolymorphic(autoPolymorphic);
            // Any mask with the 4 bit set (4, 5, 7) forces ANNOTATED. A mask of 0 or 3 uses the
            // encodeDefault argument.
            builder.setEncodeDefault((defaultsMask & 4) != 0 ? XmlSerializationPolicy.XmlEncodeDefault.ANNOTATED : encodeDefault);
            return Unit.INSTANCE;
        });
    }

    @Override
    public QName serialNameToQName(String serialName, Namespace parentNamespace) {
        // "tem:username" becomes a QName in the parent's namespace URI whose local part is the
        // whole "tem:username", with no separate prefix.
        if (serialName.indexOf(':') >= 0) {
            return new QName(parentNamespace.getNamespaceURI(), serialName);
        }
        return super.serialNameToQName(serialName, parentNamespace);
    }
}
