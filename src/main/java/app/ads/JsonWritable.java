/*
 * Lets a type write itself as JSON through an Android JsonWriter.
 */
package app.ads;

import android.util.JsonWriter;

import java.io.IOException;

public interface JsonWritable {
    void writeJson(JsonWriter jsonWriter) throws IOException;
}
