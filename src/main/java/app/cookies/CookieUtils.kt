@file:JvmName("CookieUtils")

package app.cookies

import java.net.HttpCookie

import okhttp3.Cookie

private const val GSTK = "gstk"
private const val DEFAULT_SAME_SITE = "SameSite=Lax"

/**
 * The last two labels of the host: "csp.example.nl" gives "example.nl". A host with two labels
 * or fewer is its own root.
 */
fun Cookie.Companion.rootDomain(domain: String): String {
    val labels = domain.trimStart('.').split('.')
    return if (labels.size <= 2) domain.trimStart('.') else labels.takeLast(2).joinToString(".")
}

fun isOnRootDomain(cookie: Cookie): Boolean = cookie.domain.equals(Cookie.rootDomain(cookie.domain), ignoreCase = true)

/**
 * A copy of the cookie that also reaches every subdomain of the given domain.
 */
fun clone(cookie: Cookie, domain: String): Cookie = cookie.copy(domain, cookie.secure, hostOnly = false)

fun clone(cookie: Cookie, domain: String, secure: Boolean): Cookie = cookie.copy(domain, secure, cookie.hostOnly)

/**
 * A copy whose domain has domainFrom replaced by domainTo.
 */
fun clone(cookie: Cookie, domainFrom: String, domainTo: String): Cookie =
    cookie.copy(cookie.domain.replace(domainFrom, domainTo, ignoreCase = true), cookie.secure, cookie.hostOnly)

/**
 * The gstk cookie carries the pstk cookie's value, under the same domain, path and expiry.
 */
fun generateGstkFromPstk(pstk: Cookie): Cookie = pstk.copy(pstk.domain, pstk.secure, pstk.hostOnly, GSTK)

fun asHttpCookie(cookie: Cookie): HttpCookie {
    val httpCookie = HttpCookie(cookie.name, cookie.value)
    httpCookie.domain = cookie.domain
    httpCookie.path = cookie.path
    httpCookie.secure = cookie.secure
    httpCookie.isHttpOnly = cookie.httpOnly
    httpCookie.version = 0
    httpCookie.maxAge = if (cookie.persistent) ((cookie.expiresAt - System.currentTimeMillis()) / 1000).coerceAtLeast(0) else -1
    return httpCookie
}

fun toCookieStringWithDefaultSameSite(cookie: Cookie): String = "$cookie; $DEFAULT_SAME_SITE"

private fun Cookie.copy(domain: String, secure: Boolean, hostOnly: Boolean, name: String = this.name): Cookie {
    val builder = Cookie.Builder().name(name).value(value).path(path)
    if (hostOnly) builder.hostOnlyDomain(domain) else builder.domain(domain)
    if (persistent) builder.expiresAt(expiresAt)
    if (secure) builder.secure()
    if (httpOnly) builder.httpOnly()
    return builder.build()
}
