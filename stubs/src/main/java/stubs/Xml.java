// Stand-in for the backup service, written from the app's callers (no real server could be had).
package stubs;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Reads request elements by local name (prefixes and namespaces ignored) and writes replies. */
final class Xml {
    private final StringBuilder out = new StringBuilder();

    /** The first element inside the envelope's Body, or the root when there is no Body. */
    static Element bodyRoot(byte[] xml) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Not namespace-aware: getenckey's "tem:" names may arrive without a declared prefix.
        Element root = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml)).getDocumentElement();
        Element body = find(root, "Body");
        if (body == null) {
            return root;
        }
        List<Element> children = children(body);
        return children.isEmpty() ? null : children.get(0);
    }

    static String localName(Node node) {
        String name = node.getNodeName();
        return name.substring(name.indexOf(':') + 1);
    }

    static List<Element> children(Element parent) {
        List<Element> list = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                list.add((Element) n);
            }
        }
        return list;
    }

    static Element child(Element parent, String name) {
        for (Element e : children(parent)) {
            if (localName(e).equalsIgnoreCase(name)) {
                return e;
            }
        }
        return null;
    }

    /** Depth-first search for the first element with this local name (the element itself too). */
    static Element find(Element from, String name) {
        if (localName(from).equalsIgnoreCase(name)) {
            return from;
        }
        for (Element e : children(from)) {
            Element found = find(e, name);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Text of the first descendant named by any of the names, or null. */
    static String text(Element from, String... names) {
        for (String name : names) {
            Element e = find(from, name);
            if (e != null) {
                return e.getTextContent().trim();
            }
        }
        return null;
    }

    /** Text of a direct child, or null. */
    static String childText(Element parent, String name) {
        Element e = child(parent, name);
        return e == null ? null : e.getTextContent().trim();
    }

    // --- writing ---

    Xml open(String name, String ns) {
        out.append('<').append(name);
        if (ns != null) {
            out.append(" xmlns=\"").append(escape(ns)).append('"');
        }
        out.append('>');
        return this;
    }

    Xml open(String name) {
        return open(name, null);
    }

    Xml close(String name) {
        out.append("</").append(name).append('>');
        return this;
    }

    Xml leaf(String name, Object value) {
        return open(name).text(value).close(name);
    }

    Xml leaf(String name, String ns, Object value) {
        return open(name, ns).text(value).close(name);
    }

    Xml empty(String name, String ns) {
        out.append('<').append(name).append(" xmlns=\"").append(escape(ns)).append("\"/>");
        return this;
    }

    Xml text(Object value) {
        out.append(escape(value == null ? "" : String.valueOf(value)));
        return this;
    }

    /** The reply: this content inside a SOAP envelope. */
    String envelope() {
        String p = SoapNames.ENV_PREFIX;
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><" + p + ":Envelope xmlns:" + p + "=\"" + SoapNames.ENV_NS
                + "\"><" + p + ":Body>" + out + "</" + p + ":Body></" + p + ":Envelope>";
    }

    static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
