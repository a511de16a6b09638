/*
 * Base for SAX content handlers that keep a stack of open element local names and buffer character
 * data, forwarding start and end events to subclasses through two abstract hooks.
 */
package app.net

import java.util.LinkedList
import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

abstract class XmlElementHandler : DefaultHandler() {
    val elementStack = LinkedList<String>()
    val text = StringBuilder()

    /** Test if the element stack matches the given string path; "*" matches any element */
    fun matchesPath(vararg path: String): Boolean {
        if (path.size != elementStack.size) return false
        // With stack [a, b], ("a", "*") matches, but ("a") and ("*", "b", "c") do not, because the
        // lengths must be equal first.
        return elementStack.withIndex().all { path[it.index] == "*" || path[it.index] == it.value }
    }

    final override fun startElement(uri: String, localName: String, qName: String, attributes: Attributes) {
        text.setLength(0)
        // Hooks see the path without the current element: it is pushed after onElementStart and
        // popped before onElementEnd.
        onElementStart(uri, localName, qName, attributes)
        elementStack.add(localName)
    }

    final override fun characters(ch: CharArray, start: Int, length: Int) {
        text.append(ch, start, length)
    }

    val value: String
        /** Get cached characters.
         * They are cleared when some element starts. */
        get() = text.toString()

    final override fun endElement(uri: String, localName: String, qName: String) {
        elementStack.removeLast()
        onElementEnd(uri, localName, qName)
    }

    /** @see DefaultHandler.startElement
     */
    abstract fun onElementStart(uri: String, localName: String, qName: String, attributes: Attributes)

    /** @see DefaultHandler.endElement
     */
    abstract fun onElementEnd(uri: String, localName: String, qName: String)
}
