// Small working replacement of the B4A runtime's Regex keywords, written from main.java's calls.
package anywheresoftware.b4a.keywords;

import java.util.regex.Pattern;

public class Regex {
    public String[] Split(String pattern, String text) {
        return Pattern.compile(pattern).split(text);
    }
}
