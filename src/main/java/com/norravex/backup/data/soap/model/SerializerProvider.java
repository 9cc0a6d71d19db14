/*
 * Builds the polymorphic serializer for SoapRequest when invoked as a no-argument function, which
 * is how SoapRequest's lazy serializer obtains it. LogEventSoap is registered as the only
 * subclass. Its class is paired with LogEventSoap.$serializer.INSTANCE by position in the two
 * arrays, so those arrays must stay the same length and in the same order.
 */
package com.norravex.backup.data.soap.model;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KClass;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.SealedClassSerializer;

import kotlin.jvm.functions.Function0;

public final class SerializerProvider extends Lambda implements Function0 {
    public static final SerializerProvider INSTANCE = new SerializerProvider();

    public SerializerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SealedClassSerializer<>("com.norravex.backup.data.soap.model.SoapRequest", Reflection.getOrCreateKotlinClass(SoapRequest.class),
                new KClass[]{Reflection.getOrCreateKotlinClass(LogEventSoap.class)}, new KSerializer[]{LogEventSoap.$serializer.INSTANCE});
    }
}
