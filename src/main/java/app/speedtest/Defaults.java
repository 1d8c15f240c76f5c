/*
 * Shared constants: the port is ProbePacketSender's default and the timeout is UdpSender's socket
 * read timeout.
 */
package app.speedtest;

public class Defaults {
    public static final int MAX_BYTE_VALUE = 255;
    public static final int DEFAULT_PORT = 137;
    public static final int TIMEOUT_MS = 500;
}
