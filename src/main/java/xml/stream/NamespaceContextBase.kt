package xml.stream

import javax.xml.namespace.NamespaceContext

/**
 * Namespace bindings held as one array of alternating prefixes and namespace URIs; a later
 * binding of a prefix or namespace wins over an earlier one.
 */
open class NamespaceContextBase(private val buffer: Array<String>) : NamespaceContext {

    /**
     * An odd-length buffer drops its last entry: 5 strings give indices 0..1.
     */
    val indices: IntRange get() = 0 until buffer.size / 2

    fun getPrefixAt(index: Int): String = buffer[index * 2]

    fun getNamespaceURIAt(index: Int): String = buffer[index * 2 + 1]

    /**
     * Lists every prefix bound to the namespace, in buffer order, including ones that later
     * bindings override.
     */
    open fun prefixIterator(namespaceUri: String?): Iterator<String> =
        indices.filter { getNamespaceURIAt(it) == namespaceUri }.map { getPrefixAt(it) }.iterator()

    override fun getPrefixes(namespaceURI: String?): Iterator<String> = prefixIterator(namespaceURI)

    /**
     * Last match wins: with ["a","urn:x","a","urn:y"], prefix "a" gives "urn:y"; an unbound prefix
     * gives null.
     */
    override fun getNamespaceURI(prefix: String): String? =
        indices.lastOrNull { getPrefixAt(it) == prefix }?.let { getNamespaceURIAt(it) }

    override fun getPrefix(namespaceURI: String): String? =
        indices.lastOrNull { getNamespaceURIAt(it) == namespaceURI }?.let { getPrefixAt(it) }
}
