/*
 * Sends a merchant sign-up result as JSON by HTTP POST to a URL supplied by the caller, then
 * records the outcome. A reply of SUCCESS, in any letter case, marks the merchant's register row
 * with status Y. An exception or any other non-blank reply raises the attempt counter and passes a
 * copy of the message, with the counter and URL, to a RocketMQ producer. Once the counter would
 * pass the length of strategy, the row is marked F instead. Each final outcome also inserts or
 * updates one callback-record row that holds the attempt count and the strategy list.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.SignSuccessAdviceProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.service.SignSuccessAdviceService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.ReturnStatus;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ReturnMessage;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ReturnMessageDTO;
import com.brivitra.commons.HttpService;
import com.brivitra.agent.common.JacksonUtils;
import com.brivitra.partner.platform.dao.InMerchantRegisterMapper;
import com.brivitra.partner.platform.dao.InMerchantRegisterReturnBackrMapper;
import com.brivitra.partner.platform.model.InMerchantRegister;
import com.brivitra.partner.platform.model.InMerchantRegisterExample;
import com.brivitra.partner.platform.model.InMerchantRegisterReturnBackr;
import com.brivitra.partner.platform.model.InMerchantRegisterReturnBackrExample;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SignSuccessAdviceServiceImpl implements SignSuccessAdviceService {

    private static final Logger log = LoggerFactory.getLogger(SignSuccessAdviceServiceImpl.class);

    private InMerchantRegisterMapper inMerchantRegisterMapper;
    /**
     * Not used directly here; it is handed to SignSuccessAdviceProducer on each retry send.
     */
    private DefaultMQProducer signProducer;
    private InMerchantRegisterReturnBackrMapper inMerchantRegisterReturnBackrMapper;
    private SignSuccessAdviceProducer signSuccessAdviceProducer;

    @Autowired
    public SignSuccessAdviceServiceImpl(
            InMerchantRegisterMapper inMerchantRegisterMapper,
            DefaultMQProducer signProducer,
            InMerchantRegisterReturnBackrMapper inMerchantRegisterReturnBackrMapper,
            SignSuccessAdviceProducer signSuccessAdviceProducer
    ) {
        this.inMerchantRegisterMapper = inMerchantRegisterMapper;
        this.signProducer = signProducer;
        this.inMerchantRegisterReturnBackrMapper = inMerchantRegisterReturnBackrMapper;
        this.signSuccessAdviceProducer = signSuccessAdviceProducer;
    }

    /**
     * Eleven entries. Its length caps the attempt counter in returnBack, and updateStatus stores
     * its comma-separated text as returnTimeList. No other code in this class reads the individual
     * values.
     */
    public final static int strategy[] = new int[]{10, 10, 30, 30, 180, 180, 600, 600, 1800, 1800, 3600};

    @Override
    public void returnBack(ReturnMessage returnMessage, Integer time, String returnUrl) {
        String returnMessageJsonString = JacksonUtils.toJson(new ObjectMapper(), returnMessage);
        log.info("回调请求参数={},次数={}", returnMessageJsonString, time);
        //回调returnUrl
        String result = null;
        try {
            // Any exception from the POST, including a connection failure, goes to the catch block
            // and counts as a failed attempt.
            result = HttpService.sendPost(returnUrl, returnMessageJsonString);
            log.info("回调响应={}", result);
        } catch (Exception e) {
            e.printStackTrace();
            // Example: time 10 becomes 11, which is not above 11, so a retry message is sent. Time
            // 11 becomes 12, so the merchant is marked F and the stored count is 11, because time
            // - 1 undoes the increment.
            time = time + 1;
            if (time > strategy.length) {
                updateStatus(time - 1, returnMessage.getMerchant_no(), Byte.parseByte(ReturnStatus.F.code));
                return;
            }
            ReturnMessageDTO returnMessageDTO = new ReturnMessageDTO();
            // time and returnUrl are set after the property copy, so they replace any same-named
            // values it copied.
            BeanUtils.copyProperties(returnMessage, returnMessageDTO);
            returnMessageDTO.setTime(time);
            returnMessageDTO.setReturnUrl(returnUrl);
            signSuccessAdviceProducer.sendSuccessMq(returnMessageDTO, signProducer);
            log.info("入驻商户号={}，MQ消息发送次数time={},MQ消息内容returnMessageDTO={}",
                    returnMessage.getMerchant_no(),
                    time,
                    JacksonUtils.toJson(new ObjectMapper(), returnMessageDTO));
            return;
        }
        // When the reply is null, empty or only whitespace, neither branch runs, so no status is
        // written and no message is sent. The reply is upper-cased before the check, so success,
        // Success and SUCCESS all match, but surrounding spaces or extra text do not.
        if (StringUtils.isNotBlank(result)) {
            if ("SUCCESS".equals(result.toUpperCase())) {
                //修改状态
                updateStatus(time, returnMessage.getMerchant_no(), Byte.parseByte(ReturnStatus.Y.code));
            } else {
                //发送Mq消息
                time = time + 1;
                // Uses the same cap and the same time - 1 adjustment as the exception path.
                if (time > strategy.length) {
                    updateStatus(time - 1, returnMessage.getMerchant_no(), Byte.parseByte(ReturnStatus.F.code));
                    return;
                }
                ReturnMessageDTO returnMessageDTO = new ReturnMessageDTO();
                BeanUtils.copyProperties(returnMessage, returnMessageDTO);
                returnMessageDTO.setTime(time);
                returnMessageDTO.setReturnUrl(returnUrl);
                signSuccessAdviceProducer.sendSuccessMq(returnMessageDTO, signProducer);
                log.info("入驻商户号={}，MQ消息发送次数time={},MQ消息内容returnMessageDTO={}",
                        returnMessage.getMerchant_no(),
                        time,
                        JacksonUtils.toJson(new ObjectMapper(), returnMessageDTO));
            }
        }
    }

    /**
     * Writes the final status onto the merchant's register row, then creates or updates that row's
     * single callback record. The row is loaded first so that updateByPrimaryKey writes back its
     * other columns unchanged. If no register row matches, findRegisterByMerchantNo throws
     * IllegalStateException, and it propagates out of here and out of returnBack.
     */
    public void updateStatus(Integer time, String merchantNo, byte returnStatus) {
        //修改商家进件回执状态
        InMerchantRegister inMerchantRegister = findRegisterByMerchantNo(merchantNo);
        inMerchantRegister.setReturnStatus(returnStatus);
        inMerchantRegisterMapper.updateByPrimaryKey(inMerchantRegister);
        //记录回调次数
        InMerchantRegisterReturnBackr inMerchantRegisterReturnBackr = findReturnBackrByRegisterId(inMerchantRegister.getId());
        InMerchantRegisterReturnBackr newReturnBackr = new InMerchantRegisterReturnBackr();
        // createTime is set to now on both paths. On update, updateByPrimaryKeySelective writes
        // the non-null fields, so an existing record's createTime is replaced as well.
        newReturnBackr.setCreateTime(new Date());
        newReturnBackr.setMerchantRegisterId(inMerchantRegister.getId());
        newReturnBackr.setReturnCount(time);
        String strategyString = Arrays.toString(strategy);
        // Arrays.toString gives "[10, 10, 30, 30, 180, 180, 600, 600, 1800, 1800, 3600]", and this
        // substring drops the two brackets.
        String substring = strategyString.substring(1, strategyString.length() - 1);
        newReturnBackr.setReturnTimeList(substring);
        if (inMerchantRegisterReturnBackr == null) {
            inMerchantRegisterReturnBackrMapper.insertSelective(newReturnBackr);
        } else {
            // Reusing the existing id makes the selective update change that record instead of
            // adding a second one.
            newReturnBackr.setId(inMerchantRegisterReturnBackr.getId());
            inMerchantRegisterReturnBackrMapper.updateByPrimaryKeySelective(newReturnBackr);
        }
    }

    /**
     * Returns the first register row whose merchant number matches. If there are duplicates, the
     * query's ordering decides which one is returned. A null or empty result throws instead of
     * returning null.
     */
    public InMerchantRegister findRegisterByMerchantNo(String merchantNo) {
        InMerchantRegisterExample inMerchantRegisterExample = new InMerchantRegisterExample();
        inMerchantRegisterExample.createCriteria()
                .andMerchantNoEqualTo(merchantNo);
        List<InMerchantRegister> inMerchantRegisters = inMerchantRegisterMapper.selectByExample(inMerchantRegisterExample);
        if (inMerchantRegisters == null || inMerchantRegisters.size() == 0) {
            throw new IllegalStateException("入驻商户信息不存在");
        }
        return inMerchantRegisters.get(0);
    }

    /**
     * Returns null when the register id has no callback record, and updateStatus takes that as the
     * signal to insert one. Otherwise it returns the first match.
     */
    public InMerchantRegisterReturnBackr findReturnBackrByRegisterId(Long registerId) {
        InMerchantRegisterReturnBackrExample inMerchantRegisterReturnBackrExample = new InMerchantRegisterReturnBackrExample();
        inMerchantRegisterReturnBackrExample.createCriteria()
                .andMerchantRegisterIdEqualTo(registerId);
        List<InMerchantRegisterReturnBackr> inMerchantRegisterReturnBackrs = inMerchantRegisterReturnBackrMapper.selectByExample(inMerchantRegisterReturnBackrExample);
        if (inMerchantRegisterReturnBackrs == null || inMerchantRegisterReturnBackrs.size() == 0) {
            return null;
        }
        return inMerchantRegisterReturnBackrs.get(0);
    }
}
