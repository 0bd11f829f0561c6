/*
 * Holds a long at field 1 and two nested messages at fields 2 and 3, and converts them to and from
 * a tagged binary form. parseFrom starts from a cleared instance and reads through
 * mergeFromStream. writeTo and c() walk the same fields under the same null rules, so a change to
 * one must be made in the other. equals and hashCode compare the three fields, then defer to
 * a(...) and wn().
 */
package com.google.android.gms.internal;

import java.io.IOException;

public interface ProtoMessages2 {

    public static final class ProtoMessage extends xn<ProtoMessage> {
        public long timestamp;
        public c.j detail;
        public c.f header;

        public ProtoMessage() {
            clear();
        }

        /**
         * A new instance is used, so any field missing from the bytes keeps the value that clear()
         * set.
         */
        public static ProtoMessage parseFrom(byte[] bytes) throws xs {
            return xt.mergeFrom(new ProtoMessage(), bytes);
        }

        @Override
        protected int c() {
            // Field 1 always counts, even at zero, because writeTo writes the timestamp
            // unconditionally. A null nested message adds nothing, matching writeTo, which skips
            // it.
            int size = super.c() + xm.d(1, this.timestamp);
            if (this.header != null) {
                size += xm.c(2, this.header);
            }
            return this.detail != null ? size + xm.c(3, this.detail) : size;
        }

        public ProtoMessage clear() {
            this.timestamp = 0;
            this.header = null;
            this.detail = null;
            this.aYU = null;
            this.aZf = -1;
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ProtoMessage)) {
                return false;
            }
            ProtoMessage protoMessage = (ProtoMessage) obj;
            if (this.timestamp != protoMessage.timestamp) {
                return false;
            }
            if (this.header == null) {
                if (protoMessage.header != null) {
                    return false;
                }
            } else if (!this.header.equals(protoMessage.header)) {
                return false;
            }
            if (this.detail == null) {
                if (protoMessage.detail != null) {
                    return false;
                }
            } else if (!this.detail.equals(protoMessage.detail)) {
                return false;
            }
            return a(protoMessage);
        }

        @Override
        public int hashCode() {
            int i = 0;
            // The long's high and low halves are XORed into one int, then each field is folded in
            // with 31. Example: with timestamp 0 and both nested fields null, ((527 * 31) * 31) *
            // 31 gives 15699857, and wn() is added to that.
            int hashCode = (((((int) ((this.timestamp >>> 32) ^ this.timestamp)) + 527) * 31) + (this.header == null ? 0 : this.header.hashCode())) * 31;
            if (this.detail != null) {
                i = this.detail.hashCode();
            }
            return ((hashCode + i) * 31) + wn();
        }

        @Override
        public xt mergeFrom(xl protoReader) throws IOException {
            return mergeFromStream(protoReader);
        }

        public ProtoMessage mergeFromStream(xl protoReader) throws IOException {
            while (true) {
                // The tags match the field numbers used in writeTo. 8, 18 and 26 are fields 1, 2
                // and 3 shifted left three bits, plus wire type 0 for the long and 2 for the
                // length-prefixed messages. A tag of 0 returns the message.
                int tag = protoReader.vW();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        this.timestamp = protoReader.vY();
                        continue;
                    case 18:
                        // An existing nested message is reused, so a second field 2 in the input
                        // is merged into the first instead of replacing it.
                        if (this.header == null) {
                            this.header = new c.f();
                        }
                        protoReader.a(this.header);
                        continue;
                    case 26:
                        if (this.detail == null) {
                            this.detail = new c.j();
                        }
                        protoReader.a(this.detail);
                        continue;
                    default:
                        // Any other tag goes to a(...), and reading stops as soon as that call
                        // returns false.
                        if (!a(protoReader, tag)) {
                            return this;
                        }
                        continue;
                }
            }
        }

        @Override
        public void writeTo(xm protoWriter) throws IOException {
            protoWriter.b(1, this.timestamp);
            if (this.header != null) {
                protoWriter.a(2, this.header);
            }
            if (this.detail != null) {
                protoWriter.a(3, this.detail);
            }
            // The base type's writeTo runs after fields 1 to 3.
            super.writeTo(protoWriter);
        }
    }
}
