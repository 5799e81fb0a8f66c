/*
 * An append that returns the same builder, so calls chain.
 */
package unnamed

fun StringBuilder.appendText(str: String): StringBuilder {
    append(str)
    return this
}
