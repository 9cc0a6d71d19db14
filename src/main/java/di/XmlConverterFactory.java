/*
 * Provider of a SerializationConverterFactory. Its bodies are declared as text/xml in UTF-8 and
 * are serialized as strings through the provided XML format.
 */
package di;

import okhttp3.MediaType;

import app.util2.Preconditions;

import nl.adaptivity.xmlutil.serialization.XML;

import serialconverter.SerializationConverterFactory;
import serialconverter.Serializer;

import javax.inject.Provider;

public final class XmlConverterFactory implements Provider {

    public final Provider<XML> xmlProvider;


    public XmlConverterFactory( final Provider<XML> xmlProvider) {
        this.xmlProvider = xmlProvider;
    }

    @Override
    public Object get() {
        XML xml = xmlProvider.get();
        Preconditions.checkNotNullParameter(xml, "xml");
        // The same content type is used for every body this factory produces.
        MediaType contentType = MediaType.Companion.get("text/xml;charset=utf-8");
        return new SerializationConverterFactory(contentType, new Serializer.FromString(xml));
    }
}
