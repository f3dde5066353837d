// Small working replacement of the B4A runtime's LabelWrapper, written from main.java's calls.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

/** A TextView; text sizes are in sp both ways. */
public class LabelWrapper extends ViewWrapper<TextView> {

    public void Initialize(BA ba, String eventName) {
        innerInitialize(ba, eventName, new TextView(ba.context));
    }

    public void setText(CharSequence text) {
        view.setText(text);
    }

    public String getText() {
        return view.getText().toString();
    }

    public void setTextColor(int color) {
        view.setTextColor(color);
    }

    public void setGravity(int gravity) {
        view.setGravity(gravity);
    }

    public void setTypeface(Typeface typeface) {
        view.setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return view.getTypeface();
    }

    public void setTextSize(float size) {
        view.setTextSize(size);
    }

    public float getTextSize() {
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }
}
