@file:JvmName("StringUtils")

package app.device2

import android.content.Context

import com.calbeza.component.Log
import com.calbeza.component.enums.LogLevel

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String?.toDp(context: Context): Int {
    // A null receiver becomes "null", which parses to the default 0, as does any non-numeric text.
    return AppUtils.convertDpToPx(toString().toIntOrDefault().toFloat(), context.resources.displayMetrics)
}

fun String.bet365PatternReplace(vararg substitutions: String): String {
    var s = this
    for (i in substitutions.indices) {
        // Replaces {0}, {1}, … in order: "{0} of {1}" with "2", "5" gives "2 of 5". Substituted
        // text containing a later placeholder is replaced too.
        s = s.replace("{$i}", substitutions[i])
    }
    return s
}

fun String?.toIntOrDefault(default: Int = 0): Int {
    if (this == null) return default
    return toIntOrNull() ?: default
}

fun String.getAsLocaleFormattedTime(): String {
    // The input is read as UTC. Parsing stops after the seconds, so trailing text such as a zone
    // suffix is ignored. Unparseable input returns an empty string.
    val isoFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    isoFormat.setTimeZone(TimeZone.getTimeZone("UTC"))
    var dateObj: Date? = null
    try {
        dateObj = isoFormat.parse(this)
    } catch (e: ParseException) {
        Log.log(LogLevel.ERROR, "Unexpected timeUTC format", e)
    }

    var outputDate = ""
    if (dateObj != null) {
        // Uses the device's default locale and time zone.
        val outputFormat = SimpleDateFormat("dd MMM yyyy HH:mm")
        outputFormat.timeZone = TimeZone.getDefault()
        outputDate = outputFormat.format(dateObj)
    }

    return outputDate
}

/**
 * Matches all the valid ranges within string that have starting with start and ending with end
 *
 * @param start the starting marker of the range
 * @param end the ending marker of the range
 * @return a list of index ranges matching the parameters
 */
fun String.getIndexRanges(start: Char, end: Int): List<IntRange> {
    // The one range from the first start marker up to the end index, e.g. "1,234.56" with '.'
    // and 7 gives [5..7]; none when the marker is missing or lies after end.
    val s = indexOf(start)
    return if (s < 0 || s > end) emptyList() else listOf(IntRange(s, end))
}

fun String.getIndexRanges(start: Char, end: Char): List<IntRange> {
    val indexRanges = mutableListOf<IntRange>()

    val input = this

    val length = length
    var i = 0
    var s: Int
    var e: Int
    while (i < length) {
        //get the next opening index
        s = input.indexOf(start, i)
        // indexOf returns -1 when no start marker remains.
        if (s < i)
            break // If no more start characters break out of the loop

        //get the next closing index
        e = input.indexOf(end, s + 1)
        if (e <= s)
            break /// If no more end characters break out of the loop

        // We have matched a range so add it then
        indexRanges.add(IntRange(s, e))

        // Move the search area up by one
        i = e + 1
    }

    return indexRanges
}
