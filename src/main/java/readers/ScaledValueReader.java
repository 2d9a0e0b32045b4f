/*
 * Declares no members and serves only as a marker type.
 */
package readers;

public interface ScaledValueReader {
}
