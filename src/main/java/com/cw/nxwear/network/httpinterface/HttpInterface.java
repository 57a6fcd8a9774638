/*
 * Retrofit declarations for the server calls, grouped by feature: account and third-party login,
 * version and config checks, health data upload, mood and cycle records, family care, sleep music,
 * feedback, and orders. Each method returns an RxJava Observable of BaseEntity, so subscribing
 * sends the request and the reply arrives as code, msg and typed data. Paths are relative to the
 * base URL set in RetrofitFactory, whose interceptor adds the token header.
 */
package com.cw.nxwear.network.httpinterface;

import com.cw.nxwear.bean.AppInfoBean;
import com.cw.nxwear.bean.GameSMBuyStateBean;
import com.cw.nxwear.bean.HealthDataBean;
import com.cw.nxwear.bean.MenstrualCycleBean;
import com.cw.nxwear.bean.MentalHealthBean;
import com.cw.nxwear.bean.MusicBean;
import com.cw.nxwear.bean.MusicListBean;
import com.cw.nxwear.bean.OrderInfoBean;
import com.cw.nxwear.bean.OrderListBean;
import com.cw.nxwear.bean.UserConfigBean;
import com.cw.nxwear.bean.UserInfo;
import com.cw.nxwear.bean.VipMemberModel;
import com.cw.nxwear.network.config.BaseEntity;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 服务器接口, 返回统一为 BaseEntity, 登录后请求头带 token (RetrofitFactory)
 */
public interface HttpInterface {

    /*=============== 账号 ===============*/

    //邮箱注册, password 为 md5
    @FormUrlEncoded
    @POST("user/register")
    Observable<BaseEntity<UserInfo>> register(@Field("email") String email, @Field("password") String password);

    //邮箱登录, password 为 md5
    @FormUrlEncoded
    @POST("user/login")
    Observable<BaseEntity<UserInfo>> login(@Field("email") String email, @Field("password") String password);

    /**
     * Third-party sign-in with the provider's user id plus avatar and nickname; the reply is the
     * same UserInfo that email login returns.
     */
    @FormUrlEncoded
    @POST("user/googleLogin")
    Observable<BaseEntity<UserInfo>> googleLogin(@Field("googleId") String googleId, @Field("headIcon") String headIcon, @Field("nickName") String nickName);

    /**
     * Like googleLogin, but keyed by openId and also sending the provider's access token.
     */
    @FormUrlEncoded
    @POST("user/qqLogin")
    Observable<BaseEntity<UserInfo>> qqLogin(@Field("openId") String openId, @Field("headIcon") String headIcon, @Field("nickName") String nickName, @Field("accessToken") String accessToken);

    /**
     * Same shape as qqLogin, with the provider id sent as fbId.
     */
    @FormUrlEncoded
    @POST("user/fbLogin")
    Observable<BaseEntity<UserInfo>> fbLogin(@Field("fbId") String fbId, @Field("headIcon") String headIcon, @Field("nickName") String nickName, @Field("accessToken") String accessToken);

    /**
     * Sends only openId and the access token; no avatar or nickname goes with this login.
     */
    @FormUrlEncoded
    @POST("user/wbLogin")
    Observable<BaseEntity<UserInfo>> wbLogin(@Field("openId") String openId, @Field("accessToken") String accessToken);

    /**
     * Sends a single code field and gets UserInfo back.
     */
    @FormUrlEncoded
    @POST("user/wxLogin")
    Observable<BaseEntity<UserInfo>> wxLogin(@Field("code") String code);

    //发送邮箱验证码(重置密码)
    @FormUrlEncoded
    @POST("user/getEmailVerify")
    Observable<BaseEntity<Object>> getEmailVerify(@Field("email") String email);

    //重置密码, password 为 md5
    @FormUrlEncoded
    @POST("user/resetPassword")
    Observable<BaseEntity<Object>> resetPassword(@Field("email") String email, @Field("password") String password, @Field("code") String code);

    //当前登录用户信息
    @GET("user/getUserInfo")
    Observable<BaseEntity<UserInfo>> getUserInfo();

    //修改个人资料
    @FormUrlEncoded
    @POST("user/updateUserInfo")
    Observable<BaseEntity<UserInfo>> updateUserInfo(@Field("nickName") String nickName, @Field("sex") int sex, @Field("headIcon") String headIcon);

    /*=============== 版本 / 配置 ===============*/

