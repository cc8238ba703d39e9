/*
 * Tests the seven-day sign-in panel through SevenDayView's static API under Robolectric, resetting
 * the shared static panel and building a fresh activity before each test. Progress is seeded by
 * writing each day's completion flag and claim time into shared preferences, and is then read back
 * through each day button's background resource name. Taps run the main looper so that toasts and
 * redraws land before the assertions. Messages meant for the game are read back from the log that
 * the UnityPlayer stub writes.
 */
package com.game.pc.severday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SevenDayViewTest {

    // A claim late in an earlier month: its day-of-month is not before today's.
    private static final String EARLIER = "2000年01月31日 23:59:59";
    /**
     * COMPLETE and DATA are parallel arrays indexed by day minus one, so that index 0 holds day
     * one's flag key and date key.
     */
    private static final String[] COMPLETE = {SevenDayView.FRIST_COMPLETE, SevenDayView.SECOND_COMPLETE,
            SevenDayView.THIRD_COMPLETE, SevenDayView.FOURTH_COMPLETE, SevenDayView.FIFTH_COMPLETE,
            SevenDayView.SIXTH_COMPLETE, SevenDayView.SEVENTH_COMPLETE};
    private static final String[] DATA = {SevenDayView.FRIST_DATA, SevenDayView.SECOND_DATA,
            SevenDayView.THIRD_DATA, SevenDayView.FOURTH_DATA, SevenDayView.FIFTH_DATA,
            SevenDayView.SIXTH_DATA, SevenDayView.SEVENTH_DATA};
    /**
     * DAYS builds the view ids and art names, as in "three" giving "threeday" and
     * "threeday_received"; NUMERALS supplies the day number in the expected toast texts.
     */
    private static final String[] DAYS = {"one", "two", "three", "four", "five", "six", "seven"};
    private static final String[] NUMERALS = {"一", "二", "三", "四", "五", "六", "七"};

    private Activity activity;

    @Before
    public void setUp() {
        // Clears the static panel left by an earlier test, since a second showSevenDayView call
        // reuses an existing non-null panel instead of adding one, as the first test checks.
        SevenDayView.frameLayout = null;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void show() {
        SevenDayView.showSevenDayView(activity);
        // Runs the work posted to the main looper so the panel exists before any lookup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View day(int n) {
        return activity.findViewById(SevenDayView.getRId(activity, DAYS[n - 1] + "day", "id"));
    }

    private String art(int n) {
        // Robolectric records the resource id a drawable was built from, so the entry name, such
        // as "twoday_locked", reveals which state the button shows.
        int id = shadowOf(day(n).getBackground()).getCreatedFromResId();
        return activity.getResources().getResourceEntryName(id);
    }

    private void claimed(int n, String when) {
        // Seeds a saved claim exactly as the panel stores one: the flag "true" plus the claim time
        // string.
        SevenDayView.setSharedPreferences(activity, COMPLETE[n - 1], "true");
        SevenDayView.setSharedPreferences(activity, DATA[n - 1], when);
    }

    private static String today() {
        // Uses the same pattern as EARLIER so that getDayData parses both kinds of value alike.
        return new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(new Date());
    }

    private void tap(int n) {
        day(n).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastSent() {
        // The stub logs each message under this tag, so the last entry is the latest one sent, and
        // null means nothing was sent.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UnityPlayer");
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    @Test
    public void opensCentredPanelOnceFromAnotherThread() throws Exception {
        // Calls from a non-main thread, as the game would, and then idles the looper to let the
        // posted work build the panel.
        Thread unity = new Thread(() -> SevenDayView.showSevenDayView(activity));
        unity.start();
        unity.join();
        shadowOf(Looper.getMainLooper()).idle();

        FrameLayout panel = SevenDayView.frameLayout;
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        assertSame(decor, panel.getParent());
        assertEquals(Gravity.CENTER, ((FrameLayout.LayoutParams) panel.getLayoutParams()).gravity);
        View layout = panel.getChildAt(0);
        assertEquals(SevenDayView.dip2px(activity, 513f), layout.getLayoutParams().width);
        assertEquals(SevenDayView.dip2px(activity, 297f), layout.getLayoutParams().height);
        assertEquals("oneday_no_received", art(1));
        assertEquals("twoday_locked", art(2));

        // Counts the decor's children so the test can prove that a second show adds nothing.
        int children = decor.getChildCount();
        show();
        assertSame(panel, SevenDayView.frameLayout);
        assertEquals(children, decor.getChildCount());
    }

    @Test
    public void showsSavedProgress() {
        // With three days claimed in an earlier month, day four becomes claimable while day five
        // stays locked.
        claimed(1, EARLIER);
        claimed(2, EARLIER);
        claimed(3, EARLIER);
        show();
        assertEquals("oneday_received", art(1));
        assertEquals("twoday_received", art(2));
        assertEquals("threeday_received", art(3));
        assertEquals("fourday_no_received", art(4));
        assertEquals("fiveday_locked", art(5));
    }

    @Test
    public void nextDayOpensOnlyAfterTheClaimDay() {
        claimed(1, today());
        show();
        assertEquals("oneday_received", art(1));
        assertEquals("twoday_locked", art(2));
    }

    @Test
    public void claimsDayOne() {
        show();
        tap(1);
        assertEquals("true", SevenDayView.getSharedPreferences(activity, SevenDayView.FRIST_COMPLETE));
        assertEquals(SevenDayView.getDayData(today()),
                SevenDayView.getDayData(SevenDayView.getSharedPreferences(activity, SevenDayView.FRIST_DATA)));
        assertEquals("Car Selection.setSignDay(1)", lastSent());
        assertEquals("oneday_received", art(1));

        tap(1);
        assertEquals("第一天已领取", ShadowToast.getTextOfLatestToast());
        // A repeat tap only shows a toast, so the message count stays at one.
        assertEquals(1, ShadowLog.getLogsForTag("UnityPlayer").size());
    }

    @Test
    public void claimsDaysTwoToSeven() {
        show();
        // Every day from two to seven refuses while its previous day is unclaimed.
        for (int n = 2; n <= 7; n++) {
            tap(n);
            assertEquals("前一天奖励还未领取", ShadowToast.getTextOfLatestToast());
        }
        for (int n = 2; n <= 7; n++) {
            // A previous claim made today blocks the next day, and its flag stays the empty
            // string.
            claimed(n - 1, today());
            tap(n);
            assertEquals("请明日领取", ShadowToast.getTextOfLatestToast());
            assertEquals("", SevenDayView.getSharedPreferences(activity, COMPLETE[n - 1]));

            // Moving the previous claim into the past lets the tap succeed.
            claimed(n - 1, EARLIER);
            tap(n);
            assertEquals("true", SevenDayView.getSharedPreferences(activity, COMPLETE[n - 1]));
            // Compares only the first 11 characters, the date part "yyyy年MM月dd日" (4+1+2+1+2+1), so
            // a clock tick between the claim and the check cannot fail the test.
            assertEquals(today().substring(0, 11), SevenDayView.getSharedPreferences(activity, DATA[n - 1]).substring(0, 11));
            assertEquals("Car Selection.setSignDay(" + n + ")", lastSent());
            assertEquals(DAYS[n - 1] + "day_received", art(n));

            tap(n);
            assertEquals("第" + NUMERALS[n - 1] + "天已领取", ShadowToast.getTextOfLatestToast());
            // Day one was never tapped in this test, so after day n the log holds n-1 messages,
            // one for each of days two to n.
            assertEquals(n - 1, ShadowLog.getLogsForTag("UnityPlayer").size());
        }
    }

    @Test
    public void exitClosesAndReopensWithProgress() {
        show();
        tap(1);
        FrameLayout panel = SevenDayView.frameLayout;
        // Exit clears the static reference and empties the old panel; reopening builds a new panel
        // that reads progress back from preferences.
        activity.findViewById(SevenDayView.getRId(activity, "exit", "id")).performClick();
        assertNull(SevenDayView.frameLayout);
        assertEquals(0, panel.getChildCount());

        show();
        assertNotSame(panel, SevenDayView.frameLayout);
        assertEquals("oneday_received", art(1));
    }

    @Test
    public void getDayDataOrdersDatesAcrossMonthsAndYears() {
        // getDayData must rise by at least one across month and year boundaries, and an empty or
        // null date must sit less than one below today.
        assertTrue(SevenDayView.getDayData("2026年12月01日 00:00:00") - SevenDayView.getDayData("2026年11月30日 23:59:59") >= 1);
        assertTrue(SevenDayView.getDayData("2027年01月01日 00:00:00") - SevenDayView.getDayData("2026年12月31日 23:59:59") >= 1);
        assertTrue(SevenDayView.getDayData(today()) - SevenDayView.getDayData("") < 1);
        assertTrue(SevenDayView.getDayData(today()) - SevenDayView.getDayData(null) < 1);
    }
}
