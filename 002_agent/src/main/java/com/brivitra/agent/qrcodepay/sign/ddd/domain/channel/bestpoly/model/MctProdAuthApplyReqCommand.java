/*
 * Mutable request that bundles base, bank, contact and identity DTOs with a step number, merchant
 * id and flags. @Data generates its accessors, and settlementType starts as "1" until a setter
 * changes it.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpoly.model;

import com.brivitra.bestpoly.response.MctProdAuthBankInfoDTO;
import com.brivitra.bestpoly.response.MctProdAuthBaseInfoDTO;
import com.brivitra.bestpoly.response.MctProdAuthContactInfoDTO;
import com.brivitra.bestpoly.response.MctProdIdentifyApplyReqDTO;
import lombok.Data;

import java.util.List;

@Data
public class MctProdAuthApplyReqCommand {
    private Integer step;
    private Long merchantId;
    private MctProdAuthBaseInfoDTO mctProdAuthBaseInfoDTO;
    private MctProdAuthBankInfoDTO mctProdAuthBankInfoDTO;
    private List<MctProdAuthContactInfoDTO> contactInfoDTOList;
    private List<MctProdIdentifyApplyReqDTO> identifyList;
    /**
     * This is a boxed Boolean, so it can be null as well as true or false.
     */
    private Boolean generateLoginPwd;
    //结算类型
    private String settlementType = "1";
    //性别
    private String gender;
    //签约状态
    private String signStatus;
}
