/*
 * Drives QRScanActivity the way its decoder would, by passing decoded text straight to
 * onScanQRCodeSuccess. Each test then checks which screen the scanner starts, with which extras,
 * and whether it closes itself or keeps scanning. Every test starts the local API server
 * (apistub.ApiServer) in setUp and stops it in tearDown, so merchant lookups and logins are
 * answered from its store. scan() opens a fresh scanner for each code, so one test can scan twice.
 * Cases that need an account log in first through AppRun.login, which goes through the login
 * screen.
 */
package com.zalvofen.smartcommunity.ui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;

import com.zalvofen.smartcommunity.R;

import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashDetailActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingChooseActivity;
import com.zalvofen.smartcommunity.ui.onlinemall.merchant.view.PayMerchantActivity;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;

import java.io.File;
import java.nio.file.Files;

import apistub.ApiServer;
import app.net.ApiPaths;
import app.util.QrPrefixes;
import app.util.UrlCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppRun;

/** What the scanner does with the text of a code, as the camera's decoder hands it over. */
@RunWith(RobolectricTestRunner.class)
public class QRScanActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.startApi();
        // The prefixes are fixed once a process; keep the stand-in on the host they were made for.
        if (!QrPrefixes.MERCHANT_PREFIX.startsWith(ApiPaths.getUserAppBaseUrl())) {
            // ApiServer.start hands back the running server's port without rebinding, so the
            // server is stopped first; otherwise the restart below would keep the port picked by
            // AppRun.startApi.
            AppRun.stopApi();
            String host = QrPrefixes.MERCHANT_PREFIX.split("/")[2];
            ApiServer.start(Integer.parseInt(host.substring(host.indexOf(':') + 1)));
            // Points the app's host setting at that same host:port, in the form AppRun.startApi
            // saves, so the app's requests go where the prefixes point.
            UrlCache.saveUrl(host);
        }
    }

    @After
    public void tearDown() {
        AppRun.stopApi();
    }

    /**
     * settle runs two seconds of app time, so any request the scanner makes for the code is
     * answered before the caller reads the started intent, the toast or isFinishing.
     */
    private static QRScanActivity scan(String text) {
        QRScanActivity scanner = AppRun.open(QRScanActivity.class);
        scanner.onScanQRCodeSuccess(text);
        AppRun.settle();
        return scanner;
    }

    @Test
    public void aMerchantCodeOpensPaymentToThatMerchant() {
        QRScanActivity scanner = scan(QrPrefixes.MERCHANT_PREFIX + "1");
        Intent next = AppRun.nextStarted(scanner);
        assertEquals(PayMerchantActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("merchantId"));
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void anUnknownMerchantIsReportedAndScanningGoesOn() {
        QRScanActivity scanner = scan(QrPrefixes.MERCHANT_PREFIX + "99");
        // The expected toast equals the msg that ApiServer.row fails with when no record matches,
        // so a merchant id the store lacks (99 here) is reported with the server's own text.
        assertEquals("记录不存在或已删除", ShadowToast.getTextOfLatestToast());
        assertEquals(null, AppRun.nextStarted(scanner));
        assertFalse(scanner.isFinishing());
    }

    @Test
    public void aChargingCodeNeedsALoginThenOpensThatPilesChannel() {
        String code = QrPrefixes.CHARGING_PREFIX + "?code=CP0001_2";
        // Scanned without a session, the charging code leads to the login screen.
        assertEquals(LoginActivity.class.getName(), AppRun.nextStarted(scan(code)).getComponent().getClassName());

        AppRun.login("13800000000", "123456");
        Intent next = AppRun.nextStarted(scan(code));
        assertEquals(ChargingChooseActivity.class.getName(), next.getComponent().getClassName());
        // CP0001_2 is split at the underscore: the part before it is the pile id, the part after
        // it the channel.
        assertEquals("CP0001", next.getStringExtra("cpid"));
        assertEquals("2", next.getStringExtra("channel"));
    }

    @Test
    public void aCarWashCodeOpensThatMachineAndOneWithoutIdIsRefused() {
        AppRun.login("13800000000", "123456");
        // The car wash code is an outside URL rather than an API prefix; the value of its id query
        // becomes the wxCode extra.
        Intent next = AppRun.nextStarted(scan("http://carwash.example/qr?id=WX0001"));
        assertEquals(CarWashDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("WX0001", next.getStringExtra("wxCode"));

        assertEquals(null, AppRun.nextStarted(scan("http://carwash.example/qr")));
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCodeInAPictureChosenFromTheAlbumIsRead() throws Exception {
        AppRun.login("13800000000", "123456");
        File gallery = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        gallery.mkdirs();
        // The picture goes into Robolectric's public Pictures directory so the album chooser can
        // list it; the code it carries is expected back as wxCode CW0001.
        Files.copy(getClass().getResourceAsStream("/pictures/carwash-CW0001.png"), new File(gallery, "carwash-CW0001.png").toPath());
        QRScanActivity scanner = AppRun.open(QRScanActivity.class);
        AppRun.click(scanner, R.id.qrscan_gallery_tv);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        AppRun.settle();
        // One settle gives 40 steps of 50 ms, two seconds of app time, so it runs twice to leave
        // the picture read and the screen it starts more time.
        AppRun.settle();
        Intent next = AppRun.nextStarted(scanner);
        assertEquals(CarWashDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("CW0001", next.getStringExtra("wxCode"));
    }

    @Test
    public void aLinkOpensInTheBrowserAndPlainTextIsShown() {
        Intent next = AppRun.nextStarted(scan("https://example.org/a"));
        assertEquals(MyWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.org/a", next.getStringExtra("url"));

        QRScanActivity scanner = scan("门牌 1栋101");
        // Text that is neither a known code nor a link is only displayed: it must appear in a
        // shown TextView of the scanner or its dialog, and no screen is started.
        assertTrue(AppRun.shows(scanner, "门牌 1栋101"));
        assertEquals(null, AppRun.nextStarted(scanner));
    }
}
