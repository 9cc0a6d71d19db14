package xmlsupport;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import xml.XmlSerialName;

public final class ClassAnnotations {
    private ClassAnnotations() {
    }

    /** Gives a serializer's class its XML name: XmlSerialName(value, namespace, prefix). */
    public static void pushSerialName(String value, String namespace, String prefix, PluginGeneratedSerialDescriptor descriptor) {
        // Annotates the class, not an element, so no addElement has to precede it.
        descriptor.pushClassAnnotation(new XmlSerialName.Impl(value, namespace, prefix));
    }
}
