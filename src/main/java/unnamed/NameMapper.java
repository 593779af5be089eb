package unnamed;

public class NameMapper {
    // An archive path such as a/b/C.class or a/b/C to the class name a.b.C.
    public static String map(String name) {
        // Only a trailing .class is cut; backslashes stay, so callers convert them first.
        String path = name.endsWith(".class") ? name.substring(0, name.length() - ".class".length()) : name;
        return path.replace('/', '.');
    }
}
