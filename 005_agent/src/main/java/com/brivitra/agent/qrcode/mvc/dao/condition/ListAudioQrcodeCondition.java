package com.brivitra.agent.qrcode.mvc.dao.condition;

import com.brivitra.partner.platform.common.basic.QueryCondition;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * One page of a merchant's audio devices with their bound QR codes.
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class ListAudioQrcodeCondition extends QueryCondition {
    private Long merchantId;
}
