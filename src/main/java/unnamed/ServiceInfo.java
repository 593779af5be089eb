package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;

public class ServiceInfo {

    private static final String[] strings;
    private final String groupId;
    private final String artifactId;
    private final String version;
    private final String qualifier;
    private final String classLoaderName;

    static {
        String[] decodedStrings = new String[13];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        int chunkLength = 11;
        int position = -1;
        int xorKey = 118;
        boolean secondPart = false;
        Arrays.fill(decodedStrings, "");
        // each chunk is prefixed by its length; the two parts use different keys
        while (packedLength > 0) {
            position++;
            char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int charCount = chars.length;
            int index = 0;
            boolean decoded = charCount > 1;
            while (true) {
                if (decoded) {
                    if (charCount <= index) {
                        break;
                    }
                    decoded = false;
                    continue;
                }
                int key;
                switch (index % 7) {
                    case 0:
                        key = 105;
                        break;
                    case 1:
                        key = 112;
                        break;
                    case 2:
                        key = 77;
                        break;
                    case 3:
                        key = 91;
                        break;
                    case 4:
                        key = 56;
                        break;
                    case 5:
                        key = 53;
                        break;
                    default:
                        key = 69;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (xorKey ^ key));
                index++;
                decoded = true;
            }
            decodedStrings[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            packed = "";
            packedLength = packed.length();
            chunkLength = 18;
            position = -1;
            xorKey = 96;
        }
        strings = decodedStrings;
    }

    protected ServiceInfo(String groupId, String artifactId, String version, String qualifier, String classLoaderName) {
        String[] flags = Platform.getFlags();
        Checks.checkNotNull(groupId, strings[7]);
        this.groupId = groupId;
        this.artifactId = flags != null && artifactId == null ? strings[9] : artifactId;
        this.version = flags != null && version == null ? strings[9] : version;
        this.qualifier = flags != null && qualifier == null ? strings[9] : qualifier;
        this.classLoaderName = flags != null && classLoaderName == null ? strings[9] : classLoaderName;
        if (Checks.getState() == null) {
            Platform.setFlags(new String[1]);
        }
    }

    public final String getVersion() {
        return version;
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(20 + this.groupId.length() + this.artifactId.length()
                + this.version.length() + this.qualifier.length() + this.classLoaderName.length());
        String[] flags = Platform.getFlags();
        stringBuilder.append(ServiceInfo.strings[8]).append(this.groupId).append(':').append(this.artifactId);
        boolean isDefault = ServiceInfo.strings[4].equals(this.version);
        if (flags != null) {
            if (!isDefault) {
                stringBuilder.append(':').append(this.version);
            }
            if (!ServiceInfo.strings[9].equals(this.qualifier)) {
                stringBuilder.append(':').append(this.qualifier);
            }
            stringBuilder.append(')');
            isDefault = ServiceInfo.strings[9].equals(this.classLoaderName);
        }
        if (!isDefault) {
            stringBuilder.append('@').append(this.classLoaderName);
        }
        String result = stringBuilder.toString();
        if (flags == null) {
            Checks.setState(new int[3]);
        }
        return result;
    }

    public static ServiceInfo load(String name, ClassLoader classLoader) {
        String[] flags = Platform.getFlags();
        Checks.checkNotNull(name, strings[3]);
        ClassLoader loader = classLoader;
        if (flags != null) {
            loader = loader != null ? classLoader : Thread.currentThread().getContextClassLoader();
        }
        Properties properties = null;
        try {
            InputStream resourceAsStream = loader.getResourceAsStream(name.replace('.', '/') + "" + ServiceInfo.strings[11]);
            if (resourceAsStream != null) {
                try {
                    Properties loaded = new Properties();
                    loaded.load(resourceAsStream);
                    properties = loaded;
                } finally {
                    resourceAsStream.close();
                }
            }
        } catch (IOException e) {
            // unreadable resource: treated as missing
        }
        ServiceInfo info = null;
        if (properties != null) {
            info = fromMap(name, properties, loader);
        }
        return info;
    }

    protected static ServiceInfo fromMap(String name, Map map, ClassLoader classLoader) {
        String[] flags = Platform.getFlags();
        Checks.checkNotNull(name, strings[3]);
        if (flags == null) {
            // unchecked path: the map itself is taken as every value
            String value = (String) (Object) map;
            String qualifier = value.length() != 0 ? null : value;
            return new ServiceInfo(name, value, value, qualifier, classLoader.toString());
        }
        String artifactId = null;
        String version = null;
        String qualifier = null;
        if (map != null) {
            artifactId = (String) map.get(strings[0]);
            if (artifactId != null && artifactId.length() < 1) {
                artifactId = null;
            }
            version = (String) map.get(strings[6]);
            if (version != null && (version.length() < 1 || version.equals(strings[10]))) {
                version = null;
            }
            qualifier = (String) map.get(strings[12]);
            if (qualifier != null && (qualifier.length() < 1 || qualifier.equals(strings[2]))) {
                qualifier = null;
            }
        }
        String classLoaderName = classLoader == null ? null : classLoader.toString();
        return new ServiceInfo(name, artifactId, version, qualifier, classLoaderName);
    }

    public static String describeResource(String label, String name, Class type) {
        ServiceInfo info = load(name, type.getClassLoader());
        String[] flags = Platform.getFlags();
        String value;
        if (flags != null && info == null) {
            value = strings[9];
        } else {
            value = info.getVersion();
        }
        String property = System.getProperty(strings[1]);
        return String.format(strings[5], label, value, property);
    }
}
