package app.xml.serial;

import java.lang.annotation.Annotation;

import nl.adaptivity.xmlutil.serialization.XmlElement;

public final class XmlSerialOptions {
    private XmlSerialOptions() {
    }

    /** XmlElement(value): true writes the value as a child element, false as an attribute. */
    public static final class Flag implements XmlElement {
        private final boolean value;

        public Flag(boolean value) {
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
