/*
 * Hosts three list fragments in a tabbed pager and, from the title bar's add icon, offers a
 * two-entry menu that leads to one of two add-relation screens. initActivity sets up the title bar
 * icon, builds the pager, then on the first visit overlays a highlight tip on that icon, recorded
 * in UserSession under "familyTip". The bound view fields and the click routing used here are
 * filled in by MyFamilyActivityUnbinder, created through MyFamilyActivity_ViewBinder, so those
 * fields are usable only after binding.
 */
package com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.ui.base.BaseMyActivity;
import com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view.MyFamilyAddRelationActivity;
import com.zalvofen.smartcommunity.ui.user.userfamily.managerfamily.view.MyFamilyAddRelationOtherActivity;
import com.zalvofen.smartcommunity.ui.user.userfamily.showfamily.view.frag.MyFamilyListFragment;
import com.zalvofen.smartcommunity.widget.OptionPopupWindow;

import java.util.ArrayList;
import java.util.List;

import family.manage.FragmentsPagerAdapter;

import zhy.com.highlight.shape.RectLightShape;

import zhy.com.highlight.interfaces.HighLightInterface;

import zhy.com.highlight.HighLight;

import app.util.UserSession;

import zhy.com.highlight.position.OnBottomPosCallback;

public class MyFamilyActivity extends BaseMyActivity {


	@BindView(R.id.import_titlebar_msg_text)
	TextView importTitlebarMsgText;
	@BindView(R.id.family_manager_tablayout)
	TabLayout familyManagerTablayout;
	@BindView(R.id.family_manager_pager)
	ViewPager familyManagerPager;
	/**
	 * Filled once by initPager with the tabs in display order; the pager adapter receives this
	 * list, so a list index matches the tab position and the "currentPager" extra.
	 */
	private List<Fragment> fragments = new ArrayList<>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_my_family;
	}

	@Override
	protected void initActivity() {

		importTitlebarMsgText.setText("");
		((ImageView) findViewById(R.id.import_titlebar_complete_more_iv)).setImageResource(R.drawable.address_add);
		findViewById(R.id.import_titlebar_complete_more_iv).setVisibility(View.VISIBLE);
		initPager();

		// the tip is shown only on the first visit
		if (!"has".equals(UserSession.getValue("familyTip"))) {
			showTip();
			UserSession.saveValue("familyTip", "has");
		}
	}

	/**
	 * Assigned in showTip before either of its callbacks can run; both callbacks reach the helper
	 * through this field.
	 */
	private HighLight tipPopup;

	public void showTip() {
		// autoRemove(false) keeps the overlay up until the click callback removes it.
		tipPopup = new HighLight(this)
				.autoRemove(false)
				.enableNext()
				.setOnLayoutCallback(new HighLightInterface.OnLayoutCallback() {
					@Override
					public void onLayouted() {

						// The highlight is added in the layout callback so the icon already has
						// its on-screen position; OnBottomPosCallback places the tip layout below
						// the icon, which sits inside a rectangular cutout.
						tipPopup.addHighLight(
								R.id.import_titlebar_complete_more_iv,
								R.layout.info_gravity_left_down_family,
								new OnBottomPosCallback(),
								new RectLightShape());
						tipPopup.show();
					}
				})
				.setClickCallback(new HighLightInterface.OnClickCallback() {
					@Override
					public void onClick() {
						tipPopup.remove();
					}
				});
	}

	private void initPager() {
		// The second argument, 0, 1 or 2, tells each fragment which tab it is; the first argument
		// is passed empty to all three.
		MyFamilyListFragment tab1 = MyFamilyListFragment.newInstance("", 0);
		MyFamilyListFragment tab2 = MyFamilyListFragment.newInstance("", 1);
		MyFamilyListFragment tab3 = MyFamilyListFragment.newInstance("", 2);

		fragments.add(tab1);
		fragments.add(tab2);
		fragments.add(tab3);

		FragmentsPagerAdapter adapter = new FragmentsPagerAdapter(getSupportFragmentManager(), fragments);
		familyManagerPager.setAdapter(adapter);
		familyManagerTablayout.setupWithViewPager(familyManagerPager);

		// An absent extra yields -1 and keeps the first tab; for example, a value of 2 opens on
		// the third fragment. The value is not range-checked here.
		int currentPager = getIntent().getIntExtra("currentPager", -1);
		if (currentPager!=-1){
			familyManagerPager.setCurrentItem(currentPager);
		}
	}

	@Override
	protected void loadData() {

	}

	@Override
	protected void setViewListener() {

	}

	@OnClick({R.id.import_back_relayout, R.id.import_titlebar_complete_more_iv})
	public void onClick(View view) {
		// Both ids are wired to this method by MyFamilyActivityUnbinder.
		switch (view.getId()) {
			case R.id.import_back_relayout:
				finish();
				break;
			case R.id.import_titlebar_complete_more_iv:
				showAddMenu();
				break;
		}
	}

	/**
	 * Builds two option labels, both empty here, and shows the popup anchored to the pager; the
	 * chosen position arrives in onSelected.
	 */
	private void showAddMenu() {
		List<String> options = new ArrayList<>();
		options.add("");
		options.add("");
		new OptionPopupWindow(this, familyManagerPager, options, true, "\u8be5\u7528\u6237\u662f\u5426\u5df2\u6ce8\u518c\u793a\u4f8bID", new OptionPopupWindow.OptionSelectedListener() {
			@Override
			public void onSelected(int select) {
				// Position 0 opens MyFamilyAddRelationActivity and position 1 opens
				// MyFamilyAddRelationOtherActivity; any other index does nothing.
				switch (select) {
					case 0:
						gotoActivity(MyFamilyAddRelationActivity.class, false);
						break;
					case 1:
						gotoActivity(MyFamilyAddRelationOtherActivity.class, false);
						break;
				}
			}
		});
	}
}
