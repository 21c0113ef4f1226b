/*
 * Defines one nano-protobuf message type, SettingFields, made of 22 string fields numbered 1 to 22
 * on the wire. The constructor clears every field, and mergeFrom fills fields from a byte stream.
 * computeSerializedSize and writeTo, checking the same conditions in the same field order, encode
 * only fields that hold something other than their cleared value. parseFrom creates a cleared
 * message and merges input into it. Because the class is nested in an interface, it is implicitly
 * public and static.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public interface SettingMessages {
    /**
     * Each stringFieldN is read and written under field number N with the length-delimited wire
     * type. Instances are mutable and not synchronised.
     */
    final class SettingFields extends MessageNano {
        /**
         * Declared volatile so that a thread seeing a non-null value also sees the finished array.
         */
        private static volatile SettingFields[] _emptyArray;
        /**
         * Returns the same zero-length array on every call after the first.
         */
        public static SettingFields[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                // Locking on the shared InternalNano lock and checking again inside means two
                // threads racing here still publish a single array. The outer check skips the lock
                // once the array is set.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SettingFields[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * No field may be null: computeSerializedSize and writeTo call equals on each one, which
         * would throw NullPointerException. clear() and readString keep the fields non-null.
         */
        public String stringField1;
        public String stringField2;
        public String stringField3;
        public String stringField4;

        public String stringField5;
        public String stringField6;
        public String stringField7;
        public String stringField8;

        public String stringField9;
        public String stringField10;
        public String stringField11;
        public String stringField12;

        public String stringField13;
        public String stringField14;
        public String stringField15;
        public String stringField16;

        public String stringField17;
        public String stringField18;
        public String stringField19;
        public String stringField20;

        public String stringField21;
        public String stringField22;

        /**
         * Clearing in the constructor gives every field its default before any parse or
         * assignment.
         */
        public SettingFields() {
            clear();
        }

        public SettingFields clear() {
            stringField1 = "";
            stringField2 = "";
            stringField3 = "";
            stringField4 = "";
            stringField5 = "";
            stringField6 = "";
            stringField7 = "";
            stringField8 = "";
            stringField9 = "";
            stringField10 = "";
            stringField11 = "";
            stringField12 = "";
            stringField13 = "";
            stringField14 = "";
            stringField15 = "";
            stringField16 = "";
            stringField17 = "";
            stringField18 = "";
            stringField19 = "";
            stringField20 = "";
            stringField21 = "";
            stringField22 = "";
            // -1 marks the cached serialized size as unknown, so the next size request recomputes
            // it after the fields change.
            cachedSize = -1;
            return this;
        }

        @Override
        public SettingFields mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads tag after tag until the input ends. A field that appears twice keeps its last
            // value, and fields absent from the input keep whatever they held before, which is why
            // parseFrom starts from a new cleared message.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the input, which ends the merge.
                    case 0:
                        return this;
                    default: {
                        // Unknown field numbers or wire types are skipped. parseUnknownField
                        // returns false only for an end-group tag, which also ends this message.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Each tag is the field number shifted left by three bits, plus wire type 2.
                    // So field 1 is (1 << 3) | 2 = 10 and field 2 is 18; the step of 8 between
                    // cases follows from the shift.
                    case 10: {
                        stringField1 = input.readString();
                        break;
                    }
                    case 18: {
                        stringField2 = input.readString();
                        break;
                    }
                    case 26: {
                        stringField3 = input.readString();
                        break;
                    }
                    case 34: {
                        stringField4 = input.readString();
                        break;
                    }
                    case 42: {
                        stringField5 = input.readString();
                        break;
                    }
                    case 50: {
                        stringField6 = input.readString();
                        break;
                    }
                    case 58: {
                        stringField7 = input.readString();
                        break;
                    }
                    case 66: {
                        stringField8 = input.readString();
                        break;
                    }
                    case 74: {
                        stringField9 = input.readString();
                        break;
                    }
                    case 82: {
                        stringField10 = input.readString();
                        break;
                    }
                    case 90: {
                        stringField11 = input.readString();
                        break;
                    }
                    case 98: {
                        stringField12 = input.readString();
                        break;
                    }
                    case 106: {
                        stringField13 = input.readString();
                        break;
                    }
                    case 114: {
                        stringField14 = input.readString();
                        break;
                    }
                    case 122: {
                        stringField15 = input.readString();
                        break;
                    }
                    // Field 16 gives (16 << 3) | 2 = 130, the first tag of at least 128, so it
                    // takes two bytes on the wire. readTag still returns it as the plain int 130.
                    case 130: {
                        stringField16 = input.readString();
                        break;
                    }
                    case 138: {
                        stringField17 = input.readString();
                        break;
                    }
                    case 146: {
                        stringField18 = input.readString();
                        break;
                    }
                    case 154: {
                        stringField19 = input.readString();
                        break;
                    }
                    case 162: {
                        stringField20 = input.readString();
                        break;
                    }
                    case 170: {
                        stringField21 = input.readString();
                        break;
                    }
                    // Last field: (22 << 3) | 2 = 178.
                    case 178: {
                        stringField22 = input.readString();
                        break;
                    }
                }
            }
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's count and adds the tag, length prefix and UTF-8 bytes
            // for each non-default field. For example, stringField1 = "abc" adds 1 tag byte, 1
            // length byte and 3 data bytes, 5 in all. The same value in field 16 adds 6, since its
            // tag needs two bytes.
            int size = super.computeSerializedSize();
            if (!stringField1.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, stringField1);
            }
            if (!stringField2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, stringField2);
            }
            if (!stringField3.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, stringField3);
            }
            if (!stringField4.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, stringField4);
            }
            if (!stringField5.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, stringField5);
            }
            if (!stringField6.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, stringField6);
            }
            if (!stringField7.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, stringField7);
            }
            if (!stringField8.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, stringField8);
            }
            if (!stringField9.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, stringField9);
            }
            if (!stringField10.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, stringField10);
            }
            if (!stringField11.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, stringField11);
            }
            if (!stringField12.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, stringField12);
            }
            if (!stringField13.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, stringField13);
            }
            if (!stringField14.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, stringField14);
            }
            if (!stringField15.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, stringField15);
            }
            if (!stringField16.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, stringField16);
            }
            if (!stringField17.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, stringField17);
            }
            if (!stringField18.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, stringField18);
            }
            if (!stringField19.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, stringField19);
            }
            if (!stringField20.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, stringField20);
            }
            if (!stringField21.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, stringField21);
            }
            if (!stringField22.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, stringField22);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes the same fields, under the same conditions and in ascending field order, that
            // computeSerializedSize counts, so the written length matches the computed size.
            // Changing one condition without the other breaks that match.
            if (!stringField1.equals("")) {
                output.writeString(1, stringField1);
            }
            if (!stringField2.equals("")) {
                output.writeString(2, stringField2);
            }
            if (!stringField3.equals("")) {
                output.writeString(3, stringField3);
            }
            if (!stringField4.equals("")) {
                output.writeString(4, stringField4);
            }
            if (!stringField5.equals("")) {
                output.writeString(5, stringField5);
            }
            if (!stringField6.equals("")) {
                output.writeString(6, stringField6);
            }
            if (!stringField7.equals("")) {
                output.writeString(7, stringField7);
            }
            if (!stringField8.equals("")) {
                output.writeString(8, stringField8);
            }
            if (!stringField9.equals("")) {
                output.writeString(9, stringField9);
            }
            if (!stringField10.equals("")) {
                output.writeString(10, stringField10);
            }
            if (!stringField11.equals("")) {
                output.writeString(11, stringField11);
            }
            if (!stringField12.equals("")) {
                output.writeString(12, stringField12);
            }
            if (!stringField13.equals("")) {
                output.writeString(13, stringField13);
            }
            if (!stringField14.equals("")) {
                output.writeString(14, stringField14);
            }
            if (!stringField15.equals("")) {
                output.writeString(15, stringField15);
            }
            if (!stringField16.equals("")) {
                output.writeString(16, stringField16);
            }
            if (!stringField17.equals("")) {
                output.writeString(17, stringField17);
            }
            if (!stringField18.equals("")) {
                output.writeString(18, stringField18);
            }
            if (!stringField19.equals("")) {
                output.writeString(19, stringField19);
            }
            if (!stringField20.equals("")) {
                output.writeString(20, stringField20);
            }
            if (!stringField21.equals("")) {
                output.writeString(21, stringField21);
            }
            if (!stringField22.equals("")) {
                output.writeString(22, stringField22);
            }
            // The base class write comes last, mirroring the base class size added first in
            // computeSerializedSize.
            super.writeTo(output);
        }

        public static SettingFields parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            // Parses a whole byte array into a new message. Malformed or truncated data throws
            // InvalidProtocolBufferNanoException instead of returning a partial message.
            return MessageNano.mergeFrom(new SettingFields(), data);
        }

        public static SettingFields parseFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads from the stream's current position until tag 0 or an end-group tag; any
            // IOException from the stream propagates.
            return new SettingFields().mergeFrom(input);
        }
    }
}
