/*
 * Provider of the XML serialization format. It builds an XmlConfig.Builder with a charset
 * declaration mode and the default unknown-child handler and policy, then turns on automatic
 * polymorphism and fixes the declared XML version at 1.0. The resulting XML uses an empty
 * serializers module.
 */
package di;

import nl.adaptivity.xmlutil.XmlDeclMode;
import nl.adaptivity.xmlutil.core.XmlVersion;

import xmlserial.DefaultUnknownChildHandler;
import xmlserial.DefaultXmlPolicy;
import nl.adaptivity.xmlutil.serialization.XmlConfig;
import nl.adaptivity.xmlutil.serialization.XML;

import kotlinx.serialization.modules.SerializersModule;
import serialmodules.SerializersModules;

import javax.inject.Provider;

/** Provides the XML format with the project's configuration. */
public final class XmlSerializerFactory implements Provider {
    public static final class InstanceHolder {
        /**
         * The holder class keeps one shared factory, created when InstanceHolder is first
         * accessed.
         */
        public static final XmlSerializerFactory instance = new XmlSerializerFactory();
    }

    @Override
    public Object get() {
        SerializersModule serializersModule = SerializersModules.EMPTY;
        DefaultUnknownChildHandler unknownChildHandler = DefaultUnknownChildHandler.INSTANCE;
        XmlDeclMode xmlDeclMode = XmlDeclMode.Charset;
        XmlConfig.Builder xml = new XmlConfig.Builder(true, xmlDeclMode, "", null, unknownChildHandler, new DefaultXmlPolicy(false,true,null,4));
        xml.setAutoPolymorphic(true);
        // xmlutil 0.91 declares XML 1.1 unless told; SOAP 1.1 is XML 1.0.
        xml.setXmlVersion(XmlVersion.XML10);
        // XmlConfig is built from the builder at this point, so the settings changed above are
        // included.
        return new XML(new XmlConfig(xml), serializersModule);
    }
}
