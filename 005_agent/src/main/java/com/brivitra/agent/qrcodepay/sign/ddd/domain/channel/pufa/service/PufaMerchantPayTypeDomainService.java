/*
 * Changes the bill rate of a merchant pay type and opens pay types, each in two ways: through the
 * aggregated payment client (PolyModelClient) or directly through the bank SDK
 * (MerchantAddApplication). Every public method follows the same path. It checks the id, parses
 * the rate and bounds it to 0.25–0.6, loads the pay-type row through the mapper and checks its
 * status. It then sends a request carrying the rate multiplied by 10. Only after a successful
 * reply does it load the aggregate through the repository, apply the change with an effective time
 * from getEfficientTime, and persist it. A failure at any step surfaces as a domain exception
 * before local state is touched.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.PufaMerchantPayTypeInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.PufaMerchantPayTypeDomainMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.common.BigDecimalAlgorithm;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.exception.PufaMerchantPayTypeOpenException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.PufaMerchantPayType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.PufaMerchantPayTypeId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.repository.PufaMerchantPayTypeRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception.PufaMerchantPayTypeBillRateEfficientTimeException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception.PufaMerchantPayTypeBillRateOutOfBoundsException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception.PufaMerchantPayTypeBillRateUpdateException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.service.exception.PufaMerchantPayTypeNotExistException;
import com.brivitra.agent.common.utils.DateUtils;
import com.brivitra.polypay.xingye.PolyClient;
import com.brivitra.polypay.xingye.PolyModelClient;
import com.brivitra.polypay.xingye.request.PolyMerchantPayAddRequest;
import com.brivitra.polypay.xingye.request.PolyXingyeBillRateRequest;
import com.brivitra.polypay.xingye.response.MchPayConf;
import com.brivitra.polypay.xingye.response.MerchantPayAddResponse;
import com.brivitra.polypay.xingye.response.XingyeBillRateResponse;
import com.brivitra.sdkpay.application.MerchantAddApplication;
import com.brivitra.sdkpay.response.BillRateResponse;
import com.brivitra.sdkpay.response.GenerateResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * <p>
 * 商户支付方式 领域服务
 * </p>
 */
@Deprecated
@Component
public class PufaMerchantPayTypeDomainService {

    private static final Logger log = LoggerFactory.getLogger(PufaMerchantPayTypeDomainService.class);

    /**
     * Loads PufaMerchantPayType aggregates by id and saves them back; it is used only after the
     * remote call has succeeded.
     */
    @Autowired
    private PufaMerchantPayTypeRepository pufaMerchantPayTypeRepository;

    /**
     * Reads the flat pay-type row (merchant id, api code, status, pay type ids) that feeds the
     * status checks and the outgoing request.
     */
    @Autowired
    private PufaMerchantPayTypeDomainMapper pufaMerchantPayTypeDomainMapper;

