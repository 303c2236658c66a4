package com.google.android.libraries.youtube.account.identity;

import unnamed.Identity;

/**
 * The Identity of an account.
 */
public class AccountIdentity extends Identity {

    public AccountIdentity(String id) {
        super(id);
    }
}
