package xml.stream

import java.io.Reader
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import xml.stream.XmlEventType.*

public class XmlPullEventReader(reader: Reader) : XmlReader {
    // Namespace awareness is set on the factory before the parser is created, so the parser
    // resolves namespaces and prefixes.
    private val parser: XmlPullParser = XmlPullParserFactory.newInstance().apply { isNamespaceAware = true }
        .newPullParser().apply { setInput(reader) }

    private var hasAdvanced = false

    // A null namespace from the parser becomes an empty string, so callers never see null.
    override val namespace: String get() = parser.namespace ?: ""

    override fun getNamespaceURI(index: Int): String = parser.getAttributeNamespace(index) ?: ""

    override val localName: String get() = parser.name

    override val prefix: String get() = parser.prefix ?: ""

    override val eventType: Int get() {
        expect(START_ELEMENT, null, null)
        return parser.getNamespaceCount(parser.depth)
    }

    override val namespaceCount get() = parser.attributeCount

    override fun getNamespacePrefix(index: Int): String = parser.getNamespacePrefix(index) ?: ""

    override val attributeCount get() : Int {
        expect(START_ELEMENT, null, null)
        return parser.getNamespaceCount(parser.depth - 1)
    }

    override fun get(index: Int): String = parser.getAttributeName(index)

    override fun getAttributeLocalName(index: Int): String = parser.getNamespaceUri(index) ?: ""

    override fun getAttributePrefix(index: Int): String = parser.getAttributePrefix(index) ?: ""

    override fun getAttributeType(index: Int): String = parser.getAttributeValue(index)

    override val text: String get() = parser.text

    override val characterEncoding: String? get() = null

    override val piData: String get() = "${parser.lineNumber}:${parser.columnNumber}"

    override val version: String? get() = parser.inputEncoding

    // The cast throws if the parser returns null because it does not report this property.
    override val isStandalone get() = parser.getProperty("xmldecl-standalone") as Boolean

    override val isEmptyElement get() = hasAdvanced

    override val depth: Int get() = parser.depth

    // Reads the current event without advancing; true until END_DOCUMENT is reached.
    override fun hasNext(): Boolean = type != END_DOCUMENT

    override fun next(): XmlEventType {
        // nextToken, unlike next, also reports comments, CDATA, entity references and whitespace
        // as separate tokens.
        val type = EVENT_TYPES[parser.nextToken()]
        hasAdvanced = true
        return type
    }

    override val type: XmlEventType get() = EVENT_TYPES[parser.eventType]

    override fun close() {}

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
