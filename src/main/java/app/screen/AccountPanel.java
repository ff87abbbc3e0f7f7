/*
 * Builds scene2d account widgets: an email row whose text can be hidden or shown with a toggle, a
 * premium row with remaining time and a tier badge, and a coin balance row. buildAccountInfo
 * stacks these as three key/value rows, while buildPremiumInfo puts coins and premium status on a
 * single line. The email label and its toggle share one Label instance, so the toggle's listener
 * rewrites that label's text and style in place and saves the choice in UserSettings. Premium
 * state is checked against the passed Clock, so the text and badge reflect the moment of building.
 */
package app.screen;

import account.AccountDetails;
import account.PlayerAccount;

import base.Clock;
import base.LocalizedStrings;
import base.Strings;

import client.LabelStyles;
import client.TimeFormat;
import client.UserSettings;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Array;

import java.util.concurrent.TimeUnit;

import ui.UiContext;

import widget.ActorRow;
import widget.ClickAction;
import widget.PremiumIconActor;
import widget.ToggleButton;

public class AccountPanel {

    private static Label emailLabel(PlayerAccount a, UiContext ui, UserSettings s) {
        Skin skin = ui.getSkin();
        // When the setting hides the email, six dots are shown instead. The style is chosen from
        // the shown text, so the placeholder always gets "small".
        String text = s.isEmailVisible() ? displayEmail(a) : "......";
        Label l = new Label(text, skin);
        l.setStyle(labelStyleFor(ui, text));
        l.setName("emailLabel");
        return l;
    }

    /**
     * Texts longer than 22 characters get the "tiny" style so long addresses fit the row; for
     * example, a 23-character address gets "tiny" and a 22-character one gets "small".
     */
    private static Label.LabelStyle labelStyleFor(UiContext ui, String text) {
        return ui.getSkin().get(text.length() > 22 ? "tiny" : "small", Label.LabelStyle.class);
    }

    private static String displayEmail(PlayerAccount a) {
        // Addresses that EmailUtil recognizes as generated are shown as "?" instead of the raw
        // address.
        return EmailUtil.isGeneratedEmail(a.getEmail()) ? "?" : a.getEmail();
    }

    private static Actor emailToggleButton(
        PlayerAccount a, UiContext ui, UserSettings s, Label emailL) {

        Skin skin = ui.getSkin();
        ToggleButton b = new ToggleButton(skin, "state_invisible", "state_visible");
        b.setName("showEmailIconButton");
        // The initial state follows the saved setting, so the icon matches the text emailLabel
        // already chose; onClick treats state 1 as visible.
        b.setState(s.isEmailVisible() ? 1 : 0);
        b.addListener(
            new ClickAction() {
                @Override
                public void onClick() {
                    // The new state is read from the button itself and then saved. The same label
                    // is retexted and restyled, so its style follows the new text length.
                    boolean state = b.getState() == 1;
                    s.setEmailVisible(state);
                    String emailText = state ? displayEmail(a) : "......";
                    emailL.setText(emailText);
                    emailL.setStyle(labelStyleFor(ui, emailText));
                }
            });

        return b;
    }

    public static Actor buildAccountInfo(
        PlayerAccount a, UiContext c, UserSettings s, Clock clock) {

        // Both builders read strings from the "AccountInfo" table and create the premium and coin
        // widgets through the same helpers.
        LocalizedStrings ls = new LocalizedStrings(c, "AccountInfo");
        Skin skin = c.getSkin();
        Label emailK = new Label(ls.get("email"), skin, "small");
        Label emailL = emailLabel(a, c, s);
        Actor btn = emailToggleButton(a, c, s, emailL);
        Label premiumK = new Label(ls.get("premium"), skin, "small");
        Label premiumL = premiumLabel(a, clock, c, ls);
        Actor premiumB = premiumBadge(a, clock, c);
        ActorRow premiumR = new ActorRow()
            .withActors(Array.with(premiumL, premiumB));
        Image coinI = new Image(skin.getRegion("icon_kakele_coins"));
        Label coinL = coinsLabel(a, c, ls);
        Table t = new Table();
        // Every cell defaults to a preferred width of 302, so the three pair rows line up at the
        // same width.
        t.defaults().prefWidth(302.0F);
        // The email value and its toggle are nested in their own pair row, so the button sits to
        // the right of the address and the pair fills the value side of the outer row.
        t.add(pairRow(emailK, pairRow(emailL, btn))).row();
        t.add(pairRow(premiumK, premiumR)).row();
        t.add(pairRow(coinI, coinL)).row();
        return t;
    }

