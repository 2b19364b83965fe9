/*
 * Lists the device records tied to one LaCara id by passing the id straight to its mapper.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.query;

import com.brivitra.agent.qrcodepay.sign.ddd.dal.mapper.LaCaraDeviceDalMapper;
import com.brivitra.agent.qrcodepay.sign.ddd.query.dto.LaCaraDeviceDTO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * ClassName: LaCaraDeviceQuery 
 * Description:(设备 Query)
 *
 */
@Component
public class LaCaraDeviceQuery {
	@Autowired
	private LaCaraDeviceDalMapper laCaraDeviceDalMapper;
	
	/**
	 * The id is passed as given, null included. All filtering happens in the mapper query.
	 */
	public List<LaCaraDeviceDTO> searchList(Long laCaraId) {
		
		return laCaraDeviceDalMapper.searchLaCaraDeviceList(laCaraId);
	}
	
	
	
}
