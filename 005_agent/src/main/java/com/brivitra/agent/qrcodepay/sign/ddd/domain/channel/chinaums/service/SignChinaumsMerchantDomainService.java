/*
 * Moves a merchant's Chinaums signing through its steps. recordInfo stores the agreement images
 * and creates the record on first use, submit hands the record in, accept or reject settles it,
 * and updateChinaumsNumber changes the number afterwards. Each step loads the
 * SignChinaumsMerchant, calls the matching state method on it and writes it back. Accepting and
 * changing the number both require an unused Chinaums number, which is checked by expecting
 * fromChinaumsNumber to throw. Alongside the record, rows in the pay merchant channel table are
 * written, accept sets the default pay configuration, and reject stores an audit message carrying
 * the manager's id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service;

import com.brivitra.agent.promote.ddd.domain.model.ManagerId;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.SignChinaumsMerchant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.model.SignChinaumsMerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.repository.SignChinaumsMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception.ChinaumsNumberRepeatException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.chinaums.service.exception.SignChinaumsMerchantNotExistException;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.common.PayChannelConstant;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.model.SignAuditMSg;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.SignAuditMSgRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.service.PayConfigurationDomainService;
import com.brivitra.partner.platform.dao.InPayMerchantChannelMapper;
import com.brivitra.partner.platform.model.InPayMerchantChannel;
import com.brivitra.partner.platform.model.InPayMerchantChannelExample;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Deprecated
@Component
public class SignChinaumsMerchantDomainService {

    @Autowired
    private SignChinaumsMerchantRepository signChinaumsMerchantRepository;

    @Autowired
    private SignAuditMSgRepository signAuditMSgRepository;

    @Autowired
    private InPayMerchantChannelMapper inPayMerchantChannelMapper;

    @Autowired
    private PayConfigurationDomainService payConfigurationDomainService;

    public void recordInfo(MerchantId merchantId, String imgTerminalSalesAgreement, String imgBankCardAgreement){

        // fromMerchantId throws when no record exists and also when several do. Either case lands
        // in the catch, which creates a new record.
        try {
            SignChinaumsMerchant signChinaumsMerchant = signChinaumsMerchantRepository.fromMerchantId(merchantId);
            signChinaumsMerchant.recordInfo(imgTerminalSalesAgreement, imgBankCardAgreement);
            signChinaumsMerchantRepository.update(signChinaumsMerchant);
        } catch (SignChinaumsMerchantNotExistException e) {

            SignChinaumsMerchant signChinaumsMerchant=new SignChinaumsMerchant(merchantId);
            signChinaumsMerchant.recordInfo(imgTerminalSalesAgreement, imgBankCardAgreement);
            signChinaumsMerchantRepository.save(signChinaumsMerchant);

            // The first recording also inserts a pay merchant channel row for the Chinaums channel
            // with isSigned set to 1.
            InPayMerchantChannel payMerchantChannel = new InPayMerchantChannel();
            payMerchantChannel.setIsSigned((byte) 1);
            payMerchantChannel.setMerchantId(merchantId.getId());
            payMerchantChannel.setPayChannelId(PayChannelConstant.CHAINUMS);
            inPayMerchantChannelMapper.insertSelective(payMerchantChannel);
        }
    }

    public void submit(MerchantId merchantId){
        SignChinaumsMerchant signChinaumsMerchant=signChinaumsMerchantRepository.fromMerchantId(merchantId);
        signChinaumsMerchant.submit();
        signChinaumsMerchantRepository.update(signChinaumsMerchant);
    }

    public void accept(SignChinaumsMerchantId signChinaumsMerchantId,String chinaumsNumber){
        SignChinaumsMerchant signChinaumsMerchant=signChinaumsMerchantRepository.fromId(signChinaumsMerchantId);
        // ChinaumsNumberRepeatException is not caught here, so it leaves the method. Only a number
        // with no match goes on to acceptance.
        try{
            signChinaumsMerchantRepository.fromChinaumsNumber(chinaumsNumber);
            throw new ChinaumsNumberRepeatException();
        }catch(SignChinaumsMerchantNotExistException e){
            //ignore
        }
        signChinaumsMerchant.accepted(chinaumsNumber);

        // The accepted record is stored first. The channel row and the default pay configuration
        // follow, both keyed by the record's merchant id.
        signChinaumsMerchantRepository.update(signChinaumsMerchant);
        //开通完成,更改支付通道表签约状态
        updatePayMerchantChannel(signChinaumsMerchant.getMerchantId(),PayChannelConstant.CHAINUMS);

        //设置默认支付通道
        payConfigurationDomainService.setDefaultPayConf(signChinaumsMerchant.getMerchantId().getId(),PayChannelConstant.CHAINUMS);
    }

    public void reject(SignChinaumsMerchantId signChinaumsMerchantId,String message,ManagerId managerId){
        SignChinaumsMerchant signChinaumsMerchant=signChinaumsMerchantRepository.fromId(signChinaumsMerchantId);
        signChinaumsMerchant.reject();
        signChinaumsMerchantRepository.update(signChinaumsMerchant);

        // The rejection message is saved for the merchant and the Chinaums channel, with the
        // manager id converted to Long.
        SignAuditMSg signAuditMSg=new SignAuditMSg(signChinaumsMerchant.getMerchantId(),PayChannelConstant.CHAINUMS,message,Long.valueOf(managerId.getId()));
        signAuditMSgRepository.save(signAuditMSg);
    }

    public void updateChinaumsNumber(SignChinaumsMerchantId signChinaumsMerchantId,String chinaumsNumber){
        SignChinaumsMerchant signChinaumsMerchant = signChinaumsMerchantRepository.fromId(signChinaumsMerchantId);
        // As in accept, the check also matches this record's own current number, so passing the
        // unchanged number raises ChinaumsNumberRepeatException.
        try{
            signChinaumsMerchantRepository.fromChinaumsNumber(chinaumsNumber);
            throw new ChinaumsNumberRepeatException();
        }catch(SignChinaumsMerchantNotExistException e){
            //ignore
        }
        signChinaumsMerchant.updateChinaumsNumber(chinaumsNumber);
        signChinaumsMerchantRepository.update(signChinaumsMerchant);
    }

    /**
     * Sets isSigned to 0 on every row matching the merchant and channel, or inserts one such row
     * when none match. The same example object serves as both the query and the update filter. The
     * insert branch writes PayChannelConstant.CHAINUMS instead of the payChannelId argument, which
     * agrees with the argument because accept, the only caller, passes that constant.
     */
    private void updatePayMerchantChannel(MerchantId merchantId,Integer payChannelId){

        // Both values feed the query criteria, so Validate.notNull rejects a null one before any
        // database call.
        Validate.notNull(merchantId);
        Validate.notNull(payChannelId);

        InPayMerchantChannelExample example = new InPayMerchantChannelExample();
        example.createCriteria()
                .andPayChannelIdEqualTo(payChannelId)
                .andMerchantIdEqualTo(merchantId.getId());
        List<InPayMerchantChannel> payMerchantChannelList = inPayMerchantChannelMapper.selectByExample(example);
        InPayMerchantChannel payMerchantChannel = new InPayMerchantChannel();
        payMerchantChannel.setIsSigned((byte) 0);
        if (payMerchantChannelList.size() > 0) {
            inPayMerchantChannelMapper.updateByExampleSelective(payMerchantChannel, example);
        } else {
            payMerchantChannel.setMerchantId(merchantId.getId());
            payMerchantChannel.setPayChannelId(PayChannelConstant.CHAINUMS);
            inPayMerchantChannelMapper.insertSelective(payMerchantChannel);
        }
    }
}
