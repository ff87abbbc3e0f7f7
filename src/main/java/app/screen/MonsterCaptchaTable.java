/*
 * Shows a pick-the-monster challenge: it names one monster and displays three randomly distorted
 * monster images, one of which is the named monster. Each click is reported to the listener as a
 * CaptchaAttempt. The constructor builds the choices and layout and attaches a table-wide
 * mouse-move recorder. Every click packages the trail so far, the press duration, the time elapsed
 * since construction, whether the pick was correct, and a text summary of the choices. Random and
 * Clock can be passed to the package-private constructor, so layout and timing can be made
 * repeatable.
 */
package app.screen;

import base.Clock;
import base.LocalizedStrings;

import client.LabelStyles;
import client.Translations;
import client.UserSettings;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.CharArray;
import com.badlogic.gdx.utils.IntArray;

import content.Monsters;

import controls.LabelWrap;

import game.GameData;

import java.util.Random;

import proto.Reports;

import ui.UiContext;

public class MonsterCaptchaTable extends Table {

    /**
     * Moves accumulate for the life of the table, and nothing here clears them between attempts.
     * Each attempt therefore carries every move since construction.
     */
    private final Array<Reports.CaptchaAttempt.MouseMove> mouseTrail;
    /**
     * Uptime at construction; each attempt's elapsed time is measured from this value.
     */
    private final long startTime;
    private final GameData monsterSource;
    private final Random random;
    private final Clock clock;
    private final int correctId;
    private final CaptchaListener listener;
    /**
     * Monster ids in the order their buttons are laid out, after shuffling.
     */
    private final IntArray choices;

    interface CaptchaListener {
        void onAttempt(Reports.CaptchaAttempt attempt);
    }

    MonsterCaptchaTable(UiContext ctx, GameData source,
                        UserSettings s, CaptchaListener captchaListener, int correctId) {
        this(ctx, source, s, captchaListener, correctId, new Random(), new Clock());
    }

    MonsterCaptchaTable(UiContext ctx, GameData source,
                        UserSettings s, CaptchaListener captchaListener,
                        int correctId, Random rnd, Clock clk) {
        this.monsterSource = source;
        this.listener = captchaListener;
        this.correctId = correctId;
        this.random = rnd;
        this.clock = clk;
        this.startTime = clk.uptimeMillis();
        this.choices = new IntArray();
        this.mouseTrail = new Array<>();
        // Each decoy draw is independent, so the same decoy id can appear twice. At least one
        // visible monster other than the correct one must exist, or nextInt(0) throws.
        IntArray decoys = pickDecoys(source, correctId);
        choices.add(correctId);
        choices.add(decoys.get(rnd.nextInt(decoys.size)));
        choices.add(decoys.get(rnd.nextInt(decoys.size)));
        // Shuffling after the adds places the correct id at a random position instead of always
        // first.
        choices.shuffle();
        Array<Actor> buttons = new Array<>();
        for (int i = 0; i < choices.size; i++) {
            buttons.add(monsterButton(choices.get(i)));
        }
        LocalizedStrings ls = new LocalizedStrings(ctx, "MonstersCaptcha");
        Skin skin = ctx.getSkin();
        Label textLabel = LabelWrap.wrap(
            new Label(ls.get("text"), skin, "small"));
        Monsters.Monster target = source.getDefinitions().getMonsters()
            .get(correctId);
        String name = Translations.get(s.getLanguage(), target.getNameKey());
        Label monsterLabel = LabelStyles.centered(new Label(name, skin));
        // The prompt and the monster name span every button column; the wrapped prompt prefers a
        // width of 302.
        add(textLabel).prefWidth(302.0F).colspan(choices.size).row();
        add(monsterLabel).colspan(choices.size).row();
        for (Actor b : buttons) {
            add(b);
        }
        row();
        // An empty cell spanning all columns adds 16 units of space below the buttons.
        add().padTop(16.0F).colspan(buttons.size).row();
        addListener(
            new ClickListener() {
                @Override
                public boolean mouseMoved(InputEvent event, float x, float y) {
                    // Positions arrive in this table's coordinates and are truncated to int.
                    // Returning super's result keeps ClickListener's own hover handling.
                    mouseTrail.add(
                        Reports.CaptchaAttempt.MouseMove.newBuilder()
                            .setX((int) x)
                            .setY((int) y)
                            .build());
                    return super.mouseMoved(event, x, y);
                }
            });
    }

