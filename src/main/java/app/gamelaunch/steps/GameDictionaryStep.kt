/*
 * Validates the game being launched by looking up its token from the launch context in the games
 * dictionary provider. A failed lookup fails the step only when the game is flagged to start
 * immediately; in every other case the step completes, even when the lookup returns null.
 */
package app.gamelaunch.steps

import app.gamelaunch.base.GameLaunchStep
import app.debug.DebugLog.logcatInfo
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.orchestrator.AppDep
import com.calbeza.orchestrator.pipeline.gamelaunch.GameLaunchPipelineErrorCode.Companion as GameLaunchPipelineErrorCode

class GameDictionaryStep : GameLaunchStep()
{
    override fun execute()
    {
        val gameModel = gameLaunchContext.gameDictionary

        val gameDictionaryFromToken = getGameDictionaryFromToken(gameModel.gameToken)

        // If the game is meant to start immediately and it can't be found in the games dictionary,
        // this step fails
        if (gameModel.startsImmediately && gameDictionaryFromToken == null)
        {
            logcatInfo("GamesDictionaryProvider says game is invalid now")
            onFailure(GameLaunchPipelineErrorCode.gameValidationError())
        }
        else
        {
            onComplete()
        }
    }

    /**
     * The token may be null and is passed to the provider unchanged; a null result means the game
     * was not found.
     */
    private fun getGameDictionaryFromToken(token: String?): GameDictionary?
    {
        return AppDep.dep.gamesDictionaryProvider.getGameDictionaryFromToken(token)
    }
}
