/*
 * An item identified only by its id string; equal ids make equal items.
 */
package top.solvazo.combine.item.data

data class Item(val id: String)
