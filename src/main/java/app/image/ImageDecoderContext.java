/*
 * Groups what image decoding needs: header parsers, a content resolver, a decoder, a loader and a
 * pool. Each field is final and set once in the constructor. pool is always the shared static
 * defaultPool, which is created once with the argument 1.
 */
package app.image;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

import app.decoder.ImageDecoder;

import kotlin.jvm.internal.Intrinsics;

public class ImageDecoderContext {

  public static final c defaultPool = new c(1);

  public final List<ImageHeaderParser> headerParsers;

  public final ContentResolver contentResolver;

  public final ImageDecoder decoder;

  public final c pool;

  public final ImageLoader loader;

  public ImageDecoderContext(List<ImageHeaderParser> headerParsers, ImageLoader loader, ImageDecoder decoder, ContentResolver contentResolver) {
    this.pool = defaultPool;
    this.loader = loader;
    this.decoder = decoder;
    this.contentResolver = contentResolver;
    this.headerParsers = headerParsers;
  }
}
