/*
 * Writes a flat list of objects into a streaming workbook, putting at most 10000 records on each
 * sheet. buildExcel cuts the data into slices on the calling thread and creates one sheet for each
 * slice in order. It then hands each slice to the shared thread pool, where buildSheet writes one
 * header row and then one row per record. Each cell value is read by reflection from the field
 * named in the matching header. The caller waits on a latch and on every future, so buildExcel
 * returns only after all sheets are done, or it throws the first task failure it finds.
 */
package com.brivitra.agent.common.utils.excel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.util.ReflectionUtils;

/**
 *  导出Excel
 */

public class ExcelExport {
    // sheet页最大数据量;
    private final static int SHEET_DEFAULT_DATA_SIZE = 10000;
    /**
     * Shared by every ExcelExport instance; each sheet of each export is one task submitted here.
     */
    private final static ExecutorService EXPORT_EXCEL_THREAD_POOL = Executors.newFixedThreadPool(100);
    // Excel 表头
    private final ExcelHeader excelHeader;
    //excel数据
    private final ExcelData excelData;
    // 内存中只保存100行记录，其它全部写入磁盘
    private SXSSFWorkbook workbook;
    /**
     * Created once from this workbook and reused for every Date cell it writes.
     */
    private CellStyle dateCellStyle;

    public ExcelExport(ExcelHeader excelHeader, ExcelData excelData) {
        this(new SXSSFWorkbook(), excelHeader, excelData);
    }

    public ExcelExport(SXSSFWorkbook workbook, ExcelHeader excelHeader, ExcelData excelData) {
        this.workbook = workbook;
        this.excelHeader = excelHeader;
        this.excelData = excelData;

        // The style and data format must come from the same workbook that owns the cells, so they
        // are built here and not per cell.
        this.dateCellStyle = workbook.createCellStyle();
        CreationHelper creationHelper = workbook.getCreationHelper();
        dateCellStyle.setDataFormat(creationHelper.createDataFormat().getFormat("yyyy-MM-dd  hh:mm:ss"));
    }

    /**
     *  导出数据到Excel
     * @throws InterruptedException
     *
     * excel多sheet页支持
     */

    public void buildExcel() throws InterruptedException {
        // Ceiling division: 25000 records gives 2 + 1 = 3 sheets, 20000 gives 2 and 0 gives 0.
        int sheetNum = excelData.size() / SHEET_DEFAULT_DATA_SIZE;
        sheetNum += excelData.size() % SHEET_DEFAULT_DATA_SIZE > 0 ? 1 : 0;
        // One count per sheet; with zero sheets await returns at once.
        CountDownLatch latch = new CountDownLatch(sheetNum);
        List<Future<?>> futures = new ArrayList<>();
        //如果没有数据，只显示表头
        if (sheetNum == 0 && excelHeader != null) {
            // With no data, one sheet holding only the header row is still produced.
            Sheet sheet = workbook.createSheet(String.format("第%d页", 1));
            int rowNum = 0;
            Row row = sheet.createRow(rowNum++);
            buildHeader(row);
        }
        for (int i = 0; i < sheetNum; i++) {
            // Slices start at offsets 0, 10000, 20000 and so on; the last one is clamped by the
            // ExcelData implementation.
            Iterable<Object> data = excelData.subData(i * SHEET_DEFAULT_DATA_SIZE, SHEET_DEFAULT_DATA_SIZE);
            // Sheets are created on the calling thread, so their order follows i even though the
            // tasks finish in any order.
            Sheet sheet = workbook.createSheet(String.format("第%d页", i + 1));
            futures.add(EXPORT_EXCEL_THREAD_POOL.submit(() -> {
                buildSheet( sheet, data, latch);
            }));
        }
        // buildSheet counts down in a finally block, so a task that fails still releases this
        // wait.
        latch.await();
        for (Future<?> future : futures) {
            try {
                // get blocks until the task ends and rethrows its failure; the original exception
                // becomes the cause of the IllegalStateException.
                future.get();
            } catch (ExecutionException e) {
                throw new IllegalStateException("Failed to build excel sheet", e.getCause());
            }
        }
    }

    /**
     * Row 0 is the header and record k goes to row k + 1; columns follow the header array order.
     */
    private void buildSheet( Sheet sheet, Iterable<Object> dataColl, CountDownLatch latch) {
        try {
            Iterator<Object> dataIterator = dataColl.iterator();
            int rowNum = 0;
            Row row = sheet.createRow(rowNum++);
            //输出表头
            buildHeader(row);
            //输出列表数据
            while (dataIterator.hasNext()) {
                row = sheet.createRow(rowNum++);
                Object data = dataIterator.next();
                ExcelHeader.Header[] headers = excelHeader.getHeaders();
                for (int i = 0; i < headers.length; i++) {
                    String fieldName = headers[i].getFieldName();
                    // findField also searches superclasses; when no field matches, no cell is
                    // created and the column stays empty for that row.
                    Field field = ReflectionUtils.findField(data.getClass(), fieldName);
                    if (field != null) {
                        // Needed to read private fields.
                        field.setAccessible(true);
                        Object value = ReflectionUtils.getField(field, data);
                        Cell cell = row.createCell(i);
                        setCellValue(cell, value);
                    }
                }
            }
        } finally {
            latch.countDown();
        }
    }

    /**
     *  生成表头
     * @param row
     */
    private void buildHeader(Row row) {
        // Header titles fill columns 0 to n - 1 in array order.
        int columnNum = 0;
        for (ExcelHeader.Header header : excelHeader.getHeaders()) {
            Cell cell = row.createCell(columnNum++);
            setCellValue(cell, header.getName());
        }
    }

    /**
     *  给表格设置值;
     *
     * @param cell
     * @param value
     *
     *  注意: cell如果有类型属性和数据不匹配时,会报错;
     */
    private void setCellValue(Cell cell, Object value) {
        if(value == null){
            // A null leaves the cell blank.
            return ;
        }
        if (value instanceof String) {
            cell.setCellType(CellType.STRING);
            cell.setCellValue((String) value);
        } else if (value instanceof Date) {
            // The Date is stored as a date value and shown through the shared date-time style.
            cell.setCellStyle(dateCellStyle);
            cell.setCellValue((Date) value);
        } else if (value instanceof Number) {
            cell.setCellType(CellType.NUMERIC);
            // Every Number type is stored as a double.
            cell.setCellValue(((Number) value).doubleValue());
        } else {
            // Any other type is written as its toString text, for example a Boolean as "true".
            cell.setCellType(CellType.STRING);
            cell.setCellValue(value.toString());
        }
    }

    /**
     * Read after buildExcel returns, to write or stream the finished workbook.
     */
    public SXSSFWorkbook getWorkbook() {
        return workbook;
    }

    public ExcelHeader getExcelHeader() {
        return excelHeader;
    }

    public ExcelData getExcelData() {
        return excelData;
    }
}
