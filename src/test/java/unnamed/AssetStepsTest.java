/*
 * Checks DispatchingTask's asset steps, cases 0, 5, 6, 14, 15, 16 and 20, applied directly,
 * through StorageTest.run or via Futures.catchingAsync. Failures are read from the future with the
 * failure helper; files go in a TemporaryFolder that JUnit removes after each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static unnamed.StorageTest.run;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.google.android.libraries.youtube.creation.dynamicasset.DynamicCreationAssetCacheViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.Any;
import com.google.protobuf.ByteString;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.Optional;
import java.util.Queue;
import java.util.concurrent.ExecutionException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AssetStepsTest {
    /**
     * The type URL that marks a detail as the asset response; other details are passed over.
     */
    private static final String RESPONSE_TYPE =
            "type.googleapis.com/youtube.api.pfiinnertube.YoutubeApiInnertube.GetDynamicCreationAssetResponse";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static Throwable failure(ListenableFuture future) {
        // get wraps a failed future's error in ExecutionException; the cause is the step's own
        // error.
        return assertThrows(ExecutionException.class, future::get).getCause();
    }

    @Test
    public void responseReplacesTheCachedAsset() throws Exception {
        DynamicCreationAssetCacheViewModel cache = new DynamicCreationAssetCacheViewModel();
        // A distinct AssetKey object that the run must drop, leaving only the new entry.
        cache.assets.put(new AssetKey(), new AssetResponse());
        AssetRequest request = new AssetRequest();
        DispatchingTask task = new DispatchingTask(new AssetFetch(request, cache), 14);
        AssetResponse response = new AssetResponse();
        // 0x10 marks assetInfo present; with assetInfo itself null the cache is expected to get
        // AssetInfo.DEFAULT.
        response.bitField0 = 0x10;

        assertEquals(Optional.of(response), run(task, response));
        // request.key is still null, so the entry goes under AssetKey.DEFAULT.
        assertEquals(Collections.singletonMap(AssetKey.DEFAULT, response), cache.assets);
        assertSame(AssetInfo.DEFAULT, cache.assetInfo.get());

        request.key = new AssetKey();
        // With the bit clear the cached info becomes empty and the entry moves to the request's
        // own key.
        response.bitField0 = 0;
        run(task, response);
        assertEquals(Collections.singletonMap(request.key, response), cache.assets);
        assertFalse(cache.assetInfo.isPresent());

        // A null response fails with IllegalStateException.
        assertTrue(failure(task.apply(null)) instanceof IllegalStateException);
    }

    @Test
    public void serviceErrorYieldsTheResponseInItsDetails() throws Exception {
        AssetResponse parsed = new AssetResponse();
        // Records the first byte it parses and checks it receives AssetResponse.DEFAULT as the
        // default instance.
        MessageParser parser = (bytes, defaultInstance) -> {
            assertSame(AssetResponse.DEFAULT, defaultInstance);
            parsed.bitField0 = bytes[0];
            return parsed;
        };
        DispatchingTask task = new DispatchingTask(new ResponseParsing(new LazyHolder(() -> parser)), 15);
        Any other = Any.newBuilder().setTypeUrl("type.googleapis.com/other").setValue(ByteString.copyFrom(new byte[] {1})).build();
        Any match = Any.newBuilder().setTypeUrl(RESPONSE_TYPE).setValue(ByteString.copyFrom(new byte[] {2})).build();
        // The matching detail comes second, so a bitField0 of 2 proves its bytes were parsed, not
        // the first detail's.
        ServiceError error = new ServiceError("failed", Arrays.asList(other, match));

        ListenableFuture recovered = Futures.catchingAsync(Futures.immediateFailedFuture(error), ServiceError.class,
                task, MoreExecutors.directExecutor());
        assertSame(parsed, recovered.get());
        assertEquals(2, parsed.bitField0);

        ServiceError unmatched = new ServiceError("failed", Arrays.asList(other));
        // With no matching detail the step fails with the same error object.
        assertSame(unmatched, failure(task.apply(unmatched)));
    }

    @Test
    public void bitmapIsWrittenOnTheTasksExecutor() throws Exception {
        Queue<Runnable> queued = new ArrayDeque<>();
        File file = new File(folder.getRoot(), "frame.png");
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // queued::add runs nothing itself, so the write waits until the test runs the queued task.
        ListenableFuture written = new DispatchingTask(new BitmapTask(queued::add, file), 16).apply(bitmap);
        assertFalse(written.isDone() || file.exists());
        queued.remove().run();
        assertEquals(file, written.get());
        // A decoded width of 3 shows the bitmap itself was written as PNG.
        assertEquals(3, BitmapFactory.decodeFile(file.getPath()).getWidth());
    }

    @Test
    public void firstPathIsLookedUp() throws Exception {
        folder.newFile("found.png");
        DispatchingTask task = new DispatchingTask(new LookupContext(folder.getRoot()), 20);
        assertEquals(Optional.empty(), run(task, Collections.emptyList()));
        assertEquals(Optional.of(ImmutableMap.of("found.png", new File(folder.getRoot(), "found.png"))),
                run(task, Arrays.asList("found.png", "missing.png")));
        // Only the first path is looked up: found.png in second place still gives empty.
        assertEquals(Optional.empty(), run(task, Arrays.asList("missing.png", "found.png")));
    }

    @Test
    public void handOnSteps() throws Exception {
        ListenableFuture payload = Futures.immediateFuture("payload");
        // Case 0 hands back its own future, the same object, when applied to null.
        assertSame(payload, new DispatchingTask(payload, 0).apply(null));

        IOException stored = new IOException("stored");
        IOException incoming = new IOException("incoming");
        ListenableFuture rethrown = Futures.catchingAsync(Futures.immediateFailedFuture(incoming), IOException.class,
                new DispatchingTask(stored, 5), MoreExecutors.directExecutor());
        assertSame(stored, failure(rethrown));
        // The stored error is rethrown with the incoming one attached as suppressed.
        assertArrayEquals(new Throwable[] {incoming}, stored.getSuppressed());

        RequestPayload request = new RequestPayload() {};
        RequestHandler handler = received -> Futures.immediateFuture(received);
        // Case 6 passes the request to the handler and yields the handler's result.
        assertSame(request, run(new DispatchingTask(handler, 6), request));
    }
}
