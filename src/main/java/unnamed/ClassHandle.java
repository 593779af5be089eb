package unnamed;

// A class that the client loader loaded, or null when it could not.
public class ClassHandle {
    private final Class type;

    public ClassHandle(Class type) {
        this.type = type;
    }

    public boolean isLoaded() {
        return type != null;
    }

    public void runMain(String[] args) throws ReflectiveOperationException {
        type.getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
