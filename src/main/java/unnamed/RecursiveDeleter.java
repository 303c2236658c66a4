/*
 * Deletes a uri tree depth first: a file is deleted directly, and a directory has its children
 * removed before the directory itself. A failure at one node is collected rather than stopping the
 * walk. execute then throws one IOException with every collected error attached as suppressed.
 */
package unnamed;

import android.net.Uri;
import android.system.Os;
import android.system.OsConstants;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class RecursiveDeleter implements FileOperation {
    /**
     * When set, a directory that tests as a symbolic link is removed without visiting its
     * children.
     */
    public boolean skipSymlinks;

    private void deleteTree(FileStorage fs, Uri path, List<IOException> errors) {
        DeleteScope scope = new DeleteScope();
        scope.prepare();
        try {
            if (!fs.isDirectory(path)) {
                fs.deleteFile(path);
                return;
            }
            boolean shouldRecurse = true;
            if (skipSymlinks) {
                try {
                    File file = (File) fs.open(path, scope);
                    if (file != null) {
                        if (file.exists()) {
                            // A symbolic link is removed itself, without deleting what it points to
                            if ((Os.lstat(file.getAbsolutePath()).st_mode & OsConstants.S_IFLNK) != 0) {
                                shouldRecurse = false;
                            }
                        }
                    }
                } catch (Exception e) {
                    // If the link check fails, the contents are deleted as usual
                }
            }
            if (shouldRecurse) {
                for (Uri child : fs.listChildren(path)) {
                    deleteTree(fs, child, errors);
                }
            }
            // A link that was skipped still reaches here, so only the link path itself is removed.
            fs.deleteDirectory(path);
        } catch (IOException e) {
            // A failure ends only this node; the caller's loop continues with its siblings.
            errors.add(e);
        }
    }

    @Override
    public Object execute(OperationRequest request) {
        List<IOException> errors = new ArrayList<>();
        FileStorage fs = request.storage;
        deleteTree(fs, request.uri, errors);
        if (!errors.isEmpty()) {
            IOException e = new IOException("Failed to delete one or more files");
            for (IOException t : errors) {
                e.addSuppressed(t);
            }
            // rethrow itself throws the checked exception, so this throw never runs.
            throw rethrow(e);
        }
        return null;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
