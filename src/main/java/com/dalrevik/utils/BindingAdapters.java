package com.dalrevik.utils;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.BindingAdapter;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Callback;

/**
 * Static adapters the generated bindings call. Null or empty values (an unbound item) leave the
 * view as it is.
 */
public class BindingAdapters {

    @BindingAdapter("srcCompat")
    public static void bindSrcCompat(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    // Tints the dot with the car's colour code ("#RRGGBB").
    @BindingAdapter("characterBackground")
    public static void characterBackground(ImageView imageView, String colorCode) {
        if (TextUtils.isEmpty(colorCode)) return;
        ImageViewCompat.setImageTintList(imageView, ColorStateList.valueOf(Color.parseColor(colorCode)));
    }

    // The text colour ("font colour") from a colour code.
    @BindingAdapter("font")
    public static void setFont(TextView textView, String colorCode) {
        if (TextUtils.isEmpty(colorCode)) return;
        textView.setTextColor(Color.parseColor(colorCode));
    }

    @BindingAdapter("icon")
    public static void setIcon(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) return;
        Picasso.get().load(url).into(imageView);
    }

    @BindingAdapter("iconRound")
    public static void setIconRound(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) return;
        // Made round once loaded, as the driver photo is.
        Picasso.get().load(url).into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                Bitmap bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(imageView.getResources(), bitmap);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }
}
