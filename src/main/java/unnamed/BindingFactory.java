package unnamed;

public interface BindingFactory {
    Object create(Connection connection, Token token);
}
