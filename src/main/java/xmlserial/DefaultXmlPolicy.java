package xmlserial;

import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy;
import nl.adaptivity.xmlutil.serialization.XmlSerializationPolicy;

import javax.xml.namespace.QName;

import kotlin.Unit;
import nl.adaptivity.xmlutil.Namespace;
import nl.adaptivity.xmlutil.serialization.FormatCache;

/** xmlutil's default policy; bit 4 of the mask leaves encodeDefault at its default, ANNOTATED. */
public final class DefaultXmlPolicy extends DefaultXmlSerializationPolicy {
    public DefaultXmlPolicy(boolean pedantic, boolean autoPolymorphic, XmlSerializationPolicy.XmlEncodeDefault encodeDefault, int defaultsMask) {
        // No format cache: the hand-written descriptors of several classes share one serial name
        // ("Files"), which the cache would take for one type.
        super(FormatCache.Dummy.INSTANCE, builder -> {
            builder.setPedantic(pedantic);
            builder.setAutoPolymorphic(autoPolymorphic);
            builder.setEncodeDefault((defaultsMask & 4) != 0 ? XmlSerializationPolicy.XmlEncodeDefault.ANNOTATED : encodeDefault);
            return Unit.INSTANCE;
        });
    }

    /**
     * A name written with its prefix ("tem:username", as getenckey's fields are) is kept as written,
     * in the parent's namespace; the envelope declares the prefix.
     */
    @Override
    public QName serialNameToQName(String serialName, Namespace parentNamespace) {
        if (serialName.indexOf(':') > 0 && serialName.indexOf('.') < 0) {
            return new QName(parentNamespace.getNamespaceURI(), serialName);
        }
        return super.serialNameToQName(serialName, parentNamespace);
    }
}
