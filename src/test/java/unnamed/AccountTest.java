/*
 * Drives DispatchingTask's account steps, cases 7 to 11, through StorageTest.run and checks the
 * preference, visitor data, signed-in identity, logged warnings and stored tokens. Each test
 * starts from setUp: a stored incognito visitor id, visitor data in the store and one known
 * identity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.StorageTest.run;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.libraries.youtube.account.identity.AccountIdentity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private SharedPreferences preferences;
    private final VisitorDataStore store = new VisitorDataStore();
    private final AccountService accounts = new AccountService();
    private final AccountIdentity previous = new AccountIdentity("previous");

    @Before
    public void setUp() {
        preferences = RuntimeEnvironment.getApplication().getSharedPreferences("incognito", Context.MODE_PRIVATE);
        preferences.edit().putString("incognito_visitor_id", "previous").commit();
        store.visitorData = "visitor";
        accounts.known.add(previous);
    }

    private IncognitoExit exit() {
        return new IncognitoExit(preferences, () -> store, accounts, true);
    }

    /**
     * Both halves of the reset must happen: the incognito id removed from the preferences and the
     * store's visitor data nulled.
     */
    private void assertCleared() {
        assertFalse(preferences.contains("incognito_visitor_id"));
        assertNull(store.visitorData);
    }

    private static boolean warned(String message) {
        // ErrorReporter tags by category name, so Category.account warnings land under "account"
        // in ShadowLog.
        return ShadowLog.getLogsForTag("account").stream().anyMatch(log -> log.msg.equals(message));
    }

    @Test
    public void enteringIncognitoSignsInToTheIncognitoAccount() throws Exception {
        AccountIdentity incognito = new AccountIdentity("incognito");
        run(new DispatchingTask(new IncognitoEntry(preferences, () -> store, accounts), 9), incognito);
        assertCleared();
        assertSame(incognito, accounts.signedIn);
    }

    @Test
    public void leavingIncognitoSignsBackInOrOut() throws Exception {
        run(new DispatchingTask(exit(), 10), "previous");
        assertCleared();
        assertSame(previous, accounts.signedIn);

        // An id with no known identity signs out quietly, with no warning expected.
        run(new DispatchingTask(exit(), 10), "unknown");
        assertNull(accounts.signedIn);
        assertFalse(warned("Fail to resolve incognito previousSignedInIdentity"));

        // Signed in again first, so the null run's sign-out shows.
        accounts.signedIn = previous;
        // A null id also signs out but, unlike an unknown id, logs the resolve warning.
        run(new DispatchingTask(exit(), 10), null);
        assertNull(accounts.signedIn);
        assertTrue(warned("Fail to resolve incognito previousSignedInIdentity"));
    }

    @Test
    public void failedLookUpSignsOut() throws Exception {
        accounts.signedIn = previous;
        // Case 11 gets the lookup's exception and still clears incognito state before signing out
        // and warning.
        run(new DispatchingTask(exit(), 11), new IllegalStateException());
        assertCleared();
        assertNull(accounts.signedIn);
        assertTrue(warned("Fail to fetch incognito previousSignedInIdentity"));
    }

    @Test
    public void tokenIsStoredOnlyWhenItsBitIsSet() throws Exception {
        TokenResponse response = new TokenResponse();
        TokenState state = new TokenState();
        // With tokenInfo null the same response passes through and the state stays empty.
        assertSame(response, run(new DispatchingTask(state, 7), response));
        assertFalse(state.token.isPresent() || state.hasToken);

        response.tokenInfo = new TokenInfo();
        response.tokenInfo.bitField0 = 1;
        response.tokenInfo.token = "next";
        run(new DispatchingTask(state, 7), response);
        assertEquals("next", state.token.get());
        assertTrue(state.hasToken);
    }

    @Test
    public void paramsAreStoredByTheirOwnBits() throws Exception {
        ParamsResponse response = new ParamsResponse();
        response.paramsInfo = new ParamsInfo();
        response.paramsInfo.continuation = "next";
        response.paramsInfo.params = "params";
        ParamsState state = new ParamsState();

        // 2 is binary 10, only bit 1: params is stored, continuation is not, though its string is
        // non-empty.
        response.paramsInfo.bitField0 = 2;
        assertSame(response, run(new DispatchingTask(state, 8), response));
        assertFalse(state.continuation.isPresent() || state.hasContinuation);
        assertEquals("params", state.params.get());

        // 1 is binary 01: continuation is stored, and params, present from the run before, goes
        // back to absent.
        response.paramsInfo.bitField0 = 1;
        run(new DispatchingTask(state, 8), response);
        assertEquals("next", state.continuation.get());
        assertTrue(state.hasContinuation);
        assertFalse(state.params.isPresent());
    }
}
