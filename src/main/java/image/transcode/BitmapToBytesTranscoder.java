/*
 * Turns a bitmap resource into a byte-array resource by compressing it in memory as JPEG at
 * quality 100.
 */
package image.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import app.option.Options;
import app.resource.ByteArrayResource;

import java.io.ByteArrayOutputStream;

public class BitmapToBytesTranscoder implements ResourceTranscoder<Bitmap, byte[]>
{

  public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
  public final int quality = 100;

  @Override
  public Resource<byte[]> transcode(Resource<Bitmap> toTranscode, Options options)
  {
    final ByteArrayOutputStream os = new ByteArrayOutputStream();
    toTranscode.get().compress(format, quality, os);

    // The source bitmap resource is recycled once it is compressed, so callers must not use it
    // after transcode returns.
    toTranscode.recycle();
    return new ByteArrayResource(os.toByteArray());
  }
}
