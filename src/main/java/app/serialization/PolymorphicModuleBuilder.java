/*
 * Collects the serializers of subclasses that a kotlinx.serialization module registers
 * polymorphically under one chosen base class. When this object is passed to a SerializersModule
 * as its collector, each polymorphic registration whose base class equals the one given here is
 * appended to serializers in callback order. Registrations for other bases, contextual serializers
 * and default providers only have their arguments null-checked and are otherwise ignored.
 */
package app.serialization;

import kotlin.reflect.KClass;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.SerializationStrategy;

import kotlinx.serialization.modules.SerializersModuleCollector;

public final class PolymorphicModuleBuilder implements SerializersModuleCollector {
    public final KClass<?> baseClass;
    /**
     * Grows only through polymorphic. It stays empty if no registration matches, and it keeps
     * duplicates if the same serializer is reported twice.
     */
    public final List<KSerializer<?>> serializers;

    public PolymorphicModuleBuilder(KClass<?> baseClass) {
        this.baseClass = baseClass;
        this.serializers = new ArrayList<>();
    }

    @Override
    public <T> void contextual(KClass<T> kClass, Function1<? super List<? extends KSerializer<?>>, ? extends KSerializer<?>> provider) {
        // A contextual provider names no polymorphic subclass, so only the null checks run.
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        Intrinsics.checkNotNullParameter(provider, "provider");
    }

    @Override
    public <Base, Sub extends Base> void polymorphic(KClass<Base> baseClass, KClass<Sub> actualClass, KSerializer<Sub> actualSerializer) {
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        Intrinsics.checkNotNullParameter(actualClass, "actualClass");
        Intrinsics.checkNotNullParameter(actualSerializer, "actualSerializer");
        // areEqual compares the KClass values with equals, so only registrations for exactly this
        // base class are kept; those under a supertype or subtype are skipped.
        if (Intrinsics.areEqual(this.baseClass, baseClass)) {
            this.serializers.add(actualSerializer);
        }
    }

    @Override
    public <Base> void polymorphicDefault(KClass<Base> baseClass, Function1<? super String, ? extends DeserializationStrategy<? extends Base>> defaultSerializerProvider) {
        // A default provider maps a type name to a strategy only at decode time, so it gives no
        // serializer to record.
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        Intrinsics.checkNotNullParameter(defaultSerializerProvider, "defaultSerializerProvider");
    }

    @Override
    public <Base> void polymorphicDefaultSerializer(KClass<Base> baseClass, Function1<? super Base, ? extends SerializationStrategy<? super Base>> defaultSerializerProvider) {
        // The serializer-side default chooses a strategy from a value and lists no subclass, so
        // nothing is recorded.
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        Intrinsics.checkNotNullParameter(defaultSerializerProvider, "defaultSerializerProvider");
    }

    @Override
    public <Base> void polymorphicDefaultDeserializer(KClass<Base> baseClass, Function1<? super String, ? extends DeserializationStrategy<? extends Base>> defaultDeserializerProvider) {
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        Intrinsics.checkNotNullParameter(defaultDeserializerProvider, "defaultDeserializerProvider");
    }

    @Override
    public <T> void contextual(KClass<T> kClass, KSerializer<T> serializer) {
        // A contextual serializer is not bound to the base class, so it is ignored here as well.
        Intrinsics.checkNotNullParameter(kClass, "kClass");
        Intrinsics.checkNotNullParameter(serializer, "serializer");
    }
}
