/*
 * Serves read-only views of WeChat Pay merchant signing data by combining injected MyBatis-style
 * mappers, with no state of its own beyond them. The two detail methods take the WeChat detail row
 * for a merchant, or an empty DTO when there is none, and fill each blank field from the first
 * onboarding base-info row. They then attach that merchant's signing images ordered by type. The
 * manager variant first checks that the manager's agent is the merchant's agent or its parent
 * agent. Other methods run count-then-fetch paging, a spreadsheet export of one 5000-row page,
 * region-tree lookups, the first prorata row and file URL resolution.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.common.utils.ExcelUtils;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.WXPayMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXAppidConf;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpay.model.WXPayMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.query.condition.WXPayMerchantQueryCondition;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.MerchantRegionInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.ProrataDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXAuditMsgDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantInfoDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.WXPayMerchantListDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.query.exception.IllegalOperationException;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.RegionDaoMapper;
import com.brivitra.agent.qrcodepay.sign.mvc.dao.dto.SignedRegionDTO;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.dao.InAgentManagerMapper;
import com.brivitra.partner.platform.dao.InMerchantMapper;
import com.brivitra.partner.platform.dao.InProrataMapper;
import com.brivitra.partner.platform.dao.InSignImageMapper;
import com.brivitra.partner.platform.dao.InSignMerchantBaseInfoMapper;
import com.brivitra.partner.platform.dao.InWxMerchantRegionMapper;
import com.brivitra.partner.platform.model.InAgentManager;
import com.brivitra.partner.platform.model.InMerchant;
import com.brivitra.partner.platform.model.InProrata;
import com.brivitra.partner.platform.model.InProrataExample;
import com.brivitra.partner.platform.model.InSignImageExample;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoExample;
import com.brivitra.partner.platform.model.InSignMerchantBaseInfoWithBLOBs;
import com.brivitra.partner.platform.model.InWXPayMerchantWithBLOBs;
import com.brivitra.partner.platform.model.InWxMerchantRegion;
import com.brivitra.partner.platform.model.InWxMerchantRegionExample;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring singleton whose fields are all injected collaborators, so every public method works only
 * from its arguments and database reads.
 */
@Component
public class WXPayMerchantQuery {
    private static final Logger log = LoggerFactory.getLogger(WXPayMerchantQuery.class);

    @Autowired
    private InMerchantMapper inMerchantMapper;

    @Autowired
    private InAgentManagerMapper inAgentManagerMapper;

    @Autowired
    private WXPayMerchantDalMapper wxPayMerchantDalMapper;

    /**
     * Used only by queryByMerchantId, to turn the last segment of the category path into a
     * readable category detail.
     */
    @Autowired
    private CategoryQuery categoryQuery;

    @Autowired
    private InProrataMapper inProrataMapper;

    @Autowired
    private UploadFileService uploadFileService;

    /**
     * Used by switchWXSignedRegion to translate the base-info bank province and city into WeChat
     * region values.
     */
    @Autowired
    private RegionDaoMapper regionDaoMapper;

    /**
     * Source of the fallback onboarding values merged by baseInfo2WxInfo into the detail DTOs.
     */
    @Autowired
    private InSignMerchantBaseInfoMapper inSignMerchantBaseInfoMapper;

    /**
     * Region tree keyed by id with a parent id (pId), read by getBizAddrCodeName and
     * getMerchantBizAddrCode.
     */
    @Autowired
    private InWxMerchantRegionMapper wxMerchantRegionMapper;

