/*
 * Converts plain Java objects to and from d.a items and coerces values to strings, numbers and
 * booleans. C builds items from strings, lists, maps, numbers and booleans, recursing into
 * collections; o turns items back into objects; j, k, l and n chain o with x, y, z and B. Failure
 * is signalled by identity with shared instances, not by exceptions: aRk for items, null for
 * objects, and aRg, aRf, aRd and aRh for coerced values, so callers such as cz compare with ==
 * against them.
 */
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class de {
    private static final Object aRc = null;
    private static List<Object> aRi = new ArrayList(0);
    private static Map<Object, Object> aRj = new HashMap();
    /**
     * Built with new, so it is a distinct instance that no literal "" is == to; this lets identity
     * checks tell a failed conversion from a real empty string.
     */
    private static String aRg = new String("");
    /**
     * Like aRg, a distinct false instance, kept apart from Boolean.FALSE, that ej returns for text
     * it cannot parse.
     */
    private static Boolean aRh = new Boolean(false);
    private static Double aRe = new Double(0.0);
    private static Long aRd = new Long(0);
    private static dd aRf = dd.D(0);
    /**
     * Must stay after aRg: static initializers run in order, and moving this line up would pass
     * null to C, which would return the still-null aRk.
     */
    private static com.google.android.gms.internal.d.a aRk = C(aRg);

    /**
     * A Boolean passes through; anything else goes via its string form, so "TRUE" gives true and 1
     * gives the aRh instance.
     */
    public static Boolean B(Object obj) {
        return obj instanceof Boolean ? (Boolean) obj : ej(x(obj));
    }

    public static com.google.android.gms.internal.d.a C(Object obj) {
        com.google.android.gms.internal.d.a item = new com.google.android.gms.internal.d.a();
        // Set on the result when any nested value has its gH flag set.
        boolean childrenFlagged = false;
        // An existing item is returned as is, not copied.
        if (obj instanceof com.google.android.gms.internal.d.a) {
            return (com.google.android.gms.internal.d.a) obj;
        }
        if (obj instanceof String) {
            item.type = 1;
            item.gx = (String) obj;
        } else if (obj instanceof List) {
            item.type = 2;
            List list = (List) obj;
            List arrayList = new ArrayList(list.size());
            for (Object element : list) {
                com.google.android.gms.internal.d.a elementValue = C(element);
                // One unconvertible element turns the whole list into aRk; this is an identity
                // check, so an element that is merely an empty string becomes a new item and
                // passes.
                if (elementValue == aRk) {
                    return aRk;
                }
                childrenFlagged = childrenFlagged || elementValue.gH;
                arrayList.add(elementValue);
            }
            item.gy = (com.google.android.gms.internal.d.a[]) arrayList.toArray(new com.google.android.gms.internal.d.a[0]);
        } else if (obj instanceof Map) {
            item.type = 3;
            // Keys and values go into the parallel arrays gz and gA in entry-iteration order, and
            // o later pairs them by index.
            Set entrySet = ((Map) obj).entrySet();
            List keyList = new ArrayList(entrySet.size());
            List valueList = new ArrayList(entrySet.size());
            for (Object element : entrySet) {
                Map.Entry entry = (Map.Entry) element;
                com.google.android.gms.internal.d.a keyValue = C(entry.getKey());
                com.google.android.gms.internal.d.a valueValue = C(entry.getValue());
                if (keyValue == aRk || valueValue == aRk) {
                    return aRk;
                }
                childrenFlagged = childrenFlagged || keyValue.gH || valueValue.gH;
                keyList.add(keyValue);
                valueList.add(valueValue);
            }
            item.gz = (com.google.android.gms.internal.d.a[]) keyList.toArray(new com.google.android.gms.internal.d.a[0]);
            item.gA = (com.google.android.gms.internal.d.a[]) valueList.toArray(new com.google.android.gms.internal.d.a[0]);
        } else if (D(obj)) {
            // Float, Double and double-kind dd are stored as text under type 1, so 2.5 becomes
            // "2.5".
            item.type = 1;
            item.gx = obj.toString();
        } else if (E(obj)) {
            // Byte, Short, Integer, Long and long-kind dd become type 6 and hold the long value.
            item.type = 6;
            item.gD = F(obj);
        } else if (obj instanceof Boolean) {
            item.type = 8;
            item.gE = ((Boolean) obj).booleanValue();
        } else {
            bg.e(new StringBuilder().append("Converting to Value from unknown object type: ")
                    .append(obj != null ? obj.getClass().toString() : "null").toString());
            return aRk;
        }
        item.gH = childrenFlagged;
        return item;
    }

    /**
     * Yields aRg when o fails, because x maps null to aRg.
     */
    public static String j(com.google.android.gms.internal.d.a item) {
        return x(o(item));
    }

    public static dd k(com.google.android.gms.internal.d.a item) {
        return y(o(item));
    }

    public static Long l(com.google.android.gms.internal.d.a item) {
        return z(o(item));
    }

    public static Boolean n(com.google.android.gms.internal.d.a item) {
        return B(o(item));
    }

    public static Object uH() {
        return aRc;
    }

    public static Long uI() {
        return aRd;
    }

    public static dd uL() {
        return aRf;
    }

    public static String uM() {
        return aRg;
    }

    public static com.google.android.gms.internal.d.a uN() {
        return aRk;
    }

    private static boolean D(Object obj) {
        return (obj instanceof Double) || (obj instanceof Float) || ((obj instanceof dd) && ((dd) obj).uC());
    }

    private static boolean E(Object obj) {
        return (obj instanceof Byte) || (obj instanceof Short) || (obj instanceof Integer) || (obj instanceof Long) || ((obj instanceof dd) && ((dd) obj).uD());
    }

    private static long F(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).longValue();
        }
        bg.e("getInt64 received non-Number");
        return 0;
    }

    public static String x(Object obj) {
        return obj != null ? obj.toString() : aRg;
    }

    /**
     * Example: Integer 7 gives long 7, Float 1.5 gives double 1.5, "12" parses to long 12, and "x"
     * yields the shared zero aRf.
     */
    public static dd y(Object obj) {
        if (obj instanceof dd) {
            return (dd) obj;
        }
        if (E(obj)) {
            return dd.D(F(obj));
        }
        return D(obj) ? dd.a(Double.valueOf(getDouble(obj))) : eg(x(obj));
    }

    /**
     * Unlike y, non-integral numbers get no special case: 2.5 goes through its text "2.5", parses
     * as a double and truncates to 2.
     */
    public static Long z(Object obj) {
        return E(obj) ? Long.valueOf(F(obj)) : eh(x(obj));
    }

    /**
     * A parse failure is logged and returns the shared aRf, so callers can tell it from a parsed
     * zero by identity.
     */
    private static dd eg(String str) {
        try {
            return dd.ee(str);
        } catch (NumberFormatException e) {
            bg.e("Failed to convert '" + str + "' to a number.");
            return aRf;
        }
    }

    private static Long eh(String str) {
        dd number = eg(str);
        // A parsed "0" is a new dd and gives a Long 0 that is not aRd; only a failure returns the
        // aRd instance.
        return number != aRf ? Long.valueOf(number.longValue()) : aRd;
    }

    private static Boolean ej(String str) {
        // Matching ignores case, so "True" and "FALSE" parse; any other text returns aRh rather
        // than Boolean.FALSE.
        return "true".equalsIgnoreCase(str) ? Boolean.TRUE : "false".equalsIgnoreCase(str) ? Boolean.FALSE : aRh;
    }

    private static double getDouble(Object obj) {
        if (obj instanceof Number) {
            return ((Number) obj).doubleValue();
        }
        bg.e("getDouble received non-Number");
        return 0.0;
    }

    /**
     * Reverses C; any nested failure makes the whole result null (aRc) instead of a partial
     * collection.
     */
    public static Object o(com.google.android.gms.internal.d.a item) {
        if (item == null) {
            return aRc;
        }
        switch (item.type) {
            case 1:
                return item.gx;
            case 2: {
                List arrayList = new ArrayList(item.gy.length);
                com.google.android.gms.internal.d.a[] elements = item.gy;
                int length = elements.length;
                int i = 0;
                while (i < length) {
                    Object javaObject = o(elements[i]);
                    if (javaObject == aRc) {
                        return aRc;
                    }
                    arrayList.add(javaObject);
                    i++;
                }
                return arrayList;
            }
            case 3: {
                // Keys and values are paired by index, so arrays of different lengths cannot be
                // mapped and are rejected.
                if (item.gz.length != item.gA.length) {
                    bg.e("Converting an invalid value to object: " + item.toString());
                    return aRc;
                }
                Map hashMap = new HashMap(item.gA.length);
                for (int i = 0; i < item.gz.length; i++) {
                    Object key = o(item.gz[i]);
                    Object value = o(item.gA[i]);
                    if (key == aRc || value == aRc) {
                        return aRc;
                    }
                    hashMap.put(key, value);
                }
                return hashMap;
            }
            // Types 4 and 5 have no object form and always fail.
            case 4:
                bg.e("Trying to convert a macro reference to object");
                return aRc;
            case 5:
                bg.e("Trying to convert a function id to object");
                return aRc;
            case 6:
                return Long.valueOf(item.gD);
            // Type 7 joins the string forms of its gF parts, so parts "a" and 1 give "a1"; a part
            // whose conversion fails makes the result null.
            case 7: {
                StringBuffer stringBuffer = new StringBuffer();
                com.google.android.gms.internal.d.a[] parts = item.gF;
                int length = parts.length;
                int i = 0;
                while (i < length) {
                    String stringValue = j(parts[i]);
                    if (stringValue == aRg) {
                        return aRc;
                    }
                    stringBuffer.append(stringValue);
                    i++;
                }
                return stringBuffer.toString();
            }
            case 8:
                return Boolean.valueOf(item.gE);
            default:
                bg.e("Failed to convert a value of type: " + item.type);
                return aRc;
        }
    }
}
