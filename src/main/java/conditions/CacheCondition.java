/*
 * One-method test over an untyped value; implementations return false to reject the value.
 */
package conditions;

/**
 * Decides whether a cached value may still be used.
 */
public interface CacheCondition {
    boolean isValid(Object value);
}
