package com.norravex.backup.data.soap.model;

import lambdas.ClassReflection;
import lambdas.LambdaBase;

import reflect.KotlinClass;

import kotlinx.serialization.KSerializer;

import serializers.SealedSerializer;

import functions.NoArgFunction;

/**
 * No-argument factory that builds the SoapRequest serializer for lazySerializer.
 */
public final class SerializerProvider extends LambdaBase implements NoArgFunction {
    public static final SerializerProvider INSTANCE = new SerializerProvider();

    public SerializerProvider() {
        super(0);
    }

    @Override
    public Object create() {
        // The class array and the serializer array are matched by position. A new subclass must be
        // added to both at the same index.
        return new SealedSerializer<>("com.norravex.backup.data.soap.model.SoapRequest", ClassReflection.kotlinClass(SoapRequest.class),
                new KotlinClass[]{ClassReflection.kotlinClass(LogEventSoap.class)}, new KSerializer[]{LogEventSoap.$serializer.INSTANCE});
    }
}
