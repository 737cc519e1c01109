/*
 * Answers which transcode types can be reached from a data class, checking direct assignability
 * first and then each registered entry.
 */
package image.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry
{

  public final List<TranscoderEntry<?,?>> transcoders = new ArrayList<>();

  public synchronized <Z, R> List<Class<R>> getTranscodeTypes(Class<Z> dataClass, Class<R> transcodeClass)
  {
    List<Class<R>> entries = new ArrayList<>();

    // A data class that is already assignable to the target needs no transcoder, so the list holds
    // just the target and the registry is not searched.
    if(transcodeClass.isAssignableFrom(dataClass))
    {
      entries.add(transcodeClass);
      return entries;
    }

    for (TranscoderEntry<?, ?> entry : transcoders)
    {
      if (entry.matches(dataClass, transcodeClass))
      {
        // Each matching entry adds the target class again, so two matching entries give a
        // two-element list of the same class, and no match gives an empty list.
        entries.add(transcodeClass);
      }
    }

    return entries;
  }

  public static final class TranscoderEntry<Z, R>
  {
    public final Class<Z> sourceClass;
    public final Class<R> resultClass;
    public final ResourceTranscoder<Z, R> transcoder;

    public TranscoderEntry(Class<Z> sourceClass, Class<R> resultClass, ResourceTranscoder<Z, R> transcoder)
    {
      this.sourceClass = sourceClass;
      this.resultClass = resultClass;
      this.transcoder = transcoder;
    }

    public boolean matches(Class<?> dataClass, Class<?> transcodeClass)
    {
      return sourceClass.isAssignableFrom(dataClass) && transcodeClass.isAssignableFrom(resultClass);
    }
  }

}
