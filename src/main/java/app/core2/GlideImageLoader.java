package app.core2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.calbeza.logging.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.logging.Logger;
import com.bumptech.glide.f_2;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;
import java.util.Map;

import app.navigation.ImageLoader;
import z8.g_2;

public class GlideImageLoader implements ImageLoader {
    /**
     * One instance is shared by every load from this loader that passes it in.
     */
    private a9.a_2 factory = new a9.a_2(300, true);

    /**
     * Only logs when a reason was found: an HTTP 200 response logs nothing. ioException stays null
     * when the reason is a bad response code. exceptionDetails is modified in place.
     */
    private static void logConnectionFailureDetails(String originalCdnUrlWithEventId, Map<String, String> exceptionDetails) {
        String reason = null;
        IOException ioException = null;

        try {
            String urlString = originalCdnUrlWithEventId;
            URL url = new URL(urlString);
            // Opens a network connection, so this must not run on the Android main thread.
            // logFailureMsg calls it through AsyncTask.
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                reason = "Bad response code";
                exceptionDetails.put(Logger.ExtraParam.responseCode.name(), String.valueOf(responseCode));
            }
        } catch (IOException e) {   // Should get here if there is a connection failure, open failure, or invalid connection
            reason = "Failed to connect to url";
            ioException = e;
        } finally {
            if (reason != null) {
                exceptionDetails.put(Logger.ExtraParam.reason.name(), reason);
                AppDep.getDep().getLogger().log(LogLevel.WARN, "Failed to load image", ioException, exceptionDetails);
            }
        }
    }

    public static void logConnectionFailure(final String originalCdnUrlWithEventId, final Map<String, String> exceptionDetails) {
        logConnectionFailureDetails(originalCdnUrlWithEventId, exceptionDetails);
    }

    @Override
    public void loadImage(String url, int placeholderId, ImageView imageView, int width, int height, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri);
        builder.x(com.bumptech.glide.a_2.b(factory));

        com.bumptech.glide.e_2<Drawable> finalBuilder = (com.bumptech.glide.e_2<Drawable>)
                ((com.bumptech.glide.e_2<Drawable>) builder.h(width, height)).i(placeholderId);
        finalBuilder.r(callback(url, imageLoadCallback));
        finalBuilder.v(imageView);
    }

    @Override
    public void loadImage(String url, int placeholderId, ImageView imageView, boolean showOriginalSize, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri);
        builder.x(com.bumptech.glide.a_2.b(factory));

        // Integer.MIN_VALUE for both sizes keeps the original image size
        if (showOriginalSize)
            builder = (com.bumptech.glide.e_2<Drawable>) builder.h(Integer.MIN_VALUE, Integer.MIN_VALUE);

        com.bumptech.glide.e_2<Drawable> finalBuilder = (com.bumptech.glide.e_2<Drawable>) builder.i(placeholderId);
        finalBuilder.r(callback(url, imageLoadCallback));
        finalBuilder.v(imageView);
    }

    @Override
    public void loadImage(String url, ImageView imageView, int width, int height, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = (com.bumptech.glide.e_2<Drawable>) com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri)
                .h(width, height);
        builder.x(com.bumptech.glide.a_2.b(factory));

        com.bumptech.glide.e_2<Drawable> finalBuilder = builder;
        finalBuilder.r(callback(url, imageLoadCallback));
        finalBuilder.v(imageView);
    }

    @Override
    public void loadImage(String url, int placeholderId, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri);
        builder.x(com.bumptech.glide.a_2.b(factory));

        com.bumptech.glide.e_2<Drawable> finalBuilder = (com.bumptech.glide.e_2<Drawable>) builder.i(placeholderId);
        finalBuilder.r(callback(url, imageLoadCallback));
        finalBuilder.v(imageView);
    }

    @Override
    public void loadImage(String url, ImageView imageView, int resourceId, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri);
        builder.x(com.bumptech.glide.a_2.b(factory));

        com.bumptech.glide.e_2<Drawable> finalBuilder = (com.bumptech.glide.e_2<Drawable>) builder.e(resourceId);
        finalBuilder.r(callback(url, imageLoadCallback));
        finalBuilder.v(imageView);
    }

    @Override
    public void loadImage(String url, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri);
        builder.x(com.bumptech.glide.a_2.b(factory));

        com.bumptech.glide.e_2<Drawable> finalBuilder = builder;
        finalBuilder.r(callback(url, imageLoadCallback));
        finalBuilder.v(imageView);
    }

    @Override
    public void loadImageNoAnimation(String url, int placeholderId, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = (com.bumptech.glide.e_2<Drawable>) com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri)
                .i(placeholderId);

        com.bumptech.glide.e_2<Drawable> finalBuilder = builder;
        finalBuilder.r(callback(url, imageLoadCallback));
        finalBuilder.v(imageView);
    }

    @Override
    public void loadImageNoAnimation(String url, ImageView imageView, int width, int height, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = (com.bumptech.glide.e_2<Drawable>) com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri)
                .h(width, height);

        com.bumptech.glide.e_2<Drawable> finalBuilder = builder;
        finalBuilder.r(callback(url, imageLoadCallback));
        finalBuilder.v(imageView);
    }

    @Override
    public void loadImageNoAnimation(String url, ImageView imageView, int resourceId, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = (com.bumptech.glide.e_2<Drawable>) com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri)
                .e(resourceId);

        com.bumptech.glide.e_2<Drawable> finalBuilder = builder;
        finalBuilder.r(callback(url, imageLoadCallback));
        finalBuilder.v(imageView);
    }

    @Override
    public void loadImageNoAnimation(String url, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri);

        com.bumptech.glide.e_2<Drawable> finalBuilder = builder;
        finalBuilder.r(callback(url, imageLoadCallback));
        finalBuilder.v(imageView);
    }

    @Override
    public void loadImageWithRoundedCorners(String url, int placeholderId, ImageView imageView, int radius, ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri);
        builder.L = com.bumptech.glide.a_2.b(factory);

        com.bumptech.glide.e_2<Drawable> finalBuilder = (com.bumptech.glide.e_2<Drawable>) builder.i(placeholderId);
        finalBuilder.r(callback(url, imageLoadCallback));

        f8.h_2[] transformationsArray = new f8.h_2[]{
                new p8.h_2(),
                new p8.p_2(radius)
        };
        f8.c finalTransformation = new f8.c<>(transformationsArray);
        // The radius reaches only the second transformation in the array.
        finalBuilder = (com.bumptech.glide.e_2<Drawable>) finalBuilder.o(finalTransformation, true);

        finalBuilder.v(imageView);
    }

    @Override
    public void fetchImage(String url, final ImageLoadCallback imageLoadCallback) {
        Uri uri = ImageLoader.parseUri(url);

        com.bumptech.glide.e_2<Drawable> builder = com.bumptech.glide.b_2.d(AppDep.getDep().getAppContext())
                .j(uri);

        com.bumptech.glide.e_2<Drawable> finalBuilder = builder;
        finalBuilder.r(callback(url, imageLoadCallback));

        f_2 requestManager = builder.I;
        // Integer.MIN_VALUE for both sizes, as in the showOriginalSize overload.
        finalBuilder.u(new z8.e_2<>(requestManager, Integer.MIN_VALUE, Integer.MIN_VALUE), null, finalBuilder, c9.e_2.a);
    }

    private <R> y8.d_2<R> callback(final String url, final ImageLoadCallback appCallback) {
        return new y8.d_2<R>() {

            @Override
            public boolean onLoadFailed(final GlideException e, final Object model, final g_2<R> target, final boolean isFirstResource) {
                // Log failure, with the caller's metadata when there is a callback
                if (appCallback != null) {
                    logFailureMsg(url, e, appCallback.getMetaData());
                    appCallback.onError();
                } else {
                    logFailureMsg(url, e, null);
                }

                return false;
            }

            @Override
            public boolean onResourceReady(final R resource, final Object model, final g_2<R> target, final DataSource dataSource, final boolean isFirstResource) {
                if (appCallback != null) {
                    // Assumes the decoded resource is a BitmapDrawable; any other Drawable makes
                    // this cast throw.
                    appCallback.onSuccess((BitmapDrawable) resource);
                }
                // Returning false lets Glide still deliver the resource to the target.
                return false;
            }
        };
    }

    private void logFailureMsg(String url, GlideException e, Map<String, String> metaData) {
        Map<String, String> moreContext = Logger.createExtraParam(Logger.ExtraParam.url, url);

        if (metaData != null) {
            // Caller metadata is added after the url, so a metadata entry with the same key
            // overwrites it.
            for (String key : metaData.keySet()) {
                moreContext.put(key, metaData.get(key));
            }
        }

        if (e != null) {
            moreContext.put(Logger.ExtraParam.glideException.name(), e.getMessage());
        }

        // Work out why the URL failed; an otherwise valid URL is checked over HTTP in the background
        String reason;
        // The checks run in order and the first match wins. The length check comes before the
        // equality check, so a URL shorter than the cdn path is never reported as "Contains cdn
        // path only".
        if (url == null) {
            reason = "Url is null";
        } else if (url.isEmpty()) {
            reason = "Url is empty";
        } else if (url.length() < AppDep.getDep().getClientConstantsProvider().getCdnUrl().length()) {
            reason = "Does not contain valid cdn path";
        } else if (url.equals(AppDep.getDep().getClientConstantsProvider().getCdnUrl())) {
            reason = "Contains cdn path only";
        } else if (!url.toLowerCase(Locale.getDefault()).startsWith(AppDep.getDep().getClientConstantsProvider().getCdnUrl())) {
            reason = "Does not start with cdn path";
        } else if (!(url.toLowerCase(Locale.getDefault()).endsWith(".png") || url.toLowerCase(Locale.getDefault()).endsWith(".jpg"))) {
            reason = "Unsupported file extension";
        } else {
            reason = "Unknown Error";
            // The HTTP probe runs in the background and logs a second warning of its own. It
            // writes into the same moreContext map.
            AsyncTask.execute(() -> logConnectionFailure(url, moreContext));
        }
        moreContext.put(Logger.ExtraParam.reason.name(), reason);
        AppDep.getDep().getLogger().log(LogLevel.WARN, "Failed to load image", null, moreContext);
    }
}
