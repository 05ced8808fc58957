// Stand-in for uCrop's crop screen: shows the source cut to the asked aspect and size; OK saves it to the output file Uri.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Cuts the largest centred region of the requested aspect, scales it down to the max size, and on
 * OK writes JPEG to the output path; unlike uCrop, the user cannot move, zoom or rotate the crop,
 * and failures return no error result.
 */
public class UCropActivity extends Activity {
    private Bitmap cropped;
    private Uri output;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent request = getIntent();
        output = request.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        Bitmap source;
        try (InputStream in = getContentResolver().openInputStream(request.getParcelableExtra(UCrop.EXTRA_INPUT_URI))) {
            source = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            finish();
            return;
        }
        // The largest centred part of the source with the asked aspect, scaled down to fit the max size.
        float aspect = request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 1) / request.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 1);
        int w = Math.min(source.getWidth(), Math.round(source.getHeight() * aspect));
        int h = Math.min(source.getHeight(), Math.round(source.getWidth() / aspect));
        float scale = Math.min(1f, Math.min(request.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, w) / (float) w,
                request.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, h) / (float) h));
        cropped = Bitmap.createScaledBitmap(
                Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h),
                Math.round(w * scale), Math.round(h * scale), true);

        ImageView image = new ImageView(this);
        image.setImageBitmap(cropped);
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> save());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(ok);
        setContentView(root);
    }

    private void save() {
        try (OutputStream out = new FileOutputStream(output.getPath())) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (IOException e) {
            e.printStackTrace();
        }
        finish();
    }
}
