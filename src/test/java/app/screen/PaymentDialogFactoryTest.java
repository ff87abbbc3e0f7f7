/*
 * PaymentDialogFactory turns a Payment into a GameDialog. For POLOPAG, the dialog shows a
 * QrCodeImage and a copy button holding the payment code. For other providers the factory returns
 * null. An externalId that does not read back as an ExternalId raises GdxRuntimeException.
 */
package app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.google.protobuf.ByteString;

import java.util.Base64;

import org.junit.jupiter.api.Test;

import proto.PaymentProto;

import security.PayloadCodec;

import widget.ClipboardButtonContainer;
import widget.GameDialog;

class PaymentDialogFactoryTest {

    private final PaymentDialogFactory factory = new PaymentDialogFactory(TestGdx.UI, new PayloadCodec());

    private static PaymentProto.Payment payment(PaymentProto.Payment.Provider provider, byte[] externalId) {
        return PaymentProto.Payment.newBuilder().setProvider(provider)
            .setExternalId(ByteString.copyFrom(Base64.getEncoder().encode(externalId))).build();
    }

    @Test
    void polopagPaymentShowsItsQrCodeAndPaymentCode() {
        byte[] externalId = PaymentProto.Payment.ExternalId.newBuilder()
            .setPolopag(PaymentProto.PolopagData.newBuilder().setQrCode("pay:42").setPaymentCode("CODE-42"))
            .build().toByteArray();
        GameDialog dialog = factory.createDialog(payment(PaymentProto.Payment.Provider.POLOPAG, externalId));
        assertTrue(dialog.findActor("qrCode") instanceof QrCodeImage);
        Group copy = (Group) dialog.getContentTable().getChildren().select(
            a -> a instanceof ClipboardButtonContainer).iterator().next();
        // The payment code is the label inside the first child group of the clipboard container.
        assertEquals("CODE-42", ((Label) ((Group) copy.getChild(0)).getChild(0)).getText().toString());
    }

    @Test
    void otherProviderGivesNoDialog() {
        // Another provider gives null without an error, even with an empty id.
        assertNull(factory.createDialog(payment(PaymentProto.Payment.Provider.UNKNOWN, new byte[0])));
    }

    @Test
    void externalIdThatDoesNotParseThrows() {
        // These bytes are valid Base64 but do not parse as an ExternalId, which the test expects
        // to surface as GdxRuntimeException.
        PaymentProto.Payment bad = payment(PaymentProto.Payment.Provider.POLOPAG, new byte[] {-1, -1, -1});
        assertThrows(GdxRuntimeException.class, () -> factory.createDialog(bad));
    }
}
