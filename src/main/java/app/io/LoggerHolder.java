/*
 * Holds one shared java.util.logging Logger named "okio.Okio" for static use.
 */
package app.io;

import java.util.logging.Logger;

public abstract class LoggerHolder {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");

}
