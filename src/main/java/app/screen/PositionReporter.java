/*
 * Sends the player's map id, coordinates and direction to the server as a position report, at most
 * once every 15 minutes. report is meant to be called often and does nothing until 15 minutes have
 * passed since the last send. The first send also waits 15 minutes, counted from construction.
 */
package app.screen;

import base.Clock;

import java.util.concurrent.TimeUnit;

import network.Connection;

import proto.ClientProto;
import proto.Reports;

import scene.PlayerState;

public class PositionReporter {

    private static final long REPORT_INTERVAL_MILLIS =
        TimeUnit.MINUTES.toMillis(15L);
    private final PlayerState player;
    private final Connection connection;
    private final Clock clock;
    private long lastReport;

    public PositionReporter(PlayerState player, Connection connection) {
        this(player, connection, new Clock());
    }

    PositionReporter(PlayerState player, Connection connection, Clock clock) {
        this.player = player;
        this.connection = connection;
        this.clock = clock;
        lastReport = clock.currentTimeMillis();
    }

    public void report() {
        long nowTime = clock.currentTimeMillis();
        // For example, calls at 5 and 14 minutes after the last report return early, and a call at
        // 15 minutes sends.
        if (nowTime - lastReport < REPORT_INTERVAL_MILLIS) {
            return;
        }
        // The time is stamped before building and sending, so if send throws, the next attempt
        // still waits a full interval.
        lastReport = nowTime;
        ClientProto.ClientMessage message = ClientProto.ClientMessage.newBuilder()
            .setReport(
                Reports.Report.newBuilder()
                    .setPosition(
                        Reports.PositionReport.newBuilder()
                            .setMapId(player.getMapId())
                            .setX(player.getX())
                            .setY(player.getY())
                            .setZ(player.getZ())
                            .setDirection(player.getDirection())))
            .build();
        connection.send(message);
    }
}
