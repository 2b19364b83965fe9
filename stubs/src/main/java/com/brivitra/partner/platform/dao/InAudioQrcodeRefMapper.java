package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAudioQrcodeRef;
import com.brivitra.partner.platform.model.InAudioQrcodeRefExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InAudioQrcodeRefMapper (table `audio_qrcode_ref`).
 */
public interface InAudioQrcodeRefMapper {
    int deleteByPrimaryKey(Long id);
    int insertSelective(InAudioQrcodeRef record);
    List<InAudioQrcodeRef> selectByExample(InAudioQrcodeRefExample example);
    InAudioQrcodeRef selectByPrimaryKey(Long id);
}
