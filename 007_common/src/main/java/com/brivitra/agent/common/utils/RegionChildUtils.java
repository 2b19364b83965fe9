/*
 * Builds a tree from a flat list by reflection: roots are the elements whose field named fieldName
 * is null, and each node's children list gets every element whose pid equals its id, recursing
 * until depth levels are linked. Children are searched in the whole list at every level, not in
 * per-level buckets.
 */
package com.brivitra.agent.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.reflect.FieldUtils;

/**
 * 地区数据格式结构转换
 */
public class RegionChildUtils {

    public static <T> List<T> convert(List<T> list,String fieldName,int depth) {
        List<T> tmpList = new ArrayList<>(1);
        // A one-element array holds the value so the lambda can assign it, since a captured local
        // must be effectively final.
        final Long[] pId = new Long[1];
        list.forEach(item->{
            try {
                pId[0] = (Long) FieldUtils.readField(item, fieldName,true);
                if(Objects.equals(null,pId[0])){
                    tmpList.add(item);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        });
        // Links depth levels, starting from the roots.
        setChidrenList(list,tmpList,1,depth);
        return tmpList;
    }

    private static <T> void setChidrenList(List<T> totalList, List<T> currentList, int currentDepth,int depth) {
        if(depth>currentDepth) {
            currentList.forEach(item -> {
                List<T> subList = findSubListAndSet(item, totalList);
                if (subList == null || subList.isEmpty()) {
                    // return inside forEach skips only this item, as continue would in a loop.
                    return;
                }
                if (depth > (currentDepth + 1)) {
                    setChidrenList(totalList, subList, (currentDepth + 1), depth);
                }
            });
        }
    }

    public static <T> List<T> findSubListAndSet(T pobj, List<T> list){
        List<T> subList=null;
        try {
            // A missing children list is created and stored, so every visited node ends with a
            // non-null list.
            subList = (List)FieldUtils.readField(pobj,"children",true);
            if(subList==null) {
                subList = new ArrayList<>(16);
                FieldUtils.writeField(pobj, "children", subList, true);
            }
            Long id = (Long)FieldUtils.readField(pobj,"id",true);
            for (T t:list) {
                Long pid =(Long) FieldUtils.readField(t,"pid",true);
                if(id.equals(pid)){
                    subList.add(t);
                }
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return subList;
    }
}
