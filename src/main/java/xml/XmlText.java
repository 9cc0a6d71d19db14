package xml;

import java.lang.annotation.Annotation;

import nl.adaptivity.xmlutil.serialization.XmlDefault;

public final class XmlText {
    private XmlText() {
    }

    /** XmlDefault(value): the text an absent element is read as. */
    public static final class Impl implements XmlDefault {
        private final String value;

        public Impl(String value) {
            this.value = value;
        }

        @Override
        public String value() {
            return value;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            return XmlDefault.class;
        }
    }
}
