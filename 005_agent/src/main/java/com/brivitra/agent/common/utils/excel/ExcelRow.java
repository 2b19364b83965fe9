/*
 * One record that fills rowLen sheet rows, one data object per row.
 */
package com.brivitra.agent.common.utils.excel;

import java.util.List;

/**
 * Excel行数据接口
 *
 * 单行高度
 */

public interface ExcelRow {
    int rowLen();

    List<Object> getRowData();
}
