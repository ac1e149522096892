// Stand-in for Firebase Auth ActionCodeSettings.
package com.google.firebase.auth;

public final class ActionCodeSettings {
    public final Builder builder;
    public int requestType;

    public ActionCodeSettings(Builder builder) {
        this.builder = builder;
    }

    /**
     * Empty here; Firebase's Builder has setters such as setUrl.
     */
    public static final class Builder {
    }
}
