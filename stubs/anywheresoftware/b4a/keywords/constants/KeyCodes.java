// Small working replacement of the B4A runtime's KeyCodes, written from main.java's calls.
package anywheresoftware.b4a.keywords.constants;

public class KeyCodes {
    public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
