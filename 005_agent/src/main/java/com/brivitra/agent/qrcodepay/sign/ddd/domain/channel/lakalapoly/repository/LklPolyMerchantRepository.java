/*
 * Converts between Lakala merchant sign-up rows and LklPolyMerchant aggregates, reading and
 * writing through the injected MyBatis mapper. The lookups by primary key, merchant id and
 * merchant number each load AutoSignLklPolyMerchant rows and rebuild the aggregate with
 * transform(AutoSignLklPolyMerchant), which nests the flat columns into the address, legal
 * representative, merchant info, settlement and picture value objects. save and update go the
 * other way through transform(LklPolyMerchant), which flattens those value objects back into
 * columns before the insert or update. The injected mapper is the repository's only state.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignLklPolyMerchantDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.model.AutoSignLklPolyMerchantExample;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.Address;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LegalRepresentative;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.LklPolyMerchantInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.QualificationPictureInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.model.SettleInfo;
import com.brivitra.dddbase.Repository;
import com.brivitra.dddbase.domain.shared.Timestamp;

import java.util.List;
import java.util.Objects;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * @description 拉卡拉进件商户仓储接口,负责 `拉卡拉商户记录`持久化对象和领域对象之间的转换
 */
@Deprecated
@Component
public class LklPolyMerchantRepository implements Repository<LklPolyMerchant, LklPolyMerchantId> {
    /**
     * 拉卡拉商户数据持久化操作类
     */
    @Autowired
    private SignLklPolyMerchantDalMapper signLklPolyMerchantMapper;

    /**
     * Loads the row by primary key; when no row matches, transform receives null and the method
     * returns null.
     */
    @Override
    public LklPolyMerchant fromId(LklPolyMerchantId lklPolyMerchantId) {
        AutoSignLklPolyMerchant in = signLklPolyMerchantMapper.selectByPrimaryKey(lklPolyMerchantId.getId());
        return transform(in);
    }

    /**
     * updateByPrimaryKeySelective writes only non-null columns, so a null fee or an absent value
     * object leaves the stored value unchanged. That means update cannot clear a column to null.
     */
    @Override
    public void update(LklPolyMerchant lklPolyMerchant) {

        AutoSignLklPolyMerchant in = transform(lklPolyMerchant);
        signLklPolyMerchantMapper.updateByPrimaryKeySelective(in);
    }

    /**
     * Clears the UnionPay fee, which update cannot do. It reads the full row, nulls one field and
     * calls updateByPrimaryKey, which writes every column. The row must exist, because the loaded
     * object is used without a null check.
     */
    public void updateUnionpayWalletFeeNull(LklPolyMerchantId lklPolyMerchantId){
        AutoSignLklPolyMerchant in = signLklPolyMerchantMapper.selectByPrimaryKey(lklPolyMerchantId.getId());
        in.setUnionpayWalletFee(null);
        signLklPolyMerchantMapper.updateByPrimaryKey(in);
    }

    /**
     * After insertSelective, the id is read back from the persistence object and wrapped into the
     * entity, so the caller's LklPolyMerchant carries the database key once save returns.
     */
    @Override
    public void save(LklPolyMerchant lklPolyMerchant) {
        AutoSignLklPolyMerchant in = transform(lklPolyMerchant);
        signLklPolyMerchantMapper.insertSelective(in);
        lklPolyMerchant.setId(new LklPolyMerchantId(in.getId()));
    }

    /**
     * 根据商户id,获取拉卡拉商户领域对象
     */
    public LklPolyMerchant fromMerchantId(MerchantId merchantId) {

        // Queries by merchant id; the criteria dereferences merchantId, so a null argument fails
        // here.
        AutoSignLklPolyMerchantExample example = new AutoSignLklPolyMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId());
        List<AutoSignLklPolyMerchant> dataList = signLklPolyMerchantMapper.selectByExample(example);

        // With no rows the result is null; with several, only the first row returned by the query
        // is used.
        if (dataList == null || dataList.size() <= 0 ) {
            return null;
        }

