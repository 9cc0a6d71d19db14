package xml;

/**
 * Holder only; the private constructor keeps it from being instantiated.
 */
public final class Optional {
    private Optional() {
    }

    /** XmlElement(value): true writes the value as a child element, false as an attribute. */
    public static final class Impl extends XmlElement.Impl {
        public Impl(boolean value) {
            super(value);
        }
    }
}
