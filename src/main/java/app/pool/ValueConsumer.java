/*
 * Single-method callback that receives one untyped value.
 */
package app.pool;

/**
 * Takes one value handed over by a task.
 */
public interface ValueConsumer {
    void accept(Object value);
}
