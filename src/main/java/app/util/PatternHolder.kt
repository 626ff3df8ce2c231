/*
 * Holds regular expressions compiled once when the object is first used, so callers can reuse
 * them.
 */
package app.util

import java.util.regex.Pattern

object PatternHolder {
    /**
     * Zero-width lookbehind: splitting cuts right after each closing brace and keeps the brace,
     * e.g. "{a}{b}" gives "{a}" and "{b}".
     */
    val splitPattern: Pattern = Pattern.compile("(?<=[}])")
    private val decimalPattern: Pattern = Pattern.compile("\\d+,\\d+")
    private val timePattern: Pattern = Pattern.compile("[0-9]{2}:[0-9]{2}")
    private val durationPattern: Pattern = Pattern.compile("(([0-9]+) ч( )?)?(([0-9]{1,2}) мин)?")
}
