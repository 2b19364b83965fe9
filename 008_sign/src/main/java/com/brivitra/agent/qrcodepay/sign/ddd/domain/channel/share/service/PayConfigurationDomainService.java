/*
 * Applies a merchant's payment configuration from a JSON command and seeds default configurations
 * for a channel. payConfigurationDomain parses the JSON list into ModifyPayMerchantConf entries,
 * validates them, deletes every existing row for the merchant, then saves one PayMerchantConf per
 * entry, so the stored set ends up equal to the submitted list. setDefaultPayConf takes the
 * (entry, type) pairs that PayConfMap lists for a channel id and saves only the pairs the merchant
 * does not already have.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.PayConfigurationDomainMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayChannelId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantConf;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantConfRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.command.ModifyPayMerchantConf;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.command.PayConfiguration;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.common.PayConf;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.common.PayConfMap;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.common.PayConfigurationConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PayMerchantConfDTO;
import com.brivitra.domain.shared.model.PayEntry;
import com.brivitra.domain.shared.model.PayType;
import com.brivitra.partner.platform.dao.InPayMerchantConfMapper;
import com.brivitra.partner.platform.model.InPayMerchantConf;
import com.brivitra.partner.platform.model.InPayMerchantConfExample;

import java.util.List;

import net.sf.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.dao.DuplicateKeyException;
import org.springframework.stereotype.Component;

/**
 * 支付配置 - 领域服务
 */
@Component
public class PayConfigurationDomainService {
	private static final Logger log = LoggerFactory.getLogger(PayConfigurationDomainService.class);

	@Autowired
	private PayMerchantConfRepository payMerchantConfRepository;

	@Autowired
	private PayConfigurationDomainMapper payConfigurationDomainMapper;

	@Autowired
	private InPayMerchantConfMapper inPayMerchantConfMapper;


    /**
     * 支付配置
     * @param payConfiguration
     */
    public void payConfigurationDomain(PayConfiguration payConfiguration) {
		// The string must look like
		// {"modifyPayMerchantConfs":[{"payType":1,"payEntry":2,"payChannelId":7}]}; the outer
		// object is read with net.sf.json and the inner array is bound with fastjson.
		List<ModifyPayMerchantConf> modifyPayMerchantConfs = coverPayConfigurationInfo(payConfiguration.getPayMerchantConfInfo());
		// Validation runs before the delete, so a rejected request throws before touching the
		// merchant's existing rows.
		checkPayConfiguration(modifyPayMerchantConfs,payConfiguration.getMerchantId());
		//先清空该商户下的所有配置
		deletePayMerchantConfByMerchantId(payConfiguration.getMerchantId());
		//再将传过来的配置关系保存
		modifyPayMerchantConfs.forEach(modifyPayMerchantConfInfo->{
			// Every row takes the merchant id from the command, not from the entry; the Byte codes
			// become PayType and PayEntry domain values.
			PayMerchantConf payMerchantConf = new PayMerchantConf(
					PayType.getPayType(modifyPayMerchantConfInfo.getPayType()),
					PayEntry.getPayEntry(modifyPayMerchantConfInfo.getPayEntry().intValue()),
					new PayChannelId(modifyPayMerchantConfInfo.getPayChannelId()),
					new MerchantId(payConfiguration.getMerchantId()));
			payMerchantConfRepository.save(payMerchantConf);
		});
    }

    /**
     * 根据商户id，删除商户的支付配置
     * @param merchantId
     */
    public void deletePayMerchantConfByMerchantId(long merchantId) {
    	// The delete is issued only when at least one row exists, so a merchant with no
    	// configuration costs just the select.
    	List<PayMerchantConfDTO> payMerchantConfDTOS = payConfigurationDomainMapper.selectPayMerchantConf(merchantId);
    	if (payMerchantConfDTOS.size() > 0) {
    		payConfigurationDomainMapper.deletePayMerchantConf(merchantId);
		}
	}

	/**
	 * 将支付配置信息中的配置列表转换成ModifyPayMerchantConf列表
	 * @param payMerchantConfInfo
	 * @return
	 */
	public List<ModifyPayMerchantConf> coverPayConfigurationInfo (String payMerchantConfInfo) {
		JSONObject jsonObject = JSONObject.fromObject(payMerchantConfInfo);
		String payConfigList = jsonObject.getString(PayConfigurationConstant.PAY_CONFIG_LIST);
		return JSON.parseArray(payConfigList, ModifyPayMerchantConf.class);
	}

	/**
	 * 验证支付配置
	 * @param modifyPayMerchantConfs
	 * @param MerchantId
	 */
	public void checkPayConfiguration(List<ModifyPayMerchantConf> modifyPayMerchantConfs, long MerchantId) {
		// Zero or negative ids are rejected, since a primitive long cannot be null.
		if (MerchantId <= 0) {
			throw new IllegalArgumentException("商户id不能为空");
		}
		// An empty list passes, and payConfigurationDomain then clears the merchant's
		// configuration and saves nothing. Otherwise the first entry missing any of its three
		// fields stops the whole request.
		for (ModifyPayMerchantConf modifyPayMerchantConfInfo : modifyPayMerchantConfs) {
			if (modifyPayMerchantConfInfo.getPayChannelId() == null) {
				throw new IllegalArgumentException("支付方式不能为空");
			}
			if (modifyPayMerchantConfInfo.getPayEntry() == null) {
				throw new IllegalArgumentException("支付入口不能为空");
			}
			if (modifyPayMerchantConfInfo.getPayType() == null) {
				throw new IllegalArgumentException("支付渠道不能为空");
			}
		}
	}

	public void setDefaultPayConf(Long merchantId, Integer payChannelId) {
		List<PayConf> payCongList = PayConfMap.payConfMap.get(payChannelId);
		for (PayConf payconf : payCongList) {
			// The lookup matches entry, type and merchant but not channel, so a row for the same
			// pair under another channel also blocks the default. Enum values are cast to byte to
			// match the column type.
			InPayMerchantConfExample example = new InPayMerchantConfExample();
			example.createCriteria()
					.andPayEntryEqualTo((byte) payconf.getPayEntry().value)
					.andPayTypeEqualTo((byte) payconf.getPayType().value)
					.andMerchantIdEqualTo(merchantId);
			List<InPayMerchantConf> list = inPayMerchantConfMapper.selectByExample(example);
			// Example: channel 7 lists four pairs; if the merchant already has WXPAY/SCAN_PAY,
			// only the other three are saved.
			if (list.size() == 0) {
				try {
					PayMerchantConf payMerchantConf = new PayMerchantConf(
							payconf.getPayType(),
							payconf.getPayEntry(),
							new PayChannelId(payChannelId),
							new MerchantId(merchantId));
					payMerchantConfRepository.save(payMerchantConf);
				} catch (DuplicateKeyException e) {
					log.error("重复提交支付配置",e);
				}
			}
		}
	}
}
