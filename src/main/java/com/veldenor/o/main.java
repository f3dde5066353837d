/*
 * Android activity that loads rows from the asset numeri.txt, shows a date label and five value
 * labels, and fills the value labels from those rows when the date label is long-clicked and a
 * date is confirmed in a dialog. Startup follows the B4A lifecycle: onCreate waits for the first
 * layout, afterFirstLayout builds the activity BA, runs the globals and raises activity_create,
 * and a resumable sub then shows a waiting label, yields once, reads the file and lays out the
 * views. On a confirmed date, the year indexes the row list, nearby rows sharing that row's first
 * ten characters are collected, and a digit reduced from day and month picks one of them, whose
 * semicolon fields fill the labels. Colors, the picked date and the back-press counter are static
 * and shared by the handlers; the view wrappers belong to the current instance, reached through
 * mostCurrent.
 */
package com.veldenor.o;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One instance is treated as current at a time, while the BA objects and most handlers are static
 * and outlive instances, so handlers reach views through mostCurrent rather than through this.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; the static
	 * handlers dereference it, so they assume a current instance exists.
	 */
	public static main mostCurrent;
	/**
	 * Becomes true once WaitForLayout sees a non-zero layout width; reset to false by each
	 * onCreate so a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised, so the create event reports the first-time
	 * flag once per process.
	 */
	static boolean isFirst = true;
    /**
     * Guards _process_globals so process-level objects such as the back-press timer are created
     * only once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context created by the first onCreate and reused by later instances;
	 * activity_create and other events are raised through it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing; the next onCreate finishes it if it
     * is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises the pause event but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
    /**
     * Four byte blocks used by _xorwithkey: blocks 0 to 2 are filled once per process and block 3
     * is rewritten on every call.
     */
    private static byte[][] _keyblocks;
    /**
     * Cached answers to subExists so the event lookup runs once per instance, not on every key
     * event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public static int _backgroundcolor = 0;
public static int _datetextcolor = 0;
public static int _datecolor = 0;
public static int _valuecolor = 0;
public static int _labeltextcolor = 0;
public static int _valuetextcolor = 0;
/**
 * Ticks of the date shown in the date label: set to the current time at create and replaced when
 * the dialog is confirmed.
 */
public static long _birthdateticks = 0L;
/**
 * Back presses counted within the current timer window; reset to zero by the second press or by
 * _tempo_tick.
 */
public static int _backpresscount = 0;
/**
 * Created in _process_globals, so the same timer object survives activity re-creation; its ticks
 * go to _tempo_tick.
 */
public static anywheresoftware.b4a.objects.Timer _backpresstimer = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.LabelWrapper _datelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _infolabel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _infolabel2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _infolabel3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _infolabel4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _infolabel5 = null;
public anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog _datedialog = null;
public anywheresoftware.b4a.objects.collections.List _datalist = null;

/**
 * Reports whether an instance is current, which holds between onResume and onPause.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
return vis;}
/**
 * Runs the create logic as a resumable sub so the Sleep inside it can suspend and continue later;
 * parent is null, so the sub works only through static fields and mostCurrent.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Each call to resume loops over state and runs one case per pass: break returns to the switch
 * with the new state, and return either suspends at Sleep or ends at state -1. Locals are fields
 * so their values survive the suspension.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.veldenor.o.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.veldenor.o.main parent;
boolean _firsttime;
int _wlbl = 0;
int _hlbl = 0;
anywheresoftware.b4a.objects.LabelWrapper _lblattesa = null;
anywheresoftware.b4a.objects.collections.List _lsttmpfile = null;
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _tmp = "";
int _i = 0;
String _chars = "";
int _gapy = 0;
/**
 * Bounds of the row loop, kept as fields because the loop body spans several states.
 */
