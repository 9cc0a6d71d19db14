package xml;

import java.lang.annotation.Annotation;

/**
 * xmlutil's XmlDefault as the Java sources write it; Impl is the value the serializers push onto
 * their descriptors (the library's own Impl is synthetic, so Java cannot name it).
 */
public @interface XmlDefault {
    String value();

    /**
     * Implements both the local and the library annotation, so either type can be asked for
     * value().
     */
    class Impl implements XmlDefault, nl.adaptivity.xmlutil.serialization.XmlDefault {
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
            // Reports the library's type, so code matching annotations by annotationType() sees
            // xmlutil's XmlDefault.
            return nl.adaptivity.xmlutil.serialization.XmlDefault.class;
        }
    }
}
