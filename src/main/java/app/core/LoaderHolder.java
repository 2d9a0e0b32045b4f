package app.core;

import loader.BaseConfigLoader;

/**
 * Keeps one loader reference, fixed at construction.
 */
public final class LoaderHolder {

    public final BaseConfigLoader loader;

    public LoaderHolder(BaseConfigLoader loader) {
        this.loader = loader;
    }
}
