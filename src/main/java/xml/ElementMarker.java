package xml;

import java.lang.annotation.Annotation;

import nl.adaptivity.xmlutil.serialization.XmlElement;

public final class ElementMarker {
    private ElementMarker() {
    }

    /** XmlElement(value): true writes the value as a child element, false as an attribute. */
    public static final class Instance implements XmlElement {
        private final boolean value;

        public Instance(boolean value) {
            this.value = value;
        }

        @Override
        public boolean value() {
            return value;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return XmlElement.class;
        }
    }
}
