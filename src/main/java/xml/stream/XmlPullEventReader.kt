/*
 * Adapts an XmlPullParser to the XmlReader interface so callers can walk an XML character stream
 * as xmlutil events. A namespace-aware pull parser is built once over the given Reader, and most
 * getters read its state at the current position, so their values change after each next() call.
 * next() advances with nextToken, which also reports comments, CDATA and other tokens. It
 * translates the integer code through EVENT_TYPES, and getType() applies the same table without
 * moving.
 */
package xml.stream

import java.io.Reader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import nl.adaptivity.xmlutil.EventType as XmlEventType
import nl.adaptivity.xmlutil.EventType.*

public class XmlPullEventReader(reader: Reader) : XmlReader {
    // Namespace awareness is set on the factory before newPullParser, so the parser it creates
    // reports namespace and prefix data.
    private val parser: XmlPullParser = XmlPullParserFactory.newInstance().apply { isNamespaceAware = true }
        .newPullParser().apply { setInput(reader) }

    private var hasAdvanced = false

    // When the parser reports null, this getter and the other namespace and prefix getters return
    // an empty string instead.
    override fun getNamespace(): String = parser.namespace ?: ""

    override fun getNamespaceURI(index: Int): String = parser.getAttributeNamespace(index) ?: ""

    override fun getLocalName(): String = parser.name

    override fun getPrefix(): String = parser.prefix ?: ""

    override fun getEventType(): Int {
        XmlReader.ElementChecks.checkElement(this, START_ELEMENT, null, null)
        return parser.getNamespaceCount(parser.depth)
    }

    override fun getNamespaceCount() = parser.attributeCount

    override fun getNamespacePrefix(index: Int): String = parser.getNamespacePrefix(index) ?: ""

    override fun getAttributeCount(): Int {
        XmlReader.ElementChecks.checkElement(this, START_ELEMENT, null, null)
        return parser.getNamespaceCount(parser.depth - 1)
    }

    override fun getAttributeValue(index: Int): String = parser.getAttributeName(index)

    override fun getAttributeLocalName(index: Int): String = parser.getNamespaceUri(index) ?: ""

    override fun getAttributePrefix(index: Int): String = parser.getAttributePrefix(index) ?: ""

    override fun getAttributeType(index: Int): String = parser.getAttributeValue(index)

    override fun getText(): String = parser.text

    override fun getCharacterEncoding(): String? = null

    override fun getPIData(): String = "${parser.lineNumber}:${parser.columnNumber}"

    override fun getVersion(): String? = parser.inputEncoding

    // The result is null if the parser does not report this property.
    override fun isStandalone() = parser.getProperty("xmldecl-standalone") as Boolean?

    override fun isEmptyElement() = hasAdvanced

    override fun getDepth(): Int = parser.depth

    // Reads the current event without advancing, so it stays true until the parser reaches
    // END_DOCUMENT.
    override fun hasNext(): Boolean = type != END_DOCUMENT

    override fun next(): XmlEventType {
        // For example, nextToken returning 2 (START_TAG) selects EVENT_TYPES[2], START_ELEMENT.
        val type = EVENT_TYPES[parser.nextToken()]
        hasAdvanced = true
        return type
    }

    override fun getType(): XmlEventType = EVENT_TYPES[parser.eventType]

    // Closing does nothing, so the Reader given to the constructor stays open and the caller must
    // close it.
    override fun close() {}

    // The Java XmlReader extends java.util.Iterator; events cannot be removed.
    override fun remove() = throw UnsupportedOperationException()

    companion object {
        // Indexed by the XmlPullParser event and token codes
        @JvmField
        val EVENT_TYPES = arrayOf(
            START_DOCUMENT,
            END_DOCUMENT,
            START_ELEMENT,
            END_ELEMENT,
            TEXT,
            CDSECT,
            ENTITY_REF,
            IGNORABLE_WHITESPACE,
            PROCESSING_INSTRUCTION,
            COMMENT,
            DOCDECL
        )
    }

}
