/*
 * Stores and loads the signed-merchant entity as a single flat row through
 * InSignLBFMerchantMapper. The two transform methods convert between the entity, whose data is
 * split into four info parts, and the row, using Spring BeanUtils to copy same-named properties.
 * Writes encrypt the mobile phone and account number with RSAUtils and set the encrypted flag to
 * 1; reads decrypt those two fields only when that flag is 1. Lookups by id or requestId return
 * null when no usable row exists.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.AccountInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.BasicInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.BusinessInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.ImgQualificationInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.LBFMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lbf.model.LBFMerchantId;
import com.brivitra.commons.RSAUtils;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InSignLBFMerchantMapper;
import com.brivitra.partner.platform.model.InSignLBFMerchant;
import com.brivitra.partner.platform.model.InSignLBFMerchantExample;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 乐百分签约商户仓库.
 *
 */
@Deprecated
@Component
public class LBFMerchantRepository implements Repository<LBFMerchant, LBFMerchantId> {

    private static final Logger log = LoggerFactory.getLogger(LBFMerchantRepository.class);

    @Autowired
    private InSignLBFMerchantMapper inSignLBFMerchantMapper;

    @Override
    public LBFMerchant fromId(LBFMerchantId lbfMerchantId) {
        // Returns null rather than throwing when the key has no row.
        InSignLBFMerchant in = inSignLBFMerchantMapper.selectByPrimaryKey(lbfMerchantId.getId());
        if (in == null) {
            return null;
        }
        return transform(in);
    }

    @Override
    public void update(LBFMerchant lbfMerchant) {
        InSignLBFMerchant in = transform(lbfMerchant);
        // Writes by primary key, so the entity must already carry an id from save or fromId;
        // without one the row's id is left unset by transform.
        inSignLBFMerchantMapper.updateByPrimaryKeySelective(in);
    }

    @Override
    public void save(LBFMerchant lbfMerchant) {
        InSignLBFMerchant in = transform(lbfMerchant);
        inSignLBFMerchantMapper.insertSelective(in);
        // Reads the id back from the row object after the insert, so it relies on the mapper
        // filling in the generated key; the entity passed in gains its id here.
        lbfMerchant.setId(new LBFMerchantId(in.getId()));
    }

    public LBFMerchant fromRequestId(String requestId) {
        InSignLBFMerchantExample example = new InSignLBFMerchantExample();
        example.createCriteria()
                // 唯一码
                .andRequestIdEqualTo(requestId);
        List<InSignLBFMerchant> list = inSignLBFMerchantMapper.selectByExample(example);
        // Zero matches and duplicates both give null; for example, two rows sharing one requestId
        // are treated as not found, and a null list is handled the same way.
        if (list == null || list.size() != 1) {
            log.info("乐百分签约商户查询数据异常,requestId不存在或者重复，requestId：" +requestId);
            return null;
        }
        return transform(list.get(0));
    }

    public void deleteById(LBFMerchantId lbfMerchantId) {
        inSignLBFMerchantMapper.deleteByPrimaryKey(lbfMerchantId.getId());
    }

    private InSignLBFMerchant transform(LBFMerchant lbfMerchant) {
        InSignLBFMerchant in = new InSignLBFMerchant();
        BeanUtils.copyProperties(lbfMerchant, in);
        //id
        if (null != lbfMerchant.getId()) {
            in.setId(lbfMerchant.getId().getId());
        }

        //商户id
        BeanUtils.copyProperties(lbfMerchant, in);
        if (lbfMerchant.getId() != null) {
            in.setId(lbfMerchant.getId().getId());
        }
        // The entity's merchantId and signStatus are wrapper objects, so the row gets their
        // getId() and value explicitly here.
        if (lbfMerchant.getMerchantId() != null) {
            in.setMerchantId(lbfMerchant.getMerchantId().getId());
        }
        if (lbfMerchant.getSignStatus() != null) {
            in.setSignStatus(lbfMerchant.getSignStatus().value);
        }

        //基本信息
        BasicInfo basicInfo = lbfMerchant.getBasicInfo();
        if (basicInfo != null) {
            // The four parts are copied after the entity's own fields, so where a part has a
            // property with the same name as one already copied, the part's value ends up in the
            // row; a null part is skipped and its columns stay unset.
            BeanUtils.copyProperties(basicInfo, in);
        }

        //商家经营信息
        BusinessInfo businessInfo = lbfMerchant.getBusinessInfo();
        if (businessInfo != null) {
            BeanUtils.copyProperties(businessInfo, in);
        }

        //商家账户信息
        AccountInfo accountInfo = lbfMerchant.getAccountInfo();
        if (accountInfo != null) {
            BeanUtils.copyProperties(accountInfo, in);
        }

        //图片资质信息
        ImgQualificationInfo imgQualificationInfo = lbfMerchant.getImgQualificationInfo();
        if (imgQualificationInfo != null) {
            BeanUtils.copyProperties(imgQualificationInfo, in);
        }
        // 加密取得是bit类型
        in.setMobilePhone(RSAUtils.defaultEncrypt(in.getMobilePhone()));
        in.setAccountNumber(RSAUtils.defaultEncrypt(in.getAccountNumber()));

        // Every written row is marked as encrypted, which is what makes the reading transform
        // decrypt the same two fields.
        in.setEncrypted(Byte.valueOf("1"));
        return in;
    }

    private LBFMerchant transform(InSignLBFMerchant in) {
        BasicInfo basicInfo = new BasicInfo();
        // Each part is filled from the whole flat row, picking up only the properties it declares.
        BeanUtils.copyProperties(in, basicInfo);
        BusinessInfo businessInfo = new BusinessInfo();
        BeanUtils.copyProperties(in, businessInfo);
        AccountInfo accountInfo = new AccountInfo();
        BeanUtils.copyProperties(in, accountInfo);
        ImgQualificationInfo imgQualificationInfo = new ImgQualificationInfo();
        BeanUtils.copyProperties(in, imgQualificationInfo);
        // Rows with a flag other than 1 are returned as stored, while a null flag throws
        // NullPointerException on byteValue.
        if (in.getEncrypted().byteValue() == 1) {
            accountInfo.setAccountNumber(RSAUtils.defaultDecrypt(accountInfo.getAccountNumber()));
            basicInfo.setMobilePhone(RSAUtils.defaultDecrypt(basicInfo.getMobilePhone()));
        }

        // updateTime is not passed on, so a loaded entity has a null updateTime until its next
        // transition; signStatus is rebuilt from the stored value by SignedStatus.getByValue.
        LBFMerchant lbfMerchant = new LBFMerchant(new MerchantId(in.getMerchantId()), in.getInstallmentNumber(),
                in.getMerchantNumberTime(), in.getApplicationTime(), in.getPayChannelId(), in.getRequestId(),
                SignedStatus.getByValue(in.getSignStatus()), in.getCreateTime(), in.getCreator(), in.getRejectReason(),
                in.getSchedule(), basicInfo, businessInfo, accountInfo, imgQualificationInfo);
        // The id is attached after construction because the constructor has no id parameter.
        lbfMerchant.setId(new LBFMerchantId(in.getId()));
        return lbfMerchant;
    }
}
