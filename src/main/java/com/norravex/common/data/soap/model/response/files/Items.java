/*
 * Holds the list of file entries of an "items" element together with its kotlinx.serialization
 * serializer. $serializer.serialize writes the list as element 0 unless it equals an empty list
 * and the format skips defaults. $serializer.deserialize records in a bit mask whether that
 * element appeared and hands the mask to the two-argument constructor, which falls back to a new
 * empty list when it did not.
 */
package com.norravex.common.data.soap.model.response.files;

import com.norravex.common.data.soap.model.request.files.FileInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.internal.ArrayListSerializer;

import xml.XmlElement;

@Serializable
public final class Items {
   public static final Companion Companion = new Companion(null);
   /**
    * A decoded value may be null or hold null entries, because the list and its items both use
    * nullable serializers.
    */
   public List<FileInfo> files;

   public Items() {
      this.files = new ArrayList<>();
   }

   // "seen" is the bit mask of the fields that were present in the decoded input
   public Items(int seen, List files) {
      // No field is required, so the required mask is 0 and this test is never true.
      if ((seen & 0) != 0) {
         PluginExceptionsKt.throwMissingFieldException(seen, 0, $serializer.INSTANCE.getDescriptor());
      }

      // Bit 0 stands for the FileInfo element; input without it, e.g. decoded mask 0, gets the
      // same empty default as the no-argument constructor.
      if ((seen & 1) == 0) {
         this.files = new ArrayList<>();
      } else {
         this.files = files;
      }

   }

   public static final class $serializer implements GeneratedSerializer<Items> {
      public static final $serializer INSTANCE = new $serializer();
      public static final SerialDescriptor descriptor;

      static {
         // The flag true on addElement marks "FileInfo" as optional, which lets input omit it, and
         // the pushed XmlElement annotation applies to that element.
         PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("items", INSTANCE, 1);
         serialDescriptor.addElement("FileInfo", true);
         serialDescriptor.pushAnnotation(new XmlElement.Impl(true));
         descriptor = serialDescriptor;
      }

      private $serializer() {
      }

      @Override
      public void serialize(Encoder encoder, Items value) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeEncoder output = encoder.beginStructure(descriptor);

         // The list is written unless it still holds the default empty value
         if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.files, new ArrayList<>())) {
            // A null list also differs from the empty list, so it is written, as null.
            output.encodeNullableSerializableElement(descriptor, 0, new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(FileInfo.$serializer.INSTANCE)), value.files);
         }

         output.endStructure(descriptor);
      }

      @Override
      public Items deserialize(Decoder decoder) {
         SerialDescriptor descriptor = this.getDescriptor();
         CompositeDecoder inputComposite = decoder.beginStructure(descriptor);
         boolean sequentially = inputComposite.decodeSequentially();
         // Sequential decoding reads every element in order, so the field counts as present.
         int seen = 1;
         Object files = null;
         if (sequentially) {
            files = inputComposite.decodeNullableSerializableElement(descriptor, 0, new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(FileInfo.$serializer.INSTANCE)), null);
         } else {
            boolean reading = true;
            int mask = 0;
            while (reading) {
               int index = inputComposite.decodeElementIndex(descriptor);
               // -1 is the end-of-structure index returned by decodeElementIndex.
               if (index == -1) {
                  reading = false;
               } else if (index == 0) {
                  files = inputComposite.decodeNullableSerializableElement(descriptor, 0, new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(FileInfo.$serializer.INSTANCE)), files);
                  mask |= 1;
               } else {
                  // Any other index names an element this descriptor does not have.
                  throw new UnknownFieldException(index);
               }
            }
            seen = mask;
         }

         inputComposite.endStructure(descriptor);
         return new Items(seen, (List) files);
      }

      @Override
      public KSerializer<?>[] childSerializers() {
         // One entry for the single element, matching the serializer that serialize and
         // deserialize use.
         return new KSerializer[]{BuiltinSerializersKt.getNullable(new ArrayListSerializer<>(BuiltinSerializersKt.getNullable(FileInfo.$serializer.INSTANCE)))};
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer<?>[] typeParametersSerializers() {
         // Items has no type parameters, so the array is empty.
         GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
         return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
      }
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * Returns the shared singleton, so every caller sees the same descriptor.
       */
      public final KSerializer<Items> serializer() {
         return $serializer.INSTANCE;
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