    /**
     * Signing images for a merchant, attached to both detail DTOs after the merge.
     */
    @Autowired
    private InSignImageMapper signImageMapper;
    /**
     * 微信商户信息
     * @param merchantId
     */
    public WXPayMerchantInfoDTO queryByMerchantId(Long merchantId) {
        // A merchant with no WeChat detail row still gets a DTO, so the base-info merge below can
        // fill it completely rather than returning null.
        WXPayMerchantInfoDTO dto = wxPayMerchantDalMapper.selectDetailInfoByMerchantId(merchantId);
        if (dto == null) {
            dto = new WXPayMerchantInfoDTO();
        }
        // The category is read before the base-info merge, so a category that comes only from base
        // info (see baseInfo2WxInfo) gets no category detail.
        String category = dto.getCategory();

        //分级ID转中文
        if (category != null && !category.isEmpty()) {
            // Takes the text after the last comma as the leaf category, e.g. "a,b,c" gives "c";
            // with no comma lastIndexOf is -1, so substring(0) keeps the whole string.
            String thirdCategoryValue = category.substring(category.lastIndexOf(",") + 1);
            dto.setCategoryDetail(categoryQuery.queryWXCatetoryDetail(thirdCategoryValue));
        }
        //补全进件信息
        InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
        inSignMerchantBaseInfoExample.createCriteria().andMerchantIdEqualTo(merchantId);
        // Only the first returned row is merged; if several base-info rows match the merchant,
        // which one wins depends on the mapper's result order.
        List<InSignMerchantBaseInfoWithBLOBs> inSignMerchantBaseInfoWithBLOBs = inSignMerchantBaseInfoMapper.selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);
        if(inSignMerchantBaseInfoWithBLOBs!=null && inSignMerchantBaseInfoWithBLOBs.size()>0){
            InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfoWithBLOB = inSignMerchantBaseInfoWithBLOBs.get(0);
            // Logs the whole base-info record, serialized by fastjson, at info level before
            // merging.
            log.info("进件资料库信息："+ JSONObject.toJSONString(inSignMerchantBaseInfoWithBLOB));
            baseInfo2WxInfo(inSignMerchantBaseInfoWithBLOB,dto);
        }
        // This default is applied after the base-info merge, so it only covers an offline scene
        // missing from both the WeChat record and the base info record.
        if (dto.getOfflineScene() == null) {
            dto.setOfflineScene(new Byte("1"));
        }

