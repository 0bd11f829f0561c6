/*
 * Defines five message classes keyed by protocol buffer field numbers and wire tags. ViewBatch
 * holds repeated ViewEntry records, while NamedEntry, TypedGroup and ValueField form a recursive
 * tree: a ValueField may nest a TypedGroup, whose items are NamedEntry pairs that each carry a
 * further ValueField. In every class the constructor runs clear() to set defaults, writeTo emits
 * only fields that differ from those defaults, c() adds a term to super.c() for exactly the same
 * fields, and mergeFrom loops over tags until it reads 0 or the inherited a(in, tag) returns
 * false. equals and hashCode cover the fields, then fold in inherited a(other) and wn().
 */
package com.google.android.gms.internal;

import java.io.IOException;

public interface ViewStateProto {
    /**
     * Holds ViewEntry records as repeated field 1; clear() sets entries to the shared empty array
     * rather than null.
     */
    final class ViewBatch extends xn<ViewBatch> {
        public ViewEntry[] entries;

        /**
         * One view record: idName as field 1, className as field 2 and viewId as a varint field 3,
         * each left out on write when empty or zero.
         */
        public static final class ViewEntry extends xn<ViewEntry> {
            private static volatile ViewEntry[] cachedInstances;
            public String idName;
            public String className;
            public int viewId;

            public ViewEntry() {
                clear();
            }

            /**
             * Lazily creates one shared zero-length array with double-checked locking; volatile
             * makes the assigned reference visible to other threads, and since a zero-length array
             * has no elements to change, every caller and every cleared ViewBatch can hold the
             * same instance.
             */
            public static ViewEntry[] emptyArray() {
                if (cachedInstances == null) {
                    synchronized (xr.aZe) {
                        if (cachedInstances == null) {
                            cachedInstances = new ViewEntry[0];
                        }
                    }
                }
                return cachedInstances;
            }

            @Override
            protected int c() {
                // Uses the same skip rules as writeTo, so a field added to or changed in one must
                // be changed in the other or the two will disagree.
                int size = super.c();
                if (!idName.equals("")) {
                    size += xm.j(1, idName);
                }
                if (!className.equals("")) {
                    size += xm.j(2, className);
                }
                // Zero is the default and is not counted or written, so after a round trip a
                // viewId of 0 looks the same as one that was never set.
                if (viewId != 0) {
                    return size + xm.F(3, viewId);
                }
                return size;
            }

            @Override
            public boolean equals(Object o) {
                if (o == this) {
                    return true;
                }
                if (!(o instanceof ViewEntry)) {
                    return false;
                }
                ViewEntry other = (ViewEntry) o;
                if (idName == null) {
                    if (other.idName != null) {
                        return false;
                    }
                } else if (!idName.equals(other.idName)) {
                    return false;
                }
                if (className == null) {
                    if (other.className != null) {
                        return false;
                    }
                } else if (!className.equals(other.className)) {
                    return false;
                }
                if (viewId != other.viewId) {
                    return false;
                }
                // Only after every declared field matches does the inherited a(other) decide the
                // result.
                return a(other);
            }

            @Override
            public int hashCode() {
                int hashCode;
                int i = 0;
                if (idName != null) {
                    hashCode = idName.hashCode();
                } else {
                    hashCode = 0;
                }
                // Standard 31-multiplier chain seeded with 527 (17 times 31). Example with idName
                // and className null and viewId 5: ((0 + 527) * 31 + 0) * 31 = 506447, then
                // (506447 + 5) * 31 = 15700012, to which wn() is added.
                hashCode = (((hashCode + 527) * 31) + (className == null ? 0 : className.hashCode())) * 31;
                if (viewId != 0) {
                    i = viewId;
                }
                return (hashCode + i) * 31 + wn();
            }

            @Override
            public ViewEntry mergeFrom(xl in) throws IOException {
                while (true) {
                    // Tags are field number times eight plus wire type: 10 is field 1
                    // length-delimited, 18 is field 2 length-delimited, 24 is field 3 varint, and
                    // 0 is treated as the end.
                    int tag = in.vW();
                    switch (tag) {
                        case 0:
                            return this;
                        case 10:
                            // A string field seen again replaces the earlier value, so the last
                            // occurrence wins.
                            idName = in.readString();
                            continue;
                        case 18:
                            className = in.readString();
                            continue;
                        case 24:
                            viewId = in.vZ();
                            continue;
                        default:
                            // Any other tag goes to the inherited a(in, tag); false stops parsing
                            // and returns what was read so far, true keeps the loop going.
                            if (!a(in, tag)) {
                                return this;
                            }
                            continue;
                    }
                }
            }