int step39;
int limit39;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
{
state = 1;
// The event prefix tempo routes ticks to _tempo_tick; 3000 ms is the window in which a second back
// press quits.
_backpresstimer.Initialize(processBA,"tempo",(long) (3000));
mostCurrent._mainpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._mainpanel.setColor(_backgroundcolor);
// The panel covers the whole activity, and every later view is added to it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._mainpanel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
_wlbl = 0;
_hlbl = 0;
_wlbl = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100.0),mostCurrent.activityBA);
_hlbl = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10.0),mostCurrent.activityBA);
_lblattesa = new anywheresoftware.b4a.objects.LabelWrapper();
_lblattesa.Initialize(mostCurrent.activityBA,"");
_lblattesa.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
_lblattesa.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
_lblattesa.setTextColor(_labeltextcolor);
_lblattesa.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Centres the waiting label: with a 1000 by 2000 panel and a 1000 by 200 label, left is 500 - 500
// = 0 and top is 1000 - 100 = 900.
mostCurrent._mainpanel.AddView((android.view.View)(_lblattesa.getObject()),(int) ((mostCurrent._mainpanel.getWidth()/(double)2)-(_wlbl/(double)2)),(int) ((mostCurrent._mainpanel.getHeight()/(double)2)-(_hlbl/(double)2)),_wlbl,_hlbl);
 if (true) break;
}

case 1:
state = 6;
// Picks one of two waiting texts from the first two letters of the system locale string; substring
// throws if that string has fewer than two characters. Both branches continue at state 6.
if ((_getlanguagecode().substring((int) (0),(int) (2)).toLowerCase()).equals("")) { 
state = 3;
}else {
state = 5;
}if (true) break;

case 3:
state = 6;
_lblattesa.setTextSize(_fittextsize(_lblattesa,"Attendere..."));
 if (true) break;

case 5:
state = 6;
_lblattesa.setTextSize(_fittextsize(_lblattesa,"Loading..."));
 if (true) break;

case 6:
state = 7;
 // lets the waiting label be drawn before the file is read
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
// State 21 is where resume continues once Sleep completes; it only moves on to state 7.
this.state = 21;
return;

case 21:
state = 7;
;
 if (true) break;

case 7:
state = 10;
// Without the asset the activity finishes and the sub returns before building any layout.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"numeri.txt")==anywheresoftware.b4a.keywords.Common.False) { 
state = 9;
}if (true) break;

case 9:
state = 10;
mostCurrent._activity.Finish();
if (true) return ;

case 10:
state = 11;
_lsttmpfile = new anywheresoftware.b4a.objects.collections.List();
_lsttmpfile.Initialize();
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize((java.io.InputStream)(anywheresoftware.b4a.keywords.Common.File.OpenInput(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"numeri.txt").getObject()));
// ReadList returns one list item per line of the asset, and the loop below works from this list.
_lsttmpfile = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"numeri.txt");
_tr.Close();
// The list object itself is created in _globals; here it is initialized so it starts empty on each
// create.
mostCurrent._datalist.Initialize();
_tmp = "";
_i = 0;
// Separator that replaces tabs, so the stored rows can later be split on semicolons.
_chars = ";";
 if (true) break;

case 11:
state = 20;
// Row loop from 0 to size - 1: state 22 tests the bound, states 13 to 19 handle one row and state
// 23 advances i. For an empty file limit is -1, so state 22 goes straight to 20.
step39 = 1;
limit39 = (int) (_lsttmpfile.getSize()-1);
_i = (int) (0) ;
state = 22;
if (true) break;

case 22:
state = 20;
if ((step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39)) state = 13;
if (true) break;

case 23:
state = 22;
_i = ((int)(0 + _i + step39)) ;
if (true) break;

case 13:
state = 14;
_tmp = BA.ObjectToString(_lsttmpfile.Get(_i));
 if (true) break;

case 14:
state = 19;
// Rows that pass this test go to state 16 and are dropped; all others are stored with tabs turned
// into semicolons, so row indexes in _datalist count only stored rows.
if (_tmp.contains("")==anywheresoftware.b4a.keywords.Common.True) { 
state = 16;
}else {
state = 18;
}if (true) break;

case 16:
state = 19;
 if (true) break;

case 18:
state = 19;
mostCurrent._datalist.Add((Object)(_tmp.replace("\t",_chars)));
 if (true) break;

case 19:
state = 23;
;
 if (true) break;

