/*
 * Delegates to String.format, so a %s that lacks its argument throws.
 */
package app.text

/** Stand-in for the library's lenient message formatter: fills each %s with the next argument. */
object TemplateFormat {
    fun format(template: String, vararg args: Any?): String = String.format(template, *args)
}
