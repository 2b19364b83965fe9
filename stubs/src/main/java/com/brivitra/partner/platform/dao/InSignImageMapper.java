package com.brivitra.partner.platform.dao;

import com.brivitra.partner.platform.model.InSignImage;
import com.brivitra.partner.platform.model.InSignImageExample;
import java.util.List;

/**
 * Stand-in for the maker's partner-platform data-access library: MyBatis mapper InSignImageMapper (table `sign_image`).
 */
public interface InSignImageMapper {
    List<InSignImage> selectByExample(InSignImageExample example);
}