    /**
     * 修改费率（通过聚合支付平台）
     *
     * @param id              商户支付方式id
     * @param billRate        商户支付方式费率
     * @param customerAppId   客户应用id
     * @param customerKey     客户签名key
     */
    public void updateBillRate(Long id, String billRate, String customerAppId, String customerKey) {
        // Validate.notNull throws NullPointerException for a null id, before any lookup or remote
        // call.
        Validate.notNull(id);

        // Double.valueOf throws NumberFormatException for non-numeric text. The bounds are
        // inclusive: "0.25" and "0.6" pass, while "0.61" is rejected.
        Double updateBillRate = Double.valueOf(billRate);
        if (updateBillRate < 0.25 || updateBillRate > 0.6) {
            throw new PufaMerchantPayTypeBillRateOutOfBoundsException();
        }

        //查询商户支付方式信息
        PufaMerchantPayTypeInfoDTO payTypeInfoDto = pufaMerchantPayTypeDomainMapper.merchantPayTypeById(id);
        if (payTypeInfoDto == null) {
            throw new PufaMerchantPayTypeNotExistException();
        }
        // Status 1 blocks a rate change. The check runs before the request is built, so nothing is
        // sent for such a row.
        if (payTypeInfoDto.getStatus() == 1) {
            throw new PufaMerchantPayTypeOpenException("支付方式未开通");
        }

        //银行服务提供配置文件设置
        PolyXingyeBillRateRequest polyXingyeBillRateRequest = new PolyXingyeBillRateRequest();
        polyXingyeBillRateRequest.setAppId(customerAppId);
        polyXingyeBillRateRequest.setMerchantId(payTypeInfoDto.getMchId());
        polyXingyeBillRateRequest.setApiCode(payTypeInfoDto.getApiCode());
        // The remote side receives the rate times ten, e.g. "0.38" becomes 3.8. The value is
        // parsed again as a float here, while the aggregate later stores the Double parsed above.
        polyXingyeBillRateRequest.setBillRate(BigDecimalAlgorithm.multiplication(Float.parseFloat(billRate), 10f));


        // A new client is built for each call with the customer key, so the key is never part of
        // the request object that gets logged.
        PolyClient payType = new PolyModelClient(customerKey);
        log.info("修改费率请求参数：" + JSON.toJSONString(polyXingyeBillRateRequest));
        XingyeBillRateResponse xingyeBillRateResponse = payType.execute(polyXingyeBillRateRequest);
        log.info("修改费率返回参数：" + JSON.toJSONString(xingyeBillRateResponse));
        // A null reply throws the update exception with no message.
        if (xingyeBillRateResponse == null) {
            throw new PufaMerchantPayTypeBillRateUpdateException();
        }

        // Only an exact "T" counts as success; any other value, null included, takes the else
        // branch and carries the remote error message. The stored rate is therefore changed only
        // after the remote side accepted it.
        if ("T".equals(xingyeBillRateResponse.getIsSuccess())) {
            MchPayConf mchPayConf = xingyeBillRateResponse.getMchPayConf();
            // The aggregate is loaded by id from the repository rather than built from the DTO, so
            // updateBillRate runs on the full domain object.
            PufaMerchantPayType merchantPayType = pufaMerchantPayTypeRepository.fromId(new PufaMerchantPayTypeId(id));
            // A blank effective time in the reply falls back to now plus one day inside
            // getEfficientTime.
            Date rateOperationTime = getEfficientTime(mchPayConf.getRateEfficientTime());
            merchantPayType.updateBillRate(updateBillRate, rateOperationTime);
            pufaMerchantPayTypeRepository.update(merchantPayType);

            log.info("修改费率请求成功:" + JSON.toJSONString(merchantPayType));
        } else {
            throw new PufaMerchantPayTypeBillRateUpdateException(xingyeBillRateResponse.getErrorMsg());
        }
    }

