/*
 * Holds supplementary materials, namely a commitment, a video, extra pictures and a note. The
 * field names are snake_case, so they become the JSON keys as written.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.dto.wxsign;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Builder;
import lombok.Data;

import java.util.List;

/**
 * 补充材料
 *
 */
@Data
public class AdditionInfo {
    /**
     * 法人代表承诺书 (string)
     */
    @JSONField
    private String legal_person_commitment;
    /**
     * 法人视频认证 (string)
     */
    @JSONField
    private String legal_person_video;
    /**
     * 补充材料-图片 (array of string)
     */
    @JSONField
    private List<String> business_addition_pics;
    /**
     * 补充说明 (string)
     */
    @JSONField
    private String business_addition_msg;

    @Builder
    AdditionInfo(String legal_person_commitment, String legal_person_video, List<String> business_addition_pics, String business_addition_msg) {
        this.legal_person_commitment = legal_person_commitment;
        this.legal_person_video = legal_person_video;
        // The caller's list reference is stored as given, so later changes to that list show here.
        this.business_addition_pics = business_addition_pics;
        this.business_addition_msg = business_addition_msg;
    }


}
