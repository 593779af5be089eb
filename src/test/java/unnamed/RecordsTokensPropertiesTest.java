package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.Test;

import common.Collector;

public class RecordsTokensPropertiesTest {
    // The reporter's names are hidden strings, empty here: a session's items stand under "".
    private static final String NAME = "";

    private static class Word implements Record {
        private final String value;

        Word(String value) {
            this.value = value;
        }

        public String getName() { return "word"; }
        public String getValue() { return value; }
        public int getIndex() { return 0; }
        public String getType() { return "text"; }
        public String getSource() { return "test"; }
        public String getDetail() { return ""; }
    }

    // Makes a record of each word of an item; rejects the word "bad" and items that start with "!".
    private static class WordSchema extends Strategy {
        private final int version;

        WordSchema(int version) {
            this.version = version;
        }

        @Override
        public int getVersion() {
            return version;
        }

        @Override
        public List extract(Item item, Property property) throws ParseException {
            if (item.getText().startsWith("!")) {
                throw new ParseException("unreadable item");
            }
            List words = new ArrayList();
            for (String word : item.getText().split(" ")) {
                words.add(new Word(word));
            }
            return words;
        }

        @Override
        public void apply(Record record, Property property) throws ParseException {
            if (record.getValue().equals("bad")) {
                throw new ParseException("rejected");
            }
        }

        public boolean matches(Record record, Property property) { return false; }
        public List convert(List records) { return records; }
        public Item getDefaultItem() { return null; }
    }

    private static List values(Collector collector) {
        List values = new ArrayList();
        for (Object record : collector.getRecords()) {
            values.add(((Record) record).getValue());
        }
        return values;
    }

    private static Collector report(Schema schema, Property property) {
        ExecutionContext request = new ExecutionContext();
        Context context = Context.from(request);
        Collector collector = new Collector();
        context.setSchema(schema);
        context.setCollector(collector);
        context.setProperty(property);
        new RecordReporter().process(new Session(new Item(NAME, "one bad two"), new Item(NAME, "!x"), new Item("other", "three")), request);
        return collector;
    }

    @Test
    public void reporterCollectsAppliedRecordsAndLogsRejectedOnes() {
        List<Level> levels = new ArrayList<>();
        java.util.logging.Logger log = java.util.logging.Logger.getLogger(RecordReporter.class.getName());
        Handler handler = new Handler() {
            public void publish(LogRecord record) { levels.add(record.getLevel()); }
            public void flush() { }
            public void close() { }
        };
        log.setLevel(Level.ALL);
        log.addHandler(handler);
        try {
            Property property = new Property("p", 0, "v", true);
            assertEquals(Arrays.asList("one", "two"), values(report(new WordSchema(0), property)));
            assertEquals(Arrays.asList(Level.FINE, Level.SEVERE, Level.FINE, Level.SEVERE), levels);
            assertEquals(Arrays.asList("one", "two", "one", "two"), values(report(new WordSchema(1), property)));
            assertEquals(List.of(), values(report(new WordSchema(0), null)));
            assertEquals(List.of(), values(report(new LazyProvider().getProvider(null), property)));
        } finally {
            log.removeHandler(handler);
        }
        assertThrows(IllegalArgumentException.class, () -> new RecordReporter().process(null, new ExecutionContext()));
        assertThrows(IllegalArgumentException.class, () -> new RecordReporter().process(new Session(), null));
    }

    @Test
    public void lazyProviderCreatesOneEmptyStrategy() {
        LazyProvider provider = new LazyProvider();
        Schema schema = provider.getProvider(new ExecutionContext());
        assertTrue(schema instanceof EmptyStrategy);
        assertSame(schema, provider.getProvider(new ExecutionContext()));
    }

    // The delimiter set is a hidden string, empty here: commas and spaces stay inside a token and a
    // tab, a control character, ends it.
    @Test
    public void tokenizerReadsTokensAcrossItems() {
        WordTokenizer tokens = new WordTokenizer(new Session(new Item(NAME, "alpha\t,\tbeta gamma"), new Item(NAME, "\t,delta,")).open(NAME));
        assertEquals("alpha", tokens.nextToken());
        assertEquals("beta gamma", tokens.next());
        assertEquals("delta,", tokens.nextToken());
        assertFalse(tokens.hasNext());
        assertThrows(NoSuchElementException.class, tokens::nextToken);
        assertThrows(UnsupportedOperationException.class, tokens::remove);
    }

    @Test
    public void tokenizerRefusesBadInput() {
        WordTokenizer tokens = new WordTokenizer(new Session(new Item(NAME, "alpha\t\tbeta")).open(NAME));
        assertThrows(TokenException.class, tokens::nextToken);
        assertThrows(TokenException.class, () -> new WordTokenizer(new Session(new Item(NAME, "\u0001alpha")).open(NAME)));
        assertThrows(IllegalArgumentException.class, () -> new WordTokenizer(null));
    }

    @Test
    public void propertyChecksAndShowsItsFields() {
        assertEquals("[color:2red]", new Property("Color", 2, "red", true).toString());
        assertEquals("", new Property("size", 0, "  ", false).getValue());
        assertThrows(IllegalArgumentException.class, () -> new Property(" ", 0, "v", true));
        assertThrows(IllegalArgumentException.class, () -> new Property("n", -1, "v", true));
        assertThrows(IllegalArgumentException.class, () -> new Property("n", 0, null, true));
    }

    @Test
    public void defaultFactoryMakesHandlersThatAcceptEverything() throws Exception {
        Factory factory = new DefaultFactory();
        ResultHandler handler = factory.createHandler(new ExecutionContext());
        assertNotSame(handler, factory.createHandler(new ExecutionContext()));
        assertTrue(handler.accepts(new Word("x"), null));
        handler.handle(new Word("x"), null);
    }
}
