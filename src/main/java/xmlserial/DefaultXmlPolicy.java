package xmlserial;

import javax.xml.namespace.QName;

import nl.adaptivity.xmlutil.Namespace;
import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy;
import nl.adaptivity.xmlutil.serialization.XmlSerializationPolicy;

/**
 * xmlutil's default policy; bit 4 of the mask leaves encodeDefault at its default, ANNOTATED.
 * Element names that carry their prefix ("tem:username", "d4p1:AccountName") are written as they
 * are; the envelope or an attribute declares the prefix.
 */
public final class DefaultXmlPolicy extends DefaultXmlSerializationPolicy {
    public DefaultXmlPolicy(boolean pedantic, boolean autoPolymorphic, XmlSerializationPolicy.XmlEncodeDefault encodeDefault, int defaultsMask) {
        super(pedantic, autoPolymorphic, (defaultsMask & 4) != 0 ? XmlSerializationPolicy.XmlEncodeDefault.ANNOTATED : encodeDefault);
    }

    @Override
    public QName serialNameToQName(String serialName, Namespace parentNamespace) {
        if (serialName.indexOf(':') >= 0) {
            return new QName(parentNamespace.getNamespaceURI(), serialName);
        }
        return super.serialNameToQName(serialName, parentNamespace);
    }
}
