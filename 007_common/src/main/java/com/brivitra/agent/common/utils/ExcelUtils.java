/*
 * Builds in-memory .xls workbooks with Apache POI's HSSF classes, each holding one sheet with a
 * default column width of 15 characters. The map-based builders write a centered header row from
 * the column map's values, then one row per data map, looking up each cell by the column map's
 * keys, so that map's iteration order fixes the column order. setCellValue picks the cell type
 * from the value's Java class, and dateStyle reuses or adds one date style per workbook. The
 * workbook is returned unsaved; writing it out is left to the caller.
 */
package com.brivitra.agent.common.utils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ExcelUtils {

    private static final Logger log = LoggerFactory.getLogger(ExcelUtils.class);

    /**
     * 描述：根据数据创建HSSFWorkbook
     *
     * @param sheetName 必填
     * @param columnMap 必填
     * @param dataList  必填
     *
     * @return HSSFWorkbook
     */
    public static HSSFWorkbook createHSSFWorkbook(String sheetName, Map<String, String> columnMap,
        List<Map<String, Object>> dataList) {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet(sheetName);
        sheet.setDefaultColumnWidth(15);
        HSSFCellStyle style = wb.createCellStyle();
        style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        HSSFRow row;
        HSSFCell cell;
        int rowNumber = 0;
        int cellIndex = 0;
        row = sheet.createRow(rowNumber++);
        // Header cells show the column map's values; the keys are used only to look up data in
        // each row map.
        for (Map.Entry<String, String> entry : columnMap.entrySet()) {
            cell = row.createCell(cellIndex++);
            cell.setCellValue(entry.getValue());
            cell.setCellStyle(style);
        }
        for (Map<String, Object> data : dataList) {
            cellIndex = 0;
            row = sheet.createRow(rowNumber++);
            for (Map.Entry<String, String> column : columnMap.entrySet()) {
                cell = row.createCell(cellIndex++);
                // A key missing from a data map yields null, which leaves that cell blank.
                setCellValue(cell, data.get(column.getKey()));
            }
        }
        return wb;
    }

    /**
     * 描述：根据数据创建HSSFWorkbook
     *
     * @param sheetName   必填
     * @param poirowlist  必填
     *
     * @return HSSFWorkbook
     */
    public static HSSFWorkbook createHSSFWorkbook(String sheetName, List<Row> poirowlist) {
        HSSFWorkbook wb = new HSSFWorkbook();
        Sheet sheet = wb.createSheet(sheetName);
        sheet.setDefaultColumnWidth(15);
        HSSFCellStyle style = wb.createCellStyle();
        style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        int RowNumber = 0;
        // getLastCellNum is one past the last cell index, so j covers every position; a row with
        // no cells returns -1 and is copied empty, and absent source cells stay empty in the copy.
        for (Row ele : poirowlist) {
            Row row_des = sheet.createRow(RowNumber++);
            int column_Nos = ele.getLastCellNum();
            for (int j = 0; j < column_Nos; j++) {
                Cell cell = ele.getCell(j);
                Cell cell_des = row_des.createCell(j);
                if (cell != null) {
                    // setCellType(STRING) converts the source cell itself, so the caller's rows
                    // become text as a side effect of the copy.
                    cell.setCellType(CellType.STRING);
                    cell_des.setCellType(CellType.STRING);
                    cell_des.setCellValue(cell.getStringCellValue());
                }
            }
        }
        return wb;
    }

    /**
     * 描述：根据数据创建HSSFWorkbook
     *
     * @param titleStatistics 必填，标题统计数据
     * @param sheetName       必填
     * @param columnMap       必填
     * @param dataList        必填
     *
     * @return HSSFWorkbook
     */
    public static HSSFWorkbook createTitleStatisticsHSSFWorkbook(List<String> titleStatistics, String sheetName,
        Map<String, String> columnMap, List<Map<String, Object>> dataList) {
        HSSFWorkbook wb = new HSSFWorkbook();
        HSSFSheet sheet = wb.createSheet(sheetName);
        sheet.setDefaultColumnWidth(15);
        HSSFCellStyle style = wb.createCellStyle();
        style.setAlignment(HSSFCellStyle.ALIGN_CENTER);
        HSSFRow row;
        HSSFCell cell;
        int rowNumber = 0;
        int cellIndex = 0;
        row = sheet.createRow(rowNumber++);
        // Row 0 holds the statistics strings, row 1 the column titles, and data starts at row 2.
        for (String value : titleStatistics) {
            cell = row.createCell(cellIndex++);
            cell.setCellValue(value);
            cell.setCellStyle(style);
        }
        row = sheet.createRow(rowNumber++);
        cellIndex = 0;
        for (Map.Entry<String, String> entry : columnMap.entrySet()) {
            cell = row.createCell(cellIndex++);
            cell.setCellValue(entry.getValue());
            cell.setCellStyle(style);
        }
        for (Map<String, Object> data : dataList) {
            cellIndex = 0;
            row = sheet.createRow(rowNumber++);
            for (Map.Entry<String, String> column : columnMap.entrySet()) {
                cell = row.createCell(cellIndex++);
                setCellValue(cell, data.get(column.getKey()));
            }
        }
        return wb;
    }



    /**
     * 描述：给cell赋值
     *
     * @param cell 必填
     * @param value       必填
     */
    private static void setCellValue(HSSFCell cell, Object value) {
        // Null leaves the cell blank. Byte and Integer are widened to double, the only numeric
        // form HSSF stores; BigDecimal goes through doubleValue, so digits beyond double precision
        // are lost; any other type, Long included, is stored as text via toString.
        if (value == null) {
            return;
        }
        if (value instanceof String) {
            cell.setCellValue((String) value);
        } else if (value instanceof Date) {
            // Stored as a numeric date value, shown as a date through a shared date-formatted style.
            cell.setCellValue((Date) value);
            cell.setCellStyle(dateStyle(cell.getSheet().getWorkbook()));
        } else if (value instanceof Byte) {
            cell.setCellValue((byte) value);
        } else if (value instanceof Integer) {
            cell.setCellValue((int) value);
        } else if (value instanceof Double) {
            cell.setCellValue((double) value);
        } else if (value instanceof BigDecimal) {
            cell.setCellValue(((BigDecimal) value).doubleValue());
        }else {
            log.error("值未找到改类型改用string类型存入excel");
            cell.setCellValue(value.toString());
        }
    }

    /**
     * Returns the first style whose data format is the built-in m/d/yy h:mm, so all Date cells
     * share one style instead of adding one per cell; only when no style has that format is a new
     * one created and given it.
     */
    private static HSSFCellStyle dateStyle(HSSFWorkbook wb) {
        short format = HSSFDataFormat.getBuiltinFormat("m/d/yy h:mm");
        for (short i = 0; i < wb.getNumCellStyles(); i++) {
            HSSFCellStyle existing = wb.getCellStyleAt(i);
            if (existing.getDataFormat() == format) {
                return existing;
            }
        }
        HSSFCellStyle created = wb.createCellStyle();
        created.setDataFormat(format);
        return created;
    }

}
