/*
 * Chooses the server host for API calls and holds the endpoint paths sent to it. Release builds,
 * where AppUtils.isDebuggable is false, use the production host; debuggable builds choose the
 * production host, the dev host or a custom host from the UrlCache setting. getUserAppBaseUrl
 * makes the same choice as getBaseUrl and adds a /userApp segment, while outsideUrl acts only on
 * the custom-host case. The path constants carry no host: ApiRequest.postForm appends the path it
 * receives to getUserAppBaseUrl at send time, so a changed setting applies to the next request.
 */
package app.net;

import app.util.UrlCache;

import com.zalvofen.smartcommunity.application.AppUtils;

public class ApiPaths
{
	/**
	 * Production host, used by release builds and read once by bannerDetailUrl when the class
	 * loads.
	 */
	private static final String apiBaseUrl    = "https://api.community.example";
	/**
	 * Dev host; only debuggable builds ever get it from the methods below.
	 */
	private static final String devApiBaseUrl = "https://dev.api.community.example";

	// Debug builds pick the host from the stored setting: "1" production, "" or "2" dev, anything else a custom host
	public static String getBaseUrl()
	{
		String url;
		// Release builds take this branch without reading UrlCache at all.
		if( !AppUtils.isDebuggable() )
		{
			url = apiBaseUrl;
		}
		else
		{
			// Every case yields a host with no trailing slash, so a path that starts with / joins
			// cleanly.
			switch( UrlCache.getUrl() )
			{
				case "":
					url = devApiBaseUrl;
					break;
				case "1":
					url = apiBaseUrl;
					break;
				case "2":
					url = devApiBaseUrl;
					break;
				default:
					url = "http://" + UrlCache.getUrl();
					break;
			}
		}
		return url;
	}

	/**
	 * An outside service's URL. Debuggable builds with a custom host (the UrlCache setting that
	 * getBaseUrl reads) send it to that host instead, keeping its path and query.
	 */
	public static String outsideUrl( String url )
	{
		// Non-debuggable builds get an empty host, which the next check treats like the production
		// and dev settings, returning the URL untouched.
		String host = AppUtils.isDebuggable() ? UrlCache.getUrl() : "";
		if( host.isEmpty() || "1".equals( host ) || "2".equals( host ) )
			return url;
		return "http://" + host + url.substring( url.indexOf( '/', url.indexOf( "//" ) + 2 ) );
	}

	public static String getUserAppBaseUrl()
	{
		String url;
		// Same host choice as getBaseUrl, with each branch adding /userApp; a release build
		// returns the production host followed by /userApp.
		if( !AppUtils.isDebuggable() )
		{
			url = apiBaseUrl + "/userApp";
		}
		else
		{
			switch( UrlCache.getUrl() )
			{
				case "":
					url = devApiBaseUrl + "/userApp";
					break;
				case "1":
					url = apiBaseUrl + "/userApp";
					break;
				case "2":
					url = devApiBaseUrl + "/userApp";
					break;
				default:
					url = "http://" + UrlCache.getUrl() + "/userApp";
					break;
			}
		}
		return url;
	}

	/**
	 * User account endpoints under /user. Like most constants below they begin with / and are
	 * meant to follow a base URL, as postForm does with getUserAppBaseUrl.
	 */
	public static final String registerPath                    = "/user/register";
	public static final String forgetPasswordVerificationCodePath = "/user/getForgetPasswordVerificationCode";
	public static final String loginPath                       = "/user/login";
	public static final String phoneLoginPath                  = "/user/phoneLogin";
	public static final String phoneLoginVerificationCodePath  = "/user/getPhoneLoginVerificationCode";
	public static final String thirdPartyLoginPath             = "/user/thirdPartyLogin";
	public static final String thirdPartyBindAccountPath       = "/user/thirdPartyBindAccount";
	public static final String thirdPartyBindVerificationCodePath = "/user/getThirdPartyBindAccountVerificationCode";
	public static final String inputNewPasswordPath            = "/user/inputNewPassword";
	public static final String logoutPath                      = "/user/logout";
	public static final String updateAvatarPath                = "/user/updateAvatar";
	public static final String updateGtClientIdPath            = "/user/updateGtClientId";
	public static final String userInfoPath                    = "/user/getInfo";
	public static final String updateUserInfoPath              = "/user/updateInfo";
	public static final String joinedCommunityListPath         = "/user/listJoinedCommunity";
	public static final String unbindAccountPath               = "/user/unbindAccount";
	public static final String unbindAccountVerificationCodePath = "/user/getUnbindAccountVerificationCode";
	public static final String applyProprietorVerificationCodePath = "/user/getUserApplyProprietorCode";
	public static final String updatePasswordPath              = "/user/updatePassword";
	public static final String bindNewAccountVerificationCodePath = "/user/getBindNewAccountVerificationCode";
	public static final String bindNewAccountPath              = "/user/bindNewAccount";
	public static final String applyForProprietorPath          = "/user/applyForProprietor";
	public static final String voipAccountPath                 = "/user/getVoipAccount";


