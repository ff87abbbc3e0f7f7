/*
 * Shows a dialog listing the prizes for one premium tier. show fills a PrizeListBuilder, whose
 * labels and icon widgets share the same order, so each list row pairs a name with its icon. It
 * then adds a count line, the scrolling list, an info note and a close button to a GameDialog and
 * shows it on the given stage. Each call to show builds a fresh builder and dialog.
 */
package app.screen;

import base.LocalizedStrings;
import base.Strings;

import client.LabelStyles;
import client.UserSettings;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import controls.IconList;
import controls.LabelWrap;
import controls.ListScroller;

import game.GameData;

import proto.PremiumProto;

import ui.UiContext;

import widget.Buttons;
import widget.ClickAction;
import widget.GameDialog;
import widget.ListItemListener;

public class PremiumPrizesDialog {

    private final UiContext context;
    private final GameData gameData;
    private final UserSettings settings;
    private final PremiumProto.Premium.Tier tier;

    public PremiumPrizesDialog(
        UiContext context, GameData gameData, UserSettings settings, PremiumProto.Premium.Tier tier) {

        this.context = context;
        this.gameData = gameData;
        this.settings = settings;
        this.tier = tier;
    }

    public void show(Stage stage) {
        LocalizedStrings ls = new LocalizedStrings(context, "PremiumPrizesDialog");
        Skin skin = context.getSkin();

        PrizeListBuilder builder = new PrizeListBuilder(gameData, settings, tier);
        // populate must run before the labels and widgets are read, because both arrays start
        // empty and are filled only there.
        builder.populate();

        IconList<String> list =
            new IconList<>(skin);
        list.setName("prizesList");
        list.setItems(builder.getLabels());
        list.setIcons(builder.getWidgets());
        // Rows are 34 units high.
        list.setRowHeight(34);
        list.addListener(new ListItemListener<>(list));

        GameDialog dialog = new GameDialog(ls.get("title"), skin);
        dialog.setName("premiumPrizesDialog");

        String template = ls.get("prizesTemplate");
        int count = list.getItems().size;
        // The count is the number of list items, which is the number of labels, and it fills the
        // template's placeholder; 12 prizes put 12 into the text.
        String prizesText = Strings.format(template, count);
        Actor prizesLabel = new Label(prizesText, skin, "small");
        prizesLabel.setName("prizesLabel");

        ListScroller scroller = new ListScroller(list, skin);
        Label info = LabelStyles.centered(new Label(ls.get("info"), skin, "small"));

        Actor closeButton = Buttons.create(ls.get("close"), skin);
        closeButton.setName("closeButton");

        Table content = dialog.getContentTable();
        content.add(prizesLabel).row();
        // The list scrolls inside a preferred area of 453 by 260, and the info note wraps at the
        // same width.
        content.add(scroller).prefWidth(453.0F).prefHeight(260.0F).row();
        content.add(LabelWrap.wrap(info)).prefWidth(453.0F).row();
        content.add(closeButton).row();

        closeButton.addListener(
            new ClickAction() {
                @Override
                public void onClick() {
                    dialog.hide();
                }
            });
        dialog.show(stage);
    }
}
