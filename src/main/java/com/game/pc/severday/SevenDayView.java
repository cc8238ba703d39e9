/*
 * Shows a seven-day sign-in reward panel on top of an Android activity, records each claim in the
 * private SharedPreferences file "seven_day", and reports each claimed day to the Unity player as
 * a number from 1 to 7. showSevenDayView builds the panel on the UI thread and sets each day
 * button's image from the stored "*_complete" flags and "*_data" claim times. It then wires click
 * handlers that let day N be claimed only after day N-1, and only on a later calendar date. Claim
 * times are stored as formatted strings, and getDayData turns them back into comparable yyyyMMdd
 * numbers. The static frameLayout field is the only in-memory state: it holds the open panel, and
 * the exit button clears it.
 */
package com.game.pc.severday;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Has only static members, so callers use it without creating an instance.
 */
public class SevenDayView {

    /**
     * Holds the panel while it is shown and is null otherwise. showSevenDayView builds a panel
     * only while this is null, so a second call while the panel is open does nothing. It is
     * written only inside the posted UI-thread Runnable and the exit handler.
     */
    public static FrameLayout frameLayout;

    /**
     * Each *_COMPLETE key holds the string "true" once its day has been claimed. A key that was
     * never written reads back as "", which both Boolean.valueOf and equals("true") treat as not
     * claimed.
     */
    public static final String FRIST_COMPLETE = "frist_complete";
    public static final String SECOND_COMPLETE = "second_complete";
    public static final String THIRD_COMPLETE = "third_complete";
    public static final String FOURTH_COMPLETE = "fourth_complete";
    public static final String FIFTH_COMPLETE = "fifth_complete";
    public static final String SIXTH_COMPLETE = "sixth_complete";
    public static final String SEVENTH_COMPLETE = "seventh_complete";

    /**
     * Each *_DATA key holds the claim time in the "yyyy年MM月dd日 HH:mm:ss" format. getDayData reads
     * the date back out of this string, so the format must stay in step with that parser.
     */
    public static final String FRIST_DATA = "frist_data";
    public static final String SECOND_DATA = "second_data";
    public static final String THIRD_DATA = "third_data";
    public static final String FOURTH_DATA = "fourth_data";
    public static final String FIFTH_DATA = "fifth_data";
    public static final String SIXTH_DATA = "sixth_data";
    public static final String SEVENTH_DATA = "seventh_data";

    /**
     * Name of the private preferences file that setSharedPreferences and getSharedPreferences both
     * open, so every key above lives in the same file.
     */
    private static final String DATA_NAME = "seven_day";

    /**
     * Log tag for the message written on each successful claim.
     */
    public static final String TAG = "sevenday";

