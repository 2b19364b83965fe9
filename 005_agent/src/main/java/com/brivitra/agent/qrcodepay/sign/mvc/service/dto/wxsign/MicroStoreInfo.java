package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

/**
 * 线下门店场景
 * 门店信息
 */
@Data
public class MicroStoreInfo {
    
    /**
     * 填写商家的门店名称
     */
    @JSONField
    private String micro_name;
    
    /**
     * 行政区划代码
     */
    @JSONField
    private String micro_address_code;
    
    /**
     * 填写商家的门店详细地址
     */
    @JSONField
    private String micro_address;
    
    /**
     * 门头照片
     * 图片上传API获得
     */
    @JSONField
    private String store_entrance_pic;
    
    /**
     * 店内环境
     * 图片上传API获得
     */
    @JSONField
    private String micro_indoor_copy;
    
    /**
     * 门店地址经度
     */
    @JSONField
    private String store_longitude;
    
    /**
     * 门店地址纬度
     */
    @JSONField
    private String store_latitude;
    
    /**
     * 经营场所是否有实体
     * DOOR_STORE：实体门店
     * NONDOOR_STORE：流动经营点
     */
    @JSONField
    private String address_certification;
}
