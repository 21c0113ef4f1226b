/*
 * Defines four protobuf-nano message classes grouped under one interface: a two-string pair, a
 * six-string record, a container holding a list of six-string records plus one pair and a count,
 * and a ten-field record of strings and ints. Each class follows one scheme: the constructor calls
 * clear to set every field to its default, writeTo emits only fields that differ from that
 * default, and computeSerializedSize adds up the same fields so the size matches the written
 * bytes. mergeFrom reads tags until the input ends and fills the matching field, skipping unknown
 * fields, and the static parseFrom methods wrap it for byte arrays and coded streams. emptyArray
 * gives each class one shared zero-length array, created on first use.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

/**
 * Used only as a namespace: its nested classes are static and carry no state through the interface
 * itself.
 */
public interface ActivityCenterProto {

    /**
     * Message with two string fields, numbered 1 and 2 on the wire.
     */
    public static  final class StringPairMessage extends
            MessageNano {

        /**
         * Volatile so that a thread seeing a non-null value also sees the finished array built
         * under the lock in emptyArray.
         */
        private static volatile app.rpc.ActivityCenterProto.StringPairMessage[] _emptyArray;

        /**
         * Double-checked lazy creation: the first check avoids locking once the array exists, and
         * the second check inside the lock stops two threads that both saw null from each making
         * one. All callers get the same zero-length array.
         */
        public static app.rpc.ActivityCenterProto.StringPairMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new app.rpc.ActivityCenterProto.StringPairMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String firstString;

        public String secondString;

        public StringPairMessage() {
            // Running clear here sets every field to its default, so no string field starts out
            // null.
            clear();
        }

        /**
         * Resets the message for reuse and returns this so calls can be chained.
         */
        public app.rpc.ActivityCenterProto.StringPairMessage clear() {
            firstString = "";
            secondString = "";
            // -1 marks the cached serialized size as unknown, so the next size query calls
            // computeSerializedSize again instead of using a value from before the reset.
            cachedSize = -1;
            return this;
        }

        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Fields equal to "" are left out, as proto3 does for defaults; a reader gets "" back
            // for them after clear. A field set to null throws NullPointerException at this equals
            // call.
            if (!this.firstString.equals("")) {
                output.writeString(1, this.firstString);
            }
            if (!this.secondString.equals("")) {
                output.writeString(2, this.secondString);
            }
            // Lets MessageNano append whatever the base class holds after the known fields.
            super.writeTo(output);
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            // Must test exactly the same fields as writeTo; if the two disagree, the length
            // written for this message when it is nested in another will not match its bytes.
            int size = super.computeSerializedSize();
            if (!this.firstString.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.firstString);
            }
            if (!this.secondString.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.secondString);
            }
            return size;
        }

        @java.lang.Override
        public app.rpc.ActivityCenterProto.StringPairMessage mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Loops until readTag returns 0 at the end of the input. A field that appears more
            // than once overwrites the earlier value, so the last one read wins.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Unknown tags are skipped so that data with extra fields still parses; a
                        // false result here, such as an end-group tag, also ends the merge.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // A tag is the field number shifted left by three, ORed with the wire type; 10
                    // is field 1 with type 2 (length-delimited) and 18 is field 2 with the same
                    // type.
                    case 10: {
                        this.firstString = input.readString();
                        break;
                    }
                    case 18: {
                        this.secondString = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Builds a fresh message and fills it from the whole array; malformed bytes raise
         * InvalidProtocolBufferNanoException.
         */
        public static app.rpc.ActivityCenterProto.StringPairMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new app.rpc.ActivityCenterProto.StringPairMessage(), data);
        }

        public static app.rpc.ActivityCenterProto.StringPairMessage parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Reads from an existing stream position until the input ends or a zero tag is read.
            return new app.rpc.ActivityCenterProto.StringPairMessage()
                    .mergeFrom(input);
        }
    }

    /**
     * Message with six string fields numbered 1 to 6, and the same empty-default rules as
     * StringPairMessage.
     */
    public static  final class SixStringMessage extends
            MessageNano {

        private static volatile SixStringMessage[] _emptyArray;

        public static SixStringMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new SixStringMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String firstValue;

        public String secondValue;

        public String thirdValue;

        public String fourthValue;

        public String fifthValue;

        public String sixthValue;

        public SixStringMessage() {
            clear();
        }

        public SixStringMessage clear() {
            firstValue = "";
            secondValue = "";
            thirdValue = "";
            fourthValue = "";
            fifthValue = "";
            sixthValue = "";
            cachedSize = -1;
            return this;
        }

        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each value is written only when not "", so a message with every field empty
            // serializes to zero bytes.
            if (!this.firstValue.equals("")) {
                output.writeString(1, this.firstValue);
            }
            if (!this.secondValue.equals("")) {
                output.writeString(2, this.secondValue);
            }
            if (!this.thirdValue.equals("")) {
                output.writeString(3, this.thirdValue);
            }
            if (!this.fourthValue.equals("")) {
                output.writeString(4, this.fourthValue);
            }
            if (!this.fifthValue.equals("")) {
                output.writeString(5, this.fifthValue);
            }
            if (!this.sixthValue.equals("")) {
                output.writeString(6, this.sixthValue);
            }
            super.writeTo(output);
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.firstValue.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.firstValue);
            }
            if (!this.secondValue.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.secondValue);
            }
            if (!this.thirdValue.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.thirdValue);
            }
            if (!this.fourthValue.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.fourthValue);
            }
            if (!this.fifthValue.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.fifthValue);
            }
            if (!this.sixthValue.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(6, this.sixthValue);
            }
            return size;
        }

        @java.lang.Override
        public SixStringMessage mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tags run 10, 18, 26, 34, 42 and 50 for fields 1 to 6: each is (field << 3) |
                    // 2, for example 26 = (3 << 3) | 2.
                    case 10: {
                        this.firstValue = input.readString();
                        break;
                    }
                    case 18: {
                        this.secondValue = input.readString();
                        break;
                    }
                    case 26: {
                        this.thirdValue = input.readString();
                        break;
                    }
                    case 34: {
                        this.fourthValue = input.readString();
                        break;
                    }
                    case 42: {
                        this.fifthValue = input.readString();
                        break;
                    }
                    case 50: {
                        this.sixthValue = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new SixStringMessage.
         */
        public static SixStringMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new SixStringMessage(), data);
        }

        public static SixStringMessage parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new SixStringMessage()
                    .mergeFrom(input);
        }
    }

    /**
     * Message that nests others: a repeated list of SixStringMessage (field 1), one
     * StringPairMessage (field 2) and an int32 count (field 3).
     */
    public static  final class ContainerMessage extends
            MessageNano {

        private static volatile app.rpc.ActivityCenterProto.ContainerMessage[] _emptyArray;

        public static app.rpc.ActivityCenterProto.ContainerMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new app.rpc.ActivityCenterProto.ContainerMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Never null after clear; an empty list is the shared array from
         * SixStringMessage.emptyArray.
         */
        public app.rpc.ActivityCenterProto.SixStringMessage[] items;

        /**
         * Null means the field is absent, and writeTo then skips it.
         */
        public app.rpc.ActivityCenterProto.StringPairMessage detail;

        public int count;

        public ContainerMessage() {
            clear();
        }

        public app.rpc.ActivityCenterProto.ContainerMessage clear() {
            // The shared empty array is not written to, since it has no slots; mergeFrom replaces
            // it with a new array instead of filling it.
            items = app.rpc.ActivityCenterProto.SixStringMessage.emptyArray();
            detail = null;
            count = 0;
            cachedSize = -1;
            return this;
        }

        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            // Each list element is written as a separate field-1 entry; null slots are left out
            // instead of written empty.
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    app.rpc.ActivityCenterProto.SixStringMessage element = this.items[i];
                    if (element != null) {
                        output.writeMessage(1, element);
                    }
                }
            }
            if (this.detail != null) {
                output.writeMessage(2, this.detail);
            }
            // Zero counts as absent and is not written, so a sent 0 and an unset count read back
            // the same.
            if (this.count != 0) {
                output.writeInt32(3, this.count);
            }
            super.writeTo(output);
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.items != null && this.items.length > 0) {
                for (int i = 0; i < this.items.length; i++) {
                    app.rpc.ActivityCenterProto.SixStringMessage element = this.items[i];
                    if (element != null) {
                        // Each nested message adds its tag, its length prefix and its body, as
                        // worked out by computeMessageSize.
                        size += CodedOutputByteBufferNano
                                .computeMessageSize(1, element);
                    }
                }
            }
            if (this.detail != null) {
                size += CodedOutputByteBufferNano
                        .computeMessageSize(2, this.detail);
            }
            if (this.count != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(3, this.count);
            }
            return size;
        }

        @java.lang.Override
        public app.rpc.ActivityCenterProto.ContainerMessage mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        // Looks ahead to count how many tag-10 entries follow in a row, this one
                        // included, so the array can be grown once instead of once per element.
                        int arrayLength = WireFormatNano
                                .getRepeatedFieldArrayLength(input, 10);
                        // Starts after any items already present, so a merge appends to the list.
                        // Example: 2 existing items and a run of 3 entries give a new array of 5;
                        // slots 0 and 1 are copied, and slots 2 to 4 are read.
                        int i = this.items == null ? 0 : this.items.length;
                        app.rpc.ActivityCenterProto.SixStringMessage[] newArray =
                                new app.rpc.ActivityCenterProto.SixStringMessage[i
                                        + arrayLength];
                        if (i != 0) {
                            java.lang.System.arraycopy(this.items, 0, newArray, 0, i);
                        }
                        // Every element but the last is followed by readTag, which takes in the
                        // tag of the next entry in the run so that readMessage starts at its
                        // length prefix.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new app.rpc.ActivityCenterProto.SixStringMessage();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last element is read without taking the next tag, because the outer
                        // loop's readTag must see whatever follows the run.
                        newArray[i] = new app.rpc.ActivityCenterProto.SixStringMessage();
                        input.readMessage(newArray[i]);
                        this.items = newArray;
                        break;
                    }
                    case 18: {
                        // An existing detail is reused, so a second field-2 entry merges into the
                        // same object instead of replacing it.
                        if (this.detail == null) {
                            this.detail = new app.rpc.ActivityCenterProto.StringPairMessage();
                        }
                        input.readMessage(this.detail);
                        break;
                    }
                    // 24 is field 3 with wire type 0 (varint): (3 << 3) | 0.
                    case 24: {
                        this.count = input.readInt32();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a byte array into a new ContainerMessage, including its nested items and detail.
         */
        public static app.rpc.ActivityCenterProto.ContainerMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new app.rpc.ActivityCenterProto.ContainerMessage(), data);
        }

        public static app.rpc.ActivityCenterProto.ContainerMessage parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new app.rpc.ActivityCenterProto.ContainerMessage()
                    .mergeFrom(input);
        }
    }

    /**
     * Flat message of ten fields: eight strings and two int32 values (amount as field 6 and total
     * as field 7).
     */
    public static  final class RecordMessage extends
            MessageNano {

        private static volatile RecordMessage[] _emptyArray;

        public static RecordMessage[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new RecordMessage[0];
                    }
                }
            }
            return _emptyArray;
        }

        public String name;

        public String title;

        public String type;

        public String code;

        public String description;

        public int amount;

        public int total;

        public String url;

        public String image;

        public String link;

        public RecordMessage() {
            clear();
        }

        /**
         * Sets all eight strings to "" and both ints to 0, the values that writeTo treats as
         * absent.
         */
        public RecordMessage clear() {
            name = "";
            title = "";
            type = "";
            code = "";
            description = "";
            amount = 0;
            total = 0;
            url = "";
            image = "";
            link = "";
            cachedSize = -1;
            return this;
        }

        @java.lang.Override
        public void writeTo(CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!this.name.equals("")) {
                output.writeString(1, this.name);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            if (!this.type.equals("")) {
                output.writeString(3, this.type);
            }
            if (!this.code.equals("")) {
                output.writeString(4, this.code);
            }
            if (!this.description.equals("")) {
                output.writeString(5, this.description);
            }
            // Ints are skipped at 0; a negative int32 is written as a ten-byte varint, and
            // computeInt32Size counts it the same way.
            if (this.amount != 0) {
                output.writeInt32(6, this.amount);
            }
            if (this.total != 0) {
                output.writeInt32(7, this.total);
            }
            if (!this.url.equals("")) {
                output.writeString(8, this.url);
            }
            if (!this.image.equals("")) {
                output.writeString(9, this.image);
            }
            if (!this.link.equals("")) {
                output.writeString(10, this.link);
            }
            super.writeTo(output);
        }

        @java.lang.Override
        protected int computeSerializedSize() {
            // Adds the same ten fields that writeTo emits, in field-number order, so the cached
            // size matches the bytes written.
            int size = super.computeSerializedSize();
            if (!this.name.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(1, this.name);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(2, this.title);
            }
            if (!this.type.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(3, this.type);
            }
            if (!this.code.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(4, this.code);
            }
            if (!this.description.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(5, this.description);
            }
            if (this.amount != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(6, this.amount);
            }
            if (this.total != 0) {
                size += CodedOutputByteBufferNano
                        .computeInt32Size(7, this.total);
            }
            if (!this.url.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(8, this.url);
            }
            if (!this.image.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(9, this.image);
            }
            if (!this.link.equals("")) {
                size += CodedOutputByteBufferNano
                        .computeStringSize(10, this.link);
            }
            return size;
        }

        @java.lang.Override
        public RecordMessage mergeFrom(
                CodedInputByteBufferNano input) throws java.io.IOException {
            // Fields already set keep their values unless the input carries that field again, so
            // merging into a used instance mixes old and new data unless clear is called first.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        this.name = input.readString();
                        break;
                    }
                    case 18: {
                        this.title = input.readString();
                        break;
                    }
                    case 26: {
                        this.type = input.readString();
                        break;
                    }
                    case 34: {
                        this.code = input.readString();
                        break;
                    }
                    case 42: {
                        this.description = input.readString();
                        break;
                    }
                    // Both int fields use varint tags: 48 = (6 << 3) | 0 for amount and 56 = (7 <<
                    // 3) | 0 for total.
                    case 48: {
                        this.amount = input.readInt32();
                        break;
                    }
                    case 56: {
                        this.total = input.readInt32();
                        break;
                    }
                    // Fields 8 to 10 are length-delimited: 66 = (8 << 3) | 2, 74 = (9 << 3) | 2
                    // and 82 = (10 << 3) | 2.
                    case 66: {
                        this.url = input.readString();
                        break;
                    }
                    case 74: {
                        this.image = input.readString();
                        break;
                    }
                    case 82: {
                        this.link = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Parses a complete byte array into a new RecordMessage.
         */
        public static RecordMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new RecordMessage(), data);
        }

        public static RecordMessage parseFrom(
                CodedInputByteBufferNano input)
                throws java.io.IOException {
            // Stream variant: it stops at the end of the input or at a zero tag, the same as the
            // other message types.
            return new RecordMessage()
                    .mergeFrom(input);
        }
    }
}
