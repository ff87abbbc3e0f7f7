/*
 * Builds a fresh container on each call, holding the reward's item icon for the given vocation.
 */
package scene;

import character.CharacterProto;

import client.IconKeys;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import game.GameData;

import rewards.EquipmentRewards;

/** The item icon of an equipment reward for one vocation, scaled. */
public class EquipmentPreview {

    private final GameData data;
    private final float iconScale;

    /** Ads leave the preview as it is. */
    public EquipmentPreview(GameData data, float iconScale, boolean showAds) {
        this.data = data;
        this.iconScale = iconScale;
    }

    public WidgetGroup create(
        EquipmentRewards.EquipmentReward reward, CharacterProto.Character.Vocation vocation) {

        Image icon = new Image(data.getAssets().getItemIcons().getRegion(
            IconKeys.resolve(reward.getIconId(vocation), false)));
        // An Image's preferred size is its region's, 32 pixels for these sheets, so a scale of 1.5
        // gives a 48 by 48 container.
        return new Container<>(icon)
            .size(icon.getPrefWidth() * iconScale, icon.getPrefHeight() * iconScale);
    }
}
