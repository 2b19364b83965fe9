package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.command;

import lombok.Data;

/**
 * 支付配置关系修改信息
 */

@Data
public class ModifyPayMerchantConf {
	/*支付渠道*/
	private Byte payType;
	/*支付入口*/
	private Byte payEntry;
	/*支付方式*/
	private Integer payChannelId;
}
