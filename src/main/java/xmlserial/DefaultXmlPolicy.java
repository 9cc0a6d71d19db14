package xmlserial;

import nl.adaptivity.xmlutil.serialization.DefaultXmlSerializationPolicy;
import nl.adaptivity.xmlutil.serialization.XmlSerializationPolicy;

/** xmlutil's default policy; bit 4 of the mask leaves encodeDefault at its default, ANNOTATED. */
public final class DefaultXmlPolicy extends DefaultXmlSerializationPolicy {
    public DefaultXmlPolicy(boolean pedantic, boolean autoPolymorphic, XmlSerializationPolicy.XmlEncodeDefault encodeDefault, int defaultsMask) {
        super(pedantic, autoPolymorphic, (defaultsMask & 4) != 0 ? XmlSerializationPolicy.XmlEncodeDefault.ANNOTATED : encodeDefault);
    }
}
