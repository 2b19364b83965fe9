/*
 * Holds one merchant's signing state for several payment channels. Each channel has a numeric
 * status and a ready-made display text, and some also carry merchant type, settlement or
 * application fields. A list of menu entries goes with them. Lombok's @Data generates the
 * accessors, equals, hashCode and toString over every field, including the menu list.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.dto;

import lombok.Data;

import java.util.List;

/**
 * 商户签约状态信息
 */
@Data
public class MerchantSignedDTO {

    /**
     * Every field uses a boxed type, so a value that was never set reads as null rather than 0.
     * Callers must null-check before unboxing.
     */
    private Long id;
    private String merchantName;

    /**
     * 微信签约状态
     */
    private Integer wxSigned;
    /**
     * 微信签约状态文本
     */
    private String wxSignedText;
    /**
     * 支付宝签约状态
     */
    private Integer alipaySigned;
    /**
     * 支付宝签约状态文本
     */
    private String alipaySignedText;
    /**
     * 翼支付签约状态
     */
    private Integer bestSigned;
    /**
     * 翼支付签约状态文本
     */
    private String bestSignedText;
    /**
     * 翼支付申请方式
     */
    private Byte bestSignedApplicationType;
    /**
     * 翼支付商户类型
     */
    private String bestMerchantType;
    /**
     * 翼支付签约模式
     */
    private Integer bestSignMode;

    /**
     * 拉卡拉签约状态
     */
    private Integer lklSigned;

    /**
     * 拉卡拉签约状态文本
     */
    private String lklSignedText;
    /**
     * 网商签约状态
     */
    private Integer mybankSigned;
    /**
     * 网商签约状态文本
     */
    private String mybankSignedText;
    /**
     * 网商商户类型
     */
    private String mybankMerchantType;

    /**
     * 签约菜单
     */
    private List<SignMenu> signMenus;

    /**
     * 翼支付优选签约状态
     */
    private Integer bestPolySigned;
    /**
     * 翼支付优选签约状态文本
     */
    private String bestPolySignedText;
    /**
     * 翼支付优选商户类型
     */
    private String bestPolyMerchantType;

    /**
     * 翼支付优选结算方式
     */
    private String bestPolySettlementType;

    /**
     * 银联商务签约状态
     */
    private Integer tunionMerchantSigned;

    /**
     * 银联商务签约状态文本
     */
    private String tunionMerchantSignedText;

    /**
     * 银联商务商户公私属性
     */
    private String tunionMerchantComproperty;

    @Data
    public static class SignMenu {

        /**
         * 签约菜单名称
         */
        private String menuText;
        /**
         * 签约菜单状态文本
         */
        private String signText;
        /**
         * 签约菜单排序
         */
        private Integer menuSort;
        /**
         * 签约状态
         */
        private Integer signStatus;
        /**
         * 签约状态文本
         */
        private String signStatusText;
        /**
         * 菜单类型
         */
        private Integer type;

    }

}
