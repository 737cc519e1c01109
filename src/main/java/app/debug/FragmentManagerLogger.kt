/*
 * Writes FragmentManager back-stack entries and a nested fragment tree to logcat. While isEnabled
 * is true, addBackStackChangedListener registers a listener that calls onBackStackChanged. That
 * method logs each back-stack entry's name and then the full hierarchy through
 * logFragmentHierarchy. enableFragmentManagerDebugLogcat toggles the AndroidX library's own debug
 * logging and does not depend on isEnabled.
 */
package app.debug

import androidx.fragment.app.FragmentManager

object FragmentManagerLogger {
    private val logcatHelper = LogcatHelper(this.javaClass.simpleName)

    var isEnabled = false

    fun enableFragmentManagerDebugLogcat(value: Boolean) {
        FragmentManager.enableDebugLogging(value)
    }

    @JvmStatic
    fun addBackStackChangedListener(fragmentManager: FragmentManager) {
        if (isEnabled) {
            // isEnabled is checked only when the listener is registered, so clearing it later does
            // not remove a listener already added. onBackStackChanged logs unconditionally.
            fragmentManager.addOnBackStackChangedListener { onBackStackChanged(fragmentManager) }
        }
    }

    @JvmStatic
    fun onBackStackChanged(fragmentManager: FragmentManager) {
        val debugInfo = buildString {
            append("FragmentManager BackStack count changed to: " + fragmentManager.backStackEntryCount).appendLine()
            val backStackEntryCount = fragmentManager.backStackEntryCount
            for (index in 0 until backStackEntryCount) {
                append("FragmentManager BackStack index: $index, fragment name: ${fragmentManager.getBackStackEntryAt(index).getName()}").appendLine()
            }
        }
        logcatHelper.logcatInfo(debugInfo)
        logFragmentHierarchy(fragmentManager)
    }

    private fun getFragmentHierarchy(
        sb: StringBuilder,
        fragmentManager: FragmentManager,
        level: Int = 1
    ) {
        // Dashes show depth: the top manager gets "-" and its fragments' child managers get "--",
        // and so on.
        val header = "-".repeat(level)
        sb.append(header + fragmentManager).appendLine()

        for (i in fragmentManager.fragments) {
            sb.append(header + "Fragment: $i isVisible: ${i.isVisible()} isResumed: ${i.isResumed()}").appendLine()
            // Recursion stops at fragments whose child manager holds no fragments.
            getFragmentHierarchy(sb, i.getChildFragmentManager(), level + 1)
        }
    }

    @JvmStatic
    fun logFragmentHierarchy(fragmentManager: FragmentManager) {
        val stringBuilder = StringBuilder("Fragment hierarchy:")
        getFragmentHierarchy(stringBuilder, fragmentManager)
        logcatHelper.logcatInfo(stringBuilder.toString())
    }

}
