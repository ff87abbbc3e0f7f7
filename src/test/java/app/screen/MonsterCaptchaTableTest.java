/*
 * MonsterCaptchaTable shows a label naming the monster to find above a row of monster buttons. The
 * seeded Random makes the order reproducible. Each click reports a CaptchaAttempt to the consumer,
 * which here appends to attempts. An attempt carries whether the right monster was hit, the press
 * duration and the time since the table was built, both measured in clock uptime. It also carries
 * the recorded mouse moves and a details string.
 */
package app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.jupiter.api.Test;

import proto.Reports;

class MonsterCaptchaTableTest {

    private final TestGdx.FakeClock clock = new TestGdx.FakeClock();
    private final List<Reports.CaptchaAttempt> attempts = new ArrayList<>();

    private MonsterCaptchaTable table(long seed) {
        // 2 is the monster to find, whose button image is named monster2 and counts as correct.
        return new MonsterCaptchaTable(
            TestGdx.UI, TestGdx.DATA, TestGdx.settings(), attempts::add, 2, new Random(seed), clock);
    }

    /** The monster image of each button, in column order. */
    private static Array<Actor> images(MonsterCaptchaTable table) {
        Array<Actor> images = new Array<>();
        for (Actor child : table.getChildren()) {
            if (child instanceof Group box && box.hasChildren()) {
                images.add(box.getChild(0));
            }
        }
        return images;
    }

    /**
     * The press duration comes from advancing uptime between touchDown and touchUp. The attempt
     * returned is the latest one reported.
     */
    private Reports.CaptchaAttempt clickAfter(Actor image, long pressedMillis) {
        TestGdx.fire(image, InputEvent.Type.touchDown);
        clock.uptime += pressedMillis;
        TestGdx.fire(image, InputEvent.Type.touchUp);
        return attempts.get(attempts.size() - 1);
    }

    @Test
    void clicksOnTheRightAndAWrongMonsterReportTheAttempt() {
        clock.uptime = 1000;
        MonsterCaptchaTable table = table(7);
        // Child 1 is the label naming monster 2.
        assertEquals("Wolf", ((Label) table.getChildren().get(1)).getText().toString());
        // TestGdx.fire puts every event at stage point (1, 1), which becomes the single recorded
        // mouse move.
        TestGdx.fire(table, InputEvent.Type.mouseMoved);
        Array<Actor> images = images(table);
        // Actor.toString gives the name, so this lists the ids in shown order, such as "3,2,1".
        String choices = images.toString(",").replace("monster", "");
        Actor right = images.select(i -> i.getName().equals("monster2")).iterator().next();
        Actor wrong = images.select(i -> !i.getName().equals("monster2")).iterator().next();

        clock.uptime = 4000;
        Reports.CaptchaAttempt attempt = clickAfter(right, 150);
        assertTrue(attempt.getCorrect());
        assertEquals(150, attempt.getPressDuration());
        // The table was built at uptime 1000 and the click released at 4150, so the elapsed time
        // is 3150.
        assertEquals(3150, attempt.getElapsedTime());
        assertEquals(List.of(Reports.CaptchaAttempt.MouseMove.newBuilder().setX(1).setY(1).build()),
            attempt.getMouseMovesList());
        // Details are the wanted id, the clicked id and the shown ids in brackets, for example "2
        // 2 [3,2,1]".
        assertEquals("2 2 [" + choices + "]", attempt.getDetails());

        attempt = clickAfter(wrong, 80);
        assertFalse(attempt.getCorrect());
        assertEquals(80, attempt.getPressDuration());
        // substring(7) drops the seven letters of "monster", leaving the clicked id.
        assertEquals("2 " + wrong.getName().substring(7) + " [" + choices + "]", attempt.getDetails());
    }

    @Test
    void hiddenMonsterIsNeverADecoyAndTheRightOneAppearsOnce() {
        // Across 40 seeds there are always three images named monster1 to monster3, and exactly
        // one of them is monster2.
        for (long seed = 0; seed < 40; seed++) {
            Array<Actor> images = images(table(seed));
            assertEquals(3, images.size);
            int right = 0;
            for (Actor image : images) {
                assertTrue(image.getName().matches("monster[123]"), image.getName());
                right += image.getName().equals("monster2") ? 1 : 0;
            }
            assertEquals(1, right);
        }
    }
}
