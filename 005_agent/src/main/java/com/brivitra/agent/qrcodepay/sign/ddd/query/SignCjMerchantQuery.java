/*
 * Serves list, detail and bank-list views for merchants signed on the cjpay channel, converting
 * DAL and domain objects into query DTOs with Spring BeanUtils. list uses PageHelper pagination
 * and picks one of three mapper queries by the caller's role code. get builds a detail DTO from
 * the repository, formats fees to two decimals, and fills unset fees from configured defaults. It
 * also attaches the fee config from MerchantSignedQuery and fixed template download links. Fee
 * values are injected from properties, with fallback values written in the annotations.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignCjMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.mapper.AutoBankMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoBank;
import com.brivitra.agent.qrcodepay.sign.ddd.dao.model.AutoBankExample;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.CjPayMerchantSignInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.repository.SignCjPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.CjMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.BankDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CjMerchantDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CjMerchantDetailDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.CjMerchantSignFeeConfigDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.PageDTO;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;

@Service
public class SignCjMerchantQuery {

    @Autowired
    private SignCjMerchantDalMapper signCjMerchantDalMapper;

    @Autowired
    private SignCjPayMerchantRepository signCjPayMerchantRepository;

    @Autowired
    private AutoBankMapper bankMapper;

    @Autowired
    private MerchantSignedQuery merchantSignedQuery;

    @Value("${poly.pay.merchantsign.ali.fee.max:1}")
    private BigDecimal aliFeeMax;

    @Value("${poly.pay.merchantsign.ali.fee.min:0.23}")
    private BigDecimal aliFeeMin;

    /**
     * Read by get when the ali fee is still null after conversion; the value is 0.38 when the
     * property is not defined.
     */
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

    @Value("${poly.pay.merchantsign.unionpay.fee2.min:0.53}")
    private BigDecimal unionpay2Min;

    /**
     * This fallback of 0.55 differs from the 0.38 used by the other three fee defaults, and get
     * repeats the same literal when the field is null.
     */
    @Value("${poly.pay.merchantsign.unionpay.fee2.default:0.55}")
    private BigDecimal unionpay2Default;


    /**
     * 商户列表
     * @param condition 商户列表查询条件
     * @return 商户列表
     */
    public PageDTO<CjMerchantDTO> list(CjMerchantQueryCondition condition) {
        // The incoming condition belongs to the query package while the mappers take the DAL class
        // of the same simple name, so properties are copied across by name.
        com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.CjMerchantQueryCondition cjMerchantQueryCondition = new com.brivitra.agent.qrcodepay.sign.ddd.dal.condition.CjMerchantQueryCondition();
        BeanUtils.copyProperties(condition,cjMerchantQueryCondition);
        // PageHelper binds the page request to the current thread and applies it to the next
        // MyBatis query, so the mapper call below must be the next query run; the returned Page
        // then carries the total row count.
        Page<com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.CjMerchantDTO> page = PageHelper.startPage(condition.getPageNO(),condition.getPageSize());
        List<com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.CjMerchantDTO> merchantDTOS = new ArrayList<>();
        // 按角色编码决定查询范围
        if ("0001".equals(condition.getCode()) ||
            "0002".equals(condition.getCode())) {
            merchantDTOS = signCjMerchantDalMapper.queryAll(cjMerchantQueryCondition);
        }else if("0003".equals(condition.getCode()) ||
            "0005".equals(condition.getCode())){
            merchantDTOS = signCjMerchantDalMapper.queryAgentAll(cjMerchantQueryCondition);
        }else{
            merchantDTOS = signCjMerchantDalMapper.querySelf(cjMerchantQueryCondition);
        }

        PageDTO<CjMerchantDTO> merchantDTOPageDTO = new PageDTO<>();
        // The total comes from the PageHelper page, not from the list size, which covers only the
        // current page.
        merchantDTOPageDTO.setTotal(page.getTotal());
        List<CjMerchantDTO> cjMerchantDTOS = new ArrayList<>();
        // Each DAL row is copied into a new query-layer CjMerchantDTO by matching property names,
        // keeping the mapper's order.
        merchantDTOS.forEach(merchant -> {
            CjMerchantDTO dto = new CjMerchantDTO();
            BeanUtils.copyProperties(merchant,dto);
            cjMerchantDTOS.add(dto);
        });
        merchantDTOPageDTO.setItems(cjMerchantDTOS);
        return merchantDTOPageDTO;
    }

    /**
     * 获取商户详情
     * @param merchantId 商户id
     * @return 详情
     */
    public CjMerchantDetailDTO get(Long merchantId) {

        Assert.notNull("merchant id is null");

        CjMerchantDetailDTO dto = new CjMerchantDetailDTO();
        CjPayMerchantSignInfo cjPayMerchantSignInfo = signCjPayMerchantRepository.fromMerchantId(merchantId,true,null);

        //复制到dto
        BeanUtils.copyProperties(cjPayMerchantSignInfo, dto);
        // The fee fields are numeric on the domain object but String on the DTO, so
        // BeanUtils.copyProperties skips them as type-incompatible and they stay null until set
        // here; the four conversions run only when aliFee is present.
        if(null != cjPayMerchantSignInfo.getAliFee() && !"".equals(String.valueOf(cjPayMerchantSignInfo.getAliFee()))){
            dto.setAliFee(floatToStr(cjPayMerchantSignInfo.getAliFee()));
            dto.setWechatFee(floatToStr(cjPayMerchantSignInfo.getWechatFee()));
            dto.setUnionpayFeeL1(floatToStr(cjPayMerchantSignInfo.getUnionpayFeeL1()));
            dto.setUnionpayFeeL2(floatToStr(cjPayMerchantSignInfo.getUnionpayFeeL2()));
        }
        // The DTO stores the code of the domain status value, not the value itself.
        dto.setStatus(cjPayMerchantSignInfo.getStatus().code);
        CjMerchantSignFeeConfigDTO configDTO = getMerchantSignConfig(merchantId);
        dto.setFeeConfig(configDTO);
        // Any fee still null here, for instance when aliFee was absent above, gets the configured
        // default, or the literal fallback if the injected value is null; with no properties set,
        // aliFee becomes "0.38" and unionpayFeeL2 "0.55".
        if (dto.getAliFee() == null) {
            dto.setAliFee(aliFeeDefault == null ? "0.38" : aliFeeDefault.toString());
        }
        if (dto.getWechatFee() == null) {
            dto.setWechatFee(wxFeeDefault == null ? "0.38" : wxFeeDefault.toString());
        }
        if (dto.getUnionpayFeeL1() == null) {
            dto.setUnionpayFeeL1(unionpay1Default == null ? "0.38" : unionpay1Default.toString());
        }
        if (dto.getUnionpayFeeL2() == null) {
            dto.setUnionpayFeeL2(unionpay2Default == null ? "0.55" : unionpay2Default.toString());
        }

        // These template links are fixed strings, identical for every merchant.
        dto.setSettleAuthorizationCertTemplateDownloadUrl("https://templates.example/merchant-sign-file-templates/%E3%80%90%E6%A8%A1%E6%9D%BF%E3%80%91%E7%BB%93%E7%AE%97%E6%8E%88%E6%9D%83%E4%B9%A6.doc");
        dto.setRelationalProofFormTemplateDownloadUrl("https://templates.example/merchant-sign-file-templates/%E3%80%90%E6%A8%A1%E6%9D%BF%E3%80%91%E5%85%B3%E7%B3%BB%E8%AF%81%E6%98%8E%E8%A1%A8.xlsx");
        dto.setImpowerSettlementBookTemplateDownloadUrl("https://templates.example/merchant-sign-file-templates/%E3%80%90%E6%A8%A1%E6%9D%BF%E3%80%91%E9%9D%9E%E6%B3%95%E4%BA%BA%E7%BB%93%E7%AE%97%E5%A7%94%E6%89%98%E4%B9%A6.docx");

        return dto;
    }

    /**
     * 获取银行列表
     * @return 银行code，名称
     */
    public List<BankDTO> getAllBanks() {
        // An AutoBankExample with no criteria adds no WHERE condition, so every bank row is
        // selected.
        List<AutoBank> banks = bankMapper.selectByExample(new AutoBankExample());
        List<BankDTO> list = new ArrayList<>();
        // A null or empty result yields an empty list, so callers never receive null.
        if (!CollectionUtils.isEmpty(banks)) {
            banks.forEach(bank -> {
                BankDTO dto = new BankDTO();
                BeanUtils.copyProperties(bank,dto);
                list.add(dto);
            });
        }
        return list;
    }

    private String floatToStr(float fee) {
        // The float widens to double and BigDecimal keeps that exact binary value before rounding
        // half up to two places; for example, 0.6f becomes 0.60000002384185791015625 and then
        // "0.60", and 1f becomes "1.00".
        BigDecimal bigDecimal = new BigDecimal(fee).setScale(2,BigDecimal.ROUND_HALF_UP);
        return  bigDecimal.toString();
    }

    /**
     * 费率和模版的配置
     *
     * @param merchantId
     * @return
     */
    private CjMerchantSignFeeConfigDTO getMerchantSignConfig(Long merchantId) {
        // The fee ranges and template settings come from MerchantSignedQuery.getFee and are
        // returned unchanged.
        CjMerchantSignFeeConfigDTO config = merchantSignedQuery.getFee(merchantId);
        return config;

    }
}
