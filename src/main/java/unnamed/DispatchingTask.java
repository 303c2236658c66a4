/*
 * Runs one step of an asynchronous chain, with the step's behaviour chosen by an integer kind that
 * is fixed at construction. Each branch casts payload to the state that kind expects and input to
 * the previous stage's result, then returns a future for the next stage. Some kinds write messages
 * to storage through a temporary file that is renamed over the target. Others copy fields from a
 * response into shared state objects, clear an incognito visitor id before signing in or out, or
 * move and delete files.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.android.libraries.youtube.account.identity.AccountIdentity;
import com.google.android.libraries.youtube.creation.dynamicasset.DynamicCreationAssetCacheViewModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.io.Files;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.Any;
import com.google.protobuf.MessageLite;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;

/**
 * One step whose behaviour is picked by taskKind. payload holds that kind's state, and apply's
 * argument is the previous step's result.
 */
public final class DispatchingTask implements AsyncFunction {
    /**
     * Kind-specific state; its runtime type must match what taskKind's branch casts it to, or
     * apply throws ClassCastException.
     */
    public final Object payload;
    /**
     * Chooses the branch in apply and never changes after construction.
     */
    private final int taskKind;

    public DispatchingTask(Object payload, int taskKind) {
        this.taskKind = taskKind;
        this.payload = payload;
    }

