/*
 * Turns numeric ids from the data into protobuf currency values.
 */
package client;

import proto.CurrencyProto;

public class CurrencyTypes {

    public static CurrencyProto.Currency fromCurrencyId(int currencyId) {
        // forNumber returns null for a number the enum does not define.
        return CurrencyProto.Currency.forNumber(currencyId);
    }

    /** Effects count from 0 and follow the plain currencies, starting at EXPERIENCE_BOOST. */
    public static CurrencyProto.Currency fromEffectId(int effectId) {
        // Example: effect 2 maps to the currency numbered EXPERIENCE_BOOST_VALUE + 2.
        return fromCurrencyId(CurrencyProto.Currency.EXPERIENCE_BOOST_VALUE + effectId);
    }
}
