/*
 * Signing detail: merchant ids and name, chinaumsNumber, two agreement images, channel id, status
 * and timestamps; loseMsg lists SignAuditMsgListDTO messages.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class SignChinaumsMerchantInfoDTO {

    private Long id;
    private Long merchantId;
    private String merchantName;
    private String chinaumsNumber;
    private String imgBankCardAgreement;
    private String imgTerminalSalesAgreement;
    private Integer payChannelId;
    private Byte status;
    private Date createTime;
    private Date updateTime;
    private List<SignAuditMsgListDTO> loseMsg;
}
