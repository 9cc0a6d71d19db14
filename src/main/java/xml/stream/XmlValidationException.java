package xml.stream;

import nl.adaptivity.xmlutil.XmlException;

/**
 * Thrown when the reader is not at the event, namespace or local name a caller expects.
 */
public class XmlValidationException extends XmlException {
    /**
     * Carries a message only; there is no cause or position.
     */
    public XmlValidationException(String message) {
        super(message);
    }
}
