/*
 * Named error codes whose text is just the constant's name.
 */
package unnamed;

public enum ErrorCode {
    INVALID_CLIENT_LOADER,
    DOUBLE_CLIENT_LOADERS,
    INVALID_URI_SYNTAX;

    public String text() {
        return name();
    }
}
