/*
 * Holds two nano protobuf message types. QrCodeListResponse carries a ResultStatus header, a
 * message string, a single QrCodeItem result and a repeated list of QrCodeItem; QrCodeItem is a
 * key/value pair of strings. Each type resets to defaults in clear, decodes by looping over wire
 * tags in mergeFrom, and encodes in writeTo. computeSerializedSize counts exactly the fields
 * writeTo emits, under the same conditions, so the two must change together. Fields at their
 * default (null message, empty string, empty array) are left off the wire and come back as those
 * defaults when decoded.
 */
package app.rpc;

public interface QrCodeResponseProto {
    final class QrCodeListResponse extends com.google.protobuf.nano.MessageNano {

        /**
         * This zero-length array is shared. It is volatile so that the double-checked lazy
         * initialisation in emptyArray publishes it correctly across threads.
         */
        private static volatile QrCodeListResponse[] _emptyArray;
        public CommonProto.ResultStatus header;
        public String message;
        public QrCodeItem result;
        public QrCodeItem[] items;

        public QrCodeListResponse() {
            clear();
        }

        /**
         * The check is repeated inside the library's shared lock, so only one array is ever
         * created and later calls skip the lock.
         */
        public static QrCodeResponseProto.QrCodeListResponse[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QrCodeResponseProto.QrCodeListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static QrCodeResponseProto.QrCodeListResponse parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new QrCodeResponseProto.QrCodeListResponse().mergeFrom(input);
        }

        public static QrCodeResponseProto.QrCodeListResponse parseFromBytes(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new QrCodeResponseProto.QrCodeListResponse(), data);
        }

        /**
         * Setting cachedSize to -1 keeps a stale serialized size from being reused after fields
         * change. items starts as the shared empty QrCodeItem array rather than null.
         */
        public  QrCodeResponseProto.QrCodeListResponse clear() {
            header = null;
            message = "";
            result = null;
            items = QrCodeResponseProto.QrCodeItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        /**
         * Reads tags until 0 (end of input) or a tag that parseUnknownField declines. Each tag is
         * field number times 8 plus wire type 2 (length-delimited), so 10, 18, 26 and 34 are
         * fields 1 to 4. Message fields merge into any existing instance, while the string is
         * overwritten, so the last occurrence wins.
         */
        @Override
        public  QrCodeResponseProto.QrCodeListResponse mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Skips fields this type does not declare, so input carrying extra fields
                        // still parses.
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        if (header == null) {
                            header = new CommonProto.ResultStatus();
                        }
                        input.readMessage(header);
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    case 26: {
                        if (result == null) {
                            result = new QrCodeResponseProto.QrCodeItem();
                        }
                        input.readMessage(result);
                        break;
                    }
                    case 34: {
                        // Counts how many consecutive field-4 entries follow, including the one
                        // whose tag was just read, without consuming them. The array grows by that
                        // count and keeps the old items, so separate runs of items append.
                        int arrayLength = com.google.protobuf.nano.WireFormatNano.getRepeatedFieldArrayLength(input, 34);
                        int i = items == null ? 0 : items.length;
                        QrCodeResponseProto.QrCodeItem[] newArray = new QrCodeResponseProto.QrCodeItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        // Each pass reads one item and then consumes the next tag 34. For example,
                        // with 2 existing items and 3 entries in a row, newArray has 5 slots, this
                        // loop fills slots 2 and 3, and slot 4 is read below.
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new QrCodeResponseProto.QrCodeItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // Last one without readTag.
                        newArray[i] = new QrCodeResponseProto.QrCodeItem();
                        // The tag after the final item is left for the outer loop's readTag.
                        input.readMessage(newArray[i]);
                        items = newArray;
                        break;
                    }
                }
            }
        }

        @Override
        protected int computeSerializedSize() {
            // Starts from the base class's share, then adds each field that writeTo will emit.
            int size = super.computeSerializedSize();
            if (header != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            // This relies on message being non-null, as clear sets it. An empty string counts as
            // absent and costs no bytes.
            if (!message.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, message);
            }
            if (result != null) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(3, result);
            }
            // Null entries are skipped here and in writeTo alike, so a sparse array encodes as its
            // non-null elements only.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    QrCodeResponseProto.QrCodeItem element = items[i];
                    if (element != null) {
                        size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(4, element);
                    }
                }
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (!message.equals("")) {
                output.writeString(2, message);
            }
            if (result != null) {
                output.writeMessage(3, result);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    QrCodeResponseProto.QrCodeItem element = items[i];
                    if (element != null) {
                        output.writeMessage(4, element);
                    }
                }
            }
            // The base class's output follows this message's own fields.
            super.writeTo(output);
        }
    }

    /**
     * A key/value string pair on fields 1 and 2. Empty strings are treated as unset both when
     * sizing and when writing.
     */
    final class QrCodeItem extends com.google.protobuf.nano.MessageNano {

        private static volatile QrCodeItem[] _emptyArray;
        public String key;
        public String value;

        public QrCodeItem() {
            clear();
        }

        public static QrCodeItem[] emptyArray() {
            // Lazily initializes the empty array
            if (_emptyArray == null) {
                synchronized (
                        com.google.protobuf.nano.InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QrCodeItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static QrCodeItem parseFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            return new QrCodeItem().mergeFrom(input);
        }

        /**
         * Decodes a complete byte array; malformed bytes raise InvalidProtocolBufferNanoException.
         */
        public static QrCodeItem parseFromBytes(byte[] data)
                throws com.google.protobuf.nano.InvalidProtocolBufferNanoException {
            return com.google.protobuf.nano.MessageNano.mergeFrom(new QrCodeItem(), data);
        }

        public  QrCodeItem clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 and 18 are key (field 1) and value (field 2). A repeated occurrence replaces the
         * earlier string.
         */
        @Override
        public  QrCodeItem mergeFrom(
                com.google.protobuf.nano.CodedInputByteBufferNano input)
                throws java.io.IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    default: {
                        if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 10: {
                        key = input.readString();
                        break;
                    }
                    case 18: {
                        value = input.readString();
                        break;
                    }
                }
            }
        }

        /**
         * Must agree with writeTo: only non-empty strings are counted.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!key.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!value.equals("")) {
                size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
                throws java.io.IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }
    }
}
