package xml.stream;

import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;

import nl.adaptivity.xmlutil.XmlDeclMode;

/**
 * Factory used until another one is set: readers are XmlPullEventReader. The stream layer has no
 * XmlWriter implementation, so writers cannot be created.
 */
public final class DefaultXmlFactory implements XmlFactory {

    @Override
    public XmlReader createReader(String input) {
        // Each call wraps the string in a new StringReader, so readers never share a position.
        return new XmlPullEventReader(new StringReader(input));
    }

    @Override
    public XmlWriter createWriter(Writer out, boolean isPreamble, XmlDeclMode xmlDeclMode) {
        // Always throws; code that needs a writer must set another factory first.
        throw new UnsupportedOperationException("No XmlWriter implementation in the stream layer");
    }

    @Override
    public XmlReader createReaderFrom(Reader reader) {
        return new XmlPullEventReader(reader);
    }
}
