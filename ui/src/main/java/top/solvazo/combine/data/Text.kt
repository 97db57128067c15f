/*
 * Resolves translation keys: toString looks the key up in a merged map and falls back to the raw
 * key.
 */
package top.solvazo.combine.data

import kotlinx.serialization.json.Json

class Text private constructor(val key: String) {
    override fun toString() = translations[key] ?: key

    companion object {
        fun translatable(key: String) = Text(key)

        /**
         * Loaded once, on the first lookup, from every lang/en_us.json the class loader finds;
         * each must be a flat string object, and on a duplicate key the later file's entry wins.
         */
        private val translations: Map<String, String> by lazy {
            Text::class.java.classLoader.getResources("lang/en_us.json").toList()
                .flatMap { Json.decodeFromString<Map<String, String>>(it.readText()).toList() }.toMap()
        }
    }
}
