package unnamed;

import android.content.SharedPreferences;

import com.google.android.libraries.youtube.account.identity.AccountIdentity;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Provider;

/**
 * Enters incognito: the preferences that keep the incognito visitor id, the source of the
 * VisitorDataStore, and the account service that signs in.
 */
public class IncognitoEntry {
    public final SharedPreferences preferences;
    public final Provider dataStoreSource;
    public final AccountService identities;

    public IncognitoEntry(SharedPreferences preferences, Provider dataStoreSource, AccountService identities) {
        this.preferences = preferences;
        this.dataStoreSource = dataStoreSource;
        this.identities = identities;
    }

    public ListenableFuture signIn(AccountIdentity identity, boolean userInitiated) {
        return identities.signIn(identity, userInitiated);
    }
}
