/*
 * Walks the compiled main classes, found through Checks' code source, and loads each class file by
 * name. Class.forName runs each static initializer, so a failing initializer fails the test.
 */
package unnamed;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.Test;

public class ClassesLoadTest {
    @Test
    public void everyClassLoads() throws Exception {
        Path classes = Path.of(Checks.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        List<Path> files;
        try (Stream<Path> walk = Files.walk(classes)) {
            files = walk.filter(file -> file.toString().endsWith(".class")).collect(Collectors.toList());
        }
        for (Path file : files) {
            String name = classes.relativize(file).toString();
            // Backslashes become slashes first, so NameMapper gives a.b.C on Windows as well.
            Class.forName(NameMapper.map(name.replace('\\', '/')));
        }
    }
}
