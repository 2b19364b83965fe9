/*
 * Sends a push notification to a salesperson's devices when a merchant's review on one of four
 * channels passes or fails. geTui gathers the merchant's active payment codes, the manager's
 * device cids (via getBcrmTokenInfo and byBcrmTokenList), whether the merchant belongs to that
 * manager, and the merchant record. It then builds a PushContent whose text and flags depend on
 * the type and the outcome, and hands it to send. send chooses a single or batch push by the
 * number of cids. Nothing is kept between calls; each call queries the mappers again.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.brivitra.agent.common.model.PushContent;
import com.brivitra.agent.common.utils.GetuiUtils;
import com.brivitra.agent.promote.mvc.service.MerchantService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.partner.platform.dao.InBcrmTokenMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InQrcodeMapper;
import com.brivitra.partner.platform.model.InBcrmToken;
import com.brivitra.partner.platform.model.InBcrmTokenExample;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InMerchantExample;
import com.brivitra.partner.platform.model.InQrcode;
import com.brivitra.partner.platform.model.InQrcodeExample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 商户业务操作推送
 */
@Service
public class BcrmGeTuiServiceImpl implements BcrmGeTuiService {

    @Autowired
    private InBcrmTokenMapper inBcrmTokenMapper;
    @Autowired
    private InQrcodeMapper inQrcodeMapper;
    @Autowired
    private InMerchantMapper inMerchantMapper;
    @Autowired
    private MerchantService merchantService;


    /**
     * Returns the push result reported by GetuiUtils, or false when the manager has no usable cid.
     */
    @Override
    public boolean geTui(
            Long merchantId,//商户Id
            Long managerId,//所属业务员
            boolean isSuccess,//是否成功
            byte type,//类型 0网商 1拉卡拉(聚合) 2微信 3支付宝
            String msgType//信息标识
    ) {
        //获取商户收款码
        InQrcodeExample inQrcodeExample = new InQrcodeExample();
        // Only codes with status 0 count; an empty result selects the message variant that prompts
        // activation, with the fifth PushContent argument set to false.
        inQrcodeExample.createCriteria().andMerchantIdEqualTo(merchantId).andStatusEqualTo((byte) 0);
        List<InQrcode> inQrcodes = inQrcodeMapper.selectByExample(inQrcodeExample);

        List<String> bcrmTokenInfos = getBcrmTokenInfo(managerId);
        //获取 业务员tokens
        List<String> cids = bcrmTokenInfos.stream().distinct().collect(Collectors.toList());
        //获取商户详情
        boolean wasManager = false;
        InMerchantExample merchantExample = new InMerchantExample();
        // Both the merchant id and the manager id must match, so wasManager is true only when the
        // merchant row carries this manager; otherwise the push still goes out with false.
        merchantExample.createCriteria().andManagerIdEqualTo(managerId).andIdEqualTo(merchantId);
        List<InMerchant> inMerchants = inMerchantMapper.selectByExample(merchantExample);
        if (inMerchants != null && inMerchants.size() != 0) {
            wasManager = true;
        }
        // merchant.getName() is dereferenced in every branch, so the merchant must exist for types
        // 0 to 3.
        InMerchant merchant = merchantService.getMerchantById(merchantId);
        PushContent pushContent = null;
        // Types 0 to 3 share one pattern: a failed review gives (false, false); a passed review
        // with no active code asks for activation with (true, false); a passed review with an
        // active code gives (true, true). Any other type leaves pushContent null, and it is still
        // passed to send.
        switch (type) {
            case 0:
                if (isSuccess) {
                    if (inQrcodes == null || inQrcodes.size() == 0) {
                        pushContent = new PushContent(merchantId, merchant.getName(), "网商审核已通过，去激活收款码", true, false, wasManager);
                    } else {
                        pushContent = new PushContent(merchantId, merchant.getName(), "网商审核已通过", true, true, wasManager);
                    }
                } else {
                    pushContent = new PushContent(merchantId, merchant.getName(), "网商审核未通过，请及时处理", false, false, wasManager);
                }
                break;
            case 1:
                if (isSuccess) {
                    if (inQrcodes == null || inQrcodes.size() == 0) {
                        pushContent = new PushContent(merchantId, merchant.getName(), "拉卡拉(聚合)审核已通过，去激活收款码", true, false, wasManager);
                    } else {
                        pushContent = new PushContent(merchantId, merchant.getName(), "拉卡拉(聚合)审核已通过", true, true, wasManager);
                    }
                } else {
                    pushContent = new PushContent(merchantId, merchant.getName(), "拉卡拉(聚合)审核未通过，请及时处理", false, false, wasManager);
                }
                break;
            case 2:
                if (isSuccess) {
                    if (inQrcodes == null || inQrcodes.size() == 0) {
                        pushContent = new PushContent(merchantId, merchant.getName(), "微信审核已通过，去激活收款码", true, false, wasManager);
                    } else {
                        pushContent = new PushContent(merchantId, merchant.getName(), "微信审核已通过", true, true, wasManager);
                    }
                } else {
                    pushContent = new PushContent(merchantId, merchant.getName(), "微信审核未通过，请及时处理", false, false, wasManager);
                }
                break;
            case 3:
                if (isSuccess) {
                    if (inQrcodes == null || inQrcodes.size() == 0) {
                        pushContent = new PushContent(merchantId, merchant.getName(), "支付宝审核已通过，去激活收款码", true, false, wasManager);
                    } else {
                        pushContent = new PushContent(merchantId, merchant.getName(), "支付宝审核已通过", true, true, wasManager);
                    }
                } else {
                    pushContent = new PushContent(merchantId, merchant.getName(), "支付宝审核未通过，请及时处理", false, false, wasManager);
                }
                break;
        }
        //根据cid发送推送
        boolean success = send(pushContent, cids, msgType);
        return success;
    }