case 20:
// Final layout step: setting state to -1 ends the sub once this case breaks.
state = -1;
_lblattesa.RemoveView();
_gapy = 0;
_wlbl = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100.0),mostCurrent.activityBA);
_hlbl = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (12.0),mostCurrent.activityBA);
_gapy = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5.0),mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// The event name lblDataNascita routes this label's long click to _lbldatanascita_longclick.
mostCurrent._datelabel.Initialize(mostCurrent.activityBA,"lblDataNascita");
mostCurrent._datelabel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._datelabel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._datelabel.setTextColor(_datetextcolor);
mostCurrent._datelabel.setColor(_datecolor);
// Full-width label, 12% of the height tall, placed 5% of the height from the top.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._datelabel.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-_wlbl)/(double)2),_gapy,_wlbl,_hlbl);
// Sized for a 19-character sample so that the formatted date line fits.
mostCurrent._datelabel.setTextSize(_fittextsize(mostCurrent._datelabel,"XXXXXXXXXXXXXXXXXXX"));
mostCurrent._datelabel.setText(BA.ObjectToCharSequence(_formatdate(anywheresoftware.b4a.keywords.Common.DateTime.getNow())));
// The dialog later opens on this date.
_birthdateticks = anywheresoftware.b4a.keywords.Common.DateTime.getNow();
_wlbl = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.0),mostCurrent.activityBA);
// Height also uses PerX, so each value label is a square whose side is 20% of the width.
_hlbl = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20.0),mostCurrent.activityBA);
_gapy = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20.0),mostCurrent.activityBA);
mostCurrent._infolabel1.Initialize(mostCurrent.activityBA,"");
mostCurrent._infolabel1.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._infolabel1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._infolabel1.setTextColor(_valuetextcolor);
mostCurrent._infolabel1.setColor(_valuecolor);
// On a 1000-pixel-wide screen each value label is 200 wide; label 1 sits at x = (1000 - 200) / 2 =
// 400, below the date label plus a gap of 20% of the height.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._infolabel1.getObject()),(int) ((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100.0),mostCurrent.activityBA)-_wlbl)/(double)2),(int) (mostCurrent._datelabel.getTop()+mostCurrent._datelabel.getHeight()+_gapy),_wlbl,_hlbl);
// Sized for two characters, then cleared until a date is chosen.
mostCurrent._infolabel1.setTextSize(_fittextsize(mostCurrent._infolabel1,"00"));
mostCurrent._infolabel1.setText(BA.ObjectToCharSequence(""));
mostCurrent._infolabel2.Initialize(mostCurrent.activityBA,"");
mostCurrent._infolabel2.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._infolabel2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._infolabel2.setTextColor(_valuetextcolor);
mostCurrent._infolabel2.setColor(_valuecolor);
// Labels 2 and 3 sit 10% in from the left and right edges (x = 100 and 1000 - 100 - 200 = 700 at
// 1000 px) and 23% of the width below label 1's top.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._infolabel2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._infolabel1.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA)),_wlbl,_hlbl);
mostCurrent._infolabel2.setTextSize(_fittextsize(mostCurrent._infolabel2,"00"));
mostCurrent._infolabel2.setText(BA.ObjectToCharSequence(""));
mostCurrent._infolabel3.Initialize(mostCurrent.activityBA,"");
mostCurrent._infolabel3.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._infolabel3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._infolabel3.setTextColor(_valuetextcolor);
mostCurrent._infolabel3.setColor(_valuecolor);
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._infolabel3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)-_wlbl),(int) (mostCurrent._infolabel1.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA)),_wlbl,_hlbl);
mostCurrent._infolabel3.setTextSize(_fittextsize(mostCurrent._infolabel3,"00"));
mostCurrent._infolabel3.setText(BA.ObjectToCharSequence(""));
mostCurrent._infolabel4.Initialize(mostCurrent.activityBA,"");
mostCurrent._infolabel4.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._infolabel4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._infolabel4.setTextColor(_valuetextcolor);
mostCurrent._infolabel4.setColor(_valuecolor);
// Labels 4 and 5 sit 22% in from each edge (x = 220 and 1000 - 220 - 200 = 580 at 1000 px) and 37%
// of the width below labels 2 and 3.
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._infolabel4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),(int) (mostCurrent._infolabel2.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37),mostCurrent.activityBA)),_wlbl,_hlbl);
mostCurrent._infolabel4.setTextSize(_fittextsize(mostCurrent._infolabel4,"00"));
mostCurrent._infolabel4.setText(BA.ObjectToCharSequence(""));
mostCurrent._infolabel5.Initialize(mostCurrent.activityBA,"");
mostCurrent._infolabel5.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER,anywheresoftware.b4a.keywords.Common.Gravity.CENTER));
mostCurrent._infolabel5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.DEFAULT_BOLD);
mostCurrent._infolabel5.setTextColor(_valuetextcolor);
mostCurrent._infolabel5.setColor(_valuecolor);
mostCurrent._mainpanel.AddView((android.view.View)(mostCurrent._infolabel5.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA)-_wlbl),(int) (mostCurrent._infolabel3.getTop()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37),mostCurrent.activityBA)),_wlbl,_hlbl);
mostCurrent._infolabel5.setTextSize(_fittextsize(mostCurrent._infolabel5,"00"));
mostCurrent._infolabel5.setText(BA.ObjectToCharSequence(""));
 if (true) break;

