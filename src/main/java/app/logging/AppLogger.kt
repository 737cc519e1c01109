/*
 * Single shared logger for the startup pipeline. Each method checks isEnabled and, only when it is
 * set, writes an info line to logcat through one LogcatHelper tagged with this object's simple
 * class name. Messages name a pipeline or an operation by the simple name of its runtime class.
 */
package app.logging

import app.config.ErrorDictionary
import app.debug.LogcatHelper
import pipeline.OperationEnqueuer
import pipeline.PipelineOperation

/**
 * Logcat trace of the startup pipeline: pipelines, operations and their errors. Every call is a
 * no-op until setEnabled(true); it starts disabled.
 */
object AppLogger {
    private val logcatHelper = LogcatHelper(this.javaClass.simpleName)

    /**
     * Each method checks this before it builds its message, so a disabled logger also skips
     * building the string.
     */
    private var isEnabled = false

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    @JvmStatic
    fun logcatInfo(message: String) {
        if (isEnabled) logcatHelper.logcatInfo(message)
    }

    @JvmStatic
    fun logcatLocationInfo(operation: PipelineOperation) {
        if (isEnabled) logcatHelper.logcatInfo("${operation.javaClass.simpleName} sets the location")
    }

    @JvmStatic
    fun onCreatePipeline(enqueuer: OperationEnqueuer) {
        if (isEnabled) logcatHelper.logcatInfo("pipeline ${enqueuer.javaClass.simpleName} created")
    }

    @JvmStatic
    fun onCreateOperation(operation: PipelineOperation) {
        if (isEnabled) logcatHelper.logcatInfo("${operation.javaClass.simpleName} created")
    }

    @JvmStatic
    fun onExecuteOperation(operation: PipelineOperation) {
        if (isEnabled) logcatHelper.logcatInfo("${operation.javaClass.simpleName} executed")
    }

    @JvmStatic
    fun onSkipOperation(operation: PipelineOperation) {
        if (isEnabled) logcatHelper.logcatInfo("${operation.javaClass.simpleName} skipped")
    }

    @JvmStatic
    fun onError(error: ErrorDictionary?) {
        // A null error is logged as "error null null", because the string template prints null.
        if (isEnabled) logcatHelper.logcatInfo("error ${error?.errorCode} ${error?.errorDescription}")
    }

    @JvmStatic
    fun onComplete(error: ErrorDictionary?) {
        // A null error means the pipeline succeeded. On failure only the error code is logged,
        // without the description.
        if (isEnabled) logcatHelper.logcatInfo(if (error == null) "pipeline complete" else "pipeline failed with ${error.errorCode}")
    }
}
