package app.device2;

import com.calbeza.component.utilities.ImageType;

import app.navigation.ImageLoader;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ImageCallbacks {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The returned callback receives the type's identifier rather than the ImageType itself.
         */
        public final ImageLoader.ImageLoadCallback imageCallback(String tag, ImageType type) {
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(type, "type");
            return ImageLoader.Companion.sourceAndTypeCallback(tag, type.getIdentifier());
        }
    }
}
