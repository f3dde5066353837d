// Small working replacement of the B4A runtime's DateTime keywords, written from main.java's calls.
package anywheresoftware.b4a.keywords;

import java.util.Calendar;

/** Ticks are milliseconds since 1970, read in the device's time zone. */
public class DateTime {
    private String dateFormat = "MM/dd/yyyy";

    public long getNow() {
        return System.currentTimeMillis();
    }

    public void setDateFormat(String pattern) {
        dateFormat = pattern;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public int GetYear(long ticks) {
        return get(ticks, Calendar.YEAR);
    }

    /** 1 to 12. */
    public int GetMonth(long ticks) {
        return get(ticks, Calendar.MONTH) + 1;
    }

    public int GetDayOfMonth(long ticks) {
        return get(ticks, Calendar.DAY_OF_MONTH);
    }

    /** 1 is Sunday. */
    public int GetDayOfWeek(long ticks) {
        return get(ticks, Calendar.DAY_OF_WEEK);
    }

    private static int get(long ticks, int field) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(field);
    }
}
