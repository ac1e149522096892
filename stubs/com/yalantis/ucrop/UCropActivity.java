// Stand-in for uCrop's UCropActivity: copies the picked image to the destination unchanged and returns RESULT_OK with the output URI.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new NullPointerException("Both input and output Uri must be specified");
            }
            // Compression format and other options are not applied here, whereas uCrop re-encodes
            // the cropped bitmap in the chosen format.
            copy(input, output);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }

    private void copy(Uri input, Uri output) throws IOException {
        try (InputStream in = "file".equals(input.getScheme()) ? new FileInputStream(input.getPath()) : getContentResolver().openInputStream(input);
             OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath()) : getContentResolver().openOutputStream(output)) {
            if (in == null || out == null) {
                throw new FileNotFoundException("Cannot open " + (in == null ? input : output));
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
