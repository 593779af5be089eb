/*
 * Wraps a java.util.logging logger, mapping debug to FINE and error to SEVERE; the package-private
 * constructor leaves creation to code in this package, such as LoggerFactory.
 */
package unnamed;

import java.util.logging.Level;

public class Logger {
    private final java.util.logging.Logger logger;

    Logger(java.util.logging.Logger logger) {
        this.logger = logger;
    }

    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    public boolean isErrorEnabled() {
        return logger.isLoggable(Level.SEVERE);
    }

    public void debug(String message) {
        logger.fine(message);
    }

    public void error(String message) {
        logger.severe(message);
    }
}
