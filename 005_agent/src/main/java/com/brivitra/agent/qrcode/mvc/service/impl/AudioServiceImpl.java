/*
 * Links payment QR codes to cloud audio devices and lists those links. Every operation that
 * touches a QR code first calls checkQrcode, which verifies that the code belongs to the calling
 * merchant. Binding goes through checkDeviceNum, which returns an existing device row or registers
 * a new one if the device number matches a known format. Class-level transactions cover whole
 * calls, so a failure on any id in a comma-separated list undoes all rows written earlier in that
 * call.
 */
package com.brivitra.agent.qrcode.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.agent.qrcode.mvc.dao.AudioMapper;
import com.brivitra.agent.qrcode.mvc.dao.condition.ListAudioQrcodeCondition;
import com.brivitra.agent.qrcode.mvc.dao.dto.ListAudioQrcodeDTO;
import com.brivitra.agent.qrcode.mvc.dao.dto.ListQrcodeInfoDTO;
import com.brivitra.agent.qrcode.mvc.service.AudioService;
import com.brivitra.agent.qrcode.mvc.service.condition.AudioQrcodeBindingCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.AudioQrcodeEditCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.AudioQrcodeUntiedCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.ListAudioCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.ListQrcodeInfoCondition;
import com.brivitra.agent.qrcode.mvc.service.exception.QrcodeException;
import com.brivitra.agent.qrcode.mvc.service.sal.CouldPrinterGPInterface;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.dao.InAudioMapper;
import com.brivitra.partner.platform.dao.InAudioQrcodeRefMapper;
import com.brivitra.partner.platform.dao.InQrcodeMapper;
import com.brivitra.partner.platform.model.InAudio;
import com.brivitra.partner.platform.model.InAudioExample;
import com.brivitra.partner.platform.model.InAudioQrcodeRef;
import com.brivitra.partner.platform.model.InAudioQrcodeRefExample;
import com.brivitra.partner.platform.model.InQrcode;
import com.brivitra.partner.platform.model.InQrcodeExample;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Rolls back on any Throwable, including QrcodeException and NumberFormatException from parsing
 * ids. Without this, a failed batch would leave a partial set of bindings.
 */
@Service
@Transactional(rollbackFor = Throwable.class)
public class AudioServiceImpl implements AudioService {

    private static final Logger log = LoggerFactory.getLogger(AudioServiceImpl.class);

    /**
     * Matches "ZS" followed by exactly ten digits, such as ZS0123456789. checkDeviceNum inserts
     * such numbers directly.
     */
    private final Pattern pattern = Pattern.compile("^ZS[0-9]{10}$");

    /**
     * Matches exactly seventeen digits. Such numbers are also passed to
     * couldPrinterGPInterface.addDevice before the local row is inserted.
     */
    private final Pattern printerPattern = Pattern.compile("^[0-9]{17}$");

    @Autowired
    private CouldPrinterGPInterface couldPrinterGPInterface;

    @Autowired
    private AudioMapper audioMapper;

    @Autowired
    private InAudioQrcodeRefMapper inAudioQrcodeRefMapper;

    @Autowired
    private InAudioMapper inAudioMapper;

    @Autowired
    private InQrcodeMapper inQrcodeMapper;

    @Override
    public PagingResult<ListAudioQrcodeDTO> listAudioQrcode(ListAudioQrcodeCondition listAudioQrcodeCondition){
        log.info("云音响-二维码列表:{}", JSON.toJSONString(listAudioQrcodeCondition));
        PagingResult<ListAudioQrcodeDTO> pagingResult = new PagingResult<>();
        // The count is taken first so the list query runs only when rows exist. When the count is
        // zero, the result holds an empty list rather than null.
        Integer count = audioMapper.countListAudioQrcode(listAudioQrcodeCondition);
        if (count > 0 ){
            List<ListAudioQrcodeDTO> dtos = audioMapper.listAudioQrcode(listAudioQrcodeCondition);
            pagingResult.setTotal(count);
            pagingResult.setItems(dtos);
        }else {
            List<ListAudioQrcodeDTO> list = new ArrayList<>();
            pagingResult.setTotal(count);
            pagingResult.setItems(list);
        }
        return pagingResult;
    }

