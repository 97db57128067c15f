/*
 * Stores an Item as nothing but its id string and rebuilds it from that string. A held item
 * therefore appears in JSON as a plain value such as "minecraft:stone".
 */
package top.solvazo.touchcontroller.common.serializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import top.solvazo.combine.item.data.Item

object ItemSerializer : KSerializer<Item> {
    /**
     * A STRING primitive descriptor makes formats write the item inline rather than as an object.
     */
    override val descriptor = PrimitiveSerialDescriptor("Item", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Item) = encoder.encodeString(value.id)

    override fun deserialize(decoder: Decoder) = Item(decoder.decodeString())
}