default:
 if (true) break;
            }
        }
    }
}
/**
 * Handles only the back key: the first press starts the 3-second timer and shows a toast, and a
 * second press before _tempo_tick resets the count stops the timer and finishes. True consumes the
 * key; False makes HandleKeyDelayed finish for back and leaves other keys to default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
switch (BA.switchObjectToInt(_keycode,anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK)) {
case 0: {
_backpresscount = (int) (_backpresscount+1);
if (_backpresscount==2) { 
_backpresscount = (int) (0);
_backpresstimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.False;
}else {
_backpresstimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The toast text is chosen by the same locale check used for the waiting label.
if ((_getlanguagecode().substring((int) (0),(int) (2)).toLowerCase()).equals("")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Tocca di nuovo per uscire"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Press again to quit"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
break; }
}
;
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Opens the date dialog on the stored date; on a positive answer it stores and shows the new date,
 * then fills the five value labels from the row table. Any other answer leaves everything
 * unchanged.
 */
public static String  _lbldatanascita_longclick() throws Exception{
int _resdlg = 0;
int _cc = 0;
String _currentnumber = "";
anywheresoftware.b4a.objects.collections.List _mytmplist = null;
int _i = 0;
String _mytmp = "";
String[] _arr = null;
String _tt = "";
// Only the date spinners are shown, with no calendar view.
mostCurrent._datedialog.ShowCalendar = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
mostCurrent._datedialog.setDateTicks(_birthdateticks);
_resdlg = 0;
_tt = "";
// Dialog title is picked by the locale check.
if ((_getlanguagecode().substring((int) (0),(int) (2)).toLowerCase()).equals("")) { 
_tt = "Data di calcolo";
 }else {
_tt = "Calculation date";
 };
// Show returns the button the user pressed, compared below with DialogResponse.POSITIVE.
_resdlg = mostCurrent._datedialog.Show("",_tt,"","","",mostCurrent.activityBA,(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
if (_resdlg==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
_birthdateticks = mostCurrent._datedialog.getDateTicks();
mostCurrent._datelabel.setText(BA.ObjectToCharSequence(_formatdate(mostCurrent._datedialog.getDateTicks())));
_cc = anywheresoftware.b4a.keywords.Common.DateTime.GetYear(mostCurrent._datedialog.getDateTicks());
// The year is used directly as a row index, so 1990 reads row 1990. _datalist must therefore hold
// more than year + 10 rows, each at least 10 characters long, or Get or substring throws.
_currentnumber = BA.ObjectToString(mostCurrent._datalist.Get(_cc)).substring((int) (0),(int) (10));
_mytmplist = new anywheresoftware.b4a.objects.collections.List();
_mytmplist.Initialize();
_i = 0;
{
final int step15 = 1;
// Scans the 21 rows from year - 10 to year + 10 and keeps, in index order, those whose first 10
// characters equal the key row's; the key row always matches itself. The year must be at least 10
// for the first index to be valid.
final int limit15 = (int) ((_cc+10));
_i = (int) ((_cc-10)) ;
for (;_i <= limit15 ;_i = _i + step15 ) {
if ((BA.ObjectToString(mostCurrent._datalist.Get(_i)).substring((int) (0),(int) (10))).equals(_currentnumber)) { 
_mytmplist.Add(mostCurrent._datalist.Get(_i));
 };
 }
};
_mytmp = "";
// Day padded to two digits, so 5 becomes 05 before the month is appended.
_mytmp = String.valueOf(_mytmp)+_padstring(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(mostCurrent._datedialog.getDateTicks())),(int) (2),BA.NumberToString(0),anywheresoftware.b4a.keywords.Common.False);
_mytmp = String.valueOf(_mytmp)+"/";
_mytmp = String.valueOf(_mytmp)+_padstring(BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(mostCurrent._datedialog.getDateTicks())),(int) (2),BA.NumberToString(0),anywheresoftware.b4a.keywords.Common.False);
// Example for 5 March: 05/03 becomes 05 03, and _reducecode turns 0503 into 553, then 18, then 9.
// Results run from 1 to 9, so the matching-row list needs more entries than the result or Get
// throws.
_mytmp = _reducecode(_mytmp.replace("/"," "),(int) (1));
 // the reduced day/month digit selects the entry among the matching rows
_mytmp = BA.ObjectToString(_mytmplist.Get((int)(Double.parseDouble(_mytmp))));
_arr = new String[(int) (0)];
java.util.Arrays.fill(_arr,"");
// Fields are separated by semicolons; fields 2 to 6 fill the labels in order, so the chosen row
// needs at least seven fields.
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(";",_mytmp);
mostCurrent._infolabel1.setText(BA.ObjectToCharSequence(_arr[(int) (2)]));
mostCurrent._infolabel2.setText(BA.ObjectToCharSequence(_arr[(int) (3)]));
mostCurrent._infolabel3.setText(BA.ObjectToCharSequence(_arr[(int) (4)]));
mostCurrent._infolabel4.setText(BA.ObjectToCharSequence(_arr[(int) (5)]));
mostCurrent._infolabel5.setText(BA.ObjectToCharSequence(_arr[(int) (6)]));
 };
return "";
}
/**
 * Builds weekday word, day, month word and year separated by spaces, choosing the word set with
 * the locale check. The global date format is saved first and restored before returning, so
 * callers keep their own format.
 */
