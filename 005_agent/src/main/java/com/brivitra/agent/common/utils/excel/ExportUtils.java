/*
 * Writes groups of records into one sheet and slices group lists by sheet row position. For each
 * HeaderDataPair, buildSheet writes a header row and then that pair's records. Each record takes
 * rowLen consecutive rows, and the chosen columns are merged down across those rows. Cell values
 * come from named fields read by reflection and are typed by class; dates are written as
 * yyyy/MM/dd text. subPairs lets ExcelExportTask split a large pair list into ranges of at most
 * THRESHOLD rows.
 */
package com.brivitra.agent.common.utils.excel;

import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.util.ReflectionUtils;

/**
 * 导出表格的工具类
 */
@Data
public class ExportUtils {
    /**
     * Largest total row count ExcelExportTask writes into one sheet without splitting.
     */
    public final static int THRESHOLD = 50000;

    /**
     * note 构建表格
     * @param sheet 表单
     * @param dataPairs 即将入表的数据
     * @return 表单
     */
    public static Sheet buildSheet(Sheet sheet, List<HeaderDataPair> dataPairs) {
        // Pairs are stacked in one sheet. Example: two pairs of 3 rows each get header rows 0 and
        // 4, with data in rows 1 to 3 and 5 to 7.
        int rowNum = 0;
        for (HeaderDataPair headerDataPair : dataPairs) {
            ExcelHeader excelHeader = headerDataPair.excelHeader;
            Row row = sheet.createRow(rowNum++);
            buildHeader(row,excelHeader); // 构建表头
            rowNum = buildDataList(sheet,rowNum,headerDataPair); // 构建表体
        }
        return sheet;
    }

    /**
     * 分割数据满足表格要求
     * @param dataPairs 即将构建表格的数据
     * @param startIndex 表格的开始索引
     * @param endIndex 表格的结束索引
     * @return 新表格的子数据
     */
    public static List<HeaderDataPair> subPairs(List<HeaderDataPair> dataPairs, int startIndex, int endIndex) {
        // Positions count data rows across all pairs in order; startIndex and endIndex are such
        // positions.
        List<HeaderDataPair> newPairs = new ArrayList<>();
        int runningTotal = 0;
        int startPos = 0;
        int endPos = 0;
        int startOffset = 0;
        int endOffset = 0;
        boolean startFlag = true;
        boolean endFlag = true;
        for(int i = 0; i < dataPairs.size(); i++) {
            HeaderDataPair pair = dataPairs.get(i);
            // runningTotal becomes the row count up to and including pair i; subtracting pair.size
            // gives the rows before it.
            runningTotal += pair.size;
            // With <=, an index equal to a running total is assigned to that pair, not the next
            // one. Example: with sizes [30000, 40000] and startIndex 30000, startPos is 0.
            if(startFlag && startIndex <= runningTotal) {
                startFlag = false;
                startPos = i;
                startOffset = runningTotal - pair.size;
            }
            if(endFlag && endIndex <= runningTotal) {
                endFlag = false;
                endPos = i;
                endOffset = runningTotal - pair.size;
            }
        }
        // The range spans several pairs: take the tail of the first, all middle pairs unchanged,
        // then the head of the last.
        if(startPos != endPos) {
            HeaderDataPair startPair = dataPairs.get(startPos);
            List<ExcelRow> startRows = startPair.getExcelRows();
            // Dividing by rowLen turns a row position into a record index. Example: pairs [30000
            // rows, rowLen 1] and [40000 rows, rowLen 2] with range 0 to 49999 give records 0 to
            // 29999 of the first pair, and end at index (49999 - 30000) / 2 = 9999 in the second.
            List<ExcelRow> subStartRows = startRows.subList((startIndex - startOffset) / startPair.rowLen, startRows.size());
            // subList returns a view of the original record list, not a copy; the new pair
            // recomputes size and rowLen and keeps the merge columns.
            newPairs.add(new HeaderDataPair(startPair.excelHeader, subStartRows, startPair.getMergeColumns()));
            startPos++;
            while(startPos != endPos) {
                newPairs.add(dataPairs.get(startPos));
                startPos++;
            }
            HeaderDataPair endPair = dataPairs.get(endPos);
            List<ExcelRow> endRows = endPair.getExcelRows();
            List<ExcelRow> subEndRows = endRows.subList(0, (endIndex - endOffset) / endPair.rowLen);
            newPairs.add(new HeaderDataPair(endPair.excelHeader, subEndRows, endPair.getMergeColumns()));
        } else {
            HeaderDataPair pair = dataPairs.get(startPos);
            List<ExcelRow> excelRows = pair.getExcelRows();
            // Both ends fall in one pair, so a single sub-list is cut from it.
            List<ExcelRow> subRows = excelRows.subList((startIndex - startOffset) / pair.rowLen, (endIndex - startOffset) / pair.rowLen);
            newPairs.add(new HeaderDataPair(pair.excelHeader, subRows, pair.getMergeColumns()));
        }
        return newPairs;
    }