    @Override
    public ListenableFuture apply(Object input) throws IOException {
        // Any kind above 19 goes to the default branch. Only case 3 breaks, so it ends on the
        // completed null future after the switch.
        switch (taskKind) {
            case 0: {
                // Kind 0 ignores input and hands back the future held in payload.
                return (ListenableFuture) payload;
            }
            case 1: {
                MessageLite entry = (MessageLite) input;
                WriteRequest request = (WriteRequest) payload;
                // Blocks until the target uri is known; getUnchecked wraps a failure of that
                // future in an unchecked exception.
                Uri original = (Uri) Futures.getUnchecked(request.uriFuture);
                // Writes go to this derived path first, so the original is replaced only after the
                // whole message has been written and synced.
                Uri temp = UriPaths.withSuffix(original, ".tmp");

                // Write to a temporary file, then move it over the original
                try {
                    TraceSection trace = request.tracer.beginSection("Write " + request.name);
                    try {
                        // The syncer travels in the options, and sync() runs after the write but
                        // before the stream closes, ahead of the rename.
                        WriteSyncer handle = new WriteSyncer();
                        StreamOptions options = new StreamOptions();
                        options.syncers = new WriteSyncer[]{handle};

                        try (OutputStream stream = (OutputStream) request.storage.open(temp, options)) {
                            MessageWriter.write(entry, stream);
                            handle.sync();
                        } catch (IOException e) {
                            // The wrapped error names the original uri and the request name, not
                            // the temporary path.
                            throw StorageErrors.wrapWriteError(request.storage, original, e, request.name);
                        }
                    } catch (Throwable e) {
                        // Any failure ends the trace section before rethrowing; a failing close is
                        // added as suppressed so the first error is kept.
                        try {
                            trace.close();
                        } catch (Throwable second) {
                            e.addSuppressed(second);
                        }
                        throw e;
                    }

                    // On success the section ends before the rename, so the rename is not inside
                    // the traced section.
                    trace.close();
                    request.storage.rename(temp, original);
                    // Passes on the same message that was written, so the next stage sees exactly
                    // what was stored.
                    return Futures.immediateFuture(entry);
                } catch (IOException e) {
                    // An IOException from the write or the rename removes a leftover temporary
                    // file; a failed delete is suppressed onto the first error.
                    if (request.storage.exists(temp)) {
                        try {
                            request.storage.deleteFile(temp);
                        } catch (IOException second) {
                            e.addSuppressed(second);
                        }
                    }
                    throw e;
                }
            }
            case 2: {
                // Same write-then-rename as kind 1, but the message is input itself, and the
                // future carries no value.
                ReadRequest req = (ReadRequest) payload;
                Uri destination = (Uri) Futures.getUnchecked(req.uriFuture);
                Uri destinationTmp = UriPaths.withSuffix(destination, ".tmp");

                try {
                    TraceSection trace = req.tracer.beginSection("Write " + req.name);
                    try {
                        WriteSyncer handle = new WriteSyncer();
                        StreamOptions options = new StreamOptions();
                        options.syncers = new WriteSyncer[]{handle};

                        try (OutputStream stream = (OutputStream) req.storage.open(destinationTmp, options)) {
                            MessageWriter.write(input, stream);
                            handle.sync();
                        } catch (IOException e) {
                            throw StorageErrors.wrapWriteError(req.storage, destination, e, req.name);
                        }
                    } catch (Throwable e) {
                        try {
                            trace.close();
                        } catch (Throwable second) {
                            e.addSuppressed(second);
                        }
                        throw e;
                    }

                    trace.close();
                    req.storage.rename(destinationTmp, destination);
                } catch (IOException e) {
                    if (req.storage.exists(destinationTmp)) {
                        try {
                            req.storage.deleteFile(destinationTmp);
                        } catch (IOException second) {
                            e.addSuppressed(second);
                        }
                    }
                    throw e;
                }
                // The cache is set only after the rename succeeds, so a failed write keeps the
                // previous cached value.
                synchronized (req.lock) {
                    req.setCached(input);
                }
                return Futures.immediateVoidFuture();
            }
            case 3: {
                ((FileWriter) payload).writeTo((Uri) Futures.getUnchecked(((FileWriter) payload).uriFuture), input);
                break;
            }
            case 4: {
                FileWriter writer = (FileWriter) payload;
                // Kind 4 ignores input and reads the resolved uri synchronously, wrapping the
                // result in a completed future.
                return Futures.immediateFuture(writer.readFrom((Uri) Futures.getUnchecked(writer.uriFuture)));
            }
            case 5: {
                // Kind 5 adds the new error to the stored one and rethrows the stored one, so the
                // earliest error leads and the payload exception gathers one suppressed entry per
                // call.
                IOException error = (IOException) input;
                ((IOException) payload).addSuppressed(error);
                throw (IOException) payload;
            }
            case 6: {
                // Kind 6 delegates entirely to the handler's own future.
                return ((RequestHandler) payload).handle((RequestPayload) input);
            }
            case 7: {
                // A missing tokenInfo falls back to the default instance, and bit 0 of bitField0
                // marks the token as set. With bitField0 = 3 the token is present and hasToken is
                // true; with bitField0 = 2 it is absent and hasToken is false.
                TokenResponse response = (TokenResponse) input;
                TokenInfo tokenInfo = response.tokenInfo;
                if (tokenInfo == null) {
                    tokenInfo = TokenInfo.DEFAULT;
                }

                com.google.common.base.Optional token =
                        ((tokenInfo.bitField0 & 1) != 0) ? com.google.common.base.Optional.of(tokenInfo.token) : com.google.common.base.Optional.absent();

                TokenState state = (TokenState) payload;

                state.token = token;
                // Because the mask is a single bit, == 1 agrees with the != 0 test above.
                state.hasToken = (tokenInfo.bitField0 & 1) == 1;

                return Futures.immediateFuture(response);
            }
            case 8: {
                // Bit 0 controls continuation and bit 1 controls params independently. For
                // example, bitField0 = 2 leaves continuation absent and hasContinuation false, but
                // makes params present.
                ParamsResponse response = (ParamsResponse) input;
                ParamsInfo paramsInfo = response.paramsInfo;
                if (paramsInfo == null) {
                    paramsInfo = ParamsInfo.DEFAULT;
                }

                com.google.common.base.Optional continuation =
                        ((paramsInfo.bitField0 & 1) != 0)
                                ? com.google.common.base.Optional.of(paramsInfo.continuation)
                                : com.google.common.base.Optional.absent();

                ParamsState state = (ParamsState) payload;
                state.continuation = continuation;
                state.hasContinuation = (paramsInfo.bitField0 & 1) == 1;
                state.params = ((paramsInfo.bitField0 & 2) != 0)
                        ? com.google.common.base.Optional.of(paramsInfo.params)
                        : com.google.common.base.Optional.absent();

                return Futures.immediateFuture(response);
            }
            case 9: {
                AccountIdentity accountIdentity = (AccountIdentity) input;
                IncognitoEntry incognitoEntry = (IncognitoEntry) payload;
                // Kind 9 clears the stored incognito visitor id with apply(), which does not wait
                // for the write. It starts a visitor data reset whose outcome only reaches the
                // callback, and signs in without waiting for that reset.
                incognitoEntry.preferences
                        .edit()
                        .remove("incognito_visitor_id")
                        .apply();
                Futures.addCallback(
                        ((VisitorDataStore) incognitoEntry.dataStoreSource.get()).reset(),
                        new IndexedCallback(4),
                        MoreExecutors.directExecutor());
                return incognitoEntry.signIn(accountIdentity, false);
            }
            case 10: {
                Identity previousIdentityToSignInTo;
                // A null visitor id means the previous identity could not be resolved; the flow
                // then signs out instead of signing in.
                String visitorId = (String) input;
                IncognitoExit exit = (IncognitoExit) payload;
                if (visitorId != null) {
                    // If the lookup finds no identity, the flow also falls through to signOut
                    // below.
                    previousIdentityToSignInTo = exit.identities.findById(visitorId);
                } else {
                    if (exit.logErrors) {
                        ErrorReporter.report(
                                Severity.WARNING,
                                Category.account,
                                "Fail to resolve incognito previousSignedInIdentity");
                    }

                    previousIdentityToSignInTo = null;
                }

                exit.preferences
                        .edit()
                        .remove("incognito_visitor_id")
                        .apply();

                Futures.addCallback(
                        ((VisitorDataStore) exit.dataStoreSource.get()).reset(),
                        new IndexedCallback(8),
                        MoreExecutors.directExecutor());

                return previousIdentityToSignInTo != null
                        ? exit.signIn((AccountIdentity) previousIdentityToSignInTo)
                        : exit.signOut(false);
            }
            case 11: {
                // Kind 11 handles a failed fetch of the previous identity. The throwable is not
                // inspected: a warning is logged when enabled, then the same cleanup as kind 10
                // runs and the user is signed out.
                Throwable throwable = (Throwable) input;
                IncognitoExit exitFlow = (IncognitoExit) payload;

                if (exitFlow.logErrors) {
                    ErrorReporter.report(
                            Severity.WARNING,
                            Category.account,
                            "Fail to fetch incognito previousSignedInIdentity");
                }
                exitFlow
                        .preferences
                        .edit()
                        .remove("incognito_visitor_id")
                        .apply();

                Futures.addCallback(
                        ((VisitorDataStore) exitFlow.dataStoreSource.get()).reset(),
                        new IndexedCallback(7),
                        MoreExecutors.directExecutor());

                return exitFlow.signOut(false);
            }
            case 12: {
                Boolean isEnabled = (Boolean) input;
                ToggleController controller = (ToggleController) payload;
                // The flag is recorded in both branches before any work starts.
                controller.enabled = isEnabled;
                ListenableFuture future;

                // Disabling hides the panel. The presenter is reset only while
                // its host is not in a final state.
                if (!isEnabled) {
                    controller.panel.setVisibility(View.GONE);
                    // presenterRef.value is cast and used without a null check, so a presenter
                    // must be set before disabling.
                    PanelPresenter presenter = (PanelPresenter) controller.presenterRef.value;
                    if (!StateChecks.isFinal(presenter.host.currentState())) {
                        presenter.reset();
                    }

                    future = Futures.immediateVoidFuture();
                } else {
                    // Enabling runs IndexedTask kind 10 on the controller's executor and returns
                    // that task's future.
                    future = controller.runAsync(new IndexedTask(controller, 10), controller.executor);
                }

                return future;
            }
            case 13: {
                // the input is unused
                PanelPresenter presenter = (PanelPresenter) payload;
                // Refreshes synchronously; the returned future is already complete.
                presenter.refresh();
                return Futures.immediateVoidFuture();
            }
            case 14: {
                // A null success response yields a failed future and leaves the cache untouched.
                AssetResponse response = (AssetResponse) input;

                ListenableFuture value;

                if (response == null) {
                    value = Futures.immediateFailedFuture(new IllegalStateException("Response should never be null when the response is a success"));
                } else {
                    AssetFetch fetch = (AssetFetch) payload;
                    AssetKey key = fetch.request.key;
                    if (key == null) {
                        key = AssetKey.DEFAULT;
                    }

                    DynamicCreationAssetCacheViewModel cache = fetch.cache;

                    // Clearing before the put leaves the cache holding only the latest asset.
                    cache.assets.clear();
                    cache.assets.put(
                            key,
                            response);

                    // Bit 4 (0x10) marks assetInfo as set; if it is set but the field is null, the
                    // default instance is used, otherwise assetInfo becomes empty.
                    cache
                            .assetInfo = ((response.bitField0 & 0x10) != 0)
                            ? Optional.of(response.assetInfo != null ? response.assetInfo : AssetInfo.DEFAULT)
                            : Optional.empty();

                    value = Futures.immediateFuture(Optional.of(response));
                }

                return value;
            }
            case 15: {
                // Kind 15 tries to recover a response from the error's details. The first detail
                // with the matching type URL is parsed with the lazily provided parser; a parsed
                // value goes through IndexedMapper(0). With no match, or a null parse,
                // IndexedSupplier(error, 8) supplies the future.
                ServiceError error = (ServiceError) input;
                AssetResponse defaultResponse = AssetResponse.DEFAULT;

                Optional parsed;

                // input is already typed as ServiceError, so this test fails only when input is
                // null.
                if (error instanceof ServiceError) {
                    Iterator it =
                            (error instanceof ServiceErrorView ? (ServiceErrorView) error : new ServiceErrorView(error)).details().iterator();

                    Optional found;

                    while (true) {
                        if (!it.hasNext()) {
                            found = Optional.empty();
                            break;
                        }

                        Any detail = (Any) it.next();
                        if (detail.getTypeUrl().equals("type.googleapis.com/youtube.api.pfiinnertube.YoutubeApiInnertube.GetDynamicCreationAssetResponse")) {
                            LazyHolder holder = ((ResponseParsing) payload).lazyParser;
                            found = Optional.ofNullable(((MessageParser) holder.provider.get())
                                    .parseFrom(detail.getValue().toByteArray(), defaultResponse));
                            break;
                        }
                    }

                    parsed = found;
                } else {
                    parsed = Optional.empty();
                }

                Optional resultOpt = parsed.map(new IndexedMapper(0));

                return (ListenableFuture) resultOpt.orElseGet(
                        new IndexedSupplier(
                                error,
                                8));
            }
            case 16: {
                Bitmap bitmap = (Bitmap) input;

                // Returns a future that completes when the callable finishes processing the bitmap
                // on the payload's executor.
                return Futures.submit(
                        new IndexedCallable(
                                (BitmapTask) payload,
                                bitmap,
                                3),
                        ((BitmapTask) payload).executor);
            }
            case 17: {
                File destDir = (File) input;
                List files = (List) payload;

                // Kind 17 moves each file into destDir under its own name, replacing any existing
                // file, and maps each source to its move record.
                ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(files.size());

                for (Object obj : files) {
                    File src = (File) obj;
                    File dest = new File(destDir, src.getName());

                    // A conflict that cannot be deleted aborts the loop, and files moved earlier
                    // stay moved.
                    if (dest.exists() && !dest.delete()) {
                        throw new IOException(
                                "Failed to delete conflicting destination file");
                    }

                    Files.move(src, dest);
                    // If the list holds the same source twice, build() throws because of the
                    // duplicate key.
                    builder.put(src, new FileMove(src, dest));
                }

                return Futures.immediateFuture(builder.build());
            }
            case 18: {
                // Kind 18 moves a present file to the payload path and reports true; an absent
                // Optional reports false and touches nothing.
                com.google.common.base.Optional maybeFile = (com.google.common.base.Optional) input;

                if (maybeFile.isPresent()) {
                    Files.move(((FileEntry) maybeFile.get()).file, (File) payload);
                    return Futures.immediateFuture(true);
                }
                return Futures.immediateFuture(false);
            }
            case 19: {
                // Kind 19 deletes the payload file without checking whether that worked, and
                // passes the same error on as a failed future.
                IOException error = (IOException) input;
                ((File) payload).delete();
                return Futures.immediateFailedFuture(error);
            }
            default: {
                // Only the first path is looked up, and an empty list gives an empty Optional.
                // Both transforms run on the direct executor, in whichever thread completes the
                // lookup.
                List paths = (List) input;

                ListenableFuture future;

                if (paths.isEmpty()) {
                    future = Futures.immediateFuture(Optional.empty());
                } else {
                    String relativePath = (String) paths.get(0);
                    future = Futures.transform(
                            Futures.transform(
                                    AssetLookup.find(relativePath, (LookupContext) payload),
                                    new IndexedTransform(0),
                                    MoreExecutors.directExecutor()),
                            new KeyedTransform(relativePath, 1),
                            MoreExecutors.directExecutor());
                }
                return future;
            }
        }
        return Futures.immediateVoidFuture();
    }

}
