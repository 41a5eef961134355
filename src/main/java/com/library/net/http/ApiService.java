package com.library.net.http;

import com.library.net.bean.AboutListBack;
import com.library.net.bean.BasePageBean;
import com.library.net.bean.BaseRequestBean;
import com.library.net.bean.BaseRecommendBean;
import com.library.net.bean.BaseResponse;
import com.library.net.bean.BaseSearchBean;
import com.library.net.bean.ChallengeListBack;
import com.library.net.bean.CheckTypeBack;
import com.library.net.bean.CheckTypePageBean;
import com.library.net.bean.CollectRequestBean;
import com.library.net.bean.DanMuBack;
import com.library.net.bean.DetailBodyBean;
import com.library.net.bean.FeedBackBody;
import com.library.net.bean.HelpBack;
import com.library.net.bean.HistoryBack;
import com.library.net.bean.HistoryRequestBean;
import com.library.net.bean.HotHintBack;
import com.library.net.bean.HotSearchBack;
import com.library.net.bean.IntroduceBodyBean;
import com.library.net.bean.KeyBean;
import com.library.net.bean.ListBack;
import com.library.net.bean.LiveBeanBack;
import com.library.net.bean.LiveChatMessageBean;
import com.library.net.bean.MovieCommentAddRequest;
import com.library.net.bean.MovieCommentPageData;
import com.library.net.bean.NoticeBack;
import com.library.net.bean.OpenVipBean;
import com.library.net.bean.PlatFormBack;
import com.library.net.bean.PraiseBack;
import com.library.net.bean.PraiseRequestBean;
import com.library.net.bean.ProtocolBack;
import com.library.net.bean.RankListBack;
import com.library.net.bean.RankPageBean;
import com.library.net.bean.RecommendBannerBack;
import com.library.net.bean.RecommendListBack;
import com.library.net.bean.RecommendTypeBack;
import com.library.net.bean.RecommendVipListBack;
import com.library.net.bean.SearchTipsBack;
import com.library.net.bean.SignListBack;
import com.library.net.bean.TaskConfigBean;
import com.library.net.bean.TaskIdsBack;
import com.library.net.bean.TokenBack;
import com.library.net.bean.TokenBean;
import com.library.net.bean.UserInfoBean;
import com.library.net.bean.VersionBack;
import com.library.net.bean.VideoConfigBack;
import com.library.net.bean.VideoDetailBack;
import com.library.net.bean.VideoDetailRecommendBack;
import com.library.net.bean.VideoIntroduceBack;
import com.library.net.bean.VipListBack;
import com.library.net.bean.VisitorBack;
import com.library.net.bean.WatchAdRequestBean;
import com.library.net.bean.WatchListBack;
import com.library.net.bean.WatchRecordBack;
import com.library.net.bean.WatchRecordRequestBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 接口定义。路径均为相对路径（基于 HttpHost.host，如 http://host/api/），不以 / 开头。
 */
public interface ApiService {

    // ---------------- 账号 / 配置 ----------------

    @GET("platform/info")
    Observable<BaseResponse<PlatFormBack>> getPlatform();

    @GET("user/info")
    Observable<BaseResponse<UserInfoBean>> getUserInfo();

    @GET("ad/taskBaseConfig")
    Observable<BaseResponse<ArrayList<TaskConfigBean>>> getTaskBaseConfig();

    @GET("ad/taskIds")
    Observable<BaseResponse<TaskIdsBack>> getTaskId();

    /** 游客登录，返回游客 token */
    @POST("user/visitor")
    Observable<BaseResponse<VisitorBack>> getVisitorInfo();

    /** {phoneEnum, agentId} */
    @GET("version/get")
    Observable<BaseResponse<VersionBack>> getVersion(@QueryMap Map<String, String> params);

    /** {phone} */
    @POST("user/phoneCode")
    Observable<BaseResponse<Object>> getPhoneCode(@QueryMap Map<String, String> params);

    /** 一键登录取号 */
    @POST("auth/token")
    Observable<BaseResponse<TokenBack>> getToken(@Body TokenBean bean);

    /** {verifyToken}，data 为登录 token */
    @POST("user/quickLogin")
    Observable<BaseResponse<String>> quickLogin(@QueryMap Map<String, String> params);

    @POST("user/logout")
    Observable<BaseResponse<Object>> logOut();

    /** 注销账号 */
    @POST("user/logOff")
    Observable<BaseResponse<Object>> logOutUser();

    /** {protocolEnum} */
    @GET("protocol/get")
    Observable<BaseResponse<ProtocolBack>> getProtocol(@QueryMap Map<String, String> params);

