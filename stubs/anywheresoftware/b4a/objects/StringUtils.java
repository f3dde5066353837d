// Small working replacement of the B4A runtime's StringUtils, written from main.java's calls.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.widget.TextView;

public class StringUtils {

    /** The height that the text takes in the label, at the label's given width. */
    public int MeasureMultilineTextHeight(TextView label, CharSequence text) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), label.getPaint(), label.getLayoutParams().width)
                .setIncludePad(label.getIncludeFontPadding()).build().getHeight();
    }
}