public static String  _formatdate(long _dataticks) throws Exception{
String _wd = "";
String _day = "";
String _mo = "";
String _yy = "";
String _s = "";
String _saveformat = "";
_wd = "";
_day = "";
_mo = "";
_yy = "";
_s = "";
_saveformat = "";
_saveformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("dd/MM/yyyy");
// The day is not padded here, so the 5th gives 5.
_day = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfMonth(_dataticks));
_yy = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetYear(_dataticks));
if ((_getlanguagecode().substring((int) (0),(int) (2)).toLowerCase()).equals("")) { 
_wd = "";
// GetDayOfWeek gives 1 to 7 and GetMonth gives 1 to 12; each if overwrites the default, so exactly
// one value applies to each.
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==2) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==3) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==4) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==5) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==6) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==7) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==1) { 
_wd = "dom";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==1) { 
_mo = "gennaio";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==2) { 
_mo = "febbraio";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==3) { 
_mo = "marzo";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==4) { 
_mo = "aprile";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==5) { 
_mo = "maggio";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==6) { 
_mo = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==7) { 
_mo = "luglio";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==8) { 
_mo = "agosto";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==9) { 
_mo = "settembre";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==10) { 
_mo = "ottobre";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==11) { 
_mo = "novembre";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==12) { 
_mo = "dicembre";};
 }else {
_wd = "";
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==2) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==3) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==4) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==5) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==6) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==7) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(_dataticks)==1) { 
_wd = "";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==1) { 
_mo = "january";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==2) { 
_mo = "february";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==3) { 
_mo = "march";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==4) { 
_mo = "april";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==5) { 
_mo = "may";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==6) { 
_mo = "june";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==7) { 
_mo = "july";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==8) { 
_mo = "august";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==9) { 
_mo = "september";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==10) { 
_mo = "october";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==11) { 
_mo = "november";};
if (anywheresoftware.b4a.keywords.Common.DateTime.GetMonth(_dataticks)==12) { 
_mo = "december";};
 };
_s = _wd+" "+_day+" "+_mo+" "+_yy;
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_saveformat);
if (true) return _s;
return "";
}
/**
 * Reads the first locale of the system configuration through JavaObject reflection and returns it
 * as text; callers compare only its first two letters.
 */
