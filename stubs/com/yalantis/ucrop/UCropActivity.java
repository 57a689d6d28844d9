// Stand-in for uCrop (no registry serves it): a small working replacement with only the members the app calls.
// No crop UI: the activity reads the source image (content/file uris through the ContentResolver,
// http(s) uris as uCrop itself downloads them), cuts the largest centred part of the asked aspect
// ratio (the selected one of the aspect ratio options; none or 0 keeps the whole image), writes it
// to the output uri as JPEG and finishes with RESULT_OK and EXTRA_OUTPUT_URI. On any failure it
// finishes with RESULT_CANCELED.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.yalantis.ucrop.model.AspectRatio;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

public class UCropActivity extends Activity {
    private static final int JPEG_QUALITY = 90;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        extras.setClassLoader(AspectRatio.class.getClassLoader());
        Uri input = extras.getParcelable(UCrop.EXTRA_INPUT_URI);
        Uri output = extras.getParcelable(UCrop.EXTRA_OUTPUT_URI);
        float ratio = askedRatio(extras);
        new Thread(() -> {
            boolean done = false;
            try {
                crop(input, output, ratio);
                done = true;
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
            }
            boolean cropped = done;
            runOnUiThread(() -> {
                // Only the output uri is returned, where uCrop also adds the crop's aspect ratio,
                // width, height and offsets; a failure gives RESULT_CANCELED with no EXTRA_ERROR,
                // where uCrop sets UCrop.RESULT_ERROR.
                if (cropped) setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
                finish();
            });
        }, "ucrop-stand-in").start();
    }

    /** Width / height of the selected aspect ratio option, or 0 for the image's own ratio. */
    private static float askedRatio(Bundle extras) {
        ArrayList<AspectRatio> options = extras.getParcelableArrayList(UCrop.Options.EXTRA_ASPECT_RATIO_OPTIONS);
        int selected = extras.getInt(UCrop.Options.EXTRA_ASPECT_RATIO_SELECTED_BY_DEFAULT, 0);
        if (options == null || selected < 0 || selected >= options.size()) return 0f;
        AspectRatio aspectRatio = options.get(selected);
        if (aspectRatio.getAspectRatioX() <= 0f || aspectRatio.getAspectRatioY() <= 0f) return 0f;
        return aspectRatio.getAspectRatioX() / aspectRatio.getAspectRatioY();
    }

    private void crop(Uri input, Uri output, float ratio) throws IOException {
        if (input == null || output == null) throw new IOException("Input or output uri missing");
        Bitmap source;
        try (InputStream in = open(input)) {
            source = BitmapFactory.decodeStream(in);
        }
        if (source == null) throw new IOException("Cannot decode " + input);
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = height;
        if (ratio > 0f) {
            if ((float) width / height > ratio) {
                cropWidth = Math.max(1, Math.min(width, Math.round(height * ratio)));
            } else {
                cropHeight = Math.max(1, Math.min(height, Math.round(width / ratio)));
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (width - cropWidth) / 2, (height - cropHeight) / 2, cropWidth, cropHeight);
        try (OutputStream out = getContentResolver().openOutputStream(output)) {
            if (out == null || !cropped.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)) {
                throw new IOException("Cannot write " + output);
            }
        }
    }

    private InputStream open(Uri uri) throws IOException {
        String scheme = uri.getScheme();
        if ("http".equals(scheme) || "https".equals(scheme)) return new URL(uri.toString()).openStream();
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) throw new IOException("Cannot open " + uri);
        return in;
    }
}
