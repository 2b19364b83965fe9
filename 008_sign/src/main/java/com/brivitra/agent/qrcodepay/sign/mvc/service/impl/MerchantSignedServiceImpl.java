/*
 * Handles merchant onboarding: paged lists of registrations and signed merchants, loading and
 * saving the signing form, submitting it, and reading or changing a merchant's outside merchant
 * number. Form data lives in one base-info row plus per-channel fee rows. These are keyed by an
 * existing merchant id or, before a merchant exists, by a registration id, and save and read
 * choose the branch by which id is set, checking merchant id first. Submitting a registration that
 * has no merchant yet runs insertMerchant, which creates the merchant, its store, a login user, a
 * role link and an optional outside number, then moves the registration's base info and fee rows
 * onto the new merchant id before a message is queued. Because of the class-level transaction, any
 * exception rolls back the writes made in that call, and reads turn stored dates, fees and image
 * keys back into form values.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.sal.dto.CodeMsg;
import com.brivitra.agent.common.sal.impl.RedisSMSInterfaceImpl;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.promote.ddd.domain.service.exception.MerchantException;
import com.brivitra.agent.promote.mvc.service.StoreService;
import com.brivitra.agent.promote.mvc.service.command.StoreCreateVo;
import com.brivitra.agent.promote.mvc.service.exception.BcrmClientApiException;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantSignedDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.MerchantRegisterDaoMapper;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.MerchantSignedDaoMapper;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.RegionDaoMapper;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.condition.MerchantRegisterCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.condition.MerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.condition.SubAgentCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.MerchantRegisterDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.MerchantSignedQueryDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.SubAgentDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.mq.producer.SignPaymentEventProducer;
import com.brivitra.agent.qrcodepay.sign.mvc.service.MerchantSignedService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.MerchantSignedInfoCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.SaveMerchantSignedCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.FeeDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.ImageDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.MerchantSignedInfoDTO;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.OpenMerchantNoDTO;
import com.brivitra.commons.RandomDigital;
import com.brivitra.agent.common.LoginType;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.commons.page.PagingResult;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InMerchantRegisterMapper;
import com.brivitra.partner.platform.dao.InMerchantUserHasMerchantRoleMapper;
import com.brivitra.partner.platform.dao.InMerchantUserMapper;
import com.brivitra.partner.platform.dao.InOpenMerchantNoMapper;
import com.brivitra.partner.platform.dao.InOpenOrgMapper;
import com.brivitra.partner.platform.dao.InSignMerchantBaseInfoMapper;
import com.brivitra.partner.platform.dao.InSignMerchantFeeMapper;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InMerchantExample;
import com.brivitra.partner.platform.model.InMerchantRegister;
import com.brivitra.partner.platform.model.InMerchantUser;
import com.brivitra.partner.platform.model.InMerchantUserExample;
import com.brivitra.partner.platform.model.InMerchantUserHasMerchantRoleKey;
import com.brivitra.partner.platform.model.InOpenMerchantNo;
import com.brivitra.partner.platform.model.InOpenMerchantNoExample;
import com.brivitra.partner.platform.model.InOpenOrg;
import com.brivitra.partner.platform.model.InOpenOrgExample;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoExample;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoWithBLOBs;
import com.brivitra.partner.platform.model.InSignMerchantFee;
import com.brivitra.partner.platform.model.InSignMerchantFeeExample;
import com.brivitra.partner.platform.model.InSignedRegion;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 *  商户进件
 */
@Service
@Transactional(rollbackFor = Exception.class)
public class MerchantSignedServiceImpl implements MerchantSignedService {

    private static final Logger log = LoggerFactory.getLogger(MerchantSignedServiceImpl.class);

    /**
     * The In-prefixed mappers are driven through Example criteria objects and selective insert or
     * update calls on single records; the DaoMapper types serve the custom list, sub-agent,
     * manager and region queries.
     */
    @Autowired
    private MerchantRegisterDaoMapper merchantRegisterDaoMapper;

    @Autowired
    private InMerchantRegisterMapper inMerchantRegisterMapper;

    @Autowired
    private InMerchantMapper inMerchantMapper;

    @Autowired
    private InMerchantUserMapper inMerchantUserMapper;

    @Autowired
    private InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper;

    @Autowired
    private InSignMerchantFeeMapper inSignMerchantFeeMapper;

    @Autowired
    private InOpenMerchantNoMapper inOpenMerchantNoMapper;

    @Autowired
    private MerchantSignedDaoMapper merchantSignedDaoMapper;

    @Autowired
    private RegionDaoMapper regionDaoMapper;

    @Autowired
    private InMerchantUserHasMerchantRoleMapper inMerchantUserHasMerchantRoleMapper;

    @Autowired
    private InOpenOrgMapper inOpenOrgMapper;

    /**
     * Read once per new merchant in insertMerchant, to fetch the loginType property that decides
     * which SMS content is sent.
     */
    @Autowired
    private Environment environment;

    /**
     * Sends the account SMS at the very end of insertMerchant, after every database write of that
     * method has been issued.
     */
    @Autowired
    private RedisSMSInterfaceImpl redisSMSInterface;

    /**
     * This producer is not used directly here; it is handed to signPaymentEventProducer on every
     * submit.
     */
    @Autowired
    private DefaultMQProducer signProducer;

    /**
     * Queues the signing event for a merchant id and manager id; submitMerchantSigned is its only
     * caller in this class.
     */
    @Autowired
    private SignPaymentEventProducer signPaymentEventProducer;

    /**
     * Base prefix for image URLs built by getDownloadURL, which adds the joining slash itself, so
     * the configured value works with or without a trailing slash.
     */
    @Value("${aliyun.oss.download.url:''}")
    private String ossDownloadUrl;


    /**
     * 拉卡拉默认商户费率
     */
    @Value("${lakala.poly.fee.default:''}")
    private String lakalaPolyFeeDefault;
    /**
     * 拉卡拉默认费率下限
     */
    @Value("${lakala.poly.fee.lowlimit:''}")
    private String lakalaPolyFeeLowlimit;
    /**
     * 拉卡拉默认费率上限
     */
    @Value("${lakala.poly.fee.toplimit:''}")
    private String lakalaPolyFeeToplimit;
    /**
     * 拉卡拉默认结算周期
     */
    @Value("${lkl.poly.settleperiod:''}")
    private String lklPolySettleperiod;


    /**
     * Used only by insertMerchant, which creates exactly one store per new merchant from that
     * merchant's name, province, city and address.
     */
    @Autowired
    private StoreService storeService;

    /**
     * 增值服务商----查询商户入驻列表
     * @param condition
     * @return
     */
    @Override
    public PagingResult<MerchantRegisterDTO> merchantRegisterList(MerchantRegisterCondition condition) {
        // The count runs first so that an empty result skips the select. The count is the total
        // reported by PagingResult, while items holds whatever rows the select returns for the
        // same condition.
        int count = this.merchantRegisterDaoMapper.countMerchantRegister(condition);
        // The shared immutable empty list, so callers must not add to items when nothing was
        // found.
        List<MerchantRegisterDTO> items = Collections.EMPTY_LIST;
        if(count > 0){
            items = this.merchantRegisterDaoMapper.selectMerchantRegister(condition);
        }
        return new PagingResult<MerchantRegisterDTO>(count, items);
    }

    /**
     * 增值服务商----查询商户进件列表（可以修改进件）
     * @param condition
     * @return
     */
    @Override
    public PagingResult<MerchantSignedDTO> merchantSignedList(MerchantSignedCondition condition) {
        log.info(JSON.toJSONString(condition));
        // Same count-then-select pattern as merchantRegisterList, but using the signed-merchant
        // queries and DTO.
        int count = this.merchantRegisterDaoMapper.countMerchantSigned(condition);
        List<MerchantSignedDTO> items = Collections.EMPTY_LIST;
        if(count > 0){
            items = this.merchantRegisterDaoMapper.selectMerchantSigned(condition);
        }
        return new PagingResult<MerchantSignedDTO>(count, items);
    }