    @Override
    public void qrcodeBinding(AudioQrcodeBindingCondition audioQrcodeBindingCondition){
        log.info("云音响-二维码绑定设备:{}", JSON.toJSONString(audioQrcodeBindingCondition));
        // The id string is comma-separated: "12,34" becomes two ids. A blank or non-numeric piece,
        // as in "12,,34", makes Long.valueOf throw, and the whole call rolls back.
        String[] qrcodeIds = audioQrcodeBindingCondition.getQrcodeId().split(",");
        for (String s : qrcodeIds) {
            Long qrcodeId = Long.valueOf(s);
            checkQrcode(qrcodeId,audioQrcodeBindingCondition.getMerchantId());
            // This runs once per id. With "12,34" and an unknown device, the first pass inserts
            // the device and the second pass finds that row.
            InAudio inAudio = checkDeviceNum(audioQrcodeBindingCondition.getDeviceNum());
            InAudioQrcodeRefExample inAudioQrcodeRefExample = new InAudioQrcodeRefExample();
            // A duplicate is the same QR code and the same device number. The same code may still
            // be bound to other devices.
            inAudioQrcodeRefExample.createCriteria().andQrcodeIdEqualTo(qrcodeId).andMqSecondTopicEqualTo(audioQrcodeBindingCondition.getDeviceNum());
            List<InAudioQrcodeRef> inAudioQrcodeRefs = inAudioQrcodeRefMapper.selectByExample(inAudioQrcodeRefExample);
            if (inAudioQrcodeRefs !=null && inAudioQrcodeRefs.size() > 0){
                throw new QrcodeException("该二维码已经绑定 请勿重新绑定");
            }
            InAudioQrcodeRef inAudioQrcodeRef = new InAudioQrcodeRef();
            inAudioQrcodeRef.setAudioId(inAudio.getId());
            inAudioQrcodeRef.setMqSecondTopic(audioQrcodeBindingCondition.getDeviceNum());
            inAudioQrcodeRef.setQrcodeId(qrcodeId);
            inAudioQrcodeRef.setStatus((byte)1);
            inAudioQrcodeRefMapper.insertSelective(inAudioQrcodeRef);
        }

    }

    @Override
    public List<InAudioQrcodeRef> listAudio(ListAudioCondition listAudioCondition){
        // The ownership check runs before listing, so a code outside the merchant yields an
        // exception rather than an empty list.
        checkQrcode(listAudioCondition.getQrcodeId(), listAudioCondition.getMerchantId());
        InAudioQrcodeRefExample inAudioQrcodeRefExample = new InAudioQrcodeRefExample();
        inAudioQrcodeRefExample.createCriteria().andQrcodeIdEqualTo(listAudioCondition.getQrcodeId());
        return inAudioQrcodeRefMapper.selectByExample(inAudioQrcodeRefExample);
    }

    @Override
    public void qrcodeUntied(AudioQrcodeUntiedCondition audioQrcodeUntiedCondition){
        log.info("云音响-二维码解绑设备:{}", JSON.toJSONString(audioQrcodeUntiedCondition));
        // Chooses a mode. A single ref id deletes that one binding. Otherwise a comma-separated
        // list of QR code ids removes every binding of those codes across all devices. If neither
        // is given, the call fails.
        if (audioQrcodeUntiedCondition.getAudioQrcodeRefId() !=null){
            InAudioQrcodeRef inAudioQrcodeRefs = inAudioQrcodeRefMapper.selectByPrimaryKey(audioQrcodeUntiedCondition.getAudioQrcodeRefId());
            // An unknown ref id is ignored silently. No exception is thrown and nothing is
            // deleted.
            if (inAudioQrcodeRefs != null){
                // Ownership is checked through the QR code that the binding points to, because the
                // binding row itself carries no merchant.
                checkQrcode(inAudioQrcodeRefs.getQrcodeId(), audioQrcodeUntiedCondition.getMerchantId());
                inAudioQrcodeRefMapper.deleteByPrimaryKey(inAudioQrcodeRefs.getId());
            }
        }else if (StringUtils.isNotBlank(audioQrcodeUntiedCondition.getQrcodeId())){
            String[] qrcodeIds = audioQrcodeUntiedCondition.getQrcodeId().split(",");
            for (String s : qrcodeIds) {
                Long qrcodeId = Long.valueOf(s);
                checkQrcode(qrcodeId,audioQrcodeUntiedCondition.getMerchantId());
                InAudioQrcodeRefExample inAudioQrcodeRefExample = new InAudioQrcodeRefExample();
                inAudioQrcodeRefExample.createCriteria().andQrcodeIdEqualTo(qrcodeId);
                List<InAudioQrcodeRef> inAudioQrcodeRefs = inAudioQrcodeRefMapper.selectByExample(inAudioQrcodeRefExample);
                if (inAudioQrcodeRefs != null) {
                    inAudioQrcodeRefs.forEach(inAudioQrcodeRef -> {
                        inAudioQrcodeRefMapper.deleteByPrimaryKey(inAudioQrcodeRef.getId());
                    });
                }
            }
        }else {
            // Reached when the ref id is null and the QR code id string is null, empty or
            // whitespace only.
            throw new QrcodeException("参数有误，解绑失败");
        }
    }

