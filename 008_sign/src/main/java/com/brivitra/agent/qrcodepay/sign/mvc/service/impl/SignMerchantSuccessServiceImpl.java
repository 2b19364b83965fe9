/*
 * Runs the follow-up work after a merchant's signing succeeds. signSuccess loads the merchant and
 * its first base-info row, stops if no register row matches the merchant's flag id or if
 * checkSignStatus finds no accepted channel combination, then marks the register row and sends a
 * notice. The notice is built by getReturnMessage, signed with the key of the application found by
 * the register row's appid, and sent through SignSuccessAdviceProducer with the shared
 * DefaultMQProducer. startAddTask resends notices for register rows whose status is 1 and whose
 * return status equals ReturnStatus.N's code.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLklPolyMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchantExample;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.SignSuccessAdviceProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignMerchantSuccessService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.ReturnStatus;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignUtils;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.WxSignStatus;
import com.brivitra.agent.qrcodepay.sign.mvc.service.config.RocketMqConfig;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ReturnMessageDTO;
import com.brivitra.agent.common.JacksonUtils;
import com.brivitra.partner.platform.dao.InAliPayMerchantMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InMerchantRegisterMapper;
import com.brivitra.partner.platform.dao.InOpenApplicationMapper;
import com.brivitra.partner.platform.dao.InSignMerchantBaseInfoMapper;
import com.brivitra.partner.platform.dao.InSignMyBankMerchantMapper;
import com.brivitra.partner.platform.dao.InWXPayMerchantMapper;
import com.brivitra.partner.platform.model.InAliPayMerchant;
import com.brivitra.partner.platform.model.InAliPayMerchantExample;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InMerchantRegister;
import com.brivitra.partner.platform.model.InMerchantRegisterExample;
import com.brivitra.partner.platform.model.InOpenApplication;
import com.brivitra.partner.platform.model.InOpenApplicationExample;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfo;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoExample;
import com.brivitra.partner.platform.model.InSignMyBankMerchant;
import com.brivitra.partner.platform.model.InSignMyBankMerchantExample;
import com.brivitra.partner.platform.model.InWXPayMerchant;
import com.brivitra.partner.platform.model.InWXPayMerchantExample;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;
import java.util.Map;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * @Description: 签约成功之后的一系列操作
 */
@Service
public class SignMerchantSuccessServiceImpl implements SignMerchantSuccessService {

    private static final Logger log = LoggerFactory.getLogger(SignMerchantSuccessServiceImpl.class);

    private final InMerchantMapper inMerchantMapper;
    private final InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper;
    private final InMerchantRegisterMapper inMerchantRegisterMapper;
    private final InWXPayMerchantMapper inWXPayMerchantMapper;
    private final InAliPayMerchantMapper inAliPayMerchantMapper;
    private final InSignMyBankMerchantMapper inSignMyBankMerchantMapper;
    private final SignLklPolyMerchantDalMapper signLklPolyMerchantMapper;
    private final InOpenApplicationMapper inOpenApplicationMapper;

    /**
     * Passed as-is into each sendSuccessMq call; nothing in this class starts or shuts it down.
     */
    private final DefaultMQProducer signProducer;
    private final SignSuccessAdviceProducer signSuccessAdviceProducer;

    @Autowired
    public SignMerchantSuccessServiceImpl(InMerchantMapper inMerchantMapper, InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper, InMerchantRegisterMapper inMerchantRegisterMapper, InWXPayMerchantMapper inWXPayMerchantMapper, InAliPayMerchantMapper inAliPayMerchantMapper, InSignMyBankMerchantMapper inSignMyBankMerchantMapper, SignLklPolyMerchantDalMapper signLklPolyMerchantMapper, InOpenApplicationMapper inOpenApplicationMapper, DefaultMQProducer signProducer, SignSuccessAdviceProducer signSuccessAdviceProducer) {
        this.inMerchantMapper = inMerchantMapper;
        this.inSignMerchantBaseInfoMapper = inSignMerchantBaseInfoMapper;
        this.inMerchantRegisterMapper = inMerchantRegisterMapper;
        this.inWXPayMerchantMapper = inWXPayMerchantMapper;
        this.inAliPayMerchantMapper = inAliPayMerchantMapper;
        this.inSignMyBankMerchantMapper = inSignMyBankMerchantMapper;
        this.signLklPolyMerchantMapper = signLklPolyMerchantMapper;
        this.inOpenApplicationMapper = inOpenApplicationMapper;
        this.signProducer = signProducer;
        this.signSuccessAdviceProducer = signSuccessAdviceProducer;
    }


