/*
 * Assembles the read-side view of a merchant's MyBank signing. It builds a detail DTO split into
 * three step sections plus WeChat channel data, reads audit rejection messages for the MyBank pay
 * channel, and returns a paged merchant list. getMerchantDetailByMerchantId loads the signing
 * aggregate from the repository and bulk-copies its parts into nested DTO sections with BeanUtils.
 * It turns enum fields into their codes and resolves category and region codes to full names
 * through CategoryQuery and SignedRegionQuery. The three configured fee properties supply the
 * displayed fee range, the limits and the fallback T1 fee, and both reject-reason methods filter
 * audit messages by merchant and a fixed channel id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignMyBankMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.DealType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MerchantType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.MyBankServiceFee;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SettleMode;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.model.SignMyBankWechatChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.repository.SignMyBankWechatChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignAuditMsgQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.SignMyBankMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignAuditMsgListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignMyBankMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.SignMyBankMerchantListDTO;
import com.brivitra.partner.platform.common.basic.PagingResult;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * mybank签约
 * <p>
 * 1、根据商户号返回mybank签约信息
 * 2、根据商户号返回mybank签约失败需要修改字段信息
 */
@Service
@Deprecated
public class SignMyBankMerchantQuery {

    private static final Logger log = LoggerFactory.getLogger(SignMyBankMerchantQuery.class);

    @Autowired
    private SignMyBankMerchantRepository signMyBankMerchantRepository;
    @Autowired
    private SignAuditMsgQuery signAuditMsgQuery;
    @Autowired
    private CategoryQuery categoryQuery;
    @Autowired
    private SignedRegionQuery signedRegionQuery;
    @Autowired
    private SignMyBankMerchantDalMapper signMyBankMerchantDalMapper;
    @Autowired
    private SignMyBankWechatChannelRepository signMyBankWechatChannelRepository;
    /**
     * Fallback T1 fee shown for Alipay and WeChat when a merchant has no stored fees or a fee
     * entry has no value; every use checks it for null first.
     */
    @Value("${mybank.fee.default:}")
    private BigDecimal mybankDefaultFeeValue;
    /**
     * Lower and upper fee bounds are kept as strings so they can be joined into the range text and
     * passed straight to the DTO; with the empty defaults the range text is just "%-%".
     */
    @Value("${mybank.fee.lowlimit:}")
    private String mybankFeeLowlimit;
    @Value("${mybank.fee.toplimit:}")
    private String mybankFeeToplimit;

