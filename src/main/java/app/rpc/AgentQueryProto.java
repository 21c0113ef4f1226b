/*
 * Defines the protobuf-nano message classes for the terminal service: one request type with agent,
 * filter, paging and issue fields, and response types that wrap a status or common result around
 * lists of agents, activity items or devices. Every class follows the same cycle: the constructor
 * calls clear to set defaults, and mergeFrom reads wire tags until the input ends.
 * computeSerializedSize and writeTo emit, in ascending field-number order, only non-empty strings,
 * non-zero ints, non-null messages and non-null array elements. Responses nest QueryStatus,
 * CommonResponse, AgentInfo, AgentItem and DeviceItem through readMessage and writeMessage. The
 * static emptyArray caches are state shared across threads under the library's lazy-init lock.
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
 * Messages of grpc.TerminalApiService: the agents a terminal can be issued to, the terminal list,
 * issuing and recovering terminals and the activity types.
 */
public interface AgentQueryProto {
    /**
     * The agent, the terminal filters and page of a list, or the terminal and receiving agent of
     * an issue or recovery.
     */
    final class AgentQueryRequest extends MessageNano {
        /**
         * Zero-length array handed out by emptyArray. It is volatile so that a thread taking the
         * unlocked fast path sees the array only after another thread has fully published it.
         */
        private static volatile AgentQueryRequest[] _emptyArray;
        /**
         * Field 1 on the wire. Like every string field in this class, clear sets it to "" and it
         * must never be set to null, because computeSerializedSize and writeTo call equals on it
         * directly.
         */
        public String agentNo;
        public String agentNode;
        public String agentName;
        public String merchantName;
        public String deviceSn;
        public String terminalNumber;
        public String psamNumber;
        public String deviceStatus;
        public String deviceType;
        public String activityType;
        public String listType;
        public String startSn;
        public String endSn;
        public String issueSn;
        /**
         * Fields 15 and 16 name the agent that receives an issued or recovered terminal; issueSn
         * (field 14) names the terminal.
         */
        public String issueAgentNo;
        public String issueAgentNode;
        /**
         * Field 17, a varint. Zero is the default and is not sent, so a page of 0 reads back as
         * "not set" on the other side.
         */
        public int page;
        /**
         * Field 18, a varint; the same zero-is-absent rule applies as for page.
         */
        public int pageSize;

