/*
 * Gives EventBus a ready-made table of subscriber methods, so registering one of the listed page
 * classes does not need a scan of all its declared methods. A static block fills a class-keyed map
 * once, when the class is initialized, through putSubscriberInfo, and getSubscriberInfo only reads
 * that map afterwards. Each entry names a page class, a superclass flag, and the methods to call,
 * each with its event type and delivery thread. Every method listed here takes EventMessage and
 * runs on the main thread. So every posted EventMessage reaches every registered instance of every
 * listed class, and a receiver can only tell events apart by the message's own fields.
 */
package app.event;

import com.zalvofen.smartcommunity.ui.appfunction.view.FunctionSettingActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.SelectorCommunityActivity;
import com.zalvofen.smartcommunity.ui.community.buildinghouse.view.building.CommunityBuildingActivity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.NewsDetailActivity;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag.DravoLixFragmentServiceOneDetailOne;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag.DravoLixFragmentServiceThreeDetailOne;
import com.zalvofen.smartcommunity.ui.community.noticeandnews.view.frag.DravoLixFragmentServiceThreeDetailTwo;
import com.zalvofen.smartcommunity.ui.community.propertyservice.doorcontrol.view.DoorControlOpenTheDoorActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view.PayMoldActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.payment.view.PayTheFeesActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view.RepairCallBackActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view.RepairCallBackDetailActivity;
import com.zalvofen.smartcommunity.ui.community.propertyservice.repair.view.RepairCallBackDetailCommActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashDetailActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashStateActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.CarWashVipCardPayActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.ChargingPileVipCardPayActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.carwash.view.frag.CarWashStateEndFragment;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.chargingpile.view.ChargingChooseActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessVipCardBuyListActivity;
import com.zalvofen.smartcommunity.ui.companybusiness.mapandindent.view.BusinessVipCardDetailActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.DeviceWalletActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.DeviceWalletRechargeActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.WalletActivity;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.frg.CardPackageFragment;
import com.zalvofen.smartcommunity.ui.finance.wallet.view.frg.WalletCouponsFragment;
import com.zalvofen.smartcommunity.ui.main.home.view.HomeFragment;
import com.zalvofen.smartcommunity.ui.main.main.MainActivity;
import com.zalvofen.smartcommunity.ui.main.my.view.MyFragment;
import com.zalvofen.smartcommunity.ui.main.shop.view.DravoLixFragmentServiceTwoDetailOne;
import com.zalvofen.smartcommunity.ui.onlinemall.goods.view.frag.DravoLixDetailFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentAfterPayFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentBaseFragment;
import com.zalvofen.smartcommunity.ui.onlinemall.indent.view.frag.MyIndentFragment;
import com.zalvofen.smartcommunity.ui.user.card.MyCardActivity;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.LoginActivity;
import com.zalvofen.smartcommunity.ui.user.useraccount.view.MessageLoginActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.AddCommunityAddressActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.DeliveryAddressManagerActivity;
import com.zalvofen.smartcommunity.ui.user.useraddressmanager.view.frag.CommunityAddressListFragment;
import com.zalvofen.smartcommunity.ui.user.usercollect.view.frag.MyCollectFragmentOne;
import com.zalvofen.smartcommunity.ui.user.usercollect.view.frag.MyCollectFragmentTwo;
import com.zalvofen.smartcommunity.ui.user.usercollect.view.frag.MyCollectGoodsFragment;
import com.zalvofen.smartcommunity.ui.user.usercollect.view.frag.MyCollectNewsFragment;
import com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.frag.MyFamilyFragment;
import com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.frag.MyFamilyListFragment;
import com.zalvofen.smartcommunity.ui.utils.QRScanActivity;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/**
 * EventBus 订阅者索引，登记各页面的订阅方法
 */
public class AppSubscriberIndex implements SubscriberInfoIndex {

