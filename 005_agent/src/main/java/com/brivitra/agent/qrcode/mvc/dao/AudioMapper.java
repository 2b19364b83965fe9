/*
 * MyBatis mapper for audio QR codes: a paged list with a matching count under one condition, plus
 * a lookup of per-code info by device number.
 */
package com.brivitra.agent.qrcode.mvc.dao;

import com.brivitra.agent.qrcode.mvc.dao.condition.ListAudioQrcodeCondition;
import com.brivitra.agent.qrcode.mvc.dao.dto.ListAudioQrcodeDTO;
import com.brivitra.agent.qrcode.mvc.dao.dto.ListQrcodeInfoDTO;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AudioMapper {
    List<ListAudioQrcodeDTO> listAudioQrcode(@Param("listAudioQrcodeCondition") ListAudioQrcodeCondition listAudioQrcodeCondition);
    /**
     * Takes the same condition as listAudioQrcode, so the total matches the rows being paged.
     */
    Integer countListAudioQrcode(@Param("listAudioQrcodeCondition") ListAudioQrcodeCondition listAudioQrcodeCondition);

    List<ListQrcodeInfoDTO> listQrcodeInfo(@Param("deviceNum") String deviceNum);
}