    /**
     * 商户进件----根据商户id获取商户一点进件信息，进行进件
     * @param condition
     * @return
     */
    @Override
    public MerchantSignedQueryDTO merchantSignedMaterialQuery(MerchantSignedInfoCondition condition) {
        // Only the merchant id is taken from the condition and passed to the custom query; its
        // other fields play no part here.
        return this.merchantRegisterDaoMapper.merchantSignedQuery(condition.getMerchantId());
    }

    /**
     * 下级机构列表
     * @param subAgentName
     * @return
     */
    @Override
    public List<SubAgentDTO> subAgentList(String subAgentName) {
        SubAgentCondition condition = new SubAgentCondition();
        // The logged-in user comes from ThreadContext, so this only works on a thread whose
        // context holds a user with a role; the role code then decides which filter is applied.
        UserInfoDTO user = ThreadContext.getCurrentUser();
        String roleCode = user.getRole().getCode();
        condition.setSubAgentName(subAgentName);
        // Role "0003" filters by the user's agent id and "0004" by manager id. Every other code
        // throws BcrmClientApiException, so the sub-agent query never runs without one of these
        // two filters.
        switch (roleCode){
            //代理商
            case "0003":
                condition.setAgentId(user.getAgentId());
                break;
            //代理商员工
            case "0004":
                condition.setManagerId(user.getManagerId());
                break;
            default:
                throw new BcrmClientApiException("没有权限");

        }
        List<SubAgentDTO> list = this.merchantRegisterDaoMapper.subAgentList(condition);
        // An empty result is swapped for the shared immutable empty list, so the caller cannot
        // modify the returned list in that case.
        return list.size() == 0 ? Collections.EMPTY_LIST : list;
    }

