/*
 * Models one home-feed information item, where several getters derive values instead of returning
 * fields. Context and content share one fallback, the comment count merges two counters, and
 * newType selects the URL path, section title and indicator color. getTextColor reads resources
 * through the HDApplication singleton, so that instance must be available when it is called.
 * Setters store raw values, but the stored newTypeUrl is never returned. parentTitle is used only
 * when newType is outside 2 to 5, and textColor only when it is outside 2 to 4.
 */
package com.zalvofen.smartcommunity.bean.homebean;

import com.zalvofen.smartcommunity.R;
import com.zalvofen.smartcommunity.application.HDApplication;

import java.io.Serializable;

import strutil.StringUtils;

public class HomeInformationEntity implements Serializable {

	private String id;
	private String cover;
	private String title;
	private String context;
	private String content;
	private int pv;//阅读量
	private int commentNumber;//评论数
	private int commentsNumber;//评论数
	private String createTime;
	private String newsId;
	private boolean isFrist;
	private String timeShow;

	private int newType;
	private String newTypeUrl;
	private String parentTitle;
	private int textColor;

	private int modelType; //展示样式
	private int isImages; //是否有图片


	public int getIsImages() {
		return isImages;
	}

	public void setIsImages(int isImages) {
		this.isImages = isImages;
	}

	public int getModelType() {
		return modelType;
	}

	public void setModelType(int modelType) {
		this.modelType = modelType;
	}

	/**
	 * Returns context when it is non-empty, else content when that is non-empty, else "".
	 * getContent uses the same order, so the two getters always agree and context wins when both
	 * are set.
	 */
	public String getContext() {
		return !StringUtils.isNullOrEmpty(context) ? context :
				!StringUtils.isNullOrEmpty(content) ? content : "" ;
	}
	public void setContext(String context) {
		this.context = context;
	}

	public int getCommentsNumber() {
		return commentsNumber;
	}

	public void setCommentsNumber(int commentsNumber) {
		this.commentsNumber = commentsNumber;
	}

	public String getNewsId() {
		return newsId;
	}

	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCover() {
		return cover;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return !StringUtils.isNullOrEmpty(context) ? context :
				!StringUtils.isNullOrEmpty(content) ? content : "" ;

	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getPv() {
		return pv;
	}

	public void setPv(int pv) {
		this.pv = pv;
	}

	public int getCommentNumber() {
		// Prefers commentNumber when it is non-zero, otherwise commentsNumber. For example,
		// commentNumber 0 with commentsNumber 7 gives 7, and 3 with 7 gives 3. The both-zero test
		// returns 0, which the fallback would also give.
		return commentNumber == 0 && commentsNumber == 0 ? 0 :
				commentNumber != 0 ? commentNumber :
						commentsNumber;
	}

	public void setCommentNumber(int commentNumber) {
		this.commentNumber = commentNumber;
	}

	public String getTimeShow() {
		return timeShow;
	}

	public void setTimeShow(String timeShow) {
		this.timeShow = timeShow;
	}

	public boolean isFrist() {
		return isFrist;
	}

	public void setFrist(boolean frist) {
		isFrist = frist;
	}

	public int getNewType() {
		return newType;
	}

	public void setNewType(int newType) {
		this.newType = newType;
	}

	public String getNewTypeUrl() {
		String newTypeUrl = "";
		switch (newType){
			case 2:
				newTypeUrl = "/home/getShare";
				break;
			case 3:
				newTypeUrl = "/home/getPolicy";
				break;
			case 4:
				newTypeUrl = "/home/getThirdPartService";
				break;
			case 5:
				newTypeUrl = "/communityNews/getSingleNewsList";
				break;
			default:
				newTypeUrl = "";
				break;
		}
		return newTypeUrl;
	}

	public void setNewTypeUrl(String newTypeUrl) {
		this.newTypeUrl = newTypeUrl;
	}

	public String getParentTitle() {
		// The initial value is always overwritten, because every branch, including default,
		// assigns title. Outside 2 to 5 the stored parentTitle is returned, which is null if it
		// was never set.
		String title = "精品服务";
		switch (newType){
			case 2:
				title = "院内分享";
				break;
			case 3:
				title = "政府资讯";
				break;
			case 4:
				title = "精品服务";
				break;
			case 5:
				title = "今日热点";
				break;
			default:
				title = parentTitle;
				break;
		}
		return title;
	}

	public void setParentTitle(String parentTitle) {
		this.parentTitle = parentTitle;
	}

	public int getTextColor() {
		int color;
		// Unlike the URL and title switches, newType 5 falls to the default here, so it returns
		// the stored textColor.
		switch (newType){
			case 2:
				color =  HDApplication.getInstance().getResources().getColor(R.color.home_list_indicator_color0);
				break;
			case 3:
				color =  HDApplication.getInstance().getResources().getColor(R.color.home_list_indicator_color1);
				break;
			case 4:
				color = HDApplication.getInstance().getResources().getColor(R.color.home_list_indicator_color2);
				break;
			default:
				color = textColor;
				break;
		}
		return color;
	}

	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
}
