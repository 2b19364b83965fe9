/*
 * Application service for the CjPay merchant signing flow. It loads the Merchant aggregate and
 * copies the web-layer commands into the domain service's commands of the same simple names, using
 * Spring BeanUtils. It then hands them to MerchantSignService for upload, commit, modify and
 * refresh. The adapt variants also keep a local CjPayMerchantSignInfo record in step with what is
 * sent, and they serialize that record to JSON as the command data. Each path that needs a
 * merchant goes through getMerchant, which throws BaseException for an unknown id.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.application;

import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.promote.ddd.domain.repository.MerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.MerchantSignAdaptCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.MerchantSignCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.MerchantSignModifyAdaptCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.MerchantSignModifyCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.application.command.UploadFileCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.CjPayMerchantSignInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.CjPayMerchantSignInfoId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.repository.SignCjPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.MerchantSignService;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.dto.MchSignEntryResultDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.dto.UploadFileDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.commons.exception.BaseException;

import java.beans.PropertyDescriptor;
import java.util.HashSet;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.Assert;

@Service
@Transactional
public class SignCjPayApplication {

    private final static Logger log = LoggerFactory.getLogger(SignCjPayApplication.class);

    @Autowired
    private MerchantSignService merchantSignService;
    @Autowired
    private MerchantRepository merchantRepository;
    @Autowired
    private SignCjPayMerchantRepository cjPayMerchantRepository;

    /**
     * Properties are copied by matching name, so a field found in only one of the two command
     * classes stays unset in the domain command.
     */
    public UploadFileDTO uploadFile(UploadFileCommand command) {
        com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.UploadFileCommand
            uploadFileCommand = new com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.UploadFileCommand();
        BeanUtils.copyProperties(command, uploadFileCommand);
        return merchantSignService.uploadFile(uploadFileCommand, getMerchant(command.getMerchantId()), command.getTypeEnum());
    }

    public void merchantSign(MerchantSignCommand command) {
        com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.MerchantSignCommand merchantSignCommand
            = new com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.MerchantSignCommand();
        BeanUtils.copyProperties(command, merchantSignCommand);
        // The commit flag is true only for commit type 2. Any other type, such as 0, still calls
        // commit but with commit set to false.
        merchantSignCommand.setCommit(command.getCommitType() == 2);
        merchantSignService.commit(merchantSignCommand, getMerchant(command.getMerchantId()));
    }

    /**
     * Saves one step of the signing form into the merchant's sign-info record and sends the whole
     * record to the channel. At step 4 the send becomes a real commit and is followed by a status
     * refresh.
     */
    public void merchantSignAdapt(MerchantSignAdaptCommand command) {
        Long merchantId = command.getMerchantId();
        Integer step = command.getStep();

        Assert.notNull(merchantId, "merchant id is null!");
        Assert.notNull(step, "step is null!");

        CjPayMerchantSignInfo cjPayMerchantSignInfo =
                cjPayMerchantRepository.fromMerchantId(merchantId, true, command.getManagerId());

        // Only the command's non-null properties are copied, so fields left empty in this step
        // keep values saved in earlier steps. For example, a step-2 command with null bank fields
        // does not wipe bank data stored at step 1.
        BeanUtils.copyProperties(command, cjPayMerchantSignInfo, getNullPropertyNames(command));

        // These two are set after the null-skipping copy, so a null otherKey or otherPhoto clears
        // the stored value. otherPhoto also has a different name from the target's otherUrl, so
        // the copy would not map it.
        cjPayMerchantSignInfo.setOtherKey(command.getOtherKey());
        cjPayMerchantSignInfo.setOtherUrl(command.getOtherPhoto());

        // The record is saved before the channel call, and the call receives the same record as
        // JSON.
        cjPayMerchantRepository.update(cjPayMerchantSignInfo);

        com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.MerchantSignCommand merchantSignCommand
                = new com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.MerchantSignCommand();

        merchantSignCommand.setPayChannel(PayChannelEnum.QUICK_MERCHANT_SIGN);
        // Commit type 0 sends the data without committing, which is what happens for every step
        // other than 4.
        merchantSignCommand.setCommitType(0);
        merchantSignCommand.setData(cjPayMerchantSignInfo.toJSON());

        // Step 4 is the final step. It uses type 2 with commit set to true, the same pairing
        // merchantSign derives from commit type 2.
        if (step == 4) {
            merchantSignCommand.setCommitType(2);
            merchantSignCommand.setCommit(true);
        }

        Merchant merchant = getMerchant(merchantId);
        merchantSignService.commit(merchantSignCommand, merchant);

        // After a final commit, the channel status is fetched again right away. The returned
        // result is not used here.
        if (step == 4) {
            merchantSignService.refresh(PayChannelEnum.QUICK_MERCHANT_SIGN, merchant);
        }
    }

    public void modify(MerchantSignModifyCommand command) {
        com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.MerchantSignModifyCommand merchantSignModifyCommand
                = new com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.MerchantSignModifyCommand();
        BeanUtils.copyProperties(command, merchantSignModifyCommand);
        merchantSignService.modify(merchantSignModifyCommand, getMerchant(command.getMerchantId()));
    }

    /**
     * Sends the modified fields to the channel first, built from a fresh CjPayMerchantSignInfo
     * that holds only the command's properties. Then it loads the stored record and overwrites it
     * with the command, nulls included (unlike merchantSignAdapt). It saves the record with the
     * operating manager id. If the channel call throws, the local record is not updated.
     */
    public void modifyAdapt(MerchantSignModifyAdaptCommand command) {
        Long merchantId = command.getMerchantId();
        Assert.notNull(merchantId, "merchant id is null");

        com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.MerchantSignModifyCommand merchantSignModifyCommand
            = new com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.MerchantSignModifyCommand();

        CjPayMerchantSignInfo cjPayMerchantSignInfo = new CjPayMerchantSignInfo();
        BeanUtils.copyProperties(command, cjPayMerchantSignInfo);

        merchantSignModifyCommand.setPayChannel(PayChannelEnum.QUICK_MERCHANT_SIGN);
        merchantSignModifyCommand.setData(cjPayMerchantSignInfo.toModifyJSON());
        merchantSignModifyCommand.setManagerId(command.getManagerId());

        merchantSignService.modify(merchantSignModifyCommand, getMerchant(merchantId));

        cjPayMerchantSignInfo = cjPayMerchantRepository.fromMerchantId(merchantId);
        BeanUtils.copyProperties(command, cjPayMerchantSignInfo);
        cjPayMerchantSignInfo.setOperationManagerId(command.getManagerId());

        cjPayMerchantRepository.update(cjPayMerchantSignInfo);
    }

    /**
     * Resolves a sign-info record id to its merchant, then refreshes that merchant on the
     * QUICK_MERCHANT_SIGN channel. An unknown record id raises BaseException.
     */
    public MchSignEntryResultDTO refresh(Long id) {
        CjPayMerchantSignInfo cjPayMerchantSignInfo =
                cjPayMerchantRepository.fromId(new CjPayMerchantSignInfoId(id));

        if (null == cjPayMerchantSignInfo) {
            throw new BaseException("", "进件信息不存在");
        } else {
            return  refresh(PayChannelEnum.QUICK_MERCHANT_SIGN, cjPayMerchantSignInfo.getMerchantId());
        }
    }

    public MchSignEntryResultDTO refresh(PayChannelEnum payChannel, Long merchantId) {
        return merchantSignService.refresh(payChannel, getMerchant(merchantId));
    }

    /**
     * Logs and throws BaseException with code -1 when no merchant has the given id, so callers can
     * use the result without a null check.
     */
    private Merchant getMerchant(Long merchantId) {
        Merchant merchant = merchantRepository.fromId(new MerchantId(merchantId));
        if(merchant == null) {
            log.error("商户不存在，ID={}", merchantId);
            throw new BaseException("-1", "传入错误的商户ID");
        }
        return merchant;
    }

    /**
     * Collects the name of each bean property of obj whose getter returns null, using Spring's
     * BeanWrapper. The result serves as the ignore list for BeanUtils.copyProperties. For example,
     * a command with only step and merchantId set yields the names of all its other properties.
     */
    private String[] getNullPropertyNames (Object obj) {
        final BeanWrapper src = new BeanWrapperImpl(obj);
        PropertyDescriptor[] pds = src.getPropertyDescriptors();

        Set<String> emptyNames = new HashSet<>();
        for(PropertyDescriptor pd : pds) {
            Object srcValue = src.getPropertyValue(pd.getName());
            if (srcValue == null) {
                emptyNames.add(pd.getName());
            }
        }

        String[] result = new String[emptyNames.size()];
        return emptyNames.toArray(result);
    }

}
