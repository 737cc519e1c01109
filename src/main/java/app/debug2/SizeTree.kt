/*
 * Immutable tree of keyed sizes, where each node lists its child subtrees, none by default.
 */
package app.debug2

data class SizeTree(val key: String, val totalSize: Int, val subTrees: List<SizeTree> = listOf())
