package app.startup;

import com.calbeza.component.components.splash_screen.uiEvents.UIEventMessage_SplashScreenUpdate;
import com.calbeza.component.uiEvents.UIEventMessageType;

/**
 * Tells the splash screen that startup is done, then completes immediately.
 */
public class SplashCompletedOperation extends StartupOperation
{

    @Override
    public void execute()
    {
        //notify splash screen that app startup pipline has completed
        new UIEventMessage_SplashScreenUpdate(UIEventMessageType.SPLASH_SCREEN_COMPLETED);

        onComplete();
    }
}
