package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import java.util.List;
import lombok.Data;

@Data
public class SignChinaumsMerchantInfoDTO {

    private Long merchantId;
    private List<SignAuditMsgListDTO> loseMsg;
}
