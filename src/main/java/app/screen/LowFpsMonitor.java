/*
 * Switches on low-performance mode after the frame rate stays low. check is meant to be called
 * repeatedly. It samples the frame rate at most once every 30 seconds, and only once seven days
 * have passed since the saved first-launch time. It counts consecutive samples below 45 FPS, and
 * the eighth low sample in a row stores the mode and the time it was enabled in UserSettings.
 */
package app.screen;

import base.Clock;

import client.UserSettings;

import com.badlogic.gdx.Gdx;

import java.util.concurrent.TimeUnit;

public class LowFpsMonitor {

    static final long CHECK_INTERVAL_MILLIS =
        TimeUnit.SECONDS.toMillis(30);
    static final long WARMUP_MILLIS =
        TimeUnit.DAYS.toMillis(7);
    private static final int LOW_FPS_STREAK_TRIGGER = 8;
    private static final int LOW_FPS_THRESHOLD = 45;
    private final UserSettings settings;
    private final long startTime;
    private final Clock clock;
    private long lastCheck;
    private int lowFpsStreak;
    private boolean active;

    public LowFpsMonitor(UserSettings settings) {
        this(settings, new Clock());
    }

    LowFpsMonitor(UserSettings settings, Clock clock) {
        this.settings = settings;
        this.clock = clock;
        startTime = settings.getFirstLaunchTime();
        // The interval starts at construction, so the first sample comes at least 30 seconds after
        // the monitor is created.
        lastCheck = clock.currentTimeMillis();
        active = true;
    }

    public void check() {
        long currentTime = clock.currentTimeMillis();
        boolean isTimeToCheck = currentTime - lastCheck >= CHECK_INTERVAL_MILLIS;
        boolean isWarmupExpired = currentTime - startTime >= WARMUP_MILLIS;
        if (!isTimeToCheck || !active || !isWarmupExpired) {
            return;
        }
        lastCheck = currentTime;
        // A sample of exactly 45 FPS is not low and resets the streak.
        if (Gdx.graphics.getFramesPerSecond() < LOW_FPS_THRESHOLD) {
            lowFpsStreak += 1;
        } else {
            lowFpsStreak = 0;
        }
        // The test is equality rather than >=, so settings are written once per streak. A ninth
        // low sample keeps counting without writing again.
        if (lowFpsStreak == LOW_FPS_STREAK_TRIGGER) {
            settings.setLowPerformanceMode(true);
            settings.setLowPerformanceModeTime(currentTime);
        }
    }
}
