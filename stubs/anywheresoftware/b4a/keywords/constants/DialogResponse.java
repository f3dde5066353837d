// Small working replacement of the B4A runtime's DialogResponse, written from main.java's calls.
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
    public static final int POSITIVE = android.content.DialogInterface.BUTTON_POSITIVE;
}
