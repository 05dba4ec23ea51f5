// Stand-in for a PostHog SDK internal (renamed): file checks that take the config.
package fileutils;

import java.io.File;

public class FileChecks {
    public static boolean exists(File file, Object config) {
        return file.exists();
    }

    public static boolean delete(File file, Object config) {
        return file.delete();
    }
}