    /**
     * Produces "correct chosen [choices]"; for example, correct 7, clicked 12 and choices 12, 7,
     * 30 give "7 12 [12,7,30]".
     */
    private String describeChoices(int chosenId) {
        CharArray sb = new CharArray()
            .append(correctId)
            .append(' ')
            .append(chosenId)
            .append(" [");
        for (int i = 0; i < choices.size; i++) {
            sb.append(choices.get(i));
            if (i < choices.size - 1) {
                sb.append(',');
            }
        }
        sb.append(']');
        return sb.toString();
    }

    /**
     * Gathers every non-hidden monster except the correct one, in shuffled order.
     */
    private static IntArray pickDecoys(GameData source, int correctId) {
        IntArray decoys = new IntArray();
        for (Monsters.Monster m : source.getDefinitions().getMonsters().getAll()) {
            if (m.getId() != correctId && !m.isHidden()) {
                decoys.add(m.getId());
            }
        }
        decoys.shuffle();
        return decoys;
    }

    private Actor monsterButton(int monsterId) {
        Array<TextureRegion> all =
            monsterSource.getAssets().getMonsterAnimations(false).getFrames(monsterId);
        // One random animation frame is picked, so the pose varies between challenges.
        Image icon = new Image(all.get(random.nextInt(all.size)));
        icon.setName("monster" + monsterId);
        icon.setColor(randomShade(), randomShade(), randomShade(), 1.0F);
        // nextInt(50) gives 0 to 49, so the scale ranges from 2.00 to 2.49. The cell uses the
        // scaled size, and the origin is set to its centre so the random 0 to 359 degree rotation
        // turns the image about its middle.
        float scale = 2.0F + random.nextInt(50) / 100.0F;
        float w = icon.getPrefWidth() * scale;
        float h = icon.getPrefHeight() * scale;
        icon.setRotation(random.nextInt(360));
        icon.setOrigin(w / 2.0F, h / 2.0F);
        Table box = new Table();
        box.add(icon)
            .pad(randomPad(), randomPad(), randomPad(), randomPad())
            .size(w, h);
        box.addListener(
            new ClickListener() {
                private long pressTime;
                private long releaseTime;

                @Override
                public void clicked(InputEvent event, float x, float y) {
                    // The click point is converted from box coordinates to the parent table's
                    // coordinates, the same space as the recorded mouse trail.
                    Vector2 local = box.localToParentCoordinates(new Vector2(x, y));
                    Reports.CaptchaAttempt attempt = Reports.CaptchaAttempt.newBuilder()
                        .setClickX((int) local.x)
                        .setClickY((int) local.y)
                        .setPressDuration(releaseTime - pressTime)
                        .addAllMouseMoves(mouseTrail)
                        .setElapsedTime(clock.uptimeMillis() - startTime)
                        .setCorrect(monsterId == correctId)
                        .setDetails(describeChoices(monsterId))
                        .build();
                    listener.onAttempt(attempt);
                }

                @Override
                public boolean touchDown(
                    InputEvent event, float x, float y, int pointer, int button) {

                    // The press time is stored here and paired with touchUp's release time to
                    // compute the press duration.
                    pressTime = clock.uptimeMillis();
                    return super.touchDown(event, x, y, pointer, button);
                }

                @Override
                public void touchUp(
                    InputEvent event, float x, float y, int pointer, int button) {

                    // This must be set before super.touchUp, because ClickListener calls clicked
                    // from inside touchUp; setting it afterwards would report the previous release
                    // time.
                    releaseTime = clock.uptimeMillis();
                    super.touchUp(event, x, y, pointer, button);
                }
            });
        return box;
    }

    private float randomShade() {
        // nextInt(100) + 155 gives 155 to 254, so each channel is about 0.61 to 0.996 and the tint
        // stays light.
        return (random.nextInt(100) + 155) / 255.0F;
    }

    private int randomPad() {
        // Returns a padding between 8 and 15.
        return random.nextInt(8) + 8;
    }
}
