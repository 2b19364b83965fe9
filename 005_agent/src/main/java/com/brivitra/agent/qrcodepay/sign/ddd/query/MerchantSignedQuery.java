/*
 * Read-side queries for merchant signing: it pages and fetches signed-merchant rows through the
 * DAL mappers, builds per-channel status rows for the quick-sign and WX channels from their
 * repositories, and forwards lookups (sign info, contract, bank name, MCC tree, fee options,
 * region tree) to the aggregative sign interface. Each remote lookup keyed by merchant first loads
 * the Merchant through getMerchant and sends its flagId as the outside merchant number. Most of
 * these lookups fix the channel to QUICK_MERCHANT_SIGN. Responses are mapped to DTOs: MCC and
 * region trees are rebuilt recursively, and fee lists are filtered against configured inclusive
 * bounds. Calls share no state beyond the injected beans and configured values.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.MerchantSignedDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.WXPayMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.alipay.repository.AliPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.CjPayMerchantSignInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.repository.SignCjPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.repository.WXPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.GetMerchantSignCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.MerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BankNameDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.ChannelMchStatusDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CjMerchantSignFeeConfigDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MccDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MchSignAggreementDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantSignedDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.RegionDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXAuditMsgDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetBankNameResultRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetFeeRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetMccRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetMchSignContractRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetRegionRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetSignInfoRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.BankNameResultResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.FeeResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MccResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignContractResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignInfoResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.RegionResponse;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring-managed singleton; the shown code writes its fields only through injection, so concurrent
 * calls do not interfere through them.
 */
@Component
public class MerchantSignedQuery {


    private static final Logger log = LoggerFactory.getLogger(MerchantSignedQuery.class);


    @Autowired
    private MerchantSignedDalMapper merchantSignedDalMapper;
    @Autowired
    private WXPayMerchantDalMapper wxPayMerchantDalMapper;
    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private WXPayMerchantRepository wxPayMerchantRepository;
    @Autowired
    private AliPayMerchantRepository aliPayMerchantRepository;
    @Autowired
    private SignCjPayMerchantRepository cjPayMerchantRepository;

    /**
     * Compared with Byte.equals in getCanModifyStatus, so a record's type only matches when it is
     * a Byte of value 2; ACCOUNT_TYPE_PUBLIC works the same way with value 1.
     */
    private Byte MERCHANT_TYPE_COMPANY = 2;
    private Byte ACCOUNT_TYPE_PUBLIC = 1;



    /**
     * Fee bounds for each channel come from configuration, falling back to the value after the
     * colon; getFee keeps only returned rates inside min..max inclusive, e.g. with the fallbacks
     * 0.23 and 1 a rate of 0.38 is kept and 0.2 dropped.
     */
    @Value("${poly.pay.merchantsign.ali.fee.max:1}")
    private BigDecimal aliFeeMax;

    @Value("${poly.pay.merchantsign.ali.fee.min:0.23}")
    private BigDecimal aliFeeMin;

    @Value("${poly.pay.merchantsign.ali.fee.default:0.38}")
    private BigDecimal aliFeeDefault;

    @Value("${poly.pay.merchantsign.wx.fee.max:1}")
    private BigDecimal wxFeeMax;

    @Value("${poly.pay.merchantsign.wx.fee.min:0.23}")
    private BigDecimal wxFeeMin;

    @Value("${poly.pay.merchantsign.wx.fee.default:0.38}")
    private BigDecimal wxFeeDefault;

    @Value("${poly.pay.merchantsign.unionpay.fee1.max:1}")
    private BigDecimal unionpay1Max;

    @Value("${poly.pay.merchantsign.unionpay.fee1.min:0.23}")
    private BigDecimal unionpay1Min;

    @Value("${poly.pay.merchantsign.unionpay.fee1.default:0.38}")
    private BigDecimal unionpay1Default;

    @Value("${poly.pay.merchantsign.unionpay.fee2.max:1}")
    private BigDecimal unionpay2Max;

    /**
     * The second unionpay range has its own lower fallback of 0.53, so a rate of 0.38 passes the
     * first unionpay filter but is dropped from the second.
     */
    @Value("${poly.pay.merchantsign.unionpay.fee2.min:0.53}")
    private BigDecimal unionpay2Min;

