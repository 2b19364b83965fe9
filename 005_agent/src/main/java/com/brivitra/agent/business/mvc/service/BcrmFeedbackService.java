/*
 * Stores user feedback by reading the current user from the thread context and inserting a row
 * stamped with the current time and that user's manager id.
 */
package com.brivitra.agent.business.mvc.service;

import com.brivitra.agent.business.mvc.service.command.BcrmFeedbackVO;
import com.brivitra.agent.common.domain.application.dto.UserInfoDTO;
import com.brivitra.agent.common.utils.ThreadContext;
import com.brivitra.partner.platform.dao.InBcrmFeedbackMapper;
import com.brivitra.partner.platform.model.InBcrmFeedback;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BcrmFeedbackService {

    @Autowired
    private InBcrmFeedbackMapper bcrmFeedbackMapper;

    public String addBcrmFeedback(BcrmFeedbackVO vo){
        // A null result here makes user.getManagerId() throw a NullPointerException, so a user
        // must be bound to the thread before this runs.
        UserInfoDTO user = ThreadContext.getCurrentUser();

        InBcrmFeedback bcrmFeedback = new InBcrmFeedback();
        bcrmFeedback.setCreateTime(new Date());
        bcrmFeedback.setContent(vo.getContent());
        bcrmFeedback.setManagerId(user.getManagerId());
        bcrmFeedbackMapper.insertSelective(bcrmFeedback);

        // Returns a fixed string whatever count the insert reports.
        return "success";
    }

}