	/**
	 * Home, news, policy, supplier and community post endpoints.
	 */
	public static final String bannersAndNewsPath              = "/home/getBannersAndNews";
	/**
	 * A full URL rather than a path, fixed to the production host when the class loads, so the
	 * debug host setting never changes it; bannerDetailPath holds the same path for use with a
	 * base URL.
	 */
	public static final String bannerDetailUrl                 = apiBaseUrl + "/home/getBannerDetail";
	public static final String bannerDetailPath                = "/home/getBannerDetail";
	public static final String newsDetailPath                  = "/communityNews/getDetail";
	public static final String tpsNewsDetailPath               = "/communityTPSNews/getDetail";
	public static final String policyDetailPath                = "/communityPolicy/getDetail";
	public static final String supplierDetailPath              = "/communitySupplier/getDetail";
	public static final String postCommentsListPath            = "/communityPost/article/comments/list";
	public static final String postCommentAddPath              = "/communityPost/article/comments/add";
	public static final String postLikePath                    = "/communityPost/article/like";
	public static final String integrationApiPath              = "/home/intergrationApi";
	public static final String todayHotspotsPath               = "/home/getTodayHotspots";
	public static final String sharePath                       = "/home/getShare";
	public static final String policyPath                      = "/home/getPolicy";
	public static final String thirdPartServicePath            = "/home/getThirdPartService";
	/**
	 * Ends with a slash, so any text a caller appends becomes the last path segment.
	 */
	public static final String newsGetPath                     = "/communityNews/get/";
	public static final String newsNoticeListPath              = "/communityNews/noticeList";
	public static final String singleNewsListPath              = "/communityNews/getSingleNewsList";
	public static final String govNewsListPath                 = "/communityPolicy/govNewsList";
	public static final String govNoticeListPath               = "/communityPolicy/govNoticeList";
	public static final String noticeApplyPath                 = "/communityNotice/getApply";
	public static final String ticketFeedbackListPath          = "/communityUserTicketFeedback/listFeedBack";
	public static final String noticeDeletePath                = "/communityNotice/deleteNotice";
	public static final String noticeDeleteApplyPath           = "/communityNotice/deleteApplyNotice";
	public static final String ticketFeedbackDeletePath        = "/communityUserTicketFeedback/delete";
	public static final String noticeCoverContentPath          = "/communityNotice/getCoverContent";
	/**
	 * Absolute URLs on outside hosts. postForm would put the userApp base URL in front of them,
	 * while postJson and get send to the string as given; outsideUrl can move such a URL to a
	 * custom debug host.
	 */
	public static final String weatherInfoUrl                  = "http://restapi.amap.com/v3/weather/weatherInfo";
	public static final String oauthUrl                        = "http://203.0.113.10/app/oauth/partner";

	/**
	 * Notice list endpoints for community notices, manager notices and manager notice records.
	 */
	public static final String noticeListPath                  = "/communityNotice/listNotice";
	public static final String managerNoticeListPath           = "/managerNotice/list";
	public static final String managerNoticeAddPvPath          = "/managerNotice/addPv";
	public static final String managerNoticeRecordListPath     = "/managerNoticeRecord/listNotice";

	public static final String emptyPath                       = "";
	/**
	 * System endpoints for customer service, feedback and the launch ad.
	 */
	public static final String customerServicePath             = "/sysCustomerService/customerService";
	public static final String sysFeedbackAddPath              = "/sysFeedback/addSysFeedback";
	public static final String launchAdPath                    = "/sysConfig/getLaunchAd";

