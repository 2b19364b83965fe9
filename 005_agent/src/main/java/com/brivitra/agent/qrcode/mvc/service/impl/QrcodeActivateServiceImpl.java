/*
 * Manages merchant payment QR codes across their life cycle. activate binds a printed unactivated
 * code, found by the number after "id=" in its content, to a new InQrcode record. untied checks
 * the caller's password, clears that link, deletes the code's audio links and marks the record
 * with status 1. reEnable, modify and info act on an existing record only after an
 * id-plus-merchant query confirms ownership. The unactivated row's qrcodeId is the shared link
 * between the two tables, and each public method runs in one transaction that rolls back on any
 * Throwable.
 */
package com.brivitra.agent.qrcode.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.agent.qrcode.mvc.dao.QrcodeActivateMapper;
import com.brivitra.agent.qrcode.mvc.dao.condition.ListStoreCondition;
import com.brivitra.agent.qrcode.mvc.dao.condition.ListStoreUserCondition;
import com.brivitra.agent.qrcode.mvc.dao.condition.QrcodeInfoCondition;
import com.brivitra.agent.qrcode.mvc.dao.dto.QrcodeInfoDTO;
import com.brivitra.agent.qrcode.mvc.service.QrcodeActivateService;
import com.brivitra.agent.qrcode.mvc.service.condition.QrcodeActivateCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.QrcodeModifyCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.QrcodeUntiedCondition;
import com.brivitra.agent.qrcode.mvc.service.exception.QrcodeException;
import com.brivitra.partner.platform.dao.InAudioQrcodeRefMapper;
import com.brivitra.partner.platform.dao.InMerchantUserMapper;
import com.brivitra.partner.platform.dao.InQrcodeMapper;
import com.brivitra.partner.platform.dao.InQrcodeUnactivatedMapper;
import com.brivitra.partner.platform.dao.InStoreMapper;
import com.brivitra.partner.platform.dao.InStoreUserMapper;
import com.brivitra.partner.platform.dao.InUserMapper;
import com.brivitra.partner.platform.model.InAudioQrcodeRef;
import com.brivitra.partner.platform.model.InAudioQrcodeRefExample;
import com.brivitra.partner.platform.model.InQrcode;
import com.brivitra.partner.platform.model.InQrcodeExample;
import com.brivitra.partner.platform.model.InQrcodeUnactivated;
import com.brivitra.partner.platform.model.InQrcodeUnactivatedExample;
import com.brivitra.partner.platform.model.InStore;
import com.brivitra.partner.platform.model.InStoreExample;
import com.brivitra.partner.platform.model.InStoreUser;
import com.brivitra.partner.platform.model.InStoreUserExample;
import com.brivitra.partner.platform.model.InUser;
import com.brivitra.partner.platform.model.InUserExample;

import java.util.Date;
import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 二维码激活,更新，解绑
 */
@Slf4j
@Service
@Transactional(rollbackFor = Throwable.class)
public class QrcodeActivateServiceImpl implements QrcodeActivateService {

    /**
     * Supplies the merchant.web.domain property that activate and untied require a code's content
     * to contain before they parse its id.
     */
    @Autowired
    private Environment env;

    @Autowired
    private InQrcodeUnactivatedMapper inQrcodeUnactivatedMapper;
    /**
     * Custom queries behind info, listStore and listStoreUser; the In* mappers cover single-table
     * reads and writes.
     */
    @Autowired
    private QrcodeActivateMapper qrcodeActivateMapper;
    @Autowired
    private InQrcodeMapper inQrcodeMapper;
    @Autowired
    private InStoreMapper inStoreMapper;
    @Autowired
    private InStoreUserMapper inStoreUserMapper;
    @Autowired
    private InMerchantUserMapper inMerchantUserMapper;
    @Autowired
    private InAudioQrcodeRefMapper inAudioQrcodeRefMapper;
    @Autowired
    private InUserMapper inUserMapper;

