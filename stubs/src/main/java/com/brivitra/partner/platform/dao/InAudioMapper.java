package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InAudio;
import com.brivitra.partner.platform.model.InAudioExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InAudioMapper (table `audio`).
 */
public interface InAudioMapper {
    int insertSelective(InAudio record);
    List<InAudio> selectByExample(InAudioExample example);
}
