package xml;

import java.lang.annotation.Annotation;

import nl.adaptivity.xmlutil.serialization.XmlElement;

public final class Optional {
    private Optional() {
    }

    /** XmlElement(value): true writes the value as a child element, false as an attribute. */
    public static final class Impl implements XmlElement {
        private final boolean value;

        public Impl(boolean value) {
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
