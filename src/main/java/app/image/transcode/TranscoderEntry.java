/*
 * Records one transcoder with the classes it converts between; all fields are final and set once.
 */
package app.image.transcode;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

/**
 * Registry entry: the transcoder turns resources of sourceClass into resourceClass.
 */
public final class TranscoderEntry {
    /**
     * Raw Class and ResourceTranscoder types, so nothing ties the two classes to the transcoder's
     * generics.
     */
    public final Class sourceClass;
    public final Class resourceClass;
    public final ResourceTranscoder transcoder;

    public TranscoderEntry(Class sourceClass, Class resourceClass, ResourceTranscoder transcoder) {
        this.sourceClass = sourceClass;
        this.resourceClass = resourceClass;
        this.transcoder = transcoder;
    }
}
