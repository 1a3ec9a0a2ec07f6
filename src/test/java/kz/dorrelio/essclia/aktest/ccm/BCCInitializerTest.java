/*
 * Loads per-language properties with the prefixes ru, kz and en through BCCInitializer, then
 * checks the texts each language code gets back.
 */
package kz.dorrelio.essclia.aktest.ccm;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;

public class BCCInitializerTest {

    private static Properties base() {
        Properties props = new Properties();
        for (String lang : new String[] {"ru", "kz", "en"}) {
            props.setProperty(lang + ".label.browser", lang + " browser");
            props.setProperty(lang + ".tray.tooltip", lang + " tooltip");
            props.setProperty(lang + ".app.name", lang + " app");
        }
        return props;
    }

    @Test
    public void eachLanguageHasItsOwnTexts() throws Exception {
        BCCInitializer.initialize(base());
        // button.cancel is not among the properties given, yet each language must still get its
        // own text for it.
        assertEquals("Отмена", BCCInitializer.getApplicationResources("ru").getMessage("button.cancel"));
        assertEquals("Болдырмау", BCCInitializer.getApplicationResources("kk").getMessage("button.cancel"));
        assertEquals("Cancel", BCCInitializer.getApplicationResources("en").getMessage("button.cancel"));
        // Code kk reads the kz-prefixed property, so app.name gives "kz app".
        assertEquals("kz app", BCCInitializer.getApplicationResources("kk").getMessage("app.name"));
    }
}
