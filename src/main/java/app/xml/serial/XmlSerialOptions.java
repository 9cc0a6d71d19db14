package app.xml.serial;

/**
 * Holds only the XmlElement values and is never instantiated.
 */
public final class XmlSerialOptions {
    private XmlSerialOptions() {
    }

    /** XmlElement(value): true writes the value as a child element, false as an attribute. */
    public static final class Flag extends xml.XmlElement.Impl {
        public Flag(boolean value) {
            super(value);
        }
    }
}
