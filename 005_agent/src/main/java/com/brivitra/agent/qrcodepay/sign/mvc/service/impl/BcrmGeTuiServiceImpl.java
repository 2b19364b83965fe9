/*
 * Sends audit and onboarding result notifications through GetuiUtils to the devices of the
 * customer manager linked to a merchant. Both geTui overloads take the same path. Each one first
 * finds a manager id, then loads that manager's client ids through getBcrmTokenInfo and
 * byBcrmTokenList. It then builds a PushContent whose text depends on the channel or sign type and
 * the outcome, and passes it to send. The class keeps no state of its own beyond the injected
 * mappers and services.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.brivitra.agent.common.model.PushContent;
import com.brivitra.agent.common.utils.GetuiUtils;
import com.brivitra.agent.promote.mvc.dao.model.AutoMerchant;
import com.brivitra.agent.promote.mvc.service.MerchantService;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.mapper.AutoSignCjPayMerchantMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoSignCjPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoSignCjPayMerchantExample;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.partner.platform.dao.InBcrmTokenMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InQrcodeMapper;
import com.brivitra.partner.platform.model.InBcrmToken;
import com.brivitra.partner.platform.model.InBcrmTokenExample;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InMerchantExample;
import com.brivitra.partner.platform.model.InQrcode;
import com.brivitra.partner.platform.model.InQrcodeExample;
import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 审核结果个推推送消息
 */
@Service
public class BcrmGeTuiServiceImpl implements BcrmGeTuiService {
    private static final Logger log = LoggerFactory.getLogger(BcrmGeTuiServiceImpl.class);

    @Autowired
    private InBcrmTokenMapper inBcrmTokenMapper;

    @Autowired
    private InQrcodeMapper inQrcodeMapper;

    @Autowired
    private InMerchantMapper inMerchantMapper;

    @Autowired
    private MerchantService merchantService;

    @Autowired
    private AutoSignCjPayMerchantMapper signCjPayMerchantMapper;

    /**
     * Type 0 to 3 picks the channel whose name appears in the message: 网商, 拉卡拉(聚合), 微信 or 支付宝.
     * isSuccess picks the passed or failed text. The return value is whatever send reports, so it
     * is false when the manager has no usable client id.
     */
    @Override
    public boolean geTui(Long merchantId, Long managerId, boolean isSuccess, byte type, String msgType){
        //查询二维码信息
        InQrcodeExample inQrcodeExample = new InQrcodeExample();
        // Only QR code rows with status 0 count. If none exist, a passed result asks the manager
        // to activate the collection code, and the fifth PushContent argument is false instead of
        // true.
        inQrcodeExample.createCriteria()
                .andMerchantIdEqualTo(merchantId)
                .andStatusEqualTo((byte)0);
        List<InQrcode> inQrcodes = inQrcodeMapper.selectByExample(inQrcodeExample);
        //查询客户经理cid
        List<String> bcrmTokenInfos = this.getBcrmTokenInfo(managerId);
        List<String> cids = bcrmTokenInfos.stream().distinct().collect(Collectors.toList());
        boolean wasManager = false;
        InMerchantExample merchantExample = new InMerchantExample();
        // The query matches on both id and managerId, so wasManager is true only when the given
        // merchant is actually assigned to the given manager. An empty result leaves it false.
        merchantExample.createCriteria()
                .andManagerIdEqualTo(managerId)
                .andIdEqualTo(merchantId);
        List<InMerchant> inMerchants = inMerchantMapper.selectByExample(merchantExample);
        if(inMerchants != null && inMerchants.size() != 0){
            wasManager = true;
        }

        // Every branch for types 0 to 3 calls merchant.getName(). If this lookup returns null,
        // those branches throw a NullPointerException before anything is sent.
        InMerchant merchant = merchantService.getMerchantById(merchantId);
        PushContent pushContent = null;
        switch(type){
            //网商
            case 0:
                if(isSuccess){
                    // Example: type 2 with isSuccess true and no status-0 QR code gives
                    // "微信审核已通过，去激活收款码" with the flags true and false. With one such QR code, the
                    // same call gives "微信审核已通过" with true and true.
                    if(inQrcodes == null || inQrcodes.size() == 0)
                        pushContent = new PushContent(merchantId, merchant.getName(), "网商审核已通过，去激活收款码", true, false, wasManager);
                    else
                        pushContent = new PushContent(merchantId, merchant.getName(), "网商审核已通过", true, true, wasManager);
                } else {
                    pushContent = new PushContent(merchantId, merchant.getName(), "网商审核未通过，请及时处理", false, false, wasManager);
                }
                break;
            //拉卡拉(聚合)
            case 1:
                if(isSuccess){
                    if(inQrcodes == null || inQrcodes.size() == 0)
                        pushContent = new PushContent(merchantId, merchant.getName(), "拉卡拉(聚合)审核已通过，去激活收款码", true, false, wasManager);
                    else
                        pushContent = new PushContent(merchantId, merchant.getName(), "拉卡拉(聚合)审核已通过", true, true, wasManager);
                } else {
                    pushContent = new PushContent(merchantId, merchant.getName(), "拉卡拉(聚合)审核未通过，请及时处理", false, false, wasManager);
                }
                break;
            //微信
            case 2:
                if(isSuccess){
                    if(inQrcodes == null || inQrcodes.size() == 0)
                        pushContent = new PushContent(merchantId, merchant.getName(), "微信审核已通过，去激活收款码", true, false, wasManager);
                    else
                        pushContent = new PushContent(merchantId, merchant.getName(), "微信审核已通过", true, true, wasManager);
                } else {
                    pushContent = new PushContent(merchantId, merchant.getName(), "微信审核未通过，请及时处理", false, false, wasManager);
                }
                break;
            //支付宝
            case 3:
                if(isSuccess){
                    if(inQrcodes == null || inQrcodes.size() == 0)
                        pushContent = new PushContent(merchantId, merchant.getName(), "支付宝审核已通过，去激活收款码", true, false, wasManager);
                    else
                        pushContent = new PushContent(merchantId, merchant.getName(), "支付宝审核已通过", true, true, wasManager);
                } else {
                    pushContent = new PushContent(merchantId, merchant.getName(), "支付宝审核未通过，请及时处理", false, false, wasManager);
                }
                break;
            // Any type outside 0 to 3 leaves pushContent null, and that null is still passed to
            // send for the collected client ids.
            default:
                break;
        }
        boolean success = this.send(pushContent, cids,msgType);
        return success;
    }


