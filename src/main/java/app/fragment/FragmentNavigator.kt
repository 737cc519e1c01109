/*
 * Declares how fragments and dialogs are shown, preloaded, found and removed, always against a
 * FragmentManager passed by the caller. Preloading uses a pair of calls on the same
 * PreloadFragmentSwitcher: preloadFragment with arguments, then displayPreloadedFragment.
 */
package app.fragment

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import androidx.fragment.app.DialogFragment
import app.navigation.FragmentSwitcher
import app.navigation.PreloadFragmentSwitcher

interface FragmentNavigator {

    fun showFragment(fragment: FragmentSwitcher, fragmentManager: FragmentManager, args: Bundle? = null)

    fun preloadFragment(preloadFragment: PreloadFragmentSwitcher, fragmentManager: FragmentManager, args: Bundle?)

    fun displayPreloadedFragment(preloadFragment: PreloadFragmentSwitcher, fragmentManager: FragmentManager)

    fun removeFragmentByTag(tag: String?, fragmentManager: FragmentManager, popBackStack: Boolean = false)

    fun findFragment(fragmentClass: Class<out FragmentSwitcher>, fragmentManager: FragmentManager, tag: String? = null): FragmentSwitcher?

    fun showDialogFragment(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String? = null, args: Bundle? = null)

    /**
     * Kotlin chooses this overload over the DialogFragment one whenever the argument's static type
     * is BaseDialogFragment.
     */
    fun showDialogFragment(dialog: BaseDialogFragment<*>, fragmentManager: FragmentManager, tag: String? = null, args: Bundle? = null)
}
