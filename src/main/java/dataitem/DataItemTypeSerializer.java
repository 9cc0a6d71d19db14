/*
 * Serializer for the DataItemType enum, built on the shared EnumSerializer with the enum's Kotlin
 * class and the Unknown constant; one instance is shared through INSTANCE.
 */
package dataitem;

import com.norravex.common.data.soap.EnumSerializer;
import com.norravex.common.data.soap.model.request.files.DataItemType;

import kotlin.jvm.internal.Reflection;

public final class DataItemTypeSerializer extends EnumSerializer<DataItemType> {

    public static final DataItemTypeSerializer INSTANCE = new DataItemTypeSerializer();

    public DataItemTypeSerializer() {
        super(Reflection.getOrCreateKotlinClass(DataItemType.class), DataItemType.Unknown);
    }

}