public static String  _getlanguagecode() throws Exception{
anywheresoftware.b4j.object.JavaObject _resources = new anywheresoftware.b4j.object.JavaObject();
if (true) return BA.ObjectToString(_resources.InitializeStatic("android.content.res.Resources").RunMethodJO("getSystem",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getConfiguration",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethodJO("getLocales",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("get",new Object[]{(Object)(0)}));
return "";
}
/**
 * Raised through initializeGlobals on every activity creation, so each new instance gets fresh
 * view wrappers and the colors, picked date and back-press count are reset.
 */
public static String  _globals() throws Exception{
mostCurrent._mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._datelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._infolabel1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._infolabel2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._infolabel3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._infolabel4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._infolabel5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._datedialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.DateDialog();
 // all rows of the data file
mostCurrent._datalist = new anywheresoftware.b4a.objects.collections.List();
 // date chosen in the dialog
_birthdateticks = 0L;
_backpresscount = (int) (0);
// All colors here are fully opaque (alpha 255) except the two transparent label backgrounds.
_backgroundcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (63),(int) (90),(int) (80));
_datetextcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (226),(int) (252),(int) (8));
_datecolor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_valuecolor = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
_labeltextcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255));
_valuetextcolor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (252),(int) (252),(int) (252));
return "";
}
/**
 * Runs _process_globals at most once per process and rethrows its checked exception unchecked.
 */
public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        _process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public static String  _process_globals() throws Exception{
_backpresstimer = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Joins the space-separated pieces of the input into one digit string, then shrinks it until its
 * length is at most remain and returns it. An input that is already short enough comes back
 * unchanged, possibly empty.
 */
public static String  _reducecode(String _mytmp,int _remain) throws Exception{
String[] _arr = null;
int _i = 0;
String _num = "";
String _next = "";
_arr = new String[(int) (0)];
java.util.Arrays.fill(_arr,"");
// Splits the trimmed input on single spaces; empty pieces from repeated spaces are skipped by the
// loop.
_arr = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_mytmp.trim());
_i = 0;
_num = "";
{
final int step2 = 1;
final int limit2 = (int) (_arr.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
if ((_arr[_i].trim()).equals("")) { 
if (true) continue;};
_num = _num+_arr[_i].trim();
 }
};
 // each pass replaces every pair of neighbouring digits by the digital root of their sum
while (_num.length()>_remain) {
_next = "";
// A string of n digits yields n - 1 digits, so each pass shortens it by one, and five digits take
// four passes to reach length 1. Every character must be a digit or parseDouble throws.
final int limit8 = (int) (_num.length()-2);
for (_i = 0;_i <= limit8 ;_i = _i + 1 ) {
_next = _next+BA.NumberToString(_digitalroot((int)(Double.parseDouble(_num.substring(_i,_i+1)))+(int)(Double.parseDouble(_num.substring(_i+1,_i+2)))));
 }
_num = _next;
 }
;
if (true) return _num;
return "";
}
/**
 * Maps a sum to the range 1 to 9: 14 gives 14 % 9 = 5, while 18 gives 0, which becomes 9. Zero
 * gives 9, and 9 itself stays 9. Negative inputs use the absolute value's remainder subtracted
 * from 9.
 */
public static int  _digitalroot(int _n) throws Exception{
int _result = 0;
_result = 0;
if (_n>9) { 
_result = (int) (_n%9);
if (_result<0) { 
_result = (int) (_n-9);};
}else {
_result = _n;
 };
if (_n==0) { 
_result = (int) (9);};
if (_n<0) { 
if (anywheresoftware.b4a.keywords.Common.Abs(_n)%9>0) { 
_result = (int) (9-anywheresoftware.b4a.keywords.Common.Abs(_n)%9);
 }else {
_result = (int) (anywheresoftware.b4a.keywords.Common.Abs(_n)-9);
 };
 };
if (_result==0) { 
_result = (int) (9);};
if (true) return _result;
return 0;
}
/**
 * Pads amount with chr until it reaches max characters, adding on the right when right is True and
 * on the left otherwise; longer input is returned as is.
 */