    /**
     * 激活二维码
     * @param qrcodeActivateCondition
     */
    @Override
    public void activate(QrcodeActivateCondition qrcodeActivateCondition) {
        log.info("激活二维码:{}", JSON.toJSONString(qrcodeActivateCondition));

        // 判断二维码地址是否包含商户域名,是否存在,及激活情况
        if(qrcodeActivateCondition.getContent().contains(env.getProperty("merchant.web.domain"))){
            Long unactivatedId = null;
            try{
                // Takes the text after the first "id=" as the unactivated id, so content ending in
                // "?id=42" gives 42. Content with no "id=" fails the index, and trailing text such
                // as "42&x=1" fails the parse; both end in the same QrcodeException.
                unactivatedId = Long.valueOf(qrcodeActivateCondition.getContent().split("id=")[1]);
            }catch (Exception e){
                e.printStackTrace();
                throw new QrcodeException("无法激活的二维码");
            }
            InQrcodeUnactivated qrcodeUnactivated = inQrcodeUnactivatedMapper.selectByPrimaryKey(unactivatedId);
            if(qrcodeUnactivated==null){
                throw new QrcodeException("二维码不存在");
            }
            // A non-null qrcodeId means the printed code is already bound, so a second activation
            // is refused instead of overwriting the link.
            if(qrcodeUnactivated.getQrcodeId()!=null){
                throw new QrcodeException("二维码已激活");
            }

            // 判断商户,门店,用户,关联关系
            if(qrcodeActivateCondition.getStoreUserId()!=null){
                // With a store user given, one query requires that user id, merchant and store to
                // match the same row; an empty result means the three do not belong together.
                InStoreUserExample inStoreUserExample = new InStoreUserExample();
                inStoreUserExample.createCriteria().andIdEqualTo(qrcodeActivateCondition.getStoreUserId())
                        .andMerchantIdEqualTo(qrcodeActivateCondition.getMerchantId())
                        .andStoreIdEqualTo(qrcodeActivateCondition.getStoreId());
                List<InStoreUser> storeUsers = inStoreUserMapper.selectByExample(inStoreUserExample);
                if(storeUsers!=null&&storeUsers.size()==0){
                    throw new QrcodeException("用户和门店和商户关联关系有误");
                }
            }else {
                // Without a store user, only the store-to-merchant pairing is checked.
                InStoreExample inStoreExample = new InStoreExample();
                inStoreExample.createCriteria().andMerchantIdEqualTo(qrcodeActivateCondition.getMerchantId()).andIdEqualTo(qrcodeActivateCondition.getStoreId());
                List<InStore> inStores = inStoreMapper.selectByExample(inStoreExample);
                if(inStores!=null&&inStores.size()==0){
                    throw new QrcodeException("门店和商户关联关系有误");
                }
            }
            //判断二维码名称是否重复
            InQrcodeExample inQrcodeExample = new InQrcodeExample();
            // Names must be unique per merchant and store. There is no status filter, so a record
            // left at status 1 by untied still blocks its name.
            inQrcodeExample.createCriteria().andNameEqualTo(qrcodeActivateCondition.getName())
                    .andMerchantIdEqualTo(qrcodeActivateCondition.getMerchantId())
                    .andStoreIdEqualTo(qrcodeActivateCondition.getStoreId());
            List<InQrcode> inQrcodes = inQrcodeMapper.selectByExample(inQrcodeExample);
            if(inQrcodes.size()>0){
                throw new QrcodeException("二维码名称已存在");
            }
            InQrcode qrcode = new InQrcode();
            qrcode.setStoreId(qrcodeActivateCondition.getStoreId());
            qrcode.setMerchantId(qrcodeActivateCondition.getMerchantId());
            qrcode.setName(qrcodeActivateCondition.getName());
            qrcode.setAmount(qrcodeActivateCondition.getAmount());
            qrcode.setDetail(qrcodeActivateCondition.getDetail());
            qrcode.setStoreUserId(qrcodeActivateCondition.getStoreUserId());
            // New records start at status 0, the value reEnable restores; untied sets 1.
            qrcode.setStatus((byte)0);
            qrcode.setCreateTime(new Date());
            qrcode.setUpdateTime(new Date());
            // The id read back from qrcode on the next line must be filled in by this insert,
            // because it becomes the unactivated row's link.
            inQrcodeMapper.insertSelective(qrcode);
            qrcodeUnactivated.setQrcodeId(qrcode.getId());
            qrcodeUnactivated.setUpdateTime(new Date());
            // The selective update writes only the non-null fields, here the new link and the
            // time.
            inQrcodeUnactivatedMapper.updateByPrimaryKeySelective(qrcodeUnactivated);
        }else{
            throw new QrcodeException("无法激活的二维码");
        }
    }

