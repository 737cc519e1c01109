/*
 * Builds Bundles that carry data for UI event messages; only BOTTOM_NAVBAR_SHOW_OFFERS_PAGE
 * produces content, a URL stored under URL_KEY that getUrl reads back.
 */
package app.home

import android.os.Bundle
import com.calbeza.component.uiEvents.UIEventMessageType

class UIEventBundleFactory {
    companion object {
        private const val URL_KEY = "URL_KEY"
        private const val BOTTOM_NAVBAR_SHOW_OFFERS_URL_INDEX = 0
        /**
         * Takes the URL from the first argument, which must be a String.
         */
        private fun getParametersForBottomNavBarShowOffersPage(vararg parameters: Any): Bundle {
            val bundle = Bundle()
            if (parameters != null) {
                bundle.putString(URL_KEY, parameters[BOTTOM_NAVBAR_SHOW_OFFERS_URL_INDEX] as String)
            }
            return bundle
        }

        /**
         * For the offers type, accepts either the URL string or a Bundle that already holds one,
         * and expects at least one argument; any other message type gets an empty Bundle.
         */
        fun getDataObjectAsBundle(messageType: UIEventMessageType, vararg args: Any): Bundle {
            var bundle = Bundle()
            when (messageType) {
                UIEventMessageType.BOTTOM_NAVBAR_SHOW_OFFERS_PAGE -> args.let {
                        var specialParams = it
                        // A Bundle argument is unwrapped to its URL. If the Bundle has no URL, an
                        // empty Bundle is returned.
                        if (args[BOTTOM_NAVBAR_SHOW_OFFERS_URL_INDEX] is Bundle) {
                            val  url = getUrl(it[BOTTOM_NAVBAR_SHOW_OFFERS_URL_INDEX] as Bundle)
                            specialParams = url?.let { string -> listOf(string).toTypedArray() } ?: return bundle
                        }
                        bundle = getParametersForBottomNavBarShowOffersPage(*specialParams)
                    }
                else -> {}
            }
            return bundle
        }

        /**
         * Returns null when the Bundle has no URL_KEY entry.
         */
        fun getUrl(bundle: Bundle): String? {
            return bundle.getString(URL_KEY)
        }
    }
}
