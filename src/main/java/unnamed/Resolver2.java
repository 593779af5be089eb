package unnamed;

public interface Resolver2 {
    Object apply(Object input);
}
