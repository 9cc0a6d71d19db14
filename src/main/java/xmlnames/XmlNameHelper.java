/*
 * Both methods push the same XmlSerialName onto the descriptor's class annotations, not onto an
 * element. That means call order relative to addElement does not matter; value, namespace and
 * prefix pass through unchanged.
 */
package xmlnames;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import xml.XmlSerialName;

/** Gives a serializer's class its XML name: XmlSerialName(value, namespace, prefix). */
public final class XmlNameHelper {
    private XmlNameHelper() {
    }

    public static void addClassName(String value, String namespace, String prefix, PluginGeneratedSerialDescriptor descriptor) {
        descriptor.pushClassAnnotation(new XmlSerialName.Impl(value, namespace, prefix));
    }

    public static void pushSerialName(String value, String namespace, String prefix, PluginGeneratedSerialDescriptor descriptor) {
        descriptor.pushClassAnnotation(new XmlSerialName.Impl(value, namespace, prefix));
    }
}
