/*
 * Declares one POST endpoint that accepts a feedback object from bcrm and answers with a plain
 * string.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.BcrmFeedbackVO;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/business-bcrm-feedback-service")
public interface BcrmFeedbackService {

    /**
     * 处理来自bcrm的反馈请求
     * @param bcrmFeedbackVO
     * @return
     */
    @RequestMapping(value = "/add-bcrm-feedback", method = RequestMethod.POST)
    String addBcrmFeedback(BcrmFeedbackVO bcrmFeedbackVO);

}
