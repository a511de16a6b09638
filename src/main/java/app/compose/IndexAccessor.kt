/*
 * Returns null as the content type for every kind, but first reads the list at that index, so an
 * index out of range throws.
 */
package app.compose

class IndexAccessor(
    private val list: List<*>,
    private val kind: Int,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> {
                list[index]
                return null
            }
            1 -> {
                list[index]
                return null
            }
            else -> {
                list[index]
                return null
            }
        }
    }
}
