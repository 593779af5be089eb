/*
 * Callback that receives a key together with arrays of names and values.
 */
package unnamed;

public abstract class Visitor {
    public abstract void accept(String key, String[] names, String[] values);
}