	/**
	 * Household, invitation, join-application and community-membership endpoints.
	 */
	public static final String householderListPath             = "/communityHouseholder/myList";
	public static final String householderThreeListPath        = "/communityHouseholder/my3List";
	public static final String householderConditionPath        = "/communityHouseholder/getCondition";
	public static final String searchHouseholderUserPath       = "/communityHouseholder/searchUser";
	/**
	 * Same string as invitePath, so the two constants address one endpoint.
	 */
	public static final String inviteUserPath                  = "/userJoinInvite/invite";
	public static final String invitePhonePath                 = "/userJoinInvite/invitePhone";
	public static final String invitePath                      = "/userJoinInvite/invite";
	public static final String findCommunityPath               = "/userJoinApply/findCommunity";
	public static final String findBuildingPath                = "/userJoinApply/findBuilding";
	public static final String findBuildingUnitPath            = "/userJoinApply/findBuildingUnit";
	public static final String findHousePath                   = "/userJoinApply/findHouse";
	public static final String findHouseHolderPath             = "/userJoinApply/findHouseHolder";
	public static final String joinApplyPath                   = "/userJoinApply/joinApply";
	public static final String acceptJoinApplyPath             = "/userJoinApply/acceptJoinApply";
	public static final String listCommunityByNameAndDistrictPath = "/community/listByNameAndDistrictId";
	public static final String updateHousePhonePath            = "/communityHouse/updatePhone";
	public static final String isUserJoinedPath                = "/community/isUserJoined";
	public static final String householderNamePath             = "/communityHouse/getHouseholderName";
	/**
	 * Community management lists (all, proved, proving, invalid) and the actions on a membership:
	 * set default, untie, untie family, cancel and delete an application.
	 */
	public static final String manageListAllPath               = "/communityManage/listAll";
	public static final String manageListProvedPath            = "/communityManage/listProved";
	public static final String manageListProvingPath           = "/communityManage/listProving";
	public static final String manageListInvalidPath           = "/communityManage/listInvalid";
	public static final String manageSetDefaultPath            = "/communityManage/setDefault";
	public static final String manageUntiePath                 = "/communityManage/untie";
	public static final String manageUntieFamilyPath           = "/communityManage/untieFamily";
	public static final String manageCancelApplyPath           = "/communityManage/cancelApply";
	public static final String manageDeleteApplyPath           = "/communityManage/deleteApply";

	/**
	 * Door-control permission updates, then address book, supplier, goods, ticket, order,
	 * favourites and refund endpoints.
	 */
	public static final String updateDoorControlPermissionPath = "/communityHouseholder/updateDoorControlPermission";
	public static final String updateDoorPermissionByTypePath  = "/communityHouseholder/updateDoorControlPermissionByType";
	public static final String registerVerificationCodePath    = "/user/getRegisterVerificationCode";
	public static final String addressUpdateDefaultPath        = "/userAddress/updateDefault";
	public static final String addressRemovePath               = "/userAddress/remove";
	public static final String addressListPath                 = "/userAddress/list";
	public static final String addressSavePath                 = "/userAddress/save";
	public static final String addressUpdatePath               = " /userAddress/update";
	public static final String supplierListByPagePath          = "/communitySupplier/listByPage";
	public static final String goodsListByPagePath             = "/communityGoods/listByPage";
	public static final String goodsInfoPath                   = "/communityGoods/getInfo";
	public static final String goodsComplainAddPath            = "/communityGoodsComplain/addComplain";
	public static final String userTicketSavePath              = "/communityUserTicket/save";
	public static final String userTicketTypeListPath          = "/communityUserTicketType/list";
	public static final String userTicketPayPath               = "/communityUserTicket/pay";
	public static final String userOrderCancelPath             = "/communityUserOrder/cancel";
	public static final String userOrderDeletePath             = "/communityUserOrder/delete";
	public static final String userOrderPayPath                = "/communityUserOrder/pay";
	public static final String yellowPageListPath              = "/communityYellowPage/list";
	public static final String goodsBuyPath                    = "/communityGoods/buy";
	public static final String guessYouLikeGoodsPath           = "/communityGoods/listGuessYouLike";
	public static final String userOrderListByPagePath         = "/communityUserOrder/listByPage";
	public static final String userOrderDetailPath             = "/communityUserOrder/detail";
	public static final String goodsCommentsPath               = "/communityGoods/listComments";
	public static final String userOrderHarvestPath            = "/communityUserOrder/harvest";
	public static final String userOrderCommentPath            = "/communityUserOrder/comment";
	public static final String favoritesListPath               = "/userFavorites/favoritesList";
	public static final String favoritesAddPath                = "/userFavorites/add";
	public static final String favoritesCancelPath             = "/userFavorites/cancel";
	public static final String orderRefundSubmitPath           = "/communityUserOrderRefund/submit";
	public static final String orderRefundDetailPath           = "/communityUserOrderRefund/detail";
	public static final String orderRefundLogisticsPath        = "/communityUserOrderRefund/submitLogisticsInfo";

