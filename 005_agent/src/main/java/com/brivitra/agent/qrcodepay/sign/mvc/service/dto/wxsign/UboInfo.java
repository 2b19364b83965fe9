/*
 * Carries an ultimate beneficial owner's identity document: its type, photo copies, the holder's
 * name, the document number, and validity start and end dates held as java.util.Date.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.annotation.EncryptField;
import lombok.Data;

import java.util.Date;

@Data
public class UboInfo {

    /**
     * 证件类型
     */
    @JSONField
    private String id_type;

    /**
     * 证件正反面照片
     */
    @JSONField
    private String id_card_copy;

    /**
     * 证件国徽面
     */
    @JSONField
    private String id_card_national;

    /**
     * 证件人像面
     */
    @JSONField
    private String id_doc_copy;

    /**
     * 姓名
     */
    @JSONField
    private String name;

    /**
     * 证件号
     * 需要加密处理
     */
    @JSONField
    @EncryptField
    private String id_number;

    /**
     * 证件生效日期
     */
    @JSONField
    private Date id_period_begin;

    /**
     * 证件失效日期
     */
    @JSONField
    private Date id_period_end;

}