    /**
     * 修改费率（直连银行）
     *
     * @param id              商户支付方式id
     * @param billRate        商户支付方式费率
     * @param partner         PARTNER_SPECIAL
     * @param key             SECURITY_KEY
     * @param url             请求URL
     */
    public void updateBillRateDirect(Long id, String billRate, String partner, String key, String url) {
        Validate.notNull(id);

        Double updateBillRate = Double.valueOf(billRate);
        if (updateBillRate < 0.25 || updateBillRate > 0.6) {
            throw new PufaMerchantPayTypeBillRateOutOfBoundsException();
        }

        //查询商户支付方式信息
        PufaMerchantPayTypeInfoDTO payTypeInfoDto = pufaMerchantPayTypeDomainMapper.merchantPayTypeById(id);
        if (payTypeInfoDto == null) {
            throw new PufaMerchantPayTypeNotExistException();
        }
        if (payTypeInfoDto.getStatus() == 1) {
            throw new PufaMerchantPayTypeOpenException("支付方式未开通");
        }

        //银行服务提供配置文件设置
        com.brivitra.sdkpay.request.MchPayConf mchPayConfs = new com.brivitra.sdkpay.request.MchPayConf();
        mchPayConfs.setMerchantId(payTypeInfoDto.getMchId());
        mchPayConfs.setApiCode(payTypeInfoDto.getApiCode());
        mchPayConfs.setBillRate(BigDecimalAlgorithm.multiplication(Float.parseFloat(billRate), 10f));
        mchPayConfs.setPARTNER_SPECIAL(partner);
        mchPayConfs.setURL(url);


        log.info("银行修改费率请求参数：" + JSON.toJSONString(mchPayConfs));
        // 密钥在打印日志之后再设置
        mchPayConfs.setSECURITY_KEY(key);
        MerchantAddApplication merchantAddApplication = MerchantAddApplication.getInstance();
        GenerateResponse generateResponse = merchantAddApplication.settingBillRate(mchPayConfs);
        // The SDK result is cast to BillRateResponse. A null result passes the cast and is caught
        // by the null check below.
        BillRateResponse billRateResponse = (BillRateResponse) generateResponse;
        log.info("银行修改费率返回参数：" + JSON.toJSONString(billRateResponse));
        if (billRateResponse == null) {
            throw new PufaMerchantPayTypeBillRateUpdateException();
        }
        // This path treats only an exact "F" as failure, so "T", null or any other value proceeds
        // to save the new rate. This is looser than the "T" check in updateBillRate.
        if ("F".equals(billRateResponse.getIsSuccess())) {
            throw new PufaMerchantPayTypeBillRateUpdateException(billRateResponse.getErrorMsg());
        }
        com.brivitra.sdkpay.request.MchPayConf mchPayConf = billRateResponse.getMchPayConf();
        PufaMerchantPayType payType = pufaMerchantPayTypeRepository.fromId(new PufaMerchantPayTypeId(id));
        Date efficientTime = getEfficientTime(mchPayConf.getRateEfficientTime());
        // The locally stored rate is the requested value, not anything echoed back by the bank;
        // only the effective time comes from the reply.
        payType.updateBillRate(updateBillRate, efficientTime);
        pufaMerchantPayTypeRepository.update(payType);
        log.info("银行修改费率请求成功:" + JSON.toJSONString(payType));
    }

