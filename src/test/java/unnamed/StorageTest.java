/*
 * Exercises file storage steps under Robolectric: recursive deletion of a folder tree, write and
 * read requests that go through a temporary file, and move and cleanup steps, each run as a
 * DispatchingTask on a done future. Files live under a TemporaryFolder, except in the test that
 * marks a folder immutable with chattr, which uses a fixed path and removes it itself. A shadow of
 * Os.lstat lets the symlink test see a link as a link. The static run helper is also used by
 * PanelTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;
import android.system.StructStat;

import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.StringValue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {
    /**
     * A fresh directory for each test, which JUnit deletes afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Os.lstat that does not follow a link, as on a device. */
    @Implements(Os.class)
    public static class ShadowOsLstat {
        @Implementation
        protected static StructStat lstat(String path) throws ErrnoException, IOException {
            // NOFOLLOW_LINKS makes a link report its own mode, so the deleter can tell it from a
            // folder; every other stat field is left at zero.
            int mode = (Integer) Files.getAttribute(new File(path).toPath(), "unix:mode", LinkOption.NOFOLLOW_LINKS);
            return new StructStat(0, 0, mode, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        }
    }

    /**
     * Feeds input to the task through transformAsync on the direct executor, so the task runs on
     * the calling thread; get then waits for the task's future and wraps any failure in
     * ExecutionException, which the failure tests unwrap.
     */
    static Object run(DispatchingTask task, Object input) throws Exception {
        return Futures.transformAsync(Futures.immediateFuture(input), task, MoreExecutors.directExecutor()).get();
    }

    private static File write(File file, String text) throws IOException {
        // Parent folders are created first, so nested paths such as sub/deeper/b.txt can be
        // written in one call; the file is returned so callers can chain.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Runs the deleter through FileOperation.execute with a FileStorage and a file Uri, after
     * setting the deleter's own skipSymlinks flag.
     */
    private static void delete(File root, boolean skipSymlinks) throws IOException {
        RecursiveDeleter deleter = new RecursiveDeleter();
        deleter.skipSymlinks = skipSymlinks;
        ((FileOperation) deleter).execute(new OperationRequest(new FileStorage(), Uri.fromFile(root)));
    }

    @Test
    public void deleterRemovesTheWholeTree() throws Exception {
        File root = folder.newFolder("root");
        write(new File(root, "a.txt"), "a");
        write(new File(root, "sub/deeper/b.txt"), "b");
        delete(root, false);
        // Root itself is removed too, not only its contents.
        assertFalse(root.exists());
    }

    @Test
    @Config(shadows = ShadowOsLstat.class)
    public void deleterRemovesALinkedFolderAsALinkWhenSkippingLinks() throws Exception {
        File target = write(new File(folder.newFolder("target"), "kept.txt"), "kept");
        File root = folder.newFolder("root");
        // The link inside root points at the target folder, so following it would delete kept.txt;
        // the test expects root gone and the target kept.
        Files.createSymbolicLink(new File(root, "link").toPath(), target.getParentFile().toPath());
        delete(root, true);
        assertFalse(root.exists());
        assertTrue(target.exists());
    }

    @Test
    public void deleterGoesOnPastAPartThatCannotBeDeleted() throws Exception {
        // A fixed path under target is used here and cleaned up in the finally block.
        File root = new File("target/deleter-test");
        File locked = new File(root, "locked");
        locked.mkdirs();
        write(new File(root, "a.txt"), "a");
        write(new File(root, "sub/b.txt"), "b");
        // The immutable flag makes locked undeletable, so the deleter fails on it but is expected
        // to still remove a.txt and sub.
        chattr("+i", locked);
        try {
            IOException error = assertThrows(IOException.class, () -> delete(root, false));
            // locked itself, then root, which still holds it
            assertEquals(2, error.getSuppressed().length);
            assertEquals(Arrays.asList("locked"), Arrays.asList(root.list()));
        } finally {
            // The flag is cleared before the final delete, or the folder would stay behind for the
            // next run.
            chattr("-i", locked);
            delete(root, false);
        }
    }

    private static void chattr(String flag, File file) throws Exception {
        // Output goes to the test's console; a non-zero exit, as when the tool is missing or not
        // permitted, fails the test.
        assertEquals(0, new ProcessBuilder("chattr", flag, file.getPath()).inheritIO().start().waitFor());
    }

    /**
     * The requests take their location as a future of a Uri, so the file is wrapped in a done one.
     */
    private static ListenableFuture uri(File file) {
        return Futures.immediateFuture(Uri.fromFile(file));
    }

    @Test
    public void writeReplacesTheFileThroughATemporaryOne() throws Exception {
        File file = write(new File(folder.getRoot(), "settings.pb"), "old");
        StringValue message = StringValue.of("new");
        // Case 1 returns the very message it was given, and the file then parses back to it with
        // no .tmp file left beside it.
        assertSame(message, run(new DispatchingTask(new WriteRequest(uri(file), "settings", new FileStorage()), 1), message));
        assertEquals(message, StringValue.parseFrom(Files.readAllBytes(file.toPath())));
        assertFalse(new File(file.getPath() + ".tmp").exists());
    }

    @Test
    public void failedWriteRemovesTheTemporaryFileAndKeepsTheOriginal() throws Exception {
        File file = write(new File(folder.getRoot(), "settings.pb"), "old");
        // A folder at the temporary path makes writing the temporary file fail.
        File temp = new File(file.getPath() + ".tmp");
        temp.mkdir();
        ExecutionException error = assertThrows(ExecutionException.class,
                () -> run(new DispatchingTask(new WriteRequest(uri(file), "settings", new FileStorage()), 1), StringValue.of("new")));
        // The failure names the store and keeps the IOException as its cause; the temporary path
        // is removed and the original keeps its old text.
        assertTrue(error.getCause().getMessage().contains("settings"));
        assertTrue(error.getCause().getCause() instanceof IOException);
        assertFalse(temp.exists());
        assertEquals("old", read(file));
    }

    @Test
    public void writeSetsTheCachedValueAfterTheRename() throws Exception {
        File file = new File(folder.getRoot(), "settings.pb");
        ReadRequest request = new ReadRequest(uri(file), "settings", new FileStorage());
        StringValue message = StringValue.of("new");
        // Case 2 on a read request writes the message to a file that did not exist yet, returns
        // null and leaves that same instance as the cached value.
        assertNull(run(new DispatchingTask(request, 2), message));
        assertSame(message, request.cached);
        assertEquals(message, StringValue.parseFrom(Files.readAllBytes(file.toPath())));
    }

    @Test
    public void fileWriterWritesAndReadsBack() throws Exception {
        File file = new File(folder.getRoot(), "value.pb");
        // Case 3 writes the given value and returns null; case 4 ignores its null input and reads
        // an equal message back.
        FileWriter writer = new FileWriter(uri(file), StringValue.getDefaultInstance());
        assertNull(run(new DispatchingTask(writer, 3), StringValue.of("kept")));
        assertEquals(StringValue.of("kept"), run(new DispatchingTask(writer, 4), null));
    }

    @Test
    public void moveStepsMoveFiles() throws Exception {
        File a = write(new File(folder.getRoot(), "in/a"), "new a");
        File b = write(new File(folder.getRoot(), "in/b"), "b");
        File out = folder.newFolder("out");
        // out/a already exists, so moving a must replace its old text.
        write(new File(out, "a"), "old a");
        // Case 17 moves each listed file into out and maps each source file to a FileMove holding
        // its new path.
        ImmutableMap moves = (ImmutableMap) run(new DispatchingTask(Arrays.asList(a, b), 17), out);
        assertEquals(new File(out, "a"), ((FileMove) moves.get(a)).destination);
        assertEquals(new File(out, "b"), ((FileMove) moves.get(b)).destination);
        assertEquals("new a", read(new File(out, "a")));
        assertFalse(a.exists());

        File moved = new File(folder.getRoot(), "moved");
        // Case 18 returns false for an absent entry, and true after moving a present one to the
        // given path.
        assertEquals(false, run(new DispatchingTask(moved, 18), Optional.absent()));
        assertEquals(true, run(new DispatchingTask(moved, 18), Optional.of(new FileEntry(new File(out, "b")))));
        assertEquals("b", read(moved));
    }

    @Test
    public void failedStepDeletesItsFile() throws Exception {
        File file = write(new File(folder.getRoot(), "partial"), "x");
        IOException error = new IOException("download failed");
        // catchingAsync hands the IOException to case 19, which deletes the file and fails the
        // result with that same exception, not a wrapped one.
        ListenableFuture result = Futures.catchingAsync(Futures.immediateFailedFuture(error), IOException.class,
                new DispatchingTask(file, 19), MoreExecutors.directExecutor());
        assertSame(error, assertThrows(ExecutionException.class, result::get).getCause());
        assertFalse(file.exists());
    }
}
