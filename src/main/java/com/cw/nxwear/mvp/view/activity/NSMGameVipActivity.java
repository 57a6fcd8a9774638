/*
 * Shows the motion-game membership page: the user's avatar and name, current membership state,
 * four selectable cards and a terms checkbox. initPage fills the header, builds the clickable
 * terms link and asks ShiMiGamePresenter for membership data, which setVipInfo renders;
 * payLiveData triggers reloads. Card taps highlight one card and store its code as a tag on
 * llCardContainer. The renew button reads that tag and opens the presenter's buy dialog in China
 * or starts a Google Play purchase elsewhere. onCallback syncs successful Google Play orders to
 * the server, then refreshes.
 */
package com.cw.nxwear.mvp.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.OnClick;

import ce.com.cenewbluesdk.uitl.Lg;
import ce.com.cenewbluesdk.uitl.TimeUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cw.nxwear.bean.VipCardBean;
import com.cw.nxwear.bean.VipMemberModel;
import com.cw.nxwear.databinding.ActivitySmGameVipBinding;
import com.cw.nxwear.depository.MyLiveData;
import com.cw.nxwear.interfaces.OnLoadDataListener;
import com.cw.nxwear.mvp.presenter.ShiMiGamePresenter;
import com.cw.nxwear.mvp.presenter.base.BasePresenter;
import com.cw.nxwear.mvp.view.activity.base.MultipleActivity;
import com.cw.nxwear.mvp.view.viewInterface.IShiMiGameView;
import com.cw.nxwear.network.config.BaseEntity;
import com.cw.nxwear.room.manager.DataManagerFactory;
import com.cw.nxwear.room.table.UserInfoTb;
import com.cw.nxwear.utils.GlideApp.GlideAppUtils;
import com.nortaro.commonlib.Constants;
import com.nortaro.commonlib.R;
import com.nortaro.commonlib.dialog.VipAgreementDialog;
import com.nortaro.commonlib.pay.GooglePayUtils;
import com.nortaro.commonlib.utils.SPUtils;
import com.nortaro.commonlib.utils.SystemUtils;
import com.nortaro.commonlib.utils.ToastUtil;
import com.nortaro.commonlib.utils.WordUtil;
import com.tenmeter.smlibrary.entity.SMGameInfo;
import com.tenmeter.smlibrary.entity.SMGameListBannerParent;

import java.util.List;
import java.util.Map;

public class NSMGameVipActivity extends MultipleActivity implements IShiMiGameView, GooglePayUtils.GooglePayCallback {

    /**
     * Created and registered with this activity as callback in initPage only when
     * SystemUtils.isChina() is false; in China it stays null.
     */
    private GooglePayUtils payUtils;
    public static final int defaultErrorCode = 0;

    /**
     * Forwards to the presenter's showBuyDialog, whose argument order differs from this method's:
     * payType goes before payId, and an empty string is appended at the end.
     */
    private void getOrderInfo(String payId, String price, String payType, String totalPrice, String title) {
        ((ShiMiGamePresenter) mPresenter).showBuyDialog(mActivity, payType, payId, price, totalPrice, title, "");
    }

    /**
     * Static entry used by the payment success path and the payLiveData observer to reload
     * membership data into this activity.
     */
    public static void refreshMotionPage(NSMGameVipActivity activity) {
        activity.motionSensingGamePage();
    }

    /**
     * Static hop from the presenter callback in motionSensingGamePage to setVipInfo.
     */
    public static void updateVipInfo(NSMGameVipActivity activity, VipMemberModel vipMemberModel) {
        activity.setVipInfo(vipMemberModel);
    }

