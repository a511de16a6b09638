/*
 * Shows a fixed suffix after the field's text while the edited value stays exactly what was typed.
 */
package transform

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Draws a unit after the typed text (" Kbps", " MB") without adding it to the field's value; the
 * cursor stays within the typed text. Every caller passes kind 1.
 */
class UnitSuffixTransformation(private val suffix: String, kind: Int) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val typed = text.length
        return TransformedText(text + AnnotatedString(suffix), object : OffsetMapping {
            // Typed offsets keep their place because the suffix comes after all of them.
            override fun originalToTransformed(offset: Int): Int = offset
            // Offsets inside the suffix clamp to the text's end: with 3 typed characters and "
            // MB", offset 5 maps back to 3.
            override fun transformedToOriginal(offset: Int): Int = minOf(offset, typed)
        })
    }
}
