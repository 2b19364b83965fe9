/*
 * Turns a flat list into a tree by reflection: items are grouped by their level field, then each
 * item's children list is filled with next-level items whose pid equals its id. The objects need
 * fields level (Integer), id and pid (Long) and children (a List).
 */
package com.brivitra.agent.common;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.reflect.FieldUtils;

public class ParentChildUtils {

    public static <T> List<T> convert(List<T> list, int depth){
        List<List<T>> listList = new ArrayList<>(depth);
        try {

            // Bucket i holds items of level i+1; levels outside 1..depth are dropped. For depth 3
            // with A(level 1, id 1), B(level 2, pid 1) and C(level 3, pid equal to B's id), the
            // result is [A], with A.children [B] and B.children [C].
            for (int i = 0; depth > i ; i++) {
                List<T> tmpList = new ArrayList<>(16<<i);
                listList.add(i, tmpList);
                for (T t : list) {
                    // 通过反射获取 level
                    Integer level = (Integer) FieldUtils.readField(t, "level", true);
                   if (i + 1 == level) {
                       tmpList.add(t);
                   }
                }
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        setChidrenList(listList, listList.get(0), 1, depth);
        return listList.get(0);
    }

    private static <T> void setChidrenList(List<List<T>> totalList, List<T> currentList, int currentDepth, int depth) {
        // With depth 1 nothing is linked and the level-1 items are returned as they are.
        if (depth <= currentDepth) {
            return;
        }
        for (T obj : currentList) {
            List<T> subList =  findSubListAndSet(obj, totalList.get(currentDepth));
            if (null == subList || subList.isEmpty()) {
                continue;
            }

            if (depth > currentDepth + 1) {
                setChidrenList(totalList, subList, currentDepth + 1, depth);
            }
        }
    }

    public static <T> List<T> findSubListAndSet(T pobj, List<T> list) {
        List<T> subList = null;
        try {
            subList = (List<T>) FieldUtils.readField(pobj, "children", true);
            // An existing children list is appended to, so running twice on the same objects adds
            // each child twice.
            if (null == subList) {
                subList = new ArrayList<>(16);
                FieldUtils.writeField(pobj, "children", subList, true);
            }
            Long id = (Long) FieldUtils.readField(pobj, "id", true);
            for (T sub : list) {
                // 通过反射获取 pid
                Long pid = (Long) FieldUtils.readField(sub, "pid", true);
                // Long.equals matches only Long pids with equal values.
                if (id.equals(pid)) {
                    subList.add(sub);
                }
            }
            return subList;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return subList;
    }

    public static void main(String[] args) {
        // Prints 4, the value of 2 shifted left by one.
        System.out.println(2 << 1);
    }
}
