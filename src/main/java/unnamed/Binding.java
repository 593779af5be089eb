/*
 * Both references sit in final fields set once by the constructor, and Defaults.FACTORY creates
 * instances through that constructor.
 */
package unnamed;

// A connection with its token.
public class Binding {
    private final Connection connection;
    private final Token token;

    public Binding(Connection connection, Token token) {
        this.connection = connection;
        this.token = token;
    }

    public Connection getConnection() {
        return connection;
    }

    public Token getToken() {
        return token;
    }
}
