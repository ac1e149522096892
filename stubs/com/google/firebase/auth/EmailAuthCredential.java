// Stand-in for Firebase Auth EmailAuthCredential.
package com.google.firebase.auth;

import com.google.firebase.auth.AuthCredential;

public final class EmailAuthCredential extends AuthCredential {
    public final String email;
    public final String password;
    public final String signInLink;

    /**
     * Drops idToken and forLinking, unlike Firebase's class.
     */
    public EmailAuthCredential(String email, String password, String signInLink, String idToken, boolean forLinking) {
        this.email = email;
        this.password = password;
        this.signInLink = signInLink;
    }

    @Override
    public String getProvider() {
        return "password";
    }
}
