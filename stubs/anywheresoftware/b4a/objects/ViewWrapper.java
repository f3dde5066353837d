// Small working replacement of the B4A runtime's ViewWrapper, written from main.java's calls.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The members that all views share. */
public class ViewWrapper<T extends View> {
    public static int lastId;
    protected T view;

    /** Numbers the view and raises eventName_longclick where that sub exists. */
    protected void innerInitialize(final BA ba, String eventName, T newView) {
        view = newView;
        view.setId(++lastId);
        final String event = eventName.toLowerCase(BA.cul) + "_longclick";
        // Only long clicks are wired here; the B4A runtime's ViewWrapper also raises
        // eventName_click when that sub exists.
        if (ba.subExists(event)) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    ba.raiseEvent(v, event);
                    return true;
                }
            });
        }
    }

    public T getObject() {
        return view;
    }

    public void setColor(int color) {
        view.setBackgroundColor(color);
    }

    public void RemoveView() {
        if (view.getParent() != null)
            ((ViewGroup) view.getParent()).removeView(view);
    }

    // the values given to AddView, known before any layout pass
    public int getTop() {
        return ((BALayout.LayoutParams) view.getLayoutParams()).top;
    }

    public int getWidth() {
        return view.getLayoutParams().width;
    }

    public int getHeight() {
        return view.getLayoutParams().height;
    }
}
