package app.speedtest;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public abstract class UdpSender {

    private static final String TAG = UdpSender.class.getSimpleName();
    private byte[] buffer;
    private DatagramSocket socket;
    private byte[] payload;

    /**
     * One socket per sender, opened here and reused for every send until close.
     */
    protected UdpSender() throws SocketException {
        buffer = new byte[1024];
        socket = new DatagramSocket();
        socket.setSoTimeout(Defaults.TIMEOUT_MS);
    }

    /**
     * Build payload to send to host
     *
     * @return payload to send
     */
    public abstract byte[] buildPayload();

    /**
     * Get host to send packet to
     *
     * @return host to send packet to
     */
    public abstract String getHost();

    /**
     * Get port to send packet to
     *
     * @return port to send packet to
     */
    public abstract int getPort();

    /**
     * Send packet to host
     *
     * @throws IOException when error occurs
     */
    protected void send() throws IOException {
        // Payload, host and port are read from the subclass on each call, so setter changes apply
        // to the next send. Host lookup can throw UnknownHostException.
        payload = buildPayload();
        DatagramPacket packet = new DatagramPacket(payload, payload.length,
                InetAddress.getByName(getHost()), getPort());
        socket.send(packet);
    }

    protected void close() {
        if (socket != null) {
            socket.close();
        }
    }

}
