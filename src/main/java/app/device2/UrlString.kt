/*
 * An immutable wrapper around a URL string whose helpers each return a new UrlString, or this when
 * nothing changes, so calls can be chained. Query handling is keyed on the first '?': getArguments
 * takes the text after it, splitArguments decodes that text into an ordered multimap, and
 * getParamVal, containsKey and applyParam read from that map. Equality and hashing use the raw
 * string, while the IgnoreCase helpers lowercase with the default locale first.
 */
package app.device2

import java.io.UnsupportedEncodingException
import com.calbeza.orchestrator.auth.util.UrlUtils
import java.util.LinkedHashMap
import java.util.LinkedList
import java.util.Locale

class UrlString(private val url: String = "")
{
	fun removePrefixUrlSeparator(): UrlString
	{
		// A lone "/" becomes an empty UrlString.
		return if (url.startsWith("/")) UrlString(url.substring(1.coerceAtMost(url.length))) else this
	}
	
	fun removeSuffixUrlSeparator(): UrlString
	{
		return if (url.endsWith("/")) UrlString(url.substring(0, (url.length - 1).coerceAtLeast(0))) else this
	}
	
	fun appendArguments(arguments: String?): UrlString
	{
		// The arguments text is appended unencoded; "?" is used only when no query exists yet, so
		// "a?x=1" plus "y=2" gives "a?x=1&y=2".
		val delimiter = if (url.indexOf("?") != -1) "&" else "?"
		return UrlString(url + delimiter + arguments)
	}
	
	fun appendUrlSeparator(): UrlString
	{
		// No slash is added once a query exists, since it would land inside the arguments.
		return if (!url.endsWith("/") && !hasArguments()) UrlString("$url/") else this
	}
	
	fun applyParam(key: String, value: String): UrlString
	{
		// A non-null value means the key is present, so getArguments below is non-null. Example:
		// "p?a=1&b=2" with ("b","3") gives "p?a=1&b=3"; values are inserted unencoded.
		val paramVal = getParamVal(key)
		return UrlString(
			if (paramVal == null)
			{
				val delimiter = if (hasArguments()) '&' else '?'
				url + String.format(Locale.US, "$delimiter$key=%s", value)
			}
			else
			{
				// Every raw query pair whose decoded key matches is rewritten, so every
				// occurrence of the key in the arguments changes.
				removeArguments().toString() + "?" + getArguments().toString().split("&")
					.joinToString("&") { pair -> if (decodedKey(pair) == key) "$key=$value" else pair }
			}
		)
	}
	
	/**
	 * Parses keys the same way splitArguments does, so applyParam matches the same keys; a pair
	 * without "=" or starting with it is returned whole and undecoded.
	 */
	private fun decodedKey(pair: String): String
	{
		val idx = pair.indexOf("=")
		return if (idx > 0) UrlUtils.decode(pair.substring(0, idx)) else pair
	}
	
	fun contains(key: String): Boolean
	{
		return url.contains(key)
	}
	
	fun containsIgnoreCase(key: String): Boolean
	{
		return toLowerCase().contains(key.lowercase(Locale.getDefault()))
	}
	
	fun containsKey(key: String): Boolean
	{
		return splitArguments().containsKey(key)
	}
	
	fun endsWith(key: String): Boolean
	{
		return url.endsWith(key)
	}
	
	fun endsWithIgnoreCase(key: String): Boolean
	{
		return toLowerCase().endsWith(key.lowercase(Locale.getDefault()))
	}
	
	override fun equals(other: Any?): Boolean
	{
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		other as UrlString
		return url == other.url
	}
	
	fun getArguments(): UrlString?
	{
		// Null when there is no '?' or it is the last character, so "p?" yields null.
		return if (hasArguments() && url.length > url.indexOf('?') + 1) UrlString(url.substring(url.indexOf('?') + 1)) else null
	}
	
	fun getParamVal(paramName: String): String?
	{
		// Only the first value of a repeated key is returned.
		return splitArguments()[paramName]?.get(0)
	}
	
	fun getProtocol(): UrlString?
	{
		return if (hasProtocol()) UrlString(url.substring(0, url.indexOf("://"))) else null
	}
	
	fun hasArguments(): Boolean
	{
		return url.indexOf('?') != -1
	}
	
	fun hasProtocol(): Boolean
	{
		return url.indexOf("://") != -1
	}
	
	override fun hashCode(): Int
	{
		return url.hashCode()
	}
	
	/** @param url2 - Other Url to check on equality */
	fun isEqualIgnoringCaseAndArgs(url2: UrlString): Boolean
	{
		// Queries are dropped before lowercasing, so "A/b?x=1" matches "a/B".
		return this.removeArguments().toLowerCase() == url2.removeArguments().toLowerCase()
	}
	
	fun prependUrlSeparator(): UrlString
	{
		return if (!hasProtocol() && !url.startsWith("/")) UrlString("/$url") else this
	}
	
	fun removeArguments(): UrlString
	{
		return if (hasArguments()) UrlString(url.substring(0, url.indexOf('?'))) else this
	}
	
	fun removeDuplicateUrlSeparators(): UrlString
	{
		return UrlString(url.replace(Regex("(?<!:)//"), "/"))
	}
	
	fun replaceIgnoreCase(oldOccurrence: String, newOccurrence: String): UrlString
	{
		return UrlString(
			if (containsIgnoreCase(oldOccurrence)) url.replace(Regex("(?i)" + Regex.escape(oldOccurrence)), Regex.escapeReplacement(newOccurrence)) else url
		)
	}
	
	/**
	 * Example: "p?a=1&a=2&b" gives {a=[1, 2], b=["null"]}; keys keep first-seen order and repeats
	 * collect in order, and a pair with no value stores the string "null".
	 */
	fun splitArguments(): Map<String, List<String>>
	{
		val query_pairs: MutableMap<String, MutableList<String>> = LinkedHashMap()
		val search = getArguments()
		if (search != null)
		{
			val pairs = search.toString().split("&").toTypedArray()
			// If decoding throws UnsupportedEncodingException the loop stops and the map keeps the
			// pairs parsed before it.
			try
			{
				for (pair in pairs)
				{
					val idx = pair.indexOf("=")
					val key = if (idx > 0) UrlUtils.decode(pair.substring(0, idx)) else pair
					if (!query_pairs.containsKey(key))
					{
						query_pairs[key] = LinkedList()
					}
					
					val value = if (idx > 0 && pair.length > idx + 1) UrlUtils.decode(pair.substring(idx + 1)) else "null"
					query_pairs[key]!!.add(value)
				}
			}
			catch (ignored: UnsupportedEncodingException)
			{
			}
		}
		return query_pairs
	}
	
	/** @param key - Link text to match */
	fun startsWith(key: String): Boolean
	{
		return url.startsWith(key)
	}
	
	/** @param key - Link text to match */
	fun startsWithIgnoreCase(key: String): Boolean
	{
		return toLowerCase().startsWith(key.lowercase(Locale.getDefault()))
	}
	
	fun toLowerCase(): UrlString
	{
		return UrlString(url.lowercase(Locale.getDefault()))
	}
	
	override fun toString(): String
	{
		return url
	}
}
