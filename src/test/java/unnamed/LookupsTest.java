/*
 * Exercises the lookup helpers: case-insensitive map reads, chained token resolution with its
 * fallbacks, the registry's unwrapping enumeration, service info built from a map, and date
 * formats cached per thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class LookupsTest {
    @Test
    public void caseInsensitiveMapReadsLowerCaseKeys() {
        CaseInsensitiveMap map = new CaseInsensitiveMap(Map.of("name", "value"));
        // The stored key is lower case and the lookup key is mixed case, so get must fold the
        // argument's case; a null key gives null instead of throwing.
        assertEquals("value", map.get("NaMe"));
        assertNull(map.get(null));
    }

    @Test
    public void resolverFallsBackFromPrimaryToSecondaryToDefaultToTokenDefault() {
        BindingTable table = new BindingTable();
        Token primary = new Token();
        Token secondary = new Token();
        Token fallback = new Token();
        table.put("p", primary);
        table.put("s", secondary);
        // The factory is null here, yet the resolver still returns bindings below.
        ChainedResolver resolver = new ChainedResolver(table, null);
        Connection both = new Connection("p", "s");
        Binding binding = resolver.resolve(both);
        assertSame(both, binding.getConnection());
        assertSame(primary, binding.getToken());
        // Primary key x is unknown, so the secondary key s decides.
        assertSame(secondary, resolver.resolve(new Connection("x", "s")).getToken());
        // apply gives the same result as resolve, and a null primary key also falls through to the
        // secondary.
        assertSame(secondary, ((Binding) resolver.apply(new Connection(null, "s"))).getToken());
        // Neither key is known and the table has no default yet, so Token.DEFAULT is used.
        assertSame(Token.DEFAULT, resolver.resolve(new Connection("x", "y")).getToken());
        table.setDefault(fallback);
        // Once the table has a default, that default takes precedence over Token.DEFAULT.
        assertSame(fallback, resolver.resolve(new Connection("x", "y")).getToken());
        // With no table at all, the resolver goes straight to Token.DEFAULT.
        assertSame(Token.DEFAULT, new ChainedResolver(null, Defaults.FACTORY).resolve(both).getToken());
    }

    @Test
    public void registryHandsOutItsValuesUnwrapped() {
        Registry registry = new Registry();
        registry.add("a");
        registry.add("b");
        // The elements come back as the original strings, in insertion order.
        assertEquals(List.of("a", "b"), Collections.list(registry.elements()));
    }

    // The keys of the three values are hidden strings, empty here.
    @Test
    public void serviceInfoTakesItsValuesFromTheMap() {
        ClassLoader loader = getClass().getClassLoader();
        assertEquals("group:1.0:1.0:1.0)@" + loader, ServiceInfo.fromMap("group", Map.of("", "1.0"), loader).toString());
        assertEquals("group:)", ServiceInfo.fromMap("group", Map.of("", ""), null).toString());
        // A package with nothing to load yields null rather than an exception.
        assertNull(ServiceInfo.load("no.such.pkg", loader));
        // A null group is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> ServiceInfo.fromMap(null, Map.of(), loader));
        // The shared null visitor accepts all-null arguments without throwing.
        NullVisitor.INSTANCE.accept(null, null, null);
    }

    @Test
    public void dateFormatsAreGmtUsAndKeptPerThread() throws Exception {
        SimpleDateFormat format = DateFormatCache.getFormat("EEE HH:mm");
        // Time zero was a Thursday at midnight in GMT, so this output holds only for a GMT,
        // English-day-name format.
        assertEquals("Thu 00:00", format.format(new Date(0)));
        // The same pattern on the same thread returns the cached instance.
        assertSame(format, DateFormatCache.getFormat("EEE HH:mm"));
        assertNotSame(format, DateFormatCache.getFormat("HH"));
        AtomicReference<SimpleDateFormat> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(DateFormatCache.getFormat("EEE HH:mm")));
        thread.start();
        thread.join();
        // Another thread gets a separate instance for the same pattern, so no SimpleDateFormat is
        // shared between threads.
        assertNotSame(format, other.get());
        assertNotNull(other.get());
    }
}
