/*
 * Manages onboarding of WeChat micro sub-merchants: it checks whether a manager may view a
 * submission, submits a submission to WeChat, and deletes submissions that are not yet approved.
 * To submit, it loads the stored sub-merchant record and the ISV credentials and copies them into
 * an ApplyWxSubMchManageSign request. It signs the request with the ISV key through confirmToMap
 * and sign, then sends it through SignWxSubMerchantInterface with the ISV certificate. getXmlMsg
 * reads the XML reply, which moves the record into a succeeded or failed state. On success the
 * merchant's channel row is marked signed and that channel becomes the merchant's default payment
 * configuration.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.promote.ddd.domain.model.Manager;
import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.repository.ManagerRepository;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxISV;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxISVId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxSubMchManage;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.model.WxSubMchManageId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.repository.WxISVRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.repository.WxSubMchManageRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception.WxSubNoManagerException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception.WxSubNoParameterException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception.WxSubNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception.WxSubSignFailedException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.wxpaymini.service.exception.WxSubStatusException;
import com.brivitra.agent.qrcodepay.sign.mvc.sal.SignWxSubMerchantInterface;
import com.brivitra.agent.qrcodepay.sign.mvc.sal.command.ApplyWxSubMchManageSign;
import com.brivitra.commons.service.UploadFileService;
import com.brivitra.partner.platform.dao.InPayMerchantChannelMapper;
import com.brivitra.partner.platform.model.InPayMerchantChannel;
import com.brivitra.partner.platform.model.InPayMerchantChannelExample;

import java.io.File;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.apache.commons.codec.digest.DigestUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * 微信小微商户服务
 */
@Service
public class WxSubMchManagerDomainService {
    private static final Logger log = LoggerFactory.getLogger(WxSubMchManagerDomainService.class);

    @Autowired
    private ManagerRepository managerRepository;
    @Autowired
    private WxSubMchManageRepository wxSubMchManageRepository;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private WxISVRepository wxISVRepository;
    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;
    @Autowired
    private UploadFileService uploadFileService;
    @Autowired
    private SignWxSubMerchantInterface signWxSubMerchantInterface;
    /**
     * Used directly on the merchant-channel table to update or insert the signed flag after a
     * successful submission.
     */
    @Autowired
    private InPayMerchantChannelMapper inPayMerchantChannelMapper;
    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    /**
     * 从AGENT层判断此用户是否有此小微商户的查询权限
     * @param managerId
     * @param wxSubMchManageId
     * @return
     */
    public boolean checkWxSubAuthorityForAgent(Long managerId, Long wxSubMchManageId){
        boolean mainFlag = false;
        Manager manager = managerRepository.fromId(new ManagerId(managerId));
        WxSubMchManage wxSubMchManage = wxSubMchManageRepository.fromId(new WxSubMchManageId(wxSubMchManageId));
        // Returning here comes before the merchant lookup, which needs the submission's merchant
        // id.
        if (wxSubMchManage == null) {
            return mainFlag;
        }
        Merchant merchant = merchantRepository.fromId(wxSubMchManage.getWxSubMerchantInfo().getMerchantId());
        if (manager != null && manager.getId() != null && manager.getAgentId() != null && merchant != null){
            mainFlag = manager.getAgentId().getId() == merchant.getAgentId().getId();
        }
        return mainFlag;
    }

    /**
     * 从MANAGER层判断此用户是否有此小微商户的查询权限
     * @param managerId
     * @param wxSubMchManageId
     * @return
     */
    public boolean checkWxSubAuthorityForManager(Long managerId, Long wxSubMchManageId){
        boolean mainFlag = false;
        Manager manager = managerRepository.fromId(new ManagerId(managerId));
        WxSubMchManage wxSubMchManage = wxSubMchManageRepository.fromId(new WxSubMchManageId(wxSubMchManageId));
        if (wxSubMchManage == null) {
            return mainFlag;
        }
        Merchant merchant = merchantRepository.fromId(wxSubMchManage.getWxSubMerchantInfo().getMerchantId());
        if (manager != null && manager.getId() != null && manager.getAgentId() != null && merchant != null){
            mainFlag = manager.getId().getId() == merchant.getManagerId().getId();
        }
        return mainFlag;
    }

