/*
 * Reads and writes the client's settings in a libGDX Preferences store; every setter flushes at
 * once, so a value persists even if the app stops right after.
 */
package client;

import base.Language;

import com.badlogic.gdx.Preferences;

public class UserSettings {

    private final Preferences prefs;

    public UserSettings(Preferences prefs) {
        this.prefs = prefs;
    }

    public boolean isEmailVisible() {
        // A missing key reads as false.
        return prefs.getBoolean("emailVisible");
    }

    public void setEmailVisible(boolean visible) {
        prefs.putBoolean("emailVisible", visible).flush();
    }

    /** Zero until the first launch stores its time. */
    public long getFirstLaunchTime() {
        return prefs.getLong("firstLaunchTime");
    }

    public void setFirstLaunchTime(long millis) {
        prefs.putLong("firstLaunchTime", millis).flush();
    }

    public void setLowPerformanceMode(boolean low) {
        prefs.putBoolean("lowPerformanceMode", low).flush();
    }

    public void setLowPerformanceModeTime(long millis) {
        prefs.putLong("lowPerformanceModeTime", millis).flush();
    }

    public Language getLanguage() {
        // The stored name must match an enum constant, or valueOf throws IllegalArgumentException;
        // with nothing stored, the result is ENGLISH.
        return Language.valueOf(prefs.getString("language", Language.ENGLISH.name()));
    }

    /** The game has no billing here, so nothing turns ads off. */
    public boolean isShowAds() {
        return true;
    }
}
