// Small working replacement of the B4A runtime's Bit keywords, written from main.java's calls.
package anywheresoftware.b4a.keywords;

public class Bit {
    public int Or(int a, int b) {
        return a | b;
    }
}
