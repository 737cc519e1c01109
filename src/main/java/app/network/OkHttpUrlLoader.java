/*
 * Gives Glide fetchers for GlideUrl models. Factory.build hands NetClient's process-wide client to
 * a new loader. buildLoadData then wraps each requested URL in an OkHttpStreamFetcher over that
 * client. Width, height and options play no part in the request.
 */
package app.network;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

import app.net.client.NetClient;
import okhttp3.Call;

/**
 * Glide loader that fetches URLs with OkHttpStreamFetcher over the app's OkHttp client;
 * OkHttpGlideModule puts it in place of Glide's own HTTP loader.
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final Call.Factory client;

    public OkHttpUrlLoader(Call.Factory client) {
        this.client = client;
    }

    @Override
    public LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // The GlideUrl itself is the load's key, so Glide caches by URL.
        return new LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        // Claims every GlideUrl, so no URL falls through to another loader.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // okHttpClient is lateinit, so NetClient.init must have run before Glide builds this
            // loader; otherwise the read throws UninitializedPropertyAccessException.
            return new OkHttpUrlLoader(NetClient.Companion.getOkHttpClient());
        }

        @Override
        public void teardown() {
        }
    }
}
