/*
 * Loads one on/off flag from a key=value file via Properties into a static field that callers
 * poll.
 */
package lantevel.autototem;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class Config {

    private static final Path FILE = Path.of("config", Autototem.MODID + "-client.toml");
    private static boolean autototemEnabled = true;

    static void load() {
        Properties properties = new Properties();
        try (Reader reader = Files.newBufferedReader(FILE)) {
            properties.load(reader);
        } catch (IOException e) {
            // A missing or unreadable file keeps the default.
        }
        // Reassigned on each load; with no file the default "true" applies, and parseBoolean gives
        // false for any value but a case-insensitive "true".
        autototemEnabled = Boolean.parseBoolean(properties.getProperty("autototemEnabled", "true"));
    }

    public static boolean isAutototemEnabled() {
        return autototemEnabled;
    }
}