    /**
     * 构建表头
     * @param row 行
     * @param excelHeader 生成单元格的值和字段的对应关系
     */
    private static void buildHeader(Row row, ExcelHeader excelHeader) {
        int columnNum = 0;
        // 遍历表头
        for (ExcelHeader.Header header : excelHeader.getHeaders()) {
            // 创建整行中的列
            Cell cell = row.createCell(columnNum++);
            // 给单元格设置值
            setCellValue(cell, header.getName());
        }
    }

    /**
     * 构建表单
     * @param sheet 表格
     * @param rowNum 行
     * @param headerDataPair 数据
     * @return 如果表单中最后一行是8,那么rowNum就是9
     */
    private static int buildDataList(Sheet sheet, int rowNum, HeaderDataPair headerDataPair) {
        // Returns the next free row index, one past the last row written.
        List<ExcelRow> excelRows = headerDataPair.excelRows;
        ExcelHeader excelHeader = headerDataPair.excelHeader;
        for (ExcelRow excelRow : excelRows) { // 每一个excelRow占rowLen行
            List<Object> rowDatas = excelRow.getRowData();
            // Records with no row data are skipped and take no rows.
            if(rowDatas == null || rowDatas.size() == 0) continue;
            // Kept so the first and last row numbers of this record are known for merging.
            Row[] rows = new Row[headerDataPair.rowLen]; // 做行的合并用的
            for(int i = 0; i < headerDataPair.rowLen; i++) {
                Row row = sheet.createRow(rowNum++);
                rows[i] = row;
                // Element i is the object for the i-th row of the record; the list needs at least
                // rowLen elements.
                Object data = rowDatas.get(i);
                ExcelHeader.Header[] headers = excelHeader.getHeaders();
                for (int j = 0; j < headers.length; j++) {
                    String fieldName = headers[j].getFieldName();
                    // A header whose field is absent from the object leaves that cell uncreated.
                    Field field = ReflectionUtils.findField(data.getClass(), fieldName);
                    if (field != null) {
                        field.setAccessible(true);
                        Object value = ReflectionUtils.getField(field, data);
                        Cell cell = row.createCell(j);
                        setCellValue(cell, value);
                    }
                }
            }
            if(headerDataPair.mergeColumns != null) {
                // Example: a record with rowLen 3 written at rows 5 to 7 with MergeColumn(0, 0)
                // merges rows 5 to 7 of column 0.
                int startRow = rows[0].getRowNum();
                int endRow = rows[headerDataPair.rowLen - 1].getRowNum();
                for(HeaderDataPair.MergeColumn mergeColumn : headerDataPair.mergeColumns) {
                    int startColumn = mergeColumn.getStartColumn();
                    int endColumn = mergeColumn.getEndColumn();
                    // A region of a single cell is not added.
                    if(startRow != endRow || startColumn !=endColumn) {
                        CellRangeAddress address = new CellRangeAddress(startRow, endRow, startColumn, endColumn);
                        sheet.addMergedRegion(address);
                    }
                }
            }
        }
        return rowNum;
    }

    /**
     * 给行单元格设置值
     * @param cell 要被被设置值的单元格
     * @param value 源值
     */
    private static void setCellValue(Cell cell, Object value) {
        if (value == null) { //如果当前行这个字段值为空,那么不设置值
            return;
        }
        if (value instanceof String) { // 字段值是字符串
            cell.setCellType(CellType.STRING); // setCell Type设置数据类型
            cell.setCellValue((String) value);
        } else if (value instanceof Date) { // 字段的值是日期类型
            // Dates become yyyy/MM/dd text and not date values; a new formatter is made on each
            // call.
            cell.setCellType(CellType.STRING);
            synchronized (ExportUtils.class) {
                DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
                cell.setCellValue(df.format((Date) value));
            }
        } else if (value instanceof Number) { // 字段的值是数值类型
            cell.setCellType(CellType.NUMERIC);
            // Every Number type is stored as a double.
            cell.setCellValue(((Number) value).doubleValue());
        } else {
            cell.setCellType(CellType.STRING);
            cell.setCellValue(value.toString());
        }
    }
}
