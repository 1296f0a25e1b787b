package me.id.mobile.helper.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.squareup.picasso.Transformation;

/**
 * Crops the image to the circle inscribed in its centered square.
 */
public class CircleTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        final int size = Math.min(source.getWidth(), source.getHeight());
        final Bitmap squared = Bitmap.createBitmap(source,
                (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        // createBitmap returns the source itself when nothing is cropped.
        if (squared != source) {
            source.recycle();
        }

        final Bitmap.Config config = squared.getConfig() != null ? squared.getConfig() : Bitmap.Config.ARGB_8888;
        final Bitmap result = Bitmap.createBitmap(size, size, config);
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(squared, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));

        final float radius = size / 2f;
        new Canvas(result).drawCircle(radius, radius, radius, paint);
        // Picasso requires the input to be recycled when a new bitmap is returned.
        squared.recycle();
        return result;
    }

    @Override
    public String key() {
        return "circle";
    }
}
