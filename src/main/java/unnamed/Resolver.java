package unnamed;

public interface Resolver extends Record {

    String resolve(String ref);

    boolean matches(String ref);
}
