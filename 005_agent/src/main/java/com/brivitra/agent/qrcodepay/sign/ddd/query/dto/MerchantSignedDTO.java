/*
 * Signing summary for one merchant. Each of five channels has an Integer status and a matching
 * text field. hasQRCode is a boxed Boolean, so it is null until set.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.List;
import lombok.Data;

@Data
public class MerchantSignedDTO {

    private Long merchantId;
    private String merchantName;

    private Integer alipaySigned;
    private Integer wxSigned;
    private Integer bestSigned;
    private Integer lklSigned;
    private Integer mybankSigned;
    private String alipaySignedText;
    private String wxSignedText;
    private String bestSignedText;
    private String lklSignedText;
    private String mybankSignedText;
    private Boolean hasQRCode;

    /**
     * 签约菜单项: 通道类型, 排序, 文案和签约状态。
     */
    @Data
    public static class SignMenu {
        private Integer type;
        private Integer menuSort;
        private Integer signSort;
        private String menuText;
        private String signText;
        private Integer signStatus;
        private String signStatusText;
    }
    /**
     * One SignMenu per menu item; the list is null until assigned.
     */
    private List<SignMenu> signMenus;
}
