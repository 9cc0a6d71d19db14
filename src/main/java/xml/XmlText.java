package xml;

/**
 * Holder only; the private constructor keeps it from being instantiated.
 */
public final class XmlText {
    private XmlText() {
    }

    /** XmlDefault(value): the text an absent element is read as. */
    public static final class Impl extends XmlDefault.Impl {
        public Impl(String value) {
            super(value);
        }
    }
}