public static String  _padstring(String _amount,int _max,String _chr,boolean _right) throws Exception{
int _i = 0;
int _num = 0;
_i = 0;
_num = 0;
// Number of characters missing: amount 5 with max 2 gives 1, so one chr is added on the left when
// right is False.
_num = (int) (_max-_amount.length());
 // already long enough
if (_num<=0) { 
if (true) return _amount;};
{
final int step3 = 1;
final int limit3 = _num;
_i = (int) (1) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_right==anywheresoftware.b4a.keywords.Common.True) { 
_amount = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_amount))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_chr));
 }else {
_amount = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_chr))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_amount));
 };
 }
};
if (true) return _amount;
return "";
}
/**
 * Ends the back-press window: the count returns to zero and the timer stops, so the next back
 * press counts as the first again.
 */
public static String  _tempo_tick() throws Exception{
_backpresscount = (int) (0);
_backpresstimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Finds a text size at which text fits the label in both height and width, then returns 90% of it.
 * The label's text and size are changed while measuring; the text is restored at the end, but the
 * size is left at the last value tried.
 */
public static int  _fittextsize(anywheresoftware.b4a.objects.LabelWrapper _label,String _text) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _canvas1 = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
String[] _lines = null;
int _m = 0;
int _maxlength = 0;
int _i = 0;
float _size = 0f;
float _limit = 0f;
int _maxheight = 0;
int _initialsize = 0;
_canvas1 = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_su = new anywheresoftware.b4a.objects.StringUtils();
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// A 1-pixel bitmap gives the canvas used only for MeasureStringWidth.
_b.InitializeMutable(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
_canvas1.Initialize2((android.graphics.Bitmap)(_b.getObject()));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_label.getObject());
// Removes padding and font padding through reflection so the measured height is the label's own
// height.
_r.RunMethod4("setPadding",new Object[]{(Object)(0),(Object)(0),(Object)(0),(Object)(0)},new String[]{"java.lang.int","java.lang.int","java.lang.int","java.lang.int"});
_r.RunMethod4("setIncludeFontPadding",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)},new String[]{"java.lang.boolean"});
_lines = new String[(int) (0)];
java.util.Arrays.fill(_lines,"");
 // _m becomes the index of the longest line
if (_text.contains(anywheresoftware.b4a.keywords.Common.CRLF)) { 
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_text);
_m = (int) (0);
_maxlength = (int) (0);
{
final int step12 = 1;
final int limit12 = (int) (_lines.length-1);
_i = (int) (0) ;
for (;_i <= limit12 ;_i = _i + step12 ) {
// Using >= means the last of several equally long lines is chosen.
if (_lines[_i].length()>=_maxlength) { 
_maxlength = _lines[_i].length();
_m = _i;
 };
 }
};
}
else {
// Single-line text: the split gives one piece and index 0 is used.
_lines = anywheresoftware.b4a.keywords.Common.Regex.Split(anywheresoftware.b4a.keywords.Common.CRLF,_text);
_m = (int) (0);};
// Starts at size 72 with the widest line padded by a space on each side.
_label.setTextSize((float) (72));
_label.setText(BA.ObjectToCharSequence(" "+_lines[_m]+" "));
_size = _label.getTextSize();
_maxheight = _su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_text));
_limit = (float) (1);
// Halves the step each pass (72, 36, 18 and so on) and moves the size down when the measured
// height overflows, up otherwise. The loop ends once the step is at most 1 and the height fits.
while (_size>_limit || _maxheight>_label.getHeight()) {
_size = (float) (_size/(double)2);
_maxheight = _su.MeasureMultilineTextHeight((android.widget.TextView)(_label.getObject()),BA.ObjectToCharSequence(_text));
if (_maxheight>_label.getHeight()) { 
_label.setTextSize((float) (_label.getTextSize()-_size));
 }else {
_label.setTextSize((float) (_label.getTextSize()+_size));
 };
 };
// Largest size found by the height search.
_initialsize = (int) (_label.getTextSize());
_i = (int) (2);
// Tries sizes 2 to 80; i stops on the first size whose width overflows the label, or at 81 when
// none does.
while (_i<=80) {
_label.setTextSize((float) (_i));
if (_canvas1.MeasureStringWidth(_label.getText(),_label.getTypeface(),(float) (_i))>_label.getWidth()) { 
 break;};
_i = (int) (_i+1);
 }
