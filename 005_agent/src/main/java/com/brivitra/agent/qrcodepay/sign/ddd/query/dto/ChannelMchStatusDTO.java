/*
 * Merchant state on one PayChannelEnum channel: canModify, status and platformStatus byte codes, a
 * failure message and a sign URL.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query.dto;

import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import lombok.Data;

@Data
public class ChannelMchStatusDTO {

    private PayChannelEnum payChannel;
    private Byte canModify;
    private Byte status;
    private String failMsg;
    private Byte platformStatus;
    private String signUrl;
}
