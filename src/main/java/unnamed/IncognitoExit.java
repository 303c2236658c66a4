/*
 * Extends IncognitoEntry, sharing its preferences, data store source and account service, with the
 * ways out of incognito: signIn(identity) always passes userInitiated as false, and signOut hands
 * its flag straight to the same account service.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.libraries.youtube.account.identity.AccountIdentity;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Provider;

/**
 * Leaves incognito: signs back in to the identity used before, or signs out.
 */
public final class IncognitoExit extends IncognitoEntry {
    public final boolean logErrors;

    public IncognitoExit(SharedPreferences preferences, Provider dataStoreSource, AccountService identities,
            boolean logErrors) {
        super(preferences, dataStoreSource, identities);
        this.logErrors = logErrors;
    }

    public ListenableFuture signIn(AccountIdentity identity) {
        return signIn(identity, false);
    }

    public ListenableFuture signOut(boolean userInitiated) {
        return identities.signOut(userInitiated);
    }
}
