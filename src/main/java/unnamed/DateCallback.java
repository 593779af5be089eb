/*
 * Marker interface declaring no methods; DefaultHandler's handle receives one.
 */
package unnamed;

public interface DateCallback {
}