    public static Actor buildPremiumInfo(PlayerAccount a, UiContext c, Clock clock) {
        LocalizedStrings ls = new LocalizedStrings(c, "AccountInfo");
        Skin skin = c.getSkin();
        Label premiumK = new Label(ls.get("premium"), skin, "small");
        Label premiumL = premiumLabel(a, clock, c, ls);
        Actor premiumB = premiumBadge(a, clock, c);
        Image coinI = new Image(skin.getRegion("icon_kakele_coins"));
        Label coinL = coinsLabel(a, c, ls);
        Table t = new Table();
        t.add(coinI).left();
        t.add(coinL).padLeft(4.0F).left();
        // The premium key expands and aligns right, which pushes the premium text and badge to the
        // right edge while the coin icon and count stay on the left.
        t.add(premiumK).expandX().right().padRight(4.0F);
        t.add(premiumL);
        t.add(premiumB).row();
        return t;
    }

    private static Label premiumLabel(
        PlayerAccount a, Clock c, UiContext ctx, LocalizedStrings ls) {

        Skin skin = ctx.getSkin();
        AccountDetails d = a.getDetails();
        // Premium seconds are converted to milliseconds for TimeFormat, which also gets the
        // current time. Whether the account counts as premium is decided separately by
        // PremiumRules.
        long millis = TimeUnit.SECONDS.toMillis(d.getPremiumSeconds());
        boolean premium = PremiumRules.isPremium(a, c);
        String text = premium
            ? TimeFormat.formatRemaining(millis, c.currentTimeMillis())
            : ls.get("premiumExpired");
        Label premiumL = new Label(text, skin, "small");
        premiumL.setName("premiumLabel");
        // Premium accounts get the positive label style and expired ones the negative style.
        if (premium) {
            LabelStyles.positive(premiumL);
        } else {
            LabelStyles.negative(premiumL);
        }
        return premiumL;
    }

    private static Actor premiumBadge(PlayerAccount a, Clock c, UiContext ui) {
        // Non-premium accounts, and tiers other than the three listed, get an empty Actor, so
        // callers can always add the result to a table cell.
        if (!PremiumRules.isPremium(a, c)) {
            return new Actor();
        }
        return switch (a.getDetails().getTier()) {
            case DEFAULT -> new PremiumIconActor(ui.getSkin().getRegions("default_premium"));
            case BRONZE -> new PremiumIconActor(ui.getSkin().getRegions("bronze_premium"));
            case GOLD -> new PremiumIconActor(ui.getSkin().getRegions("gold_premium"));
            default -> new Actor();
        };
    }

    private static Label coinsLabel(
        PlayerAccount a, UiContext c, LocalizedStrings ls) {

        Skin skin = c.getSkin();
        AccountDetails d = a.getDetails();
        String text = Strings.format(
            ls.get("coins"),
            Strings.formatNumber(d.getCoins()));
        Label l = new Label(text, skin, "small");
        l.setName("shopCoinsLabel");
        return l;
    }

    /**
     * The first actor expands horizontally and is left-aligned, pushing the second actor to the
     * right end of the row.
     */
    private static Table pairRow(Actor a, Actor b) {
        Table t = new Table();
        t.add(a).left().expandX();
        t.add(b);
        return t;
    }
}
