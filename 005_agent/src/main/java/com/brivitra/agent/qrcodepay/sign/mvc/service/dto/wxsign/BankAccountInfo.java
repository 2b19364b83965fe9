/*
 * Holds a settlement bank account's fields as a Lombok data class that fastjson maps to JSON. The
 * bare @JSONField keeps each snake_case field name as its JSON key.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.annotation.EncryptField;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class BankAccountInfo {

    @JSONField
    private String bank_account_type;//账户类型
    @JSONField
    @EncryptField
    private String account_name;//       	账户名称
    @JSONField
    private String account_bank; //     开户银行
    @JSONField
    private String bank_address_code; //   开户银行省市编号
    @JSONField
    private String bank_branch_id; //      开户银行联行号
    @JSONField
    private String bank_name; //    	    开户银行全称（含支行）
    @JSONField
    @EncryptField
    private String account_number; //     银行账号
    
}