    /**
     * Yields the date from which a new rate applies. It defaults to the next day from
     * DateUtils.getNextDay, and a non-blank value in the pattern yyyy-MM-dd HH:mm:ss replaces that
     * default. A new SimpleDateFormat is made on each call because the class is not thread-safe,
     * and this component is shared across callers.
     */
    private Date getEfficientTime(String efficientTime) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // 修改费率请求成功后,关联的财务费率数据的有效期时间设置为当前时间+1天
        Date rateOperationTime = DateUtils.getNextDay(new Date(), 1);
        // Null, empty and whitespace-only strings all keep the default. Text that does not match
        // the pattern throws the efficient-time exception, and the caller then saves nothing.
        if (StringUtils.isNotBlank(efficientTime)) {
            try {
                rateOperationTime = format.parse(efficientTime);
            } catch (ParseException e) {
                throw new PufaMerchantPayTypeBillRateEfficientTimeException();
            }
        }
        return rateOperationTime;
    }

    /**
     * 开通支付方式（聚合平台）
     *
     * @param id              商户支付方式id
     * @param billRate        商户支付方式费率
     * @param customerAppId   客户应用id
     * @param customerKey     客户签名key
     */
    public void addPayType(Long id, String billRate, String customerAppId, String customerKey,String partner) {
        // Opens a pay type through the aggregated platform. The partner argument reaches the
        // request only in the WeChat public-account case checked below.
        Validate.notNull(id);

        Double updateBillRate = Double.valueOf(billRate);
        if ((updateBillRate < 0.25 || updateBillRate > 0.6)) {
            throw new PufaMerchantPayTypeBillRateOutOfBoundsException();
        }

        //查询商户支付方式信息
        PufaMerchantPayTypeInfoDTO payTypeInfoDto = pufaMerchantPayTypeDomainMapper.merchantPayTypeById(id);
        if (payTypeInfoDto == null) {
            throw new PufaMerchantPayTypeNotExistException();
        }
        // Status 0 blocks opening, the opposite of the rate-change check, so a row can only be
        // opened from a non-zero status.
        if (payTypeInfoDto.getStatus() == 0) {
            throw new PufaMerchantPayTypeOpenException("支付方式已开通");
        }

        PolyMerchantPayAddRequest polyMerchantPayAddRequest = new PolyMerchantPayAddRequest();
        polyMerchantPayAddRequest.setAppId(customerAppId);
        polyMerchantPayAddRequest.setMerchantId(payTypeInfoDto.getMchId());
        polyMerchantPayAddRequest.setPayTypeId(Integer.valueOf(payTypeInfoDto.getPayTypeId()));
        // The same times-ten conversion as in the rate change, e.g. "0.5" is sent as 5.
        polyMerchantPayAddRequest.setBillRate(BigDecimalAlgorithm.multiplication(Float.parseFloat(billRate), 10f));
        // equals on boxed values compares types too, so this matches only a Byte of 1 and a Long
        // of 2. When it does not match, the request goes out without a partner.
        if (payTypeInfoDto.getIsHaveWxPublic().equals((byte) 1) && payTypeInfoDto.getXyPayTypeId().equals(2L)){
            polyMerchantPayAddRequest.setPartner(partner);
            log.info("未关注公众号!");
        }


        PolyClient payType = new PolyModelClient(customerKey);
        log.info("开通支付方式请求参数：" + JSON.toJSONString(polyMerchantPayAddRequest));
        MerchantPayAddResponse merchantPayAddResponse = payType.execute(polyMerchantPayAddRequest);
        log.info("开通支付方式返回参数：" + JSON.toJSONString(merchantPayAddResponse));
        // A null reply fails the opening with a fixed message.
        if (merchantPayAddResponse == null) {
            throw new PufaMerchantPayTypeOpenException("开通失败");
        }

        if ("T".equals(merchantPayAddResponse.getIsSuccess())) {
            MchPayConf mchPayConf = merchantPayAddResponse.getMchPayConf();
            PufaMerchantPayType merchantPayType = pufaMerchantPayTypeRepository.fromId(new PufaMerchantPayTypeId(id));
            // Even a "T" reply is rejected when it lacks an api code, and this check comes before
            // anything is saved. Only empty or null count as missing here, so a whitespace-only
            // code passes.
            if ("".equals(mchPayConf.getApiCode()) || mchPayConf.getApiCode() == null) {
                throw new PufaMerchantPayTypeOpenException("开通失败");
            }
            Date efficientTime = getEfficientTime(mchPayConf.getRateEfficientTime());

            // The api code assigned by the remote side is stored, and the requested rate is passed
            // twice, filling both rate arguments of openPayType with the same value.
            merchantPayType.openPayType(mchPayConf.getApiCode(), updateBillRate, updateBillRate, efficientTime);
            pufaMerchantPayTypeRepository.update(merchantPayType);

            log.info("开通支付方式成功：" + JSON.toJSONString(merchantPayType));
        } else {
            throw new PufaMerchantPayTypeOpenException(merchantPayAddResponse.getErrorMsg());
        }
    }

    /**
     * 开通支付方式（直连银行）
     * @param id                商户支付方式id
     * @param billRate          商户支付方式费率
     * @param key               SECURITY_KEY
     * @param url               请求URL
     * @param partner           PARTNER_SPECIAL
     */
    public void addPayTypeDirect(Long id, String billRate, String key, String url,String partner,String directPufaWeiXinPublicPartner) {
        // Opens a pay type directly with the bank. partner is always sent as PARTNER_SPECIAL,
        // while directPufaWeiXinPublicPartner is used only in the WeChat public-account case.
        Validate.notNull(id);

        Double updateBillRate = Double.valueOf(billRate);
        if (updateBillRate < 0.25 || updateBillRate > 0.6) {
            throw new PufaMerchantPayTypeBillRateOutOfBoundsException();
        }

        //查询商户支付方式信息
        PufaMerchantPayTypeInfoDTO payTypeInfoDto = pufaMerchantPayTypeDomainMapper.merchantPayTypeById(id);
        if (payTypeInfoDto == null) {
            throw new PufaMerchantPayTypeNotExistException();
        }
        if (payTypeInfoDto.getStatus() == 0) {
            throw new PufaMerchantPayTypeOpenException("支付方式已开通");
        }

        //银行服务提供配置文件设置
        com.brivitra.sdkpay.request.MchPayConf mchPayConf = new com.brivitra.sdkpay.request.MchPayConf();
        mchPayConf.setMerchantId(payTypeInfoDto.getMchId());
        mchPayConf.setPayTypeId(Integer.valueOf(payTypeInfoDto.getPayTypeId()));
        mchPayConf.setBillRate(BigDecimalAlgorithm.multiplication(Float.parseFloat(billRate), 10f));
        mchPayConf.setPARTNER_SPECIAL(partner);
        mchPayConf.setURL(url);
        // The SDK request names its service operation through this field, set here to a fixed
        // literal.
        mchPayConf.setService_normal_mch_pay_conf_add("normal_mch_pay_conf_add");
        if (payTypeInfoDto.getIsHaveWxPublic().equals((byte) 1) && payTypeInfoDto.getXyPayTypeId().equals(2L)){
            mchPayConf.setPartner(directPufaWeiXinPublicPartner);
            log.info("未关注公众号!");
        }

        log.info("银行开通支付方式请求参数：" + JSON.toJSONString(mchPayConf));
        // 密钥在打印日志之后再设置
        mchPayConf.setSECURITY_KEY(key);
        MerchantAddApplication merchantAddApplication = MerchantAddApplication.getInstance();
        // The generic SDK result is cast to the SDK's MerchantPayAddResponse. A null result passes
        // the cast and is handled by the null check below.
        GenerateResponse generateResponse = merchantAddApplication.merchantPayAdd(mchPayConf);
        com.brivitra.sdkpay.response.MerchantPayAddResponse merchantPayAddResponse =
                (com.brivitra.sdkpay.response.MerchantPayAddResponse) generateResponse;
        log.info("银行开通支付方式返回参数：" + JSON.toJSONString(merchantPayAddResponse));
        if (merchantPayAddResponse == null) {
            throw new PufaMerchantPayTypeOpenException("开通失败");
        }
        // As in the direct rate change, only "F" counts as failure; any other status continues to
        // the api code check.
        if ("F".equals(merchantPayAddResponse.getIsSuccess())) {
            throw new PufaMerchantPayTypeOpenException(merchantPayAddResponse.getErrorMsg());
        }
        com.brivitra.sdkpay.request.MchPayConf payConf = merchantPayAddResponse.getMchPayConf();
        PufaMerchantPayType payType = pufaMerchantPayTypeRepository.fromId(new PufaMerchantPayTypeId(id));
        // isNotBlank also rejects whitespace-only codes, which is stricter than the aggregated
        // path. A blank code throws the open exception with no message and leaves the aggregate
        // unsaved.
        if (StringUtils.isNotBlank(payConf.getApiCode())) {
            payType.openPayType(payConf.getApiCode(), updateBillRate,updateBillRate, getEfficientTime(payConf.getRateEfficientTime()));
            pufaMerchantPayTypeRepository.update(payType);

            log.info("银行开通支付方式成功：" + JSON.toJSONString(payType));
        } else {
            throw new PufaMerchantPayTypeOpenException();
        }

    }


}
