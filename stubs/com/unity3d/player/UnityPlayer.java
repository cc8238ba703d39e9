// Stand-in for Unity's com.unity3d.player.UnityPlayer, which the game supplies at run time. Unity is
// not rebuilt here: this only logs the object, method and message it would hand to the game.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("UnityPlayer", gameObject + "." + method + "(" + message + ")");
    }
}
