/*
 * Exposes six POST endpoints under /app/audio, each behind @Login, for listing voice devices and
 * their QR codes, binding or unbinding a voice id on a merchant's QR code, and editing QR code
 * details. Every handler follows the same path: if validation failed it returns the first error
 * message; otherwise it copies the request onto a service condition object with BeanUtils, calls
 * AudioService and wraps the outcome with ResponseUtils. The two list handlers turn service
 * results into response items by hand, and the QR code info list also builds each code's URL from
 * the configured commitUrl.
 */
package com.brivitra.agent.qrcode.web.controller;

import com.brivitra.agent.base.web.intercepter.Login;
import com.brivitra.agent.base.web.utils.PageUtils;
import com.brivitra.agent.openapp.web.response.ResponseUtils;
import com.brivitra.agent.qrcode.mvc.dao.condition.ListAudioQrcodeCondition;
import com.brivitra.agent.qrcode.mvc.dao.dto.ListAudioQrcodeDTO;
import com.brivitra.agent.qrcode.mvc.dao.dto.ListQrcodeInfoDTO;
import com.brivitra.agent.qrcode.mvc.service.AudioService;
import com.brivitra.agent.qrcode.mvc.service.condition.AudioQrcodeBindingCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.AudioQrcodeEditCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.AudioQrcodeUntiedCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.ListAudioCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.ListQrcodeInfoCondition;
import com.brivitra.agent.qrcode.web.request.AudioQrcodeBindingRequest;
import com.brivitra.agent.qrcode.web.request.AudioQrcodeEditRequest;
import com.brivitra.agent.qrcode.web.request.AudioQrcodeUntiedRequest;
import com.brivitra.agent.qrcode.web.request.ListAudioQrcodeRequest;
import com.brivitra.agent.qrcode.web.request.ListAudioRequest;
import com.brivitra.agent.qrcode.web.request.ListQrcodeInfoRequest;
import com.brivitra.agent.qrcode.web.response.ListAudio;
import com.brivitra.agent.qrcode.web.response.ListAudioQrcodeResponse;
import com.brivitra.agent.qrcode.web.response.ListAudioResponse;
import com.brivitra.agent.qrcode.web.response.ListQrcodeInfo;
import com.brivitra.agent.qrcode.web.response.ListQrcodeInfoResponse;
import com.brivitra.agent.base.web.common.BeanUtils;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.common.basic.Response;
import com.brivitra.partner.platform.model.InAudioQrcodeRef;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/app/audio")
public class AudioController {

    private static final Logger log = LoggerFactory.getLogger(AudioController.class);

    /**
     * Prefix for the QR code URLs built in listQrcodeInfo; the trailing colon makes the property
     * optional, so startup does not fail when it is unset.
     */
    @Value("${wxPay.commitUrl:}")
    private String commitUrl;

    @Autowired
    private AudioService audioService;

