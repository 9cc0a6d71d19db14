/*
 * Creates XML readers from a string or a Reader, and writers over a Writer; XmlStreams chooses the
 * implementation.
 */
package xml.stream;

import java.io.Reader;
import java.io.Writer;

import nl.adaptivity.xmlutil.XmlDeclMode;

public interface XmlFactory {
	
	XmlReader createReader(String namespace);
	
	XmlWriter createWriter(Writer out, boolean isPreamble, XmlDeclMode dataEncryptionContext);
	
	XmlReader createReaderFrom(Reader reader);
}
