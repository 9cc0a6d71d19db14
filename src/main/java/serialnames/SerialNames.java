/*
 * Attaches an XmlSerialName annotation, built from value, namespace and prefix, to a
 * plugin-generated descriptor as a class-level annotation. All three methods do the same thing
 * under different names, and none of them annotates an element.
 */
package serialnames;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import xml.XmlSerialName;

/** Gives a serializer's class its XML name: XmlSerialName(value, namespace, prefix). */
public final class SerialNames {
    private SerialNames() {
    }

    public static void pushClassSerialName(String value, String namespace, String prefix, PluginGeneratedSerialDescriptor descriptor) {
        descriptor.pushClassAnnotation(new XmlSerialName.Impl(value, namespace, prefix));
    }

    /**
     * Pushes a class annotation, as the other two do, so it names the class and not the last added
     * element.
     */
    public static void addSerialName(String value, String namespace, String prefix, PluginGeneratedSerialDescriptor descriptor) {
        descriptor.pushClassAnnotation(new XmlSerialName.Impl(value, namespace, prefix));
    }

    public static void pushClassName(String value, String namespace, String prefix, PluginGeneratedSerialDescriptor descriptor) {
        descriptor.pushClassAnnotation(new XmlSerialName.Impl(value, namespace, prefix));
    }
}