    /**
     * 解除二维码关联
     * @param qrcodeUntiedCondition
     */
    @Override
    public void untied(QrcodeUntiedCondition qrcodeUntiedCondition) {
        log.info("解绑二维码:{}", JSON.toJSONString(qrcodeUntiedCondition));

        Long qrcodeId = null;
        // The caller comes from ThreadContext, not from the request; the password is checked
        // against the first user found with this manager id.
        Long managerId = ThreadContext.getManagerId();

        InQrcodeUnactivated qrcodeUnactivated = null;

        InUserExample inUserExample = new InUserExample();
        inUserExample.createCriteria().andManagerIdEqualTo(managerId);
        List<InUser> inUsers = inUserMapper.selectByExample(inUserExample);
        if (inUsers != null && inUsers.size() > 0) {
            InUser inUser = inUsers.get(0);
            // 判断密码是否正确
            if (!inUser.getPassword().equals(DigestUtils.md5Hex(qrcodeUntiedCondition.getPassword()))) {
                throw new QrcodeException("密码有误");
            }

            // Content takes precedence: when both content and qrcodeId are sent, the request's
            // qrcodeId is ignored.
            if (StringUtils.isNotBlank(qrcodeUntiedCondition.getContent())) {
                // 判断二维码URL
                if(qrcodeUntiedCondition.getContent().contains(env.getProperty("merchant.web.domain"))) {
                    Long unactivatedId = null;
                    try{
                        unactivatedId = Long.valueOf(qrcodeUntiedCondition.getContent().split("id=")[1]);
                    }catch (Exception e){
                        e.printStackTrace();
                        throw new QrcodeException("无法解绑的二维码");
                    }
                    qrcodeUnactivated = inQrcodeUnactivatedMapper.selectByPrimaryKey(unactivatedId);
                    // If the code is unknown or not bound, qrcodeId stays null, and the call ends
                    // after the password check without changing anything or throwing.
                    if (qrcodeUnactivated != null && qrcodeUnactivated.getQrcodeId() != null) {
                        qrcodeId = qrcodeUnactivated.getQrcodeId();
                    }
                }else{
                    throw new QrcodeException("无法解绑的二维码");
                }
            } else {
                // 二维码URL为空,使用二维码id
                if (qrcodeUntiedCondition.getQrcodeId() != null) {
                    // The given id is used for cleanup even when no unactivated row points to it.
                    // The lookup only finds the printed code to free, and it takes the first row
                    // if several match.
                    qrcodeId = qrcodeUntiedCondition.getQrcodeId();
                    InQrcodeUnactivatedExample inQrcodeUnactivatedExample = new InQrcodeUnactivatedExample();
                    inQrcodeUnactivatedExample.createCriteria().andQrcodeIdEqualTo(qrcodeUntiedCondition.getQrcodeId());
                    List<InQrcodeUnactivated> inQrcodeUnactivateds = inQrcodeUnactivatedMapper.selectByExample(inQrcodeUnactivatedExample);
                    if (inQrcodeUnactivateds != null && inQrcodeUnactivateds.size() > 0) {
                        qrcodeUnactivated = inQrcodeUnactivateds.get(0);
                    }
                } else {
                    throw new QrcodeException("二维码id或者需解绑的二维码URL为空，需二选一");
                }
            }

            //解绑二维码关联
            if (qrcodeUnactivated != null && qrcodeUnactivated.getId() != null) {
                // updateByPrimaryKey writes every column, which is what clears qrcodeId; the
                // selective variant would skip the null and leave the link in place.
                qrcodeUnactivated.setQrcodeId(null);
                qrcodeUnactivated.setUpdateTime(new Date());
                inQrcodeUnactivatedMapper.updateByPrimaryKey(qrcodeUnactivated);
            }

            if (qrcodeId != null) {

                //删除二维码关联的上传音频
                InAudioQrcodeRefExample inAudioQrcodeRefExample = new InAudioQrcodeRefExample();
                // Audio links are deleted one row at a time by primary key. These deletions and
                // the unbinding above run before the merchant check below.
                inAudioQrcodeRefExample.createCriteria().andQrcodeIdEqualTo(qrcodeId);
                List<InAudioQrcodeRef> inAudioQrcodeRefs = inAudioQrcodeRefMapper.selectByExample(inAudioQrcodeRefExample);
                if (inAudioQrcodeRefs != null && inAudioQrcodeRefs.size() > 0) {
                    inAudioQrcodeRefs.forEach(inAudioQrcodeRef -> {
                        inAudioQrcodeRefMapper.deleteByPrimaryKey(inAudioQrcodeRef.getId());
                    });
                }

                //校验二维码和商户的关联,并更新二维码状态
                InQrcodeExample inQrcodeExample = new InQrcodeExample();
                inQrcodeExample.createCriteria().andIdEqualTo(qrcodeId).andMerchantIdEqualTo(qrcodeUntiedCondition.getMerchantId());
                List<InQrcode> inQrcodes = inQrcodeMapper.selectByExample(inQrcodeExample);
                // The request's merchant must own the record; otherwise the QrcodeException rolls
                // back the unbinding and the audio deletions made earlier in this call.
                if (inQrcodes == null || inQrcodes.size() <= 0) {
                    throw new QrcodeException("二维码和商户关联关系不存在");
                }

                InQrcode inQrcode = inQrcodes.get(0);
                if (inQrcode != null) {
                    inQrcode.setUpdateTime(new Date());
                    // Status 1 marks the record as untied. The record itself is kept, so reEnable
                    // can set it back to 0.
                    inQrcode.setStatus((byte) 1);
                    inQrcodeMapper.updateByPrimaryKeySelective(inQrcode);
                }

            }
        } else {
            // Reached when no user has the current manager id, before any data is read or changed.
            throw new QrcodeException("商户信息有误");
        }
    }

