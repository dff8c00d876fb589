/*
 * A singleton that returns the context's no-backup files directory, whose contents are left out of
 * automatic backup.
 */
package workdb;

import android.content.Context;

import java.io.File;

public final class NoBackupDirs {

    public static final NoBackupDirs INSTANCE = new NoBackupDirs();

    private NoBackupDirs() {
    }

    public File getNoBackupDir(Context context) {
        return context.getNoBackupFilesDir();
    }
}
