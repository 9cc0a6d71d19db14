package xml;

import java.lang.annotation.Annotation;

/**
 * xmlutil's XmlSerialName as the Java sources write it; Impl is the value the serializers push
 * onto their descriptors (the library's own Impl is synthetic, so Java cannot name it).
 */
public @interface XmlSerialName {
    String value() default "";

    String namespace() default "";

    String prefix() default "";

    class Impl implements XmlSerialName, nl.adaptivity.xmlutil.serialization.XmlSerialName {
        private final String value;
        private final String namespace;
        private final String prefix;

        /**
         * Stores the three strings as given. The interface defaults apply only where the
         * annotation is written in source, not to values built here.
         */
        public Impl(String value, String namespace, String prefix) {
            this.value = value;
            this.namespace = namespace;
            this.prefix = prefix;
        }

        @Override
        public String value() {
            return value;
        }

        @Override
        public String namespace() {
            return namespace;
        }

        @Override
        public String prefix() {
            return prefix;
        }

        @Override
        public Class<? extends Annotation> annotationType() {
            // Reports the library's type, so code matching annotations by annotationType() sees
            // xmlutil's XmlSerialName.
            return nl.adaptivity.xmlutil.serialization.XmlSerialName.class;
        }
    }
}