    /**
     * Can be called from any thread, because all view work is posted to the activity's UI thread
     * through runOnUiThread. Button images are rebuilt from preferences each time the panel opens,
     * so they follow whatever earlier claims committed.
     */
    public static void showSevenDayView(final Activity activity) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(frameLayout == null){
                    frameLayout = new FrameLayout(activity);
                    // WRAP_CONTENT with center gravity places the panel in the middle of the
                    // window, sized to its child.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    // The layout is found by name through getRId and inflated without a parent.
                    // Its size comes from params1 when it is added to the container.
                    RelativeLayout relativeLayout = (RelativeLayout) activity.getLayoutInflater().inflate(getRId(activity,"layout_sevenday","layout"), null);
                    // Converts 513 by 297 dp to pixels; at density 2.0, dip2px gives 1026 by 594.
                    RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(dip2px(activity,513f),dip2px(activity,297f));
                    ((FrameLayout) activity.getWindow().getDecorView()).addView(frameLayout, params);
                    // Both adds must happen before the findViewById calls below.
                    // activity.findViewById searches the window's view tree, so it would not find
                    // buttons in a layout that is not yet attached.
                    frameLayout.addView(relativeLayout,params1);

                    // Button ids are resolved by name, so the layout must define views with the
                    // ids "oneday" through "sevenday" and "exit". getIdentifier returns 0 for a
                    // name it cannot match.
                    final ImageButton firstDay = activity.findViewById(getRId(activity,"oneday","id"));
                    final ImageButton secondDay = activity.findViewById(getRId(activity,"twoday","id"));
                    final ImageButton thirdDay = activity.findViewById(getRId(activity,"threeday","id"));
                    final ImageButton fourDay = activity.findViewById(getRId(activity,"fourday","id"));
                    final ImageButton fiveDay = activity.findViewById(getRId(activity,"fiveday","id"));
                    final ImageButton sixDay = activity.findViewById(getRId(activity,"sixday","id"));
                    final ImageButton sevenDay = activity.findViewById(getRId(activity,"sevenday","id"));
                    final ImageButton exit = activity.findViewById(getRId(activity,"exit","id"));

                    // Today's date is made by formatting the current time with the same pattern as
                    // the stored claim times and passing the result through getDayData, so both
                    // sides of every comparison use one conversion. It is captured once here. The
                    // click handlers keep comparing against the date the panel was opened until
                    // the panel is closed and shown again.
                    final int nowDay = getDayData(new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss").format(Calendar.getInstance().getTime()));

                    //看着ui进行初始化
                    if (getSharedPreferences(activity, FRIST_DATA).length() != 0) {
                        // Day 1 shows its received image only when both a claim time and the
                        // "true" flag are stored.
                        boolean b = Boolean.valueOf(getSharedPreferences(activity, FRIST_COMPLETE));
                        if (b) {
                            firstDay.setBackground(activity.getResources().getDrawable(getRId(activity,"oneday_received","mipmap"),null));
                        }
                    }
                    // Once day 1 is claimed and today is a later date, day 2 switches to its
                    // claimable image. Each following block does the same for the next pair: when
                    // day N was claimed on an earlier date, it marks day N received and day N+1
                    // claimable. The blocks run in order, so a later block can overwrite an image
                    // set by an earlier one.
                    if (getSharedPreferences(activity, FRIST_DATA).length() != 0) {
                        int a = getDayData(getSharedPreferences(activity, FRIST_DATA));
                        // Dates are compared as yyyyMMdd numbers, so a later month or year counts too.
                        if (nowDay - a >= 1) {
                            boolean b = Boolean.valueOf(getSharedPreferences(activity, FRIST_COMPLETE));
                            if (b) {
                                secondDay.setBackground(activity.getResources().getDrawable(getRId(activity,"twoday_no_received","mipmap"),null));
                            }
                        }
                    }
                    if (getSharedPreferences(activity, SECOND_DATA).length() != 0) {
                        int b = getDayData(getSharedPreferences(activity, SECOND_DATA));
                        if (nowDay - b >= 1) {
                            boolean bb = Boolean.valueOf(getSharedPreferences(activity, SECOND_COMPLETE));
                            if (bb) {
                                secondDay.setBackground(activity.getResources().getDrawable(getRId(activity,"twoday_received","mipmap"),null));
                                thirdDay.setBackground(activity.getResources().getDrawable(getRId(activity,"threeday_no_received","mipmap"),null));
                            }
                        }
                    }
                    if (getSharedPreferences(activity, THIRD_DATA).length() != 0) {
                        int c = getDayData(getSharedPreferences(activity, THIRD_DATA));
                        if (nowDay - c >= 1) {
                            boolean cc = Boolean.valueOf(getSharedPreferences(activity, THIRD_COMPLETE));
                            if (cc) {
                                thirdDay.setBackground(activity.getResources().getDrawable(getRId(activity,"threeday_received","mipmap"),null));
                                fourDay.setBackground(activity.getResources().getDrawable(getRId(activity,"fourday_no_received","mipmap"),null));
                            }
                        }
                    }
                    if (getSharedPreferences(activity, FOURTH_DATA).length() != 0) {
                        int c = getDayData(getSharedPreferences(activity, FOURTH_DATA));
                        if (nowDay - c >= 1) {
                            boolean cc = Boolean.valueOf(getSharedPreferences(activity, FOURTH_COMPLETE));
                            if (cc) {
                                fourDay.setBackground(activity.getResources().getDrawable(getRId(activity,"fourday_received","mipmap"),null));
                                fiveDay.setBackground(activity.getResources().getDrawable(getRId(activity,"fiveday_no_received","mipmap"),null));
                            }
                        }
                    }
                    if (getSharedPreferences(activity, FIFTH_DATA).length() != 0) {
                        int c = getDayData(getSharedPreferences(activity, FIFTH_DATA));
                        if (nowDay - c >= 1) {
                            boolean cc = Boolean.valueOf(getSharedPreferences(activity, FIFTH_COMPLETE));
                            if (cc) {
                                fiveDay.setBackground(activity.getResources().getDrawable(getRId(activity,"fiveday_received","mipmap"),null));
                                sixDay.setBackground(activity.getResources().getDrawable(getRId(activity,"sixday_no_received","mipmap"),null));
                            }
                        }
                    }
                    if (getSharedPreferences(activity, SIXTH_DATA).length() != 0) {
                        int c = getDayData(getSharedPreferences(activity, SIXTH_DATA));
                        if (nowDay - c >= 1) {
                            boolean cc = Boolean.valueOf(getSharedPreferences(activity, SIXTH_COMPLETE));
                            if (cc) {
                                sixDay.setBackground(activity.getResources().getDrawable(getRId(activity,"sixday_received","mipmap"),null));
                                sevenDay.setBackground(activity.getResources().getDrawable(getRId(activity,"sevenday_no_received","mipmap"),null));
                            }
                        }
                    }
                    // Day 7 has no following day, so this block only marks it received.
                    if (getSharedPreferences(activity, SEVENTH_DATA).length() != 0) {
                        int c = getDayData(getSharedPreferences(activity, SEVENTH_DATA));
                        if (nowDay - c >= 1) {
                            boolean cc = Boolean.valueOf(getSharedPreferences(activity, SEVENTH_COMPLETE));
                            if (cc) {
                                sevenDay.setBackground(activity.getResources().getDrawable(getRId(activity,"sevenday_received","mipmap"),null));
                            }
                        }
                    }
                    // Runs after the date-dependent blocks, so days 2–7 show "received" whenever
                    // their complete flag is "true", whatever the stored date.
                    boolean bbb = Boolean.valueOf(getSharedPreferences(activity, SECOND_COMPLETE));
                    // Example: day 1 was claimed yesterday and day 2 today. The day-1 block sets
                    // day 2 to its claimable image. The day-2 block then skips it, because nowDay
                    // minus day 2's date is 0. This pass replaces the claimable image with the
                    // received one.
                    if (bbb) {
                        secondDay.setBackground(activity.getResources().getDrawable(getRId(activity,"twoday_received","mipmap"),null));
                    }
                    boolean ccc = Boolean.valueOf(getSharedPreferences(activity, THIRD_COMPLETE));
                    if (ccc) {
                        thirdDay.setBackground(activity.getResources().getDrawable(getRId(activity,"threeday_received","mipmap"),null));
                    }
                    boolean dd = Boolean.valueOf(getSharedPreferences(activity, FOURTH_COMPLETE));
                    if (dd) {
                        fourDay.setBackground(activity.getResources().getDrawable(getRId(activity,"fourday_received","mipmap"),null));
                    }
                    boolean ee = Boolean.valueOf(getSharedPreferences(activity, FIFTH_COMPLETE));
                    if (ee) {
                        fiveDay.setBackground(activity.getResources().getDrawable(getRId(activity,"fiveday_received","mipmap"),null));
                    }
                    boolean ff = Boolean.valueOf(getSharedPreferences(activity, SIXTH_COMPLETE));
                    if (ff) {
                        sixDay.setBackground(activity.getResources().getDrawable(getRId(activity,"sixday_received","mipmap"),null));
                    }
                    boolean gg = Boolean.valueOf(getSharedPreferences(activity, SEVENTH_COMPLETE));
                    if (gg) {
                        sevenDay.setBackground(activity.getResources().getDrawable(getRId(activity,"sevenday_received","mipmap"),null));
                    }

                    //为各个button设置点击事件
                    firstDay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Day 1 has no prerequisite, so only its stored flag decides whether
                            // it can be claimed.
                            if (getSharedPreferences(activity, FRIST_COMPLETE).equals("true")) {
                                Toast.makeText(activity, "第一天已领取", Toast.LENGTH_SHORT).show();
                            } else {
                                // The claim is recorded in a fixed order. The time string is
                                // written first, then the flag, each in its own synchronous
                                // commit. Only after both is the reward sent to Unity and the
                                // button image changed.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                String  str = formatter.format(curDate);
                                setSharedPreferences(activity, FRIST_DATA, str);
                                setSharedPreferences(activity, FRIST_COMPLETE, "true");
                                Log.i(TAG, "下发第一天的道具");

                                // Passes day number 1 to Unity, which receives it as the string
                                // "1".
                                sendMessage(1);//下发道具
                                firstDay.setBackground(activity.getResources().getDrawable(getRId(activity,"oneday_received","mipmap")));
                            }

                        }
                    });

                    secondDay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The checks run in order: already claimed, previous day not yet
                            // claimed, then same calendar day as the previous claim. Day 2 is
                            // stored and sent only when all three pass.
                            if (getSharedPreferences(activity,SECOND_COMPLETE).equals("true")) {
                                Toast.makeText(activity, "第二天已领取", Toast.LENGTH_SHORT).show();
                            } else {
                                // Day N unlocks only when day N-1 is claimed and nowDay is a
                                // later date than the one stored for day N-1. The same
                                // rule repeats for days 3–7.
                                if (!getSharedPreferences(activity, FRIST_COMPLETE).equals("true")) {
                                    Toast.makeText(activity, "前一天奖励还未领取", Toast.LENGTH_SHORT).show();
                                }else if(nowDay - getDayData(getSharedPreferences(activity, FRIST_DATA)) < 1){
                                    Toast.makeText(activity, "请明日领取", Toast.LENGTH_SHORT).show();
                                }else{
                                    // The stored time comes from the clock at the moment of the
                                    // click, not from nowDay. It therefore records the actual time
                                    // of day of the claim.
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                    String  str = formatter.format(curDate);
                                    // The day-2 time must be stored here, because the day-3
                                    // handler reads SECOND_DATA for its date check.
                                    setSharedPreferences(activity,SECOND_DATA,str);
                                    setSharedPreferences(activity,SECOND_COMPLETE,"true");
                                    Log.i(TAG, "下发第二天的道具");

                                    sendMessage(2);//下发道具
                                    secondDay.setBackground(activity.getResources().getDrawable(getRId(activity,"twoday_received","mipmap")));
                                }
                            }
                        }
                    });

                    // Day 3 runs the same three checks as day 2, with day 2 as its prerequisite.
                    // Days 4 to 7 below each repeat this pattern one day later.
                    thirdDay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getSharedPreferences(activity, THIRD_COMPLETE).equals("true")) {
                                Toast.makeText(activity, "第三天已领取", Toast.LENGTH_SHORT).show();
                            } else {
                                if (!getSharedPreferences(activity, SECOND_COMPLETE).equals("true")) {
                                    Toast.makeText(activity, "前一天奖励还未领取", Toast.LENGTH_SHORT).show();
                                }else if(nowDay - getDayData(getSharedPreferences(activity, SECOND_DATA)) < 1){
                                    Toast.makeText(activity, "请明日领取", Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                    String  str = formatter.format(curDate);
                                    setSharedPreferences(activity,THIRD_DATA,str);
                                    setSharedPreferences(activity,THIRD_COMPLETE,"true");
                                    Log.i(TAG, "下发第三天的道具");

                                    sendMessage(3);//下发道具
                                    thirdDay.setBackground(activity.getResources().getDrawable(getRId(activity,"threeday_received","mipmap")));
                                }
                            }
                        }
                    });

                    fourDay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getSharedPreferences(activity, FOURTH_COMPLETE).equals("true")) {
                                Toast.makeText(activity, "第四天已领取", Toast.LENGTH_SHORT).show();
                            } else {
                                if (!getSharedPreferences(activity, THIRD_COMPLETE).equals("true")) {
                                    Toast.makeText(activity, "前一天奖励还未领取", Toast.LENGTH_SHORT).show();
                                }else if(nowDay - getDayData(getSharedPreferences(activity, THIRD_DATA)) < 1){
                                    Toast.makeText(activity, "请明日领取", Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                    String  str = formatter.format(curDate);
                                    setSharedPreferences(activity,FOURTH_DATA,str);
                                    setSharedPreferences(activity,FOURTH_COMPLETE,"true");
                                    Log.i(TAG, "下发第4天的道具");

                                    sendMessage(4);//下发道具
                                    fourDay.setBackground(activity.getResources().getDrawable(getRId(activity,"fourday_received","mipmap")));
                                }
                            }
                        }
                    });

                    fiveDay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getSharedPreferences(activity, FIFTH_COMPLETE).equals("true")) {
                                Toast.makeText(activity, "第五天已领取", Toast.LENGTH_SHORT).show();
                            } else {
                                if (!getSharedPreferences(activity, FOURTH_COMPLETE).equals("true")) {
                                    Toast.makeText(activity, "前一天奖励还未领取", Toast.LENGTH_SHORT).show();
                                }else if(nowDay - getDayData(getSharedPreferences(activity, FOURTH_DATA)) < 1){
                                    Toast.makeText(activity, "请明日领取", Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                    String  str = formatter.format(curDate);
                                    setSharedPreferences(activity,FIFTH_DATA,str);
                                    setSharedPreferences(activity,FIFTH_COMPLETE,"true");
                                    Log.i(TAG, "下发第一天的道具");

                                    sendMessage(5);//下发道具
                                    fiveDay.setBackground(activity.getResources().getDrawable(getRId(activity,"fiveday_received","mipmap")));
                                }
                            }
                        }
                    });

                    sixDay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getSharedPreferences(activity, SIXTH_COMPLETE).equals("true")) {
                                Toast.makeText(activity, "第六天已领取", Toast.LENGTH_SHORT).show();
                            } else {
                                if (!getSharedPreferences(activity, FIFTH_COMPLETE).equals("true")) {
                                    Toast.makeText(activity, "前一天奖励还未领取", Toast.LENGTH_SHORT).show();
                                }else if(nowDay - getDayData(getSharedPreferences(activity, FIFTH_DATA)) < 1){
                                    Toast.makeText(activity, "请明日领取", Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                    String  str = formatter.format(curDate);
                                    setSharedPreferences(activity,SIXTH_DATA,str);
                                    setSharedPreferences(activity,SIXTH_COMPLETE,"true");
                                    Log.i(TAG, "下发第一天的道具");

                                    sendMessage(6);//下发道具
                                    sixDay.setBackground(activity.getResources().getDrawable(getRId(activity,"sixday_received","mipmap")));
                                }
                            }
                        }
                    });

                    sevenDay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (getSharedPreferences(activity, SEVENTH_COMPLETE).equals("true")) {
                                Toast.makeText(activity, "第七天已领取", Toast.LENGTH_SHORT).show();
                            } else {
                                if (!getSharedPreferences(activity, SIXTH_COMPLETE).equals("true")) {
                                    Toast.makeText(activity, "前一天奖励还未领取", Toast.LENGTH_SHORT).show();
                                }else if(nowDay - getDayData(getSharedPreferences(activity, SIXTH_DATA)) < 1){
                                    Toast.makeText(activity, "请明日领取", Toast.LENGTH_SHORT).show();
                                }
                                else{
                                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                                    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
                                    String  str = formatter.format(curDate);
                                    // SEVENTH_DATA is read only by the setup block that marks day
                                    // 7 received when the panel is next opened. No click handler
                                    // compares against it.
                                    setSharedPreferences(activity,SEVENTH_DATA,str);
                                    setSharedPreferences(activity,SEVENTH_COMPLETE,"true");
                                    Log.i(TAG, "下发第一天的道具");

                                    sendMessage(7);//下发道具
                                    sevenDay.setBackground(activity.getResources().getDrawable(getRId(activity,"sevenday_received","mipmap")));
                                }
                            }
                        }
                    });

                    // Removes the panel from the window and clears the static reference, so the next
                    // showSevenDayView call builds the panel again.
                    exit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Empties the container first, then detaches the container itself from
                            // the decor view.
                            frameLayout.removeAllViews();
                            ((FrameLayout) activity.getWindow().getDecorView()).removeView(frameLayout);
                            // With the field null again, the next showSevenDayView call also
                            // recomputes nowDay and rereads every flag, so a panel reopened on a
                            // new day can unlock the next reward.
                            frameLayout = null;
                        }
                    });
                }
            }
        });
    }

    //根据关键词获取id
    public static int getRId(Activity activity,String key,String type){
        // Looks up a resource id by name and type in the app's own package. Android returns 0 when
        // nothing matches. For example, getRId(activity, "oneday_received", "mipmap") gives the id
        // of the day-1 received image.
        return activity.getResources().getIdentifier(key,type,activity.getPackageName());
    }

    //下发道具
    public static void sendMessage(int i){
        // UnitySendMessage calls the method "setSignDay" on the Unity GameObject named "Car
        // Selection" and passes the day number as a string, so 4 becomes "4". In this class it is
        // the only call into Unity.
        UnityPlayer.UnitySendMessage( "Car Selection" , "setSignDay" , String.valueOf(i) );//   "设置签到天数"
    }

    /**
     * Converts dp to pixels using the display density. Adding 0.5 before the int cast rounds to
     * the nearest pixel: 297 dp at density 1.5 is 445.5, plus 0.5 gives 446.
     */
    public static int dip2px(Activity activity, float dpValue) {
        final float scale = activity.getApplication().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    //将数据写入文件
    public static void setSharedPreferences(Activity activity, String key, String value) {
        // Each call opens its own editor and writes a single key.
        SharedPreferences.Editor sp = activity.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE).edit();
        sp.putString(key, value);
        // commit writes synchronously and returns once the change is saved, so any later read sees
        // it, whether in the same click or the next.
        sp.commit();
    }

    //从文件中读取数据
    public static String getSharedPreferences(Activity activity, String key) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences(DATA_NAME, Context.MODE_PRIVATE);
        // A missing key yields "" rather than null, so callers use length() and equals on the
        // result directly.
        return sharedPreferences.getString(key, "");
    }

    /**
     * Returns the date of a stored claim time as the number yyyyMMdd. Splitting on "日" keeps
     * "yyyy年MM月dd", and splitting that on "月" leaves "yyyy年MM" and "dd". For example,
     * "2026年12月09日 08:30:00" gives 20261209. Null or empty input gives Integer.MAX_VALUE, so
     * "nowDay - Integer.MAX_VALUE >= 1" never holds, and a day with no stored time never unlocks
     * the next one.
     */
    public static int getDayData(String s){
        if(s == null || s.length() == 0){
            return Integer.MAX_VALUE;
        }

        String[] strs = s.split("日");
        String[] tss = strs[0].split("月");

        // The pattern zero-pads MM and dd, so for a four-digit year the joined string has eight
        // digits, and a later calendar date always gives a larger number.
        return Integer.valueOf(tss[0].replace("年", "") + tss[1]);
    }

    private static void setCustomDesity(final Activity activity) {
        DisplayMetrics displayMetrics = activity.getApplication().getResources().getDisplayMetrics();
        int AppWidth = displayMetrics.widthPixels;
        Log.i(TAG, "获取的系统宽 = " + AppWidth);
        int sysDensity = AppWidth / 360;

    }
}
