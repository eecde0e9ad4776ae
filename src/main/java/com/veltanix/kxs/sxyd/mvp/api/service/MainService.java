/*
 * Declares the HTTP calls the app makes to its backend as a Retrofit interface. The calls cover
 * login and registration, account verification, home content, goods and categories, two kinds of
 * cart, contracts, orders and payment, comments, after-sale requests, messages, samples and
 * sub-accounts. Retrofit generates the implementation at runtime: each method's arguments become a
 * form-encoded or multipart POST body, and the reply is parsed into a BaseResponse wrapper handed
 * back through an RxJava Observable. Most form methods repeat the same key, timestr and sign
 * fields, and many add token, so callers supply these values on every call. The interface keeps no
 * state of its own.
 */
package com.veltanix.kxs.sxyd.mvp.api.service;

import com.frame.library.addresspicker.address.County;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressBean;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.AddressResolveBean;
import com.veltanix.kxs.sxyd.mvp.address.model.entity.ContractCreateBean;
import com.veltanix.kxs.sxyd.mvp.api.BaseResponse;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartManyBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.CartSingleBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.FormatsBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.GoodsPriceBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleDetialBean;
import com.veltanix.kxs.sxyd.mvp.cart.model.entity.SingleInfo;
import com.veltanix.kxs.sxyd.mvp.common.entity.ListBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.BuyPjInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.GoodsFormatBean;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.ProductInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.SampleApplyInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.SampleInfo;
import com.veltanix.kxs.sxyd.mvp.goods.model.entity.TagBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.AdPageBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.BannerBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.HomeBean;
import com.veltanix.kxs.sxyd.mvp.main.model.entity.MessageBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.AfterSaleBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.CreateOrderBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderContralBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderGoodsDetailBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderInfoBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.OrderPayBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.PayBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.PictureBean;
import com.veltanix.kxs.sxyd.mvp.order.model.entity.ShippingBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AgentBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.AuthBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.BuyerCountBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.ContractBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.Country;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.OneLevelBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.SampleBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.SonUserBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.UserBean;
import com.veltanix.kxs.sxyd.mvp.user.model.entity.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface MainService {

    //Accept 请求头
    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";
    //会员登录
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/loginApp")
    Observable<BaseResponse<UserBean>> login(@Field("key") String key,
                                             @Field("username") String username,
                                             @Field("password") String password,
                                             @Field("login_type") String loginType,
                                             @Field("timestr") String timestr,
                                             @Field("sign") String sign);

    //用户注册
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/registerApp")
    Observable<BaseResponse<UserBean>> register(@Field("key") String key,
                                                @Field("username") String username,
                                                @Field("code") String code,
                                                @Field("password") String password,
                                                @Field("password2") String password2,
                                                @Field("login_type") String loginType,
                                                @Field("timestr") String timestr,
                                                @Field("sign") String sign);

    //忘记密码
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/forgetPass")
    Observable<BaseResponse> forgetPwd(@Field("key") String key,
                                            @Field("username") String username,
                                            @Field("code") String code,
                                            @Field("password") String password,
                                            @Field("password2") String password2,
                                            @Field("timestr") String timestr,
                                            @Field("sign") String sign);

    //获取手机验证码
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/mobileCode")
    Observable<BaseResponse<UserBean>> mobileCode(@Field("key") String key,
                                                  @Field("mobile") String mobile,
                                                  @Field("type") String type,
                                                  @Field("timestr") String timestr,
                                                  @Field("sign") String sign);

    //购买人数
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("order/buyerCount")
    Observable<BaseResponse<BuyerCountBean>> buyerCount(@Field("key") String key,
                                                        @Field("token") String token,
                                                        @Field("timestr") String timestr,
                                                        @Field("sign") String sign);

    //获取是否认证
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/getAuthentication")
    Observable<BaseResponse<AuthBean>> getAuthentication(@Field("key") String key,
                                                         @Field("token") String token,
                                                         @Field("timestr") String timestr,
                                                         @Field("sign") String sign);

    //提交认证信息
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/setAuthentication")
    Observable<BaseResponse> setAuthentication(@Field("key") String key,
                                               @Field("token") String token,
                                               @Field("level") String level,
                                               @Field("type_person") String typePerson,
                                               @Field("category3") String category3,
                                               @Field("name") String name,
                                               @Field("idcard") String idcard,
                                               @Field("mobile") String mobile,
                                               @Field("company") String company,
                                               @Field("company_code") String codeImg,
                                               @Field("company_file") String companyFile,
                                               @Field("company_province") String company_province,
                                               @Field("company_city") String company_city,
                                               @Field("company_area") String company_area,
                                               @Field("company_address") String company_address,
                                               @Field("areas2") String areas2,
                                               @Field("agent_id") String agentId,
                                               @Field("timestr") String timestr,
                                               @Field("sign") String sign);

    //提交待认证信息的
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/waitAuthentication")
    Observable<BaseResponse> waitAuthentication(@Field("key") String key,
                                               @Field("token") String token,
                                               @Field("level") String level,
                                               @Field("type_person") String typePerson,
                                               @Field("category3") String category3,
                                               @Field("name") String name,
                                               @Field("idcard") String idcard,
                                               @Field("mobile") String mobile,
                                               @Field("company") String company,
                                               @Field("company_code") String codeImg,
                                               @Field("company_file") String companyFile,
                                               @Field("company_province") String company_province,
                                               @Field("company_city") String company_city,
                                               @Field("company_area") String company_area,
                                               @Field("company_address") String company_address,
                                               @Field("areas2") String areas2,
                                               @Field("agent_id") String agentId,
                                               @Field("timestr") String timestr,
                                               @Field("sign") String sign);

    //上传文件
    @Multipart
    @POST("common/upload")
    Observable<BaseResponse> upload(@PartMap Map<String, RequestBody> params,
                                           @Part MultipartBody.Part part);

    //上传头像
    @Headers({HEADER_API_VERSION})
    @Multipart
    @POST("buyuser/uploadImg")
    Observable<BaseResponse> uploadImg(@PartMap Map<String, RequestBody> params,
                                 @Part MultipartBody.Part part);

    //修改昵称
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/editUser")
    Observable<BaseResponse> editUser(@Field("token") String token,
                                      @Field("key") String key,
                                      @Field("username") String username,
                                      @Field("code") String code);

    //获取首页
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("index/index")
    Observable<BaseResponse<HomeBean>> homeIndex(@Field("key") String key,
                                                 @Field("timestr") String timestr,
                                                 @Field("sign") String sign);

    //最新 会员价
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("index/getGoodsList")
    Observable<BaseResponse<ListBean<GoodsBean>>> newestGoodsList(@Field("key") String key,
                                                                  @Field("token") String token,
                                                                  @Field("page") String page,
                                                                  @Field("limit") String limit,
                                                                  @Field("timestr") String timestr,
                                                                  @Field("sign") String sign);

    //我的收藏商品
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("goods/getCollectList")
    Observable<BaseResponse<ListBean<GoodsBean>>> myCollect(@Field("key") String key,
                                                             @Field("token") String token,
                                                             @Field("page") String page,
                                                             @Field("limit") String limit,
                                                             @Field("timestr") String timestr,
                                                             @Field("sign") String sign);

    //公告列表
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("article/index")
    Observable<BaseResponse<MessageBean>> articleInfo(@Field("key") String key,
                                                      @Field("token") String token,
                                                      @Field("id") String id,
                                                      @Field("timestr") String timestr,
                                                      @Field("sign") String sign);

    //消息通知个数
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("msg/count")
    Observable<BaseResponse> msgCount(@Field("key") String key,
                                      @Field("token") String token,
                                      @Field("timestr") String timestr,
                                      @Field("sign") String sign);

    //消息通知列表
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("msg/index")
    Observable<BaseResponse<ListBean<MessageBean>>> msgList(@Field("key") String key,
                                                            @Field("token") String token,
                                                            @Field("page") String page,
                                                            @Field("timestr") String timestr,
                                                            @Field("sign") String sign);

    //登出
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/logout")
    Observable<BaseResponse> logout(@Field("key") String key,
                                    @Field("token") String token,
                                    @Field("timestr") String timestr,
                                    @Field("sign") String sign);

    //地址列表
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("address/index")
    Observable<BaseResponse<List<AddressBean>>> addressList(@Field("key") String key,
                                                            @Field("token") String token,
                                                            @Field("timestr") String timestr,
                                                            @Field("sign") String sign);

    /**
     * Sends a single free-text address string and receives one AddressResolveBean, not a list.
     * Every parameter is a String, so the compiler cannot catch two arguments passed in the wrong
     * order: swapping address and token, for example, sends the token text as the address field
     * with no error on the client.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("address/resolve")
    Observable<BaseResponse<AddressResolveBean>> addressResolve(@Field("key") String key,
                                                            @Field("token") String token,
                                                            @Field("address") String address,
                                                            @Field("timestr") String timestr,
                                                            @Field("sign") String sign);

    /**
     * Sends only the id of one stored address and is typed to return a single AddressBean. Writing
     * edited values goes through addressSaveEdit, which carries the full set of address fields.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("address/edit")
    Observable<BaseResponse<AddressBean>> addressEdit(@Field("key") String key,
                                                                @Field("token") String token,
                                                                @Field("id") String id,
                                                                @Field("timestr") String timestr,
                                                                @Field("sign") String sign);

    /**
     * Creates an address from consignee, mobile, the three region levels and the street address.
     * The reply is raw BaseResponse, so no new id or AddressBean is typed in it. The same field
     * names appear in addressSaveEdit, saveEdit and singleAdd; applySample uses them too, except
     * that it sends contact where these send consignee.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("address/add")
    Observable<BaseResponse> addressAdd(@Field("key") String key,
                                        @Field("token") String token,
                                        @Field("consignee") String consignee,
                                        @Field("mobile") String mobile,
                                        @Field("province") String province,
                                        @Field("city") String city,
                                        @Field("district") String district,
                                        @Field("address") String address,
                                        @Field("timestr") String timestr,
                                        @Field("sign") String sign);

    /**
     * Removes the address whose id is given; only the raw wrapper comes back. A null id omits the
     * field entirely rather than sending an empty value.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("address/remove")
    Observable<BaseResponse> addressDel(@Field("key") String key,
                                        @Field("token") String token,
                                        @Field("id") String id,
                                        @Field("timestr") String timestr,
                                        @Field("sign") String sign);

    /**
     * Takes the same fields as addressAdd, with id inserted third, between token and consignee.
     * Because all arguments are Strings matched by position, a call adapted from addressAdd must
     * add id there. Otherwise every later value shifts one field, and the consignee text would be
     * sent as id.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("address/saveEdit")
    Observable<BaseResponse> addressSaveEdit(@Field("key") String key,
                                        @Field("token") String token,
                                        @Field("id") String id,
                                        @Field("consignee") String consignee,
                                        @Field("mobile") String mobile,
                                        @Field("province") String province,
                                        @Field("city") String city,
                                        @Field("district") String district,
                                        @Field("address") String address,
                                        @Field("timestr") String timestr,
                                        @Field("sign") String sign);

    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("goods/getgoodslist")
    Observable<BaseResponse<ListBean<GoodsBean>>> getGoodsList(@FieldMap Map<String, String> params,
                                                               @Field("timestr") String timestr,
                                                               @Field("sign") String sign);

    /**
     * Sends only key, token, timestr and sign and returns a plain List<OneLevelBean>. There is no
     * ListBean paging wrapper, unlike the goods list results.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("goodstype/getList")
    Observable<BaseResponse<List<OneLevelBean>>> getGoodsCategory(@Field("key") String key,
                                                                  @Field("token") String token,
                                                                  @Field("timestr") String timestr,
                                                                  @Field("sign") String sign);

    /**
     * Fetches one product by goods_id into a ProductInfo, with select_type sent as given. Passing
     * null for select_type leaves the field out, whereas an empty string still sends the field
     * name with no value.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("goods/getGoodsInfo")
    Observable<BaseResponse<ProductInfo>> getProductDetail(@Field("key") String key,
                                                           @Field("token") String token,
                                                           @Field("goods_id") String goods_id,
                                                           @Field("select_type") String select_type,
                                                           @Field("timestr") String timestr,
                                                           @Field("sign") String sign);

    /**
     * Sends only goods_id, with no flag choosing between the collect and cancel that the name
     * mentions, so the request itself never states which one is wanted. The reply is raw
     * BaseResponse, with no typed payload describing the resulting state.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("goods/collectGoods")
    Observable<BaseResponse> collectOrCancel(@Field("key") String key,
                                                           @Field("token") String token,
                                                           @Field("goods_id") String goods_id,
                                                           @Field("timestr") String timestr,
                                                           @Field("sign") String sign);

    /**
     * Pages through the comments on one goods item, returned as ListBean<BuyPjInfo>. page and
     * limit are Strings, so numeric counters must be converted first: String.valueOf(2) and
     * String.valueOf(10) send page=2 and limit=10.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("comment/index")
    Observable<BaseResponse<ListBean<BuyPjInfo>>> getGoodsComment(@Field("key") String key,
                                                                  @Field("token") String token,
                                                                  @Field("goods_id") String goods_id,
                                                                 @Field("page") String page,
                                                                 @Field("limit") String limit,
                                                                 @Field("timestr") String timestr,
                                                                 @Field("sign") String sign);

    /**
     * Returns a list of County from the address-picker library, not the app's own Country entity
     * used by getRegionList. The two names differ by one letter and live in different packages, so
     * imports must pick the right one.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("goods/getDefaultPlace")
    Observable<BaseResponse<List<County>>> getDefaultPlace(@Field("key") String key,
                                                           @Field("token") String token,
                                                           @Field("timestr") String timestr,
                                                           @Field("sign") String sign);


    /**
     * Fetches tags as a plain List<TagBean>; the request names no goods item and no page.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("goods/getTasteTagList")
    Observable<BaseResponse<List<TagBean>>> getTagList(@Field("key") String key,
                                                       @Field("token") String token,
                                                       @Field("timestr") String timestr,
                                                       @Field("sign") String sign);

    /**
     * Submits an application for one VIP goods item with content and by_type passed through as
     * given. region_id_list is a single String field, so several region ids must already be joined
     * into one value before the call. Retrofit applies form encoding to that text and nothing
     * else.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("goods/tasteVipGoods")
    Observable<BaseResponse> applyVipGoods(@Field("key") String key,
                                                             @Field("token") String token,
                                                             @Field("goods_id") String goods_id,
                                                             @Field("content") String content,
                                                             @Field("region_id_list") String region_id_list,
                                                             @Field("by_type") String by_type,
                                                             @Field("timestr") String timestr,
                                                             @Field("sign") String sign);


    /**
     * Filtered, paged listing of VIP goods, in which any of keyword, type_id, city_id or is_taste
     * can be null to leave that filter out. For example, keyword null, type_id "3", page "1" and
     * limit "20" send type_id=3, page=1 and limit=20 after key and token, with no keyword field at
     * all.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("goods/getVipGoodsList")
    Observable<BaseResponse<ListBean<GoodsBean>>> getVipGoodsList(@Field("key") String key,
                                                                  @Field("token") String token,
                                                                  @Field("keyword") String keyword,
                                                                @Field("type_id") String type_id,
                                                                @Field("city_id") String city_id,
                                                                @Field("is_taste") String is_taste,
                                                                 @Field("page") String page,
                                                                 @Field("limit") String limit,
                                                                 @Field("timestr") String timestr,
                                                                 @Field("sign") String sign);

    /**
     * Adds goods together with the delivery addresses named in address_ids. That is one String
     * field, so multiple ids must be joined into a single value first. number, grade_id and
     * format_id come between goods_id and address_ids, in that order.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/addrAdd")
    Observable<BaseResponse> addrAdd(@Field("key") String key,
                                                          @Field("token") String token,
                                                          @Field("goods_id") String goods_id,
                                                          @Field("number") String number,
                                                          @Field("grade_id") String grade_id,
                                                          @Field("format_id") String format_id,
                                                          @Field("address_ids") String address_ids,
                                                          @Field("timestr") String timestr,
                                                          @Field("sign") String sign);

    /**
     * Loads format data for one goods_id as a single FormatsBean. getOtherFormats is the variant
     * that also sends a current format_id and returns a list of GoodsFormatBean instead.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/getFormats")
    Observable<BaseResponse<FormatsBean>> getFormats(@Field("key") String key,
                                                         @Field("token") String token,
                                                         @Field("goods_id") String goods_id,
                                                         @Field("timestr") String timestr,
                                                         @Field("sign") String sign);

    /**
     * Lists cart entries of the many kind as List<CartManyBean>, with no paging fields sent.
     * singleList is the matching call for CartSingleBean entries.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/manyList")
    Observable<BaseResponse<List<CartManyBean>>> manyList(@Field("key") String key,
                                                       @Field("token") String token,
                                                       @Field("timestr") String timestr,
                                                       @Field("sign") String sign);

    /**
     * Argument order is goods_id, number, grade_id, format_id. changePrice takes the same values
     * with number last, so copying an argument list from one to the other compiles but sends
     * number where grade_id is expected.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/manyAdd")
    Observable<BaseResponse> manyAdd(@Field("key") String key,
                                                       @Field("token") String token,
                                                       @Field("goods_id") String goods_id,
                                                       @Field("number") String number,
                                                       @Field("grade_id") String grade_id,
                                                       @Field("format_id") String format_id,
                                                       @Field("timestr") String timestr,
                                                       @Field("sign") String sign);

    /**
     * Asks for the price of a goods item at a given grade, format and quantity and returns a
     * GoodsPriceBean. Here number comes after format_id, unlike manyAdd and singleAdd, where it
     * directly follows goods_id.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/changePrice")
    Observable<BaseResponse<GoodsPriceBean>> changePrice(@Field("key") String key,
                                                       @Field("token") String token,
                                                       @Field("goods_id") String goods_id,
                                                       @Field("grade_id") String grade_id,
                                                       @Field("format_id") String format_id,
                                                       @Field("number") String number,
                                                       @Field("timestr") String timestr,
                                                       @Field("sign") String sign);

    /**
     * Changes one cart line, named by the pair cart_id and info_id; cartRemove, saveEdit and
     * singleEdit use the same pair. type and number are sent as given, and only the raw wrapper
     * returns.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/changeNum")
    Observable<BaseResponse> changeNum(@Field("key") String key,
                                                        @Field("token") String token,
                                                        @Field("cart_id") String cart_id,
                                                        @Field("info_id") String info_id,
                                                        @Field("type") String type,
                                                        @Field("number") String number,
                                                        @Field("timestr") String timestr,
                                                        @Field("sign") String sign);

    /**
     * Removes one cart line named by cart_id plus info_id. A null info_id drops that field from
     * the body, leaving cart_id alone.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/remove")
    Observable<BaseResponse> cartRemove(@Field("key") String key,
                                                         @Field("token") String token,
                                                         @Field("cart_id") String cart_id,
                                                         @Field("info_id") String info_id,
                                                         @Field("timestr") String timestr,
                                                         @Field("sign") String sign);

    /**
     * The largest cart write: it resends grade_id, format_id and number for the line named by
     * cart_id and info_id. It also sends a full delivery address, using the same field names as
     * addressAdd. Its fifteen String parameters are matched by position only, so inserting or
     * reordering one shifts every later field, for example landing consignee text in mobile.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/saveEdit")
    Observable<BaseResponse> saveEdit(@Field("key") String key,
                                @Field("token") String token,
                                @Field("cart_id") String cart_id,
                                @Field("info_id") String info_id,
                                @Field("grade_id") String grade_id,
                                @Field("format_id") String format_id,
                                @Field("number") String number,
                                @Field("consignee") String consignee,
                                @Field("mobile") String mobile,
                                @Field("province") String province,
                                @Field("city") String city,
                                @Field("district") String district,
                                @Field("address") String address,
                                @Field("timestr") String timestr,
                                @Field("sign") String sign);

    /**
     * Creates a contract for the cart entry given by cart_id and returns a ContractCreateBean.
     * Unlike most write calls here, the reply is typed, so its payload is parsed into a bean.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("contract/create")
    Observable<BaseResponse<ContractCreateBean>> contractCreate(@Field("key") String key,
                                              @Field("token") String token,
                                              @Field("cart_id") String cart_id,
                                              @Field("timestr") String timestr,
                                              @Field("sign") String sign);

    /**
     * Signs a contract, sending cart_id, docId and the address_id to use. docId is the only
     * camel-case wire name in this interface, among snake_case ones, and must keep that exact
     * spelling.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("contract/sign")
    Observable<BaseResponse> contractSign(@Field("key") String key,
                                  @Field("token") String token,
                                  @Field("cart_id") String cart_id,
                                  @Field("docId") String docId,
                                  @Field("address_id") String address_id,
                                  @Field("timestr") String timestr,
                                  @Field("sign") String sign);

    /**
     * Pages contracts filtered by status and returns ListBean<ContractBean>. Only page is sent; no
     * limit field goes with it.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("contract/index")
    Observable<BaseResponse<ListBean<ContractBean>>> getContracts(@Field("key") String key,
                                                                   @Field("token") String token,
                                                                   @Field("status") String status,
                                                                   @Field("page") String page,
                                                                   @Field("timestr") String timestr,
                                                                   @Field("sign") String sign);

    /**
     * Fetches one contract by id but is declared with raw BaseResponse. No detail type is bound,
     * so any payload has to be read without a typed bean.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("contract/detail")
    Observable<BaseResponse> getContractDetail(@Field("key") String key,
                                                                @Field("token") String token,
                                                                @Field("id") String id,
                                                                @Field("timestr") String timestr,
                                                                @Field("sign") String sign);

    /**
     * Returns regions of the kind given by region_type as the app's own List<Country>. This is
     * distinct from the library County list that getDefaultPlace returns.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("common/getRegionList")
    Observable<BaseResponse<List<Country>>> getRegionList(@Field("key") String key,
                                                          @Field("token") String token,
                                                          @Field("region_type") String region_type,
                                                          @Field("timestr") String timestr,
                                                          @Field("sign") String sign);

    /**
     * Turns the cart entry given by cart_id into an order and returns a CreateOrderBean. cart_id
     * is the same field that contractCreate and contractSign send.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("order/create")
    Observable<BaseResponse<CreateOrderBean>> orderCreate(@Field("key") String key,
                                         @Field("token") String token,
                                         @Field("cart_id") String cart_id,
                                         @Field("timestr") String timestr,
                                         @Field("sign") String sign);

    /**
     * Pages the buyer's orders filtered by type and keyword; as with getContracts, only page is
     * sent. A null keyword omits the search field: type "0", keyword null and page "1" send type=0
     * and page=1 between token and timestr.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("order/buyerList")
    Observable<BaseResponse<ListBean<OrderBean>>> getOrderList(@Field("key") String key,
                                              @Field("token") String token,
                                              @Field("type") String type,
                                              @Field("keyword") String keyword,
                                              @Field("page") String page,
                                              @Field("timestr") String timestr,
                                              @Field("sign") String sign);

    /**
     * Sends page and limit, yet the reply is a single SonUserBean rather than a ListBean, so any
     * list and paging data are read from that bean. Its nested DataBean type is what
     * getEditUserSon returns for one account.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/getUserList")
    Observable<BaseResponse<SonUserBean>> getSubUserList(@Field("key") String key,
                                                         @Field("token") String token,
                                                         @Field("page") String page,
                                                         @Field("limit") String limit,
                                                         @Field("timestr") String timestr,
                                                         @Field("sign") String sign);

    /**
     * Creates a sub-account from user, group, password and password2. The login name travels as
     * user here, not username as in register, so values must be matched to this method's own field
     * names.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/addUserSon")
    Observable<BaseResponse> addSubUser(@Field("key") String key,
                                                               @Field("token") String token,
                                                               @Field("user") String user,
                                                               @Field("group") String group,
                                                               @Field("password") String password,
                                                               @Field("password2") String password2,
                                                               @Field("timestr") String timestr,
                                                               @Field("sign") String sign);

    /**
     * Loads one order's summary as an OrderInfoBean. order_id is also the only identifier the next
     * four calls need: goods detail, ordercontral, payment logs and shipping each send just that
     * field and differ only in path and result type.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("order/buyerInfo")
    Observable<BaseResponse<OrderInfoBean>> getOrderInfo(@Field("key") String key,
                                                         @Field("token") String token,
                                                         @Field("order_id") String order_id,
                                                         @Field("timestr") String timestr,
                                                         @Field("sign") String sign);

    /**
     * Returns the goods lines of one order as a plain List<OrderGoodsDetailBean>; no paging fields
     * are sent.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("order/goodsDetail")
    Observable<BaseResponse<List<OrderGoodsDetailBean>>> getOrderGoodsDetail(@Field("key") String key,
                                                                             @Field("token") String token,
                                                                             @Field("order_id") String order_id,
                                                                             @Field("timestr") String timestr,
                                                                             @Field("sign") String sign);

    /**
     * Returns a List<OrderContralBean> for the order; the path and type names are used exactly as
     * spelled. It sends the same field set as getOrderInfo.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("ordercontral/buyer")
    Observable<BaseResponse<List<OrderContralBean>>> getOrderContral(@Field("key") String key,
                                                                             @Field("token") String token,
                                                                             @Field("order_id") String order_id,
                                                                             @Field("timestr") String timestr,
                                                                             @Field("sign") String sign);

    /**
     * Reads the payment log of one order into a single OrderPayBean rather than a list.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("paylog/buyerLogs")
    Observable<BaseResponse<OrderPayBean>> getPayLogs(@Field("key") String key,
                                                      @Field("token") String token,
                                                      @Field("order_id") String order_id,
                                                      @Field("timestr") String timestr,
                                                      @Field("sign") String sign);

    /**
     * Returns the shipping records of the order as List<ShippingBean>, identified by the same
     * order_id value passed to getOrderInfo.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("order/shipping")
    Observable<BaseResponse<List<ShippingBean>>> getShipping(@Field("key") String key,
                                                      @Field("token") String token,
                                                      @Field("order_id") String order_id,
                                                      @Field("timestr") String timestr,
                                                      @Field("sign") String sign);

    @Headers({HEADER_API_VERSION})
    @Multipart
    @POST("paylog/pay")
    Observable<BaseResponse<PayBean>> pay(@PartMap() Map<String, RequestBody> params,
                                                             @Part MultipartBody.Part file);

    /**
     * Marks an order as received by order_id; only the raw wrapper comes back.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("order/receive")
    Observable<BaseResponse> orderReceive(@Field("key") String key,
                                          @Field("token") String token,
                                          @Field("order_id") String order_id,
                                          @Field("timestr") String timestr,
                                          @Field("sign") String sign);

    /**
     * Posts comment text for an order. Comment pictures go through separate calls keyed by the
     * same order_id: uploadCommentImage sends one file part, deleteCommentPicture names one
     * picture by id, and clearCommentImage sends order_id alone.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("comment/add")
    Observable<BaseResponse> createComment(@Field("key") String key,
                                                          @Field("token") String token,
                                                          @Field("order_id") String order_id,
                                                          @Field("content") String content,
                                                          @Field("timestr") String timestr,
                                                          @Field("sign") String sign);

    /**
     * Uses the same multipart shape as pay: a RequestBody map plus one file part. The reply is
     * typed as List<PictureBean>, although only one file part is sent per call.
     */
    @Headers({HEADER_API_VERSION})
    @Multipart
    @POST("comment/add_img")
    Observable<BaseResponse<List<PictureBean>>> uploadCommentImage(@PartMap() Map<String, RequestBody> params,
                                                                  @Part MultipartBody.Part file);

    /**
     * Carries order_id but no picture id, which is what separates it from deleteCommentPicture.
     * The reply is the raw wrapper.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("comment/clear_img ")
    Observable<BaseResponse> clearCommentImage(@Field("key") String key,
                                               @Field("token") String token,
                                               @Field("order_id") String order_id,
                                               @Field("timestr") String timestr,
                                               @Field("sign") String sign);

    /**
     * Removes one comment picture named by id within the order given by order_id. Both fields are
     * sent, and a null id drops that field from the body.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("comment/del_img")
    Observable<BaseResponse> deleteCommentPicture(@Field("key") String key,
                                               @Field("token") String token,
                                               @Field("order_id") String order_id,
                                               @Field("id") String id,
                                               @Field("timestr") String timestr,
                                               @Field("sign") String sign);

    /**
     * Deletes the message whose id is sent. The reply is the raw wrapper, so nothing typed tells
     * the caller which message went.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("msg/remove")
    Observable<BaseResponse> deleteMsg(@Field("key") String key,
                                                  @Field("token") String token,
                                                  @Field("id") String id,
                                                  @Field("timestr") String timestr,
                                                  @Field("sign") String sign);

    /**
     * Opens an after-sale request with content text; both og_id and order_id are sent, with og_id
     * first. They are adjacent String arguments, so swapping them at the call site compiles and
     * sends each value under the other's name.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("aftersale/add")
    Observable<BaseResponse> createAfterSale(@Field("key") String key,
                                                  @Field("token") String token,
                                                  @Field("og_id") String og_id,
                                                  @Field("order_id") String order_id,
                                                  @Field("content") String content,
                                                  @Field("timestr") String timestr,
                                                  @Field("sign") String sign);

    /**
     * Has the same multipart shape and List<PictureBean> result as uploadCommentImage, but on the
     * aftersale path. The two are interchangeable at compile time, so the method name is the only
     * thing keeping an after-sale picture out of comments.
     */
    @Headers({HEADER_API_VERSION})
    @Multipart
    @POST("aftersale/add_img")
    Observable<BaseResponse<List<PictureBean>>> uploadAfterSaleImage(@PartMap() Map<String, RequestBody> params,
                                                                  @Part MultipartBody.Part file);

    /**
     * After-sale counterpart of clearCommentImage: it sends order_id only, with no picture id.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("aftersale/clear_img")
    Observable<BaseResponse> clearAfterSaleImage(@Field("key") String key,
                                                 @Field("token") String token,
                                                 @Field("order_id") String order_id,
                                                 @Field("timestr") String timestr,
                                                 @Field("sign") String sign);

    /**
     * After-sale counterpart of deleteCommentPicture, naming one picture by id within order_id.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("aftersale/del_img")
    Observable<BaseResponse> deleteAfterSalePicture(@Field("key") String key,
                                                  @Field("token") String token,
                                                  @Field("order_id") String order_id,
                                                  @Field("id") String id,
                                                  @Field("timestr") String timestr,
                                                  @Field("sign") String sign);

    /**
     * Pages after-sale records for one order, sending both page and limit and returning
     * ListBean<AfterSaleBean>. For example, order_id "15", page "1" and limit "10" send
     * order_id=15, page=1 and limit=10 between token and timestr.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("aftersale/index")
    Observable<BaseResponse<ListBean<AfterSaleBean>>> getAfterSale(@Field("key") String key,
                                                                   @Field("token") String token,
                                                                   @Field("order_id") String order_id,
                                                                   @Field("page") String page,
                                                                   @Field("limit") String limit,
                                                                   @Field("timestr") String timestr,
                                                                   @Field("sign") String sign);

    //获取方案经销商
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("common/getAgentList")
    Observable<BaseResponse<List<AgentBean>>> getAgent(@Field("key") String key,
                                                         @Field("timestr") String timestr,
                                                         @Field("sign") String sign);

    //轮播图
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("banner/getBannerList")
    Observable<BaseResponse<List<BannerBean>>> getBannerList(@Field("key") String key,
                                                        @Field("token") String token,
                                                        @Field("timestr") String timestr,
                                                        @Field("sign") String sign);

    //广告页
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("adpage/index")
    Observable<BaseResponse<AdPageBean>> getAdImage(@Field("key") String key,
                                                    @Field("timestr") String timestr,
                                                    @Field("sign") String sign);

    //版本信息
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("common/getVersion")
    Observable<BaseResponse<VersionBean>> getVersion(@Field("key") String key,
                                                     @Field("token") String token,
                                                     @Field("timestr") String timestr,
                                                     @Field("sign") String sign);

    //获取编辑子账号
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/getEditUserSon")
    Observable<BaseResponse<SonUserBean.DataBean>> getEditUserSon(@Field("key") String key,
                                                                 @Field("token") String token,
                                                                 @Field("tid") String tid,
                                                                 @Field("timestr") String timestr,
                                                                 @Field("sign") String sign);

    //保存编辑子账号
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/setEditUserSon")
    Observable<BaseResponse> setEditUserSon(@Field("key") String key,
                                              @Field("token") String token,
                                              @Field("tid") String tid,
                                              @Field("group") String group,
                                              @Field("password") String password,
                                              @Field("password2") String password2,
                                              @Field("timestr") String timestr,
                                              @Field("sign") String sign);

    //删除子账号
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("buyuser/delUserSon")
    Observable<BaseResponse> delSubUser(@Field("key") String key,
                                            @Field("token") String token,
                                            @Field("tid") String tid,
                                            @Field("timestr") String timestr,
                                            @Field("sign") String sign);

    //申请样品
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("sample/apply")
    Observable<BaseResponse<SampleApplyInfo>> applySample(@Field("key") String key,
                                            @Field("token") String token,
                                            @Field("goods_id") String goods_id,
                                            @Field("channel") String channel,
                                            @Field("sale_num") String sale_num,
                                            @Field("contact") String contact,
                                            @Field("mobile") String mobile,
                                            @Field("province") String province,
                                            @Field("city") String city,
                                            @Field("district") String district,
                                            @Field("address") String address,
                                            @Field("intro") String intro,
                                            @Field("timestr") String timestr,
                                            @Field("sign") String sign);

    //申请样品后查看
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("sample/look")
    Observable<BaseResponse<SampleInfo>> lookSample(@Field("key") String key,
                                                                          @Field("token") String token,
                                                                          @Field("goods_id") String goods_id,
                                                                          @Field("timestr") String timestr,
                                                                          @Field("sign") String sign);

    //样品申请记录列表
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("sample/logs")
    Observable<BaseResponse<ListBean<SampleBean>>> sampleLogs(@Field("key") String key,
                                                                @Field("token") String token,
                                                                @Field("page") String page,
                                                                @Field("timestr") String timestr,
                                                                @Field("sign") String sign);

    //样品申请详情
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("sample/info")
    Observable<BaseResponse<SampleBean>> sampleInfo(@Field("key") String key,
                                                              @Field("token") String token,
                                                              @Field("id") String id,
                                                              @Field("timestr") String timestr,
                                                              @Field("sign") String sign);

    //单独购买
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/singleAdd")
    Observable<BaseResponse> singleAdd(@Field("key") String key,
                                       @Field("token") String token,
                                       @Field("goods_id") String goods_id,
                                       @Field("number") String number,
                                       @Field("grade_id") String grade_id,
                                       @Field("format_id") String format_id,
                                       @Field("consignee") String consignee,
                                       @Field("mobile") String mobile,
                                       @Field("province") String province,
                                       @Field("city") String city,
                                       @Field("district") String district,
                                       @Field("address") String address,
                                       @Field("timestr") String timestr,
                                       @Field("sign") String sign);


    /**
     * Loads one single-purchase cart line, named by cart_id and info_id, as a SingleDetialBean.
     * saveEdit sends that same pair together with grade, format, number and address fields.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/singleEdit")
    Observable<BaseResponse<SingleDetialBean>> singleEdit(@Field("key") String key,
                                                        @Field("token") String token,
                                                        @Field("cart_id") String cart_id,
                                                        @Field("info_id") String info_id,
                                                        @Field("timestr") String timestr,
                                                        @Field("sign") String sign);

    /**
     * Sends goods_id together with the currently chosen format_id and returns a
     * List<GoodsFormatBean>. getFormats, by contrast, sends only goods_id and returns one
     * FormatsBean.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/otherFormats")
    Observable<BaseResponse<List<GoodsFormatBean>>> getOtherFormats(@Field("key") String key,
                                                                @Field("token") String token,
                                                                @Field("goods_id") String goods_id,
                                                                @Field("format_id") String format_id,
                                                                @Field("timestr") String timestr,
                                                                @Field("sign") String sign);

    /**
     * Lists single-purchase cart entries as List<CartSingleBean> without paging fields, parallel
     * to manyList.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/singleList")
    Observable<BaseResponse<List<CartSingleBean>>> singleList(@Field("key") String key,
                                                            @Field("token") String token,
                                                            @Field("timestr") String timestr,
                                                            @Field("sign") String sign);

    /**
     * The Java parameter is named id, but its wire name is cart_id, so the value passed right
     * after token is sent as cart_id. Together with goods_id it returns one SingleInfo. This is
     * the only method here where the cart_id field is fed from a parameter with a different name.
     */
    @FormUrlEncoded
    @Headers({HEADER_API_VERSION})
    @POST("cart/singleInfo")
    Observable<BaseResponse<SingleInfo>> singleInfo(@Field("key") String key,
                                                              @Field("token") String token,
                                                              @Field("cart_id") String id,
                                                              @Field("goods_id") String goods_id,
                                                              @Field("timestr") String timestr,
                                                              @Field("sign") String sign);
}
