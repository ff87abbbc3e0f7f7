/*
 * Builds AccountPanel's account and premium info against the shared TestGdx UI, with fresh
 * settings and a fake clock, then reads the resulting actors by name. The tests check four things:
 * how the premium time left is worded and coloured, whether the tier badge is present, how coins
 * are grouped, and how the email is shown. The email visibility toggle is persisted in
 * UserSettings and swaps both the text and the label style. The file also checks how WelcomeLinks
 * builds its URL for generated and ordinary addresses.
 */
package app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import account.AccountDetails;
import account.PlayerAccount;

import client.UserSettings;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import proto.PremiumProto;

import widget.PremiumIconActor;

class AccountPanelTest {

    /**
     * A fixed instant that the premium end times are set relative to, so results don't depend on
     * the real time.
     */
    private static final long NOW = TimeUnit.DAYS.toMillis(20000);
    private final TestGdx.FakeClock clock = new TestGdx.FakeClock();
    private final UserSettings settings = TestGdx.settings();

    /**
     * The premium end is given in milliseconds but stored in seconds, truncated by toSeconds.
     */
    private static PlayerAccount account(String email, long premiumEndMillis) {
        return PlayerAccount.newBuilder().setEmail(email)
            .setDetails(AccountDetails.newBuilder()
                .setPremiumSeconds(TimeUnit.MILLISECONDS.toSeconds(premiumEndMillis))
                .setTier(PremiumProto.Premium.Tier.GOLD)
                .setCoins(1234567))
            .build();
    }

    @Test
    void premiumAccountShowsTimeLeftTheTierBadgeAndGroupedCoins() {
        clock.now = NOW;
        Group info = (Group) AccountPanel.buildAccountInfo(
            account("player@mail.example", NOW + TimeUnit.HOURS.toMillis(51)), TestGdx.UI, settings, clock);
        Label premium = info.findActor("premiumLabel");
        // 51 hours left is 2 days and 3 hours, shown as "2d 3h".
        assertEquals("2d 3h", premium.getText().toString());
        assertEquals(Color.GREEN, premium.getColor());
        // The tier badge is expected as the second child of the row that holds the premium label.
        assertTrue(premium.getParent().getChildren().get(1) instanceof PremiumIconActor);
        assertEquals("1,234,567 coins", ((Label) info.findActor("shopCoinsLabel")).getText().toString());
    }

    @Test
    void endedPremiumShowsExpiredWithoutBadge() {
        clock.now = NOW;
        // A premium that ends exactly at the current time already counts as expired.
        Table info = (Table) AccountPanel.buildPremiumInfo(account("player@mail.example", NOW), TestGdx.UI, clock);
        Label premium = info.findActor("premiumLabel");
        assertEquals("Expired", premium.getText().toString());
        assertEquals(Color.RED, premium.getColor());
        // In place of the badge, the last cell holds an actor whose class is exactly Actor, not a
        // subclass.
        assertSame(Actor.class, info.getChildren().peek().getClass());
    }

    @Test
    void toggleStoresVisibilityAndSwapsTextAndStyle() {
        Group info = (Group) AccountPanel.buildAccountInfo(
            account("a.rather.long.address@mail.example", NOW), TestGdx.UI, settings, clock);
        Label email = info.findActor("emailLabel");
        // Fresh settings keep the email hidden, and the hidden text is six dots whatever the
        // address length.
        assertEquals("......", email.getText().toString());

        // Each click flips the stored flag. Showing the address uses the "tiny" label style and
        // hiding it goes back to "small".
        TestGdx.click(info.findActor("showEmailIconButton"));
        assertTrue(settings.isEmailVisible());
        assertEquals("a.rather.long.address@mail.example", email.getText().toString());
        assertSame(TestGdx.UI.getSkin().get("tiny", Label.LabelStyle.class), email.getStyle());

        TestGdx.click(info.findActor("showEmailIconButton"));
        assertFalse(settings.isEmailVisible());
        assertEquals("......", email.getText().toString());
        assertSame(TestGdx.UI.getSkin().get("small", Label.LabelStyle.class), email.getStyle());
    }

    @Test
    void generatedAddressShowsQuestionMarkAndGetsTheBareWelcomeUrl() {
        settings.setEmailVisible(true);
        Group info = (Group) AccountPanel.buildAccountInfo(
            account("12345@studio.example", NOW), TestGdx.UI, settings, clock);
        // This address shows "?" even with visibility on.
        assertEquals("?", ((Label) info.findActor("emailLabel")).getText().toString());
        // The same address gets the welcome URL with no query. An ordinary address goes into
        // user-id URL-encoded, with '+' as %2B and '@' as %40.
        assertEquals("https://studio.example/welcome/", WelcomeLinks.buildWelcomeUrl("12345@studio.example"));
        assertEquals("https://studio.example/welcome/?user-id=a%2Bb%40mail.example",
            WelcomeLinks.buildWelcomeUrl("a+b@mail.example"));
    }
}
