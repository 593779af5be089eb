/*
 * Splits the text of records pulled from a RecordIterator into comma-separated tokens, reading one
 * token ahead so that hasNext only checks the buffered value. advanceToToken drives each step:
 * after a token it calls scanToken, which allows only whitespace before the next comma, then
 * skipDelimiters to pass commas and whitespace, moving to later records when a text runs out, then
 * findTokenEnd to take the run of token characters. The fields text, next and position carry state
 * between these steps. Message texts come from a STRINGS table built once in the static
 * initializer.
 */
package unnamed;

import java.util.Arrays;
import java.util.NoSuchElementException;

public class WordTokenizer implements TokenIterator {

    protected final RecordIterator source;
    /**
     * Text of the record being scanned; skipDelimiters sets it to null once the source has no more
     * records.
     */
    protected String text;
    /**
     * Buffered token to return next, or null when input is exhausted.
     */
    protected String next;
    /**
     * End index of the buffered token in text, or -1 once nothing is left.
     */
    protected int position;

    public WordTokenizer(RecordIterator source) {
        this.source = Checks.checkNotNull(source, STRINGS[7]);
        // Reads the first token eagerly, so a source that is empty or holds only delimiters leaves
        // hasNext false from the start.
        this.position = this.advanceToToken(-1);
    }

    @Override
    public boolean hasNext() {
        return this.next != null;
    }

    @Override
    public String nextToken() {
        if (this.next == null) {
            throw new NoSuchElementException(STRINGS[0]);
        } else {
            String token = this.next;
            // Buffers the following token before returning; if that step throws TokenException,
            // the current token is not returned.
            this.position = this.advanceToToken(this.position);
            return token;
        }
    }

    @Override
    public final Object next() {
        return this.nextToken();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException(STRINGS[8]);
    }

    /**
     * A negative from means no text is loaded yet. For the text "ab, cd": start is 0, the end is 2
     * and "ab" is buffered; then scanToken(2) stops on the comma, skipDelimiters moves to 4 and
     * the end is 6, giving "cd".
     */
    protected int advanceToToken(int from) {
        int index = from;
        if (from < 0) {
            if (!this.source.hasNext()) {
                return -1;
            }

            this.text = this.source.nextItem().getText();
            index = 0;
        } else {
            // move past the end of the previous token up to its separator
            index = this.scanToken(from);
        }

        int start = this.skipDelimiters(index);
        if (start < 0) {
            this.next = null;
            return -1;
        } else {
            // skipDelimiters has already checked that start holds a token character.
            int end = this.findTokenEnd(start);
            this.next = this.sliceToken(this.text, start, end);
            return end;
        }
    }

    protected String sliceToken(String text, int start, int end) {
        return text.substring(start, end);
    }

    // Skips commas and whitespace, continuing with the source's next text when the
    // current one runs out; returns -1 once the source is exhausted.
    protected int skipDelimiters(int start) {
        int index = Checks.checkNonNegative(start, STRINGS[10]);
        boolean found = false;

        while (!found) {
            if (this.text == null) {
                break;
            } else {
                int length = this.text.length();

                // The break leaves index on the token's first character, because the loop
                // increment is skipped.
                for (; !found && index < length; ++index) {
                    char ch = this.text.charAt(index);
                    if (this.isComma(ch) || this.isWhitespace(ch)) {
                        continue;
                    }

                    if (!this.isTokenChar(this.text.charAt(index))) {
                        throw new TokenException(STRINGS[3] + index + STRINGS[4] + this.text);
                    }

                    found = true;
                    break;
                }

                if (!found) {
                    // A token may begin in a later record, and no comma is needed between records.
                    if (this.source.hasNext()) {
                        this.text = this.source.nextItem().getText();
                        index = 0;
                    } else {
                        this.text = null;
                    }
                }
            }
        }

        return found ? index : -1;
    }

    // Skips whitespace after a token until a comma or the end of the text;
    // any other character there is an error.
    protected int scanToken(int start) {
        int index = Checks.checkNonNegative(start, STRINGS[2]);
        boolean found = false;
        int length = this.text.length();

        // Stops on a comma without consuming it, so skipDelimiters passes over it.
        while (!found && index < length) {
            char ch = this.text.charAt(index);
            if (this.isComma(ch)) {
                found = true;
            } else if (this.isWhitespace(ch)) {
                ++index;
            } else {
                // A token character here means two tokens were separated only by whitespace.
                if (this.isTokenChar(ch)) {
                    throw new TokenException(STRINGS[5] + index + STRINGS[1] + this.text);
                }

                throw new TokenException(STRINGS[9] + index + STRINGS[4] + this.text);
            }
        }

        return index;
    }

    protected int findTokenEnd(int start) {
        Checks.checkNonNegative(start, STRINGS[10]);

        int index;
        // Starts one past start, since the character at start is already known to be a token
        // character.
        for (index = start + 1; index < this.text.length() && this.isTokenChar(this.text.charAt(index)); ++index) {
        }

        return index;
    }

    protected boolean isComma(char c) {
        return c == ',';
    }

    protected boolean isWhitespace(char c) {
        // Tab is tested on its own because Character.isSpaceChar does not count it as a space.
        return c == '\t' || Character.isSpaceChar(c);
    }

    // Letters and digits belong to tokens, control characters never do,
    // any other character unless it is one of the delimiters.
    protected boolean isTokenChar(char c) {
        if (Character.isLetterOrDigit(c)) {
            return true;
        }

        if (Character.isISOControl(c)) {
            return false;
        }

        return !isDelimiter(c);
    }

    protected boolean isDelimiter(char c) {
        return STRINGS[6].indexOf(c) >= 0;
    }

    private static final String[] STRINGS;

    /**
     * XORs each character in place with key combined with one of seven fixed constants, chosen by
     * the position modulo 7.
     */
    private static void xor(char[] chars, int key) {
        for (int i = 0; i < chars.length; i++) {
            switch (i % 7) {
                case 0:
                    chars[i] ^= key ^ '_';
                    break;
                case 1:
                    chars[i] ^= key ^ '\016';
                    break;
                case 2:
                    chars[i] ^= key ^ '-';
                    break;
                case 3:
                    chars[i] ^= key ^ '\'';
                    break;
                case 4:
                    chars[i] ^= key ^ 'e';
                    break;
                case 5:
                    chars[i] ^= key ^ '[';
                    break;
                default:
                    chars[i] ^= key ^ '&';
                    break;
            }
        }
    }

    // Each segment is preceded by its length, the first length being passed in.
    private static int decodeSegments(String packed, char firstLength, int key, String[] table, int count) {
        int length = packed.length();
        if (length == 0) {
            Arrays.fill(table, count, table.length, "");
            return table.length;
        }
        char segmentLength = firstLength;
        // Starts at -1 so the first increment reaches 0 for the segment whose length is passed in;
        // after that, index lands on each length character and the increment steps past it.
        int index = -1;
        while (true) {
            ++index;
            char[] chars = packed.substring(index, index + segmentLength).toCharArray();
            xor(chars, key);
            table[count++] = new String(chars).intern();
            index += segmentLength;
            if (index >= length) {
                return count;
            }
            segmentLength = packed.charAt(index);
        }
    }

    private static String[] decodeStrings() {
        String[] table = new String[11];
        int count = decodeSegments("", '\u001b', 8, table, 0);
        // Continues at count, so both packed strings fill the one 11-slot table.
        decodeSegments("", '#', 112, table, count);
        return table;
    }

    static {
        STRINGS = decodeStrings();
    }
}
