// Small working replacement of the B4A runtime's Gravity constants, written from main.java's calls.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int CENTER = android.view.Gravity.CENTER;
}