    @Override
    public void signSuccess(Long merchantId) {

        //查询商户基础资料
        InMerchant inMerchant = inMerchantMapper.selectByPrimaryKey(merchantId);
        // A missing merchant or missing base info aborts with IllegalStateException before any
        // table is written or any message is sent.
        if (inMerchant == null) {
            throw new IllegalStateException("商户不存在");
        }
        InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
        inSignMerchantBaseInfoExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InSignMerchantBaseInfo> inSignMerchantBaseInfos = inSignMerchantBaseInfoMapper.selectByExample(inSignMerchantBaseInfoExample);
        if (inSignMerchantBaseInfos == null || inSignMerchantBaseInfos.size() == 0) {
            throw new IllegalStateException("进件资料不存在");
        }
        // Only the first base-info row is used; its id is later copied onto the register row.
        InSignMerchantBaseInfo inSignMerchantBaseInfo = inSignMerchantBaseInfos.get(0);

        //查询商户是否是平台商户
        InMerchantRegisterExample inMerchantRegisterExample = new InMerchantRegisterExample();
        // The register table is keyed by merchant number, matched here against the merchant's flag
        // id, not its primary key.
        inMerchantRegisterExample.createCriteria().andMerchantNoEqualTo(inMerchant.getFlagId());
        List<InMerchantRegister> inMerchantRegisters = inMerchantRegisterMapper.selectByExample(inMerchantRegisterExample);
        // A merchant with no register row is only logged and skipped; this is a normal return, not
        // an error.
        if (inMerchantRegisters == null || inMerchantRegisters.size() == 0) {
            log.info("商户不是入驻商户");
            return;
        }
        //判断多渠道的签约是否都成功
        boolean signStatus = checkSignStatus(merchantId);
        if (!signStatus) {
            return;
        }

        // As with base info, only the first matching register row is read and updated.
        InMerchantRegister inMerchantRegister = inMerchantRegisters.get(0);
        //商户基础表(有三方的支付id)
        //商户注册表(用于构建请求参数)
        //根据是有调用是否成功还是签约的状态，来判断
        if (inMerchantRegister.getStatus().equals(Byte.parseByte("1")) && inMerchantRegister.getReturnStatus().equals(Byte.parseByte("1"))) {
            return;
        }
        //更新商户注册信息表的状态为签约成功，并且返回失败
        inMerchantRegister.setStatus(Byte.parseByte("1"));
        // Selective updates write only non-null fields. This first update persists status 1 alone.
        inMerchantRegisterMapper.updateByPrimaryKeySelective(inMerchantRegister);
        //更新商户入驻表的基础表Id
        inMerchantRegister.setSignMerchantBaseId(inSignMerchantBaseInfo.getId());
        inMerchantRegister.setStatus(Byte.parseByte("1"));
        inMerchantRegister.setReturnStatus(Byte.parseByte("0"));
        inMerchantRegisterMapper.updateByPrimaryKeySelective(inMerchantRegister);
        // 向渠道商发送mq消息
        ReturnMessageDTO returnMessageDTO = getReturnMessage(inMerchantRegister);
        log.info("发送回调参数={}", JacksonUtils.toJson(new ObjectMapper(), returnMessageDTO));
        signSuccessAdviceProducer.sendSuccessMq(returnMessageDTO, signProducer);
    }

