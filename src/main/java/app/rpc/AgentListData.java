/*
 * Defines the nano protobuf message classes for an agent exchange: a paged agent list request, its
 * response holding AgentItem records, a single-agent lookup response, and a merchant query request
 * and response made of key/value Entry elements. Every class runs the same cycle: the constructor
 * calls clear() to set defaults, mergeFrom reads tagged fields from a CodedInputByteBufferNano
 * until the input or the enclosing message ends, and computeSerializedSize and writeTo emit only
 * the fields that differ from their defaults, in field-number order. The responses nest
 * CommonProto.ResultStatus, and they nest arrays of classes from this file, so AgentListResponse
 * depends on AgentItem and QueryAgentMerchantResponse on Entry. State lives in plain public fields
 * with no locking, so one instance should not be filled and written from different threads at
 * once.
 */
package app.rpc;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Used only as a namespace: classes nested in an interface are implicitly public and static, so
 * callers write AgentListData.AgentListRequest without an outer instance.
 */
public interface AgentListData {

    /**
     * Paged, filtered request for agents. Fields 1 to 9 carry call settings, and fields 10 to 16
     * carry the query itself (agent number and name, a creation time range, the child flag, page
     * and page size).
     */
    final class AgentListRequest extends MessageNano {
        /**
         * Lazily created zero-length array shared by every caller of emptyArray(). It is volatile
         * so the double-checked locking below publishes a fully built array to other threads.
         */
        private static volatile AgentListRequest[] _emptyArray;

        public String method; // tag 1
        public String path; // tag 2
        public String host; // tag 3
        public String token; // tag 4
        public String body; // tag 5
        public boolean enabled; // tag 6
        public int maxRetries; // tag 7
        public int timeoutMs; // tag 8
        /**
         * Nested message at field 9. It stays null until set or until tag 74 is read, and it is
         * omitted on the wire while null.
         */
        public app.rpc.LegacyMessages.CountMessage options; // tag 9
        /**
         * Fields agentNo through pageSize take field numbers 10 to 16 in declaration order, which
         * is why mergeFrom matches them on tags 82, 90, 98, 106, 112, 120 and 128.
         */
        public String agentNo;
        public String agentName;
        public String createStartTime;
        public String createEndTime;
        public boolean hasChild;
        public int page;
        public int pageSize;

        /**
         * Calling clear() here means no String field starts null, which the equals("") checks in
         * computeSerializedSize and writeTo rely on.
         */
        public AgentListRequest() { clear(); }

        /**
         * The first check skips the lock on the common path. The second check, under the library's
         * shared LAZY_INIT_LOCK, stops two racing threads from each creating an array; either way
         * the result is an empty array that holds nothing to change.
         */
        public static AgentListRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentListRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reads from the current position of a stream that is already open. Field values come
         * entirely from the input, because the new instance begins at its defaults.
         */
        public static AgentListRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentListRequest().mergeFrom(input);
        }

