/*
 * Base type for SOAP requests, serialized polymorphically through a serializer that is created on
 * first use.
 */
package com.norravex.backup.data.soap.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public abstract class SoapRequest {
    public static final Companion Companion = new Companion(null);
    /**
     * PUBLICATION mode lets several threads run SerializerProvider at once on first access, but
     * all of them then see the single value published first.
     */
    public static final Lazy<KSerializer<Object>> lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, SerializerProvider.INSTANCE);

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<SoapRequest> serializer() {
            // The stored value is typed as KSerializer<Object>, so it is cast through the raw type
            // to KSerializer<SoapRequest>.
            return (KSerializer<SoapRequest>) (KSerializer) SoapRequest.lazySerializer.getValue();
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public SoapRequest(DefaultConstructorMarker marker) {
    }

    public SoapRequest() {
    }

    /**
     * Mask constructor used by subclass deserialization; it ignores the mask.
     */
    public SoapRequest(int mask) {
    }
}