    @Override
    public void startAddTask(RocketMqConfig rocketMqConfig) {
        //查询所有满足条件的入驻商户
        InMerchantRegisterExample inMerchantRegisterExample = new InMerchantRegisterExample();
        // Selects rows with status 1 whose return status equals ReturnStatus.N's code parsed as a
        // byte; that code must parse as a byte or this throws NumberFormatException.
        inMerchantRegisterExample.createCriteria().andReturnStatusEqualTo(Byte.parseByte(ReturnStatus.N.code)).andStatusEqualTo(Byte.parseByte("1"));
        List<InMerchantRegister> inMerchantRegisters = inMerchantRegisterMapper.selectByExample(inMerchantRegisterExample);
        if (inMerchantRegisters == null || inMerchantRegisters.size() == 0) {
            return;
        }

        // Each row gets its own message; rows are not updated here, so a row stays selected on
        // later runs until something else changes its return status.
        for (InMerchantRegister inMerchantRegister : inMerchantRegisters) {
            // 向渠道商发送mq消息
            ReturnMessageDTO returnMessageDTO = getReturnMessage(inMerchantRegister);
            try {
                // Only IllegalStateException from sending is caught and logged, letting the loop
                // go on to the next row; other exceptions propagate.
                signSuccessAdviceProducer.sendSuccessMq(returnMessageDTO, signProducer);
            } catch (IllegalStateException e) {
                log.error("进件成功通知发送失败", e);
            }
        }

    }

    //判断是否有支付渠道签约成功
    public boolean checkSignStatus(Long merchantId) {
        // Each flag starts true and turns false when the channel has no row or is not signed. Only
        // the first row per channel is read.
        boolean myBankStatus = true;
        boolean wxStatus = true;
        boolean lklStatus = true;
        boolean aliStatus = true;

        //判断网商行状态是否可用
        InSignMyBankMerchantExample inSignMyBankMerchantExample = new InSignMyBankMerchantExample();
        inSignMyBankMerchantExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InSignMyBankMerchant> inSignMyBankMerchants = inSignMyBankMerchantMapper.selectByExample(inSignMyBankMerchantExample);
        InSignMyBankMerchant inSignMyBankMerchant = null;
        if (inSignMyBankMerchants == null || inSignMyBankMerchants.size() == 0) {
            //未签约
            myBankStatus = false;
        } else {
            inSignMyBankMerchant = inSignMyBankMerchants.get(0);
        }
        //判断网微信状态是否可用
        InWXPayMerchantExample inWXPayMerchantExample = new InWXPayMerchantExample();
        inWXPayMerchantExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InWXPayMerchant> inWXPayMerchants = inWXPayMerchantMapper.selectByExample(inWXPayMerchantExample);
        InWXPayMerchant inWXPayMerchant = null;
        if (inWXPayMerchants == null || inWXPayMerchants.size() == 0) {
            wxStatus = false;
        } else {
            inWXPayMerchant = inWXPayMerchants.get(0);
        }

        //判断网拉卡拉状态是否可用
        AutoSignLklPolyMerchantExample inSignLklPolyMerchantExample = new AutoSignLklPolyMerchantExample();
        inSignLklPolyMerchantExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<AutoSignLklPolyMerchant> inSignLklPolyMerchants = signLklPolyMerchantMapper.selectByExample(inSignLklPolyMerchantExample);
        AutoSignLklPolyMerchant inSignLklPolyMerchant = null;
        if (inSignLklPolyMerchants == null || inSignLklPolyMerchants.size() == 0) {
            lklStatus = false;
        } else {
            inSignLklPolyMerchant = inSignLklPolyMerchants.get(0);
        }

        //判断网支付宝状态是否可用
        InAliPayMerchantExample inAliPayMerchantExample = new InAliPayMerchantExample();
        inAliPayMerchantExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InAliPayMerchant> inAliPayMerchants = inAliPayMerchantMapper.selectByExample(inAliPayMerchantExample);
        InAliPayMerchant inAliPayMerchant = null;
        if (inAliPayMerchants == null || inAliPayMerchants.size() == 0) {
            aliStatus = false;
        } else {
            inAliPayMerchant = inAliPayMerchants.get(0);
        }

        // A row whose status is null turns its flag false, so that channel does not count as
        // signed. A non-null status is compared with the channel's approved code.
        if (inSignMyBankMerchant != null) {
            // Status is compared with equals, so the stored value and SignStatus.APPROVED.code
            // must be the same boxed type to match.
            myBankStatus = inSignMyBankMerchant.getSignStatus() != null && inSignMyBankMerchant.getSignStatus().equals(SignStatus.APPROVED.code);
        }
        if (inWXPayMerchant != null) {
            wxStatus = inWXPayMerchant.getStatus() != null && inWXPayMerchant.getStatus().equals(WxSignStatus.SIGNED.code);
        }
        if (inSignLklPolyMerchant != null) {
            lklStatus = inSignLklPolyMerchant.getSignStatus() != null && inSignLklPolyMerchant.getSignStatus().equals(SignStatus.APPROVED.code);
        }
        if (inAliPayMerchant != null) {
            // The Ali row counts as signed only when its status equals the byte 1.
            aliStatus = inAliPayMerchant.getStatus() != null && inAliPayMerchant.getStatus().equals(Byte.parseByte("1"));
        }
        //微信和支付宝都可用
        if (wxStatus && aliStatus) {
            return true;
        }
        //拉卡拉可用
        if (lklStatus) {
            return true;
        }
        //网商行签约成功
        if (myBankStatus) {
            return true;
        }

        return false;
    }

