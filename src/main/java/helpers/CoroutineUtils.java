package helpers;

import nl.adaptivity.xmlutil.XmlReader;
import nl.adaptivity.xmlutil.XmlWriter;
import nl.adaptivity.xmlutil.XmlWriterUtil;

/**
 * Copies the reader's current event to the writer, as xmlutil's XmlWriterUtil.
 */
public final class CoroutineUtils {

    public static void copyEvent(XmlWriter writer, XmlReader reader) {
        // Writes the event the reader is currently on; call it once per event read.
        XmlWriterUtil.writeCurrentEvent(writer, reader);
    }
}
