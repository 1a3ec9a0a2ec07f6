package kz.dorrelio.essclia.aktest.ccm;

import java.text.MessageFormat;
import java.util.Properties;

/**
 * The texts of one UI language, looked up by key; {0}, {1}.. in a text are filled with
 * MessageFormat from the arguments given.
 */
public class ResourceStrings {
    private final Properties props;

    public ResourceStrings(Properties props) {
        this.props = props;
    }

    /**
     * Returns null when the key is absent.
     */
    public String getMessage(String key) {
        return props.getProperty(key);
    }

    /**
     * MessageFormat treats a single quote as a quoting mark, so a literal quote in the text must
     * be written twice.
     */
    public String getMessage(String key, String... args) {
        return MessageFormat.format(props.getProperty(key), (Object[]) args);
    }
}