    /**
     * 商户修改入驻或进件信息，执行保存
     * @param saveMerchantSignedCondition
     */
    @Override
    public void saveMerchantSigned(SaveMerchantSignedCondition saveMerchantSignedCondition) {
        log.info("保存/修改一点进件信息：{}", JSON.toJSONString(saveMerchantSignedCondition));
        InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfoWithBLOBs = new InSignMerchantBaseInfoWithBLOBs();
        // copyProperties only copies same-named properties whose types are assignable. The six
        // String date fields of the condition therefore do not reach the Date fields of the
        // entity, which is why they are parsed one by one below.
        BeanUtils.copyProperties(saveMerchantSignedCondition, inSignMerchantBaseInfoWithBLOBs);
        //时间转换
        try {
            // A blank string skips its field and leaves that Date null. A new formatter is built
            // per field, and since SimpleDateFormat is lenient by default, an out-of-range month
            // or day rolls over instead of failing; only text that cannot be read as yyyy-MM-dd
            // reaches the catch.
            if (StringUtils.isNotBlank(saveMerchantSignedCondition.getCertificateBegin())){
                inSignMerchantBaseInfoWithBLOBs.setCertificateBegin(new SimpleDateFormat("yyyy-MM-dd")
                        .parse(saveMerchantSignedCondition.getCertificateBegin()));
            }
            if (StringUtils.isNotBlank(saveMerchantSignedCondition.getBusinessTermBegin())){
                inSignMerchantBaseInfoWithBLOBs.setBusinessTermBegin(new SimpleDateFormat("yyyy-MM-dd")
                        .parse(saveMerchantSignedCondition.getBusinessTermBegin()));
            }
            if (StringUtils.isNotBlank(saveMerchantSignedCondition.getOrganizationCodeValidityPeriodBegin())){
                inSignMerchantBaseInfoWithBLOBs.setOrganizationCodeValidityPeriodBegin(new SimpleDateFormat("yyyy-MM-dd")
                        .parse(saveMerchantSignedCondition.getOrganizationCodeValidityPeriodBegin()));
            }
            if (StringUtils.isNotBlank(saveMerchantSignedCondition.getCertificateEnd())){
                inSignMerchantBaseInfoWithBLOBs.setCertificateEnd(new SimpleDateFormat("yyyy-MM-dd")
                        .parse(saveMerchantSignedCondition.getCertificateEnd()));
            }
            if (StringUtils.isNotBlank(saveMerchantSignedCondition.getBusinessTermEnd())){
                inSignMerchantBaseInfoWithBLOBs.setBusinessTermEnd(new SimpleDateFormat("yyyy-MM-dd")
                        .parse(saveMerchantSignedCondition.getBusinessTermEnd()));
            }
            if (StringUtils.isNotBlank(saveMerchantSignedCondition.getOrganizationCodeValidityPeriodEnd())){
                inSignMerchantBaseInfoWithBLOBs.setOrganizationCodeValidityPeriodEnd(new SimpleDateFormat("yyyy-MM-dd")
                        .parse(saveMerchantSignedCondition.getOrganizationCodeValidityPeriodEnd()));
            }
        }catch (ParseException e){
            // A single bad date aborts the whole save with code 100 before anything is written,
            // because all parsing happens ahead of the first database call.
            log.error("日期格式转换失败", e);
            throw new BaseException("100", "日期格式有误");
        }


        // Merchant id takes precedence. When both ids are set, only this branch runs and the
        // registration row is not touched; when neither is set, the method returns having written
        // nothing.
        if (saveMerchantSignedCondition.getMerchantId() != null){
            //判断是否继续进件(有根据商户id查询出来的食用，就是修改进件)
            InMerchant inMerchant = this.inMerchantMapper.selectByPrimaryKey(saveMerchantSignedCondition.getMerchantId());
            if (inMerchant == null){
                throw new BaseException("", "参数有误");
            }
            InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
            inSignMerchantBaseInfoExample.createCriteria()
                    .andMerchantIdEqualTo(saveMerchantSignedCondition.getMerchantId());
            // A merchant may own at most one base-info row. Two or more rows fail with code 100,
            // no rows lead to an insert, and exactly one row is updated under its own id.
            List<InSignMerchantBaseInfoWithBLOBs> signMerchantBaseInfo = this.inSignMerchantBaseInfoMapper
                    .selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);

            if(signMerchantBaseInfo != null && signMerchantBaseInfo.size() > 1){
                log.info("数据存在多条：{}", JSON.toJSONString(signMerchantBaseInfo));
                throw new BaseException("100", "数据有误，请联系管理员");
            }else if (signMerchantBaseInfo != null && signMerchantBaseInfo.size() == 0){
                //这里是商户录入进件信息（新增），同时补充数据（非前端录入的数据）
                inSignMerchantBaseInfoWithBLOBs.setCertificateHolderType((byte) 1);
                // Together with the holder type set just above, these fixed values fill fields the
                // form does not supply. Only the insert path forces them, so a later update keeps
                // whatever the copied form carries.
                inSignMerchantBaseInfoWithBLOBs.setMyBankDealType("01");
                inSignMerchantBaseInfoWithBLOBs.setCertificateType((byte) 1);
                inSignMerchantBaseInfoWithBLOBs.setOfflineScene((byte) 1);
                inSignMerchantBaseInfoWithBLOBs.setWxPublicNumberScene((byte) 0);
                inSignMerchantBaseInfoWithBLOBs.setWebsiteScene((byte) 0);
                inSignMerchantBaseInfoWithBLOBs.setAppScene((byte) 0);

                // Create and update times are both set only on insert. The update path below
                // refreshes just the update time.
                inSignMerchantBaseInfoWithBLOBs.setCreateTime(new Date());
                inSignMerchantBaseInfoWithBLOBs.setUpdateTime(new Date());
                this.inSignMerchantBaseInfoMapper.insertSelective(inSignMerchantBaseInfoWithBLOBs);
            }else{
                // Putting the found row's id on the copied form turns it into an update of that
                // row instead of a second row for the merchant.
                inSignMerchantBaseInfoWithBLOBs.setId(signMerchantBaseInfo.get(0).getId());
                inSignMerchantBaseInfoWithBLOBs.setUpdateTime(new Date());
                this.inSignMerchantBaseInfoMapper.updateByPrimaryKeySelective(inSignMerchantBaseInfoWithBLOBs);
            }

            // In this branch a null or empty fee list both skip the fee step. The registration
            // branch further down skips only a null list.
            if (saveMerchantSignedCondition.getFeeLists() == null || saveMerchantSignedCondition.getFeeLists().size() == 0){
                //未填写费率信息
            }else{
                //填写费率信息
                //拿到该商户填写的费率信息，对表中数据进行初始化赋值
                InSignMerchantFeeExample inSignMerchantFeeExample = new InSignMerchantFeeExample();
                inSignMerchantFeeExample.createCriteria()
                        .andMerchantIdEqualTo(saveMerchantSignedCondition.getMerchantId());
                // Existing fee rows for the merchant decide the mode: an empty result means first
                // save, so every submitted entry is inserted.
                List<InSignMerchantFee> inSignMerchantFees = this.inSignMerchantFeeMapper
                        .selectByExample(inSignMerchantFeeExample);


                if (inSignMerchantFees != null && inSignMerchantFees.size() == 0){
                    // On first save every entry becomes a row, even one with a null channel or fee
                    // type, whose columns are then left unset. Byte types are stored as strings,
                    // so channel type 3 is saved as "3".
                    saveMerchantSignedCondition.getFeeLists().forEach(feeLists -> {
                        InSignMerchantFee inSignMerchantFee = new InSignMerchantFee();
                        if (feeLists.getFeeType() != null){
                            inSignMerchantFee.setFeeType(String.valueOf(feeLists.getFeeType()));
                        }
                        inSignMerchantFee.setFeeVaule(feeLists.getValue());
                        if (feeLists.getChannelType() != null){
                            inSignMerchantFee.setChannelType(String.valueOf(feeLists.getChannelType()));
                        }
                        inSignMerchantFee.setMerchantId(saveMerchantSignedCondition.getMerchantId());
                        inSignMerchantFee.setCreateTime(new Date());
                        inSignMerchantFee.setUpdateTime(new Date());
                        this.inSignMerchantFeeMapper.insertSelective(inSignMerchantFee);
                    });
                }else{
                    // On later saves, entries without a channel type are ignored, and the rest are
                    // matched to existing rows by merchant id and channel string.
                    saveMerchantSignedCondition.getFeeLists().forEach(feeLists -> {
                        if (feeLists.getChannelType() == null || "".equals(feeLists.getChannelType())){
                        }else{
                            // Channel 3 gets a new row when none of the existing rows has channel
                            // "3". It then still falls through to the update below, which writes
                            // the same values onto that new row. Channels 1 and 2 are only
                            // updated, so if no row matches, the update affects zero rows.
                            if (feeLists.getChannelType() == (byte) 3
                                    && !inSignMerchantFees.stream().anyMatch(c -> "3".equals(c.getChannelType()))
                                    ){
                                InSignMerchantFee inSignMerchantFee = new InSignMerchantFee();
                                if (feeLists.getFeeType() != null){
                                    inSignMerchantFee.setFeeType(String.valueOf(feeLists.getFeeType()));
                                }
                                inSignMerchantFee.setFeeVaule(feeLists.getValue());
                                if (feeLists.getChannelType() != null){
                                    inSignMerchantFee.setChannelType(String.valueOf(feeLists.getChannelType()));
                                }
                                inSignMerchantFee.setMerchantId(saveMerchantSignedCondition.getMerchantId());
                                inSignMerchantFee.setCreateTime(new Date());
                                inSignMerchantFee.setUpdateTime(new Date());

                                this.inSignMerchantFeeMapper.insertSelective(inSignMerchantFee);
                            }

                            // The criteria combine merchant id and channel, so rows for other
                            // channels stay untouched. Only the fee type (when given), the value
                            // and the update time are written.
                            InSignMerchantFeeExample signMerchantFeeExample = new InSignMerchantFeeExample();
                            signMerchantFeeExample.createCriteria()
                                    .andMerchantIdEqualTo(saveMerchantSignedCondition.getMerchantId())
                                    .andChannelTypeEqualTo(String.valueOf(feeLists.getChannelType()));
                            InSignMerchantFee inSignMerchantFee = new InSignMerchantFee();
                            if (feeLists.getFeeType() != null){
                                inSignMerchantFee.setFeeType(String.valueOf(feeLists.getFeeType()));
                            }
                            inSignMerchantFee.setFeeVaule(feeLists.getValue());
                            inSignMerchantFee.setUpdateTime(new Date());
                            this.inSignMerchantFeeMapper.updateByExampleSelective(inSignMerchantFee, signMerchantFeeExample);
                        }
                    });
                }
            }
        }else if (saveMerchantSignedCondition.getRegisterId() != null){
            //判断是否是审核商户（没有商户id，只能通过注册id）
            InMerchantRegister inMerchantRegister = this.inMerchantRegisterMapper.selectByPrimaryKey(saveMerchantSignedCondition.getRegisterId());
            // The registration must exist and have status 0. Any other status is rejected with
            // code 100 before base info or fees are touched.
            if (inMerchantRegister == null){
                throw new BaseException("100", "参数有误");
            }
            if (inMerchantRegister.getStatus().byteValue() != 0){
                throw new BaseException("100", "状态有误");
            }

            // A registration without a base-info id is on its first save. The row is inserted with
            // the same fixed values as the merchant branch, and the id read back from the entity
            // afterwards is written onto the registration, so later saves and insertMerchant can
            // find the row.
            if (inMerchantRegister.getSignMerchantBaseId() == null){
                //这里是商户录入进件信息（新增），同时补充数据（非前端录入的数据）
                inSignMerchantBaseInfoWithBLOBs.setCertificateHolderType((byte) 1);
                inSignMerchantBaseInfoWithBLOBs.setMyBankDealType("01");
                inSignMerchantBaseInfoWithBLOBs.setCertificateType((byte) 1);
                inSignMerchantBaseInfoWithBLOBs.setOfflineScene((byte) 1);
                inSignMerchantBaseInfoWithBLOBs.setWxPublicNumberScene((byte) 0);
                inSignMerchantBaseInfoWithBLOBs.setWebsiteScene((byte) 0);
                inSignMerchantBaseInfoWithBLOBs.setAppScene((byte) 0);

                inSignMerchantBaseInfoWithBLOBs.setCreateTime(new Date());
                inSignMerchantBaseInfoWithBLOBs.setUpdateTime(new Date());
                this.inSignMerchantBaseInfoMapper.insertSelective(inSignMerchantBaseInfoWithBLOBs);

                inMerchantRegister.setSignMerchantBaseId(inSignMerchantBaseInfoWithBLOBs.getId());
                this.inMerchantRegisterMapper.updateByPrimaryKeySelective(inMerchantRegister);
            }else{
                // A registration pointing at a base-info id with no row behind it is treated as
                // corrupt data and fails with code 100, not as a reason to insert a new row.
                InSignMerchantBaseInfoWithBLOBs signMerchantBaseInfo = this.inSignMerchantBaseInfoMapper.selectByPrimaryKey(inMerchantRegister.getSignMerchantBaseId());
                if (signMerchantBaseInfo == null){
                    log.info("MerchantRegister中的SignMerchantBaseId有误：{}", JSON.toJSONString(inMerchantRegister));
                    throw new BaseException("100", "数据有误，请联系管理员");
                }
                inSignMerchantBaseInfoWithBLOBs.setId(signMerchantBaseInfo.getId());
                inSignMerchantBaseInfoWithBLOBs.setUpdateTime(new Date());
                this.inSignMerchantBaseInfoMapper.updateByPrimaryKeySelective(inSignMerchantBaseInfoWithBLOBs);
            }


            // Only a null list skips fees here; an empty list reaches the forEach calls below and
            // simply writes nothing.
            if (saveMerchantSignedCondition.getFeeLists() == null){
                //未填写费率信息
            }else {
                //填写费率信息
                //拿到该商户填写的费率信息，对表中数据进行初始化赋值
                InSignMerchantFeeExample inSignMerchantFeeExample = new InSignMerchantFeeExample();
                // Before a merchant exists, fee rows are keyed by registration id. insertMerchant
                // later adds the merchant id to them.
                inSignMerchantFeeExample.createCriteria().andMerchantRegisterIdEqualTo(inMerchantRegister.getId());
                List<InSignMerchantFee> inSignMerchantFees = this.inSignMerchantFeeMapper.selectByExample(inSignMerchantFeeExample);
                if (inSignMerchantFees != null && inSignMerchantFees.size() == 0){
                    // Unlike the merchant branch, the first save here already skips entries
                    // without a channel type, so every inserted registration fee row has a
                    // channel.
                    saveMerchantSignedCondition.getFeeLists().forEach(feeLists -> {
                        if (feeLists.getChannelType() == null || "".equals(feeLists.getChannelType())){

                        }else{
                            InSignMerchantFee inSignMerchantFee = new InSignMerchantFee();
                            if (feeLists.getFeeType() != null){
                                inSignMerchantFee.setFeeType(String.valueOf(feeLists.getFeeType()));
                            }
                            inSignMerchantFee.setFeeVaule(feeLists.getValue());
                            if (feeLists.getChannelType() != null){
                                inSignMerchantFee.setChannelType(String.valueOf(feeLists.getChannelType()));
                            }
                            inSignMerchantFee.setMerchantRegisterId(inMerchantRegister.getId());
                            inSignMerchantFee.setCreateTime(new Date());
                            inSignMerchantFee.setUpdateTime(new Date());
                            this.inSignMerchantFeeMapper.insertSelective(inSignMerchantFee);
                        }
                    });
                }else{
                    saveMerchantSignedCondition.getFeeLists().forEach(feeLists -> {
                        if (feeLists.getChannelType() == null || "".equals(feeLists.getChannelType())){

                        }else{
                            // Same channel-3 rule as the merchant branch. The inserted row takes
                            // its registration id from the condition, which is the same value as
                            // inMerchantRegister.getId() because the registration was loaded by
                            // that id.
                            if ( feeLists.getChannelType() == (byte) 3
                                    && !inSignMerchantFees.stream().anyMatch(c -> c.getChannelType().equals("3"))){
                                InSignMerchantFee inSignMerchantFee = new InSignMerchantFee();
                                if (feeLists.getFeeType() != null){
                                    inSignMerchantFee.setFeeType(String.valueOf(feeLists.getFeeType()));
                                }
                                inSignMerchantFee.setFeeVaule(feeLists.getValue());
                                if (feeLists.getChannelType() != null){
                                    inSignMerchantFee.setChannelType(String.valueOf(feeLists.getChannelType()));
                                }
                                inSignMerchantFee.setMerchantRegisterId(saveMerchantSignedCondition.getRegisterId());
                                inSignMerchantFee.setCreateTime(new Date());
                                inSignMerchantFee.setUpdateTime(new Date());
                                this.inSignMerchantFeeMapper.insertSelective(inSignMerchantFee);
                            }

                            // Updates by registration id and channel string, writing only fee
                            // type, value and update time, so a row inserted just above is
                            // rewritten with identical values.
                            InSignMerchantFeeExample signMerchantFeeExample = new InSignMerchantFeeExample();
                            signMerchantFeeExample.createCriteria()
                                    .andMerchantRegisterIdEqualTo(inMerchantRegister.getId())
                                    .andChannelTypeEqualTo(String.valueOf(feeLists.getChannelType()));
                            InSignMerchantFee inSignMerchantFee = new InSignMerchantFee();
                            if (feeLists.getFeeType() != null){
                                inSignMerchantFee.setFeeType(String.valueOf(feeLists.getFeeType()));
                            }
                            inSignMerchantFee.setFeeVaule(feeLists.getValue());
                            inSignMerchantFee.setUpdateTime(new Date());
                            this.inSignMerchantFeeMapper.updateByExampleSelective(inSignMerchantFee, signMerchantFeeExample);
                        }
                    });

                }

            }
        }
    }


    /**
     * 商户提交进件信息，通过MQ异步请求进件系统，提交进件信息
     * @param saveMerchantSignedCondition
     */
    @Override
    public void submitMerchantSigned(SaveMerchantSignedCondition saveMerchantSignedCondition) {
        /*
         * 这里新增一个商户(成为增值服务商的商户)，
         */
        InMerchant inMerchant = null;
        /**
         * 如果商户注册来的，并且此时没有商户id，就注册一个新增的商户
         */
        if (saveMerchantSignedCondition.getRegisterId() != null && saveMerchantSignedCondition.getMerchantId() == null){
            // A registration with no merchant id first gets a merchant created, and the event is
            // sent for the new id. When a merchant id is present, the event goes out for it
            // directly; if both ids are set, only that second send runs, and with neither set
            // nothing happens. Either send runs inside this transactional method, so it is issued
            // before this method's transaction commits.
            inMerchant = insertMerchant(saveMerchantSignedCondition);

            //MQ执行商户向进件系统发起进件以及异步回调
            signPaymentEventProducer.signPaymentEventMq(inMerchant.getId(), saveMerchantSignedCondition.getManagerId(), signProducer);
        }
        /**
         * 存在商户id时直接发起进件
         */
        if (null != saveMerchantSignedCondition.getMerchantId()){
            //MQ执行商户向进件系统发起进件以及异步回调
            signPaymentEventProducer.signPaymentEventMq(saveMerchantSignedCondition.getMerchantId(), saveMerchantSignedCondition.getManagerId(), signProducer);
        }
    }

    /**
     * 注册一个新增商户
     * @param saveMerchantSignedCondition
     * @return
     */
    private InMerchant insertMerchant(SaveMerchantSignedCondition saveMerchantSignedCondition){
        /**
         * 生成新增的商户
         * 1.根据注册id，看是否存在，
         * 2.不等于null，用一点进件信息生成新增的商户
         * 3.根据注册id的机构id，的到商户的代理商信息：此代理商manager，以及得到此商户manager的上级代理商pAgent（这里不是商户信息中的pAgent）
         * 4.根据商户地址
         *      获取商户地址确定省市，随机生成商户号
         * 5.商户录入，商户注册状态进件（新注册商户）
         * 6.生成商户登录账号，短信发送
         */

        InMerchantRegister inMerchantRegister = this.inMerchantRegisterMapper.selectByPrimaryKey(saveMerchantSignedCondition.getRegisterId());
        // Every later step depends on the registration, so a missing one stops creation before
        // anything is written.
        if (inMerchantRegister == null){
            throw new BaseException("100", "入驻信息有误");
        }


        // The base info is found through the registration's link. In this class only
        // saveMerchantSigned sets that link, so a registration has to be saved before it can be
        // submitted.
        InSignMerchantBaseInfoWithBLOBs signMerchantBaseInfoWithBLOBs = this.inSignMerchantBaseInfoMapper.selectByPrimaryKey(inMerchantRegister.getSignMerchantBaseId());
        if (signMerchantBaseInfoWithBLOBs == null){
            log.info("MerchantRegister中的SignMerchantBaseId有误：{}", JSON.toJSONString(inMerchantRegister));
            throw new BaseException("100", "一点进件信息异常");
        }
        // This method later writes the new merchant id onto the base info, so a merchant id
        // already present means a merchant was created from this registration. The check blocks a
        // repeated submit from creating a second merchant.
        if (signMerchantBaseInfoWithBLOBs.getMerchantId() != null){
            log.info("入驻新增商户时，signMerchantBaseInfoWithBLOBs存在商户id，请不要重复新增商户：{}", JSON.toJSONString(signMerchantBaseInfoWithBLOBs));
            //说明signMerchantBaseInfoWithBLOBs中商户id存在，说明新增进件商户信息已经存在,不能再次生成商户信息
            throw new BaseException("100", "商户正在进件，请勿重复提交");
        }


        InMerchant inMerchant = new InMerchant();


        // The merchant's name, contact, mobile and email come from the saved form, not from the
        // registration record.
        inMerchant.setName(signMerchantBaseInfoWithBLOBs.getBusinessMerchantName());
        inMerchant.setContact(signMerchantBaseInfoWithBLOBs.getContactName());
        inMerchant.setMobilePhone(signMerchantBaseInfoWithBLOBs.getContactMobile());
        inMerchant.setEmail(signMerchantBaseInfoWithBLOBs.getContactEmail());


        //根据商户所属机构找出代理商manager
        List<InAgentManager> inAgentManagers = this.merchantSignedDaoMapper.fromManagerByAgent(inMerchantRegister.getOrgId());
        // At least one manager must exist for the registration's org id. When several are
        // returned, the first one decides agent, manager and parent agent.
        if (inAgentManagers != null && inAgentManagers.size() != 0){

        }else{
            throw new BaseException("100", "机构号有误");
        }

        InAgentManager inAgentManager = inAgentManagers.get(0);
        //得到此商户所属代理商（manager）的上级代理商pAgentId
        Long pAgentId = this.merchantSignedDaoMapper.getPAgentId(inAgentManager.getId());


        // The parent agent id is looked up from the manager's id, not taken from any agent field
        // on the registration or the form.
        inMerchant.setpAgentId(pAgentId);
        inMerchant.setAgentId(inAgentManager.getAgentId());
        inMerchant.setManagerId(inAgentManager.getId());
        inMerchant.setCreateTime(new Date());
        inMerchant.setUpdateTime(new Date());

        InSignedRegion inSignedRegion = null;

        //获取商户地址确定省市
        inSignedRegion = regionDaoMapper.selectSignedRegionByCode(signMerchantBaseInfoWithBLOBs.getMerchantDistrict());
        if (inSignedRegion == null){
            inSignedRegion = regionDaoMapper.selectSignedRegionByCode(signMerchantBaseInfoWithBLOBs.getMerchantCity());
            if (inSignedRegion == null){
                inSignedRegion = regionDaoMapper.selectSignedRegionByCode(signMerchantBaseInfoWithBLOBs.getMerchantProvince());
            }
        }
        if (inSignedRegion != null && StringUtils.isNotBlank(inSignedRegion.getFullValue())){
            // fullValue is a comma list whose first two entries become province and city; for
            // example "12,345,6789" gives province 12 and city 345. A single entry sets only the
            // province, and a non-numeric entry throws NumberFormatException, which rolls the
            // creation back.
            String[] list = inSignedRegion.getFullValue().split(",");
            if (list != null){
                if (list.length == 1){
                    inMerchant.setProvince(Integer.valueOf(list[0]));
                }
                if (list.length >= 2){
                    inMerchant.setProvince(Integer.valueOf(list[0]));
                    inMerchant.setCity(Integer.valueOf(list[1]));
                }
            }
        }
        // The address is copied as is, whether or not a region was found.
        inMerchant.setAddress(signMerchantBaseInfoWithBLOBs.getMerchantAddress());


        //生成商户号
        //设置flagId
        String merchantNum = RandomDigital.getMerchantRandomNum(
                Long.valueOf(new SimpleDateFormat("yyMMddHHmmssS").format(new Date())
                        + RandomDigital.randomOnlyNumber(4))
        );
        //对生成的商户号，在数据库中去重
        InMerchantExample inMerchantExample = new InMerchantExample();
        // The seed for RandomDigital.getMerchantRandomNum is the current time as yyMMddHHmmssS
        // followed by the digits from randomOnlyNumber(4), parsed as a long. S is the unpadded
        // millisecond count, so the time part alone is 13 to 15 digits long.
        inMerchantExample.createCriteria().andFlagIdEqualTo(merchantNum);
        // Candidates are regenerated, each with a fresh Example, until no existing merchant has
        // that flag id. The value that passes is kept in merchantNum and reused for the outside
        // merchant number mapping below.
        while (this.inMerchantMapper.selectByExample(inMerchantExample).size() != 0){
            //生成新的商户号
            merchantNum = RandomDigital.getMerchantRandomNum(
                    Long.valueOf(new SimpleDateFormat("yyMMddHHmmssS").format(new Date())
                            + RandomDigital.randomOnlyNumber(4))
            );
            inMerchantExample = new InMerchantExample();
            inMerchantExample.createCriteria().andFlagIdEqualTo(merchantNum);
        }
        //生成新增的商户
        inMerchant.setFlagId(merchantNum);//商户号随机获取

        // The id produced by this insert is used by every later step: store, registration, base
        // info, fee rows, user and the returned merchant.
        this.inMerchantMapper.insertSelective(inMerchant);
        StoreCreateVo vo = new StoreCreateVo();
        // The store is built from the merchant's values as just set, so a store created here
        // shares null province and city with a merchant whose region was not found.
        vo.setMerchantId(inMerchant.getId());
        vo.setStoreName(inMerchant.getName());
        vo.setProvince(inMerchant.getProvince());
        vo.setCity(inMerchant.getCity());
        vo.setAddress(inMerchant.getAddress());
        this.storeService.storeCreate(vo);

        //商户录入，商户注册状态进件（新注册商户）
        inMerchantRegister.setStatus((byte) 2);
        // The registration's status is set to 2 together with the generated merchant number. That
        // takes it out of the status-0 state that saveMerchantSigned requires for registration
        // edits.
        inMerchantRegister.setMerchantNo(inMerchant.getFlagId());
        this.inMerchantRegisterMapper.updateByPrimaryKeySelective(inMerchantRegister);

        //在一点进件信息中添加商户id
        InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfoWithBLOBs = new InSignMerchantBaseInfoWithBLOBs();
        // The update entity carries only id and merchant id, so the selective update changes just
        // the merchant link and keeps the form data saved earlier.
        inSignMerchantBaseInfoWithBLOBs.setId(signMerchantBaseInfoWithBLOBs.getId());
        inSignMerchantBaseInfoWithBLOBs.setMerchantId(inMerchant.getId());
        this.inSignMerchantBaseInfoMapper.updateByPrimaryKeySelective(inSignMerchantBaseInfoWithBLOBs);

        //在费率中添加商户
        InSignMerchantFeeExample inSignMerchantFeeExample = new InSignMerchantFeeExample();
        // Registration fee rows gain the merchant id so that later merchant-keyed reads and saves
        // find them. Rows with a blank channel are skipped and stay linked only to the
        // registration.
        inSignMerchantFeeExample.createCriteria().andMerchantRegisterIdEqualTo(inMerchantRegister.getId());
        List<InSignMerchantFee> inSignMerchantFees = this.inSignMerchantFeeMapper.selectByExample(inSignMerchantFeeExample);

        if (inSignMerchantFees != null && inSignMerchantFees.size() > 0){
            inSignMerchantFees.forEach(feeLists -> {
                if (StringUtils.isNotBlank(feeLists.getChannelType())){
                    feeLists.setMerchantId(inMerchant.getId());
                    this.inSignMerchantFeeMapper.updateByPrimaryKeySelective(feeLists);
                }
            });
        }

        int randomNum = 32;
        // The openid is 32 random digits, redrawn with a fresh Example until no merchant user
        // already has it.
        String randomOpenid = RandomDigital.randomDigital(randomNum);
        InMerchantUserExample inMerchantUserExample = new InMerchantUserExample();
        inMerchantUserExample.createCriteria().andOpenidEqualTo(randomOpenid);
        while (this.inMerchantUserMapper.selectByExample(inMerchantUserExample).size() != 0){
            randomOpenid = RandomDigital.randomDigital(randomNum);
            inMerchantUserExample = new InMerchantUserExample();
            inMerchantUserExample.createCriteria().andOpenidEqualTo(randomOpenid);
        }

        // Username and password both come from RandomDigital. The plain password exists only in
        // this local variable and, depending on the login mode, in the SMS below.
        String username = RandomDigital.createUsername();
        //密码
        String password = RandomDigital.createPassword();

        log.info("新增商户账号username：{}", username);



        //生成新商户账号
        InMerchantUser inMerchantUser = new InMerchantUser();
        inMerchantUser.setUsername(username);
        // Only the MD5 hex digest of the password is stored, so the plain value cannot be
        // recovered from the user row afterwards.
        inMerchantUser.setPassword(DigestUtils.md5Hex(password));//创建随机密码(单向)
        inMerchantUser.setEnable((byte) 0);
        inMerchantUser.setMerchantId(inMerchant.getId());//商户id
        inMerchantUser.setCreateTime(new Date());
        inMerchantUser.setUpdateTime(new Date());
        inMerchantUser.setEditUsernameCount(1);
        inMerchantUser.setOpenid(randomOpenid);
        this.inMerchantUserMapper.insertSelective(inMerchantUser);

        InMerchantUserHasMerchantRoleKey inMerchantUserHasMerchantRoleKey = new InMerchantUserHasMerchantRoleKey();
        // The user id read back after the insert links the new user to merchant role id 1.
        inMerchantUserHasMerchantRoleKey.setMerchantUserId(inMerchantUser.getId());
        inMerchantUserHasMerchantRoleKey.setMerchantRoleId(1L);
        this.inMerchantUserHasMerchantRoleMapper.insertSelective(inMerchantUserHasMerchantRoleKey);

        //新建外部商户号
        if (StringUtils.isNotBlank(inMerchantRegister.getOutMerchantNo())){
            // An outside merchant number is optional. When the registration has one, an open-org
            // row for the registration's org id is required, and the first such row is used.
            InOpenOrgExample inOpenOrgExample = new InOpenOrgExample();
            inOpenOrgExample.createCriteria().andOrgIdEqualTo(inMerchantRegister.getOrgId());
            List<InOpenOrg> inOpenOrgs = this.inOpenOrgMapper.selectByExample(inOpenOrgExample);

            if (inOpenOrgs == null || inOpenOrgs.size() == 0){
                // This exception rolls back everything this submission created, including
                // merchant, store, user and the registration status change.
                throw new MerchantException("机构号有误");
            }

            InOpenMerchantNo inOpenMerchantNo = new InOpenMerchantNo();
            inOpenMerchantNo.setOutMerchantNo(inMerchantRegister.getOutMerchantNo());
            // The outside number is mapped to the generated flag id held in merchantNum, which
            // equals inMerchant.getFlagId().
            inOpenMerchantNo.setMerchantNo(merchantNum);
            inOpenMerchantNo.setOpenOrgId(inOpenOrgs.get(0).getId());
            this.inOpenMerchantNoMapper.insertSelective(inOpenMerchantNo);
        }

        //短信放送生成的账号信息：（门头，用户名，密码）
        if (LoginType.USERNAME_PASSWORD.equals(LoginType.getByValue(environment.getProperty("loginType", "")))){
            // The loginType property is parsed through LoginType.getByValue, with an empty default
            // when missing. In username-password mode, template 1 carries name, username and
            // password; any other or missing value uses template 4 with name and mobile and sends
            // no password. Both go to the contact mobile from the form.
            CodeMsg codeMsg = new CodeMsg(inMerchant.getName(), username, password);
            redisSMSInterface.pushRongLianSMS(inMerchant.getMobilePhone(), 1,
                    codeMsg, new String[]{inMerchant.getName(), username, password});
        }else{
            CodeMsg codeMsg = new CodeMsg(inMerchant.getName(), inMerchant.getMobilePhone(), null);
            redisSMSInterface.pushRongLianSMS(inMerchant.getMobilePhone(), 4,
                    codeMsg, new String[]{inMerchant.getName(), inMerchant.getMobilePhone()});

        }
        // The returned merchant carries the generated id that submitMerchantSigned puts on the
        // queued event.
        return inMerchant;
    }

    /**
     * 修改商户的外部商户号
     * @param merchantId
     * @param outMerchantNo
     */
    @Override
    public void updateOutMerchantNo(Long merchantId, String outMerchantNo) {
        // Unlike outMerchantNoByMerchantId, this validates the outside number against existing
        // mappings before loading anything for the merchant.
        if (merchantId == null){
            throw new BaseException("", "参数有误");
        }
        InOpenMerchantNoExample inOpenMerchantNoExample = new InOpenMerchantNoExample();
        // The outside number must be unused by every mapping, so resubmitting the number a
        // merchant already has is also rejected.
        inOpenMerchantNoExample.createCriteria().andOutMerchantNoEqualTo(outMerchantNo);
        List<InOpenMerchantNo> inOpenMerchantNos = this.inOpenMerchantNoMapper.selectByExample(inOpenMerchantNoExample);
        if (inOpenMerchantNos != null && inOpenMerchantNos.size() > 0){
            throw new BaseException("", "外部商户号已存在");
        }
        // The custom query must return a record for the merchant, and that record must carry an
        // open-org id; otherwise no mapping can be written.
        InOpenMerchantNo inOpenMerchantNo = this.merchantSignedDaoMapper.selectMerchantNoAndOrgId(merchantId);
        if (inOpenMerchantNo == null){
            throw new BaseException("", "参数有误");
        }
        if (inOpenMerchantNo.getOpenOrgId() == null){
            throw new BaseException("", "未配置机构号");
        }
        // A blank outside number means no mapping exists yet, so the loaded record, now holding
        // the new number, is inserted. Otherwise only the outside number column of that record is
        // updated by its id.
        if (StringUtils.isBlank(inOpenMerchantNo.getOutMerchantNo())){
            inOpenMerchantNo.setOutMerchantNo(outMerchantNo);
            this.inOpenMerchantNoMapper.insertSelective(inOpenMerchantNo);
        }else{
            InOpenMerchantNo openMerchantNo = new InOpenMerchantNo();
            openMerchantNo.setId(inOpenMerchantNo.getId());
            openMerchantNo.setOutMerchantNo(outMerchantNo);
            this.inOpenMerchantNoMapper.updateByPrimaryKeySelective(openMerchantNo);
        }
    }

    /**
     * 根据商户id查询商户号与外部商户号
     * @param merchantId
     * @return
     */
    @Override
    public OpenMerchantNoDTO outMerchantNoByMerchantId(Long merchantId) {
        if (merchantId == null){
            throw new BaseException("", "参数有误");
        }
        // Shares its lookup with updateOutMerchantNo; the outside merchant number in the result is
        // blank or null when none has been set.
        InOpenMerchantNo inOpenMerchantNo = this.merchantSignedDaoMapper.selectMerchantNoAndOrgId(merchantId);
        if (inOpenMerchantNo == null){
            throw new BaseException("", "参数有误");
        }
        OpenMerchantNoDTO openMerchantNoDTO = new OpenMerchantNoDTO();
        openMerchantNoDTO.setMerchantId(merchantId);
        openMerchantNoDTO.setMerchantNo(inOpenMerchantNo.getMerchantNo());
        openMerchantNoDTO.setOutMerchantNo(inOpenMerchantNo.getOutMerchantNo());
        return openMerchantNoDTO;

    }

    /**
     * 根据商户id或者商户注册id查询商户一点进件信息
     * @param condition
     * @return
     */
    @Override
    public MerchantSignedInfoDTO merchantSignedInfo(MerchantSignedInfoCondition condition) {
        log.info("一点进件查询条件：{}", JSON.toJSONString(condition));
        // dto and the base-info entity start empty, so the date and image steps below also run
        // when nothing is found. With neither id set, the result holds only the three default
        // fees.
        MerchantSignedInfoDTO dto = new MerchantSignedInfoDTO();
        List<InSignMerchantFee> inSignMerchantFees = new ArrayList<>();
        InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfoWithBLOBs = new InSignMerchantBaseInfoWithBLOBs();

        //如果merchantId不等于空，说明是审核商户入驻，或者已经审核商户进件（修改一点进件信息）（这里不能分开）
        if (condition.getMerchantId() != null){
            //查询数据的准确性,是否是真实存在的商户
            InMerchant inMerchant = this.inMerchantMapper.selectByPrimaryKey(condition.getMerchantId());
            if (inMerchant == null){
                throw new BaseException("", "参数有误");
            }
            InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
            inSignMerchantBaseInfoExample.createCriteria().andMerchantIdEqualTo(condition.getMerchantId());
            List<InSignMerchantBaseInfoWithBLOBs> signMerchantBaseInfo = this.inSignMerchantBaseInfoMapper.selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);
            // Same at-most-one rule as saving. One row is copied into the dto; otherwise the form
            // is prefilled from the merchant record.
            if(signMerchantBaseInfo != null && signMerchantBaseInfo.size() > 1){
                log.info("数据存在多条：{}", JSON.toJSONString(signMerchantBaseInfo));
                throw new BaseException("100", "数据有误，请联系管理员");
            }else if (signMerchantBaseInfo != null && signMerchantBaseInfo.size() == 1) {
                inSignMerchantBaseInfoWithBLOBs = signMerchantBaseInfo.get(0);
                BeanUtils.copyProperties(inSignMerchantBaseInfoWithBLOBs, dto);
            }else if (dto != null){
                //只有通过商户进来一点进件的商户，这里才能取到值，如果之前已经填写了进件信息，就不要再取了。
                if (StringUtils.isBlank(dto.getBusinessMerchantName())){
                    dto.setBusinessMerchantName(inMerchant.getName());
                    dto.setDisplayName(inMerchant.getName());
                }
                if (StringUtils.isBlank(dto.getContactMobile())){
                    dto.setContactName(inMerchant.getContact());
                }
                if (StringUtils.isBlank(dto.getContactMobile())){
                    dto.setContactMobile(inMerchant.getMobilePhone());
                }
                if (StringUtils.isBlank(dto.getContactEmail())){
                    dto.setContactEmail(inMerchant.getEmail());
                }
                if (StringUtils.isBlank(dto.getMerchantAddress())){
                    dto.setMerchantAddress(inMerchant.getAddress());
                }
            }

            //商户费率信息，已经存在商户（商户进件）
            InSignMerchantFeeExample inSignMerchantFeeExample = new InSignMerchantFeeExample();
            // Fee rows are looked up by merchant id only, so rows that kept only their
            // registration id do not appear here.
            inSignMerchantFeeExample.createCriteria().andMerchantIdEqualTo(condition.getMerchantId());
            inSignMerchantFees = this.inSignMerchantFeeMapper.selectByExample(inSignMerchantFeeExample);

            // Display name is overwritten with the merchant's name in this branch, even when the
            // saved base info held a different one.
            dto.setDisplayName(inMerchant.getName());
        }else if (condition.getRegisterId() != null){
            //根据商户注册信息表中的进件信息id，查询出商户在一点进件信息表中的数据
            InMerchantRegister inMerchantRegister = this.inMerchantRegisterMapper.selectByPrimaryKey(condition.getRegisterId());
            if (inMerchantRegister == null){
                throw new BaseException("100", "参数有误");
            }
            // The base info comes through the registration's link. When it is missing, an empty
            // entity is used so the steps below need no null checks.
            inSignMerchantBaseInfoWithBLOBs = this.inSignMerchantBaseInfoMapper.selectByPrimaryKey(inMerchantRegister.getSignMerchantBaseId());
            //BaseInfo为null，使用空对象
            if (inSignMerchantBaseInfoWithBLOBs != null){
                BeanUtils.copyProperties(inSignMerchantBaseInfoWithBLOBs, dto);
            }else {
                inSignMerchantBaseInfoWithBLOBs = new InSignMerchantBaseInfoWithBLOBs();
            }


            //BaseInfo为null，用注册信息补充，
            if (StringUtils.isBlank(dto.getBusinessMerchantName())) {
                dto.setBusinessMerchantName(inMerchantRegister.getName());
                dto.setDisplayName(inMerchantRegister.getName());
            }

            if (StringUtils.isBlank(dto.getContactName())){
                dto.setContactName(inMerchantRegister.getContact());
            }
            if (StringUtils.isBlank(dto.getContactMobile())){
                dto.setContactMobile(inMerchantRegister.getMobilePhone());
            }
            if (StringUtils.isBlank(dto.getContactEmail())){
                dto.setContactEmail(inMerchantRegister.getEmail());
            }
            if (StringUtils.isBlank(dto.getMerchantAddress())){
                dto.setMerchantAddress(inMerchantRegister.getAddress());
            }

            //费率，在注册入驻时，应该就已经添加到费率表
            InSignMerchantFeeExample inSignMerchantFeeExample = new InSignMerchantFeeExample();
            inSignMerchantFeeExample.createCriteria().andMerchantRegisterIdEqualTo(condition.getRegisterId());
            inSignMerchantFees = this.inSignMerchantFeeMapper.selectByExample(inSignMerchantFeeExample);

            // As in the merchant branch, the display name finally comes from the registration
            // name, whatever the form held.
            dto.setDisplayName(inMerchantRegister.getName());
        }

        // Stored Dates are written back as yyyy-MM-dd strings, the same format saveMerchantSigned
        // parses, and null dates are left unset.
        if (inSignMerchantBaseInfoWithBLOBs.getCertificateBegin() != null){
            dto.setCertificateBegin(new SimpleDateFormat("yyyy-MM-dd")
                    .format(inSignMerchantBaseInfoWithBLOBs.getCertificateBegin()));
        }
        if (inSignMerchantBaseInfoWithBLOBs.getBusinessTermBegin() != null){
            dto.setBusinessTermBegin(new SimpleDateFormat("yyyy-MM-dd")
                    .format(inSignMerchantBaseInfoWithBLOBs.getBusinessTermBegin()));
        }
        if (inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodBegin() != null){
            dto.setOrganizationCodeValidityPeriodBegin(new SimpleDateFormat("yyyy-MM-dd")
                    .format(inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodBegin()));
        }
        if (inSignMerchantBaseInfoWithBLOBs.getCertificateEnd() != null){
            dto.setCertificateEnd(new SimpleDateFormat("yyyy-MM-dd")
                    .format(inSignMerchantBaseInfoWithBLOBs.getCertificateEnd()));
        }
        if (inSignMerchantBaseInfoWithBLOBs.getBusinessTermEnd() != null){
            dto.setBusinessTermEnd(new SimpleDateFormat("yyyy-MM-dd")
                    .format(inSignMerchantBaseInfoWithBLOBs.getBusinessTermEnd()));
        }
        if (inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodEnd() != null){
            dto.setOrganizationCodeValidityPeriodEnd(new SimpleDateFormat("yyyy-MM-dd")
                    .format(inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodEnd()));
        }

        // Each row becomes a FeeDTO. A stored fee type is parsed with Byte.valueOf; a blank one
        // falls back to the settle period, for example "D+0" gives type 1. Channel "1" goes to
        // wxFee, "2" to aliFee and "3" to unionFee; other channel strings are dropped, and a later
        // row for the same channel replaces an earlier one.
        if (inSignMerchantFees != null && inSignMerchantFees.size() > 0){
            inSignMerchantFees.forEach(inSignMerchantFee -> {
                FeeDTO feeDTO = new FeeDTO();
                feeDTO.setValue(inSignMerchantFee.getFeeVaule());
                if (StringUtils.isNotBlank(inSignMerchantFee.getFeeType())){
                    feeDTO.setFeeType(Byte.valueOf(inSignMerchantFee.getFeeType()));
                }else if ("D+1".equals(lklPolySettleperiod)){
                    feeDTO.setFeeType((byte) 2);
                }else if ("D+0".equals(lklPolySettleperiod)){
                    feeDTO.setFeeType((byte) 1);
                }
                // Min and max always come from configuration, never from the stored row.
                feeDTO.setMax(lakalaPolyFeeToplimit);//拉卡拉：默认费率上限
                feeDTO.setMin(lakalaPolyFeeLowlimit);//拉卡拉：默认费率下限

                if ("1".equals(inSignMerchantFee.getChannelType())){
                    feeDTO.setChannelType((byte)1);
                    dto.setWxFee(feeDTO);
                }else if ("2".equals(inSignMerchantFee.getChannelType())){
                    feeDTO.setChannelType((byte)2);
                    dto.setAliFee(feeDTO);
                }else if ("3".equals(inSignMerchantFee.getChannelType())){
                    feeDTO.setChannelType((byte)3);
                    dto.setUnionFee(feeDTO);
                }
            });
        }
        // Any channel without a stored row gets the configured default, so the returned form
        // always has all three fee entries.
        if (dto.getWxFee() == null){
            dto.setWxFee(getFeeDTO((byte) 1));
        }
        if (dto.getAliFee() == null){
            dto.setAliFee(getFeeDTO((byte) 2));
        }
        if (dto.getUnionFee() == null){
            dto.setUnionFee(getFeeDTO((byte) 3));
        }

        // Image properties are lists in the dto, and copyProperties did not copy the stored String
        // keys into them, so a blank key leaves its list null. A non-blank key is wrapped in a
        // one-element list of link and URL.
        List<ImageDTO> imageDTOS = new ArrayList<>();
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getPersonalPhotoImg())){
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getPersonalPhotoImg()));
            dto.setPersonalPhotoImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getBusinessLicenseImg())){
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getBusinessLicenseImg()));
            dto.setBusinessLicenseImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodImg())){
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodImg()));
            dto.setOrganizationCodeValidityPeriodImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getCertificateFrontImg())){
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getCertificateFrontImg()));
            dto.setCertificateFrontImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getCertificateBackImg())){
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getCertificateBackImg()));
            dto.setCertificateBackImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getStoreHeadImg())){
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getStoreHeadImg()));
            dto.setStoreHeadImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getStoreViewImg())){
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getStoreViewImg()));
            dto.setStoreViewImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getSpecialQualificationImg())){
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getSpecialQualificationImg()));
            dto.setSpecialQualificationImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getPublicNumberScreenShotImg())){
            imageDTOS = new ArrayList<>();
            // This field and the app screenshot, agreement and other-image fields hold
            // comma-separated keys, and each key becomes its own entry in stored order; for
            // example "a.png,b.png" gives two ImageDTOs.
            String[] strings = inSignMerchantBaseInfoWithBLOBs.getPublicNumberScreenShotImg().split(",");
            for (String s : strings) {
                imageDTOS.add(getDownloadURL(s));
            }
            dto.setPublicNumberScreenShotImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getAppScreenShotImg())){
            imageDTOS = new ArrayList<>();
            String[] strings = inSignMerchantBaseInfoWithBLOBs.getAppScreenShotImg().split(",");
            for (String s : strings) {
                imageDTOS.add(getDownloadURL(s));
            }
            dto.setAppScreenShotImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getAliAuthLetterImg())){
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getAliAuthLetterImg()));
            dto.setAliAuthLetterImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getLklAgreementImg())){
            imageDTOS = new ArrayList<>();
            String[] strings = inSignMerchantBaseInfoWithBLOBs.getLklAgreementImg().split(",");
            for (String s : strings) {
                imageDTOS.add(getDownloadURL(s));
            }
            dto.setLklAgreementImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getOthersImg())){
            imageDTOS = new ArrayList<>();
            String[] strings = inSignMerchantBaseInfoWithBLOBs.getOthersImg().split(",");
            for (String s : strings) {
                imageDTOS.add(getDownloadURL(s));
            }
            dto.setOthersImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getBankCardFront())) {
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getBankCardFront()));
            dto.setBankCardFront(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getIndustryLicensePhotoImg())) {
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getIndustryLicensePhotoImg()));
            dto.setIndustryLicensePhotoImg(imageDTOS);
        }
        if (StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getStoreCashierImg())) {
            imageDTOS = new ArrayList<>();
            imageDTOS.add(getDownloadURL(inSignMerchantBaseInfoWithBLOBs.getStoreCashierImg()));
            dto.setStoreCashierImg(imageDTOS);
        }
        return dto;
    }

    /**
     * 获取默认费率对象
     * @return
     */
    private FeeDTO getFeeDTO(Byte channelType){
        // Builds the fallback fee for one channel from the configured default value and limits.
        // When the settle period is neither "D+1" nor "D+0", the fee type stays null.
        FeeDTO feeDTO = new FeeDTO();
        feeDTO.setMax(lakalaPolyFeeToplimit);//拉卡拉：默认费率上限
        feeDTO.setMin(lakalaPolyFeeLowlimit);//拉卡拉：默认费率下限
        feeDTO.setValue(lakalaPolyFeeDefault);
        feeDTO.setChannelType(channelType);
        if ("D+1".equals(lklPolySettleperiod)){
            feeDTO.setFeeType((byte) 2);
        }else if ("D+0".equals(lklPolySettleperiod)){
            feeDTO.setFeeType((byte) 1);
        }
        return feeDTO;
    }

    /**
     * 获取oss完整链接
     * @param key
     * @return
     */
    private ImageDTO getDownloadURL(String key){
        ImageDTO imageDTO = new ImageDTO();
        imageDTO.setLink(key);
        // link keeps the key exactly as stored, while the URL uses it with leading slashes
        // removed. For example, "//img/a.png" becomes "img/a.png", and one slash is inserted after
        // a base without a trailing slash, so base and key always meet at a single slash.
        key = key.replaceFirst("^/+","");
        if (ossDownloadUrl.endsWith("/")){
            imageDTO.setUrl(ossDownloadUrl + key);
        }else {
            imageDTO.setUrl(ossDownloadUrl + "/" +key);
        }
        return imageDTO;
    }
}
