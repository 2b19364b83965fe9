/*
 * Persists SignChinaumsMerchant, a merchant's Chinaums signing record with its agreement images,
 * pay channel, Chinaums number and status, through InSignChinaumsMerchantMapper. Lookups by id, by
 * Chinaums number or by merchant id convert the matched row with conventToDomain and raise
 * SignChinaumsMerchantNotExistException when nothing fits. Saves and updates go through
 * conventToIn. The lookups treat several matches differently: by number the first row wins, while
 * by merchant id exactly one row is required. The domain service uses the exception both as a
 * not-found signal and, by catching it, as proof that a number is unused.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.repository;

import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.SignChinaumsMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.SignChinaumsMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception.SignChinaumsMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.PayChannelId;
import com.brivitra.dddbase.Repository;
import com.brivitra.partner.platform.dao.InSignChinaumsMerchantMapper;
import com.brivitra.partner.platform.model.InSignChinaumsMerchant;
import com.brivitra.partner.platform.model.InSignChinaumsMerchantExample;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class SignChinaumsMerchantRepository implements Repository<SignChinaumsMerchant,SignChinaumsMerchantId> {

    /**
     * Set once, through the constructor injection below.
     */
    private InSignChinaumsMerchantMapper inSignChinaumsMerchantMapper;

    @Autowired
    public SignChinaumsMerchantRepository(InSignChinaumsMerchantMapper inSignChinaumsMerchantMapper) {
        this.inSignChinaumsMerchantMapper = inSignChinaumsMerchantMapper;
    }

    @Override
    public SignChinaumsMerchant fromId(SignChinaumsMerchantId signChinaumsMerchantId) {

        // A null id is reported as not found instead of failing on getId.
        if(signChinaumsMerchantId==null){
            throw new SignChinaumsMerchantNotExistException();
        }

        InSignChinaumsMerchant inSignChinaumsMerchant= inSignChinaumsMerchantMapper.selectByPrimaryKey(signChinaumsMerchantId.getId());
        if(inSignChinaumsMerchant==null){
            throw new SignChinaumsMerchantNotExistException();
        }
        return conventToDomain(inSignChinaumsMerchant);
    }

    public SignChinaumsMerchant fromChinaumsNumber(String chinaumsNumber) {

        InSignChinaumsMerchantExample example = new InSignChinaumsMerchantExample();
        example.createCriteria().andChinaumsNumberEqualTo(chinaumsNumber);
        List<InSignChinaumsMerchant> list = inSignChinaumsMerchantMapper.selectByExample(example);
        // Any number of matches counts as found, and the first row is returned. Because of this,
        // the domain service can reject a duplicate number simply by seeing this call succeed.
        if (list == null || list.size() == 0) {
            throw new SignChinaumsMerchantNotExistException();
        }
        return conventToDomain(list.get(0));
    }

    public SignChinaumsMerchant fromMerchantId(MerchantId merchantId) {

        if(merchantId==null){
            throw new SignChinaumsMerchantNotExistException();
        }

        InSignChinaumsMerchantExample example = new InSignChinaumsMerchantExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId.getId());
        List<InSignChinaumsMerchant> list = inSignChinaumsMerchantMapper.selectByExample(example);
        // Any count other than one counts as not found, so two records for one merchant raise the
        // same exception as none. recordInfo in the domain service treats that exception as its
        // cue to create a record.
        if (list == null || list.size() != 1) {
            throw new SignChinaumsMerchantNotExistException();
        }
        return conventToDomain(list.get(0));
    }

    @Override
    public void update(SignChinaumsMerchant signChinaumsMerchant) {

        InSignChinaumsMerchant inSignChinaumsMerchant=conventToIn(signChinaumsMerchant);
        // This is a selective update, so properties left null in the converted row are not
        // written.
        inSignChinaumsMerchantMapper.updateByPrimaryKeySelective(inSignChinaumsMerchant);
    }

    @Override
    public void save(SignChinaumsMerchant signChinaumsMerchant) {

        InSignChinaumsMerchant inSignChinaumsMerchant=conventToIn(signChinaumsMerchant);
        inSignChinaumsMerchantMapper.insert(inSignChinaumsMerchant);

    }

    public SignChinaumsMerchant conventToDomain(InSignChinaumsMerchant inSignChinaumsMerchant){
        // The stored byte status is widened to Integer and resolved through Status.fromValue.
        // conventToIn reverses this with byteValue, which keeps only the low eight bits, so a code
        // of 300 would be stored as 44.
        SignChinaumsMerchant signChinaumsMerchant =new SignChinaumsMerchant(
                new MerchantId(inSignChinaumsMerchant.getMerchantId()),
                inSignChinaumsMerchant.getImgTerminalSalesAgreement(),
                inSignChinaumsMerchant.getImgBankCardAgreement(),
                new PayChannelId(inSignChinaumsMerchant.getPayChannelId()),
                inSignChinaumsMerchant.getChinaumsNumber(),
                SignChinaumsMerchant.Status.fromValue(new Integer(inSignChinaumsMerchant.getStatus())),
                inSignChinaumsMerchant.getCreateTime(),
                inSignChinaumsMerchant.getUpdateTime()
        );
        // The id is assigned after construction because the constructor does not take one.
        signChinaumsMerchant.setId(new SignChinaumsMerchantId(inSignChinaumsMerchant.getId()));
        return signChinaumsMerchant;
    }

    public InSignChinaumsMerchant conventToIn(SignChinaumsMerchant signChinaumsMerchant){

        InSignChinaumsMerchant inSignChinaumsMerchant=new InSignChinaumsMerchant();
        // Only the id is null-guarded. The merchant id, pay channel id and status are dereferenced
        // directly, so each must be set before save or update.
        inSignChinaumsMerchant.setId(signChinaumsMerchant.getId()==null?null:signChinaumsMerchant.getId().getId());
        inSignChinaumsMerchant.setMerchantId(signChinaumsMerchant.getMerchantId().getId());
        inSignChinaumsMerchant.setChinaumsNumber(signChinaumsMerchant.getChinaumsNumber());
        inSignChinaumsMerchant.setImgBankCardAgreement(signChinaumsMerchant.getImgBankCardAgreement());
        inSignChinaumsMerchant.setImgTerminalSalesAgreement(signChinaumsMerchant.getImgTerminalSalesAgreement());
        // The pay channel id is narrowed to int with intValue. A value beyond int range wraps, so
        // 2147483648 would become -2147483648.
        inSignChinaumsMerchant.setPayChannelId(new  Long(signChinaumsMerchant.getPayChannelId().getId()).intValue());
        inSignChinaumsMerchant.setStatus(signChinaumsMerchant.getStatus().code.byteValue());
        inSignChinaumsMerchant.setCreateTime(signChinaumsMerchant.getCreateTime());
        inSignChinaumsMerchant.setUpdateTime(signChinaumsMerchant.getUpdateTime());
        return inSignChinaumsMerchant;
    }
}
