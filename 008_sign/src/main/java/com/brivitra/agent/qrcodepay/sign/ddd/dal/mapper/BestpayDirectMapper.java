/*
 * Adds no methods; exposes InBestpayDirectMapper's inherited operations under this module's mapper
 * package.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper;

import com.brivitra.partner.platform.dao.InBestpayDirectMapper;

public interface BestpayDirectMapper extends InBestpayDirectMapper {
}
