/*
 * Process-wide singleton that runs a periodic tick on a java.util.Timer thread and calls onRefresh
 * every fifth tick. start is ignored while running. stop cancels and drops both timer and task, so
 * the next start builds fresh ones.
 */
package com.raltebex.up.sku;

import com.raltebex.component.net.JsonHttpClient;

import java.util.Timer;
import java.util.TimerTask;

public class RefreshTimer {
    private volatile static RefreshTimer instance;
    private Timer timer;
    private TimerTask task;
    private boolean running;
    /**
     * Starts at 3 so the first refresh comes early. Ticks run at once and then each minute, taking
     * the counter to 4 and then 5, so onRefresh runs at the one-minute tick and then every five
     * minutes. The count survives stop, so a restart continues from it.
     */
    private int tickCount = 3;
    private JsonHttpClient client;

    private RefreshTimer() {
        if (client == null) {
            client = JsonHttpClient.getInstance();
        }
    }

    public static RefreshTimer getInstance() {
        if (instance == null) {
            synchronized (RefreshTimer.class) {
                if (instance == null) {
                    instance = new RefreshTimer();
                }
            }
        }
        return instance;
    }

    public void start() {
        if (running) {
            return;
        }
        try {
            if (timer == null) {
                timer = new Timer();
            }
            if (task == null) {
                task = new TimerTask() {
                    @Override
                    public void run() {
                        tickCount++;
                        if (tickCount >= 5) {
                            tickCount = 0;
                            onRefresh();
                        }
                    }
                };
            }
            if (!running) {
                running = true;
                timer.schedule(task, 0, 1 * 60 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        running = false;
    }

    private void onRefresh() {
    }
}
