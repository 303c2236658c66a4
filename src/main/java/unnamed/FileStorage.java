/*
 * Each operation runs java.io or java.nio on the File from toFile, so the scheme and authority are
 * ignored and only the URI's decoded path counts. Failures surface as IOException subtypes from
 * Files or from listChildren's own check.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's storage over file: URIs. Each URI names the file at its path.
 */
public final class FileStorage {

    public boolean isDirectory(Uri uri) {
        return toFile(uri).isDirectory();
    }

    public boolean exists(Uri uri) {
        return toFile(uri).exists();
    }

    public void deleteFile(Uri uri) throws IOException {
        // Files.delete throws NoSuchFileException when nothing is there rather than returning
        // false.
        Files.delete(toFile(uri).toPath());
    }

    public void deleteDirectory(Uri uri) throws IOException {
        // Same call as deleteFile; it throws DirectoryNotEmptyException unless the directory is
        // empty, so children must go first.
        Files.delete(toFile(uri).toPath());
    }

    public List<Uri> listChildren(Uri uri) throws IOException {
        File[] children = toFile(uri).listFiles();
        // listFiles gives null for a non-directory or an unreadable one; an empty directory gives
        // an empty list instead.
        if (children == null) {
            throw new IOException("Cannot list " + uri);
        }
        List<Uri> uris = new ArrayList<>();
        for (File child : children) {
            uris.add(Uri.fromFile(child));
        }
        return uris;
    }

    public void rename(Uri from, Uri to) throws IOException {
        // ATOMIC_MOVE moves in one step or throws, e.g. AtomicMoveNotSupportedException across
        // file systems.
        Files.move(toFile(from).toPath(), toFile(to).toPath(), StandardCopyOption.ATOMIC_MOVE);
    }

    /**
     * With StreamOptions, an OutputStream on the file with the option's syncers bound to it; with
     * DeleteScope, the File at the URI.
     */
    public Object open(Uri uri, Object option) throws IOException {
        File file = toFile(uri);
        if (option instanceof DeleteScope) {
            // keepLinks true returns the path as given, so a delete removes the link itself; false
            // resolves links first.
            return ((DeleteScope) option).keepLinks ? file : file.getCanonicalFile();
        }
        FileOutputStream stream = new FileOutputStream(file);
        for (WriteSyncer syncer : ((StreamOptions) option).syncers) {
            // Rebinds every syncer to this new stream, so its later sync() forces this file to
            // disk.
            syncer.stream = stream;
        }
        return stream;
    }

    private static File toFile(Uri uri) {
        return new File(uri.getPath());
    }
}