	/**
	 * Config lookup by name and door-control endpoints, including the two open-door calls.
	 */
	public static final String urlByNamePath                   = "/sysConfig/getUrlByName";
	public static final String allocateDoorControlPath         = "/communityHouse/getAllocateDoorControl";
	public static final String defaultHouseInfoDoorListPath    = "/community/getDefaultHouseInfoAndCommunityDoorList";
	public static final String openDoorPath                    = "/community/openDoor";
	public static final String openDoorByTypePath              = "/community/openDoorByType";
	public static final String doorControlOpenableListPath     = "/communityDoorControl/listUserOpenable";
	public static final String doorControlRechargeablePath     = "/communityDoorControl/getRechargeable";
	public static final String doorControlRechargeableListPath = "/communityDoorControl/listRechargeable";

	/**
	 * All three end with a slash, so a caller's appended text forms the final segment, as in
	 * shopDetailPath + x giving /shop/detail/x.
	 */
	public static final String shopQrPayPath                   = "/qr/shopPay/";
	public static final String shopDetailPath                  = "/shop/detail/";
	public static final String shopOrderPayPath                = "/shopOrder/pay/";

	/**
	 * Refund list, community group info, building unit, house list and fee payment endpoints.
	 */
	public static final String orderRefundListByPagePath       = "/communityUserOrderRefund/listByPage";
	public static final String wechatGroupInfoPath             = "/community/getCommunityWechatGroupInfo";
	public static final String buildingUnitListPath            = "/communityBuildingUnit/listBuildingUnit";
	public static final String houseListByPagePath             = "/communityHouse/listByPage";
	public static final String propertyFeeInfoPath             = "/communityHouse/propertyFeeInfo";
	public static final String housePayPath                    = "/communityHouse/pay";
	public static final String doorControlFeePayPath           = "/communityDoorControlFeeRecord/pay";

	/**
	 * Property fee and door-control cost lists, plus the Android APK version lookup.
	 */
	public static final String propertyFeeListPath             = "/communityCost/listPropertyFee";
	public static final String doorControlCostListPath         = "/communityDoorControlCost/list";
	public static final String androidApkVersionPath           = "/sysConfig/getAndroidApkVersion";

	/**
	 * Recommended activity endpoint.
	 */
	public static final String recommendActivityNewPath        = "/recommendSystemActivity/getNew";

	/**
	 * Device card endpoints: bind, list, fetch and recharge a charging pile card, and list
	 * recharge options.
	 */
	public static final String deviceCardBindPath              = "/deviceCard/bindChargingPileCard";
	public static final String deviceCardChargingPileListPath  = "/deviceCard/listChargingPileCard";
	public static final String deviceCardChargingPileInfoPath  = "/deviceCard/getChargingPileCard";
	public static final String deviceCardRechargeConfigListPath = "/deviceCardRechargeConfig/list";
	public static final String deviceCardRechargePath          = "/deviceCard/recharge";

	/**
	 * Cost endpoints for arrears, listing by type and payment.
	 */
	public static final String costArrearsListPath             = "/communityCost/listArrears";
	public static final String costListByTypePath              = "/communityCost/listByType";
	public static final String costPayPath                     = "/communityCost/pay";

