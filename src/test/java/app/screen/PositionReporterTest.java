/*
 * PositionReporter must send a position report through Connection at most once per fifteen minutes
 * of clock time. The report carries the player's map id, x, y, z and direction.
 */
package app.screen;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;

import entity.Player;

import java.util.concurrent.TimeUnit;

import network.Connection;

import org.junit.jupiter.api.Test;

import proto.ClientProto;
import proto.Reports;

class PositionReporterTest {

    @Test
    void reportsOncePerFifteenMinutes() {
        TestGdx.FakeClock clock = new TestGdx.FakeClock();
        Connection connection = mock(Connection.class);
        // The expected report below shows that these arguments become map 3, x 10, y 20 and z 7.
        Player player = new Player(3, 10, 20, 7);
        player.setDirection((byte) 4);
        PositionReporter reporter = new PositionReporter(player, connection, clock);

        clock.now = TimeUnit.MINUTES.toMillis(15) - 1;
        // At one millisecond short of fifteen minutes, nothing is sent.
        reporter.report();
        verify(connection, never()).send(any());

        clock.now++;
        reporter.report();
        clock.now += TimeUnit.MINUTES.toMillis(15) - 1;
        // The send at exactly fifteen minutes counts, and the call one millisecond before the next
        // fifteen minutes must not send again. verify without a count demands exactly one send.
        reporter.report();
        verify(connection).send(ClientProto.ClientMessage.newBuilder()
            .setReport(Reports.Report.newBuilder().setPosition(Reports.PositionReport.newBuilder()
                .setMapId(3).setX(10).setY(20).setZ(7).setDirection(4)))
            .build());
    }
}
