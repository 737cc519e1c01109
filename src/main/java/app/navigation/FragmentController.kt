/*
 * Declares how callers ask for fragments and dialog fragments to be shown or removed by tag. Most
 * parameters default, so a FragmentManager or Bundle is only passed when needed.
 */
package app.navigation

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment

interface FragmentController {
    fun showFragment(targetFragment: FragmentSwitcher, fragmentManager: FragmentManager?=null, args: Bundle?=null)
    fun showDialogFragment(dialogFragment: BaseDialogFragment<*>, tag: String?=null, args: Bundle?=null)
    /**
     * A Bundle as the second argument only matches this overload, because the one above expects a
     * tag there.
     */
    fun showDialogFragment(dialogFragment: BaseDialogFragment<*>, args: Bundle?)
    fun removeFragmentByTag(TAG : String?, fragmentManager: FragmentManager?=null, disableAnimations: Boolean=false)
}
