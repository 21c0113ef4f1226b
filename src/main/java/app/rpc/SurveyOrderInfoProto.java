/*
 * Defines the protobuf-nano message types of one RPC schema as nested final classes of a single
 * interface, each keeping its fields as public members. Parsing starts in parseFrom, which builds
 * a fresh instance (the constructor calls clear to set defaults) and hands the input to mergeFrom;
 * mergeFrom dispatches on each wire tag and uses readMessage for nested and repeated messages.
 * Serialisation runs the other way: computeSerializedSize and writeTo walk the same fields in
 * field-number order and skip each value equal to its default. The two must stay in step, because
 * a nested message is written with a length prefix taken from its computed size. The types
 * compose: Setting serves as header or metadata in several containers, and ContactRecord holds
 * Label lists while being listed by ItemList and embedded in Document and Envelope.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;
import java.util.Arrays;

public interface SurveyOrderInfoProto {

    /** 表示开关设置的消息类型 */
    final class Setting extends MessageNano {
        /** 是否启用该设置 */
        public boolean enabled;
        /** 设置的值或内容 */
        public String value;

        /**
         * Holds the one zero-length Setting array handed out by emptyArray. It is volatile so that
         * a thread which sees it non-null outside the lock also sees the finished array.
         */
        private static volatile Setting[] _emptyArray;
        /**
         * Double-checked lazy creation. The first test skips the lock once the array exists, and
         * the second test, inside the lock, keeps two racing threads from each creating one. The
         * lock is the library-wide InternalNano.LAZY_INIT_LOCK rather than a per-class monitor.
         */
        public static Setting[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Setting[0];
                    }
                }
            }
            return _emptyArray;
        }
        /**
         * Running clear here makes a new message hold empty strings instead of Java's default
         * null. writeTo and computeSerializedSize rely on this, because they call equals on the
         * strings.
         */
        public Setting() {
            clear();
        }
        /**
         * Resets the instance to the state the constructor gives and returns it, so a message can
         * be reused, for example with clear() followed by mergeFrom, without old values leaking
         * into the new parse.
         */
        public Setting clear() {
            enabled = false;
            value = "";
            // A cachedSize of -1 marks the serialised size as unknown, so the next size query
            // recomputes it instead of returning a length computed for older field values.
            cachedSize = -1;
            return this;
        }

        /**
         * Merges wire data into this instance rather than replacing it. Fields absent from the
         * input keep their current values, and a field seen twice ends with the last value read.
         */
        @Override
        public Setting mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            // readTag yields 0 when the input, or the length limit of an enclosing message, is
            // exhausted; that ends the loop and the parse.
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // A tag packs the field number and wire type as (number << 3) | type, so 8 is
                    // field 1 with varint type 0, the boolean enabled.
                    case 8: enabled = input.readBool(); break;
                    // 18 is (2 << 3) | 2, field 2 as a length-delimited string.
                    case 18: value = input.readString(); break;
                    default:
                        // Tags this class does not know are skipped. If parseUnknownField reports
                        // that it cannot skip the tag, parsing stops and returns what has been
                        // read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        /**
         * Emits fields in field-number order, each only when it differs from its default, so a
         * cleared Setting writes no bytes of its own.
         */
        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // A false value is not written. A reader gets false either way, because clear sets it,
            // so an absent field and an explicit false cannot be told apart on the wire.
            if (enabled) {
                output.writeBool(1, enabled);
            }
            // value must be non-null here, since equals is called on it. An empty string is left
            // out exactly as if the field were never set.
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        /**
         * Must test the same conditions as writeTo, field by field. When a Setting is nested, the
         * parent writes this number as the length prefix before the bytes writeTo produces, so any
         * mismatch corrupts the enclosing message.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (enabled) {
                // For enabled = true this adds 2 bytes: one for tag 8 and one for the boolean
                // varint.
                size += CodedOutputByteBufferNano.computeBoolSize(1, enabled);
            }
            if (!value.equals("")) {
                // Adds the tag size, a varint length and the UTF-8 byte count. value "on" gives 1
                // + 1 + 2 = 4 bytes, while a single CJK character such as 开 gives 1 + 1 + 3 = 5.
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }
        /**
         * Reads one Setting from a stream the caller owns and positions. Parsing runs until
         * readTag returns 0, so the stream must end, or be limited, where this message ends.
         */
        public static Setting parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Setting().mergeFrom(input);
        }
        /**
         * Parses a whole byte array into a new Setting and reports malformed input as
         * InvalidProtocolBufferNanoException rather than a plain IOException.
         */
        public static Setting parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Setting(), data);
}}

    /** 表示键值对属性的消息类型 */
    final class Attribute extends MessageNano {
        /** 属性的名称 */
        public String name;
        /** 属性的值 */
        public String value;

        /**
         * Same lazily created shared empty array as in Setting, so a zero-length Attribute array
         * can be shared instead of allocated each time.
         */
        private static volatile Attribute[] _emptyArray;
        public static Attribute[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Attribute[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Attribute() {
            clear();
        }
        /**
         * Both strings reset to empty, not null, so writeTo can call equals on them without a null
         * check.
         */
        public Attribute clear() {
            name = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Field 1 arrives as tag 10, (1 << 3) | 2, and field 2 as tag 18. Both are
         * length-delimited strings, and a repeated name or value overwrites the earlier one.
         */
        @Override
        public Attribute mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: name = input.readString(); break;
                    case 18: value = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // An Attribute with an empty name still serialises its value alone; nothing here
            // requires name to be set.
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!value.equals("")) {
                output.writeString(2, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Example: name "id" and value "7" give (1 + 1 + 2) + (1 + 1 + 1) = 7 bytes.
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }
        public static Attribute parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Attribute().mergeFrom(input);
        }
        public static Attribute parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Attribute(), data);
}}

    /** 表示命名的二进制数据块的消息类型 */
    final class NamedBlob extends MessageNano {
        /** 数据块的名称 */
        public String name;
        /** 二进制数据内容 */
        public byte[] data;

        private static volatile NamedBlob[] _emptyArray;
        public static NamedBlob[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new NamedBlob[0];
                    }
                }
            }
            return _emptyArray;
        }
        public NamedBlob() {
            clear();
        }
        public NamedBlob clear() {
            name = "";
            // data starts as the library's shared zero-length byte array instead of null; writeTo
            // treats that state as unset.
            data = WireFormatNano.EMPTY_BYTES;
            cachedSize = -1;
            return this;
        }

        @Override
        public NamedBlob mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: name = input.readString(); break;
                    // readBytes returns the contents of this length-delimited field, tag 18. The
                    // new array replaces any earlier data instead of being appended to it.
                    case 18: data = input.readBytes(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            // Arrays.equals compares contents, so any zero-length array, not only the shared
            // EMPTY_BYTES instance, counts as unset and is left out.
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                output.writeBytes(2, data);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!Arrays.equals(data, WireFormatNano.EMPTY_BYTES)) {
                // A 1000-byte blob adds 1003 bytes in all: 1 tag byte, 2 bytes for the varint
                // length 1000, and the 1000 data bytes.
                size += CodedOutputByteBufferNano.computeBytesSize(2, data);
            }
            return size;
        }
        public static NamedBlob parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new NamedBlob().mergeFrom(input);
        }
        /**
         * The parameter named data here is the encoded message, not the blob contents; it is
         * parsed whole into a new NamedBlob.
         */
        public static NamedBlob parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new NamedBlob(), data);
}}

    /** 表示联系人列表包装的消息类型 */
    final class ItemList extends MessageNano {
        /** 列表的头部元数据 */
        public Setting header;
        /** 联系人记录项目列表 */
        public ContactRecord[] items;
        /** 列表中项目的总数 */
        public int count;

        private static volatile ItemList[] _emptyArray;
        public static ItemList[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ItemList[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ItemList() {
            clear();
        }
        /**
         * header starts null, meaning absent. items starts as ContactRecord's shared empty array,
         * so mergeFrom and writeTo find a non-null array after clear.
         */
        public ItemList clear() {
            header = null;
            items = ContactRecord.emptyArray();
            count = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * Because this merges, parsing into an ItemList that already holds items appends the new
         * records after the old ones. Call clear first to replace them instead.
         */
        @Override
        public ItemList mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // An existing header is reused, so two header fields in one input merge into a
                    // single Setting, with later values overriding earlier ones field by field.
                    case 10: if (header == null) { header = new Setting(); }
                        input.readMessage(header); break;
                    // getRepeatedFieldArrayLength counts this record plus each tag-18 record that
                    // follows it directly, then rewinds the input. So len is at least 1 and covers
                    // only the current run of consecutive items.
                    case 18: final int len = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        // This local count shadows the field of the same name from here to the end
                        // of the switch block, which is why case 24 below must write this.count.
                        int count = len + (items == null ? 0 : items.length);
                        ContactRecord[] messages = new ContactRecord[count];
                        int start = 0;
                        if (items != null) {
                            // Old items are copied first, and start advances to the first free
                            // slot. For 2 old items and a run of 3, count is 5 and start becomes
                            // 2.
                            System.arraycopy(items, 0, messages, 0, start = items.length);
                        }
                        // Fills every slot but the last. Continuing the example, slots 2 and 3 are
                        // read here and slot 4 after the loop.
                        while (start < count - 1) {
                            messages[start] = new ContactRecord();
                            input.readMessage(messages[start++]);
                            // Consumes the tag of the next record in the run, already known to be
                            // 18, so the next readMessage starts at that record's length prefix.
                            input.readTag();
                        }
                        // The last record is read without a following readTag. That leaves the tag
                        // after the run for the outer while loop to read and dispatch.
                        messages[count - 1] = new ContactRecord();
                        input.readMessage(messages[count - 1]);
                        items = messages; break;
                    // Field 3, varint tag 24. The count is stored as sent and is not compared with
                    // items.length, so the two can differ.
                    case 24: this.count = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // A non-null header is written even if it holds only defaults. It then appears as tag
            // 10 followed by a zero length, and a reader gets a non-null header back.
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    // Null slots in items are skipped, so writing and re-reading an array
                    // containing nulls yields a shorter array without them.
                    if (items[i] != null) {
                        output.writeMessage(2, items[i]);
                    }
                }
            }
            // A count of 0 is left out. A negative count, like any negative int32, is written as a
            // 10-byte varint.
            if (count != 0) {
                output.writeInt32(3, count);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Adds up the same pieces writeTo emits: the header message, each non-null record,
            // then count.
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    final ContactRecord element = items[i];
                    if (element != null) {
                        // Each record costs tag 18, its length varint and its own size; a record
                        // of size 200 adds 1 + 2 + 200 = 203 bytes.
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, count);
            }
            return size;
        }
        public static ItemList parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ItemList().mergeFrom(input);
        }
        public static ItemList parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ItemList(), data);
}}

    /** 表示数值范围的消息类型 */
    final class Range extends MessageNano {
        /** 范围的标签或描述 */
        public String label;
        /** 范围的起始值 */
        public int start;
        /** 范围的结束值 */
        public int end;

        private static volatile Range[] _emptyArray;
        public static Range[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Range[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Range() {
            clear();
        }
        /**
         * start and end both reset to 0, the same value a missing field decodes to.
         */
        public Range clear() {
            label = "";
            start = 0;
            end = 0;
            cachedSize = -1;
            return this;
        }

        /**
         * No ordering between start and end is checked here or on write, so a Range whose end is
         * below its start parses and serialises unchanged.
         */
        @Override
        public Range mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: label = input.readString(); break;
                    // start arrives as varint tag 16, (2 << 3) | 0, and end as tag 24.
                    case 16: start = input.readInt32(); break;
                    case 24: end = input.readInt32(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (!label.equals("")) {
                output.writeString(1, label);
            }
            // A zero bound is not written, so a range from 0 to 10 carries only end on the wire.
            if (start != 0) {
                output.writeInt32(2, start);
            }
            if (end != 0) {
                output.writeInt32(3, end);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, label);
            }
            if (start != 0) {
                // start = 300 adds 3 bytes: tag 16 plus a 2-byte varint. start = -1 adds 11,
                // because a negative int32 is sign-extended to a 10-byte varint.
                size += CodedOutputByteBufferNano.computeInt32Size(2, start);
            }
            if (end != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(3, end);
            }
            return size;
        }
        public static Range parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Range().mergeFrom(input);
        }
        public static Range parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Range(), data);
}}

    /** 表示可切换状态的消息类型 */
    final class Toggle extends MessageNano {
        /** 开关的配置 */
        public Setting setting;
        /** 开关的当前状态 */
        public boolean active;

        private static volatile Toggle[] _emptyArray;
        public static Toggle[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Toggle[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Toggle() {
            clear();
        }
        /**
         * setting starts null, which differs from a Setting whose enabled is false. Both states
         * survive a round trip, because a non-null empty Setting is still written.
         */
        public Toggle clear() {
            setting = null;
            active = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public Toggle mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Reuses an existing setting object, so a second field 1 in the input merges
                    // into it instead of replacing it.
                    case 10: if (setting == null) { setting = new Setting(); }
                        input.readMessage(setting); break;
                    case 16: active = input.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (setting != null) {
                output.writeMessage(1, setting);
            }
            // active is written with tag 16 only when true, so a Toggle with active false and no
            // setting serialises to nothing.
            if (active) {
                output.writeBool(2, active);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (setting != null) {
                // A Setting with enabled true and an empty value is 2 bytes, so this adds 1 + 1 +
                // 2 = 4.
                size += CodedOutputByteBufferNano.computeMessageSize(1, setting);
            }
            if (active) {
                size += CodedOutputByteBufferNano.computeBoolSize(2, active);
            }
            return size;
        }
        public static Toggle parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Toggle().mergeFrom(input);
        }
        public static Toggle parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Toggle(), data);
}}

    /** 表示文档的消息类型，包含元数据和附件 */
    final class Document extends MessageNano {
        /** 文档的关联联系人信息 */
        public ContactRecord info;
        /** 文档的标题 */
        public String title;
        /** 文档的作者 */
        public String author;
        /** 文档的摘要 */
        public String summary;
        /** 文档是否为草稿状态 */
        public boolean draft;
        /** 文档的附件列表 */
        public NamedBlob[] attachments;

        private static volatile Document[] _emptyArray;
        public static Document[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Document[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Document() {
            clear();
        }
        /**
         * info starts null, and attachments starts as NamedBlob's shared empty array; the four
         * text fields and draft get their wire defaults.
         */
        public Document clear() {
            info = null;
            title = "";
            author = "";
            summary = "";
            draft = false;
            attachments = NamedBlob.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public Document mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // info is a ContactRecord, and repeated occurrences of field 1 merge into one
                    // instance.
                    case 10: if (info == null) { info = new ContactRecord(); }
                        input.readMessage(info); break;
                    case 18: title = input.readString(); break;
                    case 26: author = input.readString(); break;
                    case 34: summary = input.readString(); break;
                    // Tag 40 is (5 << 3) | 0, the varint boolean draft.
                    case 40: draft = input.readBool(); break;
                    // Tag 50 is (6 << 3) | 2. len counts only attachments that follow one another
                    // with no other field in between. Attachments split by other fields are
                    // gathered over several visits to this case, each visit appending.
                    case 50: final int len = WireFormatNano.getRepeatedFieldArrayLength(input, 50);
                        int count = len + (attachments == null ? 0 : attachments.length);
                        NamedBlob[] messages = new NamedBlob[count];
                        int start = 0;
                        if (attachments != null) {
                            System.arraycopy(attachments, 0, messages, 0, start = attachments.length);
                        }
                        // Reads all but the last attachment of the run. After each one it consumes
                        // the next tag 50, so the input stays aligned on the next length prefix.
                        while (start < count - 1) {
                            messages[start] = new NamedBlob();
                            input.readMessage(messages[start++]);
                            input.readTag();
                        }
                        // Reading the last attachment without readTag hands the following tag back
                        // to the outer loop.
                        messages[count - 1] = new NamedBlob();
                        input.readMessage(messages[count - 1]);
                        attachments = messages; break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // The embedded info is written first and the attachments last, following field numbers
            // 1 through 6.
            if (info != null) {
                output.writeMessage(1, info);
            }
            if (!title.equals("")) {
                output.writeString(2, title);
            }
            if (!author.equals("")) {
                output.writeString(3, author);
            }
            if (!summary.equals("")) {
                output.writeString(4, summary);
            }
            if (draft) {
                output.writeBool(5, draft);
            }
            // Each non-null attachment is written as its own tag-50 record, in array order.
            if (attachments != null && attachments.length > 0) {
                for (int i = 0; i < attachments.length; i++) {
                    if (attachments[i] != null) {
                        output.writeMessage(6, attachments[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // info's size includes its tag, length prefix and body. Computing it also stores the
            // size inside info, which writeTo then uses as that length prefix.
            if (info != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, info);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, title);
            }
            if (!author.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, author);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, summary);
            }
            if (draft) {
                size += CodedOutputByteBufferNano.computeBoolSize(5, draft);
            }
            // Two attachments of sizes 10 and 20 add (1 + 1 + 10) + (1 + 1 + 20) = 34 bytes.
            if (attachments != null && attachments.length > 0) {
                for (int i = 0; i < attachments.length; i++) {
                    final NamedBlob element = attachments[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(6, element);
                    }
                }
            }
            return size;
        }
        public static Document parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Document().mergeFrom(input);
        }
        public static Document parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Document(), data);
}}

    /** 表示键值对标签的消息类型 */
    final class Label extends MessageNano {
        /** 标签的键 */
        public String key;
        /** 标签的文本 */
        public String text;

        private static volatile Label[] _emptyArray;
        public static Label[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Label[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Label() {
            clear();
        }
        /**
         * Resets key and text to empty strings, so both can be compared with equals during
         * writing.
         */
        public Label clear() {
            key = "";
            text = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Label mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Field 1 is tag 10 and field 2 is tag 18. Label has no uniqueness rule, so a
                    // list of Labels may hold the same key more than once.
                    case 10: key = input.readString(); break;
                    case 18: text = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (!key.equals("")) {
                output.writeString(1, key);
            }
            if (!text.equals("")) {
                output.writeString(2, text);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // key "a" with empty text adds 1 + 1 + 1 = 3 bytes; the text contributes nothing.
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!text.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, text);
            }
            return size;
        }
        public static Label parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Label().mergeFrom(input);
        }
        public static Label parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Label(), data);
}}

    /** 表示联系人记录的消息类型，包含基本信息和联系方式 */
    final class ContactRecord extends MessageNano {
        /** 联系人的唯一标识符 */
        public String id;
        /** 联系人的完整姓名 */
        public String name;
        /** 联系人的描述信息 */
        public String description;
        /** 联系人的地址 */
        public String address;
        /** 联系人的所在城市 */
        public String city;
        /** 联系人的所在地区 */
        public String region;
        /** 联系人的所在国家 */
        public String country;
        /** 联系人的电话号码 */
        public String phone;
        /** 联系人的电子邮箱地址 */
        public String email;
        /** 联系人的网站地址 */
        public String website;
        /** 联系人的其他联系方式标签列表 */
        public Label[] contacts;
        /** 联系人的备注信息 */
        public String notes;
        /** 联系人记录的创建时间 */
        public String created;
        /** 联系人记录的更新时间 */
        public String updated;
        /** 联系人的状态 */
        public String status;
        /** 联系人的分类 */
        public String category;
        /** 联系人的标签 */
        public String tags;
        /** 联系人的拥有者或负责人 */
        public String owner;
        /** 联系人记录的来源 */
        public String source;
        /** 联系人的外部参考编号或唯一ID */
        public String reference;

        private static volatile ContactRecord[] _emptyArray;
        public static ContactRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ContactRecord[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ContactRecord() {
            clear();
        }
        /**
         * All nineteen strings reset to empty and contacts to Label's shared empty array. The
         * class has no single nested message, so nothing here starts null.
         */
        public ContactRecord clear() {
            id = "";
            name = "";
            description = "";
            address = "";
            city = "";
            region = "";
            country = "";
            phone = "";
            email = "";
            website = "";
            contacts = Label.emptyArray();
            notes = "";
            created = "";
            updated = "";
            status = "";
            category = "";
            tags = "";
            owner = "";
            source = "";
            reference = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags 10 through 162 step by 8, because each field number n is length-delimited and
         * encodes as n * 8 + 2. Field 11, at tag 90, is the Label list; all the others are
         * strings.
         */
        @Override
        public ContactRecord mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: id = input.readString(); break;
                    case 18: name = input.readString(); break;
                    case 26: description = input.readString(); break;
                    case 34: address = input.readString(); break;
                    case 42: city = input.readString(); break;
                    case 50: region = input.readString(); break;
                    case 58: country = input.readString(); break;
                    case 66: phone = input.readString(); break;
                    case 74: email = input.readString(); break;
                    case 82: website = input.readString(); break;
                    // Appends a run of consecutive tag-90 Labels to any contacts already present.
                    // With 1 existing Label and a run of 2, count is 3, the loop fills slot 1, and
                    // slot 2 is read after it.
                    case 90: final int len = WireFormatNano.getRepeatedFieldArrayLength(input, 90);
                        int count = len + (contacts == null ? 0 : contacts.length);
                        Label[] messages = new Label[count];
                        int start = 0;
                        if (contacts != null) {
                            System.arraycopy(contacts, 0, messages, 0, start = contacts.length);
                        }
                        while (start < count - 1) {
                            messages[start] = new Label();
                            input.readMessage(messages[start++]);
                            input.readTag();
                        }
                        messages[count - 1] = new Label();
                        input.readMessage(messages[count - 1]);
                        contacts = messages; break;
                    case 98: notes = input.readString(); break;
                    case 106: created = input.readString(); break;
                    case 114: updated = input.readString(); break;
                    case 122: status = input.readString(); break;
                    // From field 16 on, tag values exceed 127 and need two varint bytes, so
                    // category's tag 130 costs one byte more than the earlier tags.
                    case 130: category = input.readString(); break;
                    case 138: tags = input.readString(); break;
                    case 146: owner = input.readString(); break;
                    case 154: source = input.readString(); break;
                    case 162: reference = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // Strings are emitted in field-number order, with the contacts list placed between
            // website and notes as field 11.
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!description.equals("")) {
                output.writeString(3, description);
            }
            if (!address.equals("")) {
                output.writeString(4, address);
            }
            if (!city.equals("")) {
                output.writeString(5, city);
            }
            if (!region.equals("")) {
                output.writeString(6, region);
            }
            if (!country.equals("")) {
                output.writeString(7, country);
            }
            if (!phone.equals("")) {
                output.writeString(8, phone);
            }
            if (!email.equals("")) {
                output.writeString(9, email);
            }
            if (!website.equals("")) {
                output.writeString(10, website);
            }
            // Each non-null Label becomes its own field-11 record; null entries are dropped.
            if (contacts != null && contacts.length > 0) {
                for (int i = 0; i < contacts.length; i++) {
                    if (contacts[i] != null) {
                        output.writeMessage(11, contacts[i]);
                    }
                }
            }
            if (!notes.equals("")) {
                output.writeString(12, notes);
            }
            if (!created.equals("")) {
                output.writeString(13, created);
            }
            if (!updated.equals("")) {
                output.writeString(14, updated);
            }
            if (!status.equals("")) {
                output.writeString(15, status);
            }
            if (!category.equals("")) {
                output.writeString(16, category);
            }
            if (!tags.equals("")) {
                output.writeString(17, tags);
            }
            if (!owner.equals("")) {
                output.writeString(18, owner);
            }
            if (!source.equals("")) {
                output.writeString(19, source);
            }
            // reference is field 20, tag 162, the highest field number in this message.
            if (!reference.equals("")) {
                output.writeString(20, reference);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Mirrors writeTo condition for condition. A string added to one method but not the
            // other would make the length prefix written by an enclosing ItemList, Document or
            // Envelope disagree with the bytes that follow.
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!description.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, description);
            }
            if (!address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, address);
            }
            if (!city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, city);
            }
            if (!region.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, region);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, country);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, phone);
            }
            if (!email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, email);
            }
            if (!website.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, website);
            }
            if (contacts != null && contacts.length > 0) {
                for (int i = 0; i < contacts.length; i++) {
                    final Label element = contacts[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(11, element);
                    }
                }
            }
            if (!notes.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, notes);
            }
            if (!created.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, created);
            }
            if (!updated.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, updated);
            }
            if (!status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, status);
            }
            if (!category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, category);
            }
            if (!tags.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, tags);
            }
            if (!owner.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, owner);
            }
            if (!source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, source);
            }
            if (!reference.equals("")) {
                // reference "R1" adds 2 + 1 + 2 = 5 bytes; the tag alone takes two, because 162
                // exceeds 127.
                size += CodedOutputByteBufferNano.computeStringSize(20, reference);
            }
            return size;
        }
        public static ContactRecord parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ContactRecord().mergeFrom(input);
        }
        public static ContactRecord parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ContactRecord(), data);
}}

    /** 表示扩展的联系人记录，包含详细字段 */
    final class ExtendedRecord extends MessageNano {
        /** 联系人的唯一标识符 */
        public String id;
        /** 联系人的名字 */
        public String firstName;
        /** 联系人的姓氏 */
        public String lastName;
        /** 联系人的中间名 */
        public String middleName;
        /** 联系人的昵称 */
        public String nickname;
        /** 联系人的称谓 */
        public String title;
        /** 联系人的后缀 */
        public String suffix;
        /** 主地址街道 */
        public String street;
        /** 第二地址街道 */
        public String street2;
        /** 所在城市 */
        public String city;
        /** 所在州/省 */
        public String state;
        /** 邮政编码 */
        public String postalCode;
        /** 所在国家 */
        public String country;
        /** 住宅电话 */
        public String landline;
        /** 手机号码 */
        public String mobile;
        /** 传真号码 */
        public String fax;
        /** 呼机号码 */
        public String pager;
        /** 工作邮箱地址 */
        public String workEmail;
        /** 个人邮箱地址 */
        public String personalEmail;
        /** 个人网站或博客地址 */
        public String website;
        /** 所在部门 */
        public String department;
        /** 职位或角色 */
        public String jobTitle;
        /** 公司或组织名称 */
        public String company;
        /** 生日 */
        public String birthday;
        /** 其他额外的标签或自定义字段 */
        public Label[] extras;
        /**
         * Field 26, read from tag 210 and written after the extras list. Like the other strings it
         * starts empty and is left off the wire when empty.
         */
        public String agentNode;

        private static volatile ExtendedRecord[] _emptyArray;
        public static ExtendedRecord[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new ExtendedRecord[0];
                    }
                }
            }
            return _emptyArray;
        }
        public ExtendedRecord() {
            clear();
        }
        /**
         * Every string, agentNode included, resets to empty, and extras resets to Label's shared
         * empty array.
         */
        public ExtendedRecord clear() {
            id = "";
            firstName = "";
            lastName = "";
            middleName = "";
            nickname = "";
            title = "";
            suffix = "";
            street = "";
            street2 = "";
            city = "";
            state = "";
            postalCode = "";
            country = "";
            landline = "";
            mobile = "";
            fax = "";
            pager = "";
            workEmail = "";
            personalEmail = "";
            website = "";
            department = "";
            jobTitle = "";
            company = "";
            birthday = "";
            extras = Label.emptyArray();
            agentNode = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 24 are strings at tags n * 8 + 2, from 10 up to 194. Field 25 is the Label
         * list and field 26 the trailing agentNode string.
         */
        @Override
        public ExtendedRecord mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: id = input.readString(); break;
                    case 18: firstName = input.readString(); break;
                    case 26: lastName = input.readString(); break;
                    case 34: middleName = input.readString(); break;
                    case 42: nickname = input.readString(); break;
                    case 50: title = input.readString(); break;
                    case 58: suffix = input.readString(); break;
                    case 66: street = input.readString(); break;
                    case 74: street2 = input.readString(); break;
                    case 82: city = input.readString(); break;
                    case 90: state = input.readString(); break;
                    case 98: postalCode = input.readString(); break;
                    case 106: country = input.readString(); break;
                    case 114: landline = input.readString(); break;
                    case 122: mobile = input.readString(); break;
                    case 130: fax = input.readString(); break;
                    case 138: pager = input.readString(); break;
                    case 146: workEmail = input.readString(); break;
                    case 154: personalEmail = input.readString(); break;
                    case 162: website = input.readString(); break;
                    case 170: department = input.readString(); break;
                    case 178: jobTitle = input.readString(); break;
                    case 186: company = input.readString(); break;
                    case 194: birthday = input.readString(); break;
                    // Tag 202 is (25 << 3) | 2. The run length is counted as in the other repeated
                    // fields, and new Labels go after any extras already held.
                    case 202: final int len = WireFormatNano.getRepeatedFieldArrayLength(input, 202);
                        int count = len + (extras == null ? 0 : extras.length);
                        Label[] messages = new Label[count];
                        int start = 0;
                        if (extras != null) {
                            System.arraycopy(extras, 0, messages, 0, start = extras.length);
                        }
                        // Worked case: no prior extras and a run of 1 make count 1. This loop then
                        // does not run, and the single Label is read just below.
                        while (start < count - 1) {
                            messages[start] = new Label();
                            input.readMessage(messages[start++]);
                            input.readTag();
                        }
                        messages[count - 1] = new Label();
                        input.readMessage(messages[count - 1]);
                        extras = messages; break;
                    // 210 is (26 << 3) | 2, the length-delimited agentNode.
                    case 210: {
                        agentNode = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!firstName.equals("")) {
                output.writeString(2, firstName);
            }
            if (!lastName.equals("")) {
                output.writeString(3, lastName);
            }
            if (!middleName.equals("")) {
                output.writeString(4, middleName);
            }
            if (!nickname.equals("")) {
                output.writeString(5, nickname);
            }
            if (!title.equals("")) {
                output.writeString(6, title);
            }
            if (!suffix.equals("")) {
                output.writeString(7, suffix);
            }
            if (!street.equals("")) {
                output.writeString(8, street);
            }
            if (!street2.equals("")) {
                output.writeString(9, street2);
            }
            if (!city.equals("")) {
                output.writeString(10, city);
            }
            if (!state.equals("")) {
                output.writeString(11, state);
            }
            if (!postalCode.equals("")) {
                output.writeString(12, postalCode);
            }
            if (!country.equals("")) {
                output.writeString(13, country);
            }
            if (!landline.equals("")) {
                output.writeString(14, landline);
            }
            if (!mobile.equals("")) {
                output.writeString(15, mobile);
            }
            if (!fax.equals("")) {
                output.writeString(16, fax);
            }
            if (!pager.equals("")) {
                output.writeString(17, pager);
            }
            if (!workEmail.equals("")) {
                output.writeString(18, workEmail);
            }
            if (!personalEmail.equals("")) {
                output.writeString(19, personalEmail);
            }
            if (!website.equals("")) {
                output.writeString(20, website);
            }
            if (!department.equals("")) {
                output.writeString(21, department);
            }
            if (!jobTitle.equals("")) {
                output.writeString(22, jobTitle);
            }
            if (!company.equals("")) {
                output.writeString(23, company);
            }
            if (!birthday.equals("")) {
                output.writeString(24, birthday);
            }
            // Extras are written as separate field-25 records after birthday, keeping field-number
            // order.
            if (extras != null && extras.length > 0) {
                for (int i = 0; i < extras.length; i++) {
                    if (extras[i] != null) {
                        output.writeMessage(25, extras[i]);
                    }
                }
            }
            // agentNode comes last as field 26 and is left out when empty.
            if (!this.agentNode.equals("")) {
                output.writeString(26, this.agentNode);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // Must add up the same 26 fields that writeTo emits, under the same emptiness and null
            // checks.
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!firstName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, firstName);
            }
            if (!lastName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, lastName);
            }
            if (!middleName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, middleName);
            }
            if (!nickname.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, nickname);
            }
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, title);
            }
            if (!suffix.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, suffix);
            }
            if (!street.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, street);
            }
            if (!street2.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, street2);
            }
            if (!city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, city);
            }
            if (!state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, state);
            }
            if (!postalCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, postalCode);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, country);
            }
            if (!landline.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, landline);
            }
            if (!mobile.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, mobile);
            }
            if (!fax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, fax);
            }
            if (!pager.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, pager);
            }
            if (!workEmail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, workEmail);
            }
            if (!personalEmail.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, personalEmail);
            }
            if (!website.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, website);
            }
            if (!department.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(21, department);
            }
            if (!jobTitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, jobTitle);
            }
            if (!company.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, company);
            }
            if (!birthday.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, birthday);
            }
            if (extras != null && extras.length > 0) {
                for (int i = 0; i < extras.length; i++) {
                    final Label element = extras[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(25, element);
                    }
                }
            }
            if (!this.agentNode.equals("")) {
                // A non-empty agentNode costs 2 tag bytes, because 210 exceeds 127, plus its
                // length varint and its UTF-8 bytes.
                size += CodedOutputByteBufferNano.computeStringSize(26, this.agentNode);
            }
            return size;
        }
        public static ExtendedRecord parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new ExtendedRecord().mergeFrom(input);
        }
        public static ExtendedRecord parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new ExtendedRecord(), data);
}}

    /** 表示带元数据的联系人记录信封 */
    final class Envelope extends MessageNano {
        /** 联系人记录的核心数据 */
        public ExtendedRecord body;
        /** 联系人记录的元数据 */
        public ContactRecord header;
        /** 额外的自定义设置 */
        public Setting meta;
        /** 记录是否标记为重要 */
        public boolean urgent;

        private static volatile Envelope[] _emptyArray;
        public static Envelope[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Envelope[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Envelope() {
            clear();
        }
        /**
         * All three nested messages start null, which writeTo treats as absent, and urgent starts
         * false.
         */
        public Envelope clear() {
            body = null;
            header = null;
            meta = null;
            urgent = false;
            cachedSize = -1;
            return this;
        }

        @Override
        public Envelope mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // body is an ExtendedRecord, created on first sight and merged into on any
                    // later field-1 occurrence.
                    case 10: if (body == null) { body = new ExtendedRecord(); }
                        input.readMessage(body); break;
                    // header is a ContactRecord, a different type from body, carried under tag 18.
                    case 18: if (header == null) { header = new ContactRecord(); }
                        input.readMessage(header); break;
                    // meta, tag 26, is a Setting and is handled the same way.
                    case 26: if (meta == null) { meta = new Setting(); }
                        input.readMessage(meta); break;
                    // Tag 32 is (4 << 3) | 0, the varint boolean urgent.
                    case 32: urgent = input.readBool(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // Each nested message is written only when non-null, body first. Its length prefix
            // comes from the size computed for it beforehand.
            if (body != null) {
                output.writeMessage(1, body);
            }
            if (header != null) {
                output.writeMessage(2, header);
            }
            if (meta != null) {
                output.writeMessage(3, meta);
            }
            if (urgent) {
                output.writeBool(4, urgent);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An Envelope with only urgent set is 2 bytes. Adding an empty but non-null body adds
            // 2 more: a tag byte and a zero length.
            if (body != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, body);
            }
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(2, header);
            }
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(3, meta);
            }
            if (urgent) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, urgent);
            }
            return size;
        }
        public static Envelope parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Envelope().mergeFrom(input);
        }
        public static Envelope parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Envelope(), data);
}}

    /** 表示键值对的消息类型 */
    final class Pair2 extends MessageNano {
        /** 键值对的第一个值 */
        public String first;
        /** 键值对的第二个值 */
        public String second;

        private static volatile Pair2[] _emptyArray;
        public static Pair2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Pair2[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Pair2() {
            clear();
        }
        public Pair2 clear() {
            first = "";
            second = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Pair2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // first is tag 10 and second is tag 18; each later occurrence replaces the
                    // earlier value.
                    case 10: first = input.readString(); break;
                    case 18: second = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // A pair with both values empty serialises to zero bytes and parses back as an empty
            // pair.
            if (!first.equals("")) {
                output.writeString(1, first);
            }
            if (!second.equals("")) {
                output.writeString(2, second);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // first "k" and second "v" give (1 + 1 + 1) + (1 + 1 + 1) = 6 bytes.
            if (!first.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, first);
            }
            if (!second.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, second);
            }
            return size;
        }
        public static Pair2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Pair2().mergeFrom(input);
        }
        public static Pair2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Pair2(), data);
}}

    /** 表示地址信息的消息类型 */
    final class Address extends MessageNano {
        /** 地址的街道信息 */
        public String street;
        /** 地址的公寓号或楼层信息 */
        public String apartment;
        /** 地址所在的城市 */
        public String city;
        /** 地址所在的州或省份 */
        public String state;
        /** 地址的邮政编码 */
        public String postalCode;
        /** 地址所在的国家 */
        public String country;
        /** 地址的纬度信息 */
        public String latitude;
        /** 地址的经度信息 */
        public String longitude;
        /** 地址的时区信息 */
        public String timezone;
        /** 地址相关的电话号码 */
        public String phone;
        /** 地址相关的传真号码 */
        public String fax;
        /** 地址相关的电子邮件 */
        public String email;
        /** 地址相关的网站信息 */
        public String website;

        private static volatile Address[] _emptyArray;
        public static Address[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Address[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Address() {
            clear();
        }
        /**
         * Thirteen strings, latitude and longitude included, all start empty; the class has no
         * numeric or nested fields.
         */
        public Address clear() {
            street = "";
            apartment = "";
            city = "";
            state = "";
            postalCode = "";
            country = "";
            latitude = "";
            longitude = "";
            timezone = "";
            phone = "";
            fax = "";
            email = "";
            website = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Tags run from 10 to 106 in steps of 8, one for each field number 1 to 13, all
         * length-delimited strings.
         */
        @Override
        public Address mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: street = input.readString(); break;
                    case 18: apartment = input.readString(); break;
                    case 26: city = input.readString(); break;
                    case 34: state = input.readString(); break;
                    case 42: postalCode = input.readString(); break;
                    case 50: country = input.readString(); break;
                    // Coordinates travel as text, so readString stores them as sent, with no
                    // numeric parsing or range check.
                    case 58: latitude = input.readString(); break;
                    case 66: longitude = input.readString(); break;
                    case 74: timezone = input.readString(); break;
                    case 82: phone = input.readString(); break;
                    case 90: fax = input.readString(); break;
                    case 98: email = input.readString(); break;
                    case 106: website = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // Each string goes out only if non-empty, in field-number order.
            if (!street.equals("")) {
                output.writeString(1, street);
            }
            if (!apartment.equals("")) {
                output.writeString(2, apartment);
            }
            if (!city.equals("")) {
                output.writeString(3, city);
            }
            if (!state.equals("")) {
                output.writeString(4, state);
            }
            if (!postalCode.equals("")) {
                output.writeString(5, postalCode);
            }
            if (!country.equals("")) {
                output.writeString(6, country);
            }
            if (!latitude.equals("")) {
                output.writeString(7, latitude);
            }
            if (!longitude.equals("")) {
                output.writeString(8, longitude);
            }
            if (!timezone.equals("")) {
                output.writeString(9, timezone);
            }
            if (!phone.equals("")) {
                output.writeString(10, phone);
            }
            if (!fax.equals("")) {
                output.writeString(11, fax);
            }
            if (!email.equals("")) {
                output.writeString(12, email);
            }
            if (!website.equals("")) {
                output.writeString(13, website);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            // All tags here stay below 128, so each non-empty string costs one tag byte, a length
            // varint and its UTF-8 bytes; city "Paris" adds 1 + 1 + 5 = 7.
            int size = super.computeSerializedSize();
            if (!street.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, street);
            }
            if (!apartment.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, apartment);
            }
            if (!city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, city);
            }
            if (!state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, state);
            }
            if (!postalCode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, postalCode);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, country);
            }
            if (!latitude.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, latitude);
            }
            if (!longitude.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, longitude);
            }
            if (!timezone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, timezone);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, phone);
            }
            if (!fax.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, fax);
            }
            if (!email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, email);
            }
            if (!website.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, website);
            }
            return size;
        }
        public static Address parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Address().mergeFrom(input);
        }
        public static Address parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Address(), data);
}}

    /** 表示地址列表的包装消息类型 */
    final class Wrapper extends MessageNano {
        /** 包装器的元数据 */
        public Setting meta;
        /** 地址列表的总数 */
        public int count;
        /** 地址信息的集合 */
        public Address[] items;

        private static volatile Wrapper[] _emptyArray;
        public static Wrapper[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Wrapper[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Wrapper() {
            clear();
        }
        /**
         * meta starts null, count starts at 0, and items starts as Address's shared empty array.
         */
        public Wrapper clear() {
            meta = null;
            count = 0;
            items = Address.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public Wrapper mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // An existing meta is merged into rather than replaced.
                    case 10: if (meta == null) { meta = new Setting(); }
                        input.readMessage(meta); break;
                    // This case comes before the local count declared in case 26, so count here
                    // still means the field. Moved below that declaration, the name would refer to
                    // the local instead.
                    case 16: count = input.readInt32(); break;
                    // Tag 26 is (3 << 3) | 2, the repeated Address list; len covers only the run
                    // of consecutive records beginning here.
                    case 26: final int len = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // The total is the existing items plus the run, so 3 existing Addresses
                        // and a run of 2 give count 5.
                        int count = len + (items == null ? 0 : items.length);
                        Address[] messages = new Address[count];
                        int start = 0;
                        if (items != null) {
                            System.arraycopy(items, 0, messages, 0, start = items.length);
                        }
                        // Continuing that example, start begins at 3, this loop reads slot 3, and
                        // slot 4 is read after it.
                        while (start < count - 1) {
                            messages[start] = new Address();
                            input.readMessage(messages[start++]);
                            input.readTag();
                        }
                        messages[count - 1] = new Address();
                        input.readMessage(messages[count - 1]);
                        items = messages; break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (meta != null) {
                output.writeMessage(1, meta);
            }
            // count is sent as stored, not derived from items.length, and is omitted when 0.
            if (count != 0) {
                output.writeInt32(2, count);
            }
            // Null entries in items are skipped; the rest keep their order as separate field-3
            // records.
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    if (items[i] != null) {
                        output.writeMessage(3, items[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (meta != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, meta);
            }
            // count = 5 adds 2 bytes: tag 16 and a one-byte varint.
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            if (items != null && items.length > 0) {
                for (int i = 0; i < items.length; i++) {
                    final Address element = items[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }
        public static Wrapper parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Wrapper().mergeFrom(input);
        }
        public static Wrapper parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Wrapper(), data);
}}

    /** 表示个人资料的消息类型 */
    final class Profile extends MessageNano {
        /** 用户的唯一标识符 */
        public String id;
        /** 用户的姓名 */
        public String name;
        /** 用户的简介信息 */
        public String bio;
        /** 用户的位置信息 */
        public String location;
        /** 用户的网站地址 */
        public String website;
        /** 用户的头像链接 */
        public String avatar;
        /** 用户的横幅图片链接 */
        public String banner;
        /** 用户的职业 */
        public String occupation;
        /** 用户的公司 */
        public String company;
        /** 用户的学校 */
        public String school;
        /** 用户的兴趣爱好 */
        public String hobbies;
        /** 用户的语言偏好 */
        public String language;
        /** 用户的时区 */
        public String timezone;
        /** 用户的主题偏好 */
        public String theme;
        /** 用户的状态 */
        public String status;
        /** 用户的心情 */
        public String mood;
        /** 用户的年龄 */
        public int age;
        /** 用户的粉丝数量 */
        public int followers;
        /** 用户的个人签名 */
        public String signature;
        /** 用户的个人链接 */
        public String link;

        private static volatile Profile[] _emptyArray;
        public static Profile[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Profile[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Profile() {
            clear();
        }
        /**
         * Eighteen strings reset to empty, and the two ints, age and followers, reset to 0.
         */
        public Profile clear() {
            id = "";
            name = "";
            bio = "";
            location = "";
            website = "";
            avatar = "";
            banner = "";
            occupation = "";
            company = "";
            school = "";
            hobbies = "";
            language = "";
            timezone = "";
            theme = "";
            status = "";
            mood = "";
            age = 0;
            followers = 0;
            signature = "";
            link = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Fields 1 to 16 are strings at n * 8 + 2, fields 17 and 18 are varint ints, and fields 19
         * and 20 are strings again.
         */
        @Override
        public Profile mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    case 10: id = input.readString(); break;
                    case 18: name = input.readString(); break;
                    case 26: bio = input.readString(); break;
                    case 34: location = input.readString(); break;
                    case 42: website = input.readString(); break;
                    case 50: avatar = input.readString(); break;
                    case 58: banner = input.readString(); break;
                    case 66: occupation = input.readString(); break;
                    case 74: company = input.readString(); break;
                    case 82: school = input.readString(); break;
                    case 90: hobbies = input.readString(); break;
                    case 98: language = input.readString(); break;
                    case 106: timezone = input.readString(); break;
                    case 114: theme = input.readString(); break;
                    case 122: status = input.readString(); break;
                    case 130: mood = input.readString(); break;
                    // 136 is (17 << 3) | 0, a varint; age is stored as sent, with no range check.
                    case 136: age = input.readInt32(); break;
                    // 144 is (18 << 3) | 0, the varint followers.
                    case 144: followers = input.readInt32(); break;
                    // 154 is (19 << 3) | 2; field numbers continue past the two ints without a
                    // gap.
                    case 154: signature = input.readString(); break;
                    case 162: link = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (!id.equals("")) {
                output.writeString(1, id);
            }
            if (!name.equals("")) {
                output.writeString(2, name);
            }
            if (!bio.equals("")) {
                output.writeString(3, bio);
            }
            if (!location.equals("")) {
                output.writeString(4, location);
            }
            if (!website.equals("")) {
                output.writeString(5, website);
            }
            if (!avatar.equals("")) {
                output.writeString(6, avatar);
            }
            if (!banner.equals("")) {
                output.writeString(7, banner);
            }
            if (!occupation.equals("")) {
                output.writeString(8, occupation);
            }
            if (!company.equals("")) {
                output.writeString(9, company);
            }
            if (!school.equals("")) {
                output.writeString(10, school);
            }
            if (!hobbies.equals("")) {
                output.writeString(11, hobbies);
            }
            if (!language.equals("")) {
                output.writeString(12, language);
            }
            if (!timezone.equals("")) {
                output.writeString(13, timezone);
            }
            if (!theme.equals("")) {
                output.writeString(14, theme);
            }
            if (!status.equals("")) {
                output.writeString(15, status);
            }
            if (!mood.equals("")) {
                output.writeString(16, mood);
            }
            // An age of 0 is not written, so a profile with age 0 and one with no age look the
            // same after parsing.
            if (age != 0) {
                output.writeInt32(17, age);
            }
            if (followers != 0) {
                output.writeInt32(18, followers);
            }
            if (!signature.equals("")) {
                output.writeString(19, signature);
            }
            if (!link.equals("")) {
                output.writeString(20, link);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, id);
            }
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, name);
            }
            if (!bio.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, bio);
            }
            if (!location.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, location);
            }
            if (!website.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, website);
            }
            if (!avatar.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, avatar);
            }
            if (!banner.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, banner);
            }
            if (!occupation.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, occupation);
            }
            if (!company.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, company);
            }
            if (!school.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, school);
            }
            if (!hobbies.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, hobbies);
            }
            if (!language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, language);
            }
            if (!timezone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, timezone);
            }
            if (!theme.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, theme);
            }
            if (!status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, status);
            }
            if (!mood.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, mood);
            }
            if (age != 0) {
                // age 30 adds 3 bytes: 2 for tag 136, which exceeds 127, and 1 for the value.
                size += CodedOutputByteBufferNano.computeInt32Size(17, age);
            }
            if (followers != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, followers);
            }
            if (!signature.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, signature);
            }
            if (!link.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, link);
            }
            return size;
        }
        public static Profile parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Profile().mergeFrom(input);
        }
        public static Profile parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Profile(), data);
}}

    /** 表示单个笔记的消息类型 */
    final class Note extends MessageNano {
        /** 笔记的标题 */
        public String title;
        /** 笔记的正文内容 */
        public String body;

        private static volatile Note[] _emptyArray;
        public static Note[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Note[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Note() {
            clear();
        }
        public Note clear() {
            title = "";
            body = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Note mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // title is tag 10 and body is tag 18; any other tag is skipped.
                    case 10: title = input.readString(); break;
                    case 18: body = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // A Note with both strings empty writes nothing of its own. Listed in a Collection2,
            // it still appears as an element, written as a tag with zero length.
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!body.equals("")) {
                output.writeString(2, body);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // title "Hi" adds 1 + 1 + 2 = 4 bytes.
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!body.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, body);
            }
            return size;
        }
        public static Note parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Note().mergeFrom(input);
        }
        public static Note parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Note(), data);
}}

    /** 表示笔记集合的消息类型 */
    final class Collection2 extends MessageNano {
        /** 笔记集合的元数据 */
        public Setting metadata;
        /** 笔记的集合 */
        public Note[] notes;

        private static volatile Collection2[] _emptyArray;
        public static Collection2[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Collection2[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Collection2() {
            clear();
        }
        /**
         * metadata starts null, and notes starts as Note's shared empty array.
         */
        public Collection2 clear() {
            metadata = null;
            notes = Note.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public Collection2 mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // metadata, a Setting, is created on its first occurrence and merged into
                    // afterwards.
                    case 10: if (metadata == null) { metadata = new Setting(); }
                        input.readMessage(metadata); break;
                    // Tag 18 is (2 << 3) | 2. len counts this note and those directly after it,
                    // and the new array is sized for those plus the notes already held.
                    case 18: final int len = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int count = len + (notes == null ? 0 : notes.length);
                        Note[] messages = new Note[count];
                        int start = 0;
                        if (notes != null) {
                            System.arraycopy(notes, 0, messages, 0, start = notes.length);
                        }
                        // All but the last note in the run are read here, each followed by readTag
                        // to step over the next tag 18. With an empty list and a run of 3, slots 0
                        // and 1 are read here and slot 2 below.
                        while (start < count - 1) {
                            messages[start] = new Note();
                            input.readMessage(messages[start++]);
                            input.readTag();
                        }
                        messages[count - 1] = new Note();
                        input.readMessage(messages[count - 1]);
                        notes = messages; break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (metadata != null) {
                output.writeMessage(1, metadata);
            }
            // Notes are written as separate field-2 records in array order, skipping nulls.
            if (notes != null && notes.length > 0) {
                for (int i = 0; i < notes.length; i++) {
                    if (notes[i] != null) {
                        output.writeMessage(2, notes[i]);
                    }
                }
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (metadata != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, metadata);
            }
            // Two notes of sizes 4 and 6 add (1 + 1 + 4) + (1 + 1 + 6) = 14 bytes.
            if (notes != null && notes.length > 0) {
                for (int i = 0; i < notes.length; i++) {
                    final Note element = notes[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }
        public static Collection2 parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Collection2().mergeFrom(input);
        }
        public static Collection2 parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Collection2(), data);
}}

    /** 表示文本内容的消息类型 */
    final class Text extends MessageNano {
        /** 文本的内容值 */
        public String value;

        private static volatile Text[] _emptyArray;
        public static Text[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Text[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Text() {
            clear();
        }
        public Text clear() {
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Text mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // Tag 10 carries the only field; any other tag is skipped.
                    case 10: value = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            if (!value.equals("")) {
                output.writeString(1, value);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty value gives size 0 and no output at all.
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, value);
            }
            return size;
        }
        public static Text parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Text().mergeFrom(input);
        }
        public static Text parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Text(), data);
}}

    /** 表示徽章信息的消息类型 */
    final class Badge extends MessageNano {
        /** 徽章的拥有者设置 */
        public Setting owner;
        /** 徽章的标签 */
        public String label;
        /** 徽章的颜色 */
        public String color;
        /** 徽章的图标 */
        public String icon;

        private static volatile Badge[] _emptyArray;
        public static Badge[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Badge[0];
                    }
                }
            }
            return _emptyArray;
        }
        public Badge() {
            clear();
        }
        /**
         * owner starts null; label, color and icon start empty.
         */
        public Badge clear() {
            owner = null;
            label = "";
            color = "";
            icon = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Badge mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    // owner is a Setting, reused across repeated field-1 occurrences.
                    case 10: if (owner == null) { owner = new Setting(); }
                        input.readMessage(owner); break;
                    case 18: label = input.readString(); break;
                    case 26: color = input.readString(); break;
                    case 34: icon = input.readString(); break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }

        @Override
        public void writeTo(final CodedOutputByteBufferNano output)
                throws IOException {
            // owner is written even when it holds only defaults, as tag 10 with zero length, so
            // null and empty owners stay distinct.
            if (owner != null) {
                output.writeMessage(1, owner);
            }
            if (!label.equals("")) {
                output.writeString(2, label);
            }
            if (!color.equals("")) {
                output.writeString(3, color);
            }
            if (!icon.equals("")) {
                output.writeString(4, icon);
            }
            super.writeTo(output);
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An owner with enabled true adds 1 + 1 + 2 = 4 bytes.
            if (owner != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, owner);
            }
            if (!label.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, label);
            }
            if (!color.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, color);
            }
            if (!icon.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, icon);
            }
            return size;
        }
        public static Badge parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new Badge().mergeFrom(input);
        }
        public static Badge parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Badge(), data);
}}

    /** 表示空消息的消息类型 */
    final class EmptyMessage extends MessageNano {

        private static volatile EmptyMessage[] _emptyArray;
        public static EmptyMessage[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new EmptyMessage[0];
                    }
                }
            }
            return _emptyArray;
        }
        public EmptyMessage() {
            clear();
        }
        /**
         * With no fields, clearing only marks the cached size as unknown.
         */
        public EmptyMessage clear() {
            cachedSize = -1;
            return this;
        }

        /**
         * Every tag is unknown here, so each field in the input is skipped until the input ends or
         * parseUnknownField refuses a tag.
         */
        @Override
        public EmptyMessage mergeFrom(final CodedInputByteBufferNano input) throws IOException {
            int tag = 0;
            while ((tag = input.readTag()) != 0) {
                switch (tag) {
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
            return this;
        }
        /**
         * No writeTo or computeSerializedSize is declared in this class; serialisation uses what
         * MessageNano provides.
         */
        public static EmptyMessage parseFrom(final CodedInputByteBufferNano input) throws IOException {
            return new EmptyMessage().mergeFrom(input);
        }
        public static EmptyMessage parseFrom(final byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new EmptyMessage(), data);
}}

    /**
     * The work order whose reply status is set, the agent asking and the new status.
     */
    final class UpdateReplyStatusRequest extends MessageNano {
        /**
         * Shared zero-length array returned by emptyArray, created lazily under the library lock.
         */
        private static volatile UpdateReplyStatusRequest[] _emptyArray;
        public String agentNo;
        public String orderNo;
        public String status;

        public static UpdateReplyStatusRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateReplyStatusRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateReplyStatusRequest() {
            clear();
        }

        /**
         * agentNo, orderNo and status reset to empty strings, the values the writer treats as
         * unset.
         */
        public UpdateReplyStatusRequest clear() {
            agentNo = "";
            orderNo = "";
            status = "";
            cachedSize = -1;
            return this;
        }

        /**
         * The same tag loop as the other messages, written as while (true): tag 0 returns, known
         * tags assign, and unknown tags are skipped.
         */
        @Override
        public UpdateReplyStatusRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag gives 0 at the end of the input or of the enclosing length limit.
                    case 0:
                        return this;
                    // agentNo is field 1, tag 10; orderNo uses tag 18 and status tag 26.
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    case 18: {
                        orderNo = input.readString();
                        break;
                    }
                    case 26: {
                        status = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * Declared before writeTo but checks the same three strings in the same order. With only
         * orderNo "A1" and status "done" set, the size is (1 + 1 + 2) + (1 + 1 + 4) = 10.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            if (!this.orderNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.orderNo);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.status);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // An empty agentNo, orderNo or status is left out, so a receiver cannot tell it from a
            // missing one.
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            if (!this.orderNo.equals("")) {
                output.writeString(2, this.orderNo);
            }
            if (!this.status.equals("")) {
                output.writeString(3, this.status);
            }
            super.writeTo(output);
        }

        /**
         * Parses a whole byte array into a new request; parse errors surface as
         * InvalidProtocolBufferNanoException.
         */
        public static UpdateReplyStatusRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateReplyStatusRequest(), data);
        }

        public static UpdateReplyStatusRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdateReplyStatusRequest().mergeFrom(input);
        }
    }

    /**
     * success tells whether the status was set; message is shown either way.
     */
    final class UpdateReplyStatusResponse extends MessageNano {
        private static volatile UpdateReplyStatusResponse[] _emptyArray;
        public boolean success;
        public String message;

        public static UpdateReplyStatusResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new UpdateReplyStatusResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public UpdateReplyStatusResponse() {
            clear();
        }

        /**
         * success starts false and message starts empty.
         */
        public UpdateReplyStatusResponse clear() {
            success = false;
            message = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public UpdateReplyStatusResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // success is tag 8, (1 << 3) | 0; message is tag 18.
                    case 8: {
                        success = input.readBool();
                        break;
                    }
                    case 18: {
                        message = input.readString();
                        break;
                    }
                    default: {
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                    }
                }
            }
        }

        /**
         * A failed response whose message is "no" takes 1 + 1 + 2 = 4 bytes, because a false
         * success adds nothing.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.success) {
                size += CodedOutputByteBufferNano.computeBoolSize(1, this.success);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // A false success is left out, so a response without a success field reads back as
            // false.
            if (this.success) {
                output.writeBool(1, this.success);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        public static UpdateReplyStatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new UpdateReplyStatusResponse(), data);
        }

        /**
         * Stream variant: reads until readTag returns 0 and leaves ownership of the stream with
         * the caller.
         */
        public static UpdateReplyStatusResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new UpdateReplyStatusResponse().mergeFrom(input);
        }
    }
}
