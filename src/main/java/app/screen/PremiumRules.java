/*
 * Decides premium status by comparing the account's premium end time with the clock; an end of 0,
 * or any second already past, means no premium.
 */
package app.screen;

import account.PlayerAccount;

import base.Clock;

import java.util.concurrent.TimeUnit;

public class PremiumRules {

    /** Premium runs while its end, in epoch seconds, is still ahead of now. */
    public static boolean isPremium(PlayerAccount a, Clock clock) {
        return TimeUnit.SECONDS.toMillis(a.getDetails().getPremiumSeconds()) > clock.currentTimeMillis();
    }
}
