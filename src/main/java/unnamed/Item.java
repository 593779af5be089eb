/*
 * Named text fixed at construction; Session matches items by name with case ignored, and toString
 * prints name: text.
 */
package unnamed;

public class Item {
    private final String name;
    private final String text;

    public Item(String name, String text) {
        this.name = name;
        this.text = text;
    }

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return name + ": " + text;
    }
}