    /**
     * 提交微信小微商户进件数据
     * @param managerId
     * @param wxSubMchManageId
     * @param wxIsvId
     */
    @Transactional
    public void addWxSubMchManage(Long managerId, Long wxSubMchManageId, Long wxIsvId) throws Exception {
        Manager manager = managerRepository.fromId(new ManagerId(managerId));
        // The manager is only checked for existence; none of its data goes into the request.
        if (manager == null) {
            throw new WxSubNoManagerException();
        }
        if (wxSubMchManageId == null) {
            throw new WxSubNoParameterException();
        }
        WxSubMchManage wxSubMchManage = wxSubMchManageRepository.fromId(new WxSubMchManageId(wxSubMchManageId));
        WxISV wxISV = wxISVRepository.fromId(new WxISVId(wxIsvId));

        // The ISV supplies appid and mch_id for the request, and its app key signs it below.
        ApplyWxSubMchManageSign applyWxSubMchManageSign = new ApplyWxSubMchManageSign();
        applyWxSubMchManageSign.setAppid(wxISV.getAppId());
        applyWxSubMchManageSign.setMch_id(wxISV.getMchId());
        applyWxSubMchManageSign.setMerchant_name(wxSubMchManage.getWxSubMerchantInfo().getName());
        applyWxSubMchManageSign.setMerchant_shortname(wxSubMchManage.getWxSubMerchantInfo().getShortName());
        applyWxSubMchManageSign.setRecipient_name(wxSubMchManage.getRecipient().getName());
        applyWxSubMchManageSign.setRecipient_idcardno(wxSubMchManage.getRecipient().getIdCardNo());
        applyWxSubMchManageSign.setRecipient_wechatid(wxSubMchManage.getRecipient().getWechatId());
        applyWxSubMchManageSign.setBusiness(wxSubMchManage.getBusiness());
        applyWxSubMchManageSign.setMerchant_remark(wxSubMchManage.getWxSubMerchantInfo().getRemark());
        // Blank optional fields stay null so that confirmToMap leaves them out of the signature
        // string.
        if(!(wxSubMchManage.getServicePhone() == null) && !("".equals(wxSubMchManage.getServicePhone()))){
            applyWxSubMchManageSign.setService_phone(wxSubMchManage.getServicePhone());
        }
        applyWxSubMchManageSign.setMerchant_gbaddress(wxSubMchManage.getWxSubMerchantInfo().getGbAddress());
        applyWxSubMchManageSign.setMerchant_detailaddress(wxSubMchManage.getWxSubMerchantInfo().getDetailAddress());
        if((wxSubMchManage.getContact() != null) && (wxSubMchManage.getContact().getName() != null) && !("".equals(wxSubMchManage.getContact().getName()))){
            applyWxSubMchManageSign.setContact(wxSubMchManage.getContact().getName());
        }
        if((wxSubMchManage.getContact() != null) && (wxSubMchManage.getContact().getMobilePhone() != null) && !("".equals(wxSubMchManage.getContact().getMobilePhone()))){
            applyWxSubMchManageSign.setContact_phone(wxSubMchManage.getContact().getMobilePhone());
        }
        if((wxSubMchManage.getContact() != null) && (wxSubMchManage.getContact().getEmail() != null) && !("".equals(wxSubMchManage.getContact().getEmail()))){
            applyWxSubMchManageSign.setContact_email(wxSubMchManage.getContact().getEmail());
        }
        // The signature is computed last, over every non-null field set above; changing a field
        // after this line would leave the signature stale.
        applyWxSubMchManageSign.setSign(this.sign(confirmToMap(applyWxSubMchManageSign), wxISV.getAppKey()));

        log.info("微信小微查询到的数据：" + JSON.toJSONString(applyWxSubMchManageSign));

        log.info("微信小微提交数据：" + JSON.toJSONString(applyWxSubMchManageSign));
        // The ISV certificate is fetched by its stored path and passed, with its password, to the
        // call that submits the request.
        File certLocalPath = uploadFileService.getWxOSSFile(wxISV.getCertLocalPath());
        String result = signWxSubMerchantInterface.addWxSubMchManage(applyWxSubMchManageSign, wxISV.getCertPassword(), certLocalPath);
        log.info("微信返回：" + result);

        // return_code is checked first; result_code is only read when return_code is SUCCESS.
        String resultCode = this.getXmlMsg(result, "return_code");
        if("FAIL".equals(resultCode)) {
            log.info("微信返回：FAIL 失败");
            String errCodeDes = this.getXmlMsg(result, "return_msg");
            wxSubMchManage.signFailed(errCodeDes);
            wxSubMchManageRepository.update(wxSubMchManage);
            throw new WxSubSignFailedException();
        }else if ("SUCCESS".equals(resultCode)) {
            log.info("微信处理返回：SUCCESS 成功");
            String errResultCode = this.getXmlMsg(result, "result_code");
            if ("SUCCESS".equals(errResultCode)) {
                String microMchId = this.getXmlMsg(result, "micro_mch_id");
                // A successful result without a micro_mch_id counts as a failure, because
                // signSucceed needs that id to link the submission.
                if (microMchId == null || "".equals(microMchId)) {
                    wxSubMchManage.signFailed("提交失败，请重新提交");
                    wxSubMchManageRepository.update(wxSubMchManage);
                    throw new WxSubSignFailedException();
                }
                // Stores the WeChat id and the ISV used, then persists them before the channel
                // state is touched.
                wxSubMchManage.signSucceed(microMchId, wxIsvId);
                wxSubMchManageRepository.update(wxSubMchManage);

                //记录商户在此渠道的签约状态
                InPayMerchantChannelExample inPayMerchantChannelExample = new InPayMerchantChannelExample();
                // Looks up merchant-channel rows for this merchant and the submission's pay
                // channel to choose between updating and inserting.
                inPayMerchantChannelExample.createCriteria().andMerchantIdEqualTo(wxSubMchManage.getWxSubMerchantInfo().getMerchantId().getId()).andPayChannelIdEqualTo(wxSubMchManage.getPayChannelId());
                List<InPayMerchantChannel> inPayMerchantChannels = inPayMerchantChannelMapper.selectByExample(inPayMerchantChannelExample);
                if(inPayMerchantChannels != null && inPayMerchantChannels.size() > 0) {
                    // The selective update writes only non-null fields, so isSigned is the only
                    // column changed on each matching row.
                    InPayMerchantChannel channel = new InPayMerchantChannel();
                    channel.setIsSigned(PayMerchantChannel.Status.SIGNED.value);

                    InPayMerchantChannelExample example = new InPayMerchantChannelExample();
                    example.createCriteria().andMerchantIdEqualTo(wxSubMchManage.getWxSubMerchantInfo().getMerchantId().getId()).andPayChannelIdEqualTo(wxSubMchManage.getPayChannelId());
                    inPayMerchantChannelMapper.updateByExampleSelective(channel, example);
                }else{
                    // When no row exists yet, a new one is inserted with the merchant id, the pay
                    // channel id and the signed flag.
                    InPayMerchantChannel inPayMerchantChannel = new InPayMerchantChannel();
                    inPayMerchantChannel.setIsSigned(PayMerchantChannel.Status.SIGNED.value);
                    inPayMerchantChannel.setMerchantId(wxSubMchManage.getWxSubMerchantInfo().getMerchantId().getId());
                    inPayMerchantChannel.setPayChannelId(wxSubMchManage.getPayChannelId());
                    inPayMerchantChannelMapper.insertSelective(inPayMerchantChannel);
                }

                //默认支付配置为此渠道
                payConfigurationDomainService.setDefaultPayConf(wxSubMchManage.getWxSubMerchantInfo().getMerchantId().getId(), wxSubMchManage.getPayChannelId());
            }else {
                log.info("微信处理返回：FAIL 失败");
                String codeDesErr = this.getXmlMsg(result, "err_code_des");
                // This branch records err_code_des but does not throw, so the caller gets a normal
                // return while the submission is marked failed.
                wxSubMchManage.signFailed(codeDesErr);
                wxSubMchManageRepository.update(wxSubMchManage);
            }
        }else {
            // A missing or unexpected return_code is handled like a failure, with a generic retry
            // message.
            log.info("微信返回:错误不明");
            wxSubMchManage.signFailed("提交失败，请重新提交");
            wxSubMchManageRepository.update(wxSubMchManage);
            throw new WxSubSignFailedException();
        }
    }

