/*
 * Converts between the flat InSignBestMerchant row read and written through the mapper and the
 * SignBestMerchant aggregate, which is built from basic, business, account and personal parts plus
 * status, sign mode and application type. Every read passes through converToDomain and every write
 * through converToIn. The two converters are paired around the bank account number: converToIn
 * always RSA-encrypts it and sets the encrypted flag to 1, and converToDomain decrypts it only
 * when that flag is 1. update and updateWithNull differ only in which mapper update call receives
 * the converted row.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.ApplicationType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestAccount;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestBasic;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestBusiness;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.BestPersonal;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignMode;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.AccountType;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.SignedStatus;
import com.brivitra.commons.RSAUtils;
import com.brivitra.dddbase.domain.shared.Timestamp;
import com.brivitra.partner.platform.dao.InSignBestMerchantMapper;
import com.brivitra.partner.platform.model.InSignBestMerchant;
import com.brivitra.partner.platform.model.InSignBestMerchantExample;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Repository;

/**
 * @desc 进件信息仓储实现 {@link com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.bestpay.model.SignBestMerchant}
 */
@Deprecated
@Repository
public class SignBestMerchantRepostory implements com.brivitra.dddbase.Repository<SignBestMerchant, SignBestMerchantId> {

    /**
     * Mapper bean chosen by its qualifier name. It is the only data access in this class, so every
     * method here is one mapper call wrapped around a conversion.
     */
    @Autowired
    @Qualifier("inSignBestMerchantMapper")
    private InSignBestMerchantMapper signBestMerchantMapper;


    @Override
    public SignBestMerchant fromId(SignBestMerchantId signBestMerchantId) {
        // A missing key gives null without a special case, because converToDomain returns null for
        // a null row. The id argument itself must be non-null, since getId is called on it.
        return converToDomain(
                signBestMerchantMapper.selectByPrimaryKey(signBestMerchantId.getId())
        );
    }

