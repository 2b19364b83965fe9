package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSysDictItem;
import com.brivitra.partner.platform.model.InSysDictItemExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSysDictItemMapper (table `sys_dict_item`).
 */
public interface InSysDictItemMapper {
    List<InSysDictItem> selectByExample(InSysDictItemExample example);
}
