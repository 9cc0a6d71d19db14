package xml.stream;

import java.io.Reader;
import java.io.Writer;

/**
 * Creates readers and writers for the XML stream layer.
 */
public interface XmlFactory {
	
	XmlReader createReader(String namespace);
	
	XmlWriter createWriter(Writer out, boolean isPreamble, ProtectByHashContext dataEncryptionContext);
	
	XmlReader createReaderFrom(Reader reader);
}
