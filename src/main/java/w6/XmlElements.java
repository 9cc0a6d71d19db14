/*
 * Helper for serializers that fill a plugin descriptor by hand. pushAnnotation attaches to the
 * element added last, so addElement must run first.
 */
package w6;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import xml.XmlElement;

public final class XmlElements {
    private XmlElements() {
    }

    /** Adds an element and marks it XmlElement(isElement). */
    public static void addXmlElement(PluginGeneratedSerialDescriptor descriptor, String name, boolean isOptional, boolean isElement) {
        descriptor.addElement(name, isOptional);
        descriptor.pushAnnotation(new XmlElement.Impl(isElement));
    }
}