    /** {essayEnum} */
    @GET("essay/get")
    Observable<BaseResponse<ProtocolBack>> getArticel(@QueryMap Map<String, String> params);

    @GET("essay/aboutList")
    Observable<BaseResponse<List<AboutListBack>>> getAboutList();

    @GET("help/center")
    Observable<BaseResponse<List<HelpBack>>> helpCenter();

    @POST("feedback/add")
    Observable<BaseResponse<Object>> feedBack(@Body FeedBackBody body);

    /** 上传图片（基址 …/file/），msg 为文件地址 */
    @Multipart
    @POST("uploadOss")
    Observable<BaseResponse<Object>> uploadOss(@Part MultipartBody.Part file);

    @POST("notice/list")
    Observable<BaseResponse<ListBack<NoticeBack>>> noticeList(@Body BasePageBean bean);

    // ---------------- 首页 / 搜索 / 列表 ----------------

    @GET("recommend/banner")
    Observable<BaseResponse<List<RecommendBannerBack>>> recommendBanner();

    @GET("recommend/type")
    Observable<BaseResponse<List<RecommendTypeBack>>> recommendType();

    @GET("recommend/typeList")
    Observable<BaseResponse<List<RecommendListBack>>> recommendTypeList();

    /** 排行 */
    @POST("recommend/rankList")
    Observable<BaseResponse<ListBack<RankListBack>>> recommendTypeList(@Body RankPageBean bean);

    @POST("recommend/typeSubList")
    Observable<BaseResponse<ListBack<RecommendListBack.RecommendSubListBack>>> recommendTypeSubList(@Body BaseRecommendBean bean);

    @GET("recommend/movieScheduleList")
    Observable<BaseResponse<List<RecommendListBack>>> movieScheduleList();

    /** 最近观看，可为 null */
    @GET("history/watchRecord")
    Observable<BaseResponse<WatchRecordBack>> watchRecord();

    @GET("type/checkTypeList")
    Observable<BaseResponse<List<CheckTypeBack>>> checkTypeList();

    @POST("type/checkList")
    Observable<BaseResponse<ListBack<HistoryBack>>> checkList(@Body CheckTypePageBean bean);

    @POST("search/page")
    Observable<BaseResponse<ListBack<RankListBack>>> search(@Body BaseSearchBean bean);

    /** {value} */
    @GET("search/tips")
    Observable<BaseResponse<List<SearchTipsBack>>> searchTips(@QueryMap Map<String, String> params);

    @GET("search/hotSearch")
    Observable<BaseResponse<List<HotSearchBack>>> hotSearch();

    @GET("search/hotPlay")
    Observable<BaseResponse<List<HotHintBack>>> getHotPlay();

    @POST("collect/list")
    Observable<BaseResponse<ListBack<HistoryBack>>> collectList(@Body BasePageBean bean);

    @POST("history/list")
    Observable<BaseResponse<ListBack<HistoryBack>>> historyList(@Body BasePageBean bean);

    @POST("collect/delete")
    Observable<BaseResponse<Object>> deleteCollect(@Body int[] ids);

    @POST("history/delete")
    Observable<BaseResponse<Object>> deleteHistory(@Body int[] ids);

    /** 放映厅 */
    @POST("live/screenRoom")
    Observable<BaseResponse<ListBack<LiveBeanBack>>> movieScreenRoom(@Body BasePageBean bean);

    @GET("live/chat/latest")
    Observable<BaseResponse<List<LiveChatMessageBean>>> liveChatLatest(@Query("roomId") int roomId, @Query("limit") int limit);

    // ---------------- 详情 / 播放 ----------------

    @POST("video/detail")
    Observable<BaseResponse<VideoDetailBack>> videoDetail(@Body DetailBodyBean bean);

    /**
     * 加密详情：请求头与 body 由 DeviceUtils 生成，data（code 555 时为 msg）用 DeviceUtils.getNNNNN 解出
     */
    @POST("video/detailNew")
    Observable<BaseResponse<String>> videoDetailNew(@Header("snjm") String snjm, @Header("appsign") String appsign,
                                                    @Header("timestamp") String timestamp, @Header("sign") String sign,
                                                    @Body KeyBean keyBean);

    /** {playerUrl, playerId}，data 为播放地址 */
    @GET("movie/analysisUrl")
    Observable<BaseResponse<String>> analysisMovieUrl(@QueryMap Map<String, String> params);

    @POST("movie/desc")
    Observable<BaseResponse<VideoIntroduceBack>> movieDesc(@Body IntroduceBodyBean bean);