    @Value("${poly.pay.merchantsign.unionpay.fee2.default:0.55}")
    private BigDecimal unionpay2Default;

    public PagingResult<MerchantSignedDTO> queryMerchantSignedList(MerchantSignedCondition condition) {

        // Logs the whole condition as JSON at info level before any query runs.
        log.info(JSON.toJSONString(condition));
        // The count runs first and the page select is skipped when it is 0, so an empty result
        // costs one query and carries an empty immutable list.
        int count = merchantSignedDalMapper.countMerchantSigned(condition);

        List<MerchantSignedDTO> items = Collections.emptyList();
        if (count > 0) {
            items = merchantSignedDalMapper.selectMerchantSigned(condition);
        }
        return new PagingResult<>(count, items);
    }


    /**
     * Returns a blank DTO rather than null when no row matches, so callers can read it without a
     * null check but cannot take a non-null result as proof that a signed row exists.
     */
    public MerchantSignedDTO queryMerchantSignedInfo(Long merchantId) {
        MerchantSignedDTO dto = merchantSignedDalMapper.selectMerchantSignedInfo(merchantId);
        if (dto == null) {
            dto = new MerchantSignedDTO();
        }
        return dto;
    }

    /**
     * Unlike the other remote lookups here, the pay channel comes from the condition instead of
     * being fixed to QUICK_MERCHANT_SIGN.
     */
    public MchSignInfoResponse getSignInfoFromCjPay(GetMerchantSignCondition condition) {
        Merchant merchant = getMerchant(condition.getMerchantId());
        GetSignInfoRequest request = new GetSignInfoRequest();

        request.setPayChannel(condition.getPayChannel());
        request.setOutMerchantNo(merchant.getFlagId());
        return aggregativeMerchantSignInterface.getSignInfo(request);
    }

    /**
     * Returns two entries, quick-sign first and WX second, each filled from its own repository;
     * when a channel has no record its status is set to the not-opened or not-signed code and
     * canModify and failMsg stay unset.
     */
    public List<ChannelMchStatusDTO> getChannelMchStatuses(Long merchantId) {
        List<ChannelMchStatusDTO> dtos = new ArrayList<>();

        ChannelMchStatusDTO aggregateDto = new ChannelMchStatusDTO();
        CjPayMerchantSignInfo cjPayMerchantSignInfo = cjPayMerchantRepository.fromMerchantId(merchantId);
        aggregateDto.setPayChannel(PayChannelEnum.QUICK_MERCHANT_SIGN);
        if (cjPayMerchantSignInfo != null) {
            // canModify is 0 only for an approved company record with a public account; see
            // getCanModifyStatus.
            aggregateDto.setCanModify(getCanModifyStatus(cjPayMerchantSignInfo));
            aggregateDto.setStatus(cjPayMerchantSignInfo.getStatus().code);
            aggregateDto.setFailMsg(cjPayMerchantSignInfo.getLastFailMessage());
        } else {
            aggregateDto.setStatus(SignStatus.NOT_OPENED.code);
        }
        dtos.add(aggregateDto);

        ChannelMchStatusDTO wxDto = new ChannelMchStatusDTO();
        //微信通道
        wxDto.setPayChannel(PayChannelEnum.WX);
        WXPayMerchant wxPayMerchant = wxPayMerchantRepository.fromByMerchantId(new MerchantId(merchantId));
        if (wxPayMerchant != null) {
            // The WX record decides through its own rule; the boolean is turned into byte 1 or 0
            // to match the quick-sign entry.
            wxDto.setCanModify(wxPayMerchant.canModifyStatus(wxPayMerchant) ? (byte) 1 : (byte) 0);
            wxDto.setStatus(wxPayMerchant.getSignStatus().codes);
            wxDto.setPlatformStatus(wxPayMerchant.getPlateformStasus().getCode());
            wxDto.setSignUrl(wxPayMerchant.getSignUrl());
            // The audit message is looked up only when the platform status code equals
            // SIGN_FAILED; in other states failMsg stays unset.
            if(wxPayMerchant.getPlateformStasus().getCode().equals(WXPayMerchant.PlateformStasus.SIGN_FAILED.getCode())) {
                setAuditFailMsg(merchantId, wxDto);
            }
        } else {
            wxDto.setStatus(WXPayMerchant.SignStatus.NOT_SIGNED.codes);
            wxDto.setPlatformStatus(WXPayMerchant.PlateformStasus.NOT_SIGNED.getCode());
        }
        dtos.add(wxDto);

        return dtos;
    }

