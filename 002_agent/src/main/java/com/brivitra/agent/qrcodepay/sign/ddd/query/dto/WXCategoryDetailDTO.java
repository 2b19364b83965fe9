package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import lombok.Data;

/**
 * 商户类目
 */
@Data
public class WXCategoryDetailDTO {

    /**
     * ID
     */
    private Long id;

    /**
     * 类目名称
     */
    private String name;

    /**
     * 类目Id
     */
    private String value;

    /**
     * 该字段为 "goneType" 为 “cross” 时的时候需要补充的提示信息，不是这两个类型的时候就没有该字段
     */
    private String categoryTips;

    /**
     * 是否特殊类目
     */
    private Byte isSpecial;

    /**
     * 该字段为 "goneType" 为 “special” 时的时候需要补充的提示信息，不是这两个类型的时候就没有该字段
     */
    private String specialTips;

    /**
     * 营业场所及售卖商品图片
     */
    private Byte isGoodDesc;

    /**
     * 营业场所及售卖商品图片
     */
    private Byte goodDescPh;

    /**
     * 营业场所照片
     */
    private Byte isScene;

    /**
     * 网络支付方式使用规划
     */
    private Byte isUsePlanning;

    /**
     * 项目规划方案 征地拆迁证明 环评报告 建设用地规划许可证 建筑工程规划许可证 施工证
     */
    private Byte isProjectPlanning;

    /**
     * 资质证明  政府主管部门核发的营业执照、施工许可证、工程承包合同及商家与房产单位的合作协议 (原件或加盖公章的复印件)
     */
    private Byte isBeginConstract;

    /**
     * 土地使用权证
     */
    private Byte isUseLand;

    /**
     * 该类目是否支持房地产开发商类型子商户号申请，0表示否，1表示是，2表示选填
     */
    private Byte isHouseSaling;

    /**
     * 组织机构代码证，当主体类型为企业时必传
     */
    private Byte isOrganisationCodeCertificate;

    /**
     * 工商注册登记证书或税务登记证，当主体类型为企业时必传
     */
    private Byte isCorporateRegistrationCertificate;
}