	/**
	 * Ticket conversation and user ticket endpoints: list, add, detail, cancel and delete.
	 */
	public static final String ticketDialogListByPagePath      = "/communityUserTicketDialog/listByPage";
	public static final String ticketDialogAddPath             = "/communityUserTicketDialog/add";
	public static final String userTicketListByPagePath        = "/communityUserTicket/listByPage";
	public static final String userTicketDetailPath            = "/communityUserTicket/detail";
	public static final String userTicketCancelPath            = "/communityUserTicket/cancel";
	public static final String userTicketDeletePath            = "/communityUserTicket/delete";

	/**
	 * Paid order list and detail, under /order.
	 */
	public static final String paidOrderListByPagePath         = "/order/listPaidByPage";
	public static final String paidOrderDetailPath             = "/order/paidDetail";

	/**
	 * Car wash location and city lists, wallet info and recharge options, and the general order
	 * list.
	 */
	public static final String carWashNearestPath              = "/carWash/nearest";
	public static final String carWashCityListPath             = "/carWash/listCityAndProvince";
	public static final String walletInfoPath                  = "/userWallet/getInfo";
	public static final String walletRechargeConfigListPath    = "/userWalletRechargeConfig/list";
	public static final String orderListPath                   = "/order/list";

	/**
	 * Car wash order list and the nearby car wash list and map.
	 */
	public static final String carWashOrderListByPagePath      = "/carWashOrder/listByPage";
	public static final String carWashListNearbyPath           = "/carWash/listNearby";
	public static final String carWashMapNearbyPath            = "/carWash/mapNearby";

	/**
	 * Charging pile location, order lookup and forced shutdown endpoints.
	 */
	public static final String chargingPileNearestPath         = "/chargingPile/nearest";
	public static final String chargingPileOrderUnfinishedPath = "/chargingPileOrder/listUnfinished";
	public static final String chargingPileListNearbyPath      = "/chargingPile/listNearby";
	public static final String chargingPileMapNearbyPath       = "/chargingPile/mapNearby";
	public static final String chargingPileByOrderNoPath       = "/chargingPileOrder/getByOrderNo";
	public static final String chargingPileForcedShutdownPath  = "/chargingPileOrder/forcedShutdown";

	/**
	 * Wallet recharge endpoint.
	 */
	public static final String walletRechargePath               = "/userWallet/recharge";

	/**
	 * Payment method config, per-city wallets, agent coupons, device details, banners and the pay,
	 * finish and status calls for car wash and charging pile orders.
	 */
	public static final String paymentWayConfigPath            = "/paymentWayConfig/getInfo";
	public static final String cityCarWashWalletListPath       = "/userCityCarWashWallet/list";
	public static final String cityChargingPileWalletListPath  = "/userCityChargingPileWallet/list";
	public static final String userAgentCouponUsableListPath   = "/userDeviceAgentCoupon/listUsable";
	public static final String userAgentCouponUsableByDevicePath = "/userDeviceAgentCoupon/listUsableByDevice";
	public static final String userAgentCouponInvalidListPath  = "/userDeviceAgentCoupon/listInvalid";
	public static final String userAgentCouponInfoPath         = "/userDeviceAgentCoupon/getInfo";
	public static final String agentCouponUsableListPath       = "/deviceAgentCoupon/listUsable";
	public static final String agentCouponInfoPath             = "/deviceAgentCoupon/getInfo";
	public static final String carWashDeviceDetailPath         = "/carWashDevice/detail";
	public static final String chargingPileDetailPath          = "/chargingPile/detail";
	public static final String agentBannerListPath             = "/deviceAgentBanner/list";
	public static final String userAgentCouponBuyPath          = "/userDeviceAgentCoupon/buy";
	public static final String carWashOrderPayPath             = "/carWashOrder/pay";
	public static final String carWashOrderFinishPath          = "/carWashOrder/finish";
	public static final String carWashStatusPath               = "/carWash/status";
	public static final String chargingPileOrderPayPath        = "/chargingPileOrder/pay";
	public static final String chargingPileOrderListByPagePath = "/chargingPileOrder/listByPage";
	/**
	 * Same listCityAndProvince action as carWashCityListPath, under /chargingPile.
	 */
	public static final String chargingPileCityListPath        = "/chargingPile/listCityAndProvince";

}
