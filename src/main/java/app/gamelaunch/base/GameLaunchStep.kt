/*
 * Base for every game launch step: each instance subscribes itself to the app event bus when
 * constructed and unsubscribes in finish(), so it hears pipeline status events only while it is
 * running. Completion and a failure with an error code both end in finish(), and the failure also
 * records that code on the shared context. If the app startup pipeline starts again during a step,
 * the step fails itself with a restart error.
 */
package app.gamelaunch.base

import android.os.Handler
import android.os.Looper
import app.config.ErrorDictionary
import app.navigation.Registrable
import app.pipeline.PipelineCallback
import org.greenrobot.eventbus.Subscribe
import com.calbeza.component.uiEvents.UIEventMessageType
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.pipeline.gamelaunch.GameLaunchPipelineErrorCode.Companion as GameLaunchPipelineErrorCode
import com.calbeza.orchestrator.uiEvents.UIEventMessage_PipelineStatus
import pipeline.AbstractOperation

/**
 * Base class for a step in the game launch pipeline
 *
 * A step completes by calling onComplete(), which finishes it
 */

abstract class GameLaunchStep() : AbstractOperation(), PipelineCallback, Registrable
{
    // The subscription lasts until finish() calls unregister(); onComplete() and
    // onFailure(errorCode) both reach finish().
    init { register() }

    abstract override fun execute()
    override fun onTimeout() { }

    override fun onComplete()
    {
        finish()
    }

    override fun onFailure()
    {
        super.onFailure(null)
    }

    override fun onFailure(errorCode: ErrorDictionary?)
    {
        super.onFailure(errorCode)

        // The error is stored only when a context is set; with no context the step still finishes.
        context?.error = errorCode
        finish()
    }

    // The cast throws if the context is absent or is not a GameLaunchContext, so steps should read
    // it only after a launch context has been assigned.
    val gameLaunchContext get() = context as GameLaunchContext

    override fun finish()
    {
        unregister()
        super.finish()
    }

    // Fails the step when the app startup pipeline starts again
    @Subscribe
    fun onEventMessage(event: UIEventMessage_PipelineStatus)
    {
        // The check runs later on the looper of the thread that delivered the event; '!!' throws
        // if that thread has no Looper.
        Handler(Looper.myLooper()!!).post {
            if (event.uiEventType == UIEventMessageType.APP_STARTUP_PIPELINE_STATUS_STARTED)
            {
                onFailure(GameLaunchPipelineErrorCode.appRestartingError())
            }
        }
    }

    override fun register() { AppDep.dep.eventBus.register(this) }
    override fun unregister() { AppDep.dep.eventBus.unregister(this) }
}
