// Small working replacement of the B4A runtime's Msgbox, written from main.java's calls.
package anywheresoftware.b4a;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

/** Modal dialogs: the caller waits, while the main looper's messages go on, until the dialog closes. */
public class Msgbox {
    public static boolean isDismissing;
    private static Dialog openDialog;

    /** Closes the modal dialog that is open, if any. */
    public static void dismiss(boolean pausing) {
        if (openDialog != null) {
            isDismissing = true;
            openDialog.dismiss();
        }
    }

    /** Shows the dialog and runs the main looper's messages until it is dismissed. */
    public static void showAndWait(Dialog dialog) {
        final boolean[] closed = {false};
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface d) {
                closed[0] = true;
            }
        });
        openDialog = dialog;
        try {
            dialog.show();
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (!closed[0]) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null)
                    break;
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            openDialog = null;
        }
    }
}
