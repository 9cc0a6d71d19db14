/*
 * A singleton UnknownChildHandler that passes every call, with all its arguments, to the handler
 * XmlConfig exposes as xmlutil's default. Whatever that handler returns or throws comes straight
 * back to the caller.
 */
package xmlserial;

import java.util.Collection;
import java.util.List;

import javax.xml.namespace.QName;

import nl.adaptivity.xmlutil.XmlReader;
import nl.adaptivity.xmlutil.serialization.InputKind;
import nl.adaptivity.xmlutil.serialization.UnknownChildHandler;
import nl.adaptivity.xmlutil.serialization.XML;
import nl.adaptivity.xmlutil.serialization.XmlConfig;
import nl.adaptivity.xmlutil.serialization.structure.XmlDescriptor;

/** xmlutil's default handling of an unknown child: it fails the parse. */
public final class DefaultUnknownChildHandler implements UnknownChildHandler {
    public static final DefaultUnknownChildHandler INSTANCE = new DefaultUnknownChildHandler();

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private DefaultUnknownChildHandler() {
    }

    @Override
    public List<XML.ParsedData<?>> handleUnknownChildRecovering(XmlReader input, InputKind inputKind, XmlDescriptor descriptor, QName name, Collection<?> candidates) {
        // The default handler is looked up from the companion on every call rather than stored in
        // a field.
        return XmlConfig.Companion.getDEFAULT_UNKNOWN_CHILD_HANDLER().handleUnknownChildRecovering(input, inputKind, descriptor, name, candidates);
    }
}
