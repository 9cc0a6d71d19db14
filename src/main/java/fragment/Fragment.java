/*
 * An XML fragment as raw characters plus the namespaces it needs, readable as text or written to
 * an XmlWriter.
 */
package fragment;

import nl.adaptivity.xmlutil.XmlWriter;

import nl.adaptivity.xmlutil.IterableNamespaceContext;

public interface Fragment {
    char[] getContent();

    IterableNamespaceContext getNamespaces();

    String asText();

    void writeTo(XmlWriter xmlWriter);
}
