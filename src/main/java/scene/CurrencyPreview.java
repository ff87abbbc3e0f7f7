/*
 * Builds a fresh padded container on each call, taking the icon from the item sheet.
 */
package scene;

import client.IconKeys;

import com.badlogic.gdx.scenes.scene2d.ui.Container;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup;

import game.GameData;

import proto.CurrencyProto;

/** The item icon whose id is the currency's number, padded. */
public class CurrencyPreview {

    private final GameData data;
    private final float padding;

    /** Ads leave the preview as it is. */
    public CurrencyPreview(GameData data, float padding, boolean showAds) {
        this.data = data;
        this.padding = padding;
    }

    public WidgetGroup create(CurrencyProto.Currency currency) {
        // Example: a currency numbered 5 shows item sheet cell 5, padded on every side.
        return new Container<>(new Image(data.getAssets().getItemIcons().getRegion(
            IconKeys.resolve(currency.getNumber(), false)))).pad(padding);
    }
}