    @GET("app/checkAppVersion")
    Observable<BaseEntity<AppInfoBean>> checkAppVersion(@Query("version") String version);

    //固件升级信息
    @GET("app/getOtaUpdateInfo")
    Observable<BaseEntity<AppInfoBean>> getOtaUpdateInfo(@Query("customerId") String customerId, @Query("softwareVer") String softwareVer);

    //app 配置(GestureCameraSwitch 等)
    @GET("app/selectCutomerld")
    Observable<BaseEntity<UserConfigBean>> selectCutomerld();

    /*=============== 健康数据上传 ===============*/

    @FormUrlEncoded
    @POST("data/uploadActivityData")
    Observable<BaseEntity<Object>> uploadActivityData(@Field("steps") String steps, @Field("distance") String distance, @Field("calories") String calories);

    /**
     * Max, min and average go as strings, and hrJson carries whatever JSON text the caller built,
     * so callers convert the numbers to text first.
     */
    @FormUrlEncoded
    @POST("data/uploadHrData")
    Observable<BaseEntity<Object>> uploadHrData(@Field("hrMax") String hrMax, @Field("hrMin") String hrMin, @Field("hrAvg") String hrAvg, @Field("hrJson") String hrJson);

    /**
     * Sends one recovery score string; the reply has no typed data, so only code and msg tell the
     * outcome.
     */
    @FormUrlEncoded
    @POST("data/uploadRestoreData")
    Observable<BaseEntity<Object>> uploadRestoreData(@Field("restoreScore") String restoreScore);

    /**
     * Sleep upload: sleepTime and sleepScore as strings, plus sleepJson text.
     */
    @FormUrlEncoded
    @POST("data/uploadSleepData")
    Observable<BaseEntity<Object>> uploadSleepData(@Field("sleepTime") String sleepTime, @Field("sleepScore") String sleepScore, @Field("sleepJson") String sleepJson);

    /**
     * Blood oxygen upload with the same max, min, average and JSON layout as uploadHrData.
     */
    @FormUrlEncoded
    @POST("data/uploadSpoData")
    Observable<BaseEntity<Object>> uploadSpoData(@Field("spoMax") String spoMax, @Field("spoMin") String spoMin, @Field("spoAvg") String spoAvg, @Field("spoJson") String spoJson);

    /*=============== 心理状态 / 经期 ===============*/

    //某天(毫秒)最近的一条心理状态记录
    @GET("psychology/findPsychologyData")
    Observable<BaseEntity<MentalHealthBean>> findPsychologyData(@Query("time") long time);

    /**
     * Records one mood entry: three int ratings plus recordingTime, a long that is sent as given.
     */
    @FormUrlEncoded
    @POST("psychology/addPsychologyData")
    Observable<BaseEntity<Object>> addPsychologyData(@Field("userEmotions") int userEmotions, @Field("mood") int mood, @Field("effect") int effect, @Field("recordingTime") long recordingTime);

    //最近的经期记录
    @GET("menstrual/selFirstState")
    Observable<BaseEntity<MenstrualCycleBean>> selFirstState();

    /**
     * Saves a cycle: startTime as a long, with the cycle and period lengths in whole days.
     */
    @FormUrlEncoded
    @POST("menstrual/addMenstrualCycle")
    Observable<BaseEntity<Object>> addMenstrualCycle(@Field("startTime") long startTime, @Field("cycleDays") int cycleDays, @Field("periodDays") int periodDays);

    /*=============== 亲友关爱 ===============*/

    //按 id 查用户(扫码)
    @GET("family/findUser")
    Observable<BaseEntity<UserInfo>> findUser(@Query("userId") String userId);

    //申请关注
    @FormUrlEncoded
    @POST("family/applyAssociatedUser")
    Observable<BaseEntity<Object>> applyAssociatedUser(@Field("userId") String userId);

    //收到的申请
    @GET("family/findUserApplication")
    Observable<BaseEntity<List<UserInfo>>> findUserApplication();

    //审核申请 status: 1 通过, 2 忽略
    @FormUrlEncoded
    @POST("family/applicationReviewUsers")
    Observable<BaseEntity<Object>> applicationReviewUsers(@Field("userId") String userId, @Field("status") String status);

    //亲友列表
    @GET("family/findAssociatedList")
    Observable<BaseEntity<List<UserInfo>>> findAssociatedList();

    //亲友(或自己)的健康数据
    @GET("family/findCorrelationUserData")
    Observable<BaseEntity<HealthDataBean>> findCorrelationUserData(@Query("userId") String userId);