    /**
     * This overload is for aggregate channel onboarding. It finds the merchant by flagId and
     * throws BaseException with code "0000" when none exists. The manager comes from the
     * merchant's sign record rather than from the caller.
     */
    @Override
    public boolean geTui(String flagId, Integer signType, String msgType){
        AutoMerchant merchant = merchantService.getByFlagId(flagId);
        if(merchant == null){
            throw new BaseException("0000", "商户信息不存在");
        }
        AutoSignCjPayMerchantExample autoSignCjPayMerchantExample = new AutoSignCjPayMerchantExample();
        autoSignCjPayMerchantExample.createCriteria().andMerchantIdEqualTo(merchant.getId());
        List<AutoSignCjPayMerchant> autoSignCjPayMerchants = signCjPayMerchantMapper.selectByExample(autoSignCjPayMerchantExample);
        Long managerId = null;
        if(autoSignCjPayMerchants != null && autoSignCjPayMerchants.size() != 0){
            // When a merchant has several sign records, only the operation manager of the first
            // returned row is notified.
            managerId = autoSignCjPayMerchants.get(0).getOperationManagerId();
        }
        if(managerId != null){
            List<String> bcrmTokenInfos = this.getBcrmTokenInfo(managerId);
            List<String> cids = bcrmTokenInfos.stream().distinct().collect(Collectors.toList());
            PushContent pushContent = null;
            // signType 0 means passed, 1 means failed and 2 means the WeChat review is in
            // progress. Only 0 sets the boolean flag to true. Other values leave pushContent null.
            switch (signType){
                case 0:
                    pushContent = new PushContent(merchant.getId(), merchant.getName(), "聚合通道进件已通过", true);
                    break;

                case 1:
                    pushContent = new PushContent(merchant.getId(), merchant.getName(), "聚合通道进件未通过", false);
                    break;

                case 2:
                    pushContent = new PushContent(merchant.getId(), merchant.getName(), "聚合通道进件微信审核中", false);
                    break;
                default:
                    break;
            }
            log.info("进件通知-pushContent={},cids={}", JSON.toJSONString(pushContent), cids);
            return this.send(pushContent, cids, msgType);
        }
        // With no sign record, or a null operation manager id, nothing is pushed and the method
        // still reports true.
        return true;
    }

    /**
     * Turns token rows into the list of client ids. Blank cids are skipped, and each cid is kept
     * once in first-seen order. Example: cids "a", "", "a", "b" give ["a", "b"]. Null or empty
     * input returns an immutable empty list, so callers must not add to the result.
     */
    private List<String> byBcrmTokenList(List<InBcrmToken> bcrmTokens) {
        if(bcrmTokens == null || bcrmTokens.isEmpty()){
            return Collections.emptyList();
        }
        List<String> cids = new ArrayList<String>(bcrmTokens.size());
        bcrmTokens.forEach(bcrmToken -> {
            if(StringUtils.isNotBlank(bcrmToken.getCid())){
                if(!cids.contains(bcrmToken.getCid())){
                    cids.add(bcrmToken.getCid());
                }
            }
        });

        return cids;
    }


    //调用个推接口
    public boolean send(PushContent pushContent, List<String> cids, String msgType){
        // Picks the GetuiUtils call by how many ids there are: one id uses singlePushByStrike,
        // several use pushByStrike. A null or empty list makes no call and returns false.
        boolean isSuccess = false;
        if (cids != null && !cids.isEmpty()) {
            if (cids.size() == 1) {
                isSuccess = GetuiUtils.singlePushByStrike(cids.get(0), pushContent, msgType);
            } else {
                isSuccess = GetuiUtils.pushByStrike(cids, pushContent, msgType);
            }
        }
        return isSuccess;
    }

    /**
     * Loads every token row stored for the manager and reduces them to the distinct, non-blank
     * client ids used as push targets.
     */
    public List<String> getBcrmTokenInfo(Long managerId){
        InBcrmTokenExample inBcrmTokenExample = new InBcrmTokenExample();
        inBcrmTokenExample.createCriteria()
                .andManagerIdEqualTo(managerId);
        List<InBcrmToken> inBcrmTokens = inBcrmTokenMapper.selectByExample(inBcrmTokenExample);
        List<String> cids = byBcrmTokenList(inBcrmTokens);

        return cids;
    }
}