            /**
             * writeTo and c() call equals on idName and className, so both must be non-null when
             * they run; clear() sets them to empty strings, and returns this so calls can be
             * chained.
             */
            public ViewEntry clear() {
                idName = "";
                className = "";
                viewId = 0;
                aYU = null;
                aZf = -1;
                return this;
            }

            @Override
            public void writeTo(xm out) throws IOException {
                if (!idName.equals("")) {
                    out.b(1, idName);
                }
                if (!className.equals("")) {
                    out.b(2, className);
                }
                if (viewId != 0) {
                    out.D(3, viewId);
                }
                // The inherited writeTo runs last, after fields 1 to 3.
                super.writeTo(out);
            }
        }

        public ViewBatch() {
            clear();
        }

        @Override
        protected int c() {
            int size = super.c();
            // Null elements are skipped here and in writeTo, so they disappear on a round trip.
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    ViewEntry element = entries[i];
                    if (element != null) {
                        size += xm.c(1, element);
                    }
                }
            }
            return size;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ViewBatch)) {
                return false;
            }
            ViewBatch other = (ViewBatch) o;
            if (!xr.equals(entries, other.entries)) {
                return false;
            }
            return a(other);
        }

        @Override
        public int hashCode() {
            // Uses the same 527 seed and factor 31 as every hashCode in this file.
            return ((xr.hashCode(entries) + 527) * 31) + wn();
        }

        @Override
        public ViewBatch mergeFrom(xl in) throws IOException {
            while (true) {
                int tag = in.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        // Repeated field 1 is appended, not replaced: the returned count sizes the
                        // new array as existing length plus arrayLength. Example: 2 existing
                        // entries and arrayLength 3 give 5 slots, with slots 0 and 1 copied and
                        // slots 2 to 4 parsed below.
                        int arrayLength = xw.b(in, 10);
                        int i = entries == null ? 0 : entries.length;
                        ViewEntry[] newArray = new ViewEntry[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(entries, 0, newArray, 0, i);
                        }
                        // Every slot but the last is followed by a discarded in.vW() call between
                        // elements.
                        while (i < newArray.length - 1) {
                            newArray[i] = new ViewEntry();
                            in.a(newArray[i]);
                            in.vW();
                            i++;
                        }
                        // The last slot gets no trailing in.vW(), because the outer loop makes
                        // that call at its top; writing this slot unconditionally relies on
                        // arrayLength being at least 1.
                        newArray[i] = new ViewEntry();
                        in.a(newArray[i]);
                        // Assigned only after all slots are parsed, so if in.a throws, entries
                        // keeps its earlier array.
                        entries = newArray;
                        continue;
                    default:
                        if (!a(in, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public ViewBatch clear() {
            // With the shared empty array, a cleared batch allocates nothing, and both c() and
            // writeTo add nothing for it.
            entries = ViewEntry.emptyArray();
            aYU = null;
            aZf = -1;
            return this;
        }

        @Override
        public void writeTo(xm out) throws IOException {
            if (entries != null && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    ViewEntry element = entries[i];
                    if (element != null) {
                        out.a(1, element);
                    }
                }
            }
            super.writeTo(out);
        }
    }

    /**
     * Pairs a name (field 1) with an optional ValueField (field 2); a null value is neither
     * counted nor written.
     */
    final class NamedEntry extends xn<NamedEntry> {
        private static volatile NamedEntry[] cachedInstances;
        public String name;
        public ValueField value;

        public NamedEntry() {
            clear();
        }

        public static NamedEntry[] emptyArray() {
            if (cachedInstances == null) {
                synchronized (xr.aZe) {
                    if (cachedInstances == null) {
                        cachedInstances = new NamedEntry[0];
                    }
                }
            }
            return cachedInstances;
        }

        @Override
        protected int c() {
            int size = super.c();
            if (!name.equals("")) {
                size += xm.j(1, name);
            }
            if (value != null) {
                return size + xm.c(2, value);
            }
            return size;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof NamedEntry)) {
                return false;
            }
            NamedEntry other = (NamedEntry) o;
            if (name == null) {
                if (other.name != null) {
                    return false;
                }
            } else if (!name.equals(other.name)) {
                return false;
            }
            if (value == null) {
                if (other.value != null) {
                    return false;
                }
            } else if (!value.equals(other.value)) {
                return false;
            }
            return a(other);
        }

        @Override
        public int hashCode() {
            // Null name or value contributes 0; for example, with both null the chain gives (0 +
            // 527) * 31 * 31 = 506447 before wn() is added.
            return ((((name == null ? 0 : name.hashCode()) + 527) * 31) + (value == null ? 0 : value.hashCode())) * 31 + wn();
        }

        @Override
        public NamedEntry mergeFrom(xl in) throws IOException {
            while (true) {
                int tag = in.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        name = in.readString();
                        continue;
                    case 18:
                        // An existing value is reused, so a second field 2 is handed to in.a with
                        // the same object instead of replacing it; only a null value gets a fresh
                        // ValueField.
                        if (value == null) {
                            value = new ValueField();
                        }
                        in.a(value);
                        continue;
                    default:
                        if (!a(in, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public NamedEntry clear() {
            name = "";
            value = null;
            aYU = null;
            aZf = -1;
            return this;
        }

        @Override
        public void writeTo(xm out) throws IOException {
            if (!name.equals("")) {
                out.b(1, name);
            }
            if (value != null) {
                out.a(2, value);
            }
            super.writeTo(out);
        }
    }

    /**
     * A type string (field 1) followed by repeated NamedEntry items (field 2); writeTo and c()
     * both handle the type before the items.
     */
    final class TypedGroup extends xn<TypedGroup> {
        public NamedEntry[] items;
        public String type;

        public TypedGroup() {
            clear();
        }

        @Override
        protected int c() {
            int size = super.c();
            if (!type.equals("")) {
                size += xm.j(1, type);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    NamedEntry element = items[i];
                    if (element != null) {
                        size += xm.c(2, element);
                    }
                }
            }
            return size;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof TypedGroup)) {
                return false;
            }
            TypedGroup other = (TypedGroup) o;
            if (type == null) {
                if (other.type != null) {
                    return false;
                }
            } else if (!type.equals(other.type)) {
                return false;
            }
            if (!xr.equals(items, other.items)) {
                return false;
            }
            return a(other);
        }

        @Override
        public int hashCode() {
            return ((((type == null ? 0 : type.hashCode()) + 527) * 31) + xr.hashCode(items)) * 31 + wn();
        }

        @Override
        public TypedGroup mergeFrom(xl in) throws IOException {
            while (true) {
                int tag = in.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        type = in.readString();
                        continue;
                    case 18:
                        // Same append scheme as ViewBatch.entries, keyed on tag 18: earlier items
                        // are copied first and new ones follow, so items from several separate
                        // runs in the input build up in order.
                        int arrayLength = xw.b(in, 18);
                        int i = items == null ? 0 : items.length;
                        NamedEntry[] newArray = new NamedEntry[(i + arrayLength)];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        while (i < newArray.length - 1) {
                            newArray[i] = new NamedEntry();
                            in.a(newArray[i]);
                            in.vW();
                            i++;
                        }
                        newArray[i] = new NamedEntry();
                        in.a(newArray[i]);
                        items = newArray;
                        continue;
                    default:
                        if (!a(in, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        public TypedGroup clear() {
            type = "";
            // items starts as the shared empty NamedEntry array, so a cleared group writes only
            // its type, if that is non-empty.
            items = NamedEntry.emptyArray();
            aYU = null;
            aZf = -1;
            return this;
        }

        @Override
        public void writeTo(xm out) throws IOException {
            if (!type.equals("")) {
                out.b(1, type);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    NamedEntry element = items[i];
                    if (element != null) {
                        out.a(2, element);
                    }
                }
            }
            super.writeTo(out);
        }
    }

    /**
     * Holds up to five optional values: flag (field 1, varint), text (field 2), counter (field 3,
     * varint), ratio (field 4, 64-bit) and a nested TypedGroup (field 5); each is written only
     * when it differs from its cleared value.
     */
    final class ValueField extends xn<ValueField> {
        public long counter;
        public boolean flag;
        public TypedGroup nested;
        public double ratio;
        public String text;

        public ValueField() {
            clear();
        }

        @Override
        protected int c() {
            int size = super.c();
            if (flag) {
                size += xm.c(1, flag);
            }
            if (!text.equals("")) {
                size += xm.j(2, text);
            }
            if (counter != 0) {
                size += xm.d(3, counter);
            }
            // Compares raw bits rather than using ==, so -0.0, whose sign bit is set, is counted
            // and written while +0.0 is not, and any NaN is always counted.
            if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(0.0d)) {
                size += xm.b(4, ratio);
            }
            if (nested != null) {
                return size + xm.c(5, nested);
            }
            return size;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ValueField)) {
                return false;
            }
            ValueField other = (ValueField) o;
            if (flag != other.flag) {
                return false;
            }
            if (text == null) {
                if (other.text != null) {
                    return false;
                }
            } else if (!text.equals(other.text)) {
                return false;
            }
            if (counter != other.counter) {
                return false;
            }
            // Bit comparison makes two identical NaN ratios equal and keeps 0.0 apart from -0.0,
            // in line with how writeTo decides to emit ratio.
            if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(other.ratio)) {
                return false;
            }
            if (nested == null) {
                if (other.nested != null) {
                    return false;
                }
            } else if (!nested.equals(other.nested)) {
                return false;
            }
            return a(other);
        }

        @Override
        public int hashCode() {
            int i2 = 0;
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            int result = (flag ? 1231 : 1237) + 527;
            int hashCode = ((result * 31) + (text == null ? 0 : text.hashCode())) * 31;
            // Folds the 64-bit counter into an int the way Long.hashCode does; for example, both 1
            // and 1L << 32 fold to 1.
            int i3 = (int) (counter ^ (counter >>> 32));
            // ratio is hashed by applying the same fold to its raw bits, so the hash agrees with
            // the bit-based equals.
            long doubleToLongBits = Double.doubleToLongBits(ratio);
            int hashCode2 = (((i3 + hashCode) * 31) + ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32)))) * 31;
            if (nested != null) {
                i2 = nested.hashCode();
            }
            return (i2 + hashCode2) * 31 + wn();
        }

        @Override
        public ValueField mergeFrom(xl in) throws IOException {
            while (true) {
                int tag = in.vW();
                // 8 is field 1 varint, 18 is field 2 length-delimited, 24 is field 3 varint, 33 is
                // field 4 as 64-bit (4 * 8 + 1) and 42 is field 5 length-delimited (5 * 8 + 2).
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        flag = in.wa();
                        // Here break only leaves the switch; the while loop still continues,
                        // exactly as continue does in the other classes.
                        break;
                    case 18:
                        text = in.readString();
                        break;
                    case 24:
                        counter = in.vY();
                        break;
                    case 33:
                        ratio = in.readDouble();
                        break;
                    case 42:
                        // As with NamedEntry.value, an existing nested group is reused, so a
                        // repeated field 5 goes into the same TypedGroup and its items keep
                        // growing.
                        if (nested == null) {
                            nested = new TypedGroup();
                        }
                        in.a(nested);
                        break;
                    default:
                        if (!a(in, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        public ValueField clear() {
            flag = false;
            text = "";
            counter = 0;
            ratio = 0.0d;
            // nested is reset to null, not to an empty TypedGroup, so a cleared ValueField writes
            // nothing for field 5.
            nested = null;
            aYU = null;
            aZf = -1;
            return this;
        }

        @Override
        public void writeTo(xm out) throws IOException {
            // Fields are written in order 1 to 5, the same order and conditions c() uses to add
            // them up.
            if (flag) {
                out.b(1, flag);
            }
            if (!text.equals("")) {
                out.b(2, text);
            }
            if (counter != 0) {
                out.b(3, counter);
            }
            if (Double.doubleToLongBits(ratio) != Double.doubleToLongBits(0.0d)) {
                out.a(4, ratio);
            }
            if (nested != null) {
                out.a(5, nested);
            }
            super.writeTo(out);
        }
    }
}
