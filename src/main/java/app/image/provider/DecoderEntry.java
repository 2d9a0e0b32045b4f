/*
 * Pairs a data class with its decoder as a final registry record.
 */
package app.image.provider;

import app.image.load.Decoder;

/**
 * Registry entry: the decoder serves data of dataClass and its subclasses.
 */
public final class DecoderEntry {
    /**
     * These are raw types, so nothing ties the decoder's type to dataClass.
     */
    public final Class dataClass;
    public final Decoder decoder;

    public DecoderEntry(Class dataClass, Decoder decoder) {
        this.dataClass = dataClass;
        this.decoder = decoder;
    }
}
