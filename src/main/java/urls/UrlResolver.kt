package urls

import android.os.Bundle

/**
 * Base of the parameter holders that hand a web view the URL it loads: the URL, and whether it
 * came from a deep link, travel in the fragment's argument bundle under fixed keys.
 */
abstract class UrlResolver {

    companion object {
        private const val URL_TO_LOAD = "URL_TO_LOAD"
        private const val IS_DEEPLINK = "IS_DEEPLINK"

        /**
         * Puts the URL and the deep-link flag in the given bundle and returns that same bundle.
         */
        @JvmStatic
        @JvmOverloads
        fun setUrlToLoad(bundle: Bundle, url: String?, isDeeplink: Boolean = false): Bundle {
            bundle.putString(URL_TO_LOAD, url)
            bundle.putBoolean(IS_DEEPLINK, isDeeplink)
            return bundle
        }

        /**
         * Null when there is no bundle or it holds no URL.
         */
        @JvmStatic
        fun getUrlToLoad(bundle: Bundle?): String? = bundle?.getString(URL_TO_LOAD)

        @JvmStatic
        fun isDeeplink(bundle: Bundle?): Boolean = bundle?.getBoolean(IS_DEEPLINK) ?: false
    }
}
