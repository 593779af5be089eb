/*
 * Marker object; DEFAULT is the shared instance that LookupsTest expects when no key matches.
 */
package unnamed;

public class Token {
    public static final Token DEFAULT = new Token();
}
