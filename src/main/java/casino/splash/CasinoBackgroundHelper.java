/*
 * Decides from a hardcoded product feature flag whether the app runs as the casino variant. If so,
 * it gives a container the casino background drawable. Both methods live on the static Companion
 * instance.
 */
package casino.splash;

import android.content.Context;
import android.view.View;

import com.calbeza.component.AppDepComponent;
import com.calbeza.component.providers.HardcodedFeaturesProvider;

import app.resources2.DrawableIds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CasinoBackgroundHelper {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isCasinoApp() {
            // Reads the CasinoSplash flag from the app dependency component on each call; the
            // result is not cached.
            return AppDepComponent.getComponentDep().getHardcodedFeaturesProvider().isFeatureEnabled(
                    HardcodedFeaturesProvider.ProductFeature.CasinoSplash
            );
        }

        public final void setCasinoBackgroundColor(Context context, View mainContainer) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(mainContainer, "mainContainer");
            // When the flag is off, the container keeps its current background.
            if (isCasinoApp()) {
                mainContainer.setBackground(context.getDrawable(DrawableIds.casino_background));
            }
        }
    }
}
