/*
 * Shows one special's detail screen. onCreate starts three independent GET requests: the detail,
 * the list of users who liked it, and the first page of comments. Each callback parses an
 * EncryptionMain envelope, DES-decrypts its data and inflates views. Likes, collects, follows,
 * comment likes and deletes change the UI first and then send a PUT, POST or DELETE, with no
 * rollback. Like and collect counts live in view text and tags, so later changes read the current
 * number back from the views. Comments load 20 per page through curPage, driven by pull-to-refresh
 * and load-more. Replies are typed in a full-screen popup mirrored into replyText, which submit
 * and submit2 post while the mHandler HUD is shown.
 */
package com.jaldera.womanhelper.ui.special;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewStub;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.google.gson.reflect.TypeToken;
import com.jude.utils.JUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.jaldera.womanhelper.R;
import com.jaldera.womanhelper.analytics.AnalyticsTracker;
import com.jaldera.womanhelper.app.AppContext;
import com.jaldera.womanhelper.app.DeviceManager;
import com.jaldera.womanhelper.app.URLManager;
import com.jaldera.womanhelper.bean.Status.StatusMain;
import com.jaldera.womanhelper.bean.encryption.EncryptionMain;
import com.jaldera.womanhelper.bean.shopSpecialComment.Comment;
import com.jaldera.womanhelper.bean.shopSpecialComment.Reply;
import com.jaldera.womanhelper.bean.shopSpecialDetail.Chapter;
import com.jaldera.womanhelper.bean.shopSpecialDetail.Data;
import com.jaldera.womanhelper.bean.shopSpecialDetail.RelationSpecial;
import com.jaldera.womanhelper.bean.shopSpecialDetail.Slider;
import com.jaldera.womanhelper.bean.special.specialDetail.zanUserList.SpecialZanUser;
import com.jaldera.womanhelper.common.BaseActivity;
import com.jaldera.womanhelper.common.Hint;
import com.jaldera.womanhelper.common.imageLoad.GlideImageLoad;
import com.jaldera.womanhelper.common.imageLoad.ImageLoadGlide;
import com.jaldera.womanhelper.common.share.Share;
import com.jaldera.womanhelper.ui.circle.TopicDetailEvaActivity;
import com.jaldera.womanhelper.ui.circle.TopicZanUserListActivity;
import com.jaldera.womanhelper.ui.me.ReportActivity;
import com.jaldera.womanhelper.ui.otherUserPage.OtherUserDetailActivity;
import com.jaldera.womanhelper.ui.shop.ProductDetailActivity;
import com.jaldera.womanhelper.util.DESUtil;
import com.jaldera.womanhelper.util.SharedPreUtil;
import com.jaldera.womanhelper.util.StringUtils;
import com.jaldera.womanhelper.volley.StringCallBack;
import com.jaldera.womanhelper.volley.VolleyUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zy.circularviewpage.CircularView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialDetailActivity extends BaseActivity {

	@BindView(R.id.barBack)
	LinearLayout barBack;
	@BindView(R.id.bannerLinear)
	LinearLayout bannerLinear;
	/**
	 * Banner carousel built in code by initView rather than bound from the layout; onDestroy
	 * releases it and sets it to null, which is why showDetail checks isDestroyed before touching
	 * it.
	 */
	private CircularView circularView;

	@BindView(R.id.titleText)
	TextView titleText;
	@BindView(R.id.timeText)
	TextView timeText;
	@BindView(R.id.zanCountText)
	TextView zanCountText;
	@BindView(R.id.evaNumText)
	TextView evaNumText;
	@BindView(R.id.contentLinear)
	LinearLayout contentLinear;
	@BindView(R.id.collectCountText)
	TextView collectCountText;
	@BindView(R.id.personNumText)
	TextView personNumText;
	@BindView(R.id.headImage)
	ImageView headImage;
	@BindView(R.id.nameText)
	TextView nameText;
	@BindView(R.id.attentionImage)
	ImageView attentionImage;

	@BindView(R.id.zanText)
	TextView zanText;
	@BindView(R.id.collectText)
	TextView collectText;

	@BindView(R.id.zanImage)
	ImageView zanImage;
	@BindView(R.id.zanPersonLinear)
	LinearLayout zanPersonLinear;
	@BindView(R.id.evaLinear)
	LinearLayout evaLinear;
	@BindView(R.id.productRecommendTitleText)
	TextView productRecommendTitleText;
	@BindView(R.id.recommendLinear)
	LinearLayout recommendLinear;
	/**
	 * Special id from the key0 intent extra; every request URL in this screen is built with it,
	 * and it is also handed to the share helper and to the liker list screen.
	 */
	private String id;

	@BindView(R.id.specialRecommendLinear)
	LinearLayout specialRecommendLinear;
	@BindView(R.id.statusText)
	TextView statusText;
	@BindView(R.id.specialRecommendTitleLinear)
	LinearLayout specialRecommendTitleLinear;
	@BindView(R.id.smartRefreshLayout)
	SmartRefreshLayout smartRefreshLayout;
	@BindView(R.id.scrollView)
	ScrollView scrollView;
	@BindView(R.id.coverLinear)
	LinearLayout coverLinear;
	@BindView(R.id.shareLinear)
	LinearLayout shareLinear;

	/**
	 * Entry popup created by getPopWin; while it is non-null and showing, the next getPopWin call
	 * closes it instead of opening a new one, which is how a successful submit closes it.
	 */
	private PopupWindow popupWindow;
	@BindView(R.id.replyText)
	TextView replyText;
	@BindView(R.id.replyZanLinear)
	LinearLayout replyZanLinear;
	@BindView(R.id.replyZan)
	ImageView replyZan;
	@BindView(R.id.replyCollectLinear)
	LinearLayout replyCollectLinear;
	@BindView(R.id.replyCollectImage)
	ImageView replyCollectImage;
	@BindView(R.id.replyShareLinear)
	LinearLayout replyShareLinear;
	/**
	 * Set from the detail's isself field; passed on as "1" or "0" when opening the full reply list
	 * of a comment.
	 */
	private boolean isSelf;
	/**
	 * Target id shared between click handlers and requests: a comment's reply click sets it to the
	 * comment id, a like click to the liked comment or reply id, a delete click to the comment id.
	 * loadNetZanEva, deleteEvaOrReply and submit2 read it when they build their request, so each
	 * request uses whatever the last tap stored.
	 */
	private String cid;
	/**
	 * User id of the comment or reply being answered, stored together with cid when a reply target
	 * is chosen.
	 */
	private String tuid;
	/**
	 * Nickname of the reply target; getPopWin shows it as the input hint when opened in reply mode
	 * (flag 0).
	 */
	private String tempReplyName;
	/**
	 * Text view that deleteEvaOrReply overwrites at once with the deleted marker; set by a
	 * comment's delete button or by tapping a reply line.
	 */
	private TextView tempReplyText;
	private LinearLayout tempReplyLinear;
	/**
	 * Small report/delete menu shown under a reply line by getPopEva; its dismiss listener sets it
	 * back to null so the next call opens a fresh menu.
	 */
	private PopupWindow popWinEva;
	/**
	 * Progress HUD built by mHandler; the submit callbacks dismiss it when the post finishes or
	 * fails.
	 */
	KProgressHUD hud;
	/**
	 * Value of the key2 intent extra, sent as "context" with the detail, comment, reply and
	 * like/collect requests.
	 */
	private String fourContext;
	/**
	 * Value of the key1 intent extra; when non-empty, going back opens SpecialCateActivity before
	 * this screen finishes.
	 */
	private String flag;
	private InputMethodManager imm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shop_special_detail);
		appContext.setStatusBarColor(this, getResources().getColor(R.color.white), true);

		// 设置状态栏字体颜色
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		// Binding must come before initView, because initView and every later step use the
		// @BindView fields, which stay null until bind runs.
		ButterKnife.bind(this);
		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// initView must run before initData: the detail response writes into circularView, which
		// initView creates.
		initView();
		initData();
		initEvent();

	}

	/**
	 * The window is laid out under the status bar (flags set in onCreate), so the back and share
	 * buttons get a top margin to stay below it. The carousel is as wide as the screen and has
	 * auto-scroll stopped.
	 */
	public void initView() {
		appContext.setViewMarginToStatusBarRel(barBack);
		appContext.setViewMarginToStatusBarRel(shareLinear);
		circularView = new CircularView(this, JUtils.getScreenWidth(), true);
		circularView.setBgColor(Color.WHITE);
		bannerLinear.addView(circularView);
		circularView.setStopAutoUpdate();// 禁止轮播
	}

	/**
	 * Reads the three intent extras, sizes related-product images, then fires the detail, liker
	 * and first-comment requests; their callbacks may arrive in any order, and each one only
	 * touches its own part of the screen.
	 */
	public void initData() {
		id = getIntent().getStringExtra("key0");
		flag = getIntent().getStringExtra("key1");
		fourContext = getIntent().getStringExtra("key2");
		// Image height for related-product cards. Example: a 1080 px screen at density 3 gives
		// (1080 - 240) / 2 = 420 px.
		recomHeight = (JUtils.getScreenWidth() - JUtils.dip2px(80)) / 2;
		loadNetDetail();
		loadNetZanUserList();
		loadNetEva(0);
		AnalyticsTracker.event(getApplicationContext(), "special_detail_view");
	}

	/**
	 * Pull-to-refresh reloads the detail and the first comment page but not the liker avatars;
	 * load-more asks for the next comment page, and auto load-more lets reaching the bottom
	 * trigger it.
	 */
	public void initEvent() {
		smartRefreshLayout.setEnableAutoLoadMore(true);// 是否自动加载更多
		smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				loadNetDetail();
				loadNetEva(0);
			}

			@Override
			public void onLoadMore(RefreshLayout refreshlayout) {
				loadNetEva(1);
			}
		});

	}

	/**
	 * Returns the shared VolleyUtils, creating it from the application context when none exists
	 * yet. If it is still null, a message is shown and null is returned; every caller then aborts,
	 * and those holding UI state (refresh spinner, submit HUD) release it first.
	 */
	private VolleyUtils getVolleyOrNotify() {
		VolleyUtils volleyUtils = VolleyUtils.getInstance();
		if (volleyUtils == null) {
			volleyUtils = VolleyUtils.createInstance(getApplicationContext());
		}
		if (volleyUtils == null) {
			mSVProgressHUD.showInfoWithStatus("初始化异常，请稍后重试");
			return null;
		}
		return volleyUtils;

	}

	/**
	 * GET for the detail, with the user token, special id and fourContext in the URL. The error
	 * callback does nothing, so on failure the loading cover stays and the share button (which
	 * waits for the cover to be gone) stays inactive.
	 */
	public void loadNetDetail() {
		String url = URLManager.getInstance().getURLShopSpecialDetail(appContext.getToken(), id, fourContext);
		VolleyUtils volleyUtils = getVolleyOrNotify();
		if (volleyUtils == null) {
			return;
		}
		volleyUtils.okGetRequestMethod(url, new StringCallBack() {

			@Override
			public void errorMsg(String errorMsr) {
			}

			@Override
			public void getStringData(String str) {
				showDetail(str);
				// The cover fades out only after a detail response has been handled, so sharing
				// becomes possible only once Share has been filled by showDetail.
				closeCover();
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	// 显示详情
	public void showDetail(String str) {
		// Handles only a response with code 0 that arrives while the activity is alive; any other
		// code leaves the screen as it is. On refresh it runs again: the content, related-product
		// and related-special containers are emptied before refilling, and the counters are reset
		// from the server values before zanChange and collectChange add the user's own like or
		// collect back.
		EncryptionMain encryptionMain = appContext.gson.fromJson(str, EncryptionMain.class);
		if (encryptionMain.getCode() == 0 && !isDestroyed()) {
			String decryptText = DESUtil.decryptText(encryptionMain.getData());
			Data data = appContext.gson.fromJson(decryptText, Data.class);
			isSelf = data.getIsself() != 0;// 是否是自己的专题

			// 设置轮播图
			ArrayList<Slider> sliderList;
			ArrayList<Map<String, Object>> list = new ArrayList<>();
			// Three cases build the carousel list. With sliders, each slider becomes one entry and
			// a non-empty video URL is attached only to the first. Example: 3 sliders plus a video
			// give 3 maps, only map 0 with videoUrl. Without sliders but with a video, one entry
			// pairs the cover picture with the video. With neither, one entry holds the cover
			// picture only.
			if ((data.getSlider() != null && data.getSlider().size() != 0) || data.getVideo() != null) {
				if (data.getSlider() != null && data.getSlider().size() != 0) {
					sliderList = data.getSlider();
					for (int i = 0; i < sliderList.size(); i++) {
						Map<String, Object> map = new HashMap<>();
						map.put("imageUrl", StringUtils.getURLDecoder(sliderList.get(i).getSliderPic()));
						if (i == 0) {
							if (!StringUtils.isEmpty(data.getVideo())) {
								map.put("videoUrl", StringUtils.getURLDecoder(data.getVideo()));
							}
						}
						list.add(map);
					}
				} else {
					Map<String, Object> map = new HashMap<>();
					map.put("imageUrl", StringUtils.getURLDecoder(data.getCoverpic()));
					map.put("videoUrl", StringUtils.getURLDecoder(data.getVideo()));
					list.add(map);
				}

			} else {
				Map<String, Object> map = new HashMap<>();
				map.put("imageUrl", URLDecoder.decode(data.getCoverpic()));
				list.add(map);

			}
			// Replaces the carousel's content with the entries built above.
			circularView.setData(list, 0, 0);

			ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getLogo()), headImage);// 加载头像
			nameText.setText(data.getNickname());// 设置昵称
			statusText.setText(data.getMarks());
			personNumText.setText(data.getHitcount() + "人已阅读");
			// The author's user id is kept in a keyed tag and read back on tap to open that user's
			// page; users who are not logged in are sent to login instead.
			headImage.setTag(R.id.id_temp, data.getUserid());
			headImage.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (appContext.isLogin()) {
						appContext.startActivity(OtherUserDetailActivity.class, SpecialDetailActivity.this, v.getTag(R.id.id_temp).toString());
					} else {
						appContext.goToLogin(SpecialDetailActivity.this);
					}

				}
			});

			// Only the followed state is set here; otherwise the image keeps the layout's
			// drawable, which attentionImage() compares against shop_attention_no to decide
			// whether a tap may follow.
			if (data.getIsfollowed() == 1) {
				attentionImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_attention_yes));
			}
			titleText.setText(data.getTitle());// 设置标题
			timeText.setText(data.getFcreatetime());// 发布时间
			collectCountText.setText(data.getCollectcount() + "");// 收藏次数
			// likecount and collectcount already hold the user's own like and collect;
			// zanChange(true) and collectChange(true) further down add them back.
			zanCountText.setText(data.getLikecount() - (data.getIslike() == 1 ? 1 : 0) + "");// 赞次数
			evaNumText.setText(data.getCommentcount() + "");// 评论次数
			// The tag holds the collect count. collectChange reads it back and writes it
			// again, so it must be set before the collectChange call further down.
			collectText.setTag(data.getCollectcount() - (data.getIscollect() == 1 ? 1 : 0));// 收藏人

			collectText.setText("已有" + data.getCollectcount() + "人收藏");// 收藏人
			int likecount = data.getLikecount();

			// A zero count shows the bare one-character label; zan() treats a label of length 0 or
			// 1 as having no number in front.
			if (likecount == 0) {
				zanText.setText("赞");
			} else {
				zanText.setText(data.getLikecount() + "赞");
			}

			// 设置内容
			contentLinear.removeAllViews();
			// Each chapter gets its own inflated item: a WebView that renders the chapter's
			// decoded HTML and, only when the chapter has a product, a product card from the
			// ViewStub.
			for (Chapter chapter : data.getChapters()) {
				View view = View.inflate(SpecialDetailActivity.this, R.layout.shop_special_detail_conetnt_item, null);
				contentLinear.addView(view);

				WebView webView = (WebView) view.findViewById(R.id.webview);
				ViewStub viewStub = (ViewStub) view.findViewById(R.id.viewStub);
				webView.loadDataWithBaseURL(null, StringUtils.getURLDecoder(chapter.getText()), "text/html", "UTF-8", null);
				// 长按时禁止弹出复制框
				webView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						return true;
					}
				});

				if (chapter.getProduct() != null) {
					// The card's views exist only after the stub is inflated, so the findViewById
					// calls below must follow this line; chapters without a product never create
					// them.
					viewStub.inflate();// 加载需要显示或隐藏的布局
					ImageView image = (ImageView) view.findViewById(R.id.image);
					ImageView taoIconImage = (ImageView) view.findViewById(R.id.taoIconImage);
					TextView nameText = (TextView) view.findViewById(R.id.nameText);
					TextView priceText = (TextView) view.findViewById(R.id.priceText);
					LinearLayout rootLinear = (LinearLayout) view.findViewById(R.id.rootLinear);

					ImageLoadGlide.loadImage(StringUtils.getURLDecoder(chapter.getProduct().getPic()), image);
					nameText.setText(chapter.getProduct().getTitle());
					priceText.setText(chapter.getProduct().getPrice());

					// Type 0 products show the extra icon and open through appContext.aliBC with
					// the product URL; type 1 opens ProductDetailActivity with the product id;
					// other types do nothing on tap.
					if (chapter.getProduct().getType() == 0) {
						taoIconImage.setVisibility(View.VISIBLE);
					}
					// The plain tag holds the product type and the keyed tags hold id and URL, so
					// the shared click handler can read them back from the tapped view as strings.
					rootLinear.setTag(chapter.getProduct().getType());
					rootLinear.setTag(R.id.id_temp, chapter.getProduct().getId());
					rootLinear.setTag(R.id.id_temp2, chapter.getProduct().getUrl());
					rootLinear.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							if ("1".equals(v.getTag().toString())) {
								startActivity(ProductDetailActivity.class, null, v.getTag(R.id.id_temp).toString(), "专题详情_内容中商品");
								AnalyticsTracker.event(getApplicationContext(), "special_detail_click", "target=inner_shop");
							} else if ("0".equals(v.getTag().toString())) {
								appContext.aliBC(SpecialDetailActivity.this, v.getTag(R.id.id_temp2).toString());
								AnalyticsTracker.event(getApplicationContext(), "special_detail_click", "target=baichuan");
							}
						}
					});
				}
			}

			// 关联商品
			recommendLinear.removeAllViews();
			// Related-product cards are 2/5 of the screen wide (432 px on a 1080 px screen), with
			// image height recomHeight; the price text gets a yuan sign in front.
			for (int i = 0; i < data.getRelation_product().size(); i++) {
				LinearLayout view = (LinearLayout) View.inflate(SpecialDetailActivity.this, R.layout.shop_home_good_item, null);
				recommendLinear.addView(view);
				// LinearLayout.LayoutParams matches the parent recommendLinear; setting them after
				// addView replaces the params that addView assigned.
				view.setLayoutParams(new LayoutParams(JUtils.getScreenWidth() * 2 / 5, LayoutParams.WRAP_CONTENT));

				LinearLayout linear = (LinearLayout) view.findViewById(R.id.linear);
				RelativeLayout imageRel = (RelativeLayout) view.findViewById(R.id.imageRel);
				ImageView image = (ImageView) view.findViewById(R.id.image);
				TextView personNum = (TextView) view.findViewById(R.id.personNumText);
				TextView descText = (TextView) view.findViewById(R.id.descText);
				TextView priceText = (TextView) view.findViewById(R.id.priceText);
				ImageView addCarImage = (ImageView) view.findViewById(R.id.addCarImage);

				image.getLayoutParams().height = recomHeight;
				ImageLoadGlide.loadImage(StringUtils.getURLDecoder(data.getRelation_product().get(i).getPic()), image);
				personNum.setVisibility(View.GONE);
				addCarImage.setVisibility(View.GONE);
				descText.setText(data.getRelation_product().get(i).getTitle());
				priceText.setText("¥" + data.getRelation_product().get(i).getPrice());

				view.setTag(data.getRelation_product().get(i).getId());

				view.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(ProductDetailActivity.class, null, v.getTag().toString(), "专题详情_推荐商品");
						AnalyticsTracker.event(getApplicationContext(), "special_detail_recommend_click", "type=product");
					}
				});
			}

			// 推荐的专题
			specialRecommendLinear.removeAllViews();
			// Each related special opens another instance of this screen with that special's id;
			// only the id is passed, so the new screen gets no key1 or key2 values.
			for (int i = 0; i < data.getRelation_special().size(); i++) {
				RelationSpecial relationSpecial = data.getRelation_special().get(i);
				LinearLayout viewItem = (LinearLayout) View.inflate(SpecialDetailActivity.this, R.layout.other_person_special_item, null);
				specialRecommendLinear.addView(viewItem);

				ImageView image = (ImageView) viewItem.findViewById(R.id.image);
				TextView titleText = (TextView) viewItem.findViewById(R.id.titleText);
				ImageView headImage = (ImageView) viewItem.findViewById(R.id.headImage);
				TextView nameText = (TextView) viewItem.findViewById(R.id.nameText);
				TextView timeText = (TextView) viewItem.findViewById(R.id.timeText);

				GlideImageLoad.loadImageRadius(StringUtils.getURLDecoder(relationSpecial.getAdpic()), image, 1);
				titleText.setText(relationSpecial.getTitle());

				GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(relationSpecial.getLogo()), headImage);

				nameText.setText(relationSpecial.getNickname());
				timeText.setText(relationSpecial.getPublishtime());
				viewItem.setTag(relationSpecial.getId());

				viewItem.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						startActivity(SpecialDetailActivity.class, null, v.getTag().toString());
						AnalyticsTracker.event(getApplicationContext(), "special_detail_recommend_click", "type=special");
					}
				});
			}

			// Holds the author's user id for attentionUser when the follow image is tapped.
			attentionImage.setTag(data.getUserid());
			// zanChange(true) adds the user's own like back to zanCountText.
			if (data.getIslike() == 1) {
				zanChange(true);// 显示点过的赞
			}
			// collectChange(true) adds the user's own collect back to the count in the collectText tag.
			if (data.getIscollect() == 1) {
				collectChange(true);// 显示点过的收藏
			}

			// 设置分享
			if (StringUtils.isEmpty(data.getXcx_shareurl())) {
				if (data.getShareurl().length() == 0) {
					Share.getInstance().setDefaultData(this, appContext);
				} else {
					Share.getInstance().setAllData(this, appContext, data.getTitle(), data.getNickname(), StringUtils.getURLDecoder(data.getShareurl()), data.getLogo(), id);
				}

				Share.getInstance().setVisibilityJubao();
			} else {
				// 小程序分享
				String shareUrl = data.getShareurl();
				if (StringUtils.isEmpty(data.getShareurl())) {
					shareUrl = appContext.getAppConfig().getContentConfig().getShareUrl();
				}

				String imageUrl = data.getLogo();
				if (data.getSlider() != null && data.getSlider().size() != 0) {
					imageUrl = data.getSlider().get(0).getSliderPic();// 优先使用专题封面
				}

				Share.getInstance().setWxMin(this, appContext, data.getTitle(), data.getNickname(), StringUtils.getURLDecoder(shareUrl), imageUrl, StringUtils.getURLDecoder(data.getXcx_shareurl()), "YOUR_WX_MINI_PROGRAM_ID");
				Share.getInstance().setId(id);
			}

		}
	}

	/**
	 * flag 0 resets to page 1 and flag 1 moves to the next page, 20 comments per page. curPage is
	 * advanced before the request and stepped back when a load-more fails.
	 */
	public void loadNetEva(int flag) {
		// Example: after a refresh curPage is 1; two load-mores request pages 2 and 3; if page 3
		// fails, the error callback steps back to 2, so the next load-more asks for 3 again.
		if (flag == 0) {
			curPage = 1;
		} else {
			curPage++;
		}
		String url = URLManager.getInstance().getURLShopSpecialDetailComment(id, curPage, "20");
		VolleyUtils volleyUtils = getVolleyOrNotify();
		// Stops the pull or load-more spinner before aborting, since no callback will arrive to
		// stop it.
		if (volleyUtils == null) {
			closeRefresh();
			return;
		}
		volleyUtils.okGetRequestMethod(url, new StringCallBack() {

			@Override
			public void errorMsg(String errorMsr) {
				closeRefresh();
				if (flag != 0) curPage--;
			}

			@Override
			public void getStringData(String str) {
				closeRefresh();
				// The spinner is finished on both paths, whatever the server returned.
				showEva(flag, str);
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	// 显示评论
	public void showEva(int flag, String str) {
		// Comments are shown only for code 0. An empty page puts up the no-comment hint (when the
		// list is still empty) and, for load-more, reveals the recommendations; so recommendations
		// appear once paging runs out of comments.
		EncryptionMain encryptionMain = appContext.gson.fromJson(str, EncryptionMain.class);
		if (encryptionMain.getCode() == 0) {
			String decryptText = DESUtil.decryptText(encryptionMain.getData());
			com.jaldera.womanhelper.bean.shopSpecialComment.Data data = appContext.gson.fromJson(decryptText, com.jaldera.womanhelper.bean.shopSpecialComment.Data.class);
			ArrayList<Comment> list = data.getList();
			if (list == null || list.size() == 0) {
				showNoEvaHint();// 显示没有评论提示
				if (flag == 1) {
					showRecommendVisible();
				}
				return;// 没有数据
			}

			// Page 1 replaces the previous comments and any no-comment hint; later pages are
			// appended below.
			if (flag == 0) {
				if (evaLinear != null) {
					evaLinear.removeAllViews();
				}
			}

			for (int i = 0; i < list.size(); i++) {
				showEva(evaLinear, list.get(i));
			}
		}
	}

	public void showRecommendVisible() {
		// The GONE check makes this run once: later empty pages neither change visibility again
		// nor scroll again.
		if (specialRecommendTitleLinear.getVisibility() == View.GONE) {
			specialRecommendTitleLinear.setVisibility(View.VISIBLE);
			specialRecommendLinear.setVisibility(View.VISIBLE);
			productRecommendTitleText.setVisibility(View.VISIBLE);
			recommendLinear.setVisibility(View.VISIBLE);
			// The 200 ms delay gives layout time to place the newly visible views, so getTop
			// returns the title's real position before the scroll starts.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					scrollView.smoothScrollTo(0, specialRecommendTitleLinear.getTop());
				}
			}, 200);
		}
	}

	/**
	 * Appends each reply in list order to the comment's reply container through showEvaReply.
	 */
	public void showDataEva(List<Reply> reply, LinearLayout replyLinear) {
		for (int i = 0; i < reply.size(); i++) {
			showEvaReply(reply.get(i), replyLinear);
		}
	}

	// 添加评论
	public void showEva(final LinearLayout linear, Comment comment) {
		// Builds one comment row, appends it to the given container, and wires the avatar
		// (profile, login-gated), the nested replies, reply, report, like and delete actions.
		// Shared fields such as cid are filled from the tapped row's tags when a handler runs, not
		// when the row is built.
		View view = View.inflate(SpecialDetailActivity.this, R.layout.topic_ver_video_eva_item, null);
		linear.addView(view);
		LinearLayout replyClickLinear = (LinearLayout) view.findViewById(R.id.replyClickLinear);
		ImageView headImage = (ImageView) view.findViewById(R.id.headImage);
		TextView nameText = (TextView) view.findViewById(R.id.nameText);
		TextView statusText = (TextView) view.findViewById(R.id.statusText);
		TextView evaText = (TextView) view.findViewById(R.id.evaText);
		TextView evaZanText = (TextView) view.findViewById(R.id.evaZanText);
		TextView timeText = (TextView) view.findViewById(R.id.timeText);
		TextView deleteText = (TextView) view.findViewById(R.id.deleteText);
		TextView jubaoText = (TextView) view.findViewById(R.id.jubaoText);// 举报
		LinearLayout imageLinear = (LinearLayout) view.findViewById(R.id.imageLinear);// 图片容器
		final LinearLayout replyLinear = (LinearLayout) view.findViewById(R.id.replyLinear);

		nameText.setText(comment.getNickname());
		statusText.setText(comment.getMarks());
		evaText.setText(comment.getContent());
		timeText.setText(comment.getTime());
		GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(comment.getLogo()), headImage);// 设置头像
		headImage.setTag(R.id.id_temp, comment.getUserid());
		headImage.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (appContext.isLogin()) {
					startActivity(OtherUserDetailActivity.class, null, v.getTag(R.id.id_temp).toString());
				} else {
					appContext.goToLogin(SpecialDetailActivity.this);
				}
			}
		});

		// 回复数据
		replyLinear.setTag(comment.getId());
		showDataEva(comment.getReply(), replyLinear);

		// The whole Comment is the tag, so the handler can fill cid, tempReplyName, tuid and
		// tempReplyLinear from it; reply(0) then opens the input popup in reply mode, and submit2
		// later sends that cid.
		replyClickLinear.setTag(comment);
		replyClickLinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Comment comment = (Comment) v.getTag();
				cid = comment.getId() + "";
				tempReplyName = comment.getNickname();
				tuid = comment.getUserid() + "";
				tempReplyLinear = replyLinear;
				reply(0);
			}
		});

		// The report URL is built from the special id and this comment's id.
		jubaoText.setTag(comment.getId());// 设置举报
		jubaoText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String url = URLManager.getInstance().getURLReport(id, v.getTag().toString());
				startActivity(ReportActivity.class, null, "举报", url);
			}
		});

		// A count is written only when non-zero; otherwise the text stays as the layout sets it.
		if (comment.getGoodcount() != 0) {
			evaZanText.setText(comment.getGoodcount() + "");// 赞次数
			evaZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
		}
		evaZanText.setTag(comment.getId());// 评论Id
		evaZanText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Drawables loaded from the same resource share one ConstantState, so comparing
				// the left compound drawable's state with a fresh video_list_zan_yes tells whether
				// this row already shows the liked icon. A second tap is refused locally with a
				// message.
				Drawable.ConstantState constantState = evaZanText.getCompoundDrawables()[0].getConstantState();
				Drawable.ConstantState yes = getResources().getDrawable(R.drawable.video_list_zan_yes).getConstantState();
				if (constantState == yes) {
					mSVProgressHUD.showInfoWithStatus("您已经点过赞啦");
				} else {
					// cid must be set before loadNetZanEva, which reads it to build the URL. The
					// count rises locally at once, e.g. "3" becomes "4"; when the old value was 0
					// the icon padding used by non-zero rows is added.
					cid = v.getTag().toString();
					loadNetZanEva();
					int intFromString = StringUtils.getIntFromString(evaZanText.getText().toString());
					evaZanText.setText((intFromString + 1) + "");// 赞次数
					evaZanText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.video_list_zan_yes, 0, 0, 0);

					if (intFromString == 0) {
						evaZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
					}
				}
			}
		});

		deleteText.setTag(comment.getId());// 评论Id
		deleteText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The row's LinearLayout two levels up holds evaText; that view becomes
				// tempReplyText so deleteEvaOrReply can mark the comment as deleted right away.
				LinearLayout linear = (LinearLayout) v.getParent().getParent();
				tempReplyText = (TextView) linear.findViewById(R.id.evaText);
				cid = v.getTag().toString();
				deleteEvaOrReply();
			}
		});
	}

	// 添加回复
	public void showEvaReply(final Reply reply, final LinearLayout replyLinear) {

		// Builds one reply line inside its comment's reply container. The text is "nickname
		// 回复:content", and only the nickname part is pink: for a nickname "Amy" the span covers
		// characters 0 to 2.
		View replyView = LayoutInflater.from(this).inflate(R.layout.topic_ver_video_eva_item_reply, null);
		replyLinear.addView(replyView);
		TextView replyItemText = (TextView) replyView.findViewById(R.id.replyItemText);
		TextView evaReplayZanText = (TextView) replyView.findViewById(R.id.evaReplayZanText);
		SpannableString spannableString = new SpannableString(reply.getNickname() + " 回复:" + reply.getContent());

		ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.text_pink));
		spannableString.setSpan(foregroundColorSpan, 0, reply.getNickname().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		replyItemText.setText(spannableString);

		// Lines whose user id equals the current token get no tap handler; other users' lines open
		// the report/delete menu under the tapped line.
		if (!appContext.getToken().equals(reply.getUserid() + "")) {
			replyItemText.setTag(reply);

			replyItemText.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Reply reply = (Reply) v.getTag();
					// cid takes the reply's getCid value, and tempReplyText the tapped line, so
					// the menu's delete works on them; the empty type passed to getPopEva becomes
					// the report button's tag.
					cid = reply.getCid() + "";
					tempReplyName = reply.getNickname();
					tuid = reply.getUserid() + "";
					tempReplyLinear = replyLinear;
					tempReplyText = (TextView) v;
					getPopEva(v, "");

				}
			});
		}

		if (reply.getGoodcount() != 0) {
			evaReplayZanText.setText(reply.getGoodcount() + "");// 赞次数
			evaReplayZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
		}
		evaReplayZanText.setTag(reply.getId());// 评论Id
		evaReplayZanText.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same liked-state check as on comments, with topic_detail_zan_eva_y as the liked
				// icon; here cid is the reply's own id.
				Drawable.ConstantState constantState = evaReplayZanText.getCompoundDrawables()[0].getConstantState();
				Drawable.ConstantState yes = getResources().getDrawable(R.drawable.topic_detail_zan_eva_y).getConstantState();
				if (constantState == yes) {
					mSVProgressHUD.showInfoWithStatus("您已经点过赞啦");
				} else {
					cid = v.getTag().toString();
					loadNetZanEva();
					int intFromString = StringUtils.getIntFromString(evaReplayZanText.getText().toString());
					evaReplayZanText.setText((intFromString + 1) + "");// 赞次数
					evaReplayZanText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.topic_detail_zan_eva_y, 0, 0, 0);

					if (intFromString == 0) {
						evaReplayZanText.setCompoundDrawablePadding(JUtils.dip2px(5));
					}
				}
			}
		});

	}

	// 添加查看更多回复
	public void addLookMoreEva(final LinearLayout replyLinear, int replyCount) {
		// Appends a pink centered link with the total reply count; a tap opens the full reply
		// screen with the special id, the comment id stored on the container and the isSelf flag.
		TextView textView = new TextView(this);
		replyLinear.addView(textView);
		textView.setText("查看全部" + replyCount + "条评论");
		textView.setTextColor(getResources().getColor(R.color.text_pink));
		textView.setTextSize(12);
		textView.setGravity(Gravity.CENTER);
		textView.setPadding(0, JUtils.dip2px(10), 0, JUtils.dip2px(10));
		textView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				appContext.startActivity(TopicDetailEvaActivity.class, SpecialDetailActivity.this, id, replyLinear.getTag().toString(), isSelf ? "1" : "0");
			}
		});
	}

	// 赞评论
	public void loadNetZanEva() {
		// PUT with the special id, the current cid and value 1, with no body. Only a code-0 answer
		// shows a message; the count already raised in the row is left as it is on any outcome.
		String url = URLManager.getInstance().getURLSpecialEvaListZan(id, cid, 1);

		VolleyUtils volleyUtils = getVolleyOrNotify();
		if (volleyUtils == null) {
			return;
		}

		volleyUtils.putContent(url, null, new StringCallBack() {

			@Override
			public void errorMsg(String errorMsr) {
				mSVProgressHUD.showInfoWithStatus(errorMsr);
			}

			@Override
			public void getStringData(String str) {
				StatusMain statusMain = appContext.gson.fromJson(str, StatusMain.class);
				if (statusMain.getCode() == 0) {
					mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
				}
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	// 显示评阅的回复弹窗
	public void getPopEva(View view, final String type) {
		// Acts as a toggle: when a menu exists, the call only closes it. The menu's own buttons
		// call getPopEva(null, "") to close it, which works because popWinEva is non-null then, so
		// the null view is never cast.
		if (popWinEva != null) {
			popWinEva.dismiss();
			popWinEva = null;
			return;
		}
		// 删除，举报
		final TextView textView = (TextView) view;
		int lineCount = textView.getLineCount();// 行数
		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_topic_detail_eva, null);
		popWinEva = new PopupWindow(contentView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
		int y = 0;
		if (lineCount <= 1) {
			y = 0;
		} else {
			// showAsDropDown places the menu below the whole text; moving it up by all lines but
			// the first puts it just below the first line. Example: 3 lines of 40 px give y = -80.
			y = textView.getLineHeight() * (lineCount - 1) * -1; // 偏移像素
		}
		popWinEva.showAsDropDown(view, 0, y); // y正负值
		contentView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch that reaches the content view closes the menu; returning false leaves
				// the event unconsumed.
				if (popWinEva != null && popWinEva.isShowing()) {
					popWinEva.dismiss();
					popWinEva = null;
				}
				return false;
			}
		});

		// Clears the field whenever the menu goes away, including outside touches, so the next
		// getPopEva call opens a new menu instead of only closing.
		popWinEva.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				if (popWinEva != null) {
					popWinEva.dismiss();
					popWinEva = null;
				}
			}
		});

		// 其他评论弹窗宽度
		contentView.getLayoutParams().width = JUtils.dip2px(100);

		LinearLayout replyLinear = (LinearLayout) contentView.findViewById(R.id.replyLinear);
		LinearLayout jubaoLinear = (LinearLayout) contentView.findViewById(R.id.jubaoLinear);
		LinearLayout deleteLinear = (LinearLayout) contentView.findViewById(R.id.deleteLinear);
		// Only report and delete are offered here; replying to a comment goes through the comment
		// row's own button.
		replyLinear.setVisibility(View.GONE);
		jubaoLinear.setTag(type);
		jubaoLinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getPopEva(null, "");
				// The menu's report uses the type given to getPopEva as the reported id; from
				// reply lines that is the empty string.
				String url = URLManager.getInstance().getURLReport(id, v.getTag().toString());
				startActivity(ReportActivity.class, null, "举报", url);
			}
		});

		deleteLinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				getPopEva(null, "");
				deleteEvaOrReply();

			}
		});
	}

	// 没有评论时期的显示
	public void showNoEvaHint() {
		// Does nothing while evaLinear has any child, so existing comments or an earlier hint stay
		// and the hint is never added twice.
		if (evaLinear.getChildCount() > 0) {
			return;// 已经有了
		}
		evaLinear.removeAllViews();
		LinearLayout linearLayout = new LinearLayout(this);
		evaLinear.addView(linearLayout);
		linearLayout.setBackgroundColor(Color.WHITE);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER);
		linearLayout.setPadding(0, JUtils.dip2px(50), 0, JUtils.dip2px(50));

		ImageView imageView = new ImageView(this);
		TextView textView = new TextView(this);
		linearLayout.addView(imageView);
		linearLayout.addView(textView);
		imageView.setImageResource(R.drawable.no_data_eva);
		textView.setText("暂时还没有评论哦～");
		textView.setGravity(Gravity.CENTER);
		textView.setTextSize(13);
		textView.setTextColor(getResources().getColor(R.color.text_pink));
		textView.setPadding(0, JUtils.dip2px(5), 0, 0);

	}

	/** 删除评阅或回复 **/
	public void deleteEvaOrReply() {
		// The text is replaced before the request so the item looks deleted at once. The DELETE
		// carries the special id and the current cid; the result is only reported as a message and
		// the list is not reloaded.
		if (tempReplyText != null) {
			tempReplyText.setText("已删除");// 点击立即消失
		}
		String url = URLManager.getInstance().getURLTopicDeleteEvaOrReply(id, cid);
		VolleyUtils volleyUtils = getVolleyOrNotify();
		if (volleyUtils == null) {
			return;
		}
		volleyUtils.okDeleteRequestMethod(url, null, new StringCallBack() {

			@Override
			public void errorMsg(String errorMsr) {
				mSVProgressHUD.showInfoWithStatus(errorMsr);
			}

			@Override
			public void getStringData(String str) {
				StatusMain statusMain = appContext.gson.fromJson(str, StatusMain.class);
				if (statusMain.getCode() == 0) {
					mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
				} else {
					mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
				}
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	// 加载点赞的人性列表
	public void loadNetZanUserList() {
		// Errors are ignored; on failure the avatar row stays empty.
		String url = URLManager.getInstance().getURLSpecialUserListLite(id);
		VolleyUtils volleyUtils = getVolleyOrNotify();
		if (volleyUtils == null) {
			return;
		}
		volleyUtils.okGetRequestMethod(url, new StringCallBack() {

			@Override
			public void errorMsg(String errorMsr) {
			}

			@Override
			public void getStringData(String str) {
				showZanUser(str);
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	// 显示点赞的列表
	public void showZanUser(String str) {
		// Appends one 25 dp round avatar per liker, each tagged with its user id under id_temp.
		// The container is not cleared first, and refresh does not call this again, so the row is
		// built once.
		EncryptionMain encryptionMain = appContext.gson.fromJson(str, EncryptionMain.class);
		if (encryptionMain.getCode() == 0) {
			String decryptText = DESUtil.decryptText(encryptionMain.getData());
			ArrayList<SpecialZanUser> datas = appContext.gson.fromJson(decryptText, new TypeToken<ArrayList<SpecialZanUser>>() {
			}.getType());

			if (datas != null && datas.size() != 0) {
				// One LayoutParams object is shared by all avatars; they all have the same size
				// and margin.
				LayoutParams linearParames = new LayoutParams(JUtils.dip2px(25), JUtils.dip2px(25));
				linearParames.rightMargin = JUtils.dip2px(5);

				for (SpecialZanUser data : datas) {
					ImageView image = new ImageView(this);
					zanPersonLinear.addView(image);
					image.setLayoutParams(linearParames);
					GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(data.getLogo()), image);
					image.setTag(R.id.id_temp, data.getUserid());
					image.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							if (appContext.isLogin()) {
								appContext.startActivity(OtherUserDetailActivity.class, SpecialDetailActivity.this, v.getTag(R.id.id_temp).toString());
							} else {
								appContext.goToLogin(SpecialDetailActivity.this);
							}

						}
					});
				}
			}

		}
	}

	// 添加点赞的人像
	public void addZanUserImage(String str) {
		// Adds the current user's avatar after a local like. Its tag is the current token, which
		// removeZanUserImage matches against to take it away again.
		LayoutParams linearParames = new LayoutParams(JUtils.dip2px(25), JUtils.dip2px(25));
		linearParames.rightMargin = JUtils.dip2px(5);

		ImageView image = new ImageView(this);
		zanPersonLinear.addView(image);
		image.setLayoutParams(linearParames);
		GlideImageLoad.loadImageCircle(StringUtils.getURLDecoder(str), image);
		image.setTag(R.id.id_temp, appContext.getToken());
		image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (appContext.isLogin()) {
					appContext.startActivity(OtherUserDetailActivity.class, SpecialDetailActivity.this, v.getTag(R.id.id_temp).toString());
				} else {
					appContext.goToLogin(SpecialDetailActivity.this);
				}
			}
		});
	}

	// 移除点赞的人像
	public void removeZanUserImage() {
		// Removes children whose id_temp tag equals the current token, so it also matches a
		// server-loaded avatar whose user id equals the token. Every child must carry that tag,
		// which both avatar builders set.
		for (int i = 0; i < zanPersonLinear.getChildCount(); i++) {
			View childAt = zanPersonLinear.getChildAt(i);
			String tid = childAt.getTag(R.id.id_temp).toString();
			if (appContext.getToken().equals(tid)) {
				zanPersonLinear.removeView(childAt);
			}
		}
	}

	// 获取图片输入框弹窗 flag=0 回复评论 flag=1回复专题
	protected void getPopWin(final int flag) {
		// Toggle, like getPopEva: a showing popup is closed and the call returns, which is how
		// submit and submit2 close it after success. Otherwise a full-screen input popup is shown
		// at the top-left of the window, anchored on barBack.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
			return;
		}
		View pwView = LayoutInflater.from(this).inflate(R.layout.pop_circle_create, null);
		popupWindow = new PopupWindow(pwView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationPop2);// 动画
		popupWindow.showAtLocation(barBack, Gravity.NO_GRAVITY, 0, 0);

		pwView.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// A touch on the popup's backdrop closes it; returning false does not consume the
				// event.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
					popupWindow = null;
				}
				return false;
			}
		});

		final EditText replayEdit = (EditText) pwView.findViewById(R.id.replayEdit);// 输入文字
		LinearLayout replyChoiceImageLinear = (LinearLayout) pwView.findViewById(R.id.replyChoiceImageLinear);// 选择图片
		LinearLayout replySubmitLinear = (LinearLayout) pwView.findViewById(R.id.replySubmitLinear);// 提交
		RelativeLayout replyImageRel = (RelativeLayout) pwView.findViewById(R.id.replyImageRel);// 图片容器
		// The input starts with the draft kept in replyText, and every change is copied back there
		// below, so an unsent draft survives closing and reopening, and submit and submit2 read
		// the text from replyText.
		replayEdit.setText(replyText.getText().toString());
		replyImageRel.setVisibility(View.GONE);

		// Images cannot be attached from this screen: the chooser is invisible and the image area
		// hidden.
		replyChoiceImageLinear.setVisibility(View.INVISIBLE);

		if (flag == 0) {
			replayEdit.setHint(tempReplyName);
		}

		// 显示键盘
		imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

		replySubmitLinear.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only an empty string is refused; text of spaces is sent. Otherwise the
				// submitting HUD is shown, then flag 0 posts a reply to cid and flag 1 a new
				// comment on the special.
				if (replayEdit.getText().toString().length() == 0) {
					Hint.getInstance().getPopupWindow("请输入文字信息", barBack);
				} else {
					mHandler.sendEmptyMessage(1);// 弹出提示

					if (flag == 0) {
						submit2();
					} else {
						submit();
					}
				}
			}
		});

		replayEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				replyText.setText(s + "");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

	}

	/** 提示 **/
	private Handler mHandler = new Handler() {
		// Every message first dismisses the current HUD, then what 0 shows an image-upload label
		// numbered by arg1 and what 1 shows the submitting label; other values only dismiss.
		public void handleMessage(Message msg) {
			if (hud != null) {
				hud.dismiss();
			}
			switch (msg.what) {
			case 0:
				hud = KProgressHUD.create(SpecialDetailActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("上传第" + msg.arg1 + "张图片").setCancellable(false).setAnimationSpeed(2)
						.setDimAmount(0.5f).show();
				break;
			case 1:
				hud = KProgressHUD.create(SpecialDetailActivity.this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setLabel("正在提交").setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f).show();
				break;
			default:
				break;
			}
		};
	};

	/**
	 * Posts a JSON body with the special id, the comment text from replyText, the user token and
	 * fourContext. On code 0 it shows the message, clears the draft, closes the popup and reloads
	 * page 1 so the new comment appears; on another code only the HUD is dismissed and the popup
	 * stays open.
	 */
	public void submit() {
		String url = URLManager.getInstance().getURLShopSpecialDetailSend();
		Map<String, String> params = new HashMap<String, String>();
		params.put("specailinfoid", id);
		params.put("content", replyText.getText().toString());// 评论
		params.put("userid", appContext.getToken());
		params.put("context", fourContext);

		VolleyUtils volleyUtils = getVolleyOrNotify();
		if (volleyUtils == null) {
			hud.dismiss();
			return;
		}
		volleyUtils.postContent(url, appContext.gson.toJson(params), new StringCallBack() {

			@Override
			public void errorMsg(String errorMsr) {
				hud.dismiss();
				JUtils.Toast(errorMsr);
			}

			@Override
			public void getStringData(String str) {
				hud.dismiss();
				StatusMain statusMain = appContext.gson.fromJson(str, StatusMain.class);
				if (statusMain.getCode() == 0) {
					Hint.getInstance().getPopupWindow(statusMain.getMsg(), barBack);
					replyText.setText("");
					getPopWin(1);// 收起图片框
					loadNetEva(0);
				}
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	/**
	 * Same flow as submit, but to the reply endpoint with cid added, so the reply attaches to the
	 * comment chosen last.
	 */
	public void submit2() {
		String url = URLManager.getInstance().getURLShopSpecialDetailReply();
		Map<String, String> params = new HashMap<String, String>();
		params.put("specailinfoid", id);
		params.put("content", replyText.getText().toString());// 评论
		params.put("userid", AppContext.TOKEN);
		params.put("cid", cid);
		params.put("context", fourContext);

		VolleyUtils volleyUtils = getVolleyOrNotify();
		if (volleyUtils == null) {
			hud.dismiss();
			return;
		}
		volleyUtils.postContent(url, appContext.gson.toJson(params), new StringCallBack() {

			@Override
			public void errorMsg(String errorMsr) {
				hud.dismiss();
				JUtils.Toast(errorMsr);
			}

			@Override
			public void getStringData(String str) {
				hud.dismiss();
				StatusMain statusMain = appContext.gson.fromJson(str, StatusMain.class);
				if (statusMain.getCode() == 0) {
					Hint.getInstance().getPopupWindow(statusMain.getMsg(), barBack);
					replyText.setText("");
					getPopWin(0);// 收起图片框
					loadNetEva(0);
				}
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	/** 收藏或点赞 **/
	public void loadNetCollectAndZan(int type, String id, int value) {
		String url = URLManager.getInstance().getURLShopSpecialDetailDo(appContext.getToken(), type, id, value, fourContext);

		VolleyUtils volleyUtils = getVolleyOrNotify();
		if (volleyUtils == null) {
			return;
		}
		volleyUtils.putContent(url, null, new StringCallBack() {

			@Override
			public void errorMsg(String errorMsr) {
				mSVProgressHUD.showInfoWithStatus(errorMsr);
			}

			@Override
			public void getStringData(String str) {
				StatusMain statusMain = appContext.gson.fromJson(str, StatusMain.class);
				if (statusMain.getCode() == 0) {
					mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
				} else {
					mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
				}
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	@OnClick({ R.id.barBack, R.id.shareLinear, R.id.zanText, R.id.replyText, R.id.replyZanLinear, R.id.zanImage, R.id.replyCollectLinear, R.id.collectText, R.id.replyShareLinear, R.id.wxFriendImage, R.id.wxCircleImage, R.id.qqImage, R.id.qqZoneImage })
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.barBack:
			// Without a key1 value the screen simply finishes; with one, SpecialCateActivity is
			// started first and this screen finishes 500 ms later.
			if (StringUtils.isEmpty(flag)) {
				finish();
			} else {
				startActivity(SpecialCateActivity.class, null);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						finish();
					}
				}, 500);
			}
			break;
		case R.id.shareLinear:
			// The share panel opens only once the cover is gone, i.e. after a detail response has
			// filled the share data; the bottom share button has no such check.
			if (coverLinear.getVisibility() == View.GONE) {
				Share.getInstance().getPopupWindow(barBack);
			}
			break;
		case R.id.replyText:
			reply(1);
			break;
		case R.id.replyZanLinear:
			zan();
			break;
		case R.id.zanImage:
			zan();
			break;
		case R.id.replyCollectLinear:
			collect();
			break;
		case R.id.collectText:
			collect();
			break;
		case R.id.replyShareLinear:
			Share.getInstance().getPopupWindow(barBack);
			break;
		case R.id.wxFriendImage:
			Share.getInstance().shareWxFriend();
			break;
		case R.id.wxCircleImage:
			Share.getInstance().shareWxCircle();
			break;
		case R.id.qqImage:
			Share.getInstance().shareQQ();
			break;
		case R.id.qqZoneImage:
			Share.getInstance().shareQQZone();
			break;

		case R.id.zanText:
			if (appContext.isLogin()) {
				// The liker list screen gets the special id and "1"; users who are not logged in
				// are sent to login.
				appContext.startActivity(TopicZanUserListActivity.class, this, new String[] { id, "1" });
			} else {
				appContext.goToLogin(this);
			}
			break;
		}
	}

	/**
	 * Login gate for both entry modes: flag 0 replies to the chosen comment, flag 1 comments on
	 * the special.
	 */
	public void reply(int flag) {
		if (appContext.isLogin()) {
			getPopWin(flag);
		} else {
			appContext.goToLogin(this);
		}
	}

	public void zan() {
		// The like state is read from replyZan's drawable: when it matches zan_no, the tap likes,
		// otherwise it unlikes. Both branches update icons, the zanCountText number, the zanText
		// label and the avatar row, then send the request.
		Drawable constantState = replyZan.getDrawable();
		if (constantState.getConstantState() == getResources().getDrawable(R.drawable.zan_no).getConstantState()) {
			zanChange(true);
			loadNetCollectAndZan(2, id, 1);// 通字段1为赞
			if (zanText.getText().toString().length() == 0 || zanText.getText().toString().length() == 1) {
				zanText.setText("赞");
			} else {
				// The last character is the label suffix; the rest is parsed. Example: "12赞"
				// becomes 12 and is shown as "13赞".
				String substring = zanText.getText().toString().substring(0, zanText.getText().toString().length() - 1);
				int transNum = StringUtils.getIntFromString(substring);
				zanText.setText((transNum + 1) + "赞");
			}

			addZanUserImage(SharedPreUtil.getInstance().getUserHeadImage());
		} else {
			zanChange(false);
			loadNetCollectAndZan(2, id, 0);
			if (zanText.getText().toString().length() == 0 || zanText.getText().toString().length() == 1) {
				zanText.setText("赞");
			} else {
				// Example: "12赞" becomes "11赞"; at 0 the label is left unchanged so it never goes
				// negative.
				String substring = zanText.getText().toString().substring(0, zanText.getText().toString().length() - 1);
				int transNum = StringUtils.getIntFromString(substring);
				if (transNum > 0) {
					zanText.setText((transNum - 1) + "赞");
				}
			}
			removeZanUserImage();

		}
	}

	/**
	 * Swaps both like icons and moves zanCountText by one from its current text. showDetail calls
	 * it to show the user's own like, zan() on each tap.
	 */
	public void zanChange(boolean show) {
		if (show) {
			replyZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_yes));// 设置点过的赞
			zanImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_detail_zan_y));
			zanCountText.setText((StringUtils.getIntFromString(zanCountText.getText().toString()) + 1) + "");
		} else {
			replyZan.setImageDrawable(getResources().getDrawable(R.drawable.zan_no));// 恢复灰色
			zanImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_detail_zan_n));
			zanCountText.setText((StringUtils.getIntFromString(zanCountText.getText().toString()) - 1) + "");
		}
	}

	public void collect() {
		Drawable constantState = replyCollectImage.getDrawable();
		// The collect state is read from replyCollectImage: when it matches the not-collected
		// icon, the tap collects (type 3, value 1), otherwise it uncollects.
		if (constantState.getConstantState() == getResources().getDrawable(R.drawable.topic_detail_reply_collect_n).getConstantState()) {
			collectChange(true);
			loadNetCollectAndZan(3, id, 1);// 传字段1为收藏
		} else {
			collectChange(false);
			loadNetCollectAndZan(3, id, 0);
		}
	}

	// 改变收藏状态
	public void collectChange(boolean show) {
		// The count comes from the collectText tag, not from the text. Example: tag 4 and show
		// true give "已有5人收藏", "5次收藏" and tag 5. Uncollecting never goes below 0. After any change
		// collectCountText has the "次收藏" suffix, while showDetail writes only the bare number.
		int collectCount = StringUtils.getIntFromString(collectText.getTag().toString());
		if (show) {
			replyCollectImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_detail_reply_collect_y));
			collectText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_reply_collect_y, 0, 0, 0);
			collectText.setCompoundDrawablePadding(JUtils.dip2px(5));
			collectText.setText("已有" + (++collectCount) + "人收藏");// 收藏人
			collectCountText.setText(collectCount + "次收藏");// 收藏次数
			collectText.setTag(collectCount);// 收藏人数
		} else {
			replyCollectImage.setImageDrawable(getResources().getDrawable(R.drawable.topic_detail_reply_collect_n));
			collectText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.topic_detail_reply_collect_n, 0, 0, 0);
			collectText.setCompoundDrawablePadding(JUtils.dip2px(5));
			if (collectCount > 0) {
				collectText.setText("已有" + (--collectCount) + "人收藏");
				collectCountText.setText(collectCount + "次收藏");// 收藏次数
				collectText.setTag(collectCount);// 收藏人数
			} else {
				collectText.setText("已有0人收藏");
				collectCountText.setText("0次收藏");// 收藏次数
				collectText.setTag(0);// 收藏人数
			}
		}
	}

	// 关注用户
	public void attentionUser(String id2) {
		// POST with the token, target user id, device MID and a sign in the URL and no body; the
		// result is only reported as a message.
		String url = URLManager.getInstance().getURLAttentionUser(appContext.getToken(), id2, DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());
		VolleyUtils volleyUtils = getVolleyOrNotify();
		if (volleyUtils == null) {
			return;
		}
		volleyUtils.postContent(url, null, new StringCallBack() {

			@Override
			public void errorMsg(String errorMsr) {
				mSVProgressHUD.showInfoWithStatus(errorMsr);
			}

			@Override
			public void getStringData(String str) {
				StatusMain statusMain = appContext.gson.fromJson(str, StatusMain.class);
				if (statusMain.getCode() == 0) {
					mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
				} else {
					mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
				}
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	// 取消关注用户
	public void attentionUserCancel(String id2) {
		// Unfollow counterpart of attentionUser, with the same URL parts and message handling.
		String url = URLManager.getInstance().getURLAttentionUserCancel(appContext.getToken(), id2, DeviceManager.getInstance().getMID(), URLManager.getInstance().getSign());
		VolleyUtils volleyUtils = getVolleyOrNotify();
		if (volleyUtils == null) {
			return;
		}
		volleyUtils.postContent(url, null, new StringCallBack() {

			@Override
			public void errorMsg(String errorMsr) {
				mSVProgressHUD.showInfoWithStatus(errorMsr);
			}

			@Override
			public void getStringData(String str) {
				StatusMain statusMain = appContext.gson.fromJson(str, StatusMain.class);
				if (statusMain.getCode() == 0) {
					mSVProgressHUD.showSuccessWithStatus(statusMain.getMsg());
				} else {
					mSVProgressHUD.showErrorWithStatus(statusMain.getMsg());
				}
			}

			@Override
			public void getBimtapData(Bitmap bitmap) {

			}
		});
	}

	@OnClick(R.id.attentionImage)
	public void attentionImage() {
		// Only follows: when the image already shows the followed state, a tap does nothing. The
		// icon changes before the request, and the author's id comes from the tag set in
		// showDetail.
		if (appContext.isLogin()) {
			if (attentionImage.getDrawable().getConstantState() == getResources().getDrawable(R.drawable.shop_attention_no).getConstantState()) {// 未关注状态
				attentionImage.setImageDrawable(getResources().getDrawable(R.drawable.shop_attention_yes));
				attentionUser(attentionImage.getTag().toString());
				AnalyticsTracker.event(getApplicationContext(), "special_detail_follow_click");
			}
		} else {
			appContext.goToLogin(this);
		}

	}

	/**
	 * Current comment page, 1-based; loadNetEva sets it to 1 on refresh, raises it before each
	 * load-more and steps it back when one fails.
	 */
	private int curPage = 1;
	/**
	 * Pixel height for related-product images, computed in initData before any request is made.
	 */
	private int recomHeight = 0;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key goes through the same path as the on-screen back button, including
		// the delayed finish when key1 was given.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onViewClicked(barBack);
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsTracker.pageStart("special_detail");
		AnalyticsTracker.resume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops and releases every video player so playback does not continue after this screen
		// leaves the foreground.
		Jzvd.releaseAllVideos();
		AnalyticsTracker.pageEnd("special_detail");
		AnalyticsTracker.pause(this);
	}

	// 处理返回键
	@Override
	public void onBackPressed() {
		// Lets the video player handle back first, such as leaving fullscreen; only when it does
		// not handle it does the activity's default back run.
		if (Jzvd.backPress()) {
			return;
		}
		super.onBackPressed();
	}

	/** 关闭刷新的各种 **/
	public void closeRefresh() {
		// Finishes both the refresh and the load-more animation, because callers do not track
		// which of the two started the request.
		if (smartRefreshLayout != null) {
			smartRefreshLayout.finishRefresh(true);
			smartRefreshLayout.finishLoadMore(true);
		}
	}

	public void closeCover() {
		// Runs the fade only while the cover is visible, so later refreshes that call this again
		// do not replay it.
		if (coverLinear.getVisibility() != View.GONE) {
			Animation animFadeIn = AnimationUtils.loadAnimation(this, R.anim.bg_alpha_out);
			coverLinear.startAnimation(animFadeIn);
			coverLinear.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The carousel is released and set to null here; showDetail's isDestroyed check keeps a
		// late detail response from using it afterwards.
		circularView.bannerDestroy();
		circularView = null;
	}
}
