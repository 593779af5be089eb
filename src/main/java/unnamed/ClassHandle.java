package unnamed;

import java.lang.reflect.InvocationTargetException;

// A class that the client loader loaded, or null when it could not.
public class ClassHandle {
    private final Class type;

    public ClassHandle(Class type) {
        this.type = type;
    }

    public boolean isLoaded() {
        return type != null;
    }

    public void runMain(String[] args) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        type.getMethod("main", String[].class).invoke(null, (Object) args);
    }
}