    /**
     * Maps a subscriber class to its description. HashMap replaces the value on a repeated key, so
     * a second entry for the same class would silently drop the first one.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INFO;

    static {
        // Runs once, when the class is initialized, which is before any instance exists to answer
        // getSubscriberInfo; nothing writes to the map after this block.
        SUBSCRIBER_INFO = new HashMap<Class<?>, SubscriberInfo>();
        // Arguments are the page class, a superclass flag set to true in every entry, and its
        // method list. Each SubscriberMethodInfo gives a method name and parameter type that
        // EventBus resolves by reflection when an instance registers. If the class no longer
        // declares a method with that exact name and an EventMessage parameter, registration fails
        // with an EventBusException, so renaming a handler requires the same rename here.
        putSubscriberInfo(new SimpleSubscriberInfo(CommunityBuildingActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("notFoundHouseHolder", EventMessage.class, ThreadMode.MAIN),
        }));
        // ThreadMode.MAIN means a post made on the main thread calls the handler directly inside
        // post, while a post from another thread is queued to the main looper. These handlers can
        // therefore update views, but a slow one delays the poster on the main thread.
        putSubscriberInfo(new SimpleSubscriberInfo(MyFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("upUserInfo", EventMessage.class, ThreadMode.MAIN),
        }));
        // closeActivity is called for every EventMessage posted while the login page is
        // registered, not only for ones meant to close it, so it has to inspect the message to
        // decide.
        putSubscriberInfo(new SimpleSubscriberInfo(LoginActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("closeActivity", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(FunctionSettingActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("evevtMessage", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(ChargingChooseActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("chosenSocket", EventMessage.class, ThreadMode.MAIN),
        }));
        // refreshView is listed for several classes, but method names play no part in routing. One
        // post does not reach only these pages; each of them is called for every EventMessage.
        putSubscriberInfo(new SimpleSubscriberInfo(DravoLixFragmentServiceThreeDetailOne.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshView", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(DravoLixFragmentServiceTwoDetailOne.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshView", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(DravoLixDetailFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshView", EventMessage.class, ThreadMode.MAIN),
        }));
        // couponsBuySuccess is declared for six classes, including the two wallet fragments and
        // the charging-pile and business card pages. One post reaches whichever of them are
        // registered at that moment, in registration order, because every entry here keeps the
        // default priority.
        putSubscriberInfo(new SimpleSubscriberInfo(CarWashVipCardPayActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("couponsBuySuccess", EventMessage.class, ThreadMode.MAIN),
        }));
        // notFoundHouseHolder is listed for six classes, spread over community, address and order
        // pages. Each registered instance handles the same message independently.
        putSubscriberInfo(new SimpleSubscriberInfo(MyIndentBaseFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("notFoundHouseHolder", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(SelectorCommunityActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("notFoundHouseHolder", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(RepairCallBackDetailActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshListDate", EventMessage.class, ThreadMode.MAIN),
        }));
        // refreshWalletDetail also appears on WalletActivity, so a wallet-related post updates
        // both wallet pages when both are registered.
        putSubscriberInfo(new SimpleSubscriberInfo(DeviceWalletActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshWalletDetail", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(CardPackageFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("couponsBuySuccess", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(WalletCouponsFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("couponsBuySuccess", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(ChargingPileVipCardPayActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("couponsBuySuccess", EventMessage.class, ThreadMode.MAIN),
        }));
        // upFamilyInfoHolder is shared with MyFamilyFragment; both family views receive the same
        // messages.
        putSubscriberInfo(new SimpleSubscriberInfo(MyFamilyListFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("upFamilyInfoHolder", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(ChargingActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("handMessage", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(BusinessVipCardDetailActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("couponsBuySuccess", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(HomeFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("updateHomeData", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(DoorControlOpenTheDoorActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("updateUserDoorOrder", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(DravoLixFragmentServiceThreeDetailTwo.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshView", EventMessage.class, ThreadMode.MAIN),
        }));
        // The name string is matched literally against the declared method, case included, so it
        // must stay exactly as the method is written.
        putSubscriberInfo(new SimpleSubscriberInfo(CarWashStateEndFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("sss", EventMessage.class, ThreadMode.MAIN),
        }));
        // MainActivity also has an entry in MainActivitySubscriberIndex. When the bus is given
        // several indexes, it uses the first one that returns non-null for a class. Only one of
        // the two descriptions then takes effect, chosen by the order in which the indexes were
        // added.
        putSubscriberInfo(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("getGTMessage", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(MessageLoginActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("userNotFound", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(MyFamilyFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("upFamilyInfoHolder", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(MyCollectNewsFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshView", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(CarWashStateActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("timeOut", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(AddCommunityAddressActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("notFoundHouseHolder", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(MyIndentAfterPayFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("notFoundHouseHolder", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(MyIndentFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("notFoundHouseHolder", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(WalletActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshWalletDetail", EventMessage.class, ThreadMode.MAIN),
        }));
        // eventBus is the handler name here and on PayTheFeesActivity. It refers only to the
        // page's own method, not to the bus.
        putSubscriberInfo(new SimpleSubscriberInfo(DeviceWalletRechargeActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("eventBus", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(RepairCallBackActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refresh", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(DeliveryAddressManagerActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("upDeliAddress", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(PayMoldActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshData", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(MyCollectGoodsFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshView", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(PayTheFeesActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("eventBus", EventMessage.class, ThreadMode.MAIN),
        }));
        // getGTMessage is also the MainActivity handler name. Both pages get every EventMessage
        // while registered, so a message meant for one still reaches the other.
        putSubscriberInfo(new SimpleSubscriberInfo(MyCardActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("getGTMessage", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(QRScanActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("qrScanOperate", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(BusinessVipCardBuyListActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("couponsBuySuccess", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(DravoLixFragmentServiceOneDetailOne.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshView", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(NewsDetailActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refresh", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(MyCollectFragmentTwo.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshView", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(CarWashDetailActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("finashActivity", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(CommunityAddressListFragment.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("houseApply", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(RepairCallBackDetailCommActivity.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("message", EventMessage.class, ThreadMode.MAIN),
        }));
        putSubscriberInfo(new SimpleSubscriberInfo(MyCollectFragmentOne.class, true, new SubscriberMethodInfo[]{
                new SubscriberMethodInfo("refreshView", EventMessage.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Keys each entry by the class it describes, which is the same key getSubscriberInfo looks up.
     */
    private static void putSubscriberInfo(SubscriberInfo subscriberInfo) {
        SUBSCRIBER_INFO.put(subscriberInfo.getSubscriberClass(), subscriberInfo);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // The lookup is by exact class, so a subclass of a listed page finds nothing here under
        // its own class. Both branches below return exactly what the map holds, which is null for
        // an unlisted class.
        SubscriberInfo info = SUBSCRIBER_INFO.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
