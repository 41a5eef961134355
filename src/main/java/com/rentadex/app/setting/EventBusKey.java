/*
 * Event names shared through an event bus: senders and receivers meet only on each constant's
 * string value, which is why choose_head_success is matched by a value unlike its own name.
 */
package com.rentadex.app.setting;

public interface EventBusKey {
    String choose_head_image = "choose_head_image";
    String choose_head_success = "choose_head_image_success";

    String do_collect = "do_collect";
    String do_collect_comic = "do_collect_comic";
    String watch_task = "watch_task";
    //-----------------------------------支付回调-------------------------------------------
    String pay_shop_order_success = "pay_shop_order_success";
    String pay_channel_finish = "pay_channel_finish";


    //-----------------------------------下载-------------------------------------------
    String download_app_progress = "download_app_progress";

}
