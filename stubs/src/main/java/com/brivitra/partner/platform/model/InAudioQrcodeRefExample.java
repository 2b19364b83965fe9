package com.brivitra.partner.platform.model;

import com.brivitra.partner.platform.common.basic.BaseExample;
import com.brivitra.partner.platform.common.basic.GeneratedCriteria;

/**
 * Stand-in for the maker's partner-platform data-access library: query builder InAudioQrcodeRefExample (table `audio_qrcode_ref` alias `iaqr`).
 */
public class InAudioQrcodeRefExample extends BaseExample<InAudioQrcodeRefExample.Criteria> {

    @Override
    protected Criteria createCriteriaInternal() {
        return new Criteria();
    }

    public static class Criteria extends GeneratedCriteria {
        public Criteria andMqSecondTopicEqualTo(String value) { addCriterion("iaqr.`mq_second_topic` =", value, "mqSecondTopic"); return this; }
        public Criteria andQrcodeIdEqualTo(Long value) { addCriterion("iaqr.`qrcode_id` =", value, "qrcodeId"); return this; }
    }
}
