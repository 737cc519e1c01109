/*
 * Exposes one factory through its companion. The factory turns an image tag and an ImageType into
 * an ImageLoader load callback by passing the tag and the type's identifier to
 * ImageLoader.Companion.sourceAndTypeCallback.
 */
package app.device2;

import com.calbeza.component.utilities.ImageType;

import app.navigation.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageCallbacks {
    public static final ImageCallbacksCompanion Companion = new ImageCallbacksCompanion(null);

    public static final class ImageCallbacksCompanion {
        private ImageCallbacksCompanion() {
        }

        public ImageCallbacksCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both arguments are required; a null tag or type fails the Kotlin check before any
         * callback is built.
         */
        public final ImageLoader.ImageLoadCallback imageCallback(String tag, ImageType type) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(type, "type");
            return ImageLoader.Companion.sourceAndTypeCallback(tag, type.getIdentifier());
        }
    }
}