        /**
         * Parses a complete byte array. MessageNano.mergeFrom reports truncated or malformed data
         * as InvalidProtocolBufferNanoException instead of a plain IOException.
         */
        public static AgentListRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentListRequest(), data);
        }

        /**
         * Resets every field to the value that writeTo treats as absent ("" / false / 0 / null),
         * so a cleared message serializes to zero bytes and can be reused for another parse.
         */
        public AgentListRequest clear() {
            method = "";
            path = "";
            host = "";
            token = "";
            body = "";
            enabled = false;
            maxRetries = 0;
            timeoutMs = 0;
            options = null;
            agentNo = "";
            agentName = "";
            createStartTime = "";
            createEndTime = "";
            hasChild = false;
            page = 0;
            pageSize = 0;
            // -1 marks the cached serialized size as unknown, so the next getSerializedSize()
            // recomputes it instead of returning a size from before the reset.
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentListRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Each pass reads one tag and then the value that follows it. Scalar fields that
            // repeat in the input are overwritten, so the last occurrence wins.
            while (true) {
                // A tag packs the field number and wire type as (number << 3) | type. For example,
                // field 1 with wire type 2 (length-delimited) gives 8 + 2 = 10.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at the end of the buffer or at the limit set by an
                    // enclosing readMessage, and that ends the parse normally.
                    case 0:
                        return this;
                    case 10:
                        method = input.readString();
                        break;
                    case 18:
                        path = input.readString();
                        break;
                    case 26:
                        host = input.readString();
                        break;
                    case 34:
                        token = input.readString();
                        break;
                    case 42:
                        body = input.readString();
                        break;
                    // 48 = 6 << 3 | 0: field 6 read as a varint boolean, where any non-zero value
                    // counts as true.
                    case 48:
                        enabled = input.readBool();
                        break;
                    // Fields 7 and 8 arrive as varints (56 = 7 << 3, 64 = 8 << 3), and a negative
                    // int32 on the wire comes back as the same negative int.
                    case 56:
                        maxRetries = input.readInt32();
                        break;
                    case 64:
                        timeoutMs = input.readInt32();
                        break;
                    // 74 = 9 << 3 | 2. When options already exists, the incoming bytes merge into
                    // that instance instead of replacing it, so fields from an earlier parse that
                    // the new data does not set are kept.
                    case 74:
                        if (options == null) {
                            options = new app.rpc.LegacyMessages.CountMessage();
                        }
                        // readMessage reads a length prefix and limits the nested parse to that
                        // many bytes, so the nested mergeFrom sees tag 0 at the end of its own
                        // bytes and not at the end of this message.
                        input.readMessage(options);
                        break;
                    // 82 = 10 << 3 | 2. From here on the cases cover field numbers 10 and up,
                    // still in the same (number << 3) | type scheme.
                    case 82: {
                        agentNo = input.readString();
                        break;
                    }
                    case 90: {
                        agentName = input.readString();
                        break;
                    }
                    case 98: {
                        createStartTime = input.readString();
                        break;
                    }
                    case 106: {
                        createEndTime = input.readString();
                        break;
                    }
                    // 112 = 14 << 3 | 0, the varint boolean for hasChild.
                    case 112: {
                        hasChild = input.readBool();
                        break;
                    }
                    case 120: {
                        page = input.readInt32();
                        break;
                    }
                    // 128 = 16 << 3 | 0. On the wire this tag takes two varint bytes, because
                    // field numbers above 15 no longer fit in a single tag byte, but readTag still
                    // hands back the whole value 128.
                    case 128: {
                        pageSize = input.readInt32();
                        break;
                    }
                    default:
                        // Unrecognized tags are skipped over and discarded, not kept. A false
                        // result, returned for an end-group tag, stops the parse and returns what
                        // has been read so far.
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Must count exactly the fields that writeTo writes, under the same conditions. The
         * library sizes its output buffer from this total, so a mismatch leaves the buffer too
         * small or leaves unwritten bytes.
         */
        @Override
        protected int computeSerializedSize() {
            // For a plain MessageNano the base method returns 0, so the total below covers only
            // this class's own fields.
            int size = super.computeSerializedSize();
            // computeStringSize adds the tag, the varint length and the UTF-8 bytes. For example,
            // a method of "GET" on field 1 costs 1 + 1 + 3 = 5 bytes. The call on method throws if
            // the field was set to null.
            if (!method.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, method);
            }
            if (!path.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, path);
            }
            if (!host.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, host);
            }
            if (!token.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, token);
            }
            if (!body.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, body);
            }
            // A false boolean is left off the wire entirely, and true costs two bytes (tag plus
            // value 1). A reader cannot tell an unset flag from false.
            if (enabled) {
                size += CodedOutputByteBufferNano.computeBoolSize(6, enabled);
            }
            // Zero is treated as absent. A negative value costs 10 bytes for its varint plus 1 for
            // the tag, because int32 is sign-extended to 64 bits on the wire.
            if (maxRetries != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(7, maxRetries);
            }
            if (timeoutMs != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(8, timeoutMs);
            }
            // computeMessageSize adds the tag, the nested message's own serialized size and the
            // varint length prefix for that size.
            if (options != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(9, options);
            }
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.agentNo);
            }
            if (!this.agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.agentName);
            }
            if (!this.createStartTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.createStartTime);
            }
            if (!this.createEndTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.createEndTime);
            }
            // hasChild is field 14, which still fits in a one-byte tag (14 << 3 = 112 < 128).
            if (this.hasChild) {
                size += CodedOutputByteBufferNano.computeBoolSize(14, this.hasChild);
            }
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(15, this.page);
            }
            // Field 16 costs a two-byte tag, so a pageSize of 20 adds 2 + 1 = 3 bytes.
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(16, this.pageSize);
            }
            return size;
        }

        /**
         * Writes the fields in ascending field-number order, each guarded by the same default
         * check as in computeSerializedSize. Any new field must be added to both methods and to
         * clear() and mergeFrom together.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!method.equals("")) {
                output.writeString(1, method);
            }
            if (!path.equals("")) {
                output.writeString(2, path);
            }
            if (!host.equals("")) {
                output.writeString(3, host);
            }
            if (!token.equals("")) {
                output.writeString(4, token);
            }
            if (!body.equals("")) {
                output.writeString(5, body);
            }
            if (enabled) {
                output.writeBool(6, enabled);
            }
            if (maxRetries != 0) {
                output.writeInt32(7, maxRetries);
            }
            if (timeoutMs != 0) {
                output.writeInt32(8, timeoutMs);
            }
            if (options != null) {
                output.writeMessage(9, options);
            }
            // Fields 10 to 16 follow field 9 here, so the output stays in field-number order even
            // though these fields are referred to through this.
            if (!this.agentNo.equals("")) {
                output.writeString(10, this.agentNo);
            }
            if (!this.agentName.equals("")) {
                output.writeString(11, this.agentName);
            }
            if (!this.createStartTime.equals("")) {
                output.writeString(12, this.createStartTime);
            }
            if (!this.createEndTime.equals("")) {
                output.writeString(13, this.createEndTime);
            }
            if (this.hasChild) {
                output.writeBool(14, this.hasChild);
            }
            if (this.page != 0) {
                output.writeInt32(15, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(16, this.pageSize);
            }
            // The base MessageNano.writeTo writes nothing, so this call adds no bytes for this
            // class.
            super.writeTo(output);
        }
    }

    /**
     * One row of an agent list, nested as the repeated field 3 of AgentListResponse. Every field
     * is a string, so every case in mergeFrom uses wire type 2 and every tag value equals (field
     * number << 3) + 2.
     */
    final class AgentItem extends MessageNano {
        /**
         * Shared by AgentListResponse.clear(), which uses the zero-length array as the default for
         * records, so records is not null after a reset.
         */
        private static volatile AgentItem[] _emptyArray;

        public String name; // tag 1
        public String street; // tag 2
        public String city; // tag 3
        public String state; // tag 4
        public String zip; // tag 5
        public String country; // tag 6
        public String phone; // tag 7
        public String email; // tag 8
        /**
         * agentId through title take field numbers 9 to 13 in declaration order (tags 74 to 106 in
         * mergeFrom).
         */
        public String agentId;
        public String agentName;
        /**
         * Carried as a string and never interpreted here, so any value round-trips unchanged, and
         * an empty string is not written.
         */
        public String isDirectChild;
        public String status;
        public String title;

        /**
         * clear() runs before any parse, so each AgentItem created inside
         * AgentListResponse.mergeFrom starts from empty strings.
         */
        public AgentItem() { clear(); }

        public static AgentItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Reads until tag 0. When called on a stream that holds more than one message with no
         * length limit, it reads through to the end of the input.
         */
        public static AgentItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentItem().mergeFrom(input);
        }

        public static AgentItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentItem(), data);
        }

        /**
         * Sets all thirteen strings to "" so writeTo writes nothing for a fresh or reused item.
         */
        public AgentItem clear() {
            name = "";
            street = "";
            city = "";
            state = "";
            zip = "";
            country = "";
            phone = "";
            email = "";
            agentId = "";
            agentName = "";
            isDirectChild = "";
            status = "";
            title = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        name = input.readString();
                        break;
                    case 18:
                        street = input.readString();
                        break;
                    case 26:
                        city = input.readString();
                        break;
                    case 34:
                        state = input.readString();
                        break;
                    case 42:
                        zip = input.readString();
                        break;
                    // 50 = 6 << 3 | 2, field 6. Values skip straight from 42 to 50 because each
                    // field number steps the tag by 8.
                    case 50:
                        country = input.readString();
                        break;
                    case 58:
                        phone = input.readString();
                        break;
                    case 66:
                        email = input.readString();
                        break;
                    // 74 = 9 << 3 | 2. AgentListRequest uses the same tag for a nested message,
                    // but the two classes parse independently, so nothing conflicts.
                    case 74: {
                        agentId = input.readString();
                        break;
                    }
                    case 82: {
                        agentName = input.readString();
                        break;
                    }
                    case 90: {
                        isDirectChild = input.readString();
                        break;
                    }
                    case 98: {
                        status = input.readString();
                        break;
                    }
                    case 106: {
                        title = input.readString();
                        break;
                    }
                    // Tags for other fields or wire types are dropped. For example, a varint on
                    // field 14 (tag 112) would be skipped and not stored.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        /**
         * Each non-empty string adds its tag, length prefix and UTF-8 byte count. A fully empty
         * item sizes to 0, yet as a record it still costs a tag and a zero-length prefix in
         * AgentListResponse.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, name);
            }
            if (!street.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, street);
            }
            if (!city.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, city);
            }
            if (!state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, state);
            }
            if (!zip.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, zip);
            }
            if (!country.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, country);
            }
            if (!phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, phone);
            }
            if (!email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, email);
            }
            // Fields 9 to 13 all have one-byte tags, so a non-empty value here costs 2 bytes plus
            // its UTF-8 length when under 128 bytes.
            if (!this.agentId.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.agentId);
            }
            if (!this.agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.agentName);
            }
            if (!this.isDirectChild.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.isDirectChild);
            }
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.status);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.title);
            }
            return size;
        }

        /**
         * Output order and conditions match computeSerializedSize line for line. Those two methods
         * must keep the same fields in the same checks so that the size cached for this item
         * matches its bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!name.equals("")) {
                output.writeString(1, name);
            }
            if (!street.equals("")) {
                output.writeString(2, street);
            }
            if (!city.equals("")) {
                output.writeString(3, city);
            }
            if (!state.equals("")) {
                output.writeString(4, state);
            }
            if (!zip.equals("")) {
                output.writeString(5, zip);
            }
            if (!country.equals("")) {
                output.writeString(6, country);
            }
            if (!phone.equals("")) {
                output.writeString(7, phone);
            }
            if (!email.equals("")) {
                output.writeString(8, email);
            }
            if (!this.agentId.equals("")) {
                output.writeString(9, this.agentId);
            }
            if (!this.agentName.equals("")) {
                output.writeString(10, this.agentName);
            }
            if (!this.isDirectChild.equals("")) {
                output.writeString(11, this.isDirectChild);
            }
            if (!this.status.equals("")) {
                output.writeString(12, this.status);
            }
            if (!this.title.equals("")) {
                output.writeString(13, this.title);
            }
            // The base class adds nothing. It is kept last so output ends after field 13.
            super.writeTo(output);
        }
    }

    /**
     * Reply to an agent list query: a status block, a count, and the AgentItem rows for the page.
     */
    final class AgentListResponse extends MessageNano {
        private static volatile AgentListResponse[] _emptyArray;

        /**
         * Nested ResultStatus at field 1. It is null until read or set, and it is not written
         * while null.
         */
        public app.rpc.CommonProto.ResultStatus metadata; // field 1
        /**
         * Stored as its own varint field. Nothing here derives it from records.length, so the two
         * can differ, for example when count is a total across pages.
         */
        public int count; // tag 2
        /**
         * Never null after clear(), but a caller may assign null. The size and write code checks
         * for that, and mergeFrom treats null as empty.
         */
        public AgentItem[] records; // tag 3, repeated

        public AgentListResponse() { clear(); }

        public static AgentListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static AgentListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentListResponse().mergeFrom(input);
        }

        public static AgentListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentListResponse(), data);
        }

        /**
         * records resets to the shared empty array, not null, so code iterating records after a
         * reset needs no null check.
         */
        public AgentListResponse clear() {
            metadata = null;
            count = 0;
            records = AgentItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2. Like options in AgentListRequest, metadata merges into an
                    // instance that already exists.
                    case 10:
                        if (metadata == null) {
                            metadata = new app.rpc.CommonProto.ResultStatus();
                        }
                        input.readMessage(metadata);
                        break;
                    // 16 = 2 << 3 | 0, the varint count.
                    case 16:
                        count = input.readInt32();
                        break;
                    // 26 = 3 << 3 | 2. Each record is one length-delimited AgentItem, and a run of
                    // records arrives as consecutive tag-26 entries.
                    case 26: {
                        // Counts how many tag-26 entries follow back to back, including the
                        // current one, so the result is at least 1. It then rewinds the input to
                        // where it was, so the loop below can read them.
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // Parsed records are appended, not substituted. With 2 records already
                        // present and 3 incoming entries, the new array has 5 slots, and the first
                        // 2 are copied over.
                        AgentItem[] newArray = new AgentItem[(records == null ? 0 : records.length) + arrayLength];
                        if (records != null) {
                            System.arraycopy(records, 0, newArray, 0, records.length);
                        }
                        // Continuing that example, i runs over slots 2 and 3. After each item,
                        // readTag consumes the next tag-26 that getRepeatedFieldArrayLength
                        // already counted.
                        for (int i = records == null ? 0 : records.length; i < newArray.length - 1; i++) {
                            newArray[i] = new AgentItem();
                            input.readMessage(newArray[i]);
                            input.readTag();
                        }
                        // The last slot (4 in the example) is read without a following readTag, so
                        // the outer loop's own readTag picks up whatever tag comes after the run.
                        newArray[newArray.length - 1] = new AgentItem();
                        input.readMessage(newArray[newArray.length - 1]);
                        // The field is swapped only after the whole run parses. If readMessage
                        // throws partway, records still refers to the old array.
                        records = newArray;
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        protected int computeSerializedSize() {
            // The base size is 0, so the total is just metadata, count and the records below.
            int size = super.computeSerializedSize();
            if (metadata != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, metadata);
            }
            // count is a one-byte tag plus its varint. 25 costs 2 bytes, 300 costs 3.
            if (count != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, count);
            }
            // Null elements are skipped here and in writeTo alike, so they add no bytes and do not
            // appear on the wire. An array [a, null, b] is read back as two records.
            if (records != null && records.length > 0) {
                for (AgentItem item : records) {
                    if (item != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, item);
                    }
                }
            }
            return size;
        }

        /**
         * Writes metadata, then count, then one tag-3 entry per non-null record, in array order,
         * which mergeFrom restores as the same order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (metadata != null) {
                output.writeMessage(1, metadata);
            }
            if (count != 0) {
                output.writeInt32(2, count);
            }
            if (records != null && records.length > 0) {
                for (AgentItem item : records) {
                    if (item != null) {
                        output.writeMessage(3, item);
                    }
                }
            }
            super.writeTo(output);
        }
    }

    /**
     * Reply carrying one agent's details. Fields 1 to 22 include a nested ResultStatus at 21, and
     * fields 23 to 37 are agent, contact, account and bank strings.
     */
    final class QueryAgentInfoByNoResponse extends MessageNano {
        private static volatile QueryAgentInfoByNoResponse[] _emptyArray;

        /**
         * Declared first but numbered 21, so mergeFrom matches it on tag 170 and writeTo emits it
         * between price (20) and note (22).
         */
        public app.rpc.CommonProto.ResultStatus details; // tag 21
        public String title; // tag 1
        public String subtitle; // tag 2
        public String author; // tag 3
        public String publisher; // tag 4
        public String isbn; // tag 5
        public String language; // tag 6
        public String edition; // tag 7
        public String summary; // tag 8
        public String category; // tag 9
        public String tags; // tag 10
        public String url; // tag 11
        public String imageUrl; // tag 12
        public String coverUrl; // tag 13
        public String keywords; // tag 14
        public String region; // tag 15
        public String source; // tag 16
        public String status; // tag 17
        /**
         * Field 22, placed before rating (18) in the declarations. Its tag is 178, and on the wire
         * it comes after details.
         */
        public String note; // tag 22
        public String rating; // tag 18
        public String reviewCount; // tag 19
        public String price; // tag 20
        /**
         * resultFlag through idCardNo take field numbers 23 to 37 in declaration order. Every one
         * is a string, so its tag is number * 8 + 2, from 186 up to 298.
         */
        public String resultFlag;
        public String agentName;
        public String peopleName;
        public String address;
        public String phone;
        public String email;
        public String parentAgentName;
        public String agentLevel;
        public String agentFlag;
        public String accountType;
        public String accountName;
        public String accountNo;
        public String bankName;
        public String bankNumber;
        public String idCardNo;

        /**
         * clear() sets all 36 strings to "" and details to null. The size and write checks rely on
         * none of the strings being null.
         */
        public QueryAgentInfoByNoResponse() { clear(); }

        public static QueryAgentInfoByNoResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryAgentInfoByNoResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static QueryAgentInfoByNoResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryAgentInfoByNoResponse().mergeFrom(input);
        }

        public static QueryAgentInfoByNoResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryAgentInfoByNoResponse(), data);
        }

        /**
         * After this reset the message writes zero bytes until a field is given a non-default
         * value.
         */
        public QueryAgentInfoByNoResponse clear() {
            details = null;
            title = "";
            subtitle = "";
            author = "";
            publisher = "";
            isbn = "";
            language = "";
            edition = "";
            summary = "";
            category = "";
            tags = "";
            url = "";
            imageUrl = "";
            coverUrl = "";
            keywords = "";
            region = "";
            source = "";
            status = "";
            note = "";
            rating = "";
            reviewCount = "";
            price = "";
            resultFlag = "";
            agentName = "";
            peopleName = "";
            address = "";
            phone = "";
            email = "";
            parentAgentName = "";
            agentLevel = "";
            agentFlag = "";
            accountType = "";
            accountName = "";
            accountNo = "";
            bankName = "";
            bankNumber = "";
            idCardNo = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public QueryAgentInfoByNoResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Matching goes by tag value, not by declaration order, so fields may arrive in any
            // order. A repeated string field keeps its last value.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        title = input.readString();
                        break;
                    case 18:
                        subtitle = input.readString();
                        break;
                    case 26:
                        author = input.readString();
                        break;
                    case 34:
                        publisher = input.readString();
                        break;
                    case 42:
                        isbn = input.readString();
                        break;
                    case 50:
                        language = input.readString();
                        break;
                    case 58:
                        edition = input.readString();
                        break;
                    case 66:
                        summary = input.readString();
                        break;
                    case 74:
                        category = input.readString();
                        break;
                    case 82:
                        tags = input.readString();
                        break;
                    case 90:
                        url = input.readString();
                        break;
                    case 98:
                        imageUrl = input.readString();
                        break;
                    case 106:
                        coverUrl = input.readString();
                        break;
                    case 114:
                        keywords = input.readString();
                        break;
                    case 122:
                        region = input.readString();
                        break;
                    // 130 = 16 << 3 | 2. From field 16 on, each tag takes two bytes on the wire,
                    // but readTag still returns the combined value.
                    case 130:
                        source = input.readString();
                        break;
                    case 138:
                        status = input.readString();
                        break;
                    case 146:
                        rating = input.readString();
                        break;
                    case 154:
                        reviewCount = input.readString();
                        break;
                    case 162:
                        price = input.readString();
                        break;
                    // 170 = 21 << 3 | 2, the nested details message. It merges into an existing
                    // instance the same way metadata does in AgentListResponse.
                    case 170:
                        if (details == null) {
                            details = new app.rpc.CommonProto.ResultStatus();
                        }
                        input.readMessage(details);
                        break;
                    // 178 = 22 << 3 | 2, the note string.
                    case 178:
                        note = input.readString();
                        break;
                    // 186 = 23 << 3 | 2, the first of fields 23 to 37 that follow in steps of 8.
                    case 186: {
                        resultFlag = input.readString();
                        break;
                    }
                    case 194: {
                        agentName = input.readString();
                        break;
                    }
                    case 202: {
                        peopleName = input.readString();
                        break;
                    }
                    case 210: {
                        address = input.readString();
                        break;
                    }
                    case 218: {
                        phone = input.readString();
                        break;
                    }
                    case 226: {
                        email = input.readString();
                        break;
                    }
                    case 234: {
                        parentAgentName = input.readString();
                        break;
                    }
                    case 242: {
                        agentLevel = input.readString();
                        break;
                    }
                    case 250: {
                        agentFlag = input.readString();
                        break;
                    }
                    case 258: {
                        accountType = input.readString();
                        break;
                    }
                    case 266: {
                        accountName = input.readString();
                        break;
                    }
                    case 274: {
                        accountNo = input.readString();
                        break;
                    }
                    case 282: {
                        bankName = input.readString();
                        break;
                    }
                    case 290: {
                        bankNumber = input.readString();
                        break;
                    }
                    // 298 = 37 << 3 | 2, the highest tag this class reads. A value past it goes to
                    // the default branch and is discarded.
                    case 298: {
                        idCardNo = input.readString();
                        break;
                    }
                    // Unknown fields are skipped, so a newer sender with more fields still parses,
                    // but those extra fields are lost if this message is written back out.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        protected int computeSerializedSize() {
            // Every string from field 16 on carries a two-byte tag, so for example a 10-byte
            // accountNo adds 2 + 1 + 10 = 13 bytes.
            int size = super.computeSerializedSize();
            if (!title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, title);
            }
            if (!subtitle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, subtitle);
            }
            if (!author.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, author);
            }
            if (!publisher.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, publisher);
            }
            if (!isbn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, isbn);
            }
            if (!language.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, language);
            }
            if (!edition.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, edition);
            }
            if (!summary.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, summary);
            }
            if (!category.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, category);
            }
            if (!tags.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, tags);
            }
            if (!url.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, url);
            }
            if (!imageUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, imageUrl);
            }
            if (!coverUrl.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, coverUrl);
            }
            if (!keywords.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, keywords);
            }
            if (!region.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, region);
            }
            if (!source.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, source);
            }
            if (!status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(17, status);
            }
            if (!rating.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(18, rating);
            }
            if (!reviewCount.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(19, reviewCount);
            }
            if (!price.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(20, price);
            }
            // Placed in field-number position, not declaration position, matching where writeTo
            // emits it so that size and output agree.
            if (details != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(21, details);
            }
            if (!note.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(22, note);
            }
            // Fields 23 to 37 follow, each counted only when non-empty, in the same order that
            // writeTo uses.
            if (!this.resultFlag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(23, this.resultFlag);
            }
            if (!this.agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(24, this.agentName);
            }
            if (!this.peopleName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(25, this.peopleName);
            }
            if (!this.address.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(26, this.address);
            }
            if (!this.phone.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(27, this.phone);
            }
            if (!this.email.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(28, this.email);
            }
            if (!this.parentAgentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(29, this.parentAgentName);
            }
            if (!this.agentLevel.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(30, this.agentLevel);
            }
            if (!this.agentFlag.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(31, this.agentFlag);
            }
            if (!this.accountType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(32, this.accountType);
            }
            if (!this.accountName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(33, this.accountName);
            }
            if (!this.accountNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(34, this.accountNo);
            }
            if (!this.bankName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(35, this.bankName);
            }
            if (!this.bankNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(36, this.bankNumber);
            }
            if (!this.idCardNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(37, this.idCardNo);
            }
            return size;
        }

        /**
         * Emits fields 1 to 37 in ascending number order, with details written at 21. Field-number
         * order matters here only for matching the size method, since mergeFrom accepts any order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!title.equals("")) {
                output.writeString(1, title);
            }
            if (!subtitle.equals("")) {
                output.writeString(2, subtitle);
            }
            if (!author.equals("")) {
                output.writeString(3, author);
            }
            if (!publisher.equals("")) {
                output.writeString(4, publisher);
            }
            if (!isbn.equals("")) {
                output.writeString(5, isbn);
            }
            if (!language.equals("")) {
                output.writeString(6, language);
            }
            if (!edition.equals("")) {
                output.writeString(7, edition);
            }
            if (!summary.equals("")) {
                output.writeString(8, summary);
            }
            if (!category.equals("")) {
                output.writeString(9, category);
            }
            if (!tags.equals("")) {
                output.writeString(10, tags);
            }
            if (!url.equals("")) {
                output.writeString(11, url);
            }
            if (!imageUrl.equals("")) {
                output.writeString(12, imageUrl);
            }
            if (!coverUrl.equals("")) {
                output.writeString(13, coverUrl);
            }
            if (!keywords.equals("")) {
                output.writeString(14, keywords);
            }
            if (!region.equals("")) {
                output.writeString(15, region);
            }
            if (!source.equals("")) {
                output.writeString(16, source);
            }
            if (!status.equals("")) {
                output.writeString(17, status);
            }
            if (!rating.equals("")) {
                output.writeString(18, rating);
            }
            if (!reviewCount.equals("")) {
                output.writeString(19, reviewCount);
            }
            if (!price.equals("")) {
                output.writeString(20, price);
            }
            // The nested message is written as tag 170, then a varint length, then the
            // ResultStatus bytes, which is the layout mergeFrom's readMessage expects.
            if (details != null) {
                output.writeMessage(21, details);
            }
            if (!note.equals("")) {
                output.writeString(22, note);
            }
            if (!this.resultFlag.equals("")) {
                output.writeString(23, this.resultFlag);
            }
            if (!this.agentName.equals("")) {
                output.writeString(24, this.agentName);
            }
            if (!this.peopleName.equals("")) {
                output.writeString(25, this.peopleName);
            }
            if (!this.address.equals("")) {
                output.writeString(26, this.address);
            }
            if (!this.phone.equals("")) {
                output.writeString(27, this.phone);
            }
            if (!this.email.equals("")) {
                output.writeString(28, this.email);
            }
            if (!this.parentAgentName.equals("")) {
                output.writeString(29, this.parentAgentName);
            }
            if (!this.agentLevel.equals("")) {
                output.writeString(30, this.agentLevel);
            }
            if (!this.agentFlag.equals("")) {
                output.writeString(31, this.agentFlag);
            }
            if (!this.accountType.equals("")) {
                output.writeString(32, this.accountType);
            }
            if (!this.accountName.equals("")) {
                output.writeString(33, this.accountName);
            }
            if (!this.accountNo.equals("")) {
                output.writeString(34, this.accountNo);
            }
            if (!this.bankName.equals("")) {
                output.writeString(35, this.bankName);
            }
            if (!this.bankNumber.equals("")) {
                output.writeString(36, this.bankNumber);
            }
            if (!this.idCardNo.equals("")) {
                output.writeString(37, this.idCardNo);
            }
            // The base writeTo adds nothing, so the output ends with field 37 if it is set.
            super.writeTo(output);
        }
    }

    /**
     * Request for agent merchant data made of four string fields, numbered 1 to 4.
     */
    final class QueryAgentMerchantRequest extends MessageNano {
        private static volatile QueryAgentMerchantRequest[] _emptyArray;

        public String first; // tag 1
        public String second; // tag 2
        /**
         * date and agentNode are fields 3 and 4, matched on tags 26 and 34.
         */
        public String date;
        public String agentNode;

        public QueryAgentMerchantRequest() { clear(); }

        public static QueryAgentMerchantRequest[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryAgentMerchantRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static QueryAgentMerchantRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryAgentMerchantRequest().mergeFrom(input);
        }

        public static QueryAgentMerchantRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryAgentMerchantRequest(), data);
        }

        /**
         * All four strings reset to "", so an unfilled request serializes to zero bytes.
         */
        public QueryAgentMerchantRequest clear() {
            first = "";
            second = "";
            date = "";
            agentNode = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public QueryAgentMerchantRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // Reads until tag 0. Any tag other than 10, 18, 26 or 34 is skipped and dropped.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        first = input.readString();
                        break;
                    case 18:
                        second = input.readString();
                        break;
                    // 26 = 3 << 3 | 2, the date string, stored as sent with no parsing of its
                    // format.
                    case 26: {
                        date = input.readString();
                        break;
                    }
                    case 34: {
                        agentNode = input.readString();
                        break;
                    }
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        protected int computeSerializedSize() {
            // Each non-empty field adds a one-byte tag, a length varint and its UTF-8 bytes. A
            // date of "20240101" would add 1 + 1 + 8 = 10 bytes.
            int size = super.computeSerializedSize();
            if (!first.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, first);
            }
            if (!second.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, second);
            }
            if (!this.date.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.date);
            }
            if (!this.agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.agentNode);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Same four checks in the same order as computeSerializedSize, so the cached size
            // matches the written bytes.
            if (!first.equals("")) {
                output.writeString(1, first);
            }
            if (!second.equals("")) {
                output.writeString(2, second);
            }
            if (!this.date.equals("")) {
                output.writeString(3, this.date);
            }
            if (!this.agentNode.equals("")) {
                output.writeString(4, this.agentNode);
            }
            super.writeTo(output);
        }
    }

    /**
     * Reply to the merchant query: a status header, a repeated list of key/value Entry elements
     * and a name string.
     */
    final class QueryAgentMerchantResponse extends MessageNano {
        private static volatile QueryAgentMerchantResponse[] _emptyArray;

        /**
         * Nested ResultStatus at field 1. It is null until set or read, and it is omitted while
         * null.
         */
        public app.rpc.CommonProto.ResultStatus header; // field 1
        /**
         * Defaults to Entry's shared empty array after clear(). mergeFrom appends to whatever
         * array is already here.
         */
        public Entry[] entries; // tag 2, repeated
        public String name; // tag 3

        public QueryAgentMerchantResponse() { clear(); }

        public static QueryAgentMerchantResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryAgentMerchantResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static QueryAgentMerchantResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryAgentMerchantResponse().mergeFrom(input);
        }

        public static QueryAgentMerchantResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryAgentMerchantResponse(), data);
        }

        /**
         * Resets entries to the shared zero-length array, so a reused response does not carry
         * entries from an earlier parse.
         */
        public QueryAgentMerchantResponse clear() {
            header = null;
            entries = Entry.emptyArray();
            name = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public QueryAgentMerchantResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        if (header == null) {
                            header = new app.rpc.CommonProto.ResultStatus();
                        }
                        input.readMessage(header);
                        break;
                    // 18 = 2 << 3 | 2. The same run-based array growth as
                    // AgentListResponse.records: a run of 4 entries on an empty array gives slots
                    // 0 to 2 read in the loop and slot 3 read after it.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        Entry[] newArray = new Entry[(entries == null ? 0 : entries.length) + arrayLength];
                        if (entries != null) {
                            System.arraycopy(entries, 0, newArray, 0, entries.length);
                        }
                        for (int i = entries == null ? 0 : entries.length; i < newArray.length - 1; i++) {
                            newArray[i] = new Entry();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next entry in the run, which
                            // getRepeatedFieldArrayLength has already confirmed is 18, so the next
                            // readMessage starts at that entry's length prefix.
                            input.readTag();
                        }
                        newArray[newArray.length - 1] = new Entry();
                        // No readTag follows the last entry, so a name at tag 26 after the run is
                        // read by the outer loop.
                        input.readMessage(newArray[newArray.length - 1]);
                        entries = newArray;
                        break;
                    }
                    // 26 = 3 << 3 | 2. name may come before or after the entries, because each
                    // case is matched independently.
                    case 26:
                        name = input.readString();
                        break;
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (header != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, header);
            }
            // Skips null elements, as writeTo does. Each written entry costs a tag, a length
            // varint and the entry's own size, even when that size is 0.
            if (entries != null && entries.length > 0) {
                for (Entry entry : entries) {
                    if (entry != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, entry);
                    }
                }
            }
            // name goes last, matching its field number 3 and its position in writeTo.
            if (!name.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, name);
            }
            return size;
        }

        /**
         * Writes the header, then each non-null entry in array order, then the name. mergeFrom
         * rebuilds entries in the same order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (header != null) {
                output.writeMessage(1, header);
            }
            if (entries != null && entries.length > 0) {
                for (Entry entry : entries) {
                    if (entry != null) {
                        output.writeMessage(2, entry);
                    }
                }
            }
            if (!name.equals("")) {
                output.writeString(3, name);
            }
            super.writeTo(output);
        }
    }

    // Element type of QueryAgentMerchantResponse.entries
    final class Entry extends MessageNano {
        /**
         * Feeds QueryAgentMerchantResponse.clear(), which needs a non-null empty default for
         * entries.
         */
        private static volatile Entry[] _emptyArray;

        /**
         * Both fields are plain strings, with no uniqueness enforced, so a response may hold
         * several entries with the same key, and array order is the only order kept.
         */
        public String key; // tag 1
        public String value; // tag 2

        /**
         * Each Entry made by QueryAgentMerchantResponse.mergeFrom starts with both strings empty
         * before its bytes are merged in.
         */
        public Entry() { clear(); }

        public static Entry[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new Entry[0];
                    }
                }
            }
            return _emptyArray;
        }

        public static Entry parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new Entry().mergeFrom(input);
        }

        public static Entry parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new Entry(), data);
        }

        /**
         * Both strings empty means the entry writes zero bytes of its own, yet it still appears in
         * the parent as a tag with a zero length.
         */
        public Entry clear() {
            key = "";
            value = "";
            cachedSize = -1;
            return this;
        }

        @Override
        public Entry mergeFrom(CodedInputByteBufferNano input) throws IOException {
            // As a nested message, the parse ends at the limit pushed by the parent's readMessage,
            // where readTag returns 0.
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // 10 = 1 << 3 | 2 for key and 18 = 2 << 3 | 2 for value. A repeated key or
                    // value inside one entry keeps the last one.
                    case 10:
                        key = input.readString();
                        break;
                    case 18:
                        value = input.readString();
                        break;
                    // Any other field inside an entry is skipped and discarded, and the entry
                    // keeps only key and value.
                    default:
                        if (!WireFormatNano.parseUnknownField(input, tag)) {
                            return this;
                        }
                }
            }
        }

        @Override
        protected int computeSerializedSize() {
            // Base size is 0. An entry with key "a" and value "bc" sizes to (1 + 1 + 1) + (1 + 1 +
            // 2) = 7 bytes.
            int size = super.computeSerializedSize();
            if (!key.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, key);
            }
            if (!value.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, value);
            }
            return size;
        }

        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            // Writes key then value under the same empty checks that computeSerializedSize uses,
            // so the parent's length prefix for this entry matches its bytes.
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
