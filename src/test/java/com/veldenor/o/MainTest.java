/*
 * Robolectric tests start the activity main through its launcher intent and check four things: the
 * first screen, quitting by pressing back twice, the modal date dialog, and main's static helpers
 * for date text, padding and digit reduction. The @Before method first clears the statics that
 * main keeps for a process, so every test starts as a first launch. Each screen test then calls
 * launch, which builds main up to resumed and runs the main looper's pending work. The dialog test
 * posts its checks before the long click, because the click does not return until the modal dialog
 * has closed.
 */
package com.veldenor.o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import anywheresoftware.b4a.keywords.Common;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void newProcess() {
        // main keeps its process in statics, which outlive a test in the same sandbox
        main.processBA = null;
        main.isFirst = true;
        main.mostCurrent = null;
        main.previousOne = null;
    }

    /** Starts main as the launcher does and lets the main looper run its pending work. */
    private static main launch() {
        // If the manifest declares no launcher activity for the package, the intent is null and
        // the next line fails with a NullPointerException.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.veldenor.o");
        assertEquals(main.class.getName(), intent.getComponent().getClassName());
        // setup() takes main through create, start, post-create, resume and visible.
        main activity = Robolectric.buildActivity(main.class, intent).setup().get();
        // This runs the messages posted during start-up, and any delayed up to 100 ms on
        // Robolectric's clock; the screen checks expect that work to be done.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    @Test
    public void startShowsTodayAndFiveEmptyNumberLabels() throws Exception {
        main activity = launch();
        // The activity's layout must hold exactly one child, this panel, as the next line checks.
        ViewGroup panel = (ViewGroup) activity.layout.getChildAt(0);
        assertEquals(1, activity.layout.getChildCount());
        assertEquals(Common.Colors.ARGB(255, 63, 90, 80), ((ColorDrawable) panel.getBackground()).getColor());
        // The panel fills the activity's width.
        assertEquals(activity.layout.getWidth(), panel.getWidth());
        assertEquals(6, panel.getChildCount()); // the date and five numbers; "Loading..." is gone
        TextView date = activity._datelabel.getObject();
        // Both texts come from _formatdate, so the check does not depend on the day the test runs.
        assertEquals(main._formatdate(Common.DateTime.getNow()), date.getText().toString());
        assertTrue(date.getTextSize() > 0);
        TextView[] numbers = {activity._infolabel1.getObject(), activity._infolabel2.getObject(),
                activity._infolabel3.getObject(), activity._infolabel4.getObject(), activity._infolabel5.getObject()};
        for (TextView number : numbers) {
            assertEquals("", number.getText().toString());
            assertTrue(number.getTextSize() > 0);
            assertTrue(number.getTop() > date.getBottom());
        }
        // Labels 2 and 3 share a row and label 4 lies lower, which fixes the order the layout must
        // keep.
        assertEquals(numbers[1].getTop(), numbers[2].getTop());
        assertTrue(numbers[3].getTop() > numbers[1].getTop());
        // A further idle runs whatever is still queued, so a delayed finish would show up on the
        // next line.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void formatDateWritesDayMonthNameAndYear() throws Exception {
        String[] months = {"january", "february", "march", "april", "may", "june", "july", "august",
                "september", "october", "november", "december"};
        Calendar c = Calendar.getInstance();
        for (int m = 0; m < 12; m++) {
            // Noon on day 5 of each month; the expected text pads the day to two places with a
            // leading space and writes the month name in lower case.
            c.set(2026, m, 5, 12, 0);
            assertEquals(" 5 " + months[m] + " 2026", main._formatdate(c.getTimeInMillis()));
        }
        // With a custom pattern set, the call must leave DateTime's date format exactly as it
        // found it.
        Common.DateTime.setDateFormat("yyyy-MM-dd");
        main._formatdate(c.getTimeInMillis());
        assertEquals("yyyy-MM-dd", Common.DateTime.getDateFormat());
    }

    @Test
    public void padStringPadsOnTheGivenSideUpToMax() throws Exception {
        // false pads on the left: "7" to length 2 with "0" gives "07"; true pads on the right, so
        // "7" to 3 with "-" gives "7--".
        assertEquals("07", main._padstring("7", 2, "0", false));
        assertEquals("7--", main._padstring("7", 3, "-", true));
        // Text already longer than max comes back whole, not cut to max.
        assertEquals("123", main._padstring("123", 2, "0", false));
    }

    @Test
    public void backTwiceWithinThreeSecondsQuits() {
        main activity = launch();
        // The same ACTION_DOWN event is sent each time; only the time between presses differs.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        // The first press only warns with a toast and leaves the activity running.
        assertEquals("Press again to quit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100)); // the timer resets the count
        // After the reset this press counts as the first again, so it shows a second toast instead
        // of quitting.
        activity.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // 2000 ms is inside the three-second window, so the next press quits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        activity.dispatchKeyEvent(back);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longClickOnDateOpensCalculationDateDialog() {
        main activity = launch();
        TextView date = activity._datelabel.getObject();
        String shown = date.getText().toString();
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(main._birthdateticks);
        final List<Object> seen = new ArrayList<Object>();
        // the dialog is modal: this runs inside its loop
        new Handler(Looper.getMainLooper()).post(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog's custom view is the DatePicker.
            DatePicker picker = (DatePicker) shadowOf(dialog).getView();
            seen.add(shadowOf(dialog).getTitle().toString());
            seen.add(picker.getCalendarViewShown());
            // This encodes the shown date as year*10000 + month*100 + day, with months counted
            // from 0: year Y, month index 4, day 7 gives Y*10000 + 407.
            seen.add(picker.getYear() * 10000 + picker.getMonth() * 100 + picker.getDayOfMonth());
            // Back cancels the dialog, which ends the modal loop so that performLongClick can
            // return.
            dialog.onBackPressed();
        });
        // This returns only after the dialog has closed; true means a long-click listener took the
        // event.
        assertTrue(date.performLongClick());
        assertEquals("Calculation date", seen.get(0));
        // The calendar view is hidden, leaving the spinners only.
        assertEquals(false, seen.get(1));
        // The picker must open on the day held in main._birthdateticks.
        assertEquals(today.get(Calendar.YEAR) * 10000 + today.get(Calendar.MONTH) * 100
                + today.get(Calendar.DAY_OF_MONTH), seen.get(2));
        // Cancelling leaves the date label and the first number label as they were.
        assertEquals(shown, date.getText().toString());
        assertEquals("", activity._infolabel1.getText());
    }

    @Test
    public void reduceCodeFoldsNeighbouringDigitsToDigitalRoots() throws Exception {
        // 10/01: 1+0, 0+0 (a 0 sum counts 9), 0+1 -> 191 -> 11 -> 2
        assertEquals("2", main._reducecode("10 01", 1));
        // 15/12: 1512 -> 663 -> 39 -> 3, or stops at the length asked for
        assertEquals("3", main._reducecode("15 12", 1));
        assertEquals("39", main._reducecode("15 12", 2));
        // A multiple of 9 gives 9, never 0: 18 gives 1+8 = 9, while 10 gives 1+0 = 1.
        assertEquals(9, main._digitalroot(18));
        assertEquals(1, main._digitalroot(10));
    }
}
