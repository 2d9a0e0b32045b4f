/*
 * An object that can be registered and later unregistered.
 */
package app.listener;

public interface Registrable {
    void register();
    void unRegister();
}
