/*
 * Copies non-null field values from one object to another by matching declared field names through
 * reflection, optionally walking both class hierarchies. Every overload funnels into the
 * four-argument method. The two-argument form copies inherited fields, while the ignore-list form
 * does not. Fields are matched by name only, so the source and target classes need not be related.
 */
package com.brivitra.agent.qrcodepay.sign.ddd.domain.channel.mybank.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @describe：对象属性拷贝工具类
 */
@Deprecated
public class BeanFieldUtils {

    /**
     * @param source
     * @param target
     */
    public static void copyProperties(Object source, Object target) {
        // Includes superclass fields and ignores nothing.
        copyProperties(source, target, true);
    }

    /**
     * @param source
     * @param target
     * @param copyParentProperties 是否拷贝父类上的属性
     */
    public static void copyProperties(Object source, Object target, boolean copyParentProperties) {
        // The single-null array ignores no real field, since no field name is null.
        copyProperties(source, target, copyParentProperties, new String[]{null});
    }

    /**
     * @param source
     * @param target
     * @param ignoreProperties 要忽略的属性名
     */
    public static void copyProperties(Object source, Object target, String... ignoreProperties) {
        // Passing ignore names also switches off superclass copying.
        copyProperties(source, target, false, ignoreProperties);
    }

    /**
     * @param source
     * @param target
     * @param copyParentProperties 是否拷贝父类上的属性
     * @param ignoreProperties     要忽略的属性名
     */
    public static void copyProperties(Object source, Object target, boolean copyParentProperties, String... ignoreProperties) {

        if (null == source || null == target) {
            return;
        }

        // Ignored names are dropped only from the target map, so an ignored field is still read
        // from the source but never written.
        List<String> ignoreList = (ignoreProperties == null ? Collections.EMPTY_LIST : Arrays.asList(ignoreProperties));
        Class<?> sClass = source.getClass();
        Class<?> tClass = target.getClass();
        List<Field> sourceFeildList = new ArrayList<>();
        Map<String, Field> targetFeildMap = new HashMap<>();

        sourceFeildList.addAll(Arrays.asList(sClass.getDeclaredFields()));
        Arrays.stream(tClass.getDeclaredFields()).forEach(f -> {
            if (!ignoreList.contains(f.getName())) {
                targetFeildMap.put(f.getName(), f);
            }
        });
        if (copyParentProperties) {
            while ((sClass = sClass.getSuperclass()) != Object.class && sClass != null) {
                sourceFeildList.addAll(Arrays.asList(sClass.getDeclaredFields()));
            }

            // The target chain is walked after the target's own class, so a superclass field with
            // the same name as a subclass field replaces the subclass entry in the map.
            while ((tClass = tClass.getSuperclass()) != Object.class && tClass != null) {
                Arrays.stream(tClass.getDeclaredFields()).forEach(f -> {
                    if (!ignoreList.contains(f.getName())) {
                        targetFeildMap.put(f.getName(), f);
                    }
                });
            }
        }

        for (Field f : sourceFeildList) {
            // 过滤final/static修饰的属性
            if (f.getModifiers() > Modifier.PROTECTED) {
                continue;
            }
            f.setAccessible(true);
            String filedName = f.getName();

            try {
                Object value = f.get(source);
                // Null source values never overwrite the target, so a target keeps its value
                // wherever the source is null. A value whose type does not fit the target field
                // makes Field.set throw IllegalArgumentException, which is not caught and stops
                // the copy part-way.
                if (null != value && targetFeildMap.containsKey(filedName)) {
                    Field targetField = targetFeildMap.get(filedName);
                    targetField.setAccessible(true);
                    targetField.set(target, value);
                }
            } catch (IllegalAccessException e) {
                // An access failure is only printed, and copying moves on to the next field.
                e.printStackTrace();
            }
        }

    }
}