    /**
     * Only a successful load changes the page; server-code errors and failures are ignored, so the
     * page keeps whatever it already shows.
     */
    private void motionSensingGamePage() {
        ((ShiMiGamePresenter) mPresenter).motionSensingGamePage(new OnLoadDataListener<VipMemberModel>() {
            @Override
            public void onSuccess(VipMemberModel vipMemberModel) {
                updateVipInfo(NSMGameVipActivity.this, vipMemberModel);
            }

            @Override
            public void onCodeError(BaseEntity entity) {

            }

            @Override
            public void onFailure() {

            }
        });
    }


    private ActivitySmGameVipBinding smGameVipBinding;

    /**
     * Hands out the inflated binding; it is null until createContentView has run.
     */
    public static ActivitySmGameVipBinding getVipBinding(NSMGameVipActivity activity) {
        return activity.smGameVipBinding;
    }


    @Override
    public BasePresenter createPresenter() {
        // The presenter is built with this activity as its view, and every cast of mPresenter to
        // ShiMiGamePresenter in this class relies on this.
        return new ShiMiGamePresenter<>(this);
    }

    @Override
    public View getTitleView() {
        // Reads from the binding, so it only works after createContentView has inflated it.
        return smGameVipBinding.includeTitle.llMyTitle;
    }

