package app.xml.serial;

import java.lang.annotation.Annotation;

import nl.adaptivity.xmlutil.serialization.XmlSerialName;

/**
 * Marks a SOAP model class whose serializer gives it an XML name. The nested classes are the
 * XmlSerialName values that the serializers push onto their descriptors.
 */
public @interface AuthEvents {

    /** XmlSerialName(value, namespace, prefix). */
    class Impl implements XmlSerialName {
        private final String value;
        private final String namespace;
        private final String prefix;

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
            return XmlSerialName.class;
        }
    }

    /** XmlSerialName of an element that is bound to a namespace. */
    final class Namespace extends Impl {
        public Namespace(String value, String namespace, String prefix) {
            super(value, namespace, prefix);
        }
    }

    /** XmlSerialName of a class. */
    final class Event extends Impl {
        public Event(String value, String namespace, String prefix) {
            super(value, namespace, prefix);
        }
    }
}
