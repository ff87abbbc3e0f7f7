/*
 * Decodes Base64 bytes; malformed input makes the decoder throw IllegalArgumentException.
 */
package security;

import java.util.Base64;

/** The encoding of a payment's external id. */
public class PayloadCodec {

    public byte[] decode(byte[] payload) {
        return Base64.getDecoder().decode(payload);
    }
}
