package files;

import java.io.File;

public final class FileHelper {
    private FileHelper() {
    }

    /**
     * Deletes the file named name that lies beside the database file at databasePath (in the same
     * folder), as the plain export of the reminder database does. False when there is no such file
     * or it could not be deleted.
     */
    public static boolean deleteFile(String databasePath, String name) {
        File file = new File(new File(databasePath).getParentFile(), name);
        return file.isFile() && file.delete();
    }
}
