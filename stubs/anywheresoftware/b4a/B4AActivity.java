// Small working replacement of the B4A runtime's B4AActivity, written from main.java's calls.
package anywheresoftware.b4a;

/** Marks an activity written by B4A. */
public interface B4AActivity {
}
