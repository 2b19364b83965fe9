/*
 * Ordered list of column definitions, each pairing a header title with the field read for that
 * column. Exporters walk getHeaders to fix column order, and inserts replace the array with a
 * larger copy.
 */
package com.brivitra.agent.common.utils.excel;

import java.util.Arrays;

/**
 * excel表头;
 *
*/

public class ExcelHeader {
    private Header[] headers;

    /**
     * 表头名字，表头对应数据字段
     */
    public static class Header {
        /**
         * Text written into the header row.
         */
        private String name;
        /**
         * Name of the field read by reflection from each data object.
         */
        private String fieldName;

        public Header(String name, String fieldName) {
            this.name = name;
            this.fieldName = fieldName;
        }

        public String getName() {
            return name;
        }

        public String getFieldName() {
            return fieldName;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFieldName(String fieldName) {
            this.fieldName = fieldName;
        }
    }

    public ExcelHeader(Header... headers) {
        this.headers = headers;
    }

    /**
     * Valid indexes are 0 to length inclusive. Example: inserting X at 1 into [A,B,C] copies to
     * [A,B,C,null], shifts the tail to get [A,B,B,C], then sets [A,X,B,C].
     */
    public void addHeader(int index, Header header) {
        if (index < 0 || index > headers.length) {
            throw new IndexOutOfBoundsException();
        }
        Header[] tmps = Arrays.copyOf(headers, headers.length + 1);
        System.arraycopy(headers, index, tmps, index + 1, headers.length - index);
        tmps[index] = header;
        headers = tmps;
    }

    /**
     * Same as inserting at index length.
     */
    public void addLast(Header header) {
        addHeader(headers.length, header);
    }

    /**
     * Returns the live array, not a copy.
     */
    public Header[] getHeaders() {
        return headers;
    }
}
