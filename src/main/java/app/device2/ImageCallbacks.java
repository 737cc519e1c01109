package app.device2;

import com.calbeza.component.utilities.ImageType;

import app.navigation.ImageLoader;

import v.c;

public final class ImageCallbacks {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(o9.d_2 defaultConstructorMarker) {
            this();
        }

        /**
         * The returned callback receives the type's identifier rather than the ImageType itself.
         */
        public final ImageLoader.ImageLoadCallback imageCallback(String tag, ImageType type) {
            c.j(tag, "tag");
            c.j(type, "type");
            return ImageLoader.Companion.sourceAndTypeCallback(tag, type.getIdentifier());
        }
    }
}
