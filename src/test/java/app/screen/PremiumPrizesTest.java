/*
 * Checks PrizeListBuilder and PremiumPrizesDialog against the shared game data. For a tier, the
 * builder fills two parallel arrays, labels and widgets, in the same order, grouped by kind. Each
 * widget's first child is an Image whose region comes from the item or monster icon atlas. The
 * dialog shows the tier's prize count and list, and its close button removes it from the stage.
 */
package app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import atlas.IconAtlas;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;

import controls.IconList;

import org.junit.jupiter.api.Test;

import proto.PremiumProto;

class PremiumPrizesTest {

    /**
     * Reads the region of the Image that each prize widget holds as its first child.
     */
    private static TextureRegion icon(WidgetGroup widget) {
        return ((TextureRegionDrawable) ((Image) widget.getChild(0)).getDrawable()).getRegion();
    }

    @Test
    void builderKeepsLabelsAndIconsInStepInKindOrder() {
        PrizeListBuilder builder =
            new PrizeListBuilder(TestGdx.DATA, TestGdx.settings(), PremiumProto.Premium.Tier.GOLD);
        builder.populate();
        // For GOLD, items come first in this order and monsters last, and the widgets must match
        // the labels index by index.
        assertEquals(Array.with("Health potion", "Teleport scroll", "Iron helmet", "Gold",
            "Experience boost", "Wolf", "Bat"), builder.getLabels());
        Array<WidgetGroup> widgets = builder.getWidgets();
        IconAtlas items = TestGdx.DATA.getAssets().getItemIcons();
        IconAtlas monsters = TestGdx.DATA.getAssets().getMonsterIcons();
        assertEquals(7, widgets.size);
        // assertSame checks that each widget holds the atlas region object itself. Teleport scroll
        // and Experience boost both expect item region 2.
        assertSame(items.getRegion(1), icon(widgets.get(0)));
        assertSame(items.getRegion(2), icon(widgets.get(1)));
        assertSame(items.getRegion(8), icon(widgets.get(2)));
        assertSame(items.getRegion(0), icon(widgets.get(3)));
        assertSame(items.getRegion(2), icon(widgets.get(4)));
        assertSame(monsters.getRegion(2), icon(widgets.get(5)));
        // Bat has a bestiary entry without icon.
        assertSame(monsters.getRegion(0), icon(widgets.get(6)));
    }

    @Test
    void dialogCountsThePrizesOfItsTierAndCloses() {
        Stage stage = TestGdx.stage();
        new PremiumPrizesDialog(TestGdx.UI, TestGdx.DATA, TestGdx.settings(), PremiumProto.Premium.Tier.BRONZE)
            .show(stage);
        Group dialog = stage.getRoot().findActor("premiumPrizesDialog");
        assertEquals("2 prizes", ((Label) dialog.findActor("prizesLabel")).getText().toString());
        assertEquals(2, ((IconList<?>) dialog.findActor("prizesList")).getItems().size);

        TestGdx.click(dialog.findActor("closeButton"));
        // Closing runs as timed stage actions, so the stage is acted for three seconds before the
        // dialog is expected to be gone.
        for (int i = 0; i < 3; i++) {
            stage.act(1.0F);
        }
        assertFalse(dialog.hasParent());
    }
}
