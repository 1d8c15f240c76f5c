package app.speedtest;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 扫描当前局域网（/24）中的设备：向每个地址发送NetBIOS探测包（UDP 137），
 * 再从系统ARP表中读出应答了的设备。结果的第一项是本机。
 */
public class WifiScanner {
    private static final String ARP_TABLE = "/proc/net/arp";
    private static final String NO_MAC = "00:00:00:00:00:00";

    public interface ScanCallback {
        /**
         * Called once on the scanning thread; null when this device has no IPv4 address on the
         * local network.
         */
        void onScanResult(List<SettingsEntry> scanResults);
    }

    /**
     * Scans on a thread of its own and reports through the callback.
     */
    public void scan(final ScanCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.onScanResult(scanNow());
            }
        }, "WifiScanner").start();
    }

    private List<SettingsEntry> scanNow() {
        String localIp = getLocalIpAddress();
        if (localIp == null) {
            return null;
        }
        String prefix = localIp.substring(0, localIp.lastIndexOf('.') + 1);
        sendProbes(prefix, localIp);

        List<SettingsEntry> devices = new ArrayList<>();
        devices.add(new SettingsEntry(localIp, "", "本机", false));
        devices.addAll(readArpTable(prefix, localIp));
        return devices;
    }

    /**
     * Every answer, or its absence, leaves an entry in the ARP table; the answers are not read.
     */
    private void sendProbes(String prefix, String localIp) {
        ProbePacketSender sender = null;
        try {
            sender = new ProbePacketSender();
            sender.setPort(Defaults.DEFAULT_PORT);
            for (int i = 1; i < Defaults.MAX_BYTE_VALUE; i++) {
                String host = prefix + i;
                if (host.equals(localIp)) {
                    continue;
                }
                sender.setHost(host);
                try {
                    sender.send();
                } catch (IOException e) {
                    // An unreachable address is skipped.
                }
            }
            Thread.sleep(Defaults.TIMEOUT_MS);
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (sender != null) {
                sender.close();
            }
        }
    }

    /**
     * Lines of /proc/net/arp: IP address, HW type, Flags, HW address, Mask, Device. An entry
     * with flags 0x0 or an all-zero address did not answer. Newer Android versions do not let
     * apps read the table; then only this device is found.
     */
    private List<SettingsEntry> readArpTable(String prefix, String localIp) {
        List<SettingsEntry> devices = new ArrayList<>();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(ARP_TABLE));
            String line = reader.readLine(); // header
            while ((line = reader.readLine()) != null) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length < 4) {
                    continue;
                }
                String ip = fields[0];
                String flags = fields[2];
                String mac = fields[3];
                if (ip.startsWith(prefix) && !ip.equals(localIp) && !"0x0".equals(flags) && !NO_MAC.equals(mac)) {
                    devices.add(new SettingsEntry(ip, mac, "", true));
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return devices;
    }

    /**
     * The site-local IPv4 address of this device, preferring the Wi-Fi interface.
     */
    private static String getLocalIpAddress() {
        String found = null;
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        if (networkInterface.getName().startsWith("wlan")) {
                            return address.getHostAddress();
                        }
                        if (found == null) {
                            found = address.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return found;
    }
}
