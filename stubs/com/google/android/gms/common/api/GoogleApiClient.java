// Stand-in for Play services GoogleApiClient: keeps the context and APIs; the local sign-in stand-in needs no connection.
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public class GoogleApiClient {
    private final Context context;
    private final Map<Api, Object> apis;
    private final OnConnectionFailedListener failedListener;

    GoogleApiClient(Context context, Map<Api, Object> apis, OnConnectionFailedListener failedListener) {
        this.context = context;
        this.apis = apis;
        this.failedListener = failedListener;
    }

    public Context getContext() {
        return context;
    }

    public boolean hasApi(Api api) {
        return apis.containsKey(api);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult connectionResult);
    }

    public static final class Builder {
        private final Context context;
        private final Map<Api, Object> apis = new LinkedHashMap<>();
        private OnConnectionFailedListener failedListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableAutoManage(FragmentActivity activity, OnConnectionFailedListener listener) {
            this.failedListener = listener;
            return this;
        }

        public Builder addApi(Api api, Object options) {
            apis.put(api, options);
            return this;
        }

        public Builder addApi(Api api) {
            apis.put(api, null);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis, failedListener);
        }
    }
}
