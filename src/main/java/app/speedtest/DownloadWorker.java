/*
 * Drives one stream of load for a speed test. It repeatedly POSTs a fixed 150 KiB zero-filled
 * buffer to one URL and adds each completed exchange's size, in KiB, to the static counter
 * SpeedTester.downloadedKb. Every round opens a fresh connection and closes both stream and
 * connection in finally. The loop stops once ten seconds have passed since run began, checked
 * after each round whether it succeeded or threw.
 */
package app.speedtest;

import java.io.DataOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class DownloadWorker extends Thread {
    URL url;

    public DownloadWorker(URL newUrl) {
        url = newUrl;
    }

    @Override
    public void run() {
        byte[] writeBuffer = new byte[150 * 1024];
        long start = System.currentTimeMillis();
        while (true) {
            HttpURLConnection conn = null;
            DataOutputStream dataos = null;
            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Connection", "Keep-Alive");

                dataos = new DataOutputStream(conn.getOutputStream());
                dataos.write(writeBuffer, 0, writeBuffer.length);
                dataos.flush();

                // Reading the response code waits for the server's reply, so the counter grows
                // only after a full exchange; a failure throws before the count is added.
                conn.getResponseCode();
                // 150 * 1024 / 1024.0 = 150, so each successful round adds 150 to the shared
                // total.
                SpeedTester.downloadedKb += (int) (((double) writeBuffer.length) / 1024.0);

                long now = System.currentTimeMillis();
                if (((double) (now - start) / 1000) >= 10) {
                    return;
                }

            } catch (Exception e) {
                e.printStackTrace();
                // stop after the time limit even when every request fails
                if (((double) (System.currentTimeMillis() - start) / 1000) >= 10) {
                    return;
                }
            } finally {
                if (dataos != null) {
                    try {
                        dataos.close();
                    } catch (Exception ignored) {
                    }
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }
    }
}
