package app.xml

import xml.stream.NamespaceContextBase

class NamespaceContextChain(
    private val parent: NamespaceContextChain?,
    prefixes: Array<String>,
    namespaces: Array<String>
) : NamespaceContextBase(buildPairs(prefixes, namespaces)) {

    override fun prefixIterator(namespaceUri: String?): Iterator<String> {
        if (parent == null) return super.prefixIterator(namespaceUri)
        val all = HashSet<String>()
        super.prefixIterator(namespaceUri).let { while (it.hasNext()) all += it.next() }
        // Parent prefixes are kept only when this context does not bind them itself
        (parent.getPrefixes(namespaceUri) as Iterator<String>).asSequence()
            .filter { prefix -> indices.lastOrNull { i -> prefix == getPrefixAt(i) }?.let { getNamespaceURIAt(it) } == null }
            .let { all += it }
        return all.iterator()
    }

    /**
     * This context is consulted first, so a binding declared here wins over an outer one for the
     * same prefix.
     */
    override fun getNamespaceURI(prefix: String): String? = super.getNamespaceURI(prefix)
        ?: parent?.getNamespaceURI(prefix)

    /**
     * Lookup by namespace checks this context before the parent.
     */
    override fun getPrefix(namespaceURI: String): String? = super.getPrefix(namespaceURI)
        ?: parent?.getPrefix(namespaceURI)

    companion object {

        private fun buildPairs(prefixes: Array<String>, namespaces: Array<String>): Array<String> {
            // The result interleaves prefix and namespace, e.g. prefixes [a,b] and namespaces
            // [x,y] give [a,x,b,y]; namespaces must be at least as long as prefixes.
            val arr = arrayOfNulls<String>(prefixes.size * 2)
            for (i in arr.indices) {
                arr[i] =
                    if (i % 2 == 0) prefixes[i / 2].toString() else namespaces[i / 2].toString()
            }
            return arr.requireNoNulls()
        }

    }
}
