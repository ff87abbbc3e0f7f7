/*
 * Runs the client loop: create sets up stored settings, the UI skin and language, game data, a
 * stage that takes input, the player and its helpers, and a server connection, in that order.
 * Server messages arrive on the connection's reader thread but are posted to the render thread, so
 * onMessage, showAccount and showCaptcha always run between frames and after create has set every
 * field they use. Each frame, render moves the player from the arrow keys, lets the monitor and
 * reporter run, then clears and draws the stage. Account, payment and captcha messages each add an
 * actor or dialog to that same stage.
 */
package app.screen;

import account.PlayerAccount;

import base.Clock;

import client.UserSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.ScreenUtils;
import com.badlogic.gdx.utils.viewport.ScreenViewport;

import entity.Player;

import game.GameData;

import network.Connection;

import proto.ClientProto;
import proto.Reports;

import security.PayloadCodec;

import ui.UiContext;

import widget.GameDialog;

import world.WorldProto;

/**
 * The program's start: joins the screens to the game server at the system properties
 * server.host and server.port (default localhost:7171).
 */
public class GameClient extends ApplicationAdapter {

    /**
     * One clock serves both first-launch stamping and the account panels, so both read the same
     * wall time.
     */
    private final Clock clock = new Clock();
    private UserSettings settings;
    /**
     * True only when no first-launch time was stored; showAccount clears it after opening the
     * welcome link, so that happens for at most one account message per run.
     */
    private boolean firstLaunch;
    private UiContext ui;
    private GameData data;
    private Stage stage;
    private Player player;
    private MovementTracker tracker;
    private PositionReporter reporter;
    private LowFpsMonitor monitor;
    private PaymentDialogFactory payments;
    private Connection connection;

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Game client");
        config.setWindowedMode(800, 600);
        config.disableAudio(true);
        // Lwjgl3Application runs the loop on this thread and returns only when the window closes.
        new Lwjgl3Application(new GameClient(), config);
    }

    @Override
    public void create() {
        settings = new UserSettings(Gdx.app.getPreferences("game-client"));
        // UserSettings reports 0 until a time has been stored, so any stored value, even an old
        // one, means a later launch.
        firstLaunch = settings.getFirstLaunchTime() == 0;
        if (firstLaunch) {
            settings.setFirstLaunchTime(clock.currentTimeMillis());
        }
        // Settings must exist first, since the UI language comes from them.
        ui = new UiContext(new Skin(Gdx.files.internal("ui/skin.json")), settings.getLanguage());
        data = new GameData();
        stage = new Stage(new ScreenViewport());
        // Routes mouse and keyboard events to the stage so panels and dialogs get clicks; the
        // arrow keys are polled directly in walk.
        Gdx.input.setInputProcessor(stage);
        // Map 1, tile (100, 100), floor 7, by PlayerState's argument order.
        player = new Player(1, 100, 100, 7);
        tracker = new MovementTracker(player);
        // Connects at once and throws a GdxRuntimeException if the server can't be reached, which
        // aborts create.
        connection = new Connection(System.getProperty("server.host", "localhost"),
            Integer.getInteger("server.port", 7171), this::onMessage);
        reporter = new PositionReporter(player, connection);
        monitor = new LowFpsMonitor(settings);
        payments = new PaymentDialogFactory(ui, new PayloadCodec());
    }

    /**
     * Cases not listed, including a message with nothing set, fall through the switch and are
     * ignored.
     */
    private void onMessage(ClientProto.ServerMessage message) {
        switch (message.getMessageCase()) {
            case ACCOUNT -> showAccount(message.getAccount());
            case PAYMENT -> {
                GameDialog dialog = payments.createDialog(message.getPayment());
                // A null dialog means the factory had nothing for this provider; the message is
                // only logged.
                if (dialog == null) {
                    Gdx.app.log("GameClient", "No dialog for payment " + message.getPayment().getProvider());
                } else {
                    dialog.show(stage);
                }
            }
            case CAPTCHA_MONSTER_ID -> showCaptcha(message.getCaptchaMonsterId());
        }
    }

    private void showAccount(PlayerAccount account) {
        // Every account message adds a fresh full-screen table on top of earlier ones; none are
        // removed here.
        Table panels = new Table();
        panels.setFillParent(true);
        panels.top().pad(8.0F);
        panels.add(AccountPanel.buildAccountInfo(account, ui, settings, clock)).row();
        panels.add(AccountPanel.buildPremiumInfo(account, ui, clock)).width(453.0F).padTop(16.0F);
        panels.addListener(
            new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // Clicks bubble up from the child actor that was hit, so the name test picks
                    // out the actor named premiumLabel inside either panel.
                    if ("premiumLabel".equals(event.getTarget().getName())) {
                        new PremiumPrizesDialog(ui, data, settings, account.getDetails().getTier())
                            .show(stage);
                    }
                }
            });
        stage.addActor(panels);
        // Cleared before opening, so a second account message in the same run opens nothing.
        if (firstLaunch) {
            firstLaunch = false;
            Gdx.net.openURI(WelcomeLinks.buildWelcomeUrl(account.getEmail()));
        }
    }

    private void showCaptcha(int monsterId) {
        // The callback below refers to this dialog, which is why it is built before the captcha
        // table.
        GameDialog dialog = new GameDialog("", ui.getSkin());
        dialog.getContentTable().add(new MonsterCaptchaTable(ui, data, settings, attempt -> {
            // Each attempt is wrapped as a captcha report inside a client message, sent from the
            // render thread, and only then is the dialog closed.
            connection.send(ClientProto.ClientMessage.newBuilder()
                .setReport(Reports.Report.newBuilder().setCaptcha(attempt))
                .build());
            dialog.hide();
        }, monsterId));
        dialog.show(stage);
    }

    @Override
    public void render() {
        // Walking runs first so the reporter, which holds the same player, sees this frame's step.
        walk();
        monitor.check();
        reporter.report();
        // Clearing after the game logic and before act and draw gives each frame a fresh dark
        // background.
        ScreenUtils.clear(0.1F, 0.1F, 0.15F, 1.0F);
        stage.act();
        stage.draw();
    }

    /** An arrow key walks the player one tile; tile y grows to the south. */
    private void walk() {
        // isKeyJustPressed is true only on the frame a key goes down, so holding a key walks one
        // tile, and opposite keys pressed together cancel to 0. Example: RIGHT alone gives dx 1.
        int dx = key(Input.Keys.RIGHT) - key(Input.Keys.LEFT);
        // DOWN gives dy 1, a step south, since tile y grows southward.
        int dy = key(Input.Keys.DOWN) - key(Input.Keys.UP);
        if (dx == 0 && dy == 0) {
            return;
        }
        // Diagonal steps happen when two keys go down in the same frame, e.g. RIGHT and UP give (x
        // + 1, y - 1).
        player.walkTo(player.getX() + dx, player.getY() + dy);
        // The tracker is asked only after walkTo has recorded the step and moved the player; the
        // enum's number is narrowed to a byte for PlayerState.
        WorldProto.Creature.Direction facing = tracker.facingDirection();
        player.setDirection((byte) facing.getNumber());
        Gdx.app.log("GameClient", "Facing " + facing + ", speed " + tracker.currentSpeed());
    }

    private static int key(int keycode) {
        return Gdx.input.isKeyJustPressed(keycode) ? 1 : 0;
    }

    @Override
    public void resize(int width, int height) {
        // Passing true centres the camera so the stage origin stays at the window's lower-left
        // corner.
        stage.getViewport().update(width, height, true);
    }
}
