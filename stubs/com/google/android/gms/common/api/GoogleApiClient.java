// Stand-in for Play services GoogleApiClient: keeps the context; the local sign-in stand-in needs no connection.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import androidx.fragment.app.FragmentActivity;

public class GoogleApiClient {
    private final Context context;
    private final OnConnectionFailedListener failedListener;

    GoogleApiClient(Context context, OnConnectionFailedListener failedListener) {
        this.context = context;
        this.failedListener = failedListener;
    }

    public Context getContext() {
        return context;
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public static final class Builder {
        private final Context context;
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * Ignores the activity, which Play services uses to connect and disconnect with its
         * lifecycle.
         */
        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            this.failedListener = listener;
            return this;
        }

        /**
         * Ignores the API and options; Play services registers them on the client.
         */
        public Builder addApi(Api api, Object options) {
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, failedListener);
        }
    }
}
