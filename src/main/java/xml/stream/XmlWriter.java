/*
 * Contract for streaming XML output. It writes elements, attributes with or without a namespace,
 * text, CDATA, comments, processing instructions, entity references, doctype and ignorable
 * whitespace. It also exposes the current depth, encoding, and prefix-to-namespace lookups both
 * ways.
 */
package xml.stream;

import java.io.Closeable;

import javax.xml.namespace.NamespaceContext;

import nl.adaptivity.xmlutil.Namespace;

public interface XmlWriter extends Closeable {
	
	void writeDoctype(String version, String encoding, Boolean standalone);
	
	String getEncoding();
	
	void writeNode(Namespace node);
	
	void writeName(String name);
	
	NamespaceContext getNamespaceContext();
	
	void writeAttribute(String name, String value);
	
	void writeAttributeNs(String namespace, String prefix, String localName, String value);
	
	void cdsect(String text);
	
	@Override
	void close();
	
	void comment(String text);
	
	void docdecl(String text);
	
	void endDocument();
	
	void entityRef(String text);
	
	void writeStartElement(String namespace, String localName, String prefix);
	
	int getDepth();
	
	String getPrefix(String namespaceUri);
	
	void ignorableWhitespace(String text);
	
	void processingInstruction(String text);
	
	void writeElement(String namespace, String localName, String prefix);
	
	void text(String text);
	
	String lookupNamespace(String prefix);
}
