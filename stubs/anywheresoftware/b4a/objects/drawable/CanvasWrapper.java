// Small working replacement of the B4A runtime's CanvasWrapper, written from main.java's calls.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class CanvasWrapper {
    private Canvas canvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Only InitializeMutable and getObject exist here, unlike B4A's Bitmap, which also loads files
     * and reports Width and Height.
     */
    public static class BitmapWrapper {
        private Bitmap bitmap;

        public void InitializeMutable(int width, int height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }

    public void Initialize2(Bitmap bitmap) {
        canvas = new Canvas(bitmap);
    }

    /** The text's width in pixels; textSize is in sp, as a label's. */
    public float MeasureStringWidth(String text, Typeface typeface, float textSize) {
        paint.setTypeface(typeface);
        paint.setTextSize(textSize * BA.applicationContext.getResources().getDisplayMetrics().scaledDensity);
        return paint.measureText(text);
    }
}
