/*
 * Marker interface declaring no methods, so implementing it adds no behavior.
 */
package common;

public interface Stream {
}
