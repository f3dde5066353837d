// Small working replacement of the B4A runtime's ServiceHelper, written from main.java's calls.
package anywheresoftware.b4a.objects;

import android.app.Activity;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** The app has no starter service: the activity goes on by itself. */
        public static boolean startFromActivity(Activity activity, BA ba, Runnable whenStarted, boolean dontWait) {
            return true;
        }
    }
}
