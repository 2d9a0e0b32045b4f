package app.image.load;

import com.bumptech.glide.load.Encoder;

/**
 * An encoder kept in the registry for one data class.
 */
public interface Decoder<T> extends Encoder<T> {
}
