/*
 * Looks at fields by reflection, walking from the object's class up through its superclasses, and
 * stops at the first field that holds a value.
 */
package com.brivitra.agent.qrcodepay.sign.mvc.service.common.signnew.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

/**
 * 判断一个值对象是否什么都没填。
 */
public class ObjectUtil {

    private ObjectUtil() {
    }

    /**
     * True when obj is null or every instance field not named in excludes is null or an empty
     * string.
     */
    public static boolean allFieldIsNull(Object obj, List<String> excludes) {
        if (obj == null) {
            return true;
        }
        for (Class<?> c = obj.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Static fields are skipped, and excludes match by field name at every class
                // level; a null excludes list excludes nothing.
                if (Modifier.isStatic(f.getModifiers()) || (excludes != null && excludes.contains(f.getName()))) {
                    continue;
                }
                f.setAccessible(true);
                try {
                    Object v = f.get(obj);
                    // Only null and "" count as empty. A primitive int at 0 is read as a boxed 0
                    // and returns false, as do a blank " " string and an empty list.
                    if (v != null && !(v instanceof String && ((String) v).isEmpty())) {
                        return false;
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return true;
    }
}