    /**
     * 签名
     * @param params
     * @param key
     */
    private String sign(Map<String, String> params, String key){

        StringBuilder sb = new StringBuilder();
        try {
            Set set = params.entrySet();
            Map.Entry entry;
            Iterator iterator = set.iterator();

            while (iterator.hasNext()){
                entry = (Map.Entry) iterator.next();
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("&");
            }

            sb.append("key=").append(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return DigestUtils.md5Hex((sb.toString())).toUpperCase();
    }

    /**
     * 将对象转换成MAP，忽略值为null的字段和sign字段
     * @param applyWxSubMchManageSign
     * @return
     */
    private static Map<String,String> confirmToMap(ApplyWxSubMchManageSign applyWxSubMchManageSign){
        // A TreeMap keeps the keys sorted by field name, which gives sign the ascending order it
        // relies on.
        Map<String,String> map = new TreeMap<>();
        //获取类中声明的参数
        Field[] fields = ApplyWxSubMchManageSign.class.getDeclaredFields();
        for (Field field : fields) {
            field.setAccessible(true);
            try {
                Object value = field.get(applyWxSubMchManageSign);
                // Skips null fields and the sign field itself. Only String and Integer values are
                // kept, with Integers turned into their decimal text; values of any other type are
                // dropped.
                if(value!=null && !field.getName().equals("sign")){
                    if(value instanceof String){
                        map.put(field.getName(),(String)value);
                    }else if(value instanceof Integer){
                        map.put(field.getName(),String.valueOf(value));
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Parses the reply and returns the text of the first element with the given tag name anywhere
     * under the root. For example, "<xml><return_code>SUCCESS</return_code></xml>" with key
     * return_code gives "SUCCESS". Each call parses the whole string again.
     */
    private String getXmlMsg(String xml, String key) throws Exception {
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        // With this feature set, a reply that contains a DOCTYPE declaration fails to parse, and
        // the exception propagates out of addWxSubMchManage.
        dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        DocumentBuilder db = dbf.newDocumentBuilder();
        StringReader sr = new StringReader(xml);
        InputSource is = new InputSource(sr);
        Document document = db.parse(is);
        Element root = document.getDocumentElement();
        NodeList nodelist1 = root.getElementsByTagName(key);
        return nodelist1.item(0).getTextContent();
    }

    /**
     * 删除待审核或已驳回状态的小微商户信息
     * @param subMchManageId
     */
    public void deleteWxSubMchManage(Long subMchManageId) {
        WxSubMchManage wxSubMchManage = wxSubMchManageRepository.fromId(new WxSubMchManageId(subMchManageId));
        if (wxSubMchManage == null) {
            throw new WxSubNotExistException();
        }
        // The status is compared by its Byte code using equals, so codes match by value rather
        // than by reference.
        Byte status = wxSubMchManage.getStatus().code;
        if (!(status.equals(WxSubMchManage.Status.TOBECHECK.code) || status.equals(WxSubMchManage.Status.REJECTED.code))) {
            throw new WxSubStatusException();
        }
        wxSubMchManageRepository.deleteWxSubMchManage(wxSubMchManage);
    }
}