    @Override
    public void qrcodeEdit(AudioQrcodeEditCondition audioQrcodeEditCondition){
        log.info("云音响-二维码重新绑定设备，暂时不用:{}", JSON.toJSONString(audioQrcodeEditCondition));
    }

    @Override
    public List<ListQrcodeInfoDTO> listQrcodeInfo(ListQrcodeInfoCondition listQrcodeInfoCondition){
        log.info("云音响-根据设备号查询详情列表:{}", JSON.toJSONString(listQrcodeInfoCondition));
        List<ListQrcodeInfoDTO> listQrcodeInfoDTOS = audioMapper.listQrcodeInfo(listQrcodeInfoCondition.getDeviceNum());
        return listQrcodeInfoDTOS;
    }


    // 查找设备，不存在时按设备号格式登记为新设备
    private InAudio checkDeviceNum(String deviceNum){
        // Existing devices are looked up first, so registration below happens only for numbers not
        // yet stored. If several rows match, the first is used.
        InAudioExample inAudioExample = new InAudioExample();
        inAudioExample.createCriteria().andDeviceNumEqualTo(deviceNum);
        List<InAudio> inAudios = inAudioMapper.selectByExample(inAudioExample);
        if (inAudios !=null && inAudios.size() > 0){
            return inAudios.get(0);
        }
        // A "ZS" number is registered locally only. The same status value that bindings get is
        // used.
        Matcher matcher = pattern.matcher(deviceNum);
        if (matcher.matches()){
            InAudio inAudio = new InAudio();
            inAudio.setDeviceNum(deviceNum);
            inAudio.setStatus((byte)1);
            inAudioMapper.insertSelective(inAudio);
            return inAudio;
        }
        // Seventeen-digit numbers are registered through the printer interface before the insert.
        // If that call throws, no local row is written.
        if (printerPattern.matcher(deviceNum).matches()) {
            couldPrinterGPInterface.addDevice(deviceNum);
            InAudio inAudio = new InAudio();
            inAudio.setDeviceNum(deviceNum);
            inAudio.setStatus((byte)1);
            inAudioMapper.insertSelective(inAudio);
            return inAudio;
        }
        // Any other unknown number is rejected, for example "ZS123" or a sixteen-digit string.
        throw new QrcodeException("设备不存在");
    }

    /**
     * Matches on both id and merchant id in one query. A code that exists but belongs to another
     * merchant fails the same way as a missing one.
     */
    private void  checkQrcode(Long qrcodeId,Long merchantId){
        InQrcodeExample inQrcodeExample = new InQrcodeExample();
        inQrcodeExample.createCriteria().andIdEqualTo(qrcodeId).andMerchantIdEqualTo(merchantId);
        List<InQrcode> inQrcodes = inQrcodeMapper.selectByExample(inQrcodeExample);
        if (inQrcodes !=null && inQrcodes.size() == 0){
            throw new QrcodeException("支付二维码不存在");
        }
    }
}
