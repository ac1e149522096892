// Stand-in for an R8-merged helper that landed in this package (okhttp Headers.Builder role):
// b = its list of names and values.
package com.google.firebase.storage;

import java.util.ArrayList;

public final class h {
    public final Object b = new ArrayList<String>(20);
    public final int kind;

    public h(int kind) {
        this.kind = kind;
    }
}
