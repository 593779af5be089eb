package unnamed;

public interface Buildable {
    Request2 build();
}
