/*
 * Runs a throughput test on its own thread. run parses the URL, resets the static counter
 * downloadedKb, starts four DownloadWorker tasks on a pool of four threads and polls every 100 ms
 * until they all stop, then stores the average rate and sets finished. Other threads can poll
 * getCurrentSpeed for a live figure and isFinished for completion. Both rates divide the KiB
 * counter by 1000 and then by seconds since startTime.
 */
package app.speedtest;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SpeedTester extends Thread {
    public String url = "";
    static int downloadedKb = 0;
    double totalSeconds = 0.0;
    volatile boolean finished = false;
    double elapsedSeconds = 0;
    double averageSpeed = 0.0;
    long startTime;

    public SpeedTester(String newURL) {
        url = newURL;
    }

    /**
     * Rounds half up through BigDecimal; a NaN or infinite value makes the BigDecimal constructor
     * throw, so 0 is returned for it.
     */
    private double roundTo(double value, int precision) {
        if (precision < 0)
            throw new IllegalArgumentException();
        double result = 0;

        BigDecimal bd;
        try {
            bd = new BigDecimal(value);
        } catch (Exception e) {
            return result;
        }
        result = bd.setScale(precision, RoundingMode.HALF_UP).doubleValue();
        return result;
    }


    public boolean isFinished() {
        return this.finished;
    }

    public double getCurrentSpeed() {
        double speed = 0.0;
        BigDecimal bd;
        try {
            bd = new BigDecimal(downloadedKb);
        } catch (Exception e) {
            return speed;
        }
        if (downloadedKb >= 0) {
            long now = System.currentTimeMillis();
            elapsedSeconds = (double) (now - startTime) / 1000;
            // Example: a counter of 3000 after 2 s gives 3000 / 1000 / 2 = 1.5; the result is
            // rounded to two places.
            speed = roundTo((((double) (downloadedKb) / 1000) / elapsedSeconds), 2);
            return speed;
        }
        return speed;
    }

    public double getAverageSpeed() {
        return roundTo(this.averageSpeed, 2);
    }

    @Override
    public void run() {
        try {
            URL myUrl = new URL(url);

            downloadedKb = 0;
            startTime = System.currentTimeMillis();

            ExecutorService dwnPool = Executors.newFixedThreadPool(4);

            for (int i = 0; i < 4; i++) {
                dwnPool.execute(new DownloadWorker(myUrl));
            }

            // shutdown accepts no new tasks but lets the four running ones finish; each worker
            // ends itself after about ten seconds.
            dwnPool.shutdown();

            while (!dwnPool.isTerminated()) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException exc) {
                }
            }
            long endTime = System.currentTimeMillis();
            totalSeconds = (double) (endTime - startTime) / 1000;
            averageSpeed = (((double) (downloadedKb) / 1000) / totalSeconds);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Set even when run threw, so a caller polling isFinished still sees the end; averageSpeed
        // then keeps its earlier value.
        finished = true;
    }
}
