/*
 * Supplies UdpSender with a fixed 50-byte payload and a destination that can be changed through
 * setters. The host constructor also sets the port to Defaults.DEFAULT_PORT. Both constructors
 * first run UdpSender's constructor, which opens the datagram socket, so either can throw.
 */
package app.speedtest;

import java.io.IOException;

public class ProbePacketSender extends UdpSender {

    private static final String TAG = ProbePacketSender.class.getSimpleName();
    private String host;
    private int port;

    public ProbePacketSender(String host) throws IOException {
        this.host = host;
        this.port = Defaults.DEFAULT_PORT;
    }
    /**
     * Leaves host null and port 0; call setHost and setPort before UdpSender.send reads them
     * through getHost and getPort.
     */
    public ProbePacketSender() throws IOException {
    }

    /**
     * Set host to send packet to
     *
     * @param host host which packet is sent to
     */
    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Set port to send packet to
     *
     * @param port port which packet is sent to
     */
    public void setPort(int port) {
        this.port = port;
    }

    @Override
    public String getHost() {
        return this.host;
    }

    @Override
    public int getPort() {
        return this.port;
    }

    @Override
    public byte[] buildPayload() {
        // A new array is built on every call, so each send gets its own copy; bytes 15 to 44 are
        // filled by the loop, the rest are set one at a time.
        byte payload[] = new byte[50];
        payload[0] = 0;

        payload[1] = 0;

        payload[2] = 0;

        payload[3] = 16;

        payload[4] = 0;

        payload[5] = 1;

        payload[6] = 0;

        payload[7] = 0;

        payload[8] = 0;

        payload[9] = 0;

        payload[10] = 0;

        payload[11] = 0;

        payload[12] = 32;

        payload[13] = 67;

        payload[14] = 75;

        for (int i = 15; i < 45; i++) {
            payload[i] = 65;
        }
        payload[45] = 0;

        payload[46] = 0;

        payload[47] = 33;

        payload[48] = 0;

        payload[49] = 1;
        return payload;
    }
}
