package unnamed;

// A class that the client loader loaded.
public class ClassHandle {
    private final Class type;

    public ClassHandle(Class type) {
        this.type = type;
    }

    public void runMain(String[] args) throws ReflectiveOperationException {
        // main is static, so the target is null; the Object cast passes args as one argument, not
        // spread as varargs.
        type.getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