    /** {typeId} */
    @POST("movie/moreLike")
    Observable<BaseResponse<List<VideoDetailRecommendBack>>> moreLike(@Body Map<String, Object> params);

    @POST("praise/total")
    Observable<BaseResponse<PraiseBack>> totalPraise(@Body Map<String, Object> params);

    @POST("praise/do")
    Observable<BaseResponse<Object>> doPraise(@Body PraiseRequestBean bean);

    @POST("collect/movie")
    Observable<BaseResponse<Object>> collectMovie(@Body CollectRequestBean bean);

    @POST("history/commit")
    Observable<BaseResponse<Object>> commitHistotyMovie(@Body HistoryRequestBean bean);

    /** 弹幕，完整地址，无外层包装 */
    @GET
    Observable<DanMuBack> getDanMu(@Url String url);

    @GET("movie/comment/page")
    Observable<BaseResponse<MovieCommentPageData>> movieCommentPage(@Query("movieId") long movieId, @Query("episodeId") long episodeId,
                                                                    @Query("userId") long userId, @Query("playId") long playId,
                                                                    @Query("pageNum") int pageNum, @Query("pageSize") int pageSize,
                                                                    @Query("orderType") Integer orderType);

    @POST("movie/comment/add")
    Observable<BaseResponse<Object>> movieCommentAdd(@Body MovieCommentAddRequest request);

    @POST("welfare/addWatchTime")
    Observable<BaseResponse<Object>> addWatchTime(@Body WatchRecordRequestBean bean);

    @POST("ad/watchAd")
    Observable<BaseResponse<Object>> watchAd(@Body WatchAdRequestBean bean);

    // ---------------- 福利 / 会员 ----------------

    @GET("welfare/videoConfig")
    Observable<BaseResponse<VideoConfigBack>> getVideoConfig();

    /** {WelfareFlagEnum} */
    @GET("welfare/watchDetails")
    Observable<BaseResponse<List<WatchListBack>>> watchDetails(@QueryMap Map<String, String> params);

    /** {WelfareFlagEnum}，data 为金币数 */
    @POST("welfare/rewards")
    Observable<BaseResponse<String>> getRewards(@QueryMap Map<String, String> params);

    /** data 为分钟数 */
    @GET("welfare/boxTime")
    Observable<BaseResponse<String>> getBoxTime();

    @POST("welfare/openBox")
    Observable<BaseResponse<Object>> openBox();

    @GET("welfare/signDetails")
    Observable<BaseResponse<List<SignListBack>>> signDetails();

    @POST("welfare/sign")
    Observable<BaseResponse<String>> sign();

    /** {adId} */
    @POST("welfare/moreReward")
    Observable<BaseResponse<Object>> getMoreReward(@QueryMap Map<String, String> params);

    @POST("welfare/challengeReward")
    Observable<BaseResponse<String>> getChallengeReward();

    /** {adId} */
    @POST("welfare/challenge")
    Observable<BaseResponse<Object>> challenge(@QueryMap Map<String, String> params);

    @GET("welfare/challengeDetails")
    Observable<BaseResponse<List<ChallengeListBack>>> challengeDetails();

    @GET("pay/list")
    Observable<BaseResponse<String[]>> payList();

    /** data 为支付订单串 */
    @POST("vip/open")
    Observable<BaseResponse<String>> vipOpen(@Body OpenVipBean bean);

    @GET("vip/memberInfo")
    Observable<BaseResponse<Object>> memberInfo(@Query("id") int id);

    @POST("vip/page")
    Observable<BaseResponse<ListBack<VipListBack>>> vipPage(@Body BasePageBean bean);

    @POST("vip/recommendList")
    Observable<BaseResponse<ListBack<RecommendVipListBack>>> recommendVipList(@Body BasePageBean bean);

    // ---------------- 验证码 / 账号登录 ----------------

    /** {phone, code}，data 为登录 token */
    @POST("user/phoneLogin")
    Observable<BaseResponse<String>> phoneLogin(@QueryMap Map<String, String> params);

    /** {userName, password}，data 为登录 token */
    @POST("user/accountLogin")
    Observable<BaseResponse<String>> accountLogin(@Body BaseRequestBean bean);

    /** {userName, password, command 邀请码(可空)}，data 为登录 token */
    @POST("user/register")
    Observable<BaseResponse<String>> register(@Body BaseRequestBean bean);

    /** {userName, password 新密码} */
    @POST("user/forgetPassword")
    Observable<BaseResponse<Object>> forgetPassword(@Body BaseRequestBean bean);
}
