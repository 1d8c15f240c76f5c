/*
 * Runs a speed test when the start button is pressed and polls the tester until it finishes.
 * onClick creates and starts a SpeedTester, then posts showSpeed, which re-posts itself until the
 * tester reports that it is finished. Polling stops when the test finishes or when the activity is
 * destroyed.
 */
package com.zalvofen.smartcommunity.ui.wifimanage.view;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import app.net.ApiPaths;
import app.speedtest.SpeedTester;

/**
 * 测网速: SpeedTester sends data to the API host for ten seconds; the speed so far is shown every
 * half second, and the average when the test ends.
 */
public class NetSpeedActivity extends BaseMyActivity implements View.OnClickListener {

    ImageView import_return_iv;
    TextView importTitlebarMsgText;
    Button startButton;
    ImageView barImageView;
    TextView downloadTextView;
    TextView uploadTextView;

    private SpeedTester tester;
    /**
     * Created on the activity's thread, so posted runnables run on the main thread, where views
     * may be touched.
     */
    private final Handler handler = new Handler();

    /**
     * Reads tester, so it must only be posted after onClick has assigned one.
     */
    private final Runnable showSpeed = new Runnable() {
        @Override
        public void run() {
            if (tester.isFinished()) {
                downloadTextView.setText(tester.getAverageSpeed() + " MB/s");
                startButton.setEnabled(true);
            } else {
                downloadTextView.setText(tester.getCurrentSpeed() + " MB/s");
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_net_speed;
    }

    @Override
    protected void initActivity() {
        importTitlebarMsgText.setText("测网速");
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void setViewListener() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.import_return_iv:
                finish();
                break;
            case R.id.startButton:
                // Stays disabled until showSpeed sees the test finish, so a second tester cannot
                // start while one is running.
                startButton.setEnabled(false);
                tester = new SpeedTester(ApiPaths.getBaseUrl());
                tester.start();
                handler.post(showSpeed);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops a pending poll so that showSpeed never runs after the activity is gone.
        handler.removeCallbacks(showSpeed);
        super.onDestroy();
    }
}
