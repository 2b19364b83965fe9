/*
 * Looks up a user's role code by passing the user id directly to UserHasRoleDaoMapper, with no
 * checks, caching or changes of its own.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.impl;

import com.brivitra.agent.qrcodepay.sign.mvc.dao.UserHasRoleDaoMapper;
import com.brivitra.agent.qrcodepay.sign.mvc.service.PaymentIntegrationService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PaymentIntegrationServiceImpl implements PaymentIntegrationService {

    @Autowired
    private UserHasRoleDaoMapper userHasRoleDaoMapper;

    @Override
    public String findRoleCodeByUserId(Long userId) {
        return userHasRoleDaoMapper.findRoleCodeByUserId(userId);
    }
}
