/*
 * Builds the payment dialog for one provider from a server Payment packet. createDialog returns
 * null for any other provider, so callers must check the result. The packet's external id bytes
 * are decoded by PayloadCodec and parsed as an ExternalId protobuf. Its provider data supplies a
 * QR code image and a payment code that can be copied. The close button both hides the dialog and
 * disposes the QR image.
 */
package app.screen;

import base.LocalizedStrings;

import client.LabelStyles;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;

import controls.LabelWrap;

import proto.PaymentProto;

import security.PayloadCodec;

import ui.UiContext;

import widget.Buttons;
import widget.ClickAction;
import widget.ClipboardButtonContainer;
import widget.GameDialog;

public class PaymentDialogFactory {

    private final UiContext context;
    private final PayloadCodec payloadCodec;

    public PaymentDialogFactory(UiContext context, PayloadCodec codec) {
        this.context = context;
        this.payloadCodec = codec;
    }

    public GameDialog createDialog(PaymentProto.Payment packet) {
        return packet.getProvider() == PaymentProto.Payment.Provider.POLOPAG ? buildPaymentDialog(packet) : null;
    }

    private GameDialog buildPaymentDialog(PaymentProto.Payment packet) {
        LocalizedStrings ls = new LocalizedStrings(context, "PolopagPaymentDialog");
        Skin skin = context.getSkin();
        GameDialog dialog = new GameDialog(ls.get("title"), skin);
        dialog.setName("polopagPaymentDialog");

        // Parsing throws GdxRuntimeException when the decoded bytes are not a valid ExternalId; an
        // unset provider field yields the protobuf default instance.
        PaymentProto.PolopagData data = parseExternalId(packet).getPolopag();

        QrCodeImage imageActor = QrCodeImage.fromData(data.getQrCode());
        imageActor.setName("qrCode");

        // The payment code is shown wrapped at a width of 604 in the tiny style. The same string
        // is handed to ClipboardButtonContainer for copying.
        Label payLabel = LabelStyles.centered(new Label(data.getPaymentCode(), skin, "tiny"));
        Table payBox = new Table();
        payBox.add(LabelWrap.wrap(payLabel)).prefWidth(604.0F);
        ClipboardButtonContainer copyButton = new ClipboardButtonContainer(payBox, data.getPaymentCode(), context);

        Actor closeButton = Buttons.create(ls.get("close"), skin);
        closeButton.setName("polopagPaymentDialogCloseButton");

        Table content = dialog.getContentTable();
        content.add(LabelWrap.wrap(new Label(ls.get("pay"), skin, "small")))
            .prefWidth(604.0F).row();
        content.add(imageActor).padTop(4.0F).row();
        content.add(copyButton).padTop(4.0F).row();
        content.add(closeButton).padTop(4.0F).row();

        closeButton.addListener(
            new ClickAction() {
                @Override
                public void onClick() {
                    dialog.hide();
                    // The QR image is disposed only here, so showing this dialog again after
                    // closing would use a disposed image.
                    imageActor.dispose();
                }
            });
        return dialog;
    }

    private PaymentProto.Payment.ExternalId parseExternalId(PaymentProto.Payment packet) {
        ByteString raw = packet.getExternalId();
        try {
            return PaymentProto.Payment.ExternalId.parseFrom(
                payloadCodec.decode(raw.toByteArray()));
        } catch (InvalidProtocolBufferException ex) {
            // The message embeds the ByteString's own text form of the raw bytes, not the decoded
            // payload.
            throw new GdxRuntimeException("Could not parse payment external ID bytes: " + raw);
        }
    }
}
