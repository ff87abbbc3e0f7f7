/*
 * The constructor opens the socket, then starts a reader thread that parses messages until the
 * stream ends and posts each one to the render thread; send writes on the caller's thread.
 */
package network;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.util.function.Consumer;

import proto.ClientProto;

/**
 * A TCP connection to the game server. Messages travel length-delimited; each server message is
 * handed to the listener on the render thread.
 */
public class Connection {

    private final Socket socket;

    public Connection(String host, int port, Consumer<ClientProto.ServerMessage> listener) {
        try {
            // Blocks until connected; a failure surfaces as a GdxRuntimeException.
            socket = new Socket(host, port);
        } catch (IOException e) {
            throw new GdxRuntimeException("Could not connect to " + host + ":" + port, e);
        }
        Thread reader = new Thread(() -> {
            // Leaving this block closes the input stream, and with it the socket.
            try (InputStream in = socket.getInputStream()) {
                ClientProto.ServerMessage m;
                // parseDelimitedFrom returns null at a clean end of stream, which ends the loop.
                while ((m = ClientProto.ServerMessage.parseDelimitedFrom(in)) != null) {
                    // A fresh final copy per message, for the lambda to capture.
                    ClientProto.ServerMessage message = m;
                    Gdx.app.postRunnable(() -> listener.accept(message));
                }
            } catch (IOException e) {
                Gdx.app.error("Connection", "Lost the server", e);
            }
        }, "connection");
        // A daemon thread, so the reader never keeps the JVM alive after the window closes.
        reader.setDaemon(true);
        reader.start();
    }

    public void send(ClientProto.ClientMessage message) {
        try {
            message.writeDelimitedTo(socket.getOutputStream());
        } catch (IOException e) {
            throw new GdxRuntimeException("Could not send to the server", e);
        }
    }
}
