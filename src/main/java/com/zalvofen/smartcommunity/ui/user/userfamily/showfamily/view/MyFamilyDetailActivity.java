/*
 * Shows one family member's details from a FamilyBaseBean passed in the "detial" extra and lets
 * the user toggle community and unit door access or end the relation, with each request sent as a
 * form POST through ApiRequest. The door flags doorCommOn and doorHouseOn hold the last confirmed
 * state. A switch icon flips as soon as its row is tapped, but its flag flips only when the server
 * call succeeds, and a cancel or an error redraws the icon from the flag. Successful changes post
 * an "upFamilyInfo" event so other screens can refresh. loadData must set family before any
 * request or click handler reads it.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.bean.base.BaseEntity;
import com.zalvofen.smartcommunity.bean.base.EmptyEntity;
import com.zalvofen.smartcommunity.bean.manager.FamilyBaseBean;
import com.zalvofen.smartcommunity.bean.manager.FamilyDoorControlEntity;
import com.zalvofen.smartcommunity.bean.manager.MyFamilyUnbindEntity;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;

import java.util.Map;

import app.event.EventMessage;

import app.callback.OnceEntityCallback;

import app.image.ImageLoader;

import app.dialog.DialogHelper;

import app.net.ApiRequest;

import app.event.EventBusHelper;

import okhttp3.Call;
import okhttp3.Response;

public class MyFamilyDetailActivity extends BaseMyActivity {


	@BindView(R.id.item_family_detail_civ_icon)
	ImageView itemFamilyDetailCivIcon;
	@BindView(R.id.item_family_detail_tv_name)
	TextView itemFamilyDetailTvName;
	@BindView(R.id.item_family_detail_tv_level)
	TextView itemFamilyDetailTvLevel;
	@BindView(R.id.item_family_detail_tv_uuid)
	TextView itemFamilyDetailTvUuid;
	@BindView(R.id.activity_family_detail_info_address1)
	TextView activityFamilyDetailInfoAddress1;
	@BindView(R.id.activity_family_detail_info_address2)
	TextView activityFamilyDetailInfoAddress2;
	@BindView(R.id.activity_family_detail_info_switch_door_comm)
	ImageView activityFamilyDetailInfoSwitchDoorComm;
	@BindView(R.id.activity_family_detail_info_switch_door_house)
	ImageView activityFamilyDetailInfoSwitchDoorHouse;
	@BindView(R.id.activity_family_detail_info_switch_relieve)
	ImageView activityFamilyDetailInfoSwitchRelieve;
	@BindView(R.id.activity_family_detail_info_line)
	TextView activityFamilyDetailInfoLine;
	@BindView(R.id.activity_family_detail_info_line1)
	TextView activityFamilyDetailInfoLine1;
	@BindView(R.id.activity_family_detail_info)
	LinearLayout activityFamilyDetailInfo;
	@BindView(R.id.activity_family_detail_info_door_control)
	Button activityFamilyDetailInfoDoorControl;
	@BindView(R.id.activity_family_detail_info_relieve)
	RelativeLayout activityFamilyDetailInfoRelieve;
	@BindView(R.id.activity_my_family_detail)
	RelativeLayout activityMyFamilyDetail;
	@BindView(R.id.import_titlebar_msg_text)
	TextView importTitlebarMsgText;

	/**
	 * Confirmed community door state, read by confirmDoorSwitch and updateDoorControl and changed
	 * only in the latter's success callback.
	 */
	private boolean doorCommOn;
	private boolean doorHouseOn;
	/**
	 * Set in loadData; every request takes its house and user ids from it.
	 */
	private FamilyBaseBean family;


	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_family_detail;
	}

	@Override
	protected void initActivity() {
		// Binds the fields before the title text is set just below.
		ButterKnife.bind(this);
		// A colour value of 0 is fully transparent, so the layout behind shows through the title
		// bar.
		findViewById(R.id.activity_my_family_detail_title_bar).setBackgroundColor(0);

		importTitlebarMsgText.setText("");
	}

	@Override
	protected void loadData() {

		Intent intent = getIntent();
		// The extra must hold a FamilyBaseBean under this exact key, because family is
		// dereferenced right away.
		family = (FamilyBaseBean) intent.getSerializableExtra("detial");
		// The request runs asynchronously, so the door-control button may change visibility after
		// the fields below are filled.
		loadDoorControl();
		int type = intent.getIntExtra("type", 0);
		ImageLoader.loadImage(this, family.getAvatar(), itemFamilyDetailCivIcon);
		itemFamilyDetailTvName.setText(family.getName());
		// Appending "" turns the value into a String, so setText shows it as text.
		itemFamilyDetailTvLevel.setText(family.getLevel() + "");
		itemFamilyDetailTvUuid.setText(family.getUuid() + "");
		activityFamilyDetailInfoAddress1.setText(family.getAddress1());
		activityFamilyDetailInfoAddress2.setText(family.getAddress2());

		// A value of 0 means no access and any other value means access; the flag and the icon are
		// set together so they start in agreement.
		if (family.getCommunityDoorControl() == 0) {
			doorCommOn = false;
			activityFamilyDetailInfoSwitchDoorComm.setImageResource(R.drawable.switch_grey);
		} else {
			doorCommOn = true;
			activityFamilyDetailInfoSwitchDoorComm.setImageResource(R.drawable.switch_blue);
		}

		if (family.getUnitDoorControl() == 0) {
			doorHouseOn = false;
			activityFamilyDetailInfoSwitchDoorHouse.setImageResource(R.drawable.switch_grey);
		} else {
			doorHouseOn = true;
			activityFamilyDetailInfoSwitchDoorHouse.setImageResource(R.drawable.switch_blue);
		}

		// Type 0 gives the family background and type 1 the tenant background; any other value
		// keeps the layout default.
		if (type == 0) {
			activityFamilyDetailInfo.setBackgroundResource(R.drawable.my_home_bg_family);
		} else if (type == 1) {
			activityFamilyDetailInfo.setBackgroundResource(R.drawable.my_home_bg_tenant);
		}
	}

	private void loadDoorControl() {
		Map<Object, Object> params = new ArrayMap<>();
		params.put("communityHouseId", family.getHouseId());
		ApiRequest.postForm(this, "/communityHouse/getAllocateDoorControl", params, new OnceEntityCallback<BaseEntity<FamilyDoorControlEntity>>() {

			@Override
			public void onResult(BaseEntity<FamilyDoorControlEntity> response, Call call, Response response1) {

				// With no data, the button keeps the visibility set in the layout.
				if (response.data != null) {
					updateDoorControlView(response.data);
				}
			}
		});
	}

	private void updateDoorControlView(FamilyDoorControlEntity controlEntity) {
		// An allocate value of 0 shows the door-control button; any other value, such as 1, hides
		// it.
		if (controlEntity.getAllocateDoorControl() == 0) {
			activityFamilyDetailInfoDoorControl.setVisibility(View.VISIBLE);
		} else {
			activityFamilyDetailInfoDoorControl.setVisibility(View.GONE);
		}
	}

	@Override
	protected void setViewListener() {

	}

	@OnClick({R.id.import_back_relayout, R.id.activity_family_detail_info_door_comm, R.id.activity_family_detail_info_door_house, R.id.activity_family_detail_info_relieve})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.import_back_relayout:
				finish();
				break;
			case R.id.activity_family_detail_info_door_comm:
				// Each door row passes its current flag, its icon and the type sent to the server:
				// 1 for the community door, 2 for the unit door.
				confirmDoorSwitch(doorCommOn, activityFamilyDetailInfoSwitchDoorComm, 1);
				break;
			case R.id.activity_family_detail_info_door_house:
				confirmDoorSwitch(doorHouseOn, activityFamilyDetailInfoSwitchDoorHouse, 2);
				break;
			case R.id.activity_family_detail_info_relieve:
				// The relieve switch turns red while the confirmation is open.
				activityFamilyDetailInfoSwitchRelieve.setImageResource(R.drawable.switch_red);
				new DialogHelper().showDialogWithCancel(this, "\u786e\u5b9a\u8981\u89e3\u9664\u5173\u7cfb\u4e48", "", "", "", true, 1, new DialogHelper.ConfirmListener() {
					@Override
					public void onConfirm(int which) {

						// which == -1 is the cancel answer and puts the switch back to grey; any
						// other answer starts the unbind sequence. Touches outside the dialog do
						// not close it.
						if (which == -1) {
							activityFamilyDetailInfoSwitchRelieve.setImageResource(R.drawable.switch_grey);
						} else {
							loadUnbindCondition();
						}

					}
				}).setCanceledOnTouchOutside(false);
				break;

		}
	}

	/**
	 * on is the state at tap time; this method changes only the icon, never the flag.
	 */
	private void confirmDoorSwitch(final boolean on, final ImageView imageView, final int type) {
		String content = "";
		// the switch is flipped right away and restored if the dialog is cancelled or the change fails
		if (on) {
			content = "\u786e\u5b9a\u8981\u53d6\u6d88\u95e8\u7981\u4e48?";
			imageView.setImageResource(R.drawable.switch_grey);
		} else {
			content = "\u786e\u5b9a\u8981\u7ed9\u4e88\u95e8\u7981\u4e48?";
			imageView.setImageResource(R.drawable.switch_blue);
		}
		new DialogHelper().showDialogWithCancel(this, content, "", "", "", true, 1, new DialogHelper.ConfirmListener() {
			@Override
			public void onConfirm(int which) {

				// Cancel restores the icon to match on; for example, cancelling on a switch that
				// was on redraws it blue.
				if (which == -1) {
					if (on) {
						imageView.setImageResource(R.drawable.switch_blue);
					} else {
						imageView.setImageResource(R.drawable.switch_grey);
					}
				} else {
					// On confirm the flipped icon stays, and updateDoorControl decides whether it
					// is kept.
					updateDoorControl(type);
				}
			}
		}).setCanceledOnTouchOutside(false);

	}

	/**
	 * First step of removing the relation: fetches the condition record for this member and house
	 * and passes it to unbindFamily. If the response has no data, the sequence stops and the
	 * relieve switch stays red.
	 */
	private void loadUnbindCondition() {

		Map<Object, Object> params = new ArrayMap<>();
		params.put("memberUserId", family.getUserId());
		params.put("houseId", family.getHouseId());
		ApiRequest.postForm(this, "/communityHouseholder/getCondition", params, new OnceEntityCallback<BaseEntity<MyFamilyUnbindEntity>>() {
			@Override
			public void onResult(BaseEntity<MyFamilyUnbindEntity> response, Call call, Response response1) {

				if (response.data != null) {
					MyFamilyUnbindEntity unbindEntity = response.data;
					unbindFamily(unbindEntity);
				}
			}
		});
	}

	private void unbindFamily(MyFamilyUnbindEntity unbindEntity) {
		Map<Object, Object> params = new ArrayMap<>();
		params.put("houseId", family.getHouseId());
		params.put("", unbindEntity.getId());
		// The condition's id and record type, taken from the first response, are sent with the
		// house and member ids to identify what the server removes.
		params.put("recordType", unbindEntity.getRecordType() + "");
		params.put("familyId", family.getUserId());
		ApiRequest.postForm(this, "/communityManage/untieFamily", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {
			@Override
			public void onResult(BaseEntity<EmptyEntity> response, Call call, Response response1) {

				showToast("");
				// After success, the event tells other screens to refresh and this screen closes,
				// since the member it shows is no longer linked.
				EventBusHelper.post(new EventMessage("upFamilyInfo", "upFamilyInfo"));
				finish();
			}
		});
	}

	/**
	 * doorControl carries the requested new state, the inverse of the current flag: type 1 with
	 * doorCommOn true sends "0", and type 2 with doorHouseOn false sends "1". Any type other than
	 * 1 is treated as the unit door.
	 */
	private void updateDoorControl(final int type) {
		Map<Object, Object> params = new ArrayMap<>();
		params.put("updateUserId", family.getUserId());
		params.put("houseId", family.getHouseId());

		if (type == 1) {
			if (doorCommOn) {
				params.put("doorControl", "0");
			} else {
				params.put("doorControl", "1");
			}
		} else {
			if (doorHouseOn) {
				params.put("doorControl", "0");
			} else {
				params.put("doorControl", "1");
			}
		}
		params.put("type", type+"");
		ApiRequest.postForm(this, "/communityHouseholder/updateDoorControlPermissionByType", params, new OnceEntityCallback<BaseEntity<EmptyEntity>>() {


			@Override
			public void onResult(BaseEntity<EmptyEntity> response, Call call, Response response1) {

				EventBusHelper.post(new EventMessage("upFamilyInfo", "upFamilyInfo"));
				// Flipping the flag only here brings it in line with the icon that was already
				// flipped on tap.
				if (type == 1) {
					doorCommOn = !doorCommOn;
				} else {
					doorHouseOn = !doorHouseOn;
				}

				showToast("");
			}

			@Override
			public void handleError(Call call, Response response, Exception e) {
				super.handleError(call, response, e);
				if (type == 1) {
					activityFamilyDetailInfoSwitchDoorComm.setImageResource(doorCommOn ? R.drawable.switch_blue : R.drawable.switch_grey);
				} else {
					activityFamilyDetailInfoSwitchDoorHouse.setImageResource(doorHouseOn ? R.drawable.switch_blue : R.drawable.switch_grey);
				}
			}
		});
	}
}
