// Stand-in for the app's account service, which this library does not hold: it keeps the known
// identities and the one signed in, and answers sign-in and sign-out with done futures.
package unnamed;

import com.google.android.libraries.youtube.account.identity.AccountIdentity;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.List;

public final class AccountService {
    public final List<Identity> known = new ArrayList<>();
    public AccountIdentity signedIn;

    /** The known identity with that id, or null. */
    public Identity findById(String id) {
        for (Identity identity : known) {
            if (identity.id.equals(id)) {
                return identity;
            }
        }
        return null;
    }

    /** userInitiated is the app service's; this stand-in keeps only who is signed in. */
    public ListenableFuture signIn(AccountIdentity identity, boolean userInitiated) {
        signedIn = identity;
        return Futures.immediateVoidFuture();
    }

    public ListenableFuture signOut(boolean userInitiated) {
        signedIn = null;
        return Futures.immediateVoidFuture();
    }
}
