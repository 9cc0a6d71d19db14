/*
 * Holds an XML fragment as a character array plus a namespace context, and streams it into an
 * XmlWriter. writeTo parses the characters with an XMLFragmentStreamReader bound to those
 * namespaces. It copies the events one by one, skipping some depending on the writer's indent and
 * depth. Equality and hashing cover both content and namespaces, and toString lists the namespaces
 * through FragmentFormatter.
 */
package fragment;

import java.io.CharArrayReader;
import java.util.Arrays;
import java.util.Collection;

import app.util2.Preconditions;

import kotlin.io.CloseableKt;

import helpers.CollectionUtils;
import helpers.CoroutineUtils;
import kotlin.collections.EmptyList;

import nl.adaptivity.xmlutil.XmlReader;
import nl.adaptivity.xmlutil.XmlWriter;
import nl.adaptivity.xmlutil.util.XMLFragmentStreamReader;

import nl.adaptivity.xmlutil.Namespace;
import nl.adaptivity.xmlutil.IterableNamespaceContext;
import nl.adaptivity.xmlutil.SimpleNamespaceContext;

public final class FragmentImpl implements Fragment {
    public final transient char[] content;
    public final IterableNamespaceContext namespaces;

    public FragmentImpl(String text) {
        // Uses an empty list as the namespace source.
        this((Iterable<? extends Namespace>) EmptyList.INSTANCE, toChars(text));
    }

    private static char[] toChars(String text) {
        char[] charArray = text.toCharArray();
        Preconditions.checkValueNotNull(charArray, "(this as java.lang.String).toCharArray()");
        return charArray;
    }

    @Override
    public char[] getContent() {
        return this.content;
    }

    @Override
    public IterableNamespaceContext getNamespaces() {
        return this.namespaces;
    }

    @Override
    public String asText() {
        // A new String copied from the characters on each call.
        return new String(this.content);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly FragmentImpl, so another Fragment implementation never equals one.
        if (obj == null || !Preconditions.areEqual(FragmentImpl.class, obj.getClass())) {
            return false;
        }
        Fragment fragment = (Fragment) obj;
        if (!Preconditions.areEqual(this.namespaces, fragment.getNamespaces())) {
            return false;
        }
        return Arrays.equals(this.content, fragment.getContent());
    }

    @Override
    public int hashCode() {
        // For example, a content hash of 10 and a namespace hash of 2 give 10 + 2 * 31 = 72.
        return Arrays.hashCode(this.content) + (this.namespaces.hashCode() * 31);
    }

    @Override
    public String toString() {
        IterableNamespaceContext namespaces = this.namespaces;
        StringBuilder builder = new StringBuilder("], content=");
        builder.append(new String(this.content));
        builder.append('}');
        // Wraps the namespaces, each formatted by FragmentFormatter, between "{namespaces=[" and
        // "], content=...}"; one namespace a/urn:x with content "<b/>" gives "{namespaces=[a ->
        // urn:x }], content=<b/>}".
        return CollectionUtils.joinToString(namespaces, (CharSequence) null, "{namespaces=[", builder.toString(), 0, (CharSequence) null, FragmentFormatter.INSTANCE, 25);
    }

    @Override
    public void writeTo(XmlWriter xmlWriter) {
        Preconditions.checkParameterNotNull(xmlWriter, "out");
        Preconditions.checkParameterNotNull(this, "fragment");
        // Each call parses the characters afresh through a new reader.
        XmlReader xmlReader = new XMLFragmentStreamReader(new CharArrayReader(getContent()), getNamespaces());
        try {
            Preconditions.checkParameterNotNull(xmlWriter, "$this$serialize");
            Preconditions.checkParameterNotNull(xmlReader, "reader");
            while (xmlReader.hasNext()) {
                int ordinal = xmlReader.next().ordinal();
                // Events of ordinal 9 are skipped whenever the writer has an indent string, and
                // the four ordinals below are skipped once the writer's depth is above 0; every
                // other event is copied.
                if (ordinal == 9) {
                    // copied only while the writer's indent string is empty
                    if (xmlWriter.getIndentString().length() != 0) {
                        continue;
                    }
                } else if (ordinal == 0 || ordinal == 11 || ordinal == 6 || ordinal == 7) {
                    // these events are copied only at the top level of the writer
                    if (xmlWriter.getDepth() > 0) {
                        continue;
                    }
                }
                CoroutineUtils.copyEvent(xmlWriter, xmlReader);
            }
        } catch (Throwable error) {
            // The reader is closed on failure as well, and then the original error is rethrown.
            CloseableKt.closeFinally(xmlReader, error);
            throw error;
        }
        CloseableKt.closeFinally(xmlReader, (Throwable) null);
    }

    public FragmentImpl(Iterable<? extends Namespace> iterable, char[] chars) {
        Collection collection;
        SimpleNamespaceContext.Companion unused = SimpleNamespaceContext.Companion;
        // A SimpleNamespaceContext is reused as it is. Another Collection goes straight into a new
        // set, and any other Iterable is first copied to a list.
        this.namespaces = iterable instanceof SimpleNamespaceContext ? (SimpleNamespaceContext) iterable : new SimpleNamespaceContext((collection = (Collection) (!(iterable instanceof Collection) ? null : iterable)) == null ? CollectionUtils.toList(iterable) : collection);
        // A null array becomes an empty one, so getContent() and asText() never see null.
        this.content = chars == null ? new char[0] : chars;
    }
}
