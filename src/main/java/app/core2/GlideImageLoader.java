/*
 * Implements ImageLoader on top of Glide. Each load method parses the URL with
 * ImageLoader.parseUri and builds a request on the application context. It then applies some mix
 * of cross-fade transition, size override, placeholder, error drawable or crop-and-round
 * transform, attaches a listener, and loads into the ImageView. fetchImage preloads at original
 * size with no view, so its result arrives only through the callback. The listener from callback
 * passes results to the ImageLoadCallback. On failure it calls logFailureMsg, which checks the URL
 * against the CDN URL and logs a warning. If no check explains the failure, logFailureMsg also
 * starts a background HTTP probe that logs its own warning.
 */
package app.core2;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.calbeza.component.enums.LogLevel;
import com.calbeza.orchestrator.AppDep;
import com.calbeza.orchestrator.logging.Logger;
import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.navigation.ImageLoader;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader implements ImageLoader {
    /**
     * One cross-fade factory with a 300 ms duration is shared by every animated load on this
     * instance. Cross-fading is enabled so the previous drawable fades as the new one appears.
     */
    private DrawableCrossFadeFactory factory = new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true).build();

    /**
     * Opens a blocking HTTP connection to the URL and reads only the response code, so it must run
     * off the main thread; logFailureMsg starts it through AsyncTask. A 200 response logs nothing.
     * Any other code, such as 404, adds responseCode "404" and reason "Bad response code". An
     * IOException adds reason "Failed to connect to url" and logs that exception. The given map is
     * changed in place.
     */
    private static void logConnectionFailureDetails(String originalCdnUrlWithEventId, Map<String, String> exceptionDetails) {
        String reason = null;
        IOException ioException = null;
        HttpURLConnection connection = null;

        try {
            String urlString = originalCdnUrlWithEventId;
            // A malformed URL throws MalformedURLException, a subclass of IOException, so it is
            // reported as a failure to connect.
            URL url = new URL(urlString);
            connection = (HttpURLConnection) url.openConnection();
            int responseCode = connection.getResponseCode();
            if (responseCode != HttpURLConnection.HTTP_OK) {
                reason = "Bad response code";
                exceptionDetails.put(Logger.ExtraParam.responseCode.name(), String.valueOf(responseCode));
            }
        } catch (IOException e) {   // Should get here if there is a connection failure, open failure, or invalid connection
            reason = "Failed to connect to url";
            ioException = e;
        } finally {
            // Runs on both the success and the exception path, so the connection is always
            // released once it has been opened.
            if (connection != null) {
                connection.disconnect();
            }
            // reason is still null only when the response code was 200.
            if (reason != null) {
                exceptionDetails.put(Logger.ExtraParam.reason.name(), reason);
                AppDep.getDep().getLogger().log(LogLevel.WARN, "Failed to load image", ioException, exceptionDetails);
            }
        }
    }

    public static void logConnectionFailure(final String originalCdnUrlWithEventId, final Map<String, String> exceptionDetails) {
        logConnectionFailureDetails(originalCdnUrlWithEventId, exceptionDetails);
    }

    /**
     * Resizes the image to width by height and shows placeholderId while it loads, with the
     * cross-fade.
     */
    @Override
    public void loadImage(String url, int placeholderId, ImageView imageView, int width, int height, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = Glide.with(AppDep.getDep().getAppContext())
                .load(uri);
        builder.transition(GenericTransitionOptions.with(factory));

        RequestBuilder<Drawable> finalBuilder = (RequestBuilder<Drawable>)
                ((RequestBuilder<Drawable>) builder.override(width, height)).placeholder(placeholderId);
        finalBuilder.listener(callback(url, imageLoadCallback));
        finalBuilder.into(imageView);
    }

    /**
     * When showOriginalSize is false no override is set, so Glide sizes the image to the
     * ImageView.
     */
    @Override
    public void loadImage(String url, int placeholderId, ImageView imageView, boolean showOriginalSize, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = Glide.with(AppDep.getDep().getAppContext())
                .load(uri);
        builder.transition(GenericTransitionOptions.with(factory));

        // Integer.MIN_VALUE for both sizes keeps the original image size
        if (showOriginalSize)
            builder = (RequestBuilder<Drawable>) builder.override(Integer.MIN_VALUE, Integer.MIN_VALUE);

        RequestBuilder<Drawable> finalBuilder = (RequestBuilder<Drawable>) builder.placeholder(placeholderId);
        finalBuilder.listener(callback(url, imageLoadCallback));
        finalBuilder.into(imageView);
    }

    /**
     * Size override and cross-fade, but no placeholder while loading.
     */
    @Override
    public void loadImage(String url, ImageView imageView, int width, int height, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = (RequestBuilder<Drawable>) Glide.with(AppDep.getDep().getAppContext())
                .load(uri)
                .override(width, height);
        builder.transition(GenericTransitionOptions.with(factory));

        RequestBuilder<Drawable> finalBuilder = builder;
        finalBuilder.listener(callback(url, imageLoadCallback));
        finalBuilder.into(imageView);
    }

    /**
     * Placeholder and cross-fade with no size override.
     */
    @Override
    public void loadImage(String url, int placeholderId, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = Glide.with(AppDep.getDep().getAppContext())
                .load(uri);
        builder.transition(GenericTransitionOptions.with(factory));

        RequestBuilder<Drawable> finalBuilder = (RequestBuilder<Drawable>) builder.placeholder(placeholderId);
        finalBuilder.listener(callback(url, imageLoadCallback));
        finalBuilder.into(imageView);
    }

    /**
     * resourceId is the error drawable: it appears only if the load fails, and nothing is shown
     * while loading.
     */
    @Override
    public void loadImage(String url, ImageView imageView, int resourceId, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = Glide.with(AppDep.getDep().getAppContext())
                .load(uri);
        builder.transition(GenericTransitionOptions.with(factory));

        RequestBuilder<Drawable> finalBuilder = (RequestBuilder<Drawable>) builder.error(resourceId);
        finalBuilder.listener(callback(url, imageLoadCallback));
        finalBuilder.into(imageView);
    }

    @Override
    public void loadImage(String url, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = Glide.with(AppDep.getDep().getAppContext())
                .load(uri);
        builder.transition(GenericTransitionOptions.with(factory));

        RequestBuilder<Drawable> finalBuilder = builder;
        finalBuilder.listener(callback(url, imageLoadCallback));
        finalBuilder.into(imageView);
    }

    /**
     * The loadImageNoAnimation variants match the loadImage ones but set no transition, so the
     * image appears without a cross-fade.
     */
    @Override
    public void loadImageNoAnimation(String url, int placeholderId, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = (RequestBuilder<Drawable>) Glide.with(AppDep.getDep().getAppContext())
                .load(uri)
                .placeholder(placeholderId);

        RequestBuilder<Drawable> finalBuilder = builder;
        finalBuilder.listener(callback(url, imageLoadCallback));
        finalBuilder.into(imageView);
    }

    @Override
    public void loadImageNoAnimation(String url, ImageView imageView, int width, int height, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = (RequestBuilder<Drawable>) Glide.with(AppDep.getDep().getAppContext())
                .load(uri)
                .override(width, height);

        RequestBuilder<Drawable> finalBuilder = builder;
        finalBuilder.listener(callback(url, imageLoadCallback));
        finalBuilder.into(imageView);
    }

    @Override
    public void loadImageNoAnimation(String url, ImageView imageView, int resourceId, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = (RequestBuilder<Drawable>) Glide.with(AppDep.getDep().getAppContext())
                .load(uri)
                .error(resourceId);

        RequestBuilder<Drawable> finalBuilder = builder;
        finalBuilder.listener(callback(url, imageLoadCallback));
        finalBuilder.into(imageView);
    }

    @Override
    public void loadImageNoAnimation(String url, ImageView imageView, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = Glide.with(AppDep.getDep().getAppContext())
                .load(uri);

        RequestBuilder<Drawable> finalBuilder = builder;
        finalBuilder.listener(callback(url, imageLoadCallback));
        finalBuilder.into(imageView);
    }

    /**
     * CenterCrop runs before RoundedCorners in the MultiTransformation, so the corners are rounded
     * on the cropped image and stay visible at the view's edges.
     */
    @Override
    public void loadImageWithRoundedCorners(String url, int placeholderId, ImageView imageView, int radius, ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = Glide.with(AppDep.getDep().getAppContext())
                .load(uri);
        builder.transition(GenericTransitionOptions.with(factory));

        RequestBuilder<Drawable> finalBuilder = (RequestBuilder<Drawable>) builder.placeholder(placeholderId);
        finalBuilder.listener(callback(url, imageLoadCallback));

        Transformation[] transformationsArray = new Transformation[]{
                new CenterCrop(),
                new RoundedCorners(radius)
        };
        MultiTransformation finalTransformation = new MultiTransformation<>(transformationsArray);
        finalBuilder = (RequestBuilder<Drawable>) finalBuilder.transform(finalTransformation);

        finalBuilder.into(imageView);
    }

    /**
     * Preloads at original size into no view, so the caller gets the drawable only through
     * imageLoadCallback.onSuccess.
     */
    @Override
    public void fetchImage(String url, final ImageLoadCallback imageLoadCallback) {
        String uri = ImageLoader.parseUri(url);

        RequestBuilder<Drawable> builder = Glide.with(AppDep.getDep().getAppContext())
                .load(uri);

        RequestBuilder<Drawable> finalBuilder = builder;
        finalBuilder.listener(callback(url, imageLoadCallback));

        finalBuilder.preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    /**
     * Both methods return false, which lets Glide carry on with its usual handling of the target,
     * such as showing the resource or the error drawable. A null appCallback still gets failures
     * logged, and successes are then ignored.
     */
    private <R> RequestListener<R> callback(final String url, final ImageLoadCallback appCallback) {
        return new RequestListener<R>() {

            @Override
            public boolean onLoadFailed(final GlideException e, final Object model, final Target<R> target, final boolean isFirstResource) {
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
            public boolean onResourceReady(final R resource, final Object model, final Target<R> target, final DataSource dataSource, final boolean isFirstResource) {
                if (appCallback != null) {
                    // Only a BitmapDrawable can be passed on; any other Drawable is reported
                    // as an error.
                    if (resource instanceof BitmapDrawable) {
                        appCallback.onSuccess((BitmapDrawable) resource);
                    } else {
                        appCallback.onError();
                    }
                }
                return false;
            }
        };
    }

    /**
     * Applies the URL checks in order and uses the first that matches. For example, a URL shorter
     * than the CDN URL gives "Does not contain valid cdn path". A CDN URL ending in ".gif" gives
     * "Unsupported file extension". ".PNG" is accepted because the URL is lower-cased before the
     * extension check.
     */
    private void logFailureMsg(String url, GlideException e, Map<String, String> metaData) {
        Map<String, String> moreContext = Logger.createExtraParam(Logger.ExtraParam.url, url);

        if (metaData != null) {
            // Metadata entries are copied over the URL entry, so a metadata key with the same name
            // replaces it.
            for (String key : metaData.keySet()) {
                moreContext.put(key, metaData.get(key));
            }
        }

        if (e != null) {
            // Only the exception's message is logged; the exception object itself is not passed to
            // the logger.
            moreContext.put(Logger.ExtraParam.glideException.name(), e.getMessage());
        }

        // Work out why the URL failed; an otherwise valid URL is checked over HTTP in the background
        String reason;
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
            // writes into a copy of the moreContext map.
            Map<String, String> probeContext = new HashMap<>(moreContext);
            AsyncTask.execute(() -> logConnectionFailure(url, probeContext));
        }
        // The probe's copy was taken before this line, so it does not carry "Unknown Error" and
        // instead adds its own reason.
        moreContext.put(Logger.ExtraParam.reason.name(), reason);
        AppDep.getDep().getLogger().log(LogLevel.WARN, "Failed to load image", null, moreContext);
    }
}
