package com.game.pc.severday;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: plays the game's part under Robolectric. It opens the panel as the game's script does,
 * taps day one as a player would, and prints the log, where the UnityPlayer stand-in shows the reward.
 * Run it with: mvn -q test -Dtest=SevenDayExample
 */
@RunWith(RobolectricTestRunner.class)
public class SevenDayExample {

    @Test
    public void playDayOne() {
        ShadowLog.stream = System.out;
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SevenDayView.showSevenDayView(activity);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(SevenDayView.getRId(activity, "oneday", "id")).performClick();
    }
}
