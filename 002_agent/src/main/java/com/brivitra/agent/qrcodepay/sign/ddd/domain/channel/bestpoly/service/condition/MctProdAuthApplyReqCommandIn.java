/*
 * Holds the input for a merchant product authorization application: the stage number, merchant and
 * trace identifiers, the calling system, and the base, bank, contact and image data as DTOs from
 * the bestpoly response package. It has no logic of its own; callers fill it through setters and
 * read it through getters.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.service.condition;

import com.brivitra.bestpoly.response.MctProdAuthBankInfoDTO;
import com.brivitra.bestpoly.response.MctProdAuthBaseInfoDTO;
import com.brivitra.bestpoly.response.MctProdAuthContactInfoDTO;
import com.brivitra.bestpoly.response.MctProdIdentifyApplyReqDTO;
import lombok.Data;

import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString; settlementType starts as "1"
 * on a new instance, while every other field starts null.
 */
@Data
public class MctProdAuthApplyReqCommandIn {
    /** 商户进件阶段 1:基础信息阶段 2:影像资料上传阶段 3:签约表单生成阶段 */
    private Integer step ;
    /** 商户ID */
    private Long merchantId;
    /** 业务流程唯一标识 */
    private String traceLogId ;
    /** 发起系统 */
    private String requestSystem ;

    /** 基础信息上送参数（对象的所有非必填字段有值上送） */
    private MctProdAuthBaseInfoDTO mctProdAuthBaseInfoDTO;

    /** 银行信息上送参数（对象的所有字段必填） */
    private MctProdAuthBankInfoDTO mctProdAuthBankInfoDTO;

    /** 联系信息上送参数（对象字段的必填校验扩展为对成员对象的混合校验） */
    private List<MctProdAuthContactInfoDTO> contactInfoDTOList;

    /** 影像资料信息（必填） */
    private List<MctProdIdentifyApplyReqDTO> identifyList;

    /** 是否生成登录密码(必填,非必填字段对象不设默认值) */
    private Boolean generateLoginPwd;

    /** 商户号 */
    private String merchantNo;

    /** 结算类型 */
    private String settlementType = "1";

    /** 性别 1男 0女 */
    private String gender;

    /**
     * 签约状态，1已签约；0未签约
     */
    private String signStatus;

}
