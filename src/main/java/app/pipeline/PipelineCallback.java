/*
 * Outcome callbacks for a pipeline: completion, failure with or without an error entry, and
 * timeout.
 */
package app.pipeline;

import app.config.ErrorDictionary;

public interface PipelineCallback {
    void onComplete();

    void onFailure();

    void onFailure(ErrorDictionary error);

    void onTimeout();
}
