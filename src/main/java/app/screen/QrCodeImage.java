/*
 * Encodes a string as a QR bit matrix, paints it pixel by pixel into a pixmap, and wraps the
 * uploaded texture in a scene2d image. The image owns its texture, so the caller must call dispose
 * once the image is no longer shown.
 */
package app.screen;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

/** An image of a string's QR code, drawn into a texture of its own. */
public class QrCodeImage extends Image implements Disposable {

    /**
     * The width and height in pixels asked of the QR writer; the matrix it returns sets the final
     * texture size.
     */
    private static final int SIZE = 200;
    private final Texture texture;

    private QrCodeImage(Texture texture) {
        super(texture);
        this.texture = texture;
    }

    public static QrCodeImage fromData(String data) {
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (WriterException e) {
            // Data the writer can't encode becomes an unchecked exception, so callers need no try
            // block.
            throw new GdxRuntimeException("Could not encode the QR code", e);
        }
        Pixmap pixmap = new Pixmap(matrix.getWidth(), matrix.getHeight(), Pixmap.Format.RGBA8888);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                pixmap.drawPixel(x, y, Color.rgba8888(matrix.get(x, y) ? Color.BLACK : Color.WHITE));
            }
        }
        Texture texture = new Texture(pixmap);
        // The texture keeps its own copy of the pixels after upload, so the pixmap can be freed at
        // once.
        pixmap.dispose();
        return new QrCodeImage(texture);
    }

    @Override
    public void dispose() {
        texture.dispose();
    }
}
