/*
 * Drives LowFpsMonitor with a fake clock and a mocked Gdx.graphics whose fps is stubbed per
 * sample. It checks three things: samples count only after the warm-up from the first launch time
 * and once per interval; eight low samples in a row turn on lowPerformanceMode in the preferences;
 * a good sample restarts the run. The time the mode was set is written once.
 */
package app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import client.UserSettings;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Preferences;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class LowFpsMonitorTest {

    private static final long START = 1_000_000;
    private final Preferences prefs = TestGdx.prefs();
    /**
     * Gdx.graphics is static, so the headless instance is saved here and put back after each test
     * to keep the mock from leaking into other tests.
     */
    private final Graphics headless = Gdx.graphics;
    private final TestGdx.FakeClock clock = new TestGdx.FakeClock();
    private LowFpsMonitor monitor;

    private LowFpsMonitor monitor(long now) {
        UserSettings settings = new UserSettings(prefs);
        // The warm-up is measured from this first launch time.
        settings.setFirstLaunchTime(START);
        clock.now = now;
        // Until sample stubs it, the mock reports 0 fps.
        Gdx.graphics = mock(Graphics.class);
        return new LowFpsMonitor(settings, clock);
    }

    /** Samples at the fps once the interval has passed. */
    private void sample(int fps, int times) {
        when(Gdx.graphics.getFramesPerSecond()).thenReturn(fps);
        for (int i = 0; i < times; i++) {
            clock.now += LowFpsMonitor.CHECK_INTERVAL_MILLIS;
            monitor.check();
        }
    }

    @AfterEach
    void restoreGraphics() {
        Gdx.graphics = headless;
    }

    @Test
    void samplesOnlyAfterWarmUpAndAtTheInterval() {
        monitor = monitor(START);
        // Eight low samples taken before the warm-up has passed must not count.
        sample(30, 8);
        assertFalse(prefs.getBoolean("lowPerformanceMode"));

        clock.now = START + LowFpsMonitor.WARMUP_MILLIS;
        monitor.check();
        // A check one millisecond short of the interval must not sample, so only the
        // exact-interval checks count. Together with the check at the warm-up moment, the mode
        // turns on at the eighth low sample.
        for (int i = 0; i < 6; i++) {
            clock.now += LowFpsMonitor.CHECK_INTERVAL_MILLIS - 1;
            monitor.check();
            clock.now++;
            monitor.check();
        }
        clock.now += LowFpsMonitor.CHECK_INTERVAL_MILLIS - 1;
        monitor.check();
        assertFalse(prefs.getBoolean("lowPerformanceMode"));
        clock.now++;
        monitor.check();
        assertTrue(prefs.getBoolean("lowPerformanceMode"));
    }

    @Test
    void aGoodSampleResetsTheStreakAndTheModeIsStoredOnce() {
        monitor = monitor(START + LowFpsMonitor.WARMUP_MILLIS);
        sample(30, 7);
        // A 45 fps sample counts as good and restarts the run, so seven more low samples are still
        // not enough.
        sample(45, 1);
        sample(30, 7);
        assertFalse(prefs.getBoolean("lowPerformanceMode"));
        sample(30, 1);
        long triggered = clock.now;
        // Later low samples must not rewrite lowPerformanceModeTime.
        sample(30, 3);
        assertTrue(prefs.getBoolean("lowPerformanceMode"));
        assertEquals(triggered, prefs.getLong("lowPerformanceModeTime"));
    }
}
