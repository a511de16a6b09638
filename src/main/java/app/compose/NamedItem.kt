package app.compose

/**
 * Named item for display in a list.
 */
class NamedItem {
    lateinit var name: String

    /**
     * Throws UninitializedPropertyAccessException if name is unset; equals stays identity-based.
     */
    override fun hashCode(): Int = name.hashCode()
}
