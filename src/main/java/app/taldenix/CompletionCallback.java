package app.taldenix;

import android.app.Activity;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.auth2.SessionController.SessionCompletionCallback;
import app.core2.AuthManager;
import app.core2.PipelineStatusHandler;
import app.navigation.RedirectionPolicy;

/**
 * Callback shared by the review flow request of {@link TaldeNixProvider} and the deferred
 * session request of {@link AuthManager}.
 */
public final class CompletionCallback implements OnCompleteListener, PipelineStatusHandler.PipelineCompletionCallback {
    /**
     * Each instance suits only one of its two roles. onComplete needs (TaldeNixProvider,
     * Activity, ResultReceiver), and pipelineCompleted needs (AuthManager,
     * SessionCompletionCallback, RedirectionPolicy). If the other method is called, its casts
     * throw ClassCastException.
     */
    public final Object owner;
    public final Object firstArgument;
    public final Object secondArgument;

    public CompletionCallback(Object owner, Object firstArgument, Object secondArgument) {
        this.owner = owner;
        this.firstArgument = firstArgument;
        this.secondArgument = secondArgument;
    }

    @Override
    public final void onComplete(Task task) {
        // Hands over the review-info request task. The flow is launched only if that task
        // succeeded.
        TaldeNixProvider.handleReviewRequestCompleted((TaldeNixProvider) this.owner, (Activity) this.firstArgument, (ResultReceiver) this.secondArgument, task);
    }

    @Override
    public final void pipelineCompleted() {
        ((AuthManager) this.owner).executeSessionRequest((SessionCompletionCallback) this.firstArgument, (RedirectionPolicy) this.secondArgument);
    }
}