    /**
     * Always returns a DTO. An unknown merchant id yields one carrying only the fee range and
     * default T1 fees, while a known one gets its id, status, all three step sections, the
     * optional WeChat channel and the agreement flag. A null id throws NullPointerException.
     */
    public SignMyBankMerchantInfoDTO getMerchantDetailByMerchantId(Long merchantId) {
        Objects.requireNonNull(merchantId);
        SignMyBankMerchantInfoDTO infoDTO = new SignMyBankMerchantInfoDTO();
        //设置查询默认费率范围
        infoDTO.setFeeRange(mybankFeeLowlimit + "%" + "-" + mybankFeeToplimit + "%");
        //根据商户号查找mybank签约信息
        SignMyBankMerchant merchant = signMyBankMerchantRepository.fromMerchantId(merchantId);
        // No signing record yet, so only the second step is pre-filled with the default fee; the
        // fee limits, id and the other steps stay unset.
        if (merchant == null) {
            //初始化第二步清结算/费率信息
            SignMyBankMerchantInfoDTO.SecondStepInfo secondStepInfo = infoDTO.new SecondStepInfo();
            if (mybankDefaultFeeValue != null) {
                secondStepInfo.setAliT1Fee(mybankDefaultFeeValue.toString());
                secondStepInfo.setWxT1Fee(mybankDefaultFeeValue.toString());
            }
            infoDTO.setSecondStepInfo(secondStepInfo);
        } else {
            // The record's id and sign status are dereferenced without checks, so a stored
            // merchant must carry both.
            infoDTO.setId(merchant.getId().getId());
            infoDTO.setMerchantId(merchantId);
            infoDTO.setSignStatus(merchant.getSignStatus().code);
            //第一步基础信息
            SignMyBankMerchantInfoDTO.FirstStepInfo firstStepInfo = infoDTO.new FirstStepInfo();
            if (merchant.getMerchantInfo() != null) {
                // The enum-typed merchantType and dealType are left out of the bulk copy and set
                // below as their codes. The principal detail is copied second, so any property
                // name it shares with the merchant info overwrites the first value. copyProperties
                // rejects a null source, so merchant info must come with a principal detail.
                BeanUtils.copyProperties(merchant.getMerchantInfo(), firstStepInfo, new String[]{"merchantType", "dealType"});
                BeanUtils.copyProperties(merchant.getMerchantInfo().getPrincipalDetail(), firstStepInfo);
                MerchantType merchantType = merchant.getMerchantInfo().getMerchantType();
                firstStepInfo.setMerchantType(merchantType == null ? null : merchantType.code);
                DealType dealType = merchant.getMerchantInfo().getDealType();
                firstStepInfo.setDealType(dealType == null ? null : dealType.code);
                //行业类目
                if (merchant.getMerchantInfo().getMcc() != null) {
                    // Looked up only when an MCC is present, so mccText stays null otherwise.
                    firstStepInfo.setMccText(categoryQuery.queryFullName(merchant.getMerchantInfo().getMcc(), 6));
                }
                //门店地址
                if (merchant.getMerchantInfo().getProvince() != null
                        && merchant.getMerchantInfo().getCity() != null
                        && merchant.getMerchantInfo().getDistrict() != null) {
                    // The region key is built only when all three parts exist: province p, city c
                    // and district d give "p,c,d". A partial address leaves addressCodeText null.
                    String addressFullValue = merchant.getMerchantInfo().getProvince() + "," + merchant.getMerchantInfo().getCity() + "," + merchant.getMerchantInfo().getDistrict();
                    firstStepInfo.setAddressCodeText(signedRegionQuery.queryFullName(addressFullValue, 5));
                }
            }
            infoDTO.setFirstStepInfo(firstStepInfo);

            SignMyBankMerchantInfoDTO.SecondStepInfo secondStepInfo = infoDTO.new SecondStepInfo();
            //第二步清结算/资金账户信息
            secondStepInfo.setFeeLowLimit(mybankFeeLowlimit);
            secondStepInfo.setFeeTopLimit(mybankFeeToplimit);
            if (merchant.getMerchantAccount() != null) {
                // settleMode is an enum on the account but a code in the DTO, so it is skipped in
                // the bulk copy and mapped by hand.
                BeanUtils.copyProperties(merchant.getMerchantAccount(), secondStepInfo, new String[]{"settleMode"});
                SettleMode settleMode = merchant.getMerchantAccount().getSettleMode();
                secondStepInfo.setSettleMode(settleMode == null ? null : settleMode.code);
                if (merchant.getMerchantAccount().getBranchProvince() != null
                        && merchant.getMerchantAccount().getBranchCity() != null) {
                    // The branch region key joins only province and city, such as "p,c", and is
                    // resolved only when both are present.
                    String addressFullValue = merchant.getMerchantAccount().getBranchProvince() + "," + merchant.getMerchantAccount().getBranchCity();
                    secondStepInfo.setBranchAddressText(signedRegionQuery.queryFullName(addressFullValue, 5));
                }
            }
            //第二步费率信息
            if (merchant.getServiceFees() != null && merchant.getServiceFees().size() > 0) {
                merchant.getServiceFees()
                        .forEach(serviceFee -> {
                            // Each fee falls back to the configured default when its own value is
                            // null, and entries still null after that are skipped. Only T1 fees of
                            // the Alipay and WeChat channels are shown, and a later entry for the
                            // same channel overwrites an earlier one. For example, ALIPAY/T1 at
                            // 0.38 plus WECHAT/T1 with no value and a default of 0.35 give
                            // aliT1Fee "0.38" and wxT1Fee "0.35".
                            BigDecimal feeValue = Optional.ofNullable(serviceFee.getFeeValue()).orElse(mybankDefaultFeeValue);
                            if (feeValue != null) {
                                if (serviceFee.getChannelType() == MyBankServiceFee.ChannelType.ALIPAY
                                        && serviceFee.getFeeType() == MyBankServiceFee.FeeType.T1) {
                                    //设置支付宝T1费率
                                    secondStepInfo.setAliT1Fee(feeValue.toString());
                                }
                                if (serviceFee.getChannelType() == MyBankServiceFee.ChannelType.WECHAT
                                        && serviceFee.getFeeType() == MyBankServiceFee.FeeType.T1) {
                                    //设置微信T1费率
                                    secondStepInfo.setWxT1Fee(feeValue.toString());
                                }
                            }
                        });
            } else {
                // A null or empty fee list shows the default for both channels, or nothing when no
                // default is configured.
                if (mybankDefaultFeeValue != null) {
                    secondStepInfo.setAliT1Fee(mybankDefaultFeeValue.toString());
                    secondStepInfo.setWxT1Fee(mybankDefaultFeeValue.toString());
                }
            }
            infoDTO.setSecondStepInfo(secondStepInfo);
            //第三步上传相关证件图片信息
            SignMyBankMerchantInfoDTO.ThirdStepInfo thirdStepInfo = infoDTO.new ThirdStepInfo();
            if (merchant.getMerchantPhoto() != null) {
                BeanUtils.copyProperties(merchant.getMerchantPhoto(), thirdStepInfo);
            }
            infoDTO.setThirdStepInfo(thirdStepInfo);
            //微信支付配置信息
            SignMyBankWechatChannel wechatChannel = signMyBankWechatChannelRepository.fromMerchantId(new MerchantId(merchantId));
            if (wechatChannel != null) {
                SignMyBankMerchantInfoDTO.WechatChannel infoWechatChannel = infoDTO.new WechatChannel();
                infoWechatChannel.setChannelId(wechatChannel.getChannelId());
                infoWechatChannel.setWechatMerchId(wechatChannel.getWechatMerchId());
                infoWechatChannel.setStatus(wechatChannel.getStatus().name);
                infoDTO.setWechatChannel(infoWechatChannel);
            }
            //签约协议确认
            infoDTO.setAgreed(merchant.getAgreed());
        }
        return infoDTO;
    }

