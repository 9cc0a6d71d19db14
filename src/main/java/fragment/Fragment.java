package fragment;

import xml.stream.r_2;

import xml.stream.NamespaceSet;

/**
 * An XML fragment held as raw characters plus the namespaces it is read with.
 */
public interface Fragment {
    char[] getContent();

    NamespaceSet getNamespaces();

    String asText();

    void writeTo(r_2 xmlWriter);
}
