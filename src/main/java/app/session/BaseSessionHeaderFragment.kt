/*
 * Serves as the base for session header fragments that are also FragmentSwitchers, and each
 * subclass must build its own show transaction. The companion packs a layout type name and a
 * fragment class name into a Bundle, then later rebuilds a header fragment from that class name.
 */
package app.session

import android.os.Bundle
import androidx.fragment.app.FragmentTransaction
import app.base.BaseFragment
import app.navigation.FragmentSwitcher
import androidx.viewbinding.ViewBinding
import com.calbeza.component.components.session_header.SessionHeaderType

abstract class BaseSessionHeaderFragment : BaseFragment<ViewBinding>(), FragmentSwitcher {

    abstract override fun getShowFragmentTransaction(transaction: FragmentTransaction): FragmentTransaction

    companion object {
        val TAG = BaseSessionHeaderFragment::class.java.canonicalName ?: ""
        /**
         * createBundle stores the SessionHeaderType name under this key.
         */
        const val BUNDLE_KEY = "BUNDLE_KEY_ELAPSED_TIME"
        const val FRAGMENT_TAG_BUNDLE_KEY = "FRAGMENT_TAG_BUNDLE_KEY"

        fun createBundle(layoutType: SessionHeaderType, tag: String): Bundle {
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY, layoutType.name)
            bundle.putString(FRAGMENT_TAG_BUNDLE_KEY, tag)
            return bundle
        }

        /**
         * Builds the class named under FRAGMENT_TAG_BUNDLE_KEY through its no-argument
         * constructor, and a missing key gives an empty name. Lookup or construction failures are
         * printed and replaced by a plain SessionHeaderFragment2, but a found class of another
         * type fails the cast uncaught.
         */
        fun getSessionHeaderFragment(modelBundle: Bundle): SessionHeaderFragment2 {
            try {
                val klass = modelBundle.getString(FRAGMENT_TAG_BUNDLE_KEY)
                return Class.forName(klass ?: "").newInstance() as SessionHeaderFragment2
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
            return SessionHeaderFragment2()
        }
    }
}
