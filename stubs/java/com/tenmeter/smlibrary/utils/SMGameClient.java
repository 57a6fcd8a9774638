// Stand-in for the ShiMi motion-game SDK (com.tenmeter.smlibrary), which no registry here serves: the members the app calls.
// No game service or game engine here: the lists come back empty, and a started game only keeps its players' positions.
package com.tenmeter.smlibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.listener.IGameListBannerCallback;
import com.tenmeter.smlibrary.listener.IGameListCallback;
import com.tenmeter.smlibrary.listener.IGameListForTypeCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SMGameClient {
    private static final SMGameClient INSTANCE = new SMGameClient();

    private SMGameInfo runningGame;
    private final Map<Integer, double[]> players = new HashMap<>();

    public static SMGameClient getInstance() {
        return INSTANCE;
    }

    /** The application's context. */
    public static Context getContext() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    /** The game service is not reachable: an empty list, delivered off the main thread. */
    public void getGameList(IGameListCallback callback) {
        new Thread(() -> callback.onSuccessFul(new ArrayList<>()), "SMGameList").start();
    }

    public void getTypeGameList(IGameListForTypeCallback callback) {
        new Thread(() -> callback.onSuccessFul(new ArrayList<>()), "SMGameList").start();
    }

    public void getGameBannerList(IGameListBannerCallback callback) {
        new Thread(() -> callback.onSuccessFul(new ArrayList<>()), "SMGameList").start();
    }

    /** Makes the game the running one, with no players placed yet. */
    public synchronized void startGame(SMGameInfo game, Activity activity) {
        runningGame = game;
        players.clear();
        KLog.a("startGame " + (game == null ? null : game.getGname()));
    }

    /** Moves a player of the running game by (x, y); the last throw speed is kept. */
    public synchronized void movePlayer(int roleId, double x, double y, double speed) {
        if (runningGame == null)
            return;
        double[] p = players.get(roleId);
        if (p == null) {
            p = new double[3];
            players.put(roleId, p);
        }
        p[0] += x;
        p[1] += y;
        p[2] = speed;
    }

    public void startWebActivity(String url, Activity activity) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            KLog.a("no browser for " + url);
        }
    }

    /** A plain list of the service's games; picking one starts it. */
    public void startGameList(Activity activity) {
        getGameList(new IGameListCallback() {
            @Override
            public void onSuccessFul(List<SMGameInfo> list) {
                activity.runOnUiThread(() -> {
                    if (activity.isFinishing())
                        return;
                    String[] names = new String[list.size()];
                    for (int n = 0; n < names.length; n++)
                        names[n] = list.get(n).getGname();
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Games");
                    if (names.length == 0)
                        builder.setMessage("No games available");
                    else
                        builder.setItems(names, (d, which) -> startGame(list.get(which), activity));
                    builder.setNegativeButton(android.R.string.cancel, null).show();
                });
            }

            @Override
            public void onError(String msg) {
                KLog.a(msg);
            }
        });
    }
}