    /**
     * Returns every audit message the query yields for this merchant on the MyBank channel id, in
     * the order the query returns them.
     */
    public List<SignAuditMsgListDTO> listRejectReason(Long merchantId) {
        Objects.requireNonNull(merchantId);
        SignAuditMsgQueryCondition condition = new SignAuditMsgQueryCondition();
        condition.setMerchantId(merchantId);
        //mybank渠道
        condition.setPayChannelId(14L);
        return signAuditMsgQuery.selectSignAuditMsgByMerchantIdAndPayChannelId(condition);
    }

    public SignAuditMsgListDTO getRejectReason(Long merchantId) {
        Objects.requireNonNull(merchantId);
        SignAuditMsgQueryCondition condition = new SignAuditMsgQueryCondition();
        condition.setMerchantId(merchantId);
        //mybank渠道
        condition.setPayChannelId(14L);
        List<SignAuditMsgListDTO> list = signAuditMsgQuery.selectSignAuditMsgByMerchantIdAndPayChannelId(condition);
        SignAuditMsgListDTO dto = new SignAuditMsgListDTO();
        // With no messages an empty DTO is returned instead of null. Otherwise the first element
        // is used, so which message that is depends on the query's ordering.
        if (list.size() > 0) {
            dto = list.get(0);
        }

        return dto;
    }

    /**
     * Counts matching merchants first and runs the list query only when the count is positive, so
     * no match returns an empty item list with total 0. Paging numbers are read from the
     * condition, which must not be null.
     */
    public PagingResult<SignMyBankMerchantListDTO> listMyBankMerchant(SignMyBankMerchantQueryCondition condition) {
        PagingResult<SignMyBankMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        List<SignMyBankMerchantListDTO> merchantListDtos;
        int total = signMyBankMerchantDalMapper.countMyBankMerchant(condition);
        merchantListDtos = new ArrayList<>();
        if (total > 0) {
            merchantListDtos = signMyBankMerchantDalMapper.listMyBankMerchant(condition);
        }

        pagingResult.setItems(merchantListDtos);
        pagingResult.setTotal(total);
        return pagingResult;
    }

}
