/*
 * Builds count phrases, adding "s" unless the count is one.
 */
package live.pageless.mobile.core

object Plural {
    /** "1 book", "0 books", "3 books". */
    fun count(n: Int, noun: String): String = if (n == 1) "1 $noun" else "$n ${noun}s"
}
