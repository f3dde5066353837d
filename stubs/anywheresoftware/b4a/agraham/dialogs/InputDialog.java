// Small working replacement of the Dialogs add-on, written from main.java's calls; no registry serves it.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.DatePicker;

import java.util.Calendar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {

    /** A modal dialog with a date picker. */
    public static class DateDialog {
        public boolean ShowCalendar = true;
        private long dateTicks = System.currentTimeMillis();

        public void setDateTicks(long ticks) {
            dateTicks = ticks;
        }

        public long getDateTicks() {
            return dateTicks;
        }

        /**
         * Shows each button that has a text and returns, once the dialog is closed, the button pressed:
         * DialogInterface.BUTTON_POSITIVE (DateTicks then holds the picked date), BUTTON_NEGATIVE, or
         * BUTTON_NEUTRAL for the cancel button, back or a dismiss.
         */
        public int Show(String message, String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            final Calendar date = Calendar.getInstance();
            date.setTimeInMillis(dateTicks);
            final DatePicker picker = new DatePicker(ba.context, null, 0, android.R.style.Widget_DatePicker);
            picker.setCalendarViewShown(ShowCalendar);
            picker.setSpinnersShown(true);
            picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
            final int[] response = {DialogInterface.BUTTON_NEUTRAL};
            DialogInterface.OnClickListener pressed = new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    response[0] = which;
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setView(picker);
            if (message.length() > 0)
                builder.setMessage(message);
            if (icon != null)
                builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
            if (positive.length() > 0)
                builder.setPositiveButton(positive, pressed);
            if (cancel.length() > 0)
                builder.setNeutralButton(cancel, pressed);
            if (negative.length() > 0)
                builder.setNegativeButton(negative, pressed);
            Msgbox.showAndWait(builder.create());
            if (response[0] == DialogInterface.BUTTON_POSITIVE) {
                date.set(picker.getYear(), picker.getMonth(), picker.getDayOfMonth());
                dateTicks = date.getTimeInMillis();
            }
            return response[0];
        }
    }
}
