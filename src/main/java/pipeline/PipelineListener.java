/*
 * Narrows ResultCallback2 to the success and failure callbacks that ListenerOperation invokes.
 */
package pipeline;

import app.config.ErrorDictionary;
import app.navigation.ResultCallback2;

public interface PipelineListener extends ResultCallback2 {
    @Override
    void success();

    @Override
    void failure(ErrorDictionary error);
}
