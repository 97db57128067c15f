/*
 * Checks that LayerConditions.Key JSON decodes and encodes back unchanged. It also checks that
 * each tested key holds for the first input only.
 */
package top.solvazo.touchcontroller.common.config.condition

import kotlinx.serialization.json.Json
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import top.solvazo.combine.item.data.Item
import top.solvazo.touchcontroller.common.config.condition.input.BuiltinLayerCondition.FLYING
import top.solvazo.touchcontroller.common.config.condition.input.BuiltinLayerCondition.SWIMMING
import top.solvazo.touchcontroller.common.config.condition.input.LayerConditionInput

class LayerConditionKeyTest {
    private val inputs = listOf(
        LayerConditionInput(setOf(SWIMMING), listOf(Item("minecraft:stone"))),
        LayerConditionInput(setOf(FLYING), listOf()),
    )

    /**
     * Decoding and then re-encoding pins the exact JSON, including the type discriminator and
     * field order.
     */
    private fun read(json: String) = Json.decodeFromString<LayerConditions.Key>(json).also {
        assertEquals(json, Json.encodeToString(it))
    }

    @Test
    fun `builtin key is typed builtin and holds only when the input has its condition`() {
        val key = read("""{"type":"builtin","condition":"SWIMMING"}""")
        // The first input is swimming and the second is flying, so a SWIMMING key gives true, then
        // false.
        assertEquals(listOf(true, false), inputs.map(key::isFulfilled))
    }

    @Test
    fun `holding item key is typed holding_item with the item id and holds only while it is held`() {
        val key = read("""{"type":"holding_item","item":"minecraft:stone"}""")
        // Only the first input holds an Item equal to the decoded minecraft:stone.
        assertEquals(listOf(true, false), inputs.map(key::isFulfilled))
    }
}