    /**
     * Looks up by merchant rather than by primary key. The example sets no ordering, so when
     * several rows share the merchant id, the one returned is whichever the mapper lists first.
     */
    public SignBestMerchant fromMerchantId(MerchantId merchantId){
        InSignBestMerchantExample example=new InSignBestMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId());
        List<InSignBestMerchant> list = signBestMerchantMapper.selectByExample(example);
        // No row for the merchant means null, the same result fromId gives for a missing key.
        if(list.isEmpty()){
            return null;
        }
        return converToDomain(list.get(0));
    }

    @Override
    public void update(SignBestMerchant signBestMerchant) {
        // Uses the selective update call on the converted row, matched by its primary key.
        signBestMerchantMapper.updateByPrimaryKeySelective(
                converToIn(signBestMerchant));
    }

    public void updateWithNull(SignBestMerchant signBestMerchant) {
        // Sends the converted row to the mapper's full update call by primary key, rather than the
        // selective one that update uses.
        signBestMerchantMapper.updateByPrimaryKey(
                converToIn(signBestMerchant));
    }

    @Override
    public void save(SignBestMerchant signBestMerchant) {
        // The aggregate may carry a null id, in which case converToIn leaves the row id null.
        signBestMerchantMapper.insertSelective(
                converToIn(signBestMerchant));
    }

    /**
     * Rebuilds the aggregate from one row, grouping columns into the value objects and turning
     * coded columns into enums. Null input gives null, so lookups can pass mapper results straight
     * in.
     */
    private SignBestMerchant converToDomain(InSignBestMerchant in) {
        if (in == null) {
            return null;
        }
        SignBestMerchantId signBestMerchantId = new SignBestMerchantId(in.getId());
        Timestamp timestamp = new Timestamp(in.getCreateTime(), in.getUpdateTime());
        MerchantId merchantId = new MerchantId(in.getMerchantId());
        BestBasic bestBasic = new BestBasic();
        bestBasic.setMerchantName(in.getMerchantName())
                .setMerchantSimpleName(in.getMerchantSimpleName())
                .setMerchantAddress(in.getMerchantAddress())
                .setMerchantDetailAddress(in.getMerchantDetailAddress())
                .setBranchOffice(in.getBranchOffice())
                .setAreaCode(in.getAreaCode())
                .setFoundTime(in.getFoundTime())
                .setJoinedPlatform(in.getJoinedPlatform())
                .setPostCode(in.getPostCode());
        BestBusiness bestBusiness = new BestBusiness();
        bestBusiness.setDocumentPhotoPositive(in.getDocumentPhotoPositive())
                .setDocumentPhotoNegative(in.getDocumentPhotoNegative())
                .setBusinessLicensePhoto(in.getBusinessLicensePhoto())
                .setSpecialIndustryInfo(in.getSpecialIndustryInfo())
                .setDoorPhoto(in.getDoorPhoto())
                .setInteriorPhoto(in.getInteriorPhoto())
                .setCheckstandPhoto(in.getCheckstandPhoto());
        BestAccount bestAccount = new BestAccount();
        // The account type column is an Integer, but the enum is looked up by its string form, so
        // a stored 2 is looked up as "2". A null column stays a null account type.
        bestAccount.setBank(in.getBank())
                .setBankAccountNumber(in.getBankAccountNumber())
                .setAccountNumber(in.getAccountNumber())
                .setAccountName(in.getAccountName())
                .setAccountType(in.getAccountType() == null ? null : AccountType.getByValue(String.valueOf(in.getAccountType())))
                .setBankAddress(in.getBankAddress())
                .setOtherInfo(in.getOtherInfo())
                .setSubBranch(in.getSubBranch());
        BestPersonal bestPersonal = new BestPersonal(
                in.getLoginNo()
                , in.getOperatingPeriodStartTime()
                , in.getOperatingPeriodDeadline()
                , in.getOperatingPeriodIsLong()
                , in.getProvinceCode()
                , in.getCityCode()
                , in.getMccCode()
                , in.getBusinessScope()
                , in.getContactName()
                , in.getContactPhone()
                , in.getRegistrationNumber()
                , in.getApplyCode()
                , in.getOperatorNo());
        //加解密
        if (in.getEncrypted()==1) {
            // Only rows flagged 1 hold ciphertext. Any other flag value leaves the number exactly
            // as it was read from the row.
            String bankAccountNumber=bestAccount.getBankAccountNumber();
            bestAccount.setBankAccountNumber(bankAccountNumber == null ? null : RSAUtils.defaultDecrypt(bankAccountNumber));
        }
        // The status column is narrowed to a byte before the enum lookup, mirroring converToIn,
        // which writes the enum's byte value widened back to int.
        SignedStatus signedStatus = in.getStatus() == null ? null : SignedStatus.getByValue(in.getStatus().byteValue());
        ApplicationType applicationType = in.getApplicationType() == null ? null : ApplicationType.getByValue(in.getApplicationType());
        String subMerchant = in.getSubMerchant();
        // The parent merchant of the aggregate is stored in the mchConfigId column.
        Long parentId = in.getMchConfigId();
        Integer payChannelId = in.getPayChannelId();
        Integer signMode = in.getSignMode();
        // Arguments are positional, so their order must follow the SignBestMerchant constructor
        // exactly.
        return new SignBestMerchant(signBestMerchantId
                , timestamp
                , merchantId
                , bestBasic
                , bestBusiness
                , bestAccount
                , signedStatus
                , subMerchant
                , parentId
                , payChannelId
                , SignMode.getByValue(signMode)
                , bestPersonal
                , applicationType
        );
    }

    /**
     * Builds a row for insert or update. Merchant id and signed status are dereferenced without
     * null checks, so the aggregate must carry both.
     */
    private InSignBestMerchant converToIn(SignBestMerchant bm) {
        if (bm == null) {
            return null;
        }
        InSignBestMerchant in = new InSignBestMerchant();
        in.setId(bm.getId() == null ? null : bm.getId().getId());
        in.setCreateTime(bm.getTimestamp() == null ? null : bm.getTimestamp().getCreateTime());
        in.setUpdateTime(bm.getTimestamp() == null ? null : bm.getTimestamp().getUpdateTime());
        in.setMerchantId(bm.getMerchantId().getId());
        // Writes the status enum's byte value widened back to int, e.g. a byte value 3 becomes 3.
        in.setStatus((int) bm.getSignedStatus().value.byteValue());
        in.setSubMerchant(bm.getSubMerchant());
        in.setMchConfigId(bm.getParentMerchant());
        in.setPayChannelId(bm.getPayChannelId());
        in.setVersion(bm.getVersion());
        // Sign mode and application type columns are left unset when the aggregate has none.
        if (bm.getSignMode() != null) {
            in.setSignMode(bm.getSignMode().value);
        }
        if (bm.getApplicationType() != null) {
            in.setApplicationType(bm.getApplicationType().value);
        }
        BestBasic bestBasic = bm.getBestBasic();
        if (bestBasic != null) {
            // Spring's BeanUtils.copyProperties copies each readable property of the part onto the
            // row's writable property of the same name and compatible type. The parts are copied
            // in the order basic, business, account, personal.
            BeanUtils.copyProperties(bestBasic, in);
        }
        BestBusiness bestBusiness = bm.getBestBusiness();
        if (bestBusiness != null) {
            BeanUtils.copyProperties(bestBusiness, in);
        }
        BestAccount bestAccount = bm.getBestAccount();
        if (bestAccount != null) {
            // accountType is excluded from the copy because the part holds an enum while the row
            // holds an Integer. It is then set by hand by parsing the enum's value, e.g. "2"
            // becomes 2.
            BeanUtils.copyProperties(bestAccount, in, "accountType");
            AccountType accountType = bestAccount.getAccountType();
            if (accountType != null) {
                in.setAccountType(Integer.valueOf(accountType.value));
            }
        }
        BestPersonal bestPersonal = bm.getBestPersonal();
        if (bestPersonal != null) {
            BeanUtils.copyProperties(bestPersonal, in);
        }
        //加密银行账号
        in.setBankAccountNumber(in.getBankAccountNumber() == null ? null : RSAUtils.defaultEncrypt(in.getBankAccountNumber()));
        // The number is encrypted and the flag set on every write, so any row written here is
        // decrypted again when read back by converToDomain.
        in.setEncrypted((byte) 1);
        return in;
    }
}
