/*
 * A Codec that maps one byte array to another.
 */
package unnamed;

public interface ByteTransform extends Codec {
    byte[] transform(byte[] input);
}
