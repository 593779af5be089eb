package unnamed;

public class NullVisitor extends Visitor {

    private static final String DISPLAY_NAME;
    public static final NullVisitor INSTANCE;

    static {
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        boolean decoded = true;
        // xor-decodes the packed name, one character per step
        while (true) {
            if (!decoded) {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 67;
                        break;
                    case 1:
                        key = 101;
                        break;
                    case 2:
                        key = 71;
                        break;
                    case 3:
                        key = 93;
                        break;
                    case 4:
                        key = 81;
                        break;
                    case 5:
                        key = 77;
                        break;
                    default:
                        key = 18;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (29 ^ key));
                index++;
                decoded = true;
                continue;
            }
            if (length <= index) {
                break;
            }
            decoded = false;
        }
        DISPLAY_NAME = new String(chars).intern();
        INSTANCE = new NullVisitor();
    }

    @Override
    public final void accept(String key, String[] names, String[] values) {
    }

    @Override
    public final String toString() {
        return DISPLAY_NAME;
    }
}
