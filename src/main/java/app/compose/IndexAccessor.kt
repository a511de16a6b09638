package app.compose

class IndexAccessor(
    private val list: List<*>,
    private val kind: Int,
) : Function1<Int, Any?> {
    /**
     * Every kind returns null; an index outside the list still throws.
     */
    override fun invoke(p1: Int): Any? {
        when (kind) {
            0 -> {
                list[p1]
                return null
            }
            1 -> {
                list[p1]
                return null
            }
            else -> {
                list[p1]
                return null
            }
        }
    }
}
