/*
 * Runs a real Connection against a local ServerSocket. A length-delimited ServerMessage written by
 * the peer must reach the receive callback. A ClientMessage passed to send must parse back
 * unchanged from the peer's side.
 */
package app.screen;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import network.Connection;

import org.junit.jupiter.api.Test;

import proto.ClientProto;
import proto.Reports;

class ConnectionTest {

    @Test
    void sendsAndReceivesLengthDelimitedMessagesOverASocket() throws Exception {
        // Touching TestGdx runs its static initializer, so the headless application exists before
        // Connection is used.
        TestGdx.start();
        // Port 0 lets the system pick a free port, which the Connection then reads back.
        try (ServerSocket server = new ServerSocket(0)) {
            BlockingQueue<ClientProto.ServerMessage> received = new LinkedBlockingQueue<>();
            Connection connection = new Connection("localhost", server.getLocalPort(), received::add);
            Socket peer = server.accept();
            ClientProto.ServerMessage.newBuilder().setCaptchaMonsterId(3).build()
                .writeDelimitedTo(peer.getOutputStream());
            // poll returns null after five seconds without a message, so a lost message fails the
            // test instead of hanging it.
            assertEquals(3, received.poll(5, TimeUnit.SECONDS).getCaptchaMonsterId());

            ClientProto.ClientMessage sent = ClientProto.ClientMessage.newBuilder()
                .setReport(Reports.Report.newBuilder()
                    .setPosition(Reports.PositionReport.newBuilder().setMapId(1).setX(5)))
                .build();
            connection.send(sent);
            assertEquals(sent, ClientProto.ClientMessage.parseDelimitedFrom(peer.getInputStream()));
        }
    }
}
