package xml;

/**
 * Holder only; the private constructor keeps it from being instantiated.
 */
public final class ElementMarker {
    private ElementMarker() {
    }

    /** XmlElement(value): true writes the value as a child element, false as an attribute. */
    public static final class Instance extends XmlElement.Impl {
        public Instance(boolean value) {
            super(value);
        }
    }
}