    /**
     * 取最新一条微信审核信息作为失败原因
     */
    private void setAuditFailMsg(Long merchantId, ChannelMchStatusDTO wxDto) {
        // A null list returns here, and an empty list also leaves failMsg unset because findFirst
        // then yields nothing.
        List<WXAuditMsgDTO> dtoList = wxPayMerchantDalMapper.selectWXAuditMsgByWXPayMerchantId(merchantId);
        if (dtoList == null) {
            return;
        }
        // Sorting ids in descending order puts the highest id first, e.g. ids 3, 9, 5 give the
        // message of the row with id 9.
        Optional<WXAuditMsgDTO> wxAuditMsg = dtoList.stream()
                .sorted(Comparator.comparing(WXAuditMsgDTO::getId).reversed())
                .findFirst();
        wxAuditMsg.ifPresent(wxAuditMsgDTO -> wxDto.setFailMsg(wxAuditMsgDTO.getMessage()));
    }

    public MchSignAggreementDTO getAggreement(Long merchantId) {

        //获取代理商商户
        Merchant merchant = getMerchant(merchantId);

        GetMchSignContractRequest request = new GetMchSignContractRequest();
        request.setPayChannel(PayChannelEnum.QUICK_MERCHANT_SIGN);
        request.setOutMerchantNo(merchant.getFlagId());

        MchSignContractResponse response = aggregativeMerchantSignInterface.getContract(request);

        MchSignAggreementDTO dto = new MchSignAggreementDTO();
        // Copies only properties whose names and types match from the response into the DTO; the
        // rest keep their defaults.
        BeanUtils.copyProperties(response,dto);
        return dto;
    }


    /**
     * The value passed as cardName is sent as the card number; only the bank name from the
     * response is returned.
     */
    public BankNameDTO queryBankName(String cardName) {


        GetBankNameResultRequest request = new GetBankNameResultRequest();
        request.setCardNumber(cardName);

        BankNameResultResponse response = aggregativeMerchantSignInterface.getBankName(request);

        BankNameDTO dto = new BankNameDTO();
        dto.setBankName(response.getBankName());
        return dto;

    }


    /**
     * 获取商户经营类目
     */
    public List<MccDTO> getMcc(Long merchantId) {

        //获取代理商商户
        Merchant merchant = getMerchant(merchantId);

        GetMccRequest request = new GetMccRequest();
        request.setOutMerchantNo(merchant.getFlagId());
        request.setPayChannel(PayChannelEnum.QUICK_MERCHANT_SIGN);
        MccResponse response = aggregativeMerchantSignInterface.getMcc(request);

        // Starts the recursion with a null prefix, so each root item's fullValue is just its own
        // code.
        List<MccDTO> mccDTOS = convertMcc(response.getItems(), null);
        return mccDTOS;
    }

    /**
     * Converts the MCC tree depth-first, keeping item order; fullValue is the comma-joined chain
     * of codes from the root, e.g. root code A with child B gives A and A,B. A null or empty list
     * yields null, so leaves get null children rather than an empty list.
     */
    private List<MccDTO> convertMcc(List<MccResponse.Mcc> items, String prefix) {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }

        List<MccDTO> dtos = new ArrayList<>();
        items.forEach(item -> {
            String code = item.getCode();
            MccDTO dto = new MccDTO();
            dto.setName(item.getName());
            dto.setValue(code);

            String fullValue = StringUtils.isEmpty(prefix) ? code : prefix + "," + code;
            dto.setFullValue(fullValue);
            dto.setChildren(convertMcc(item.getChildren(), fullValue));
            dtos.add(dto);
        });

