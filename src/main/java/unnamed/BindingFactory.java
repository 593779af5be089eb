/*
 * Builds a Binding from a connection and a token; Defaults.FACTORY implements it with Binding's
 * constructor.
 */
package unnamed;

public interface BindingFactory {
    Binding create(Connection connection, Token token);
}
