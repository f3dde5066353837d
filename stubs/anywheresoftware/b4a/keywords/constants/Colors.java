// Small working replacement of the B4A runtime's Colors, written from main.java's calls.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Color;

public class Colors {
    public static final int Transparent = Color.TRANSPARENT;

    public int ARGB(int alpha, int red, int green, int blue) {
        return Color.argb(alpha, red, green, blue);
    }
}