    //亲友关爱是否有新消息: "0" 没有
    @GET("family/findCorrelationStatus")
    Observable<BaseEntity<String>> findCorrelationStatus();

    //新消息已读
    @POST("family/updCorrelationStatus")
    Observable<BaseEntity<Object>> updCorrelationStatus();

    /*=============== 睡眠音乐 ===============*/

    @GET("music/getMusicTagTypeList")
    Observable<BaseEntity<List<MusicListBean>>> getMusicTagTypeList();

    /**
     * Lists the tracks for one tagTypeId, sent as a query parameter; for example, getMusicList(3)
     * requests music/getMusicList?tagTypeId=3.
     */
    @GET("music/getMusicList")
    Observable<BaseEntity<List<MusicBean>>> getMusicList(@Query("tagTypeId") int tagTypeId);

    //是否已收藏: 0 / 1
    @GET("music/getWhetherCollectionMusic")
    Observable<BaseEntity<Integer>> getWhetherCollectionMusic(@Query("musicId") int musicId);

    /**
     * Marks a track as favourite; the reply carries no typed data, so only code and msg tell the
     * outcome.
     */
    @FormUrlEncoded
    @POST("music/musicCollection")
    Observable<BaseEntity<Object>> musicCollection(@Field("musicId") int musicId);

    /**
     * Counterpart of musicCollection for the same musicId.
     */
    @FormUrlEncoded
    @POST("music/cancelMusicCollection")
    Observable<BaseEntity<Object>> cancelMusicCollection(@Field("musicId") int musicId);

    /*=============== 意见反馈 ===============*/

    @Multipart
    @POST("feedback/sendProblemFeedBack")
    Observable<BaseEntity<Object>> sendProblemFeedBack(@Part("content") RequestBody content, @Part("contact") RequestBody contact, @Part("labels") RequestBody labels, @Part List<MultipartBody.Part> pictures);

    /*=============== 订单 / 会员 ===============*/

    //微信下单
    @FormUrlEncoded
    @POST("order/getOrderInfo")
    Observable<BaseEntity<OrderInfoBean>> getOrderInfo(@Field("goodsType") String goodsType, @Field("goodsId") String goodsId, @Field("object") String object, @FieldMap Map<String, String> map);

    //支付宝下单
    @FormUrlEncoded
    @POST("order/getZfbOrderInfo")
    Observable<BaseEntity<OrderInfoBean>> getZfbOrderInfo(@Field("goodsType") String goodsType, @Field("goodsId") String goodsId, @Field("extra") String extra, @FieldMap Map<String, String> map);

    /**
     * Cancel endpoint paired with getOrderInfo; getZfbOrderInfo orders use cancelZfbOrder instead.
     */
    @FormUrlEncoded
    @POST("order/cancelWxOrder")
    Observable<BaseEntity<Object>> cancelWxOrder(@Field("outTradeNo") String outTradeNo);

    /**
     * Cancel endpoint paired with getZfbOrderInfo, taking that order's outTradeNo.
     */
    @FormUrlEncoded
    @POST("order/cancelZfbOrder")
    Observable<BaseEntity<Object>> cancelZfbOrder(@Field("outTradeNo") String outTradeNo);

    //谷歌支付后同步订单(调用方传入: 谷歌订单号, 名称, 价格, 游戏id, 图片, 订单类型, 币种); 无购买凭证, 订单不会成为已支付
    @FormUrlEncoded
    @POST("order/googleCreateOrder")
    Observable<BaseEntity<Object>> googleCreateOrder(@Field("googleOrderId") String googleOrderId, @Field("orderName") String orderName, @Field("price") String price,
                                                     @Field("gid") String gid, @Field("imgUrl") String imgUrl, @Field("orderType") String orderType,
                                                     @Field("currency") String currency);

    /**
     * Paged order list in which pageNum picks the page and pageSize sets its length; for example,
     * (2, 10) sends pageNum=2&pageSize=10.
     */
    @GET("order/getOrderPageList")
    Observable<BaseEntity<List<OrderListBean>>> getOrderPageList(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

    //体感游戏会员页
    @GET("game/motionSensingGamePage")
    Observable<BaseEntity<VipMemberModel>> motionSensingGamePage();

    //单个游戏购买状态
    @GET("game/sensoryGameCharge")
    Observable<BaseEntity<GameSMBuyStateBean>> sensoryGameCharge(@Query("gid") String gid);
}