    /**
     * 语音设备列表
     */
    @RequestMapping(value = "/qrcode-list", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response listAudioQrcode(@RequestBody @Validated ListAudioQrcodeRequest listAudioQrcodeRequest, BindingResult bindingResult) {
        // Only the first error's default message is sent back, so a request breaking several
        // constraints reports just one of them.
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        ListAudioQrcodeCondition condition = new ListAudioQrcodeCondition();
        // Paging fields are copied first from the nested page object, and the bean copy then fills
        // the remaining filter fields from the request.
        PageUtils.copyPage(condition, listAudioQrcodeRequest.getPage());
        BeanUtils.convertBean(listAudioQrcodeRequest, condition);
        PagingResult<ListAudioQrcodeDTO> pagingResult = audioService.listAudioQrcode(condition);
        // The customizer lambda is empty, so each response item carries only the properties
        // BeanUtils copies from its DTO.
        List<ListAudioQrcodeResponse> repList = BeanUtils.convertCollection(pagingResult.getItems(),
                ListAudioQrcodeResponse.class, (dto, response) -> {
                });
        // The converted items go under the key qrcodeList, alongside paging data taken from the
        // request page and the service result.
        return ResponseUtils.successCamelPage(listAudioQrcodeRequest.getPage(), pagingResult, "qrcodeList", repList);
    }

    /**
     * 语音列表
     */
    @RequestMapping(value = "/audio-list", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response listAudio(@RequestBody @Validated ListAudioRequest listAudioRequest, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        ListAudioCondition listAudioCondition = new ListAudioCondition();
        BeanUtils.convertBean(listAudioRequest, listAudioCondition);
        // The service may return null here; the null check below then leaves the list empty
        // instead of throwing.
        List<InAudioQrcodeRef> inAudioQrcodeRefs = audioService.listAudio(listAudioCondition);
        ListAudioResponse listAudioResponse = new ListAudioResponse();

        List<ListAudio> listAudios = new ArrayList<>();
        if (inAudioQrcodeRefs != null ){
            inAudioQrcodeRefs.forEach(inAudioQrcodeRef -> {
                ListAudio listAudio = new ListAudio();
                listAudio.setAudioQrcodeRefId(inAudioQrcodeRef.getId());
                // The device number shown to the client is the reference's mqSecondTopic value,
                // not a separate field.
                listAudio.setDeviceNum(inAudioQrcodeRef.getMqSecondTopic());
                listAudio.setStatus(inAudioQrcodeRef.getStatus());
                listAudios.add(listAudio);
            });
        }
        // The audio list is always set, so when nothing is found the client gets an empty list
        // rather than no list.
        listAudioResponse.setAudioList(listAudios);

        return ResponseUtils.sucessCamel(listAudioResponse);
    }

    /**
     * 商户下的二维码,绑定语音id
     */
    @RequestMapping(value = "/qrcode-binding", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response qrcodeBinding(@RequestBody @Validated AudioQrcodeBindingRequest audioQrcodeBindingRequest, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        AudioQrcodeBindingCondition audioQrcodeBindingCondition = new AudioQrcodeBindingCondition();
        BeanUtils.convertBean(audioQrcodeBindingRequest, audioQrcodeBindingCondition);
        // The service result is not inspected; success is returned whenever the call completes
        // without throwing.
        audioService.qrcodeBinding(audioQrcodeBindingCondition);
        return ResponseUtils.sucessCamel();
    }

    /**
     * 解绑二维码对应的语音id
     */
    @RequestMapping(value = "/qrcode-untied", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response qrcodeUntied(@RequestBody @Validated AudioQrcodeUntiedRequest audioQrcodeUntiedRequest, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        AudioQrcodeUntiedCondition audioQrcodeUntiedCondition = new AudioQrcodeUntiedCondition();
        BeanUtils.convertBean(audioQrcodeUntiedRequest, audioQrcodeUntiedCondition);
        // As with binding, success is returned as soon as the service call returns normally.
        audioService.qrcodeUntied(audioQrcodeUntiedCondition);
        return ResponseUtils.sucessCamel();
    }

    /**
     * 编辑二维码信息
     */
    @RequestMapping(value = "/qrcode-edit", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response qrcodeEdit(@RequestBody @Validated AudioQrcodeEditRequest audioQrcodeEditRequest, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        AudioQrcodeEditCondition audioQrcodeEditCondition = new AudioQrcodeEditCondition();
        BeanUtils.convertBean(audioQrcodeEditRequest, audioQrcodeEditCondition);
        // Success is returned as soon as the service call returns normally; no updated data is
        // sent back.
        audioService.qrcodeEdit(audioQrcodeEditCondition);
        return ResponseUtils.sucessCamel();
    }

    /**
     * 查询 商户下所有二维码信息
     */
    @RequestMapping(value = "/qrcode-info-list", method = RequestMethod.POST)
    @ResponseBody
    @Login
    public Response listQrcodeInfo(@RequestBody @Validated ListQrcodeInfoRequest listQrcodeInfoRequest, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return Response.failure("", bindingResult.getAllErrors().get(0).getDefaultMessage());
        }
        ListQrcodeInfoCondition listQrcodeInfoCondition = new ListQrcodeInfoCondition();
        BeanUtils.convertBean(listQrcodeInfoRequest, listQrcodeInfoCondition);
        List<ListQrcodeInfoDTO> listQrcodeInfoDTOS = audioService.listQrcodeInfo(listQrcodeInfoCondition);
        ListQrcodeInfoResponse listQrcodeInfoResponse = new ListQrcodeInfoResponse();
        List<ListQrcodeInfo> listQrcodeInfos = new ArrayList<>();
        // A null result from the service yields an empty qrcodeInfoList rather than an error.
        if (listQrcodeInfoDTOS != null ){
            listQrcodeInfoDTOS.forEach(listQrcodeInfoDTO -> {
                ListQrcodeInfo listQrcodeInfo = new ListQrcodeInfo();
                // Shared properties are copied first, and the URL is set afterwards, so the value
                // built below is the one that is kept.
                BeanUtils.convertBean(listQrcodeInfoDTO, listQrcodeInfo);
                // Codes without an id get no URL. Only "id=" is appended, so commitUrl must end
                // with its own separator: a prefix ending in "?" and id 42 give that prefix
                // followed by id=42.
                if (listQrcodeInfoDTO.getQrcodeId() != null){
                    listQrcodeInfo.setQrcodeURL(commitUrl+"id="+listQrcodeInfoDTO.getQrcodeId());
                }
                listQrcodeInfos.add(listQrcodeInfo);
            });
        }
        listQrcodeInfoResponse.setQrcodeInfoList(listQrcodeInfos);
        return ResponseUtils.sucessCamel(listQrcodeInfoResponse);
    }
}
