// Stand-in for the Firebase Auth token response (zzagl, GetTokenResponse).
package com.google.android.gms.internal.firebase_auth_api;

public class zzagl {
    public String accessToken;
    public String refreshToken;
    public long expiresInSeconds;
}
