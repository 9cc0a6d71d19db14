package fragment;

import java.io.CharArrayReader;
import java.util.Arrays;
import java.util.Collection;

import app.util2.Preconditions;

import app.ext.CoroutineUtilsKt;

import helpers.CollectionUtils;
import helpers.CoroutineUtils;
import helpers.ProtectImageContext;

import xml.stream.o_2;
import xml.stream.r_2;

import xml.stream.NamespaceEntry;
import xml.stream.NamespaceSet;
import xml.stream.SimpleNamespaceSet;

public final class FragmentImpl implements Fragment {
    /**
     * transient, so Java serialization leaves the characters out.
     */
    public final transient char[] content;
    public final NamespaceSet namespaces;

    public FragmentImpl(String text) {
        // Uses ProtectImageContext.INSTANCE as the namespace source.
        this((Iterable<? extends NamespaceEntry>) ProtectImageContext.INSTANCE, toChars(text));
    }

    private static char[] toChars(String text) {
        char[] charArray = text.toCharArray();
        Preconditions.checkValueNotNull(charArray, "(this as java.lang.String).toCharArray()");
        return charArray;
    }

    @Override
    public char[] getContent() {
        // Returns the internal array itself. Changing it changes equals, hashCode and every later
        // write.
        return this.content;
    }

    @Override
    public NamespaceSet getNamespaces() {
        return this.namespaces;
    }

    @Override
    public String asText() {
        return new String(this.content);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly FragmentImpl, not just any Fragment.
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
        // Uses the same two fields as equals, so equal fragments hash alike.
        return Arrays.hashCode(this.content) + (this.namespaces.hashCode() * 31);
    }

    @Override
    public String toString() {
        NamespaceSet namespaces = this.namespaces;
        StringBuilder builder = androidx.activity.f_2.a("], content=");
        builder.append(new String(this.content));
        builder.append('}');
        // With one entry (prefix a, URI u) and content <x/>, this gives {namespaces=[a -> u }],
        // content=<x/>}.
        return CollectionUtils.joinToString(namespaces, (CharSequence) null, "{namespaces=[", builder.toString(), 0, (CharSequence) null, FragmentFormatter.INSTANCE, 25);
    }

    @Override
    public void writeTo(r_2 xmlWriter) {
        Preconditions.checkParameterNotNull(xmlWriter, "out");
        Preconditions.checkParameterNotNull(this, "fragment");
        // The content is parsed back into XML events under the fragment's namespaces and copied
        // event by event into the writer.
        o_2 xmlReader = new FragmentReader(new CharArrayReader(getContent()), getNamespaces());
        try {
            Preconditions.checkParameterNotNull(xmlWriter, "$this$serialize");
            Preconditions.checkParameterNotNull(xmlReader, "reader");
            while (xmlReader.hasNext()) {
                int ordinal = xmlReader.next().ordinal();
                if (ordinal == 9) {
                    // copied only while the writer's F0() text is empty
                    if (xmlWriter.F0().length() != 0) {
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
            // On failure the reader is closed with the error attached, then the same error is
            // rethrown.
            CoroutineUtilsKt.closeQuietly(xmlReader, error);
            throw error;
        }
        CoroutineUtilsKt.closeQuietly(xmlReader, (Throwable) null);
    }

    public FragmentImpl(Iterable<? extends NamespaceEntry> iterable, char[] chars) {
        Collection collection;
        SimpleNamespaceSet.Companion unused = SimpleNamespaceSet.Companion;
        // A SimpleNamespaceSet is reused as it is. Another Collection goes straight into a new
        // set, and any other Iterable is first copied to a list.
        this.namespaces = iterable instanceof SimpleNamespaceSet ? (SimpleNamespaceSet) iterable : new SimpleNamespaceSet((collection = (Collection) (!(iterable instanceof Collection) ? null : iterable)) == null ? CollectionUtils.toList(iterable) : collection);
        // Null chars becomes an empty array, so content is never null.
        this.content = chars == null ? new char[0] : chars;
    }
}
