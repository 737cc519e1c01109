/*
 * Declares an image loading contract with many loadImage overloads that vary by size, placeholder,
 * animation and corner radius. Its companion normalizes URL strings into Uri text and builds
 * callbacks that only supply source and type metadata. Loading results go through an optional
 * ImageLoadCallback.
 */
package app.navigation

import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import java.net.MalformedURLException
import java.net.URL

interface ImageLoader {

    /**
     * Every member has a default body, so an implementer overrides only the hooks it needs.
     */
    interface ImageLoadCallback {
        fun onSuccess(drawable: Drawable) {}

        fun onError() {}

        /**
         * Null by default, meaning the callback supplies no metadata.
         */
        fun getMetaData(): Map<String, String>? = null
    }
    companion object {
        const val FAILED_TO_LOAD_IMAGE: String = "Failed to load image"

        private const val METADATA_SOURCE = "ImageLoadingSource"
        private const val METADATA_TYPE = "ImageType"

        /**
         * Strings with this prefix bypass URL parsing in parseUri.
         */
        private const val FILE_ASSET_LOCATION_BASE = "file:///android_asset"

        @Throws(MalformedURLException::class)
        fun getUriFromUrl(thisUrl: String): Uri {
            val url: URL = URL(thisUrl)
            val uri: Uri = Uri.Builder()
                    .scheme(url.protocol)
                    .authority(url.authority)
                    .encodedPath(url.path)
                    .encodedQuery(url.query)
                    .build()
            return uri
        }

        // Asset paths are returned unchanged; other URLs are rebuilt through Uri.Builder when they parse.
        @JvmStatic
        fun parseUri(imgUri : String): String {
            return if(!imgUri.startsWith(FILE_ASSET_LOCATION_BASE)) {
                try {
                    getUriFromUrl(imgUri).toString()
                } catch (e: MalformedURLException) {
                    imgUri
                }
            } else {
                imgUri
            }
        }

        /**
         * Both callbacks keep the default no-op success and error hooks and differ only in the
         * metadata map they return.
         */
        fun sourceAndTypeCallback(source: String, type: String) : ImageLoadCallback = SourceAndTypeCallback(source, type)
        /**
         * Keys are the private constants, so callers cannot build clashing keys by accident.
         */
        fun sourceAndTypeMetaData(source: String, type: String) : Map<String, String> = mapOf(METADATA_SOURCE to source, METADATA_TYPE to type)
        fun sourceCallback(source: String) : ImageLoadCallback = SourceCallback(source)
        fun sourceMetaData(source: String) : Map<String, String> = mapOf(METADATA_SOURCE to source)

        private class SourceAndTypeCallback(val source: String, val imageType: String): ImageLoadCallback {
            override fun getMetaData(): Map<String, String> =  sourceAndTypeMetaData(source, imageType)
        }
        private class SourceCallback(val source: String): ImageLoadCallback {
            override fun getMetaData(): Map<String, String> =  sourceMetaData(source)
        }
    }

    fun loadImage(imgUri: String, view: ImageView, width : Int, height : Int, callback : ImageLoadCallback?=null)
    fun loadImage(imgUri: String, view: ImageView, placeholderId : Int, callback : ImageLoadCallback?=null)
    fun loadImage(imgResUrl: String, placeholderId : Int, imageView : ImageView, width : Int, height : Int, callback : ImageLoadCallback?=null)
    /**
     * Unlike the other overloads, this one takes an explicit animate flag.
     */
    fun loadImage(imgResUrl: String, placeholderId : Int, old2D2Version : ImageView, animate: Boolean, callback : ImageLoadCallback?=null)
    fun loadImageNoAnimation(imgUri: String, view: ImageView, width : Int, height : Int, callback : ImageLoadCallback?=null)
    fun loadImageNoAnimation(imgUri: String, view: ImageView, placeholderId : Int, callback : ImageLoadCallback?=null)

    fun loadImage(imgUri: String, imageView: ImageView, callback : ImageLoadCallback?=null)
    fun loadImage(imgResUrl: String, placeholderId : Int, imageView : ImageView, callback : ImageLoadCallback?=null)
    fun loadImageNoAnimation(imgUri: String, view: ImageView, callback : ImageLoadCallback?=null)
    fun loadImageNoAnimation(imgResUrl: String, placeholderId : Int, imageView : ImageView, callback : ImageLoadCallback?=null)

    fun loadImageWithRoundedCorners(imgUri: String, placeholderId : Int, view: ImageView,  cornerRadius: Int, callback : ImageLoadCallback?=null)

    /**
     * Takes no ImageView, so any result can only reach the caller through the callback.
     */
    fun fetchImage(imgResUrl: String, callback : ImageLoadCallback?=null)
}
