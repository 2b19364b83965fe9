package com.brivitra.agent.qrcode.mvc.service;

import com.brivitra.agent.qrcode.mvc.dao.condition.ListAudioQrcodeCondition;
import com.brivitra.agent.qrcode.mvc.dao.dto.ListAudioQrcodeDTO;
import com.brivitra.agent.qrcode.mvc.dao.dto.ListQrcodeInfoDTO;
import com.brivitra.agent.qrcode.mvc.service.condition.AudioQrcodeBindingCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.AudioQrcodeEditCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.AudioQrcodeUntiedCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.ListAudioCondition;
import com.brivitra.agent.qrcode.mvc.service.condition.ListQrcodeInfoCondition;
import com.brivitra.partner.platform.common.basic.PagingResult;
import com.brivitra.partner.platform.model.InAudioQrcodeRef;

import java.util.List;

/**
 * 语音服务
 */
public interface AudioService {

    /**
     * 列出音箱
     *
     * @param condition 条件
     * @return 音箱列表
     */
    PagingResult<ListAudioQrcodeDTO> listAudioQrcode(ListAudioQrcodeCondition condition);

    /**
     * 音箱绑定
     *
     * @param condition
     */
    void qrcodeBinding(AudioQrcodeBindingCondition condition);

    /**
     * 列出音箱
     *
     * @param condition
     */
    List<InAudioQrcodeRef> listAudio(ListAudioCondition condition);

    /**
     * 音箱解绑
     *
     * @param condition
     */
    void qrcodeUntied(AudioQrcodeUntiedCondition condition);

    /**
     * 音箱编辑
     *
     * @param condition
     */
    void qrcodeEdit(AudioQrcodeEditCondition condition);

    /**
     * 扫描语音设备码实际支付金额
     *
     * @param condition deviceNum = 语音设备码
     *
     * @return 第三方二维码实际金额
     */
    List<ListQrcodeInfoDTO> listQrcodeInfo(ListQrcodeInfoCondition condition);
}
