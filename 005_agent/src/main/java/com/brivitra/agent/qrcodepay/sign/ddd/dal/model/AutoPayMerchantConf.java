/*
 * Entity for one merchant's auto-pay setting, holding pay type, pay entry, merchant id and channel
 * id. The two-argument constructor makes a partial template with only type and entry set. The
 * static factory then copies each template's type and entry into a new entity that carries the
 * shared merchant and channel.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.model;

import com.brivitra.dddbase.Entity;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class AutoPayMerchantConf extends Entity<AutoPayMerchantConfId> {

	private Byte payType;

	private Byte payEntry;

	private Long merchantId;

	private Integer payChannelId;

	/* 按商户和渠道为每个传入的支付类型/入口生成一条配置 */
	public static List<AutoPayMerchantConf> getPayMerchantConfList(Long merchantId, Integer payChannelId,
			AutoPayMerchantConf... confs) {
		List<AutoPayMerchantConf> list = new ArrayList<>();
		Arrays.stream(confs).forEach(c -> {
			// A fresh instance per template leaves the inputs unchanged and the identity unset;
			// for example, two templates yield two entities with the same merchantId.
			AutoPayMerchantConf merchantConf = AutoPayMerchantConf.builder().merchantId(merchantId)
					.payChannelId(payChannelId).build();
			merchantConf.setPayType(c.getPayType());
			merchantConf.setPayEntry(c.getPayEntry());
			list.add(merchantConf);
		});
		return list;
	}

	public AutoPayMerchantConf(Byte payType, Byte payEntry) {
		this.payType = payType;
		this.payEntry = payEntry;
	}
}
