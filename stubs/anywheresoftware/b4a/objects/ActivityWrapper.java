// Small working replacement of the B4A runtime's ActivityWrapper, written from main.java's calls.
package anywheresoftware.b4a.objects;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
    private BA ba;

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        this.ba = ba;
        view = ba.vg;
    }

    public void AddView(View child, int left, int top, int width, int height) {
        view.addView(child, left, top, width, height);
    }

    public void Finish() {
        ba.activity.finish();
    }
}