    /**
     * 二维码信息展示
     * @param qrcodeInfoCondition
     * @return
     */
    @Override
    public QrcodeInfoDTO info(QrcodeInfoCondition qrcodeInfoCondition) {
        // Ownership is checked first, so the mapper query runs only for a code the merchant owns.
        // The checked record is discarded, and the mapper builds the DTO.
        checkQrcode(qrcodeInfoCondition.getQrcodeId(),qrcodeInfoCondition.getMerchantId());
        return qrcodeActivateMapper.info(qrcodeInfoCondition);
    }

    /**
     * 二维码信息更新
     * 二维码名称,无法更换门店
     * @param qrcodeModifyCondition
     */
    @Override
    public void modify(QrcodeModifyCondition qrcodeModifyCondition) {
        InQrcode inQrcode = checkQrcode(qrcodeModifyCondition.getQrcodeId(),qrcodeModifyCondition.getMerchantId());
        inQrcode.setUpdateTime(new Date());
        // Because the update is selective, a null detail, name or amount in the request keeps its
        // stored value. storeId and merchantId are never set, so a code cannot change stores here.
        inQrcode.setDetail(qrcodeModifyCondition.getDetail());
        inQrcode.setName(qrcodeModifyCondition.getQrcodeName());
        inQrcode.setAmount(qrcodeModifyCondition.getAmount());
        inQrcodeMapper.updateByPrimaryKeySelective(inQrcode);
    }

    /**
     * 二维码激活-通过商户id查询门店无分页列表
     * @param listStoreCondition
     * @return
     */
    @Override
    public List<InStore> listStore(ListStoreCondition listStoreCondition) {

        log.info("二维码激活-通过商户id查询门店无分页列表:{}", JSON.toJSONString(listStoreCondition));
        // Passes the filter straight to the custom mapper; no ownership check is made here.
        return qrcodeActivateMapper.listStore(listStoreCondition);
    }

    /**
     * 二维码激活的时候根据门店id和商户id查询用户列表
     * @param listStoreUserCondition
     * @return
     */
    @Override
    public List<InStoreUser> listStoreUser(ListStoreUserCondition listStoreUserCondition) {
        log.info("二维码激活的时候根据门店id和商户id查询用户列表:{}", JSON.toJSONString(listStoreUserCondition));

        // Passes the store and merchant filter straight to the custom mapper.
        return qrcodeActivateMapper.listStoreUser(listStoreUserCondition);
    }

    /**
     * 二维码重新启用
     * @param id
     * @param merchantId
     */
    @Override
    public void reEnable(Long id, Long merchantId) {
        InQrcodeExample inQrcodeExample = new InQrcodeExample();
        // Runs the same ownership query as checkQrcode, but with a different message. Status 0
        // undoes the 1 written by untied, while the unactivated link is not restored, so the
        // printed code stays free.
        inQrcodeExample.createCriteria().andIdEqualTo(id).andMerchantIdEqualTo(merchantId);
        List<InQrcode> inQrcodes = inQrcodeMapper.selectByExample(inQrcodeExample);
        if (inQrcodes == null || inQrcodes.size() <= 0) {
            throw new QrcodeException("二维码和商户关联关系不存在");
        }

        InQrcode inQrcode = inQrcodes.get(0);
        if (inQrcode != null) {
            inQrcode.setUpdateTime(new Date());
            inQrcode.setStatus((byte) 0);
            inQrcodeMapper.updateByPrimaryKeySelective(inQrcode);
        }
    }

    /**
     * 判断操作的二维码ID和商户是否一致
     * @param qrcodeId
     * @param merchantId
     */
    private  InQrcode checkQrcode(Long qrcodeId, Long merchantId) {
        InQrcodeExample inQrcodeExample = new InQrcodeExample();
        // Matches on both id and merchant, so a code owned by another merchant reads as missing;
        // the first match is returned for callers to modify.
        inQrcodeExample.createCriteria().andIdEqualTo(qrcodeId).andMerchantIdEqualTo(merchantId);
        List<InQrcode> inQrcodes = inQrcodeMapper.selectByExample(inQrcodeExample);
        if (inQrcodes == null || inQrcodes.size() <= 0) {
            throw new QrcodeException("支付二维码不存在");
        }
        return inQrcodes.get(0);
    }
}