        AutoSignLklPolyMerchant in = dataList.get(0);
        return transform(in);
    }

    /**
     * 根据商户编号,获取拉卡拉商户领域对象
     */
    public LklPolyMerchant fromMerchantNum(String merchantNum){

        // A null merchant number fails at once with a NullPointerException carrying this message,
        // before any query runs.
        Objects.requireNonNull(merchantNum,"商户编号不能为空");
        AutoSignLklPolyMerchantExample example = new AutoSignLklPolyMerchantExample();
        example.createCriteria().andMerchantNumEqualTo(merchantNum);
        List<AutoSignLklPolyMerchant> dataList = signLklPolyMerchantMapper.selectByExample(example);

        if (dataList != null && dataList.size() > 0 ) {
            return transform(dataList.get(0));
        }
        return null;
    }


    /* -------------------------------------------------------------------------------------- */

    /**
     * 将持久化对象转换为领域对象,用于返回领域实体
     */
    private LklPolyMerchant transform(AutoSignLklPolyMerchant in) {

        // A null row yields a null aggregate, so the lookups return null for missing records. In
        // the picture info, the business-licence image is dropped when merchantType equals byte 1.
        // For example, a row with merchantType 1 and a stored licence image comes back with that
        // image as null, while merchantType 2 or null keeps it.
        if (in != null) {
            //地址
            Address address =
                new Address(in.getProvinceCode(), in.getCityCode(), in.getCountyCode(), in.getAddress());
            //法人
            LegalRepresentative legalRepresentative =
                new LegalRepresentative(in.getLegalRepresentativeName(), in.getCertificateType(),
                    in.getCertificateNumber(),in.getCertificateStart(),in.getCertificateEnd(),
                        in.getCertificateIsLong(),in.getContactMobile());
            //商家
            LklPolyMerchantInfo lklPolyMerchantInfo =
                new LklPolyMerchantInfo(in.getLakalaMerchantName(), in.getBizName(), in.getBusinessLicenseNumber(),
                    address, in.getMccCode(), in.getBizContent(), legalRepresentative, in.getMerchantType());
            //结算
            SettleInfo settleInfo = new SettleInfo(in.getOpenningBankNo(), in.getOpenningBankName(), in.getClearingBankNo(),
                in.getAccountNo(), in.getAccountName(), in.getAccountKind(), in.getIdCard(), in.getSettlePeriod(),
                in.getWechatPayFee(),in.getAlipayWalletFee(),in.getUnionpayWalletFee());
            //图片
            QualificationPictureInfo pictureInfo =
                new QualificationPictureInfo(in.getImgIdCardFront(), in.getImgIdCardBehind(), in.getImgPassport(),
                        in.getImgBankCard(),(in.getMerchantType()!= null && in.getMerchantType().equals((byte)1)) ? null : in.getImgBusinessLicence(),
                        in.getImgPersonalPhoto(),in.getImgLintel(),in.getImgStore(),in.getImgCashier(),
                        in.getImgAgreement());

            // The raw id, merchant id and sign status columns are handed to the constructor. The
            // id and merchant id are wrapped in their id value objects first.
            LklPolyMerchant lklPolyMerchant =
                new LklPolyMerchant(new LklPolyMerchantId(in.getId()), new MerchantId(in.getMerchantId()), in.getSignStatus(),
                    in.getCallbackUrl(), lklPolyMerchantInfo, settleInfo, pictureInfo, in.getMessage(), in.getIsvId(),in.getIsvName(),in.getMerchantNum());
            // The create and update times are not constructor arguments, so they are attached
            // afterwards.
            lklPolyMerchant.setTimestamp(new Timestamp(in.getCreateTime(), in.getUpdateTime()));
            return lklPolyMerchant;
        }
        return null;
    }

    /**
     * 将领域对象转换成持久化对象,用来更新、保存数据库
     */
    private AutoSignLklPolyMerchant transform(LklPolyMerchant lklPolyMerchant) {

        //属性相同的拷贝
        AutoSignLklPolyMerchant in = new AutoSignLklPolyMerchant();
        // copyProperties copies only properties whose names and types match on both sides. The
        // value-object properties below therefore have to be unwrapped or flattened by hand.
        BeanUtils.copyProperties(lklPolyMerchant, in);

        //单独处理的属性
        if (lklPolyMerchant.getId() != null) {
            // Each id wrapper is unwrapped only when present. A new aggregate with no id leaves
            // the column null, which insertSelective then skips.
            in.setId(lklPolyMerchant.getId().getId());
        }
        if (lklPolyMerchant.getMerchantId() != null) {
            in.setMerchantId(lklPolyMerchant.getMerchantId().getId());
        }
        if (lklPolyMerchant.getSignStatus() != null) {
            // The sign status is stored as its code, the reverse of the raw value transform passes
            // to the constructor.
            in.setSignStatus(lklPolyMerchant.getSignStatus().code);
        }

        //商家信息
        LklPolyMerchantInfo merchantInfo = lklPolyMerchant.getLklPolyMerchantInfo();
        // When merchant info is null, none of its columns, including address and legal
        // representative, are set. They stay as copyProperties left them, usually null.
        if (merchantInfo != null) {
            in.setLakalaMerchantName(merchantInfo.getLakalaMerchantName());
            in.setBizName(merchantInfo.getBizName());
            in.setBusinessLicenseNumber(merchantInfo.getBusinessLicenseNumber());
            in.setMccCode(merchantInfo.getMccCode());
            in.setBizContent(merchantInfo.getBizContent());
            in.setMerchantType(merchantInfo.getMerchantType());
            //地址
            Address address = merchantInfo.getAddress();
            if (address != null) {
                in.setProvinceCode(address.getProvinceCode());
                in.setCityCode(address.getCityCode());
                in.setCountyCode(address.getCountyCode());
                in.setAddress(address.getAddress());
            }
            //法人
            LegalRepresentative legalRepresentative = merchantInfo.getLegalRepresentative();
            if (legalRepresentative != null) {
                in.setLegalRepresentativeName(legalRepresentative.getName());
                in.setCertificateType(legalRepresentative.getCertificateType());
                in.setCertificateNumber(legalRepresentative.getCertificateNumber());
                in.setCertificateStart(legalRepresentative.getCertificateStart());
                in.setCertificateEnd(legalRepresentative.getCertificateEnd());
                in.setCertificateIsLong(legalRepresentative.getCertificateIsLong());
                in.setContactMobile(legalRepresentative.getContactMobile());
            }

        }

        //结算
        SettleInfo settleInfo = lklPolyMerchant.getSettleInfo();
        // Settlement columns, including the debit rate and the three wallet fees, are filled only
        // when settle info exists; otherwise they stay null and a selective update leaves them as
        // stored.
        if (settleInfo != null) {
            in.setOpenningBankNo(settleInfo.getOpenningBankNo());
            in.setOpenningBankName(settleInfo.getOpenningBankName());
            in.setClearingBankNo(settleInfo.getClearingBankNo());
            in.setAccountNo(settleInfo.getAccountNo());
            in.setAccountName(settleInfo.getAccountName());
            in.setAccountKind(settleInfo.getAccountKind());
            in.setIdCard(settleInfo.getIdCard());
            in.setSettlePeriod(settleInfo.getSettlePeriod());
            in.setDebitRate(settleInfo.getDebitRate());
            in.setWechatPayFee(settleInfo.getWechatPayFee());
            in.setAlipayWalletFee(settleInfo.getAlipayWalletFee());
            in.setUnionpayWalletFee(settleInfo.getUnionpayWalletFee());
        }

        //图片
        QualificationPictureInfo pictureInfo = lklPolyMerchant.getQualificationPictureInfo();
        if (pictureInfo != null) {
            in.setImgIdCardFront(pictureInfo.getImgIdCardFront());
            in.setImgIdCardBehind(pictureInfo.getImgIdCardBehind());
            in.setImgPassport(pictureInfo.getImgPassport());
            in.setImgBankCard(pictureInfo.getImgBankCard());
            in.setImgBusinessLicence(pictureInfo.getImgBusinessLicence());
            in.setImgPersonalPhoto(pictureInfo.getImgPersonalPhoto());
            in.setImgLintel(pictureInfo.getImgLintel());
            in.setImgStore(pictureInfo.getImgStore());
            in.setImgCashier(pictureInfo.getImgCashier());
            in.setImgAgreement(pictureInfo.getImgAgreement());
        }
        // 时间戳
        Timestamp timestamp = lklPolyMerchant.getTimestamp();
        // Timestamps are copied only when present, so a new aggregate without one inserts null
        // times unless the mapper or database supplies them.
        if (timestamp != null) {
            in.setCreateTime(timestamp.getCreateTime());
            in.setUpdateTime(timestamp.getUpdateTime());
        }

        return in;
    }

}