        InSignImageExample example= new InSignImageExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        // The clause is placed as given into the ORDER BY, so "isi" has to be the alias the
        // mapper's query gives the image table; images come back sorted by ascending type.
        example.setOrderByClause("isi.type ASC");
        dto.setSignImageList(signImageMapper.selectByExample(example));
        return dto;
    }

    /**
     * Fills the DTO in place: a String field is replaced only when StringUtils.isBlank (null,
     * empty or whitespace), any other field only when null; existing DTO values always take
     * priority. Example: DTO merchantName "  " and base-info business name "Shop A" gives "Shop
     * A". A blank DTO string can be overwritten with null when base info also lacks the value.
     */
    private void baseInfo2WxInfo(InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfoWithBLOBs, WXPayMerchantInfoDTO wxPayMerchantInfoDTO) {
        if(wxPayMerchantInfoDTO.getMerchantId() == null){
            wxPayMerchantInfoDTO.setMerchantId(inSignMerchantBaseInfoWithBLOBs.getMerchantId());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getBusinessLicense())){
            wxPayMerchantInfoDTO.setBusinessLicense(inSignMerchantBaseInfoWithBLOBs.getBusinessLicenseImg());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getMerchantName())){
            wxPayMerchantInfoDTO.setMerchantName(inSignMerchantBaseInfoWithBLOBs.getBusinessMerchantName());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getRegisteredAddress())){
            wxPayMerchantInfoDTO.setRegisteredAddress(inSignMerchantBaseInfoWithBLOBs.getBusinessRegisteredAddress());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getRegisterNumber())){
            wxPayMerchantInfoDTO.setRegisterNumber(inSignMerchantBaseInfoWithBLOBs.getBusinessRegisteredNumber());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getBusinessScope())){
            wxPayMerchantInfoDTO.setBusinessScope(inSignMerchantBaseInfoWithBLOBs.getBusinessScope());
        }
        // Non-string flags are copied only when the base-info value is non-null too, since calling
        // intValue() on a null would throw; the value is converted with intValue() for the DTO
        // field.
        if(wxPayMerchantInfoDTO.getBusinessTermIsLong() == null && inSignMerchantBaseInfoWithBLOBs.getBusinessTermIsLong() != null){
            wxPayMerchantInfoDTO.setBusinessTermIsLong(inSignMerchantBaseInfoWithBLOBs.getBusinessTermIsLong().intValue());
        }
        if(wxPayMerchantInfoDTO.getBusinessTerm() == null && inSignMerchantBaseInfoWithBLOBs.getBusinessTermBegin() != null){
            wxPayMerchantInfoDTO.setBusinessTerm(inSignMerchantBaseInfoWithBLOBs.getBusinessTermBegin());
        }
        if(wxPayMerchantInfoDTO.getBusinessTermEnd() == null && inSignMerchantBaseInfoWithBLOBs.getBusinessTermEnd() != null){
            wxPayMerchantInfoDTO.setBusinessTermEnd(inSignMerchantBaseInfoWithBLOBs.getBusinessTermEnd());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getOrganizationCodeScanningPart())){
            wxPayMerchantInfoDTO.setOrganizationCodeScanningPart(inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodImg());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getOrganizationCode())){
            wxPayMerchantInfoDTO.setOrganizationCode(inSignMerchantBaseInfoWithBLOBs.getOrganizationCode());
        }
        if(wxPayMerchantInfoDTO.getOrganizationCodeValidityPeriodIsLong() == null && inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodIsLong() != null){
            wxPayMerchantInfoDTO.setOrganizationCodeValidityPeriodIsLong(inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodIsLong().intValue());
        }
        if(wxPayMerchantInfoDTO.getOrganizationCodeValidityPeriodBegin() == null && inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodBegin() != null){
            wxPayMerchantInfoDTO.setOrganizationCodeValidityPeriodBegin(inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodBegin());
        }
        if(wxPayMerchantInfoDTO.getOrganizationCodeValidityPeriodEnd() == null && inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodEnd() != null){
            wxPayMerchantInfoDTO.setOrganizationCodeValidityPeriodEnd(inSignMerchantBaseInfoWithBLOBs.getOrganizationCodeValidityPeriodEnd());
        }
        // Both type codes are turned into text only when non-null; without the guard
        // String.valueOf would store the literal text "null" and toString would throw.
        if(wxPayMerchantInfoDTO.getTypeOfCertificateHolder() == null && inSignMerchantBaseInfoWithBLOBs.getCertificateHolderType() != null){
            wxPayMerchantInfoDTO.setTypeOfCertificateHolder(inSignMerchantBaseInfoWithBLOBs.getCertificateHolderType().toString());
        }
        if(wxPayMerchantInfoDTO.getTypeOfCertificate() == null && inSignMerchantBaseInfoWithBLOBs.getCertificateType() != null){
            wxPayMerchantInfoDTO.setTypeOfCertificate(String.valueOf(inSignMerchantBaseInfoWithBLOBs.getCertificateType()));
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getPhotocopyOfCertificate())){
            wxPayMerchantInfoDTO.setPhotocopyOfCertificate(inSignMerchantBaseInfoWithBLOBs.getCertificateFrontImg());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getNameOfCertificateHolder())){
            wxPayMerchantInfoDTO.setNameOfCertificateHolder(inSignMerchantBaseInfoWithBLOBs.getCertificateName());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getCertificateNumber())){
            wxPayMerchantInfoDTO.setCertificateNumber(inSignMerchantBaseInfoWithBLOBs.getCertificateCode());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getPhotocopyOfCertificateBack())){
            wxPayMerchantInfoDTO.setPhotocopyOfCertificateBack(inSignMerchantBaseInfoWithBLOBs.getCertificateBackImg());
        }
        if(wxPayMerchantInfoDTO.getCertificateValidityPeriodIsLong() == null && inSignMerchantBaseInfoWithBLOBs.getCertificateIsLong() != null){
            wxPayMerchantInfoDTO.setCertificateValidityPeriodIsLong(inSignMerchantBaseInfoWithBLOBs.getCertificateIsLong().intValue());
        }
        if(wxPayMerchantInfoDTO.getCertificateValidityPeriodBegin() == null && inSignMerchantBaseInfoWithBLOBs.getCertificateBegin() != null){
            wxPayMerchantInfoDTO.setCertificateValidityPeriodBegin(inSignMerchantBaseInfoWithBLOBs.getCertificateBegin());
        }
        if(wxPayMerchantInfoDTO.getCertificateValidityPeriodEnd() == null && inSignMerchantBaseInfoWithBLOBs.getCertificateEnd() != null){
            wxPayMerchantInfoDTO.setCertificateValidityPeriodEnd(inSignMerchantBaseInfoWithBLOBs.getCertificateEnd());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getCategory())){
            wxPayMerchantInfoDTO.setCategory(inSignMerchantBaseInfoWithBLOBs.getWxCategory());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getSpecialQualification())){
            wxPayMerchantInfoDTO.setSpecialQualification(inSignMerchantBaseInfoWithBLOBs.getSpecialQualificationImg());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getGoodDescription())){
            wxPayMerchantInfoDTO.setGoodDescription(inSignMerchantBaseInfoWithBLOBs.getGoodDescription());
        }
        if(wxPayMerchantInfoDTO.getOfflineScene() == null && inSignMerchantBaseInfoWithBLOBs.getOfflineScene() != null){
            wxPayMerchantInfoDTO.setOfflineScene(inSignMerchantBaseInfoWithBLOBs.getOfflineScene());
        }
        if(wxPayMerchantInfoDTO.getWxPublicNumberScene() == null && inSignMerchantBaseInfoWithBLOBs.getWxPublicNumberScene() != null){
            wxPayMerchantInfoDTO.setWxPublicNumberScene(inSignMerchantBaseInfoWithBLOBs.getWxPublicNumberScene());
        }
        if(wxPayMerchantInfoDTO.getWebsiteScene() == null && inSignMerchantBaseInfoWithBLOBs.getWebsiteScene() != null){
            wxPayMerchantInfoDTO.setWebsiteScene(inSignMerchantBaseInfoWithBLOBs.getWebsiteScene());
        }
        if(wxPayMerchantInfoDTO.getAppScene() == null && inSignMerchantBaseInfoWithBLOBs.getAppScene() != null){
            wxPayMerchantInfoDTO.setAppScene(inSignMerchantBaseInfoWithBLOBs.getAppScene());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getStoreAddress())){
            wxPayMerchantInfoDTO.setStoreAddress(inSignMerchantBaseInfoWithBLOBs.getStoreAddress());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getWxPublicNumberName())){
            wxPayMerchantInfoDTO.setWxPublicNumberName(inSignMerchantBaseInfoWithBLOBs.getWxPublicNumberName());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getPublicNumberScreenShot())){
            wxPayMerchantInfoDTO.setPublicNumberScreenShot(inSignMerchantBaseInfoWithBLOBs.getPublicNumberScreenShotImg());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getWebsite())){
            wxPayMerchantInfoDTO.setWebsite(inSignMerchantBaseInfoWithBLOBs.getWebsite());
        }
        if(wxPayMerchantInfoDTO.getAppOnline() == null && inSignMerchantBaseInfoWithBLOBs.getAppOnline() != null){
            wxPayMerchantInfoDTO.setAppOnline(inSignMerchantBaseInfoWithBLOBs.getAppOnline());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getAppScreenShot())){
            wxPayMerchantInfoDTO.setAppScreenShot(inSignMerchantBaseInfoWithBLOBs.getAppScreenShotImg());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getAppDownloadAddress())){
            wxPayMerchantInfoDTO.setAppDownloadAddress(inSignMerchantBaseInfoWithBLOBs.getAppDownloadAddress());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getOthers())){
            wxPayMerchantInfoDTO.setOthers(inSignMerchantBaseInfoWithBLOBs.getOthersImg());
        }
        // Same non-null guard as the certificate types, so the account type is never set to the
        // text "null".
        if(wxPayMerchantInfoDTO.getAccountType() == null && inSignMerchantBaseInfoWithBLOBs.getBankAccountType() != null){
            wxPayMerchantInfoDTO.setAccountType(String.valueOf(inSignMerchantBaseInfoWithBLOBs.getBankAccountType()));
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getAccountName())){
            wxPayMerchantInfoDTO.setAccountName(inSignMerchantBaseInfoWithBLOBs.getBankAccountName());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getAccountNumber())){
            wxPayMerchantInfoDTO.setAccountNumber(inSignMerchantBaseInfoWithBLOBs.getBankAccountNo());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getAccountBankBranch())){
            wxPayMerchantInfoDTO.setAccountBankBranch(inSignMerchantBaseInfoWithBLOBs.getBankName());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getMerchantSimpleName())){
            wxPayMerchantInfoDTO.setMerchantSimpleName(inSignMerchantBaseInfoWithBLOBs.getShortName());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getContact())){
            wxPayMerchantInfoDTO.setContact(inSignMerchantBaseInfoWithBLOBs.getContactName());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getMobilePhone())){
            wxPayMerchantInfoDTO.setMobilePhone(inSignMerchantBaseInfoWithBLOBs.getContactMobile());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getServiceTelephone())){
            wxPayMerchantInfoDTO.setServiceTelephone(inSignMerchantBaseInfoWithBLOBs.getServicePhoneNo());
        }
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getEmail())){
            wxPayMerchantInfoDTO.setEmail(inSignMerchantBaseInfoWithBLOBs.getContactEmail());
        }
        // The bank city is derived only when base info has both province and city; even then
        // switchWXSignedRegion may return null, which leaves the field null.
        if(StringUtils.isBlank(wxPayMerchantInfoDTO.getCityOfAccountBank())){
            if(StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getBankProvince())&&StringUtils.isNotBlank(inSignMerchantBaseInfoWithBLOBs.getBankCity())){
                wxPayMerchantInfoDTO.setCityOfAccountBank(switchWXSignedRegion(inSignMerchantBaseInfoWithBLOBs));
            }
        }

    }

    /**
     * Looks up province and city separately through regionDaoMapper, both with the same second
     * argument 1, and joins the resolved values as "province,city". Example: values "P" and "C"
     * give "P,C". If either lookup finds nothing, null is returned rather than a partial string.
     */
    private String switchWXSignedRegion(InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfo) {
        String province = null;
        String city = null;
        //省 bank_province
        String bankProvince = inSignMerchantBaseInfo.getBankProvince();
        SignedRegionDTO signedRegionDTOProvince = regionDaoMapper.switchSingedRegion(bankProvince,1);
        if(signedRegionDTOProvince != null){
            province = signedRegionDTOProvince.getValue();
        }
        //市 bank_city
        String bankCity = inSignMerchantBaseInfo.getBankCity();
        SignedRegionDTO signedRegionDTOCity = regionDaoMapper.switchSingedRegion(bankCity,1);
        if(signedRegionDTOCity != null){
            city = signedRegionDTOCity.getValue();
        }
        if(province != null && city != null){
            return province+","+city;
        }
        return null;
    }

    /**
     * Builds a slash-separated name path by walking up parent ids from the given region. A region
     * whose parent row is missing gives just its own name. When the parent's own pId is 1 the
     * result has two levels, "second/third"; otherwise a third lookup prepends the grandparent,
     * giving "first/second/third".
     */
    public String getBizAddrCodeName(int id) {
        InWxMerchantRegion third=wxMerchantRegionMapper.selectByPrimaryKey(id);
        InWxMerchantRegion second=wxMerchantRegionMapper.selectByPrimaryKey(third.getpId());

        if(second==null){
            return third.getName();
        }
        String name;
        if(second.getpId() != 1){
            InWxMerchantRegion first=wxMerchantRegionMapper.selectByPrimaryKey(second.getpId());
            name = first.getName()+"/"+second.getName()+"/"+third.getName();
        }else{
            name = second.getName()+"/"+third.getName();
        }
        return name;
    }
    /**
     * 微信商户信息
     *
     * @param merchantId
     * @param managerId
     */
    public WXPayMerchantInfoDTO managerSearchInfoByMerchantId(Long merchantId, Long managerId) {
        InMerchant inMerchant = inMerchantMapper.selectByPrimaryKey(merchantId);
        InAgentManager inAgentManager = inAgentManagerMapper.selectByPrimaryKey(managerId);
        // Long values are compared through longValue() because != on two Long objects would
        // compare references, not numbers. Access is refused unless the manager's agent equals the
        // merchant's agent or the merchant's parent agent.
        if(inAgentManager.getAgentId().longValue() != inMerchant.getAgentId().longValue() && inAgentManager.getAgentId().longValue() != inMerchant.getpAgentId().longValue()){
            // 仅可查询一级子代的商户信息
            throw new IllegalOperationException();
        }
        // Unlike queryByMerchantId, this path neither resolves the category detail nor defaults
        // the offline scene; it only merges base info and attaches images.
        WXPayMerchantInfoDTO dto = wxPayMerchantDalMapper.selectDetailInfoByMerchantId(merchantId);
        if (dto == null) {
            dto = new WXPayMerchantInfoDTO();
        }
        //补全进件信息
        InSignMerchantBaseInfoExample inSignMerchantBaseInfoExample = new InSignMerchantBaseInfoExample();
        inSignMerchantBaseInfoExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<InSignMerchantBaseInfoWithBLOBs> inSignMerchantBaseInfoWithBLOBs = inSignMerchantBaseInfoMapper.selectByExampleWithBLOBs(inSignMerchantBaseInfoExample);
        if (inSignMerchantBaseInfoWithBLOBs != null && inSignMerchantBaseInfoWithBLOBs.size() > 0) {
            InSignMerchantBaseInfoWithBLOBs inSignMerchantBaseInfoWithBLOB = inSignMerchantBaseInfoWithBLOBs.get(0);
            log.info("进件资料库信息："+ JSONObject.toJSONString(inSignMerchantBaseInfoWithBLOB));
            baseInfo2WxInfo(inSignMerchantBaseInfoWithBLOB, dto);
        }
        InSignImageExample example= new InSignImageExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        example.setOrderByClause("isi.type ASC");
        dto.setSignImageList(signImageMapper.selectByExample(example));
        return dto;
    }




    /**
     * 微信商户信息
     * @param id
     */
    public WXPayMerchantInfoDTO queryById(Long id) {
        // Looks up by the WeChat record's primary key, not by merchant id, and does no base-info
        // merge; a missing row gives null here rather than an empty DTO.
        InWXPayMerchantWithBLOBs bs = wxPayMerchantDalMapper.selectByPrimaryKey(id);
        if (bs == null) {
            return null;
        }
        WXPayMerchantInfoDTO dto = new WXPayMerchantInfoDTO();
        // Spring BeanUtils copies only properties whose names match and whose types can be
        // assigned, so DTO fields with no counterpart stay at their defaults.
        BeanUtils.copyProperties(bs, dto);
        return dto;
    }

    /**
     * 分页查询微信商户列表
     * @param condition
     * @return
     */
    public PagingResult<WXPayMerchantListDTO> searchForPage(WXPayMerchantQueryCondition condition) {
        // Counts first and runs the page query only when the count is positive; with zero matches
        // the total is never set and the items are an empty list, not null.
        PagingResult<WXPayMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        int totalCount = wxPayMerchantDalMapper.selectWXPayMerchantTotal(condition);
        List<WXPayMerchantListDTO> dtoList = new ArrayList<>();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = wxPayMerchantDalMapper.selectWXPayMerchantForPage(condition);
        }
        pagingResult.setItems(dtoList);
        return pagingResult;
    }

    /**
     * 分页获取子代商户的微信商户列表
     * @param condition
     * @return
     */
    public PagingResult<WXPayMerchantListDTO> searchSubAgentWXPayMerchantForPage(WXPayMerchantQueryCondition condition) {
        // Same count-then-fetch shape as searchForPage, using the sub-agent variants of the count
        // and page queries.
        PagingResult<WXPayMerchantListDTO> pagingResult = new PagingResult<>(condition.getPageNumber(), condition.getPageSize());
        int totalCount = wxPayMerchantDalMapper.selectSubAgentWXPayMerchantTotal(condition);
        List<WXPayMerchantListDTO> dtoList = new ArrayList<>();
        if (totalCount > 0) {
            pagingResult.setTotal(totalCount);
            dtoList = wxPayMerchantDalMapper.selectSubAgentWXPayMerchantForPage(condition);
        }
        pagingResult.setItems(dtoList);
        return pagingResult;
    }

    /**
     * Overwrites the caller's condition with page 1 and size 5000 and reuses the page query, so
     * the sheet carries at most what that single page returns. The caller's condition object stays
     * changed after the call.
     */
    public HSSFWorkbook agentExport(WXPayMerchantQueryCondition condition) {
        condition.setPageNumber(1);
        condition.setPageSize(5000);
        // LinkedHashMap keeps insertion order, which gives the column order of the sheet; each key
        // must match a key put into the row maps below.
        Map<String, String> columnMap = new LinkedHashMap<>();
        columnMap.put("rowNumber", "序号");
        columnMap.put("merchantName", "商户名");
        columnMap.put("wxMerchantName", "微信商户名称");
        columnMap.put("subMchId", "子商户号");
        columnMap.put("signStatus", "签约状态");
        columnMap.put("wxAppidConf", "关注状态");
        List<Map<String, Object>> dataList = new ArrayList<>();
        int rowNumber = 1;
        List<WXPayMerchantListDTO> dtoList = wxPayMerchantDalMapper.selectWXPayMerchantForPage(condition);
        for (WXPayMerchantListDTO dto : dtoList) {
            Map<String, Object> data = new HashMap<>();
            // Post-increment numbers rows from 1: the first row gets 1, after which the counter
            // becomes 2.
            data.put("rowNumber", rowNumber ++);
            data.put("merchantName", dto.getMerchantName());
            data.put("subMchId", dto.getSubMchId());
            // 微信商户名称
            if (StringUtils.isNotEmpty(dto.getWxMerchantName())) {
                data.put("wxMerchantName", dto.getWxMerchantName());
            } else {
                data.put("wxMerchantName", "暂无");
            }
            // 签约状态
            WXPayMerchant.SignStatus signStatus = WXPayMerchant.SignStatus.getByValue(dto.getSignStatus());
            if (signStatus != null) {
                data.put("signStatus", signStatus.agentStatus);
            } else {
                data.put("signStatus", WXPayMerchant.SignStatus.NOT_SIGNED.agentStatus);
            }

            WXAppidConf wxAppidConf = WXAppidConf.getByValue(dto.getWxAppidConf());
            // For an unrecognised follow state no entry is put, so the row map has no value under
            // that column key.
            if (wxAppidConf != null) {
                data.put("wxAppidConf", wxAppidConf.code);
            }

            dataList.add(data);
        }
        // The export builds one sheet named "签约商户" from the ordered column map and the row maps.
        HSSFWorkbook wb = ExcelUtils.createHSSFWorkbook("签约商户", columnMap, dataList);
        return wb;
    }

    public List<WXAuditMsgDTO> searchWXAuditMsgByWXPayMerchantId(Long id) {
        // Thin pass-through: the audit messages for one WeChat merchant record id, as the mapper
        // returns them.
        List<WXAuditMsgDTO> dtoList = wxPayMerchantDalMapper.selectWXAuditMsgByWXPayMerchantId(id);
        return dtoList;
    }
    /**
     * 微信经营信息获取
     * @param pId
     */
    public List<MerchantRegionInfoDTO> getMerchantBizAddrCode(int pId) {
        InWxMerchantRegionExample example = new InWxMerchantRegionExample();
        // Reads the direct children of one region node; calling again with a child's id walks one
        // level down the tree.
        example.createCriteria().andPIdEqualTo(pId);
        List<InWxMerchantRegion> regionList = wxMerchantRegionMapper.selectByExample(example);
        // Returns a new empty list rather than null when nothing matches, so callers can iterate
        // without a null check.
        if (CollectionUtils.isEmpty(regionList)) {
            return new ArrayList<>();
        }
        // Presized to the row count, since every region becomes exactly one DTO in the same order.
        List<MerchantRegionInfoDTO> retList = new ArrayList<>(regionList.size());
        for (InWxMerchantRegion info : regionList) {
            MerchantRegionInfoDTO dto = new MerchantRegionInfoDTO();
            BeanUtils.copyProperties(info, dto);
            retList.add(dto);
        }
        return retList;
    }

    /**
     * 查询分层
     */
    public ProrataDTO searchProrata() {
        InProrataExample example = new InProrataExample();
        // An example with no criteria selects every prorata row; only the first is returned, and
        // an empty table gives null.
        List<InProrata> list = inProrataMapper.selectByExample(example);
        if (list != null && list.size() > 0) {
            InProrata in = list.get(0);
            ProrataDTO dto = new ProrataDTO();
            BeanUtils.copyProperties(in, dto);
            return dto;
        }
        return null;
    }
    /**
     * 获取图片地址
     * @param key
     * @return
     */
    public String getDownloadUrl(String key) {
        // Delegates straight to the upload service to turn a stored file key into a single URL.
        return uploadFileService.getSingleUrl(key);
    }
}
