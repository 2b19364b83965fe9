/*
 * Loads, updates and deletes a signing record that is stored as three rows: a merchant detail row,
 * a basic merchant row and an account row, all read back into one SignPufaBank aggregate. Reads
 * start from the detail row id. signPufaBankDomainMapper resolves the three row ids, each row is
 * fetched by primary key and converted, and sensitive fields are RSA-decrypted when the row's
 * encrypted flag is 1. Writes copy domain objects onto row objects with BeanUtils, encrypt the
 * same sensitive fields, set the flag to 1, and run selective updates by primary key. Deletion
 * first removes the merchant's pay channel entry and then the three rows.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.dto.PufaBankAllId;
import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.SignPufaBankDomainMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBank;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBankAccount;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBankId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBankMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.pufa.model.SignPufaBankMerchantDetail;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannel;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayMerchantChannelId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.commons.RSAUtils;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InSignXingYeAccountMapper;
import com.brivitra.partner.platform.dao.InSignXingYeMerchantDetailMapper;
import com.brivitra.partner.platform.dao.InSignXingYeMerchantMapper;
import com.brivitra.partner.platform.model.InSignXingYeAccount;
import com.brivitra.partner.platform.model.InSignXingYeMerchant;
import com.brivitra.partner.platform.model.InSignXingYeMerchantDetail;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class SignPufaBankRepository implements Repository<SignPufaBank, SignPufaBankId> {

    @Autowired
    private InSignXingYeMerchantDetailMapper inSignXingYeMerchantDetailMapper;

    @Autowired
    private InSignXingYeMerchantMapper      inSignXingYeMerchantMapper;

    @Autowired
    private InSignXingYeAccountMapper       inSignXingYeAccountMapper;

    @Autowired
    private SignPufaBankDomainMapper        signPufaBankDomainMapper;

    @Autowired
    private PayMerchantChannelRepository    payMerchantChannelRepository;

    @Override
    public SignPufaBank fromId(SignPufaBankId id) {
        Validate.notNull(id);
        SignPufaBankMerchant basic = getDomainByBankId(id.getId(), SignPufaBankMerchant.class);
        SignPufaBankAccount account = getDomainByBankId(id.getId(), SignPufaBankAccount.class);
        SignPufaBankMerchantDetail detail = getDomainByBankId(id.getId(),
                SignPufaBankMerchantDetail.class);
        SignPufaBank signPufaBank = new SignPufaBank(basic, account, detail);
        signPufaBank.setId(id);
        return signPufaBank;
    }

    /**
     * Dispatch uses clzz.isAssignableFrom(X), which matches when clzz is X or a supertype of X,
     * and the detail branch is checked first. For example, getDomainById(7L,
     * SignPufaBankAccount.class) reads account row 7, while Object.class would read detail row 7.
     * Any other class throws IllegalArgumentException.
     */
    public <T> T getDomainById(Long id, Class<T> clzz) {
        Validate.notNull(id);
        if (clzz.isAssignableFrom(SignPufaBankMerchantDetail.class)) {
            InSignXingYeMerchantDetail detail = inSignXingYeMerchantDetailMapper.selectByPrimaryKey(id);
            return (T) convertToDetail(detail);
        } else if (clzz.isAssignableFrom(SignPufaBankMerchant.class)) {
            InSignXingYeMerchant basic = inSignXingYeMerchantMapper.selectByPrimaryKey(id);
            return (T) convertToBasic(basic);
        } else if (clzz.isAssignableFrom(SignPufaBankAccount.class)) {
            InSignXingYeAccount account = inSignXingYeAccountMapper.selectByPrimaryKey(id);
            return (T) convertToAccount(account);
        } else {
            throw new IllegalArgumentException("不支持此类型");
        }
    }

    /**
     * The id set is fetched and checked before dispatch, so all three ids must be present even
     * when only one part is requested. The chosen id is then passed on with the same clzz, so
     * getDomainById takes the matching branch.
     */
    public <T> T getDomainByBankId(Long bankId, Class<T> clzz) {
        Validate.notNull(bankId);
        PufaBankAllId allIds = getPufaBankAllIds(bankId);
        checkAllIds(allIds);

        if (clzz.isAssignableFrom(SignPufaBankMerchantDetail.class)) {
            return getDomainById(allIds.getXingyeMerchantDetailId(), clzz);
        } else if (clzz.isAssignableFrom(SignPufaBankMerchant.class)) {
            return getDomainById(allIds.getXingyeMerchantId(), clzz);
        } else if (clzz.isAssignableFrom(SignPufaBankAccount.class)) {
            return getDomainById(allIds.getXingyeAccountId(), clzz);
        } else {
            throw new IllegalArgumentException("不支持此类型");
        }
    }

    /**
     * Both a missing mapping result and a null id for any of the three rows raise the same
     * IllegalArgumentException. Callers therefore get an exception, not a null part.
     */
    private void checkAllIds(PufaBankAllId allIds) {
        if (allIds == null) {
            throw new IllegalArgumentException("数据有误");
        }
        if (allIds.getXingyeAccountId() == null || allIds.getXingyeMerchantDetailId() == null
                || allIds.getXingyeMerchantId() == null) {
            throw new IllegalArgumentException("数据有误");
        }
    }

    @Override
    public void update(SignPufaBank entity) {
        // Each update encrypts the sensitive fields on the copies that are written. The entity
        // keeps its plain values.
        updateDetailInfo(entity.getSignPufaBankMerchantDetail());
        // Each part goes to its own table through a separate selective update, in the order
        // detail, basic, account.
        updateBasicInfo(entity.getSignPufaBankMerchant());
        updateAccountInfo(entity.getSignPufaBankAccount());
    }

    @Override
    public void save(SignPufaBank entity) {

    }

    //移除某个浦发
    public void deletePufaBank(SignPufaBank signPufaBank, Integer payChannelId) {
        // The row ids are read from the database, not from the entity's parts. Only the detail's
        // merchantId is taken from the entity, to find the pay channel.
        Validate.notNull(signPufaBank.getId());
        PufaBankAllId pufaBankAllIds = getPufaBankAllIds(signPufaBank.getId().getId());
        this.checkAllIds(pufaBankAllIds);

        Long merchantId = signPufaBank.getSignPufaBankMerchantDetail().getMerchantId();
        PayMerchantChannel payChannel = payMerchantChannelRepository.fromMerchantIdAndPayChannelId(new MerchantId(merchantId), payChannelId);
        // The pay channel entry for this merchant and channel id is deleted before the three
        // signing rows.
        payMerchantChannelRepository.delete(payChannel.getId());

        inSignXingYeMerchantDetailMapper.deleteByPrimaryKey(pufaBankAllIds.getXingyeMerchantDetailId());
        inSignXingYeMerchantMapper.deleteByPrimaryKey(pufaBankAllIds.getXingyeMerchantId());
        inSignXingYeAccountMapper.deleteByPrimaryKey(pufaBankAllIds.getXingyeAccountId());
    }

    //按需更新
    public void updateDetailInfo(SignPufaBankMerchantDetail detail) {
        InSignXingYeMerchantDetail inDetail = convertToInDetail(detail);
        inSignXingYeMerchantDetailMapper.updateByPrimaryKeySelective(inDetail);
    }

    public void updateBasicInfo(SignPufaBankMerchant merchant) {
        InSignXingYeMerchant inBasic = convertToInBasic(merchant);
        inSignXingYeMerchantMapper.updateByPrimaryKeySelective(inBasic);
    }

    public void updateAccountInfo(SignPufaBankAccount account) {
        InSignXingYeAccount inAccount = convertToInAccount(account);
        inSignXingYeAccountMapper.updateByPrimaryKeySelective(inAccount);
    }

    /**
     * Unlike updateDetailInfo, this rejects a null detail up front. Otherwise it writes the same
     * way, as an update by primary key, so the row has to exist already.
     */
    public void saveDetailInfo(SignPufaBankMerchantDetail detail) {
        Validate.notNull(detail);
        InSignXingYeMerchantDetail inDetail = convertToInDetail(detail);
        inSignXingYeMerchantDetailMapper.updateByPrimaryKeySelective(inDetail);
    }

    public void saveBasicInfo(SignPufaBankMerchant basic) {
        Validate.notNull(basic);
        InSignXingYeMerchant inBasic = convertToInBasic(basic);
        inSignXingYeMerchantMapper.updateByPrimaryKeySelective(inBasic);
    }

    public void saveAccountInfo(SignPufaBankAccount account) {
        Validate.notNull(account);
        InSignXingYeAccount inAccount = convertToInAccount(account);
        inSignXingYeAccountMapper.updateByPrimaryKeySelective(inAccount);
    }

    /**
     * The parameter is the detail row id, and the result carries the ids of the basic merchant and
     * account rows linked to it. It is null when the mapper finds nothing, which checkAllIds turns
     * into an exception.
     */
    public PufaBankAllId getPufaBankAllIds(Long detailId) {
        return signPufaBankDomainMapper.selectIdsByDetailId(detailId);
    }

    /**
     * The stored status byte is passed through SignPufaBank.Status.getStatus and its code is kept.
     * Encrypted values are first placed into the domain object and then replaced by their
     * decrypted form.
     */
    private SignPufaBankMerchantDetail convertToDetail(InSignXingYeMerchantDetail detail) {
        SignPufaBankMerchantDetail merchantDetail = new SignPufaBankMerchantDetail(detail.getId(),
                detail.getMerchantShortName(), detail.getIndustrId(), detail.getProvince(),
                detail.getAddress(), detail.getCity(), detail.getTel(), detail.getEmail(),
                detail.getLegalPerson(), detail.getCustomerPhone(), detail.getPrincipal(),
                detail.getPrincipalMobile(), detail.getIdCode(), detail.getIndentityPhotoUrl(),
                detail.getIndentityPhoto(), detail.getLicensePhotoUrl(), detail.getLicensePhoto(),
                detail.getProtocolPhotoUrl(), detail.getProtocolPhoto(), detail.getOrgPhotoUrl(),
                detail.getOrgPhoto(), detail.getMerchantId(), detail.getCreateTime(),
                SignPufaBank.Status.getStatus(detail.getStatus().byteValue()).code, detail.getErrMsg(),
                detail.getPayChannelId(), detail.getIndentityPhotoOss(),
                detail.getLicensePhotoOss(), detail.getProtocolPhotoOss(),
                detail.getOrgPhotoOss(), detail.getCounty(),detail.getBusinessLicense());

        // Only a flag of exactly 1 triggers decryption of tel, customer phone, principal mobile
        // and ID code. Any other flag value leaves these four fields as stored.
        if (detail.getEncrypted().byteValue() == 1) {
            merchantDetail.setTel(RSAUtils.defaultDecrypt(merchantDetail.getTel()));
            merchantDetail.setCustomerPhone(RSAUtils.defaultDecrypt(merchantDetail
                    .getCustomerPhone()));
            merchantDetail.setPrincipalMobile(RSAUtils.defaultDecrypt(merchantDetail
                    .getPrincipalMobile()));
            merchantDetail.setIdCode(RSAUtils.defaultDecrypt(merchantDetail.getIdCode()));
        }
        return merchantDetail;
    }

    /**
     * No fields are flagged or decrypted for the basic merchant row, so the secret key and other
     * values come through as stored.
     */
    private SignPufaBankMerchant convertToBasic(InSignXingYeMerchant basic) {
        return new SignPufaBankMerchant(basic.getId(), basic.getName(), basic.getOutMerchantId(),
                basic.getFeeType(), basic.getMchDealType(), basic.getChPayAuth(),
                basic.getRemark(), basic.getMerchantId(), basic.getMchId(), basic.getCreateTime(),
                basic.getSecretKey(), basic.getPayChannelId(),basic.getIsHaveWxPublic());
    }

    private SignPufaBankAccount convertToAccount(InSignXingYeAccount account) {
        SignPufaBankAccount bankAccount = new SignPufaBankAccount(account.getId(),
                account.getAccountCode(), account.getBankId(), account.getAccountName(),
                account.getAccountType(), account.getContactLine(), account.getBankName(),
                account.getProvince(), account.getCity(), account.getIdCardType(),
                account.getIdCard(), account.getAddress(), account.getTel(),
                account.getCreateTime(), account.getMerchantId(), account.getPayChannelId(),account.getCounty());

        // Only a flag of 1 triggers decryption of tel, ID card and account code, the three fields
        // that convertToInAccount encrypts.
        if (account.getEncrypted().byteValue() == 1) {
            bankAccount.setTel(RSAUtils.defaultDecrypt(bankAccount.getTel()));
            bankAccount.setIdCard(RSAUtils.defaultDecrypt(bankAccount.getIdCard()));
            bankAccount.setAccountCode(RSAUtils.defaultDecrypt(bankAccount.getAccountCode()));
        }
        return bankAccount;
    }

    /**
     * Encrypts the phone numbers and ID code on the copy, not on the caller's object. The caller's
     * object keeps its plain values.
     */
    private InSignXingYeMerchantDetail convertToInDetail(SignPufaBankMerchantDetail detail) {
        Validate.notNull(detail);
        InSignXingYeMerchantDetail inDetail = new InSignXingYeMerchantDetail();
        BeanUtils.copyProperties(detail, inDetail);
        // These calls overwrite the plain values that copyProperties just placed on the row, so
        // the encrypted form is what reaches the table.
        inDetail.setTel(RSAUtils.defaultEncrypt(detail.getTel()));
        inDetail.setCustomerPhone(RSAUtils.defaultEncrypt(detail.getCustomerPhone()));
        inDetail.setPrincipalMobile(RSAUtils.defaultEncrypt(detail.getPrincipalMobile()));
        inDetail.setIdCode(RSAUtils.defaultEncrypt(detail.getIdCode()));
        inDetail.setStatus(detail.getStatus());
        // Setting the flag to 1 makes convertToDetail decrypt the four fields on the next read. A
        // detail written here and read back therefore returns its plain values.
        inDetail.setEncrypted((byte) 1);
        return inDetail;
    }

    private InSignXingYeMerchant convertToInBasic(SignPufaBankMerchant basic) {
        InSignXingYeMerchant inBasic = new InSignXingYeMerchant();
        // Only properties with matching names and compatible types are copied. No field is
        // encrypted and no flag is set, which matches convertToBasic reading values as stored.
        BeanUtils.copyProperties(basic, inBasic);
        return inBasic;
    }

    /**
     * Encrypts the phone, ID card and account code on the copy, not on the caller's object. The row
     * is then flagged 1 so that convertToAccount decrypts it.
     */
    private InSignXingYeAccount convertToInAccount(SignPufaBankAccount account) {
        InSignXingYeAccount inAccount = new InSignXingYeAccount();
        // The bulk copy carries the ids and plain fields, and the three encrypt calls below then
        // replace the sensitive ones on the copy.
        BeanUtils.copyProperties(account, inAccount);
        inAccount.setTel(RSAUtils.defaultEncrypt(account.getTel()));
        inAccount.setIdCard(RSAUtils.defaultEncrypt(account.getIdCard()));
        inAccount.setAccountCode(RSAUtils.defaultEncrypt(account.getAccountCode()));
        inAccount.setEncrypted((byte) 1);
        return inAccount;
    }
}