    @Override
    public View createContentView() {
        smGameVipBinding = ActivitySmGameVipBinding.inflate(getLayoutInflater());
        return smGameVipBinding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public AppCompatActivity getSelfActivity() {
        return mActivity;
    }

    @Override
    public Context getSelfContext() {
        return mContext;
    }

    @Override
    public void onRestoreState(@NonNull Bundle savedInstanceState) {

    }

    @Override
    public void initPage(Bundle savedInstanceState) {
        super.initPage(savedInstanceState);
        setTitleText(WordUtil.getString(R.string.motion_game_member));
        setTitleTextColor(com.cw.nxwear.R.color.black);
        setLeftButton("", R.mipmap.icon_black_back2, 0);
        // Google Play billing is prepared only outside China; the China path in onClick uses the
        // presenter's buy dialog instead.
        if (!SystemUtils.isChina()) {
            payUtils = new GooglePayUtils(mActivity);
            payUtils.setPayCallback(mActivity, this);
        }
        setUserInfo();
        setAgreeSpan();
        motionSensingGamePage();
        // Observed with this activity as lifecycle owner, so each value posted to payLiveData
        // reloads membership data while the page is active, and LiveData drops the observer when
        // the activity is destroyed.
        MyLiveData.getInstance().payLiveData.observe(this, (b) -> {
            refreshMotionPage(this);
        });


    }

    @Override
    public void onResume() {
        super.onResume();
        setStatusBarDarkFont(true);
    }

    /**
     * Set when the renew button is pressed; onCallback later reads its memberType and id, so it
     * must still be the purchased card when the Google Play result arrives.
     */
    public VipCardBean selectedCard;

    /**
     * set agree vip spannable string
     */
    private void setAgreeSpan() {
        String str = getString(R.string.read_and_agree_vip);
        // The resource marks the link text with % and $, which become 《 and 》; the span then runs
        // from 《 through 》 inclusive. Example: "Agree %Terms$" becomes "Agree 《Terms》", start = 6,
        // end = 12 + 1 = 13, covering all seven bracketed characters.
        str = str.replace("%", "《");
        str = str.replace("$", "》");
        SpannableString spannableString = new SpannableString(str);
        int start = str.indexOf("《", 0);
        int end = str.indexOf("》", start) + 1;
        // Without a 《 the text is shown plain, with no link and no colour.
        if (start == -1) {
            smGameVipBinding.tvAgreeVipTip.setText(spannableString);
            return;
        }
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                // Takes the paint's link colour and also clears any shadow.
                textPaint.setColor(textPaint.linkColor);
                // 取消下划线
                textPaint.setUnderlineText(false);
                textPaint.clearShadowLayer();
            }


            @Override
            public void onClick(@NonNull View widget) {
                // Opens the payment agreement page in WebViewActivity with the URL from a string
                // resource and URL_TYPE 4 passed through as is.
                Bundle bundle = new Bundle();
                bundle.putString("URL", WordUtil.getString(com.cw.nxwear.R.string.pay_agreement_url));
                bundle.putInt("URL_TYPE", 4);
                readyGo(WebViewActivity.class, bundle);
            }
        };
        spannableString.setSpan(
                clickableSpan,
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        spannableString.setSpan(
                new ForegroundColorSpan(
                        Color.parseColor("#F96C1B")
                ),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        smGameVipBinding.tvAgreeVipTip.setText(spannableString);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan; the transparent
        // highlight hides the pressed-link background.
        smGameVipBinding.tvAgreeVipTip.setMovementMethod(LinkMovementMethod.getInstance());
        smGameVipBinding.tvAgreeVipTip.setHighlightColor(getResources().getColor(android.R.color.transparent));

    }

    private void setUserInfo() {
        // With no stored userId the header is left as laid out and no user record is read.
        if (TextUtils.isEmpty(SPUtils.getString("userId", ""))) return;
        String userId = SPUtils.getString("userId", "");
        UserInfoTb userInfoTb = DataManagerFactory.getInstance().getUserInfoDataManager().getUserInfo(userId);
        // The placeholder follows the stored sex, the male icon for MALE and the female icon for
        // any other value; an empty nickname falls back to the app name.
        GlideAppUtils.loadCircleImage(mContext,
                userInfoTb.getHeadIcon(),
                smGameVipBinding.ivUserHead,
                userInfoTb.getSex() == Constants.USERSEX.MALE ? R.mipmap.icon_gender_male : R.mipmap.icon_gender_female);
        smGameVipBinding.tvUserName.setText(TextUtils.isEmpty(userInfoTb.getNickName()) ? getString(com.cw.nxwear.R.string.app_name) : userInfoTb.getNickName());

    }

    @Override
    @OnClick({com.cw.nxwear.R.id.ll_month_card, com.cw.nxwear.R.id.ll_quarter_card, com.cw.nxwear.R.id.ll_year_card, com.cw.nxwear.R.id.ll_permanent_card, com.cw.nxwear.R.id.bt_activate_renew})
    public void onClick(@NonNull View view) {
        super.onClick(view);
        // Card taps leave exactly one of the four cards highlighted, and the selected card's
        // set*CardUi stores its code ("1", "2", "3" or "5") on llCardContainer for the renew
        // button to read.
        switch (view.getId()) {
            case com.cw.nxwear.R.id.ll_month_card: {
                setMonthCardUi(true);
                setQuarterCardUi(false);
                setYearCardUi(false);
                setPermanentCardUi(false);
                break;
            }
            case com.cw.nxwear.R.id.ll_quarter_card: {
                setMonthCardUi(false);
                setQuarterCardUi(true);
                setYearCardUi(false);
                setPermanentCardUi(false);
                break;
            }
            case com.cw.nxwear.R.id.ll_year_card: {
                setMonthCardUi(false);
                setQuarterCardUi(false);
                setYearCardUi(true);
                setPermanentCardUi(false);
                break;
            }
            case com.cw.nxwear.R.id.ll_permanent_card: {
                setMonthCardUi(false);
                setQuarterCardUi(false);
                setYearCardUi(false);
                setPermanentCardUi(true);
                break;
            }
            case com.cw.nxwear.R.id.bt_activate_renew: {
                // Without the box checked only the dialog appears; accepting it ticks the box but
                // does not start the purchase, so the user has to tap again.
                if (!smGameVipBinding.cbAgree.isChecked()) {
                    showAgreementDialog();
                    return;
                }
                // The tag is compared by reference against the literals stored by the set*CardUi
                // methods and setVipInfo; "1", "2" and "3" pick the month, quarter and year cards,
                // and any other value, including "5" or null, picks the permanent card.
                String tag = (String) smGameVipBinding.llCardContainer.getTag();
                if (tag == "1") {
                    selectedCard = (VipCardBean) smGameVipBinding.llMonthCard.getTag();
                } else if (tag == "2") {
                    selectedCard = (VipCardBean) smGameVipBinding.llQuarterCard.getTag();
                } else if (tag == "3") {
                    selectedCard = (VipCardBean) smGameVipBinding.llYearCard.getTag();
                } else {
                    selectedCard = (VipCardBean) smGameVipBinding.llPermanentCard.getTag();
                }
                // selectedCard is null when the chosen layout never received a card from
                // setVipInfo, for example before the first load succeeds.
                if (selectedCard != null) {
                    if (SystemUtils.isChina()) {
                        // The buy dialog receives the card code as payId, the numeric price as
                        // text, an empty payType, the full price text and the member type as
                        // title; for the quarter card payId is "2".
                        getOrderInfo(tag, selectedCard.getGamePriceNumber() + "", "", selectedCard.getGamePriceAll(), selectedCard.getMemberType());
                    } else {
                        // The card id indexes ShiMiGamePresenter.CARDS to pick the product passed
                        // to pay; the outcome comes back through onCallback.
                        GooglePayUtils.getINS().setPayCallback(mActivity, this).pay("", ShiMiGamePresenter.CARDS[selectedCard.getId()]);
                    }

                } else ToastUtil.showToast("not select");

                break;
            }
        }
    }

    @Override
    public void onCallback(int errorCode, String message) {
        // Everything runs through runOnUiThread so the toasts and the presenter call happen on the
        // UI thread, whichever thread delivers the billing result.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 200: order already exists but was not finished, so it is not consumed again
                if (errorCode == 200 || errorCode == 100) {

                    // For codes 100 and 200 the message is JSON carrying the purchase token, price
                    // in micros, currency code and order id.
                    JSONObject jsonObject = JSON.parseObject(message);
                    String purchaseToken = jsonObject.getString("purchaseToken");
                    String priceAmountMicros = jsonObject.getString("priceAmountMicros");
                    String priceCurrencyCode = jsonObject.getString("priceCurrencyCode");
                    String orderId = jsonObject.getString("orderId");


                    // After this log line the order goes to the server with the selected card's
                    // member type and id and the currency code; the empty strings fill the
                    // remaining arguments.
                    Lg.e_file(mActivity, "GooglePay", "支付 核销后同步服务端", "GooglePay.log", true);
                    ((ShiMiGamePresenter) mPresenter).googleCreateOrder(orderId, selectedCard.getMemberType(), priceAmountMicros, "", "", selectedCard.getId() + "", priceCurrencyCode, new OnLoadDataListener() {
                        @Override
                        public void onSuccess(Object o) {
                            ToastUtil.showToast(WordUtil.getString(R.string.pay_success));
                            // The purchase is consumed only after the server has accepted the
                            // order, and never for code 200.
                            if (errorCode != 200) {
                                GooglePayUtils.getINS().consumePurchase(purchaseToken);
                            }
                            refreshMotionPage(NSMGameVipActivity.this);
                            Lg.e_file(mActivity, "GooglePay", "同步服务端完成 orderId =" + orderId + ",Gid = " + selectedCard.getMemberType(), "GooglePay.log", true);
                        }

                        @Override
                        public void onCodeError(BaseEntity entity) {
                            // Server-code errors and failures both show the sync failure toast and
                            // leave the purchase unconsumed; only onFailure also writes to
                            // GooglePay.log.
                            ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                        }

                        @Override
                        public void onFailure() {
                            Lg.e_file(mActivity, "GooglePay", "同步服务端失败 orderId =" + orderId + ",Gid = " + selectedCard.getMemberType(), "GooglePay.log", true);
                            ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                        }
                    });

                } else {
                    // Codes other than 100 and 200 never reach the server and only show a toast;
                    // -3 shows the billing message itself, and unknown codes show both the number
                    // and the message.
                    if (errorCode == 0) {
                        ToastUtil.showToast(WordUtil.getString(R.string.pay_success));
                    } else if (errorCode == -2) {
                        ToastUtil.showToast(WordUtil.getString(R.string.currency_not_available));
                    } else if (errorCode == -4) {
                        ToastUtil.showToast("NO_PRODUCTS");
                    } else if (errorCode == -3) {
                        ToastUtil.showToast(message);
                    } else if (errorCode == -1) {
                        ToastUtil.showToast(WordUtil.getString(R.string.pay_fail));
                    } else if (errorCode == -5) {
                        ToastUtil.showToast(WordUtil.getString(R.string.sync_order_failed));
                    } else {
                        ToastUtil.showToast("errorCode: " + errorCode + "==" + message);
                    }
                }
            }
        });
    }

    @Override
    public void onPayResult(int resultCode, String result, String order_no) {
        // The result text is always shown; only result code 6000 also passes order_no to the
        // presenter's cancelZfbOrder.
        ToastUtil.showToast(result);
        if (resultCode == 6000)
            ((ShiMiGamePresenter) mPresenter).cancelZfbOrder(order_no);
    }

    /**
     * Selecting stores "1" on the container, while deselecting leaves the tag alone, so callers
     * must deselect the other cards and select one, as onClick does; the other three card methods
     * follow the same pattern.
     */
    private void setMonthCardUi(boolean select) {
        if (select)
            smGameVipBinding.llCardContainer.setTag("1");
        smGameVipBinding.tvMonthPrice.setTextColor(getColor(select ? R.color.C204 : R.color.C205));
        smGameVipBinding.llMonthCard.setBackgroundResource(select ? R.mipmap.ic_vip_card_bg : R.drawable.bg_radius_8_white);
    }

    private void setQuarterCardUi(boolean select) {
        if (select)
            smGameVipBinding.llCardContainer.setTag("2");
        smGameVipBinding.tvQuarterPrice.setTextColor(getColor(select ? R.color.C204 : R.color.C205));
        smGameVipBinding.llQuarterCard.setBackgroundResource(select ? R.mipmap.ic_vip_card_bg : R.drawable.bg_radius_8_white);
    }

    private void setYearCardUi(boolean select) {
        if (select)
            smGameVipBinding.llCardContainer.setTag("3");
        smGameVipBinding.tvYearPrice.setTextColor(getColor(select ? R.color.C204 : R.color.C205));
        smGameVipBinding.llYearCard.setBackgroundResource(select ? R.mipmap.ic_vip_card_bg : R.drawable.bg_radius_8_white);
    }

    private void setPermanentCardUi(boolean select) {
        // The permanent card stores "5", which the renew branch of onClick reaches through its
        // final else.
        if (select)
            smGameVipBinding.llCardContainer.setTag("5");
        smGameVipBinding.tvPermanentPrice.setTextColor(getColor(select ? R.color.C204 : R.color.C205));
        smGameVipBinding.llPermanentCard.setBackgroundResource(select ? R.mipmap.ic_vip_card_bg : R.drawable.bg_radius_8_white);
    }

    private void setVipInfo(VipMemberModel vipMemberModel) {
        // Exactly one of the not-a-member text and the expiry row is visible.
        smGameVipBinding.tvVipNotAvailable.setVisibility(vipMemberModel.isVip() ? View.GONE : View.VISIBLE);
        smGameVipBinding.llVipDate.setVisibility(vipMemberModel.isVip() ? View.VISIBLE : View.GONE);
        if (vipMemberModel.isPermanent()) {
            smGameVipBinding.tvExpirationDate.setText(R.string.permanent);
        } else {
            // Non-permanent members see the end date as yyyy.MM.dd; when getUserSensoryGameMembers
            // is null the previous expiry text stays.
            if (null != vipMemberModel.getUserSensoryGameMembers())
                smGameVipBinding.tvExpirationDate.setText(TimeUtil.long2String(vipMemberModel.getUserSensoryGameMembers().getMembershipEndDate(), "yyyy.MM.dd"));
        }

        // Cards are matched by id 1, 2, 3 and 5; other ids are ignored. Loading id 1 picks the
        // month card's code only while no card is picked, so a reload keeps the highlighted card.
        for (VipCardBean cardBean : vipMemberModel.getGameMemberLists()) {
            if (cardBean.getId() == 1) {
                if (smGameVipBinding.llCardContainer.getTag() == null)
                    smGameVipBinding.llCardContainer.setTag("1");
                smGameVipBinding.llMonthCard.setTag(cardBean);
                smGameVipBinding.tvMonthTitle.setText(cardBean.getMemberType());
                smGameVipBinding.tvMonthPrice.setText(cardBean.getGamePriceAll());
                smGameVipBinding.tvMonthDiscount.setText(cardBean.getPreferentialAll());
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, and
                // nothing here clears them, so a strike set by one load stays after later loads.
                if (cardBean.getPreferentialNumber() > 0.0) {
                    smGameVipBinding.tvMonthDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
            if (cardBean.getId() == 2) {
                smGameVipBinding.llQuarterCard.setTag(cardBean);
                smGameVipBinding.tvQuarterTitle.setText(cardBean.getMemberType());
                smGameVipBinding.tvQuarterPrice.setText(cardBean.getGamePriceAll());
                smGameVipBinding.tvQuarterDiscount.setText(cardBean.getPreferentialAll());
                if (cardBean.getPreferentialNumber() > 0.0) {
                    smGameVipBinding.tvQuarterDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
            if (cardBean.getId() == 3) {
                smGameVipBinding.llYearCard.setTag(cardBean);
                smGameVipBinding.tvYearTitle.setText(cardBean.getMemberType());
                smGameVipBinding.tvYearPrice.setText(cardBean.getGamePriceAll());
                smGameVipBinding.tvYearDiscount.setText(cardBean.getPreferentialAll());
                if (cardBean.getPreferentialNumber() > 0.0) {
                    smGameVipBinding.tvYearDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
            if (cardBean.getId() == 5) {
                smGameVipBinding.llPermanentCard.setTag(cardBean);
                smGameVipBinding.tvPermanentTitle.setText(cardBean.getMemberType());
                smGameVipBinding.tvPermanentPrice.setText(cardBean.getGamePriceAll());
                smGameVipBinding.tvPermanentDiscount.setText(cardBean.getPreferentialAll());
                if (cardBean.getPreferentialNumber() > 0.0) {
                    smGameVipBinding.tvPermanentDiscount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }


        }
        // The button reads renew for members and activate for everyone else.
        smGameVipBinding.btActivateRenew.setText(vipMemberModel.isVip() ? WordUtil.getString(R.string.renew_now) : WordUtil.getString(R.string.activate_now));
    }

    /**
     * check dialog
     */
    private void showAgreementDialog() {
        // The dialog cannot be cancelled, so the user must press a button; the left button only
        // dismisses, and the right button ticks the agreement box before dismissing.
        VipAgreementDialog dialog = new VipAgreementDialog(mContext);
        dialog.setText("", WordUtil.getString(R.string.vip_agree_check), WordUtil.getString(R.string.cancel), WordUtil.getString(R.string.pro_regwelcome_agree));
        dialog.setCancelable(false);
        dialog.setOnLeftBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnRightBtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smGameVipBinding.cbAgree.setChecked(true);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * This page shows no banner or game list, so these IShiMiGameView callbacks do nothing.
     */
    @Override
    public void showBanner(List<SMGameListBannerParent> result) {

    }

    @Override
    public void showTypeGamesList(List<SMGameInfo> result) {

    }

    @Override
    public void showTypeGamesList(Map<String, List<SMGameInfo>> result) {

    }
}
