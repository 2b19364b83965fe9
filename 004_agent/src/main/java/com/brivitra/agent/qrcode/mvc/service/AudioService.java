package com.brivitra.agent.qrcode.mvc.service;

import com.brivitra.agent.qrcode.mvc.condition.AudioQrcodeBindingCondition;
import com.brivitra.agent.qrcode.mvc.condition.AudioQrcodeEditCondition;
import com.brivitra.agent.qrcode.mvc.condition.AudioQrcodeUntiedCondition;
import com.brivitra.agent.qrcode.mvc.condition.ListAudioCondition;
import com.brivitra.agent.qrcode.mvc.condition.ListAudioQrcodeCondition;
import com.brivitra.agent.qrcode.mvc.dto.AudioQrcodeRefDTO;
import com.brivitra.agent.qrcode.mvc.dto.ListAudioQrcodeDTO;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * AudioService 播报器远程服务类
 */
@RequestMapping("/audio")
public interface AudioService {
    /**
     * 播报器激活码列表页面查询
     *
     * @param listAudioQrcodeCondition 请求参数
     * @return 分页信息
     */
    @RequestMapping("/find")
    PageResponse<ListAudioQrcodeDTO> listAudioQrcode(@RequestBody ListAudioQrcodeCondition listAudioQrcodeCondition);


    /**
     * 激活码绑定设备
     *
     * @param audioQrcodeBindingCondition 参数
     */
    @RequestMapping("/bind-device")
    void qrcodeBinding(@RequestBody AudioQrcodeBindingCondition audioQrcodeBindingCondition);


    /**
     * 获取可激活设备列表
     *
     * @param condition 请求参数
     * @return 设备信息
     */
    @RequestMapping("/find-devices")
    List<AudioQrcodeRefDTO>  listAudio(@RequestBody ListAudioCondition condition);
    /**
     * 播报器解绑设备
     *
     * @param audioQrcodeUntiedCondition 参数
     */
    @RequestMapping("/unbind")
    void qrcodeUntied(@RequestBody AudioQrcodeUntiedCondition audioQrcodeUntiedCondition);

    /**
     * 播报器重新绑定
     *
     * @param condition 请求参数
     */
    @RequestMapping("/rebind")
    void qrcodeEdit(@RequestBody AudioQrcodeEditCondition condition);

}
