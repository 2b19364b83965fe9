/*
 * Declares a single operation that maps a PictureDiscernCondition to a PictureDiscernDTO.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service;

import com.brivitra.agent.qrcodepay.sign.mvc.service.condition.PictureDiscernCondition;
import com.brivitra.agent.qrcodepay.sign.mvc.service.dto.PictureDiscernDTO;

public interface AiService {

    //AI识别
    PictureDiscernDTO imageDiscern(PictureDiscernCondition condition);

}
