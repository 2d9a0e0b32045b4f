/*
 * Declares no members; implementing it only marks a type.
 */
package readers;

public interface SimpleValueReader {
}
