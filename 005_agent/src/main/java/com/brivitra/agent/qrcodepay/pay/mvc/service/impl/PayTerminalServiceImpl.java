/*
 * Resolves a byte value to a name by querying AutoPayTerminal rows with an equality criterion and
 * taking the first match.
 */
package com.brivitra.agent.qrcodepay.pay.mvc.service.impl;

import com.brivitra.agent.qrcodepay.pay.mvc.dao.mapper.AutoPayTerminalMapper;
import com.brivitra.agent.qrcodepay.pay.mvc.dao.model.AutoPayTerminal;
import com.brivitra.agent.qrcodepay.pay.mvc.dao.model.AutoPayTerminalExample;
import com.brivitra.agent.qrcodepay.pay.mvc.service.PayTerminalService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PayTerminalServiceImpl implements PayTerminalService {

	@Autowired
	private AutoPayTerminalMapper autoPayTerminalMapper;
	
	@Override
	public String getName(byte value) {
		AutoPayTerminalExample autoPayTerminalExample = new AutoPayTerminalExample();
		// No sort order is set, so if several rows share the value, whichever row the query
		// returns first wins.
		autoPayTerminalExample.createCriteria().andValueEqualTo(value);
		List<AutoPayTerminal> autoPayTerminals = autoPayTerminalMapper.selectByExample(autoPayTerminalExample);
		// CollectionUtils.isEmpty is true for both a null and an empty list; with no match the
		// method returns an empty string rather than null.
		if (!CollectionUtils.isEmpty(autoPayTerminals)) {
			return autoPayTerminals.get(0).getName();
		}
		return "";
	}

}
