/*
 * Gated logging hooks for RecyclerView adapter lifecycle events. Each hook logs only the simple
 * class name of the delegate or view holder it receives, with no label for the event, so entries
 * from different hooks read alike. logcatError also writes through logcatInfo.
 */
package app.debug

import androidx.recyclerview.widget.RecyclerView
import app.adapter.AdapterDelegate

object RecyclerViewLogger {
    private val logcatHelper = LogcatHelper(this.javaClass.simpleName)

    var isEnabled = false

    fun logcatError(errorMessage: String) {
        if (isEnabled) logcatHelper.logcatInfo(errorMessage)
    }

    fun <T> onBindViewHolder(delegate: AdapterDelegate<T>) {
        // delegate::class is the runtime class, so a subclass logs its own name rather than
        // AdapterDelegate.
        if (isEnabled) logcatHelper.logcatInfo(delegate::class.java.simpleName)
    }

    fun onCreateViewHolder(viewHolder: RecyclerView.ViewHolder) {
        if (isEnabled) logcatHelper.logcatInfo(viewHolder::class.java.simpleName)
    }

    fun <T> onFailedToRecycleView(delegate: AdapterDelegate<T>) {
        if (isEnabled) logcatHelper.logcatInfo(delegate::class.java.simpleName)
    }

    fun onViewAttachedToWindow(viewHolder: RecyclerView.ViewHolder) {
        if (isEnabled) logcatHelper.logcatInfo(viewHolder::class.java.simpleName)
    }

    fun onViewDetachedFromWindow(viewHolder: RecyclerView.ViewHolder) {
        if (isEnabled) logcatHelper.logcatInfo(viewHolder::class.java.simpleName)
    }

    fun <T> onViewRecycled(delegate: AdapterDelegate<T>) {
        if (isEnabled) logcatHelper.logcatInfo(delegate::class.java.simpleName)
    }

}
