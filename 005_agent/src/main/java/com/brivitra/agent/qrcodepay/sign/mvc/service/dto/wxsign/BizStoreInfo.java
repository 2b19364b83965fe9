/*
 * Describes one store's name, area code, address, photos and app ID as a Lombok data class that
 * fastjson writes under the snake_case field names.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BizStoreInfo {

    @JSONField
    private String biz_store_name;//门店名称
    @JSONField
    private String biz_address_code; //门店省市编码
    @JSONField
    private String biz_store_address; //门店地址
    /**
     * The photos are held as lists of strings, so each one serializes as a JSON array rather than
     * a single value.
     */
    @JSONField
    private List<String> store_entrance_pic; //门店门口照片
    @JSONField
    private List<String> indoor_pic;//门店内部照片
    @JSONField
    private String biz_sub_appid;//    	小程序APPID或者公众号APPID

}
