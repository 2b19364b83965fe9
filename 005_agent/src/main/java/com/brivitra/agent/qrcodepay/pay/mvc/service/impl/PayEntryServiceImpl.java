/*
 * Resolves a byte value to a name by querying AutoPayEntry rows with an equality criterion and
 * taking the first match.
 */
package com.brivitra.agent.qrcodepay.pay.mvc.service.impl;

import com.brivitra.agent.qrcodepay.pay.mvc.dao.mapper.AutoPayEntryMapper;
import com.brivitra.agent.qrcodepay.pay.mvc.dao.model.AutoPayEntry;
import com.brivitra.agent.qrcodepay.pay.mvc.dao.model.AutoPayEntryExample;
import com.brivitra.agent.qrcodepay.pay.mvc.service.PayEntryService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class PayEntryServiceImpl implements PayEntryService {
	
	@Autowired
	private AutoPayEntryMapper autoPayEntryMapper;

	@Override
	public String getName(byte value) {
		AutoPayEntryExample autoPayEntryExample = new AutoPayEntryExample();
		// No sort order is set, so if several rows share the value, whichever row the query
		// returns first wins.
		autoPayEntryExample.createCriteria().andValueEqualTo(value);
		List<AutoPayEntry> autoPayEntries = autoPayEntryMapper.selectByExample(autoPayEntryExample);
		// CollectionUtils.isEmpty is true for both a null and an empty list; with no match the
		// method returns an empty string, never null.
		if (!CollectionUtils.isEmpty(autoPayEntries)) {
			return autoPayEntries.get(0).getName();
		}
		return "";
	}

}