;
// Takes the smaller of the width and height results.
if (_i>_initialsize) { 
_i = _initialsize;};
_label.setText(BA.ObjectToCharSequence(_text));
// Example: the width first overflows at 30 and the height result is 40, so i is 30 and 27 is
// returned.
if (true) return (int) ((_i*0.9));
return 0;
}
/**
 * Turns a byte array into a string by XOR with four blocks in turn: package name, version name,
 * the low byte of the version code, and four big-endian bytes derived from key. Each block repeats
 * cyclically over the data, the array is changed in place, and the result is read as UTF-8.
 */
public static String  _xorwithkey(byte[] _data,int _key) throws Exception{
// Integer division: key 900 gives 100 + 584814 = 584914.
_key = (int) (_key/9+584814);
if (_keyblocks== null) { 
_keyblocks = new byte[4][];
_keyblocks[(int) (0)] = BA.packageName.getBytes("UTF8");
_keyblocks[(int) (1)] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName,0).versionName.getBytes("UTF8");
if (_keyblocks[(int) (1)].length==0) { 
_keyblocks[(int) (1)] = "".getBytes("UTF8");};
// The cast to byte keeps only the low 8 bits of the version code.
_keyblocks[(int) (2)] = new byte[]{(byte)(BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName,0).versionCode)};
 };
_keyblocks[(int) (3)] = new byte[]{(byte)(_key >>> 24),(byte)(_key >>> 16),(byte)(_key >>> 8),(byte)(_key)};
 // xor the data with each key block in turn
for (int _j = 0; _j < 4; _j++) {
try {
for (int _i = 0; _i < _data.length; _i++) {
_data[_i] ^= _keyblocks[_j][_i%_keyblocks[_j].length];
}
} catch (Exception e) {
throw new RuntimeException(e);
}
}
return new String(_data,"UTF8");
}

/**
 * Makes this instance current, builds processBA on the first creation in the process or finishes a
 * lingering previous instance, and then waits for the first layout before raising any events.
 */
public void onCreate(android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.veldenor.o", "com.veldenor.o.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout has raised the create and resume events.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView, which is called below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
		
        // Cleared until afterFirstLayout sets the new activity BA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait begins 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then fixes the layout params to the measured
	 * size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the activity wrapper, runs process globals and then globals, and
	 * raises activity_create followed by activity_resume. Globals must run before create because
	 * the create sub uses the view wrappers they allocate.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.veldenor.o", "com.veldenor.o.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from zero for the new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the create event and its objects are also passed to the shell before
        // normal startup.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.veldenor.o.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// A create handler may have replaced or finished this instance, in which case resume is
		// skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu by reflection so menu items added during create are shown.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Collects items so that onCreateOptionsMenu can add them.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 /**
	  * Enables the action bar home button when a home-click sub exists, lets hooks handle the menu
	  * first, and otherwise adds each stored item with its icon and bar placement.
	  */
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
	    super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
         if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
             return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks raise the item's event name in lower case with _click appended.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	 } 
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // The home button raises activity_actionbarhomeclick; other items fall through to the base
        // class.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
    @Override
    public boolean onPrepareOptionsMenu(android.view.Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
        return true;
        
    }
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // Hooks get the key first; the keypress sub is looked up once and then cached.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later, back is posted to the handler and reported as handled at once,
            // so the keypress sub runs after this call returns.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (HandleKeyDelayed(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			HandleKeyDelayed(kc);
		}
	}
	/**
	 * Raises activity_keypress; a null or true result means the key is consumed. A false result
	 * for back finishes the activity, and for other keys returns false so onKeyDown falls back to
	 * the base class.
	 */
	private boolean HandleKeyDelayed(int kc) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
		if (res == null || res == true) {
            return true;
		}
		else if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As with key down, a null or true result from activity_keyup consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Only the current instance raises activity_pause, passing isFinishing as the user-closed
     * flag. It clears mostCurrent unless dontPause is set, and records itself in previousOne when
     * it is not finishing.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// A destroyed instance must not be finished later by onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// activity_resume is posted rather than raised directly, so it runs after onResume
        	// returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was created for is still current when it
     * runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
	        BA.LogInfo("** Activity (main) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Passes the result to processBA first, then to hooks with the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals sub, which gives the current instance new view wrappers and resets the
	 * shared values.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED; one event is raised per
            // permission with its name and a granted flag.
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
}
