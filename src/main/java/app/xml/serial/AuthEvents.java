package app.xml.serial;

/**
 * Marks a SOAP model class whose serializer gives it an XML name. The nested classes are the
 * XmlSerialName values that the serializers push onto their descriptors.
 */
public @interface AuthEvents {

    /** XmlSerialName(value, namespace, prefix): xml.XmlSerialName.Impl under this name. */
    class Impl extends xml.XmlSerialName.Impl {
        /**
         * value is the XML name; namespace and prefix pass unchanged to xml.XmlSerialName.Impl.
         */
        public Impl(String value, String namespace, String prefix) {
            super(value, namespace, prefix);
        }
    }

    /** XmlSerialName of an element that is bound to a namespace. */
    final class Namespace extends Impl {
        /**
         * Same arguments as Impl; only the class says what kind of name it is.
         */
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