    /**
     * @Description 去重整理cid
     */
    private List<String> byBcrmTokenList(List<InBcrmToken> bcrmTokens) {
        // A null or empty token list becomes an immutable empty list, which send treats as nothing
        // to push.
        if (bcrmTokens == null || bcrmTokens.isEmpty()) {
            return Collections.emptyList();
        }
        List<String> cids = new ArrayList<String>(bcrmTokens.size());
        bcrmTokens.forEach(bcrmToken -> {
            // Blank cids are dropped; the contains check keeps the first occurrence of each, at a
            // linear cost per token, so n tokens take up to n² comparisons.
            if (StringUtils.isNotBlank(bcrmToken.getCid())) {
                if (!cids.contains(bcrmToken.getCid())) {
                    cids.add(bcrmToken.getCid());
                }
            }
        });
        return cids;
    }


    public boolean send(PushContent pushContent, List<String> cids, String msgType) {
        boolean isSuccess = false;
        // No cids returns false without calling the push utility; exactly one uses the
        // single-target push; two or more send the whole list in one batch call.
        if (cids != null && !cids.isEmpty()) {
            if (cids.size() == 1) {
                isSuccess = GetuiUtils.singlePushByStrike(cids.get(0), pushContent, msgType);
            } else {
                isSuccess = GetuiUtils.pushByStrike(cids, pushContent, msgType);
            }
        }
        return isSuccess;
    }

    public List<String> getBcrmTokenInfo(Long managerId) {
        //查询业务员的推送token
        InBcrmTokenExample inBcrmTokenExample = new InBcrmTokenExample();
        // Every token row of the manager is fetched, and filtering happens in byBcrmTokenList.
        inBcrmTokenExample.createCriteria().andManagerIdEqualTo(managerId);
        List<InBcrmToken> inBcrmTokens = inBcrmTokenMapper.selectByExample(inBcrmTokenExample);
        return byBcrmTokenList(inBcrmTokens);
    }
}
