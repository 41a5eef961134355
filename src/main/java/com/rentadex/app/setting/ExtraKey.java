/*
 * String keys for extras and saved values passed between screens, kept in one interface so that
 * writer and reader use the same literal. Interface fields are implicitly public static final
 * compile-time constants, so each value is inlined into the classes that use it, and changing a
 * value means rebuilding those classes. Every value here is distinct. Keys are case-sensitive, so
 * the Domain_ and domain_ groups cannot clash.
 */
package com.rentadex.app.setting;

public interface ExtraKey {
    //-----------------------------------基础-------------------------------------------
    String string_stamp = "string_stamp";
    String string_str = "string_str";
    String string_title = "string_title";
    String string_web_content = "string_web_content";
    String string_url = "string_url";
    String string_date = "string_date";
    String string_order_id = "string_order_id";
    String string_score = "string_score";
    String string_type = "string_type";
    String string_shop_id = "string_shop_id";
    String string_member_id = "string_member_id";
    String string_id = "string_id";
    String string_pay_money = "string_pay_money";
    String string_pay_integral = "string_pay_integral";
    String string_pay_type = "string_pay_type";
    /**
     * The stored key is string_money_flow, not string_money, so anything that writes the key text
     * by hand must use the value, not the constant's name.
     */
    String string_money = "string_money_flow";
    String string_integral = "string_integral";
    String string_phone_number = "string_phone_number";
    String string_phone_code = "string_phone_code";
    String string_trade_password = "string_trade_password";
    String string_message_id = "string_message_id";
    String string_card_type = "string_card_type";//会员卡类型
    String string_shop_type = "string_shop_type";//店铺类型
    String string_code_province = "string_code_province";//省级位置码
    String string_code_city = "string_code_city";//市级位置码
    String string_product_id = "string_product_id";//商品id
    String string_product_num = "string_product_num";//商品数量
    String string_sku_id = "string_sku_id";//规格id
    String string_need_score = "string_need_score";//兑换商品需要积分
    String string_guide_name = "string_guide_name";//导购员名称
    String string_scroll_grade = "string_scroll_grade";//可滚动的权益等级
    String string_logoff_refuse_result = "string_logoff_refuse_result";//注销申请拒绝原因
    String string_alipay_account = "string_alipay_account";//支付宝账号
    String string_sku_value = "string_sku_value";//属性拼接字符串
    //-----------------------------------跳转key-------------------------------------------
    String int_jump_index = "int_jump_index";
    String int_max_number = "int_max_number";
    String int_state = "int_state";
    String int_index = "int_index";
    String int_pic_number = "int_pic_number";
    String int_open_camera_type = "int_open_camera_type";
    /**
     * Despite the boolean_ name, the value carries a string_ prefix; only the value matters when
     * the key is looked up.
     */
    String boolean_butie = "string_butie";
    String long_countdown_time = "long_countdown_time";
    String int_type = "int_type";
    String boolean_restart = "boolean_restart";
    String boolean_select_address = "boolean_select_address";
    String boolean_flag = "boolean_flag";
    String int_apply_partner_flag = "int_apply_partner_flag";
    String boolean_apply_partner = "boolean_apply_partner";
    String boolean_city_partner = "boolean_city_partner";
    String boolean_is_have_city_partner = "boolean_is_have_city_partner";
    String boolean_invite = "boolean_invite";
    String int_restart_shop_flag = "int_restart_shop_flag";
    String int_showLinkArea = "int_showLinkArea";
    String list_CityShopProductCategory = "list_CityShopProductCategory";
    String list_param_type = "list_param_type";
    String int_partner_flag = "int_partner_flag";
    String int_overtime = "int_overtime";
    String boolean_auth_success = "boolean_auth_success";
    String int_pay_sdk = "int_pay_sdk";

    //-----------------------------------数据实体-------------------------------------------
    String domain_AllinpayBankInfo = "domain_AllinpayBankInfo";
    //-----------------------------------数据实体-------------------------------------------
    String json_cards_info = "list_cards";
    String selected_cards = "selected_cards";
    //-----------------------------------数据实体-------------------------------------------
    String Domain_user = "Domain_user";
    String Domain_home_market = "Domain_home_market";
    String Domain_card = "Domain_card";
    String Domain_game = "Domain_game";
    String Domain_order = "Domain_order";
    String Domain_auth = "Domain_auth";
    String Domain_qr_handle_result = "Domain_qr_handle_result";
    String Domain_location_province = "Domain_location_province";//保存上次选择的省码
    String Domain_location_city = "Domain_location_city";//保存上次选择的市码
    String Domain_scan = "Domain_scan";//扫码信息
    String Domain_tradeOrder="Domain_tradeOrder";//返回跳转交易订单

    /**
     * domain_sku is the only key in this group with a lowercase domain_ prefix; its value matches
     * its name exactly.
     */
    String domain_sku = "domain_sku";
    //-----------------------------------数据实体-------------------------------------------
    String domain_AppUser = "domain_appUser";
    String domain_CbShopstatusBean = "domain_CbShopstatusBean";
    String domain_market_buysell = "domain_market_buysell";//商品详情
    String domain_market_product = "domain_market_product";//供货商品详情
    String domain_city_shop_release = "domain_city_shop_release";
    String domain_account = "domain_account";
    String domain_UnionOrderDetail = "domain_UnionOrderDetail";
    String domain_UnionCategory = "domain_UnionCategory";
    String order_detailBean = "order_detailBean";
    String domain_PayResultBean = "domain_PayResultBean";
    String domain_userPartnerIdentity = "domain_userPartnerIdentity";

    String boolean_cash_pay = "boolean_cash_pay";

    String domain_LogOffUnhandled = "domain_LogOffUnhandled";//注销待处理内容
    String boolean_logoff_result = "boolean_logoff_result";
    String boolean_rejectForever = "boolean_rejectForever";
    /**
     * The last keys reuse the boolean_ and domain_ prefixes from above, and each value equals its
     * name, as most keys here do.
     */
    String boolean_ali_auth_face = "boolean_ali_auth_face";

}
