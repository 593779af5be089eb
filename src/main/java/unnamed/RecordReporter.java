package unnamed;

import common.Collector;

import java.util.Arrays;
import java.util.Iterator;

public class RecordReporter implements Reporter {
    private final Logger log = LoggerFactory.create(getClass());

    @Override
    public void process(Session session, ExecutionContext request) {
        String[] flags = Context.getFlags();
        CacheEntry.checkNotNull(session, messages[13]);
        CacheEntry.checkNotNull(request, messages[4]);
        Context context = Context.from(request);
        Schema schema = context.getSchema();
        if (flags != null) {
            return;
        }
        if (schema == null) {
            log.debug(messages[9]);
            return;
        }
        Collector collector = context.getCollector();
        if (flags != null) {
            return;
        }
        if (collector == null) {
            log.debug(messages[12]);
            return;
        }
        Property property = context.getProperty();
        if (flags != null) {
            return;
        }
        if (property == null) {
            log.debug(messages[14]);
            return;
        }
        RecordIterator it = session.open(messages[6]);
        processIterator(it, schema, property, collector);
        if (flags != null || schema.getVersion() > 0) {
            if (flags == null) {
                it = session.open(messages[8]);
            }
            processIterator(it, schema, property, collector);
        }
        if (flags != null) {
            CacheEntry.setState(new int[1]);
        }
    }

    private void processIterator(RecordIterator it, Schema schema, Property property, Collector collector) {
        String[] flags = Context.getFlags();
        while (it.hasNext()) {
            Item item = it.nextItem();
            try {
                Iterator records = schema.extract(item, property).iterator();
                do {
                    if (!records.hasNext()) {
                        break;
                    }
                    Record record = (Record) records.next();
                    try {
                        schema.apply(record, property);
                        collector.add(record);
                        if (flags != null || log.isDebugEnabled()) {
                            log.debug(messages[11] + describe(record) + "");
                        }
                    } catch (ParseException e) {
                        if (flags != null || log.isErrorEnabled()) {
                            log.error(messages[17] + describe(record) + messages[15] + e.getMessage());
                        }
                    }
                } while (flags == null);
            } catch (ParseException pe) {
                if (flags != null || log.isErrorEnabled())
                    log.error(messages[7] + item + messages[3] + pe.getMessage());
            }
            if (flags != null) {
                return;
            }
        }
    }

    private static String describe(Record rec) {
        StringBuilder sb = new StringBuilder();
        String[] flags = Context.getFlags();
        sb.append(rec.getName());
        sb.append(messages[2]);
        String v = rec.getValue();
        if (flags != null) {
            return v;
        }
        if (v == null) v = "";
        else if (v.length() > 100)
            v = v.substring(0, 100) + messages[5];
        sb.append(v).append("");
        sb.append(messages[16]).append(Integer.toString(rec.getIndex()));
        sb.append(messages[10]).append(rec.getType());
        sb.append(messages[0]).append(rec.getSource());
        sb.append(messages[1]).append(rec.getDetail());
        return sb.toString();
    }

    private static final String[] messages;

    // Unpacks the encoded string table.
    static {
        String[] decoded = new String[18];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char chunkLength = '\u0007';
        int offset = -1;
        if (packedLength == 0) {
            Arrays.fill(decoded, "");
            messages = decoded;
        } else
        outer:
        while (true) {
            int seed = 13;
            offset++;
            String chunk = packed.substring(offset, offset + chunkLength);
            int pass = -1;
            while (true) {
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                boolean checkEnd = charCount > 1;
                while (true) {
                    if (checkEnd) {
                        if (charCount <= index) {
                            String value = new String(chars).intern();
                            switch (pass) {
                                case 0:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        break;
                                    }
                                    messages = decoded;
                                    break outer;
                                default:
                                    decoded[count++] = value;
                                    if ((offset += chunkLength) < packedLength) {
                                        chunkLength = packed.charAt(offset);
                                        continue outer;
                                    }
                                    packed = "";
                                    packedLength = "".length();
                                    chunkLength = '\n';
                                    offset = -1;
                                    break;
                            }
                            seed = 114;
                            offset++;
                            chunk = packed.substring(offset, offset + chunkLength);
                            pass = 0;
                            break;
                        }
                        checkEnd = false;
                        continue;
                    }
                    int target = index;
                    while (true) {
                        int mask;
                        switch (index % 7) {
                            case 0:
                                mask = 61;
                                break;
                            case 1:
                                mask = 53;
                                break;
                            case 2:
                                mask = 49;
                                break;
                            case 3:
                                mask = 71;
                                break;
                            case 4:
                                mask = 93;
                                break;
                            case 5:
                                mask = 84;
                                break;
                            default:
                                mask = 63;
                                break;
                        }
                        chars[target] = (char) (chars[target] ^ (seed ^ mask));
                        index++;
                        if (seed != 0) {
                            checkEnd = true;
                            break;
                        }
                        target = seed;
                    }
                }
            }
        }
    }
}
