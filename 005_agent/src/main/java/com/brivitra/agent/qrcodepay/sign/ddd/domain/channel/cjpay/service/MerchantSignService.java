/*
 * Runs a merchant's signing with the aggregated payment platform: uploading files, committing and
 * modifying entry data, and refreshing the remote result. Each call builds a request for
 * AggregativeMerchantSignInterface keyed by the merchant's flag id, and keeps the local
 * CjPayMerchantSignInfo record in step through SignCjPayMerchantRepository. Each uploaded file's
 * key is mapped to its URL in Redis under "UPLOAD_" plus the key, and updateByJson reads these
 * entries to resolve the AutoOtherPhoto list. refresh maps the remote entry result to a
 * SignStatus, pushes a notice when the status leaves THIRD_AUDITING, saves the record, and then
 * updates the channel status and the default configuration through PayMerchantConfRepository.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.agent.promote.ddd.domain.model.Merchant;
import com.brivitra.agent.promote.ddd.domain.model.MerchantId;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.CjPayMerchantSignInfo;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.FieldTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.model.UploadClientTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.repository.PayMerchantConfRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.repository.SignCjPayMerchantRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.MerchantSignCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.MerchantSignModifyCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.command.UploadFileCommand;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.dto.MchSignEntryResultDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.cjpay.service.dto.UploadFileDTO;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.lakalapoly.service.common.MsgTypeEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.share.repository.PayMerchantChannelRepository;
import com.brivitra.agent.qrcodepay.sign.ddd.enums.PayChannelEnum;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.AggregativeMerchantSignInterface;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.GetSignResultRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.MchSignCommitRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.MchSignModifyRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.request.UploadFileRequest;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.MchSignResultResponse;
import com.brivitra.agent.qrcodepay.sign.ddd.sal.response.UploadFileResponse;
import com.brivitra.agent.qrcodepay.sign.mvc.service.BcrmGeTuiService;
import com.brivitra.agent.qrcodepay.sign.mvc.service.common.SignStatus;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;

@Component
public class MerchantSignService {

    private static final Logger log = LoggerFactory.getLogger(MerchantSignService.class);

    @Autowired
    private AggregativeMerchantSignInterface aggregativeMerchantSignInterface;

    @Autowired
    private SignCjPayMerchantRepository repository;

    @Autowired
    PayMerchantConfRepository payMerchantConfRepository;

    @Autowired
    private PayMerchantChannelRepository payMerchantChannelRepository;

    @Autowired
    private StringRedisTemplate redisTemplate;

    @Autowired
    private BcrmGeTuiService bcrmGeTuiService;

    /**
     * Uploads one file to the remote platform and caches its key-to-URL mapping in Redis. It then
     * records both the key and the URL under the command's field name on the merchant's sign
     * record, creating that record if it is missing.
     */
    public UploadFileDTO uploadFile(UploadFileCommand command, Merchant merchant, UploadClientTypeEnum typeEnum) {
        UploadFileRequest request = new UploadFileRequest();

        //TODO 聚合支付是否区分字段？
        request.setFile(command.getFile());
        request.setFileType(command.getFileType().name());
        request.setName(command.getName());
        request.setPayChannel(command.getPayChannel().name());
        request.setOutMerchantNo(merchant.getFlagId());

        UploadFileResponse response = aggregativeMerchantSignInterface.uploadFile(request);

        UploadFileDTO dto = new UploadFileDTO();
        BeanUtils.copyProperties(response, dto);
        // The time-to-live is 7200 with TimeUnit.MINUTES, which is 120 hours or five days. An
        // AutoOtherPhoto key whose entry has expired by the time updateByJson runs is left out of
        // the URL list.
        redisTemplate.opsForValue().set("UPLOAD_" + dto.getKey(),dto.getUrl(),7200,TimeUnit.MINUTES);
        // The record is created here if missing, so the two setByName calls below always have a
        // record to write to.
        CjPayMerchantSignInfo cjPayMerchantSignInfo = repository.fromMerchantId(Long.valueOf(merchant.getId().getId()), true, command.getManagerId());
        // The same field name is written twice, once with the key as NORMAL and once with the URL
        // as FILE_URL, and both writes are tagged with typeEnum.
        cjPayMerchantSignInfo.setByName(command.getName(), dto.getKey(), FieldTypeEnum.NORMAL, typeEnum);
        cjPayMerchantSignInfo.setByName(command.getName(), dto.getUrl(), FieldTypeEnum.FILE_URL, typeEnum);
        repository.update(cjPayMerchantSignInfo);
        return dto;
    }

    /**
     * Repeats the uploadFile steps one for one, including the Redis entry and the record update.
     */
    public UploadFileDTO uploadFileForWxpay(UploadFileCommand command, Merchant merchant, UploadClientTypeEnum typeEnum) {
        UploadFileRequest request = new UploadFileRequest();
        //TODO 聚合支付是否区分字段？
        request.setFile(command.getFile());
        request.setFileType(command.getFileType().name());
        request.setName(command.getName());
        request.setPayChannel(command.getPayChannel().name());
        request.setOutMerchantNo(merchant.getFlagId());

        UploadFileResponse response = aggregativeMerchantSignInterface.uploadFile(request);

        UploadFileDTO dto = new UploadFileDTO();
        BeanUtils.copyProperties(response, dto);
        redisTemplate.opsForValue().set("UPLOAD_" + dto.getKey(),dto.getUrl(),7200,TimeUnit.MINUTES);
        CjPayMerchantSignInfo cjPayMerchantSignInfo = repository.fromMerchantId(Long.valueOf(merchant.getId().getId()), true, command.getManagerId());
        cjPayMerchantSignInfo.setByName(command.getName(), dto.getKey(), FieldTypeEnum.NORMAL, typeEnum);
        cjPayMerchantSignInfo.setByName(command.getName(), dto.getUrl(), FieldTypeEnum.FILE_URL, typeEnum);
        repository.update(cjPayMerchantSignInfo);
        return dto;
    }

    public void commit(MerchantSignCommand command, Merchant merchant) {
        // Local data is stored first, and with isCommit it may move the status to THIRD_AUDITING
        // before the remote commit is sent. If the remote call then fails, the local update stays
        // in place.
        updateByJson(command.getData(), merchant.getId().getId(), command.getManagerId(), command.isCommit());

        MchSignCommitRequest request = new MchSignCommitRequest();
        // Matching properties are copied from the command. The type and the merchant number are
        // then set explicitly because their sources have different names.
        BeanUtils.copyProperties(command, request);
        request.setType(command.getCommitType());
        request.setOutMerchantNo(merchant.getFlagId());
        aggregativeMerchantSignInterface.commit(request);
    }

    /**
     * Unlike commit, the remote call goes first and the local update follows with isCommit set to
     * false, so modify never changes the sign status.
     */
    public void modify(MerchantSignModifyCommand command, Merchant merchant) {
        MchSignModifyRequest request = new MchSignModifyRequest();
        BeanUtils.copyProperties(command,request);
        request.setOutMerchantNo(merchant.getFlagId());
        // Malformed data is rejected before the remote modify is sent.
        if (!StringUtils.isBlank(command.getData())) {
            JSONObject.parseObject(command.getData());
        }
        aggregativeMerchantSignInterface.modify(request);
        updateByJson(command.getData(), merchant.getId().getId(), command.getManagerId(), false);
    }

    public MchSignEntryResultDTO refresh(PayChannelEnum payChannel, Merchant merchant) {

        GetSignResultRequest request = new GetSignResultRequest();
        request.setOutMerchantNo(merchant.getFlagId());
        request.setPayChannel(payChannel);
        request.setOutMerchantNo(merchant.getFlagId());
        MchSignResultResponse response = aggregativeMerchantSignInterface.getSignResult(request);

        MchSignEntryResultDTO dto = new MchSignEntryResultDTO();
        BeanUtils.copyProperties(response, dto);
        // The record is looked up without creating one, so refresh depends on a record already
        // made by an upload, commit or modify.
        CjPayMerchantSignInfo cjPayMerchantSignInfo = repository.fromMerchantId(Long.valueOf(merchant.getId().getId()));

        // The status held before the refresh decides both whether the sign time is set and whether
        // a notice is pushed.
        SignStatus initialStatus = cjPayMerchantSignInfo.getStatus();
        // The remote entryResult code is mapped to a SignStatus. Unlisted codes map to
        // THIRD_AUDITING.
        SignStatus status= changeStatus(dto.getEntryResult());
        cjPayMerchantSignInfo.setStatus(status);

        //判断是否需要推送
        if(SignStatus.APPROVED.equals(status)) {
            if(!SignStatus.APPROVED.equals(initialStatus)) {
                // The sign time is set only when the status first moves into APPROVED, so repeated
                // refreshes keep the original time.
                cjPayMerchantSignInfo.setSignTime(new Date());
            }
            if(SignStatus.THIRD_AUDITING.equals(initialStatus)) {//进件成功也发送一启推送
                log.info("刷新进件结果-初始状态{},刷新后状态{}，进件成功，发送通知",initialStatus.name,status.name);
                // The second argument tells the notices apart: 0 for approval, 1 for refusal and 2
                // for VERIFY_WX. Each is sent only when the previous status was THIRD_AUDITING.
                bcrmGeTuiService.geTui(
                        merchant.getFlagId(),
                        0,
                        MsgTypeEnum.SIGN.getType()
                        );
            }

        }else if(SignStatus.REFUSED.equals(status)){
            // The failure message from the remote result is kept on the record whenever the status
            // is REFUSED, whether or not a notice is sent.
            cjPayMerchantSignInfo.setLastFailMessage(dto.getFailMsg());
            if(SignStatus.THIRD_AUDITING.equals(initialStatus)) {
                log.info("刷新进件结果-初始状态{},刷新后状态{}，进件失败，发送通知",initialStatus.name,status.name);
                bcrmGeTuiService.geTui(
                        merchant.getFlagId(),
                        1,
                        MsgTypeEnum.SIGN.getType()
                        );
            }
        }else if(SignStatus.VERIFY_WX.equals(status)) {
            if(SignStatus.THIRD_AUDITING.equals(initialStatus)) {
                log.info("刷新进件结果-初始状态{},刷新后状态{}，进件微信审核中，发送通知",initialStatus.name,status.name);
                bcrmGeTuiService.geTui(
                        merchant.getFlagId(),
                        2,
                        MsgTypeEnum.SIGN.getType()
                        );
            }
        }
        // The channel merchant number is copied from the remote result on every refresh, whatever
        // the status.
        cjPayMerchantSignInfo.setChannelMerchantNo(dto.getChannelMchId());
        // The sign record is saved before the channel status and configuration. Both later calls
        // pass their errors on, and both use channel 20.
        repository.update(cjPayMerchantSignInfo);
        //修改支付通道状态
        payMerchantConfRepository.setPayMerchantChannel(merchant.getId().getId(),20,status.getCode());
        //设置配置
        payMerchantConfRepository.setPayMerchantConf(status,merchant.getId().getId()
                ,20);

        return dto;
    }

    /**
     * Applies a JSON object of field names and values to the merchant's sign record, creating the
     * record if it is missing; blank json does nothing. Each entry goes through setByName except
     * AutoOtherPhoto: its comma-separated upload keys are stored as given, and they are also
     * turned into a comma-separated URL list through Redis.
     */
    private void updateByJson(String json, Long merchantId, Long managerId,boolean isCommit) {
        if (!StringUtils.isBlank(json)) {
            //解析json
            JSONObject jsonObject = null;
            try {
                jsonObject = JSONObject.parseObject(json);
            } catch (Exception e) {
                // A parse failure is logged and passed to the caller, so nothing is stored.
                log.error("接口传递的Data解析成JSON有误，DATA={}", json, e);
                throw new IllegalArgumentException("接口传递的Data解析成JSON有误", e);
            }
            // A null parse result is logged as a warning, and the record is neither created nor
            // updated.
            if (null == jsonObject){
                log.warn("接口传递的Data解析成JSON为空，DATA={}", json);
            } else {
                CjPayMerchantSignInfo cjPayMerchantSignInfo = repository.fromMerchantId(merchantId,true,managerId);
                for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                    String name = entry.getKey();
                    Object value = entry.getValue();
                    // The name is compared only after the null checks, so an entry with a null
                    // name or a null value goes to setByName.
                    if (name != null && value != null && name.equals("AutoOtherPhoto")) {
                        String values[] = value.toString().split(",");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < values.length; i++) {
                            // Keys missing from Redis are skipped. A comma is placed only
                            // between found URLs, so "a,b,c" with c expired gives "urlA,urlB".
                            if (redisTemplate.hasKey("UPLOAD_" + values[i])) {
                                if (stringBuffer.length() > 0) {
                                    stringBuffer.append(",");
                                }
                                stringBuffer.append(redisTemplate.opsForValue().get("UPLOAD_" + values[i]));
                            }
                        }
                        cjPayMerchantSignInfo.setOtherKey(value.toString());
                        cjPayMerchantSignInfo.setOtherUrl(stringBuffer.toString());
                    } else {
                        cjPayMerchantSignInfo.setByName(name, value);
                    }
                }
                //未发送过进件或者发送进件失败时才修改状态
                if ((SignStatus.NOT_OPENED.equals(cjPayMerchantSignInfo.getStatus()) || SignStatus.REFUSED.equals(cjPayMerchantSignInfo.getStatus())) && isCommit){
                    cjPayMerchantSignInfo.setStatus(SignStatus.THIRD_AUDITING);
                }
                // All fields from the JSON are written in one update, after every entry has been
                // applied.
                repository.update(cjPayMerchantSignInfo);
            }
        }
    }

    /**
     * 转换进件状态
     * 聚合：1:通过 2:失败 3:微信审核中5:签约中7:重新修改提交（驳回或者签约失败 商户修改退回） 6:商户修改提交（自动运营平台在重新提交之后，状态为6，再通过接口查询一次修改结果，状态变成签约中或者失败） , 其他:提交进件待审核
     * 支付：5 等待签约、1 通过 、2拒绝 、 审核中
     * @param aggregatedStatus
     * @return
     */
    private SignStatus changeStatus(Byte aggregatedStatus){
        // Example: 1 gives APPROVED and 6 gives MODIFYING. Any unlisted code, such as 4, gives
        // THIRD_AUDITING.
        switch (aggregatedStatus) {
            case 1 :
                return SignStatus.APPROVED;
            case 2 :
                return SignStatus.REFUSED;
            case 3 :
                return SignStatus.VERIFY_WX;
            case 5 :
                return SignStatus.WAIT_SIGN;
            case 6 :
                return SignStatus.MODIFYING;
            case 7 :
                return SignStatus.MODIFY_FAIL;
            default:
                return SignStatus.THIRD_AUDITING;
        }
    }
}