    //生成发送消息
    public ReturnMessageDTO getReturnMessage(InMerchantRegister inMerchantRegister) {
        // The response code, merchant numbers, an empty entering_url and status "0" are set before
        // signing, so these are what getRequestMap reads from the DTO.
        ReturnMessageDTO returnMessageDTO = new ReturnMessageDTO();
        returnMessageDTO.setCode(ReturnStatus.Success.code);
        returnMessageDTO.setOut_merchant_no(inMerchantRegister.getOutMerchantNo());
        returnMessageDTO.setMerchant_no(inMerchantRegister.getMerchantNo());
        returnMessageDTO.setEntering_url("");
        returnMessageDTO.setStatus("0");
        //根据商户注册新增的时候保存的appId获取商户的appkey并生成签名
        InOpenApplicationExample inOpenApplicationExample = new InOpenApplicationExample();
        inOpenApplicationExample.createCriteria().andAppIdEqualTo(inMerchantRegister.getAppid());
        List<InOpenApplication> inOpenApplications = inOpenApplicationMapper.selectByExample(inOpenApplicationExample);
        //防止数据问题，获取不到应用封装返回消息
        if (inOpenApplications == null || inOpenApplications.size() == 0) {
            // Without an application there is no key to sign with, so the whole message fails
            // instead of being sent unsigned.
            throw new IllegalStateException("应用信息不存在");
        }
        // Only the first application with this appid supplies the signing key.
        InOpenApplication inOpenApplication = inOpenApplications.get(0);

        //通过inOpenApplication信息对requestMap签名
        try {
            // Any exception from building the map or signing is printed and swallowed; open_sign
            // then stays unset and the message is still returned and sent.
            Map<String, String> requestMap = SignUtils.getRequestMap(returnMessageDTO);
            String requestMapJson = SignUtils.sign(requestMap, inOpenApplication.getKey());
            // An empty or null signature result is not written, leaving open_sign unset.
            if (!StringUtils.isEmpty(requestMapJson)) {
                returnMessageDTO.setOpen_sign(requestMapJson);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // open_appid, returnUrl and time are assigned after the signing block, so they are not yet
        // set when getRequestMap reads the DTO.
        returnMessageDTO.setOpen_appid(inMerchantRegister.getAppid());
        returnMessageDTO.setReturnUrl(inMerchantRegister.getReturnUrl());
        returnMessageDTO.setTime(1);
        return returnMessageDTO;
    }
}
