/*
 * Maps keys to tokens plus one separate default token; find gives null for an unknown key, and
 * findDefault gives null until setDefault runs.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class BindingTable {
    private final Map tokens = new HashMap();
    private Token defaultToken;

    public void put(String key, Token token) {
        tokens.put(key, token);
    }

    public void setDefault(Token token) {
        defaultToken = token;
    }

    public Token find(String key) {
        return (Token) tokens.get(key);
    }

    public Token findDefault() {
        return defaultToken;
    }
}
