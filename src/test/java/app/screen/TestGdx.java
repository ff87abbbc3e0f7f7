/*
 * The static initializer runs once per JVM, the first time any test touches this class. After
 * that, every test shares the same UI context, game data and input stage. The helpers give each
 * caller cleared preferences, stages with a mocked batch, and synthetic input events. FakeClock
 * lets tests set wall time and uptime directly.
 */
package app.screen;

import base.Clock;
import base.Language;

import client.UserSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import game.GameData;

import org.mockito.Mockito;

import ui.UiContext;

/** One headless application for all tests, with a mock GL, the shipped skin and game data. */
final class TestGdx {

    static final UiContext UI;
    static final GameData DATA;
    private static final Stage INPUT;

    static {
        new HeadlessApplication(new ApplicationAdapter() {});
        // With the mocked GL, loading the skin's textures and building stages makes no real GL
        // calls.
        Gdx.gl = Gdx.gl20 = Mockito.mock(GL20.class);
        UI = new UiContext(new Skin(Gdx.files.internal("ui/skin.json")), Language.ENGLISH);
        DATA = new GameData();
        // INPUT is never drawn; it only serves as the stage of fired events, for listeners that
        // read event.getStage().
        INPUT = stage();
    }

    /** Starts the application, once. */
    static void start() {
    }

    static Preferences prefs() {
        // Every call returns the same named store, cleared. Each test starts empty, but a second
        // call also wipes the values an earlier caller stored.
        Preferences prefs = Gdx.app.getPreferences("game-client-test");
        prefs.clear();
        return prefs;
    }

    static UserSettings settings() {
        return new UserSettings(prefs());
    }

    static Stage stage() {
        // The mocked Batch makes any drawing through this stage do nothing.
        return new Stage(new ScreenViewport(), Mockito.mock(Batch.class));
    }

    /** Fires an input event of the type at the stage point (1, 1) on the actor. */
    static void fire(Actor actor, InputEvent.Type type) {
        InputEvent event = new InputEvent();
        event.setStage(INPUT);
        event.setType(type);
        event.setStageX(1.0F);
        event.setStageY(1.0F);
        // Actor.fire makes this actor the target and runs the capture and bubble phases through
        // its ancestors.
        actor.fire(event);
    }

    static void click(Actor actor) {
        fire(actor, InputEvent.Type.touchDown);
        fire(actor, InputEvent.Type.touchUp);
    }

    /**
     * Both times start at 0 and change only when a test assigns them.
     */
    static class FakeClock extends Clock {
        long now;
        long uptime;

        @Override
        public long currentTimeMillis() {
            return now;
        }

        @Override
        public long uptimeMillis() {
            return uptime;
        }
    }
}
