/*
 * Stores a static int array through mark; this class offers no getter for it.
 */
package unnamed;

public class FlowToken {
    private static int[] marks;

    public static void mark(int[] marks) {
        FlowToken.marks = marks;
    }
}
