/*
 * Supplies two jackpot sources: a slider provider and a MelneVelJackpotProvider looked up by
 * counter id.
 */
package app.navigation;

import com.calbeza.component.components.jackpot_slider.PrisatiaOfSliderInterface;

public interface JackpotProviders {
    PrisatiaOfSliderInterface getPrisatiaOfSliderProvider();

    MelneVelJackpotProvider getPrisatiaOfMelneVelProvider();

}
