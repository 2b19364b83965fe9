package com.brivitra.agent.common.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * The manager still holds merchants or agents and must hand them over first.
 */
public class ManagerPleaseShiftException extends BaseException {

    public ManagerPleaseShiftException() {
        super("000017", "该员工名下还有商户或服务商，请先转移");
    }
}