        /**
         * Lazily builds one shared empty array with double-checked locking, so repeated fields in
         * response classes can start out non-null without allocating a new array each time.
         */
        public static AgentQueryRequest[] emptyArray() {
            // This first check lets every call after initialisation return without taking the
            // lock.
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        // The second check inside the lock means two threads that both passed the
                        // first check still create only one array.
                        _emptyArray = new AgentQueryRequest[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here means no string field is ever null on a fresh instance, which the
         * size and write methods rely on.
         */
        public AgentQueryRequest() {
            clear();
        }

        /**
         * Restores every field to its wire default so that an instance can be reused for a new
         * parse or build. It returns this so calls can be chained.
         */
        public AgentQueryRequest clear() {
            agentNo = "";
            agentNode = "";
            agentName = "";
            merchantName = "";
            deviceSn = "";
            terminalNumber = "";
            psamNumber = "";
            deviceStatus = "";
            deviceType = "";
            activityType = "";
            listType = "";
            startSn = "";
            endSn = "";
            issueSn = "";
            issueAgentNo = "";
            issueAgentNode = "";
            page = 0;
            pageSize = 0;
            // -1 marks the size cached by MessageNano as stale. After a reset, the next
            // getSerializedSize therefore recomputes the size instead of returning a value for the
            // old contents.
            cachedSize = -1;
            return this;
        }

        /**
         * Reads tags in a loop until readTag returns 0. Each tag is the field number shifted left
         * three bits, ORed with the wire type. Strings use wire type 2, so field 1 gives 10, field
         * 2 gives 18, and so on in steps of 8. A field found in the input overwrites the current
         * value; absent fields keep whatever the instance already held, so merging into an
         * uncleaned instance mixes old and new data.
         */
        @Override
        public AgentQueryRequest mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag yields 0 at the end of the buffer, or at the end of the length limit
                    // when this message is being read as a nested message, and that ends the
                    // parse.
                    case 0:
                        return this;
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    case 18: {
                        agentNode = input.readString();
                        break;
                    }
                    case 26: {
                        agentName = input.readString();
                        break;
                    }
                    case 34: {
                        merchantName = input.readString();
                        break;
                    }
                    case 42: {
                        deviceSn = input.readString();
                        break;
                    }
                    case 50: {
                        terminalNumber = input.readString();
                        break;
                    }
                    case 58: {
                        psamNumber = input.readString();
                        break;
                    }
                    case 66: {
                        deviceStatus = input.readString();
                        break;
                    }
                    case 74: {
                        deviceType = input.readString();
                        break;
                    }
                    case 82: {
                        activityType = input.readString();
                        break;
                    }
                    case 90: {
                        listType = input.readString();
                        break;
                    }
                    case 98: {
                        startSn = input.readString();
                        break;
                    }
                    case 106: {
                        endSn = input.readString();
                        break;
                    }
                    case 114: {
                        issueSn = input.readString();
                        break;
                    }
                    case 122: {
                        issueAgentNo = input.readString();
                        break;
                    }
                    // Field 16 with wire type 2: 16 << 3 | 2 = 130. This is the first tag in this
                    // message that needs two varint bytes on the wire.
                    case 130: {
                        issueAgentNode = input.readString();
                        break;
                    }
                    // Field 17 with wire type 0 (varint): 17 << 3 = 136.
                    case 136: {
                        page = input.readInt32();
                        break;
                    }
                    // Field 18 as a varint: 18 << 3 = 144.
                    case 144: {
                        pageSize = input.readInt32();
                        break;
                    }
                    // Any tag not matched above lands here, including a known field number sent
                    // with a different wire type. For example, field 1 sent as a varint has tag 8
                    // and is skipped, not stored in agentNo. parseUnknownField returns false only
                    // on an end-group tag, which ends this message.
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
         * Sums the exact byte count that writeTo produces. The field set and skip conditions here
         * must match writeTo's one for one, or the cached size will disagree with the bytes
         * actually written. For example, agentNo "A1" costs 1 tag byte + 1 length byte + 2 data
         * bytes = 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            // An empty string is the default and is left out, so a freshly cleared request adds
            // nothing in this method.
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            if (!this.agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.agentNode);
            }
            if (!this.agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.agentName);
            }
            if (!this.merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.merchantName);
            }
            if (!this.deviceSn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.deviceSn);
            }
            if (!this.terminalNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.terminalNumber);
            }
            if (!this.psamNumber.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.psamNumber);
            }
            if (!this.deviceStatus.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.deviceStatus);
            }
            if (!this.deviceType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.deviceType);
            }
            if (!this.activityType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.activityType);
            }
            if (!this.listType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.listType);
            }
            if (!this.startSn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.startSn);
            }
            if (!this.endSn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.endSn);
            }
            if (!this.issueSn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.issueSn);
            }
            if (!this.issueAgentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(15, this.issueAgentNo);
            }
            // Field 16's tag, 130, is above 127 and so takes two bytes. A one-character
            // issueAgentNode therefore costs 2 + 1 + 1 = 4 bytes.
            if (!this.issueAgentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(16, this.issueAgentNode);
            }
            // page = 3 costs 2 tag bytes (136 needs two varint bytes) plus 1 value byte, 3 in all.
            // A negative page costs ten value bytes, because int32 negatives are sign-extended to
            // 64 bits on the wire.
            if (this.page != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(17, this.page);
            }
            if (this.pageSize != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(18, this.pageSize);
            }
            return size;
        }

        /**
         * Writes the fields in ascending field-number order, skipping defaults exactly as
         * computeSerializedSize does, so the output is the same length as the size computed there.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            if (!this.agentNode.equals("")) {
                output.writeString(2, this.agentNode);
            }
            if (!this.agentName.equals("")) {
                output.writeString(3, this.agentName);
            }
            if (!this.merchantName.equals("")) {
                output.writeString(4, this.merchantName);
            }
            if (!this.deviceSn.equals("")) {
                output.writeString(5, this.deviceSn);
            }
            if (!this.terminalNumber.equals("")) {
                output.writeString(6, this.terminalNumber);
            }
            if (!this.psamNumber.equals("")) {
                output.writeString(7, this.psamNumber);
            }
            if (!this.deviceStatus.equals("")) {
                output.writeString(8, this.deviceStatus);
            }
            if (!this.deviceType.equals("")) {
                output.writeString(9, this.deviceType);
            }
            if (!this.activityType.equals("")) {
                output.writeString(10, this.activityType);
            }
            if (!this.listType.equals("")) {
                output.writeString(11, this.listType);
            }
            if (!this.startSn.equals("")) {
                output.writeString(12, this.startSn);
            }
            if (!this.endSn.equals("")) {
                output.writeString(13, this.endSn);
            }
            if (!this.issueSn.equals("")) {
                output.writeString(14, this.issueSn);
            }
            if (!this.issueAgentNo.equals("")) {
                output.writeString(15, this.issueAgentNo);
            }
            if (!this.issueAgentNode.equals("")) {
                output.writeString(16, this.issueAgentNode);
            }
            if (this.page != 0) {
                output.writeInt32(17, this.page);
            }
            if (this.pageSize != 0) {
                output.writeInt32(18, this.pageSize);
            }
            // The base class's contribution comes after all declared fields, matching the super
            // call at the top of computeSerializedSize.
            super.writeTo(output);
        }

        /**
         * MessageNano.mergeFrom wraps the bytes in a reader and runs mergeFrom on a fresh
         * instance. It throws InvalidProtocolBufferNanoException when the bytes are malformed or
         * truncated.
         */
        public static AgentQueryRequest parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentQueryRequest(), data);
        }

        /**
         * Starts from a new, cleared instance, so no values from an earlier message can leak in.
         * It reads until the given input reports tag 0.
         */
        public static AgentQueryRequest parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentQueryRequest().mergeFrom(input);
        }
    }

    /**
     * success is "false" on failure, with message saying why.
     */
    final class QueryStatus extends MessageNano {
        /**
         * Cached empty array for this type, published the same way as in AgentQueryRequest.
         */
        private static volatile QueryStatus[] _emptyArray;
        /**
         * Field 1. It is a string, not a boolean, so callers compare its text; "" means the field
         * was not sent.
         */
        public String success;
        /**
         * Field 2. An empty message is not sent on the wire and reads back as "".
         */
        public String message;

        /**
         * Same lock-guarded single empty array; all message classes here share
         * InternalNano.LAZY_INIT_LOCK, so they never initialise their caches in parallel.
         */
        public static QueryStatus[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new QueryStatus[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Calling clear here leaves both strings at "" instead of null.
         */
        public QueryStatus() {
            clear();
        }

        /**
         * Resets both strings and invalidates the cached size so a reused status serializes from
         * scratch.
         */
        public QueryStatus clear() {
            success = "";
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Recognises only tag 10 (field 1) and tag 18 (field 2). Anything else is skipped by
         * parseUnknownField, so a sender with extra fields still parses.
         */
        @Override
        public QueryStatus mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        success = input.readString();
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
         * Each non-empty string adds its tag, length prefix and UTF-8 bytes. For example, message
         * "no" adds 1 + 1 + 2 = 4.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.success.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.success);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        /**
         * Same skip rules as computeSerializedSize. Both fields empty writes nothing, and such a
         * status reads back with both fields "".
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.success.equals("")) {
                output.writeString(1, this.success);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Parses a complete byte array into a new QueryStatus and throws on malformed input.
         */
        public static QueryStatus parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new QueryStatus(), data);
        }

        /**
         * Reads from an existing reader up to its end or current limit.
         */
        public static QueryStatus parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new QueryStatus().mergeFrom(input);
        }
    }

    /**
     * Reply carrying a QueryStatus (field 1, nested message), a total (field 2, varint) and a
     * repeated AgentInfo list (field 3). total is read and written independently of agentInfos, so
     * it holds whatever the sender put there, not the array length.
     */
    final class AgentQueryResponse extends MessageNano {
        private static volatile AgentQueryResponse[] _emptyArray;
        /**
         * Stays null until field 1 arrives or a caller assigns it. Null means the field is not
         * written, and callers must check for it after parsing.
         */
        public QueryStatus status;
        public int total;
        /**
         * Starts as the shared empty array from AgentInfo.emptyArray. Code that adds agents must
         * build a new array, as mergeFrom does, rather than write into this one.
         */
        public AgentInfo[] agentInfos;

        public static AgentQueryResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentQueryResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        public AgentQueryResponse() {
            clear();
        }

        /**
         * status is reset to null rather than a new QueryStatus, so a reply parsed without field 1
         * leaves status null.
         */
        public AgentQueryResponse clear() {
            status = null;
            total = 0;
            agentInfos = AgentInfo.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentQueryResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // If status already exists, the nested bytes merge into it instead of
                    // replacing it. Two field-1 entries therefore combine, with later strings
                    // overwriting earlier ones.
                    case 10: {
                        if (status == null) {
                            status = new QueryStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // Tag 16 is field 2 with wire type 0: 2 << 3 = 16.
                    case 16: {
                        total = input.readInt32();
                        break;
                    }
                    // Tag 26 is field 3, length-delimited. getRepeatedFieldArrayLength counts the
                    // run of consecutive tag-26 entries, this one included, and rewinds, so the
                    // array grows once per run. Example: with 2 agents already held and a run of
                    // 3, newArray has 5 slots, indices 0–1 are copied, indices 2 and 3 are read in
                    // the loop, and index 4 is read after it.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        // The null check lets a caller-assigned null array be treated as empty, so
                        // the merge starts at index 0.
                        int i = agentInfos == null ? 0 : agentInfos.length;
                        AgentInfo[] newArray = new AgentInfo[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(agentInfos, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AgentInfo();
                            input.readMessage(newArray[i]);
                            // Consumes the tag of the next entry. The count above already
                            // established that it is 26, so the loop reads the next element
                            // directly without going back through the switch.
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new AgentInfo();
                        input.readMessage(newArray[i]);
                        // The field is replaced only after every entry has been read. If
                        // readMessage throws partway through, agentInfos keeps its previous array.
                        agentInfos = newArray;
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
         * The nested status is sized with computeMessageSize: tag byte + varint length + the
         * nested message's own size. An empty status still costs 2 bytes (tag and a zero length).
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
            }
            if (this.total != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.total);
            }
            // Null elements are skipped here and in writeTo alike. An array with holes therefore
            // serializes only its non-null entries and parses back shorter.
            if (this.agentInfos != null && this.agentInfos.length > 0) {
                for (AgentInfo element : this.agentInfos) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes the same items that computeSerializedSize counted, in field order 1, 2, 3. Agents
         * are emitted as separate field-3 entries in array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != null) {
                output.writeMessage(1, this.status);
            }
            if (this.total != 0) {
                output.writeInt32(2, this.total);
            }
            if (this.agentInfos != null && this.agentInfos.length > 0) {
                for (AgentInfo element : this.agentInfos) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses a whole reply. Repeated agents arrive in wire order.
         */
        public static AgentQueryResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentQueryResponse(), data);
        }

        public static AgentQueryResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentQueryResponse().mergeFrom(input);
        }
    }

    /**
     * An agent; also the request of getAllActivityInfo.
     */
    final class AgentInfo extends MessageNano {
        /**
         * Lazily created shared empty array. AgentQueryResponse.clear uses it to start agentInfos
         * non-null.
         */
        private static volatile AgentInfo[] _emptyArray;
        /**
         * Fields 1–4 in declaration order; as strings they carry tags 10, 18, 26 and 34.
         */
        public String agentNo;
        public String agentNode;
        public String agentName;
        public String agentType;

        public static AgentInfo[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentInfo[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts all four strings at "" so the equals checks in the size and write methods never
         * see null.
         */
        public AgentInfo() {
            clear();
        }

        /**
         * Resets the four strings and marks the cached size stale. This is needed when one
         * AgentInfo is refilled and sent again.
         */
        public AgentInfo clear() {
            agentNo = "";
            agentNode = "";
            agentName = "";
            agentType = "";
            cachedSize = -1;
            return this;
        }

        /**
         * When this AgentInfo is nested, readMessage limits the input to its length, so readTag
         * returns 0 at the end of the entry. The parent then continues with its own next tag.
         */
        @Override
        public AgentInfo mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        agentNo = input.readString();
                        break;
                    }
                    case 18: {
                        agentNode = input.readString();
                        break;
                    }
                    case 26: {
                        agentName = input.readString();
                        break;
                    }
                    // Field 4, wire type 2: 4 << 3 | 2 = 34.
                    case 34: {
                        agentType = input.readString();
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
         * Must skip exactly the fields writeTo skips. The parent's computeMessageSize uses this
         * value as the length prefix, and a mismatch would corrupt the parent's encoding.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.agentNo);
            }
            if (!this.agentNode.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.agentNode);
            }
            if (!this.agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.agentName);
            }
            if (!this.agentType.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.agentType);
            }
            return size;
        }

        /**
         * Fields are written in order 1 to 4; empty strings are omitted.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.agentNo.equals("")) {
                output.writeString(1, this.agentNo);
            }
            if (!this.agentNode.equals("")) {
                output.writeString(2, this.agentNode);
            }
            if (!this.agentName.equals("")) {
                output.writeString(3, this.agentName);
            }
            if (!this.agentType.equals("")) {
                output.writeString(4, this.agentType);
            }
            super.writeTo(output);
        }

        /**
         * Parses a standalone AgentInfo, for example when it is sent as its own request rather
         * than nested.
         */
        public static AgentInfo parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentInfo(), data);
        }

        public static AgentInfo parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentInfo().mergeFrom(input);
        }
    }

    /**
     * status is "false" on failure, with message saying why.
     */
    final class CommonResponse extends MessageNano {
        /**
         * Cached empty array, created once under the shared lock.
         */
        private static volatile CommonResponse[] _emptyArray;
        /**
         * Field 1, a string; it is compared as text, not parsed as a flag.
         */
        public String status;
        /**
         * Field 2; "" when absent.
         */
        public String message;

        public static CommonResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new CommonResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Initialises both strings to "" through clear.
         */
        public CommonResponse() {
            clear();
        }

        /**
         * Clearing also drops the cached size so the next serialization measures the new contents.
         */
        public CommonResponse clear() {
            status = "";
            message = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Only tags 10 and 18 are stored; other fields from the sender are skipped.
         */
        @Override
        public CommonResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        status = input.readString();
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
         * For example, status "ok" with an empty message gives 1 + 1 + 2 = 4 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.status.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.status);
            }
            if (!this.message.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.message);
            }
            return size;
        }

        /**
         * Writes status, then message, skipping either when empty. A response with both empty
         * produces zero bytes.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.status.equals("")) {
                output.writeString(1, this.status);
            }
            if (!this.message.equals("")) {
                output.writeString(2, this.message);
            }
            super.writeTo(output);
        }

        /**
         * Builds a CommonResponse from a full byte array; malformed data raises
         * InvalidProtocolBufferNanoException.
         */
        public static CommonResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new CommonResponse(), data);
        }

        public static CommonResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new CommonResponse().mergeFrom(input);
        }
    }

    /**
     * Reply holding a QueryStatus (field 1) and a repeated AgentItem list (field 2). Unlike
     * AgentQueryResponse it has no total, so the list length is the only count.
     */
    final class AgentInfoListResponse extends MessageNano {
        private static volatile AgentInfoListResponse[] _emptyArray;
        /**
         * Null until field 1 is parsed or assigned; not written while null.
         */
        public QueryStatus status;
        /**
         * Starts as AgentItem's shared empty array; mergeFrom replaces it with a larger array
         * rather than filling it.
         */
        public AgentItem[] items;

        public static AgentInfoListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new AgentInfoListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts with a null status and an empty item list.
         */
        public AgentInfoListResponse() {
            clear();
        }

        /**
         * Resets status to null and items to the shared empty array, then invalidates the cached
         * size.
         */
        public AgentInfoListResponse clear() {
            status = null;
            items = AgentItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public AgentInfoListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // Merges into an existing status when one is already present, so partial
                    // updates accumulate.
                    case 10: {
                        if (status == null) {
                            status = new QueryStatus();
                        }
                        input.readMessage(status);
                        break;
                    }
                    // The repeated list is field 2 here, so its tag is 18, not 26. The same
                    // run-counting read applies: one new array per run of consecutive tag-18
                    // entries, appended after any items already held.
                    case 18: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                        int i = items == null ? 0 : items.length;
                        AgentItem[] newArray = new AgentItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new AgentItem();
                            input.readMessage(newArray[i]);
                            // Reads the next tag, which the count guarantees is another 18, before
                            // looping to the next item.
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new AgentItem();
                        input.readMessage(newArray[i]);
                        // Assigned only after the whole run parses, so an exception mid-run leaves
                        // items unchanged.
                        items = newArray;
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
         * Each non-null item adds a tag byte, a length varint and its own serialized size.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.status != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.status);
            }
            // The null-and-length guard makes a null or empty list contribute nothing, matching
            // writeTo.
            if (this.items != null && this.items.length > 0) {
                for (AgentItem element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            return size;
        }

        /**
         * Writes status first, then each non-null item as its own field-2 entry in array order.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.status != null) {
                output.writeMessage(1, this.status);
            }
            if (this.items != null && this.items.length > 0) {
                for (AgentItem element : this.items) {
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses a complete list reply from bytes.
         */
        public static AgentInfoListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentInfoListResponse(), data);
        }

        public static AgentInfoListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentInfoListResponse().mergeFrom(input);
        }
    }

    /**
     * One activity type.
     */
    final class AgentItem extends MessageNano {
        /**
         * Shared empty array used to initialise AgentInfoListResponse.items.
         */
        private static volatile AgentItem[] _emptyArray;
        /**
         * Field 1 (tag 10); a string, so an id of "" is indistinguishable from no id on the wire.
         */
        public String id;
        /**
         * Field 2 (tag 18).
         */
        public String title;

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
         * Starts with both strings at "".
         */
        public AgentItem() {
            clear();
        }

        /**
         * Resets id and title and marks the cached size stale for reuse.
         */
        public AgentItem clear() {
            id = "";
            title = "";
            cachedSize = -1;
            return this;
        }

        /**
         * When nested, this reads up to the length limit set by readMessage; unknown fields inside
         * an item are skipped.
         */
        @Override
        public AgentItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        id = input.readString();
                        break;
                    }
                    case 18: {
                        title = input.readString();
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
         * For example, id "1" and title "ab" give (1 + 1 + 1) + (1 + 1 + 2) = 7 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.id.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.id);
            }
            if (!this.title.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.title);
            }
            return size;
        }

        /**
         * Order is id, then title; empty strings are skipped so the output matches
         * computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.id.equals("")) {
                output.writeString(1, this.id);
            }
            if (!this.title.equals("")) {
                output.writeString(2, this.title);
            }
            super.writeTo(output);
        }

        /**
         * Parses a single activity item from bytes.
         */
        public static AgentItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new AgentItem(), data);
        }

        public static AgentItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new AgentItem().mergeFrom(input);
        }
    }

    /**
     * Device list reply: CommonResponse in field 1 (not QueryStatus, as the other list replies
     * use), a total in field 2 and a repeated DeviceItem list in field 3.
     */
    final class DeviceListResponse extends MessageNano {
        private static volatile DeviceListResponse[] _emptyArray;
        /**
         * Null until received or assigned; while null nothing is written for field 1.
         */
        public CommonResponse commonResponse;
        /**
         * Field 2, a varint. Zero is not written and reads back as 0, so "zero devices" and "total
         * not sent" look the same.
         */
        public int total;
        /**
         * Starts as the shared empty DeviceItem array; parsing appends by building new arrays.
         */
        public DeviceItem[] items;

        public static DeviceListResponse[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceListResponse[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Starts empty: no common response, total 0, no items.
         */
        public DeviceListResponse() {
            clear();
        }

        /**
         * Nulls commonResponse, zeroes total, restores the empty array and invalidates the cached
         * size.
         */
        public DeviceListResponse clear() {
            commonResponse = null;
            total = 0;
            items = DeviceItem.emptyArray();
            cachedSize = -1;
            return this;
        }

        @Override
        public DeviceListResponse mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    // An existing commonResponse receives the nested fields by merge, keeping any
                    // strings the new bytes do not set.
                    case 10: {
                        if (commonResponse == null) {
                            commonResponse = new CommonResponse();
                        }
                        input.readMessage(commonResponse);
                        break;
                    }
                    // Tag 16: field 2 as a varint.
                    case 16: {
                        total = input.readInt32();
                        break;
                    }
                    // Tag 26 is field 3. As in the other lists, the run of consecutive entries is
                    // counted up front and appended after existing items. For example, 0 held and
                    // 1 incoming gives a one-slot array, the loop body is skipped, and only the
                    // final read runs.
                    case 26: {
                        int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 26);
                        int i = items == null ? 0 : items.length;
                        DeviceItem[] newArray = new DeviceItem[i + arrayLength];
                        if (i != 0) {
                            System.arraycopy(items, 0, newArray, 0, i);
                        }
                        for (; i < newArray.length - 1; i++) {
                            newArray[i] = new DeviceItem();
                            input.readMessage(newArray[i]);
                            // Consumes the next tag-26 header so the next readMessage starts at
                            // that device's length prefix.
                            input.readTag();
                        }
                        // The last element is read without a following readTag.
                        newArray[i] = new DeviceItem();
                        input.readMessage(newArray[i]);
                        // The new array replaces items only after all devices in the run are read.
                        items = newArray;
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
         * Field 1 is sized only when present; field 2 only when non-zero; field 3 sums every
         * non-null device.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (this.commonResponse != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1, this.commonResponse);
            }
            if (this.total != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, this.total);
            }
            if (this.items != null && this.items.length > 0) {
                for (DeviceItem element : this.items) {
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(3, element);
                    }
                }
            }
            return size;
        }

        /**
         * Emits fields 1, 2 and 3 in that order, with the same skip rules as computeSerializedSize
         * so the byte count agrees.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (this.commonResponse != null) {
                output.writeMessage(1, this.commonResponse);
            }
            if (this.total != 0) {
                output.writeInt32(2, this.total);
            }
            if (this.items != null && this.items.length > 0) {
                for (DeviceItem element : this.items) {
                    if (element != null) {
                        output.writeMessage(3, element);
                    }
                }
            }
            super.writeTo(output);
        }

        /**
         * Parses a full device list reply from bytes.
         */
        public static DeviceListResponse parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceListResponse(), data);
        }

        public static DeviceListResponse parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceListResponse().mergeFrom(input);
        }
    }

    /**
     * One device row with fourteen string fields numbered 1 to 14 in declaration order; tag =
     * field × 8 + 2, from 10 for sn up to 114 for activityName.
     */
    final class DeviceItem extends MessageNano {
        private static volatile DeviceItem[] _emptyArray;
        /**
         * Field 1; "" when not sent.
         */
        public String sn;
        public String psam;
        public String terminal;
        public String state;
        public String model;
        /**
         * startTime and createTime are plain strings; no date parsing happens here, so their
         * format is whatever the sender wrote.
         */
        public String startTime;
        public String createTime;
        public String agentName;
        public String agentNo;
        public String merchantNo;
        public String merchantName;
        /**
         * canIssue (field 12) and canRecycle (field 13) are strings, not booleans. They are passed
         * through unchanged, and interpreting them is left to callers.
         */
        public String canIssue;
        public String canRecycle;
        public String activityName;

        public static DeviceItem[] emptyArray() {
            if (_emptyArray == null) {
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (_emptyArray == null) {
                        _emptyArray = new DeviceItem[0];
                    }
                }
            }
            return _emptyArray;
        }

        /**
         * Every string starts as "" via clear, which the equals checks in size and write rely on.
         */
        public DeviceItem() {
            clear();
        }

        /**
         * Resets all fourteen strings and marks the cached size stale so a recycled DeviceItem
         * serializes only its new values.
         */
        public DeviceItem clear() {
            sn = "";
            psam = "";
            terminal = "";
            state = "";
            model = "";
            startTime = "";
            createTime = "";
            agentName = "";
            agentNo = "";
            merchantNo = "";
            merchantName = "";
            canIssue = "";
            canRecycle = "";
            activityName = "";
            cachedSize = -1;
            return this;
        }

        /**
         * Same tag loop as the other messages. When nested in DeviceListResponse, readMessage's
         * length limit makes readTag return 0 at the end of this device.
         */
        @Override
        public DeviceItem mergeFrom(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10: {
                        sn = input.readString();
                        break;
                    }
                    case 18: {
                        psam = input.readString();
                        break;
                    }
                    case 26: {
                        terminal = input.readString();
                        break;
                    }
                    case 34: {
                        state = input.readString();
                        break;
                    }
                    case 42: {
                        model = input.readString();
                        break;
                    }
                    case 50: {
                        startTime = input.readString();
                        break;
                    }
                    case 58: {
                        createTime = input.readString();
                        break;
                    }
                    case 66: {
                        agentName = input.readString();
                        break;
                    }
                    case 74: {
                        agentNo = input.readString();
                        break;
                    }
                    case 82: {
                        merchantNo = input.readString();
                        break;
                    }
                    case 90: {
                        merchantName = input.readString();
                        break;
                    }
                    case 98: {
                        canIssue = input.readString();
                        break;
                    }
                    case 106: {
                        canRecycle = input.readString();
                        break;
                    }
                    // Field 14: 14 << 3 | 2 = 114, still a single-byte tag since it is below 128.
                    case 114: {
                        activityName = input.readString();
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
         * Every tag here fits in one byte, so each non-empty field costs 2 bytes of overhead plus
         * its UTF-8 length when that length is under 128. For example, sn "AB12" costs 1 + 1 + 4 =
         * 6 bytes.
         */
        @Override
        protected int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (!this.sn.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(1, this.sn);
            }
            if (!this.psam.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.psam);
            }
            if (!this.terminal.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(3, this.terminal);
            }
            if (!this.state.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(4, this.state);
            }
            if (!this.model.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(5, this.model);
            }
            if (!this.startTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(6, this.startTime);
            }
            if (!this.createTime.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(7, this.createTime);
            }
            if (!this.agentName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(8, this.agentName);
            }
            if (!this.agentNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(9, this.agentNo);
            }
            if (!this.merchantNo.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(10, this.merchantNo);
            }
            if (!this.merchantName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(11, this.merchantName);
            }
            if (!this.canIssue.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(12, this.canIssue);
            }
            if (!this.canRecycle.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(13, this.canRecycle);
            }
            if (!this.activityName.equals("")) {
                size += CodedOutputByteBufferNano.computeStringSize(14, this.activityName);
            }
            return size;
        }

        /**
         * Writes fields 1 through 14 in order, skipping empty strings, so the output matches
         * computeSerializedSize.
         */
        @Override
        public void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (!this.sn.equals("")) {
                output.writeString(1, this.sn);
            }
            if (!this.psam.equals("")) {
                output.writeString(2, this.psam);
            }
            if (!this.terminal.equals("")) {
                output.writeString(3, this.terminal);
            }
            if (!this.state.equals("")) {
                output.writeString(4, this.state);
            }
            if (!this.model.equals("")) {
                output.writeString(5, this.model);
            }
            if (!this.startTime.equals("")) {
                output.writeString(6, this.startTime);
            }
            if (!this.createTime.equals("")) {
                output.writeString(7, this.createTime);
            }
            if (!this.agentName.equals("")) {
                output.writeString(8, this.agentName);
            }
            if (!this.agentNo.equals("")) {
                output.writeString(9, this.agentNo);
            }
            if (!this.merchantNo.equals("")) {
                output.writeString(10, this.merchantNo);
            }
            if (!this.merchantName.equals("")) {
                output.writeString(11, this.merchantName);
            }
            if (!this.canIssue.equals("")) {
                output.writeString(12, this.canIssue);
            }
            if (!this.canRecycle.equals("")) {
                output.writeString(13, this.canRecycle);
            }
            if (!this.activityName.equals("")) {
                output.writeString(14, this.activityName);
            }
            super.writeTo(output);
        }

        /**
         * Parses a single standalone device record from bytes.
         */
        public static DeviceItem parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
            return MessageNano.mergeFrom(new DeviceItem(), data);
        }

        public static DeviceItem parseFrom(CodedInputByteBufferNano input) throws IOException {
            return new DeviceItem().mergeFrom(input);
        }
    }
}
