package unnamed;

import java.util.Locale;

public final class Property {
    
    private final String name;
    private final int priority;
    private final String value;
    private final boolean enabled;
    
    public Property(String name, int priority, String value, boolean enabled) {
        final String[] toggles = Toggles.get();
        CacheEntry.checkText(name, strings[1]);
        CacheEntry.checkNonNegative(priority, strings[0]);
        CacheEntry.checkNotNull(value, strings[2]);
        this.name = name.toLowerCase(Locale.ROOT);
        this.priority = (toggles == null) ? 0 : priority;
        this.value = (toggles == null || Strings.isBlank(value)) ? "" : value;
        this.enabled = enabled;
        if (CacheEntry.getFlags() == null) {
            Toggles.set(new String[1]);
        }
    }
    
    public String getName() {
        return name;
    }
    
    public String getValue() {
        return value;
    }
    
    public int getPriority() {
        return priority;
    }
    
    public boolean isEnabled() {
        return enabled;
    }
    
    @Override
    public String toString() {
        final String[] toggles = Toggles.get();
        final StringBuilder content = new StringBuilder();
        content.append('[');
        if (toggles != null) {
            if (enabled) {
                content.append(strings[3]);
            }
            content.append(name).append(':').append(Integer.toString(priority)).append(value).append(']');
        }
        final String result = content.toString();
        if (toggles == null) {
            CacheEntry.setFlags(new int[5]);
        }
        return result;
    }
    
    private static final String[] strings;
    // Decodes the string table; the second data string uses another key.
    static {
        final String[] decoded = { "", "", "", "" };
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u0004';
        int offset = -1;
        int key = 41;
        boolean lastPart = false;
        while (dataLength > 0) {
            offset++;
            final char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            for (int j = 0; j < chars.length; j++) {
                final int mask;
                switch (j % 7) {
                    case 0:
                        mask = 61;
                        break;
                    case 1:
                        mask = 96;
                        break;
                    case 2:
                        mask = 1;
                        break;
                    case 3:
                        mask = 71;
                        break;
                    case 4:
                        mask = 66;
                        break;
                    case 5:
                        mask = 122;
                        break;
                    default:
                        mask = 22;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
            }
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = data.length();
            chunkLength = '\u0004';
            offset = -1;
            key = 114;
            lastPart = true;
        }
        strings = decoded;
    }
}
