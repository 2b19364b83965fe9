/*
 * Input for a merchant record submitted in steps, validated per step through the FirstStep,
 * SecondStep and ThirdStep groups. merchantId and step are required in every group, while each
 * agreement image is required only in its own group.
 */
package com.brivitra.agent.qrcodepay.sign.web.request;

import com.brivitra.agent.qrcodepay.sign.web.request.validate.chinaums.FirstStep;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.chinaums.SecondStep;
import com.brivitra.agent.qrcodepay.sign.web.request.validate.chinaums.ThirdStep;

import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * ================================================================================
 * 银联商务签约申请 @Valid 分组
 * ================================================================================
 **/
@Data
public class SignChinaumsMerchantRecordInfoRequest {

    /**
     * Listed in all three groups so it is checked whichever step is validated; validating with
     * only the Default group checks none of these constraints.
     */
    @NotNull(groups = {FirstStep.class, SecondStep.class, ThirdStep.class}, message = "商户id 不能为空")
    private Long merchantId;

    /**
     * Only presence is checked, not the range; validating with ThirdStep checks just merchantId
     * and step, since neither image belongs to that group.
     */
    @NotNull(groups = {FirstStep.class, SecondStep.class, ThirdStep.class}, message = "步骤号不能为空")
    private Integer step;

    /**
     * 特约商户受理银行卡协议书
     */
    @NotNull(groups = {FirstStep.class}, message = "特约商户受理银行卡协议书不能为空")
    private String  imgBankCardAgreement;

    /**
     * 终端销售补充协议
     */
    @NotNull(groups = {SecondStep.class}, message = "终端销售补充协议不能为空")
    private String  imgTerminalSalesAgreement;

}
