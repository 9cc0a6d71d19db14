/*
 * A pull-style XML reader that iterates EventType values and exposes the current event: its type,
 * name, prefix and namespace, and text or processing-instruction data. It also exposes attributes
 * and namespace declarations by index, and document details such as version, encoding and
 * standalone. The nested ElementChecks class validates the reader's current position against an
 * expected type and, optionally, a namespace and local name.
 */
package xml.stream;

import java.io.Closeable;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;
import nl.adaptivity.xmlutil.EventType;
import app.util2.Preconditions;

public interface XmlReader extends Closeable, Iterator<EventType>, KMappedMarker {
	
	String getText();
	
	boolean isEmptyElement();
	
	String getVersion();
	
	int getAttributeCount();
	
	String getCharacterEncoding();
	
	int getEventType();
	
	String getAttributePrefix(int index);
	
	String getAttributeValue(int index);
	
	String getNamespacePrefix(int index);
	
	@Override
	void close();
	
	String getPrefix();
	
	Boolean isStandalone();
	
	String getNamespace();
	
	int getDepth();
	
	@Override
	boolean hasNext();
	
	String getAttributeLocalName(int index);
	
	String getPIData();
	
	int getNamespaceCount();
	
	String getLocalName();
	
	String getNamespaceURI(int index);
	
	EventType next();
	
	String getAttributeType(int index);
	
	EventType getType();
	
	final class ElementChecks {
		
		/**
		 * Checks the type first, then the namespace, then the local name. A null namespace or
		 * localName skips that check, and the first mismatch throws XmlValidationException with
		 * the found and expected values.
		 */
		public static void checkElement(XmlReader reader, EventType type, String namespace, String localName) {
			try {
				if (reader.getType() != type) {
					throw new XmlValidationException("Type " + reader.getType() + " does not match expected type \"" + type + '"');
				} else if (namespace != null && !Preconditions.areEqual(reader.getNamespace(), namespace)) {
					throw new XmlValidationException("Namespace " + reader.getNamespace() + " does not match expected \"" + namespace + '"');
				} else if (localName != null && !Preconditions.areEqual(reader.getLocalName(), localName)) {
					throw new XmlValidationException("local name " + reader.getLocalName() + " does not match expected \"" + localName + '"');
				}
			} catch (Throwable thrown) {
				// Rethrows the caught object unchanged, so XmlValidationException and any failure
				// from the getters pass through undeclared.
				throw sneakyThrow(thrown);
			}
		}
		
		// Rethrows any throwable without declaring it
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
