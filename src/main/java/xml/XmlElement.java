package xml;

import java.lang.annotation.Annotation;

/**
 * xmlutil's XmlElement as the Java sources write it; Impl is the value the serializers push onto
 * their descriptors (the library's own Impl is synthetic, so Java cannot name it).
 */
public @interface XmlElement {
    boolean value() default true;

    class Impl implements XmlElement, nl.adaptivity.xmlutil.serialization.XmlElement {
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
            // Reports the library's type, so code matching annotations by annotationType() sees
            // xmlutil's XmlElement, not this one.
            return nl.adaptivity.xmlutil.serialization.XmlElement.class;
        }
    }
}
