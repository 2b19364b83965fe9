/*
 * Read-side query interface that takes a ProductCondition and returns either matching rows or a
 * count. The operator-check, official-check and WeChat-applet checks each have one list method and
 * one count method that take the same condition.
 */
package com.brivitra.agent.product.ddd.dal.mapper;

import com.brivitra.agent.product.ddd.dal.condition.ProductCondition;
import com.brivitra.agent.product.ddd.dal.dto.ProductDTO;
import com.brivitra.agent.promote.ddd.dal.dto.AppletProductDTO;

import java.util.List;

public interface ProductDalMapper {

    public List<ProductDTO> operatorCheckProductList(ProductCondition condition);

    public int operatorCheckProductCount(ProductCondition condition);

    public List<ProductDTO> officialCheckProductList(ProductCondition condition);

    public int officialCheckProductCount(ProductCondition condition);

    /**
     * Unlike the other list methods, this one returns AppletProductDTO rows.
     */
    public List<AppletProductDTO> wxCheckAppletList(ProductCondition condition);

    public int wxCheckAppletCount(ProductCondition condition);
}