        return dtos;
    }


    /**
     * Each of the four rate lists is filtered against its own configured bounds, keeping the order
     * the response gave.
     */
    public CjMerchantSignFeeConfigDTO getFee(Long merchantId) {

        Merchant merchant = getMerchant(merchantId);
        GetFeeRequest request = new GetFeeRequest();
        request.setOutMerchantNo(merchant.getFlagId());
        request.setPayChannel(PayChannelEnum.QUICK_MERCHANT_SIGN);

        FeeResponse response = aggregativeMerchantSignInterface.getFee(request);

        CjMerchantSignFeeConfigDTO dto = new CjMerchantSignFeeConfigDTO();
        dto.setAli(bigDecimalToString(response.getAli(),aliFeeMin,aliFeeMax));
        dto.setWx(bigDecimalToString(response.getWx(),wxFeeMin,wxFeeMax));
        dto.setUnionpay1(bigDecimalToString(response.getUnionpay1(),unionpay1Min,unionpay1Max));
        dto.setUnionpay2(bigDecimalToString(response.getUnionpay2(),unionpay2Min,unionpay2Max));
        return dto;
    }

    /**
     * Keeps each rate with min <= rate <= max, including duplicates, and renders it with
     * BigDecimal.toString; compareTo ignores scale, so 1.00 passes a max of 1 and is output as
     * 1.00.
     */
    private List<String> bigDecimalToString(List<BigDecimal> list,BigDecimal feeMin,BigDecimal feeMax){
        List<String> strList = new ArrayList<>();
        list.forEach(feeItem->{
            if(feeItem.compareTo(feeMin) >= 0 && feeItem.compareTo(feeMax) <= 0){
                strList.add(feeItem.toString());
            }
        });
        return strList;
    }


    public List<RegionDTO> getRegion(Long merchantId) {

        //获取代理商商户
        Merchant merchant = getMerchant(merchantId);

        GetRegionRequest request = new GetRegionRequest();
        request.setOutMerchantNo(merchant.getFlagId());
        request.setPayChannel(PayChannelEnum.QUICK_MERCHANT_SIGN);
        RegionResponse response = aggregativeMerchantSignInterface.getRegion(request);

        List<RegionDTO> regionDTOS = convertRegion(response.getItems());
        return regionDTOS;
    }


    /**
     * Same recursion as convertMcc but without a full value: a null or empty list yields null, and
     * each node carries its own code only.
     */
    private List<RegionDTO> convertRegion(List<RegionResponse.Region> items) {
        if (CollectionUtils.isEmpty(items)) {
            return null;
        }

        List<RegionDTO> dtos = new ArrayList<>();
        items.forEach(item -> {
            RegionDTO dto = new RegionDTO();
            dto.setName(item.getName());
            dto.setValue(item.getCode());
            dto.setChildren(convertRegion(item.getChildren()));
            dtos.add(dto);
        });

        return dtos;
    }

    /**
     * Wraps the raw id in MerchantId for the repository lookup; every request that sends a flagId
     * gets its Merchant from here.
     */
    private Merchant getMerchant(Long merchantId) {

        return merchantRepository.fromId(new MerchantId(merchantId));
    }

    /**
     * @Param  cjPayMerchantSignInfo
     * @Return Byte  是否可以修改商户进件数据 0:不可修改 1:可以修改
     * @Description  审核通过且商户类型为企业、账户类型为对公时不能修改
     */
    public Byte getCanModifyStatus(CjPayMerchantSignInfo cjPayMerchantSignInfo){
        Byte canModifyStatus = 1;
        // Objects.equals compares the two codes without throwing if either code is null.
        if (Objects.equals(SignStatus.APPROVED.code, cjPayMerchantSignInfo.getStatus().code)){
            if (MERCHANT_TYPE_COMPANY.equals(cjPayMerchantSignInfo.getType()) && ACCOUNT_TYPE_PUBLIC.equals(cjPayMerchantSignInfo.getAccountType())){
                canModifyStatus = 0;     //不能修改商户进件数据
            }else {
                canModifyStatus = 1;    //允许修改商户进件数据
            }
        }
        return canModifyStatus;
    }
}
