/*
 * Turns a byte array into a String through its one method.
 */
package unnamed;

public interface Decoder {
    String decode(byte[] bytes);
}
