package app.rooms

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resources2.ColorResources
import app.resources2.DrawableIds
import com.calbeza.component.AppDepComponent
import com.calbeza.component.components.melnevel.GameDictionary
import com.calbeza.component.components.rooms.RoomsGameWrapper
import com.calbeza.component.providers.HardcodedFeaturesProvider

@Suppress("PrivatePropertyName", "LocalVariableName")
open class PragmaticBingoHelper {

    companion object {

        private const val PRAGMATIC_LOBBY_GAME_TOKEN = "PRAGMATICBINGOLOBBY"

        const val PRAGMATIC_LOBBY_GAME_NAME = ""

        /**
         * Wraps the token in a RoomsGameWrapper and returns it as a GameDictionary.
         */
        fun getGameDictionary(gameToken: String): GameDictionary {
            return RoomsGameWrapper(gameToken)
        }

        val lobbyGameToken: String
            get() = PRAGMATIC_LOBBY_GAME_TOKEN

        val isBingoAppEnabled: Boolean
            get() = AppDepComponent.getComponentDep().hardcodedFeaturesProvider.isFeatureEnabled(
                HardcodedFeaturesProvider.ProductFeature.PragmaticBingo
            )

        /**
         * When the feature is disabled, the container keeps its existing background.
         */
        fun setBingoPragmaticBackground(context: Context, mainContainer: View) {
            if (isBingoAppEnabled) {
                mainContainer.background =
                    context.getDrawable(DrawableIds.bingo_pragmatic_background_gradient)
            }
        }

        /**
         * Uses WhiteFF as the bingo colour.
         */
        fun setBingoPragmaticTextColour(context: Context, textView: TextView, colour: Int) {
            setBingoPragmaticTextColour(context, textView, colour, ColorResources.WhiteFF)
        }

        /**
         * Both colours are resource ids resolved through context.getColor. bingoColour is used
         * only while the feature is enabled.
         */
        fun setBingoPragmaticTextColour(
            context: Context,
            textView: TextView,
            colour: Int,
            bingoColour: Int
        ) {
            textView.setTextColor(context.getColor(if (isBingoAppEnabled) bingoColour else colour))
        }

        /**
         * Tints only while the feature is enabled. A colour of 0 means none was given and falls
         * back to WhiteFF, so the default call tints the image white.
         */
        fun setBingoPragmaticImageColour(context: Context, imageView: ImageView, colour: Int = 0) {
            if (isBingoAppEnabled) {
                imageView.setColorFilter(
                    context.getColor(
                        if (colour == 0) ColorResources.WhiteFF else colour
                    )
                )
            }
        }

        /**
         * When the feature is disabled, the background is left as it is.
         */
        fun setBingoPragmaticTransparentBackground(mainContainer: View) {
            if (isBingoAppEnabled) {
                mainContainer.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
