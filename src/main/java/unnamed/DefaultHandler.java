/*
 * Overrides handle so that it does nothing with either argument.
 */
package unnamed;

public class DefaultHandler extends BaseHandler {
    @Override
    public void handle(DateCallback date, String value) {
    }
}
