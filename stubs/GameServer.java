/*
 * A plain stand-in for the game's server, not the server itself. It listens on a port (the first
 * argument, default 7171) for one client, sends it each ServerMessage that it reads in protobuf
 * text format on standard input, one a line, and prints each ClientMessage that it receives.
 */
import com.google.protobuf.TextFormat;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

import proto.ClientProto;

public class GameServer {

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 7171;
        try (ServerSocket server = new ServerSocket(port)) {
            System.out.println("Listening on port " + port);
            Socket client = server.accept();
            System.out.println("Client connected");
            Thread reader = new Thread(() -> {
                try {
                    ClientProto.ClientMessage m;
                    while ((m = ClientProto.ClientMessage.parseDelimitedFrom(client.getInputStream())) != null) {
                        System.out.println("Received:\n" + m);
                    }
                    System.out.println("Client left");
                } catch (IOException e) {
                    System.out.println("Client lost: " + e);
                }
            });
            reader.start();
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.isBlank()) {
                    ClientProto.ServerMessage.Builder message = ClientProto.ServerMessage.newBuilder();
                    TextFormat.merge(line, message);
                    message.build().writeDelimitedTo(client.getOutputStream());
                    System.out.println("Sent: " + line);
                }
            }
            reader.join();
        }
    }
}
